/*
 * Splits script text into a flat list of Rule tokens, each tagged with a type and the zero-based
 * line it began on. tokenize walks the text one position at a time, handling fixed punctuation and
 * comparison operators directly, quoted and single-quoted literals through regular expressions,
 * and everything else by trying a chain of patterns until one matches. The patterns, keyword list,
 * operator suffix and error messages are all produced by decodeString from a shared character
 * table, so the static block that fills the table and mask must run before any pattern field is
 * built. Input nothing matches is reported through ErrorLog and skipped one character at a time.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Tokenizer {

    /**
     * Multiplied by each character's position and XORed into it; only the low 16 bits survive the
     * cast to char.
     */
    private static long keyMask;
    /**
     * Source for every decoded string; callers pass an offset and length into it, the highest
     * reaching index 232 of the 233 entries.
     */
    private static char[] charTable;

    // The decoding tables must be ready before any pattern below is built
    static {
        initTables();
    }

    private static final Pattern identifierPattern = Pattern.compile(decodeString(25, 84, '\0').intern());

    private static final Pattern quotedPattern = Pattern.compile(decodeString(16, 109, '\0').intern());

    private static final Pattern charLiteralPattern = Pattern.compile(decodeString(16, 125, '\0').intern());

    private static final Pattern numberPattern = Pattern.compile(decodeString(15, 141, '\u1e8e').intern());

    private static final Pattern charPattern = Pattern.compile(decodeString(7, 156, '\0').intern());

    private static final Pattern wordPattern = Pattern.compile(decodeString(33, 163, '\uba93').intern());

    private static final Pattern otherSymbolPattern = Pattern.compile(decodeString(3, 196, '\0').intern());

    private static final Pattern symbolPattern = Pattern.compile(decodeString(5, 199, '\u9f00').intern());

    /**
     * Seven entries; an identifier equal to one of them becomes a KEYWORD token instead of an
     * IDENTIFIER.
     */
    private static final List<String> keywordList = Arrays.asList(
            decodeString(2, 204, '\0').intern(),
            decodeString(4, 206, '\0').intern(),
            decodeString(4, 210, '\0').intern(),
            decodeString(6, 214, '\u3862').intern(),
            decodeString(5, 220, '\ucb13').intern(),
            decodeString(3, 225, '\u67f4').intern(),
            decodeString(5, 228, '\0').intern());

    /**
     * Returns tokens in source order; filename and path appear only in error messages. An empty
     * script yields an empty list.
     */
    public static List<Rule> tokenize(String filename, String path, String script) {
        List<Rule> tokens = new ArrayList<Rule>();
        int currentIndex = 0;
        // Lines count from zero and advance only on newline characters, so a token carries the
        // line of its first character.
        int currentLine = 0;

        while (currentIndex < script.length()) {
            // Zero is used when the current character is the last one, so it can never equal '='.
            char peek = (currentIndex + 1 < script.length())?script.charAt(currentIndex + 1):0;
            char current = script.charAt(currentIndex);

            switch (current) {

                case '\n':
                    currentLine++;
                    break;

                case '%':
                case '[':
                case ']':
                case '{':
                case '}':
                case '(':
                case ')':
                case '*':
                case '+':
                case ',':
                case '-':
                case '.':
                case '/':
                case ':':
                case ';':
                    // Each of these always forms a one-character SYMBOL token.
                    tokens.add(new Rule(Rule.TokenType.SYMBOL, ("" + script.charAt(currentIndex)), currentLine));
                    break;

                case '!':
                case '<':
                case '=':
                case '>':

                    // A following '=' makes a two-character SYMBOL from the operator plus a
                    // decoded one-character suffix; the index moves by 2 and continue skips the
                    // shared increment at the bottom.
                    if (peek == '=') {
                        tokens.add(new Rule(Rule.TokenType.SYMBOL, "" + script.charAt(currentIndex) + decodeString(1, 0, '\u48fb').intern(), currentLine));
                        currentIndex += 2;
                        continue;
                    }
                    tokens.add(new Rule(Rule.TokenType.SYMBOL, ("" + script.charAt(currentIndex)), currentLine));
                    break;

                case '"': {

                    // The pattern is searched in the rest of the text from the quote onward.
                    String remaining = script.substring(currentIndex);
                    Matcher matcher = quotedPattern.matcher(remaining);
                    String tokenValue = matcher.find()?remaining.substring(matcher.start(), matcher.end()):null;
                    // With no match the error is logged and break reaches the shared increment,
                    // skipping only the quote character.
                    if(tokenValue == null) {
                        ErrorLog.error(decodeString(6, 1, '\0').intern() + filename, decodeString(33, 7, '\u5601').intern() + currentIndex + decodeString(4, 40, '\0').intern() + path, null);
                        break;
                    }

                    // Drops the first and last matched characters, so a 7-character match gives a
                    // 5-character value and the index advances by 5 + 2 = 7.
                    tokenValue = tokenValue.substring(1, tokenValue.length() - 1);
                    tokens.add(new Rule(Rule.TokenType.STRING, tokenValue, currentLine));
                    currentIndex += tokenValue.length() + 2;
                    continue;
                }

                case '\'': {

                    String remaining = script.substring(currentIndex);
                    Matcher matcher = charLiteralPattern.matcher(remaining);
                    String tokenValue = matcher.find()?remaining.substring(matcher.start(), matcher.end()):null;
                    if(tokenValue == null) {
                        ErrorLog.error(decodeString(6, 1, '\0').intern() + filename, decodeString(33, 7, '\u5601').intern() + currentIndex + decodeString(4, 40, '\0').intern() + path, null);
                        break;
                    }
                    tokenValue = tokenValue.substring(1, tokenValue.length() - 1);

                    // A one-character literal is stored as its decimal code, so 'A' becomes 65 in
                    // text form; longer contents stay a STRING token.
                    if (tokenValue.length() == 1) tokens.add(new Rule(Rule.TokenType.CHAR, (int) tokenValue.charAt(0) + "", currentLine));
                    else tokens.add(new Rule(Rule.TokenType.STRING, tokenValue, currentLine));
                    currentIndex += tokenValue.length() + 2;
                    continue;
                }

                default: {

                    // Whitespace other than newline produces no token; break leads to the
                    // single-step advance.
                    if(Character.isWhitespace(script.charAt(currentIndex))) {
                        break;
                    }

                    // Patterns are tried in a fixed order, word, identifier, number, char, symbol,
                    // other symbol, and the first non-empty match sets the type, so reordering
                    // these blocks changes how ambiguous text is classified.
                    Rule.TokenType type = Rule.TokenType.WORD;
                    Matcher matcher = wordPattern.matcher(script.substring(currentIndex));
                    String tokenValue = matcher.find()?script.substring(currentIndex).substring(matcher.start(), matcher.end()):null;

                    if(TextUtils.isEmpty(tokenValue)) {
                        type = Rule.TokenType.IDENTIFIER;
                        matcher = identifierPattern.matcher(script.substring(currentIndex));
                        tokenValue = matcher.find()?script.substring(currentIndex).substring(matcher.start(), matcher.end()):null;

                        if (!TextUtils.isEmpty(tokenValue)) {
                            // Some identifiers are reclassified as operators or keywords
                            if(tokenValue.equals(decodeString(4, 44, '\0').intern()) || tokenValue.equals(decodeString(5, 48, '\u13fa').intern())) type = Rule.TokenType.OPERATOR;
                            else if(keywordList.contains(tokenValue)) type = Rule.TokenType.KEYWORD;
                        }
                    }

                    if(TextUtils.isEmpty(tokenValue)) {
                        type = Rule.TokenType.NUMBER;
                        matcher = numberPattern.matcher(script.substring(currentIndex));
                        tokenValue = matcher.find()?script.substring(currentIndex).substring(matcher.start(), matcher.end()):null;
                    }

                    if(TextUtils.isEmpty(tokenValue)) {
                        type = Rule.TokenType.CHAR;
                        matcher = charPattern.matcher(script.substring(currentIndex));
                        tokenValue = matcher.find()?script.substring(currentIndex).substring(matcher.start(), matcher.end()):null;
                    }

                    if (TextUtils.isEmpty(tokenValue)) {
                        // Both remaining attempts yield SYMBOL and differ only in the pattern
                        // used.
                        type = Rule.TokenType.SYMBOL;
                        matcher = symbolPattern.matcher(script.substring(currentIndex));
                        tokenValue = (matcher.find()?script.substring(currentIndex).substring(matcher.start(), matcher.end()):null);
                    }

                    if (TextUtils.isEmpty(tokenValue)) {
                        type = Rule.TokenType.SYMBOL;
                        matcher = otherSymbolPattern.matcher(script.substring(currentIndex));
                        tokenValue = matcher.find()?script.substring(currentIndex).substring(matcher.start(), matcher.end()):null;
                    }

                    if (!TextUtils.isEmpty(tokenValue)) {
                        tokens.add(new Rule(type, tokenValue, currentLine));
                        // Advances past the whole match and continues, bypassing the increment at
                        // the bottom.
                        currentIndex += tokenValue.length();
                        continue;
                    }

                    // No pattern matched: the error names the character and its index, then break
                    // skips that one character.
                    ErrorLog.error(decodeString(6, 1, '\0').intern() + filename, decodeString(18, 53, '\u96bf').intern() + script.charAt(currentIndex) + decodeString(13, 71, '\ue24b').intern() + currentIndex + decodeString(4, 40, '\0').intern() + path, null);

                    break;
                }
            }

            // Reached by every break; paths that already moved the index use continue instead.
            currentIndex++;
        }

        return tokens;
    }

    // Decodes a string stored in the character table
    private static String decodeString(int length, int offset, char key) {
        char[] chars = new char[length];

        for (int i = 0; i < length; i++) {
            // Each output character is table[offset + i] XOR (i * keyMask) XOR key, cut to 16
            // bits; at i = 0 the mask term is zero, so the first character depends only on the
            // table entry and key.
            chars[i] = (char) (charTable[offset + i] ^ i * keyMask ^ key);
        }

        return new String(chars);
    }

    /**
     * Allocates the table and sets the mask; called from the static block ahead of every pattern
     * field.
     */
    static void initTables() {
        charTable = new char[233];

        keyMask = 6226950668598149332L;
    }
}
