/*
 * Recursive-descent parser over a flat token list. `parse` or the public `parseEquality` first
 * copies the tokens and resets a shared cursor, and every statement and expression method then
 * consumes tokens from that cursor and returns a node. Each precedence level calls the next
 * tighter one for its operands, so the chain from `parseAssignment` down to `parsePrimary` fixes
 * binding order. Operators may arrive as one token or split into single-character tokens, so
 * lookahead with `peek(1)` and `acceptPair` rebuilds them. Every node gets a `ClassTag` of
 * "context:name" plus a line, and failures surface as `IllegalArgumentException` carrying the same
 * location.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns the tokens of a rule script ({@link Tokenizer#tokenize(String, String, String)}) into a
 * tree of {@link Expression} and {@link Executor} nodes.
 *
 * <p>Statements: a block {@code { ... }}, {@code if (c) s [else s]}, {@code while (c) s},
 * {@code for ([init]; c; [step]) s}, {@code return [e];}, {@code break;}, {@code continue;} and
 * an expression followed by {@code ;}.
 *
 * <p>Expressions, from the loosest to the tightest binding: assignment ({@code =}, {@code +=},
 * {@code -=}, {@code *=}, {@code /=}, {@code %=}, right-associative), {@code ||}, {@code &&},
 * {@code == !=}, {@code < <= > >=}, {@code + -}, {@code * / %}, the prefixes {@code ! - +}, then
 * the postfixes {@code .name(args)}, {@code .name<types>(args)}, {@code .name}, {@code [index]},
 * {@code ++} and {@code --}, and the primaries: numbers, strings, chars, {@code true},
 * {@code false}, {@code null}, class names (word tokens), variables, calls {@code f(args)},
 * {@code (e)}, list literals {@code [a, b]} and object literals {@code {key: value}}.
 */
public final class ExpressionParser {
    /**
     * `acceptWord` matches these keywords only against KEYWORD, IDENTIFIER or OPERATOR tokens;
     * `TRUE`, `FALSE` and `NULL` are checked only in the default branch of `parsePrimary`.
     */
    private static final String IF = "if";
    private static final String ELSE = "else";
    private static final String WHILE = "while";
    private static final String FOR = "for";
    private static final String RETURN = "return";
    private static final String BREAK = "break";
    private static final String CONTINUE = "continue";
    private static final String TRUE = "true";
    private static final String FALSE = "false";
    private static final String NULL = "null";

    /**
     * Joined as "context:name", these two values form the tag of every node and the location in
     * every error text.
     */
    private final String context;
    private final String name;
    /**
     * Parse state shared by all helpers; `start` replaces it, so a second parse begun on the same
     * instance before the first ends would overwrite its tokens and position.
     */
    private List<Rule> tokens;
    private int position;

    /**
     * @param context the name of the rule file (used in error texts and class tags)
     * @param name    the name of the script within it
     */
    public ExpressionParser(String context, String name) {
        this.context = context;
        this.name = name;
    }

    /**
     * Parses a whole script: its statements, run in order as one block.
     *
     * @throws IllegalArgumentException when the tokens do not form a script
     */
    public Executor parse(List<Rule> rules) {
        // `start` must come first, because every helper reads `tokens` and `position`.
        start(rules);
        List<Executor> statements = new ArrayList<Executor>();
        while (!atEnd()) {
            // A lone ";" yields null and adds no step; an empty script gives a `ChainStep` with no
            // statements.
            Executor statement = parseStatement();
            if (statement != null) {
                statements.add(statement);
            }
        }
        return new ChainStep(statements);
    }

    /**
     * Parses a single expression that must take all the tokens.
     *
     * @throws IllegalArgumentException when the tokens do not form one expression
     */
    public Expression parseEquality(List<Rule> rules) {
        // Despite the method's name, the expression is read from the assignment level down through
        // `parseExpression`, not through the private `parseEquality()`.
        start(rules);
        Expression expression = parseExpression();
        // One trailing ";" is allowed; any other leftover token fails, so "a b" is rejected at b.
        accept(";");
        if (!atEnd()) {
            throw error("unexpected token " + peek().getText());
        }
        return expression;
    }

    /** Parses one expression from the tokens, starting at the current position. */
    public Expression parseExpression() {
        return parseAssignment();
    }

