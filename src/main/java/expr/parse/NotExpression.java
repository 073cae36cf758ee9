/*
 * Negates a Boolean result; a null value throws NullPointerException on unboxing, and any other
 * type throws ClassCastException.
 */
package expr.parse;

import java.util.Map;

/** The negation of a boolean */
public final class NotExpression extends Expression {
    public final Expression expr;
    public NotExpression(Expression expr) {
        this.expr = expr;
    }
    @Override
    public Object eval(Map<String, Object> scope) {
        return !(Boolean) expr.eval(scope);
    }
    @Override
    protected Object[] values() {
        return new Object[] {expr};
    }
}
