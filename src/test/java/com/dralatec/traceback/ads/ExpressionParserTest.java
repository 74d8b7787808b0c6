/*
 * The parser is exercised without the Tokenizer: the test's own regex cuts source text into Rule
 * tokens. eval parses one expression from the equality level and resolves it; run parses
 * statements and executes them. Both work against one Arguments scope, which tests fill with
 * declare and read back with lookup.
 */
package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The parser turns the Tokenizer's tokens into nodes that evaluate right. The Tokenizer's patterns and
 * keywords are hidden strings, so the tokens are made here as it makes them: one symbol token a punctuation char
 * (two for the comparisons {@code <= >= == !=}), words, numbers and strings.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpressionParserTest {
    /**
     * The alternatives, in order: a hex or decimal number, a double-quoted string (group 2 holds
     * it without the quotes), a word, then a two-char comparison or any single non-space char. The
     * comparison comes before \S so ">=" is one token, while "&&", "+=" and "++" each come out as
     * two one-char tokens.
     */
    private static final Pattern TOKEN = Pattern.compile("\\s*(?:(0[xX][0-9a-fA-F]+|\\d+(?:\\.\\d+)?)|\"([^\"]*)\"|([A-Za-z_]\\w*)|([<>=!]=|\\S))");
    /**
     * A word in this list becomes a KEYWORD token; any other word becomes an IDENTIFIER.
     */
    private static final List<String> KEYWORDS = Arrays.asList("if", "else", "while", "for", "return", "break");

    /**
     * JUnit makes a new instance for every test, so each test starts from an empty scope.
     */
    private final Arguments scope = new Arguments(null, null, true);

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void arithmeticBindsByPrecedenceAndFromTheLeft() {
        assertEquals(7, number("1 + 2 * 3"));
        assertEquals(9, number("(1 + 2) * 3"));
        // Grouping from the left gives (10 - 4) - 3 = 3; grouping from the right would give 9.
        assertEquals(3, number("10 - 4 - 3"));
        // 20 / 5 = 4, then 4 % 3 = 1, then 1 + 2 = 3.
        assertEquals(3, number("20 / 5 % 3 + 2"));
        assertEquals(-6, number("-2 * 3"));
        assertEquals(2.5, ((Number) eval("5 / 2.0")).doubleValue(), 0);
        assertEquals(255, number("0xff"));
    }

    @Test
    public void comparisonsOfAllSixOperators() {
        assertEquals(Arrays.asList(true, false, true, false, true, false, true, false, true, false, true, true),
                Arrays.asList(eval("1 < 2"), eval("2 < 1"), eval("2 > 1"), eval("1 > 1"), eval("1 <= 1"),
                        eval("2 <= 1"), eval("1 >= 1"), eval("0 >= 1"), eval("1 == 1"), eval("1 != 1"),
                        eval("\"a\" == \"a\""), eval("1 + 1 == 2 && 3 > 2 || 1 > 2")));
    }

    @Test
    public void propertiesAreReadAndSetOnMapsJsonAndLists() throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put("k", 1);
        scope.declare("m", map);
        scope.declare("o", new JSONObject());
        scope.declare("l", new ArrayList<>(Arrays.asList(10, 20)));

        // Traced: m.k becomes 3, o.n is set to 4, and m.k += 4 gives 7. The return is 7 * 2 + l[1]
        // (20) - 10 = 24.
        assertEquals(24, run("m.k = m.k + 2; o[\"n\"] = 4; m[\"k\"] += o.n; return m.k * 2 + l[1] - 10;"));
        assertEquals(7, map.get("k"));
        assertEquals(4, ((JSONObject) scope.lookup("o")).getInt("n"));
    }

    @Test
    public void methodsAreCalledOnObjects() {
        scope.declare("s", "traceback");
        assertEquals("ace", eval("s.substring(2, 5)"));
        assertEquals(3, eval("s.substring(2, 5).length()"));
        assertEquals(true, eval("s.startsWith(\"trace\")"));
    }

    @Test
    public void controlFlowOfIfWhileForReturnAndBreak() {
        scope.declare("x", 3);
        assertEquals(1, run("if (x > 2) { return 1; } else { return 2; }"));
        assertEquals(2, run("if (x > 5) return 1; else if (x < 0) return 0; return 2;"));
        // The loop adds 0 through 4, giving 10.
        assertEquals(10, run("i = 0; s = 0; while (i < 5) { s += i; i++; } return s;"));
        // The loop adds 0, 1, 2 and 3, then breaks at 4, giving 6.
        assertEquals(6, run("s = 0; for (i = 0; i < 10; i++) { if (i == 4) break; s = s + i; } return s;"));
        assertEquals(1, run("for (;;) { return 1; } return 2;"));
    }

    @Test
    public void theTokenizerSkipsAQuoteThatIsNeverClosed() {
        // Passes as long as tokenizing a lone single quote throws nothing.
        Tokenizer.tokenize("rules", "test", "'");
    }

    private int number(String source) {
        return ((Number) eval(source)).intValue();
    }

    private Object eval(String source) {
        // Although it enters at the equality level, this still takes && and ||, as the last case
        // of the comparison test shows.
        return new ExpressionParser("test", source).parseEquality(tokens(source)).resolve(scope, null).getValue();
    }

    private Object run(String source) {
        return new ExpressionParser("test", source).parse(tokens(source)).execute(scope, null).getValue();
    }

    private static List<Rule> tokens(String source) {
        List<Rule> tokens = new ArrayList<>();
        Matcher matcher = TOKEN.matcher(source);
        while (matcher.find()) {
            if (matcher.group(1) != null) {
                tokens.add(new Rule(Rule.TokenType.NUMBER, matcher.group(1), 0));
            } else if (matcher.group(2) != null) {
                tokens.add(new Rule(Rule.TokenType.STRING, matcher.group(2), 0));
            } else if (matcher.group(3) != null) {
                tokens.add(new Rule(KEYWORDS.contains(matcher.group(3)) ? Rule.TokenType.KEYWORD : Rule.TokenType.IDENTIFIER,
                        matcher.group(3), 0));
            } else {
                // Anything else is group 4, a symbol.
                tokens.add(new Rule(Rule.TokenType.SYMBOL, matcher.group(4), 0));
            }
        }
        return tokens;
    }
}
