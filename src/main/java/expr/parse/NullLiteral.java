/*
 * Reachable only through INSTANCE, since the constructor is private; evaluates to null in any
 * scope and reports an empty values array.
 */
package expr.parse;

import java.util.Map;

/** The null literal, one shared instance */
public final class NullLiteral extends Expression {
    public static final NullLiteral INSTANCE = new NullLiteral();
    private NullLiteral() {
    }
    @Override
    public Object eval(Map<String, Object> scope) {
        return null;
    }
    @Override
    protected Object[] values() {
        return new Object[0];
    }
}
