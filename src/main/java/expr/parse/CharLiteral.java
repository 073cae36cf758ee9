/*
 * Resolves escapes with EscapeUtil and yields the first character, so a backslash-n text gives a
 * newline. An empty text throws StringIndexOutOfBoundsException.
 */
package expr.parse;

import java.util.Map;

/** A character literal */
public final class CharLiteral extends Expression {
    public final String text;
    public CharLiteral(String text) {
        this.text = text;
    }
    @Override
    public Object eval(Map<String, Object> scope) {
        return EscapeUtil.unescape(text).charAt(0);
    }
    @Override
    protected Object[] values() {
        return new Object[] {text};
    }
}