    /**
     * A null list gives no tokens and null entries are dropped, so a null from `peek` can only
     * mean the end of the tokens.
     */
    private void start(List<Rule> rules) {
        tokens = new ArrayList<Rule>();
        if (rules != null) {
            for (Rule rule : rules) {
                if (rule != null) {
                    tokens.add(rule);
                }
            }
        }
        position = 0;
    }

    // ---------------------------------------------------------------------------------------
    // Statements

    private Executor parseStatement() {
        if (accept(";")) {
            return null;
        }
        // A "{" at the start of a statement is always a block, so object literals are only reached
        // in expression position.
        if (isSymbol(peek(), "{")) {
            return parseBlock();
        }
        // When there is no else branch, `ifFalse` stays null; a nested if consumes the first
        // following else, so "if (a) if (b) x; else y;" attaches else to the inner if.
        if (acceptWord(IF)) {
            expect("(");
            Expression condition = parseExpression();
            expect(")");
            Executor ifTrue = parseBody();
            Executor ifFalse = null;
            if (acceptWord(ELSE)) {
                ifFalse = parseBody();
            }
            return new ConditionalValue(condition, ifTrue, ifFalse);
        }
        if (acceptWord(WHILE)) {
            expect("(");
            Expression condition = parseExpression();
            expect(")");
            // A while loop is a `LoopStep` with no initializer and no increment.
            return new LoopStep(null, condition, null, parseBody());
        }
        if (acceptWord(FOR)) {
            expect("(");
            // Each part of the for header may be empty; an empty condition becomes a constant true
            // rather than null, so `LoopStep` always gets a condition.
            Expression initializer = isSymbol(peek(), ";") ? null : parseExpression();
            expect(";");
            Expression condition = isSymbol(peek(), ";")
                    ? new ConstantNode<Boolean>(Boolean.TRUE, tag()) : parseExpression();
            expect(";");
            Expression increment = isSymbol(peek(), ")") ? null : parseExpression();
            expect(")");
            return new LoopStep(initializer, condition, increment, parseBody());
        }
        if (acceptWord(RETURN)) {
            Expression value = null;
            // The returned value is optional: it is absent when the next token is ";", "}" or the
            // end, and `FlaggedStep` then gets null.
            if (!atEnd() && !isSymbol(peek(), ";") && !isSymbol(peek(), "}")) {
                value = parseExpression();
            }
            accept(";");
            return new FlaggedStep(value);
        }
        if (acceptWord(BREAK)) {
            // For both break and continue the ";" is optional.
            accept(";");
            return new DefaultStep();
        }
        if (acceptWord(CONTINUE)) {
            accept(";");
            return new NullValue();
        }
        // Any other statement is an expression; because the ";" is optional, "a = 1 b = 2" parses
        // as two statements.
        Expression expression = parseExpression();
        accept(";");
        return new CheckOperation(expression);
    }

    private Executor parseBody() {
        // A bare ";" body becomes an empty `ChainStep`, so conditional and loop nodes never
        // receive a null body.
        Executor body = parseStatement();
        return body != null ? body : new ChainStep(new ArrayList<Executor>());
    }

    private Executor parseBlock() {
        expect("{");
        List<Executor> statements = new ArrayList<Executor>();
        // The closing brace is tried first, so "{}" gives an empty block; the end check raises
        // "missing }" before `parseStatement` could fail with a less precise error.
        while (!accept("}")) {
            if (atEnd()) {
                throw error("missing }");
            }
            Executor statement = parseStatement();
            if (statement != null) {
                statements.add(statement);
            }
        }
        return new ChainStep(statements);
    }

    // ---------------------------------------------------------------------------------------
    // Expressions

    private Expression parseAssignment() {
        // The target is parsed at the || level; an assignment operator may follow in one of three
        // token shapes.
        Expression target = parseOr();
        if (atEnd()) {
            return target;
        }
        String operator = null;
        // The second check keeps a split "==" (two "=" tokens) from being read as assignment.
        if (isSymbol(peek(), "=") && !isSymbol(peek(1), "=")) {
            operator = "=";
            position++;
        } else if (isOneOf(peek(), "+=", "-=", "*=", "/=", "%=")) {
            operator = next().getText();
        } else if (isOneOf(peek(), "+", "-", "*", "/", "%") && isSymbol(peek(1), "=")
                && !isSymbol(peek(2), "=")) {
            operator = peek().getText() + "=";
            position += 2;
        }
        if (operator == null) {
            return target;
        }
        // Recursing on the right side makes assignment right-associative: "a = b = 1" becomes a =
        // (b = 1).
        Expression value = parseAssignment();
        if (!operator.equals("=")) {
            // Compound forms are rewritten: "x += 2" becomes an assignment of AddOperator(x, 2) to
            // x, and the same target node serves as both the read and the written side.
            value = arithmetic(operator.substring(0, 1), target, value);
        }
        return assign(target, value);
    }

