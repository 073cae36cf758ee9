package expr.parse;

/** The types of script tokens */
public enum TokenType {
    IDENTIFIER, STRING, INTEGER, DECIMAL, BOOLEAN, CHAR, KEYWORD, SYMBOL
}
