/*
 * Evaluates the condition, then only the chosen branch, so the other branch's side effects never
 * happen.
 */
package expr.parse;

import java.util.Map;

/** Chooses one of two values by a condition */
public final class ConditionalExpression extends Expression {
    public final Expression condition;
    public final Expression whenTrue;
    public final Expression whenFalse;
    public ConditionalExpression(Expression condition, Expression whenTrue, Expression whenFalse) {
        this.condition = condition;
        this.whenTrue = whenTrue;
        this.whenFalse = whenFalse;
    }
    @Override
    public Object eval(Map<String, Object> scope) {
        // A non-Boolean condition throws ClassCastException, and a null one throws
        // NullPointerException on unboxing.
        return (Boolean) condition.eval(scope) ? whenTrue.eval(scope) : whenFalse.eval(scope);
    }
    @Override
    protected Object[] values() {
        return new Object[] {condition, whenTrue, whenFalse};
    }
}