    /**
     * Only bare names (`StringLiteral`) and member or index reads (`PropertyGet`) can be assigned;
     * anything else, such as a `NameNode`, a call or a parenthesised `UnaryWrapper`, throws
     * "cannot assign".
     */
    private Expression assign(Expression target, Expression value) {
        if (target instanceof StringLiteral) {
            return new BindingNode((StringLiteral) target, value, tag());
        }
        if (target instanceof PropertyGet) {
            PropertyGet property = (PropertyGet) target;
            // `PropertySet` reuses the object and key of the read, so "o.k = v" and "o[i] = v"
            // take the same path.
            return new PropertySet(property.getLeft(), property.getRight(), value, tag());
        }
        throw error("cannot assign to " + target);
    }

    private Expression parseOr() {
        Expression left = parseAnd();
        // Accepts "||" or two "|" tokens; a lone "|" is left unread. The loop makes the operator
        // left-associative: "a || b || c" becomes Or(Or(a, b), c).
        while (acceptPair("||", "|")) {
            left = new OrFilter(left, parseAnd(), tag());
        }
        return left;
    }

    private Expression parseAnd() {
        Expression left = parseEquality();
        while (acceptPair("&&", "&")) {
            left = new AndCondition(left, parseEquality(), tag());
        }
        return left;
    }

    private Expression parseEquality() {
        Expression left = parseRelational();
        while (true) {
            // "==" may also arrive as two "=" tokens, and "!=" as "!" then "="; both forms are
            // left-associative like the levels above.
            if (acceptPair("==", "=")) {
                left = new ReferenceDecoder(left, parseRelational(), tag());
            } else if (acceptPair("!=", "!", "=")) {
                left = new EqualsNode(left, parseRelational(), tag());
            } else {
                return left;
            }
        }
    }

    private Expression parseRelational() {
        Expression left = parseAdditive();
        while (true) {
            // The two-token forms ">" "=" and "<" "=" are tried before lone ">" or "<", and a lone
            // one is taken only when no "=" follows, so "a < = b" never reads as "<" applied to "=
            // b".
            if (acceptPair(">=", ">", "=")) {
                left = new GreaterOrEqualNode(left, parseAdditive(), tag());
            } else if (acceptPair("<=", "<", "=")) {
                left = new GreaterThanNode(left, parseAdditive(), tag());
            } else if (isSymbol(peek(), ">") && !isSymbol(peek(1), "=")) {
                position++;
                left = new BitStringDecoder(left, parseAdditive(), tag());
            } else if (isSymbol(peek(), "<") && !isSymbol(peek(1), "=")) {
                position++;
                left = new PairDecoder(left, parseAdditive(), tag());
            } else {
                return left;
            }
        }
    }

    private Expression parseAdditive() {
        Expression left = parseMultiplicative();
        // Stops at "+" "=" so `parseAssignment` can read a compound operator, and at "+" "+" so a
        // split increment is not read as two additions.
        while (isOneOf(peek(), "+", "-") && !isSymbol(peek(1), "=") && !isSymbol(peek(1), peek().getText())) {
            String operator = next().getText();
            left = arithmetic(operator, left, parseMultiplicative());
        }
        return left;
    }

    private Expression parseMultiplicative() {
        Expression left = parseUnary();
        // Stops before a split "*=", "/=" or "%=" for the same reason.
        while (isOneOf(peek(), "*", "/", "%") && !isSymbol(peek(1), "=")) {
            String operator = next().getText();
            left = arithmetic(operator, left, parseUnary());
        }
        return left;
    }

    private Expression arithmetic(String operator, Expression left, Expression right) {
        // Callers pass only "+", "-", "*", "/" or "%", including the first character of a compound
        // operator, so the default case is "%".
        switch (operator) {
            case "+":
                return new AddOperator(left, right, tag());
            case "-":
                return new SubtractOperator(left, right, tag());
            case "*":
                return new MultiplyOperator(left, right, tag());
            case "/":
                return new DivideNode(left, right, tag());
            default:
                return new ModuloOperator(left, right, tag());
        }
    }

