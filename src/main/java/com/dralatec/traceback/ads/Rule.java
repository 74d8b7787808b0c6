package com.dralatec.traceback.ads;

/**
 * One token of a rule script, as {@link Tokenizer#tokenize(String, String, String)} makes it:
 * its kind, its text and the line it stands on.
 */
public final class Rule {

    public enum TokenType {
        SYMBOL, STRING, CHAR, WORD, IDENTIFIER, OPERATOR, KEYWORD, NUMBER
    }

    private final TokenType type;
    private final String text;
    private final int line;

    public Rule(TokenType type, String text, int line) {
        this.type = type;
        this.text = text;
        this.line = line;
    }

    public TokenType getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public int getLine() {
        return line;
    }

    /** Whether this token has the given kind and text. */
    public boolean is(TokenType kind, String value) {
        return type == kind && text.equals(value);
    }

    @Override
    public String toString() {
        return type + " " + text + " @" + line;
    }
}
