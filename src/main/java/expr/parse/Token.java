package expr.parse;

/** A token of the script: its type and its text */
public class Token {
    public final TokenType type;
    public final String text;
    public Token(TokenType type, String text) {
        this.type = type;
        this.text = text;
    }
}