    private Expression parseUnary() {
        // "!" is a prefix only when it does not begin a split "!=".
        if (isSymbol(peek(), "!") && !isSymbol(peek(1), "=")) {
            position++;
            return new NotFilter(parseUnary(), tag());
        }
        if (isSymbol(peek(), "-")) {
            position++;
            Expression operand = parseUnary();
            // Folds minus into numeric constants: "-5" becomes the constant -5. "-2147483648"
            // works because 2147483648 parses as a Long and negates to a Long. Any other operand,
            // including a char constant, becomes 0 minus the operand.
            if (operand instanceof ConstantNode) {
                Object value = operand.evaluate(null, null).getValue();
                if (value instanceof Integer) {
                    return new ConstantNode<Integer>(-(Integer) value, tag());
                } else if (value instanceof Long) {
                    return new ConstantNode<Long>(-(Long) value, tag());
                } else if (value instanceof Double) {
                    return new ConstantNode<Double>(-(Double) value, tag());
                }
            }
            return new SubtractOperator(new ConstantNode<Integer>(0, tag()), operand, tag());
        }
        if (isSymbol(peek(), "+")) {
            position++;
            return parseUnary();
        }
        // Postfix operators bind tighter than prefix ones, so "-a.b" is -(a.b) and "!f()" negates
        // the call's result.
        return parsePostfix(parsePrimary());
    }

    private Expression parsePostfix(Expression expression) {
        while (!atEnd()) {
            if (isSymbol(peek(), ".")) {
                position++;
                Rule member = next();
                if (member == null) {
                    throw error("missing name after .");
                }
                String memberName = member.getText();
                // After ".name", explicit type arguments or a "(" make a method call; otherwise it
                // is a property read keyed by a string value.
                List<Expression> types = parseTypeArguments();
                if (types != null || isSymbol(peek(), "(")) {
                    List<Expression> args = parseArguments();
                    expression = new MethodCall(expression, memberName, types, args, tag());
                } else {
                    expression = new PropertyGet(expression, new StringValue(memberName, tag()), tag());
                }
            } else if (isSymbol(peek(), "[")) {
                position++;
                Expression index = parseExpression();
                expect("]");
                // Indexing builds the same `PropertyGet` shape with a computed key, so a.b and
                // a["b"] differ only in their key node.
                expression = new PropertyGet(expression, index, tag());
            } else if (isOneOf(peek(), "+", "-") && isSymbol(peek(1), peek().getText())
                    && (expression instanceof StringLiteral || expression instanceof PropertyGet)) {
                String operator = next().getText();
                position++;
                expression = assign(expression,
                        arithmetic(operator, expression, new ConstantNode<Integer>(1, tag())));
            } else if (isOneOf(peek(), "++", "--")
                    && (expression instanceof StringLiteral || expression instanceof PropertyGet)) {
                String operator = next().getText().substring(0, 1);
                expression = assign(expression,
                        arithmetic(operator, expression, new ConstantNode<Integer>(1, tag())));
            } else {
                return expression;
            }
        }
        return expression;
    }

    /**
     * Reads explicit parameter types {@code <T1, T2>} after a method name, when they are followed
     * by an argument list; otherwise leaves the position as it was and returns null.
     */
    private List<Expression> parseTypeArguments() {
        if (!isSymbol(peek(), "<")) {
            return null;
        }
        // Speculative parse: in "a.f<T>(x)" the types are [T], but in "a.b < c" no ">(" follows,
        // so the position is restored and the "<" is later read as a comparison.
        int saved = position;
        try {
            position++;
            List<Expression> types = new ArrayList<Expression>();
            if (!isSymbol(peek(), ">")) {
                do {
                    // Each type is read at the additive level, so a ">" closes the list instead of
                    // being taken as a comparison.
                    types.add(parseAdditive());
                } while (accept(","));
            }
            if (accept(">") && isSymbol(peek(), "(")) {
                return types;
            }
        } catch (IllegalArgumentException e) {
            // not a type list: the < is a comparison
        }
        position = saved;
        return null;
    }

    private List<Expression> parseArguments() {
        expect("(");
        List<Expression> args = new ArrayList<Expression>();
        if (accept(")")) {
            return args;
        }
        do {
            // A trailing comma fails: in "f(a,)" the ")" reaches `parsePrimary` as an unexpected
            // symbol.
            args.add(parseExpression());
        } while (accept(","));
        expect(")");
        return args;
    }

    private Expression parsePrimary() {
        Rule token = next();
        if (token == null) {
            throw error("unexpected end of script");
        }
        String text = token.getText();
        switch (token.getType()) {
            case NUMBER:
                // The tag comes from the literal's own token, so constants report their own line
                // rather than that of the last token read.
                return new ConstantNode<Number>(parseNumber(text), tag(token));
            case STRING:
                return new StringValue(unescape(text), tag(token));
            case CHAR:
                try {
                    // The CHAR token's text is parsed as an integer code and cast to char, which
                    // keeps only the low 16 bits; text that is not an integer becomes a string
                    // value instead.
                    return new ConstantNode<Character>((char) Integer.parseInt(text), tag(token));
                } catch (NumberFormatException e) {
                    return new StringValue(text, tag(token));
                }
            case WORD:
                return new NameNode(text, tag(token));
            case SYMBOL:
                if (text.equals("(")) {
                    Expression inner = parseExpression();
                    expect(")");
                    // Parentheses stay as a `UnaryWrapper` node, which `assign` does not accept,
                    // so "(a) = 1" fails.
                    return new UnaryWrapper(inner, tag(token));
                }
                if (text.equals("[")) {
                    List<Expression> items = new ArrayList<Expression>();
                    if (!accept("]")) {
                        do {
                            items.add(parseExpression());
                        } while (accept(","));
                        expect("]");
                    }
                    return new SequenceNode(items, tag(token));
                }
                if (text.equals("{")) {
                    return parseObject(token);
                }
                throw error("unexpected symbol " + text, token);
            default:
                // Reached for token types other than NUMBER, STRING, CHAR, WORD and SYMBOL:
                // literals, calls when "(" follows, and otherwise a variable name.
                if (text.equals(TRUE)) {
                    return new ConstantNode<Boolean>(Boolean.TRUE, tag(token));
                }
                if (text.equals(FALSE)) {
                    return new ConstantNode<Boolean>(Boolean.FALSE, tag(token));
                }
                if (text.equals(NULL)) {
                    // `null` returns the shared `NullFilter` instance, so it carries no line of
                    // its own.
                    return NullFilter.getInstance();
                }
                if (isSymbol(peek(), "(")) {
                    return new FunctionCall(text, parseArguments(), tag(token));
                }
                return new StringLiteral(text, tag(token));
        }
    }

    private Expression parseObject(Rule open) {
        // Keys keep their source order; a repeated key replaces the earlier value but keeps the
        // first key's place.
        Map<String, Expression> entries = new LinkedHashMap<String, Expression>();
        if (!accept("}")) {
            do {
                Rule key = next();
                if (key == null) {
                    throw error("missing }", open);
                }
                expect(":");
                // Keys from STRING tokens are unescaped; any other token's raw text is used, so
                // both {a: 1} and {"a": 1} give the key a.
                entries.put(key.getType() == Rule.TokenType.STRING ? unescape(key.getText()) : key.getText(),
                        parseExpression());
            } while (accept(","));
            expect("}");
        }
        return new ObjectLiteral(entries, tag(open));
    }

    private Number parseNumber(String text) {
        String number = text.trim();
        char last = Character.toLowerCase(number.charAt(number.length() - 1));
        // Order matters: an "L" suffix is checked first, then hex before the "d" or "f" suffix, so
        // "0x1f" is 31 and not a float. "2.5f" and "1e3" become Doubles (2.5 and 1000.0).
        try {
            if (last == 'l') {
                return Long.parseLong(number.substring(0, number.length() - 1));
            }
            if (number.startsWith("0x") || number.startsWith("0X")) {
                long value = Long.parseLong(number.substring(2), 16);
                // Hex and decimal integers narrow to Integer when they fit: "0x10" gives 16, while
                // "3000000000" or "0xFFFFFFFF" stay Long.
                return value == (int) value ? (Number) (int) value : (Number) value;
            }
            if (last == 'd' || last == 'f') {
                return Double.parseDouble(number.substring(0, number.length() - 1));
            }
            if (number.indexOf('.') >= 0 || number.indexOf('e') >= 0 || number.indexOf('E') >= 0) {
                return Double.parseDouble(number);
            }
            long value = Long.parseLong(number);
            return value == (int) value ? (Number) (int) value : (Number) value;
        } catch (NumberFormatException e) {
            throw error("bad number " + text);
        }
    }

    private static String unescape(String text) {
        // Text without a backslash is returned as it is, with no copy.
        if (text.indexOf('\\') < 0) {
            return text;
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c != '\\' || i + 1 >= text.length()) {
                builder.append(c);
                continue;
            }
            char escaped = text.charAt(++i);
            switch (escaped) {
                case 'n':
                    builder.append('\n');
                    break;
                case 't':
                    builder.append('\t');
                    break;
                case 'r':
                    builder.append('\r');
                    break;
                // Any other escaped character is kept literally, so \" gives " and \\ gives \; a
                // backslash at the very end is appended unchanged.
                default:
                    builder.append(escaped);
                    break;
            }
        }
        return builder.toString();
    }

    // ---------------------------------------------------------------------------------------
    // Tokens

    private boolean atEnd() {
        return position >= tokens.size();
    }

    private Rule peek() {
        return peek(0);
    }

    private Rule peek(int ahead) {
        int index = position + ahead;
        // Reads past the end give null, which `isSymbol` treats as no match, so lookahead needs no
        // bounds checks.
        return index < tokens.size() ? tokens.get(index) : null;
    }

    private Rule next() {
        // At the end, `next` returns null without moving the position.
        return atEnd() ? null : tokens.get(position++);
    }

    private static boolean isSymbol(Rule token, String text) {
        // STRING and CHAR tokens never count as symbols, so a quoted ";" cannot end a statement;
        // tokens of any other type match on their text.
        return token != null && token.getType() != Rule.TokenType.STRING
                && token.getType() != Rule.TokenType.CHAR && token.getText().equals(text);
    }

    private static boolean isOneOf(Rule token, String... texts) {
        for (String text : texts) {
            if (isSymbol(token, text)) {
                return true;
            }
        }
        return false;
    }

    private boolean accept(String symbol) {
        if (isSymbol(peek(), symbol)) {
            position++;
            return true;
        }
        return false;
    }

    /**
     * Accepts an operator given as one token ({@code whole}) or as two tokens: {@code first}
     * twice, or {@code first} then {@code second}.
     */
    private boolean acceptPair(String whole, String first) {
        // For example "||" as one token, or "|" followed by "|".
        return acceptPair(whole, first, first);
    }

    private boolean acceptPair(String whole, String first, String second) {
        if (accept(whole)) {
            return true;
        }
        // A split pair ending in "=" is refused when a third "=" follows, so "=" "=" "=" is not
        // read as "==".
        if (isSymbol(peek(), first) && isSymbol(peek(1), second)
                && !(second.equals("=") && isSymbol(peek(2), "="))) {
            position += 2;
            return true;
        }
        return false;
    }

    private boolean acceptWord(String word) {
        Rule token = peek();
        // Keywords must come as KEYWORD, IDENTIFIER or OPERATOR tokens; a WORD or STRING "if" is
        // not a keyword.
        if (token != null && (token.getType() == Rule.TokenType.KEYWORD || token.getType() == Rule.TokenType.IDENTIFIER
                || token.getType() == Rule.TokenType.OPERATOR) && token.getText().equals(word)) {
            position++;
            return true;
        }
        return false;
    }

    private void expect(String symbol) {
        if (!accept(symbol)) {
            Rule token = peek();
            throw error("expected " + symbol + (token != null ? " but found " + token.getText() : " at the end"), token);
        }
    }

    private ClassTag tag() {
        // The line comes from the last token consumed, so a node built after its right operand
        // reports that operand's last line: in "a +" followed by "b" on the next line, the sum is
        // tagged with b's line.
        Rule token = position > 0 && position - 1 < tokens.size() ? tokens.get(position - 1) : peek();
        return tag(token);
    }

    private ClassTag tag(Rule token) {
        // The line is -1 when there is no token, such as in an empty script.
        return ClassTag.create(context + ":" + name, token != null ? token.getLine() : -1);
    }

    private IllegalArgumentException error(String message) {
        // Errors point at the next unread token, or carry no line at the end of the script.
        return error(message, peek());
    }

    private IllegalArgumentException error(String message, Rule token) {
        return new IllegalArgumentException(message + " in " + context + ":" + name
                + (token != null ? " line " + token.getLine() : ""));
    }
}
