/*
 * Runs the chosen branch and returns its result, so a result value or jump inside either branch
 * reaches the enclosing block or loop.
 */
package expr.parse;

import java.util.Map;

/** Runs one statement or the other by a condition */
public final class ConditionalStatement extends Statement {
    public final Expression condition;
    public final Statement then;
    public final Statement otherwise;
    public final int depth;
    public ConditionalStatement(Expression condition, Statement then, Statement otherwise, int depth) {
        this.condition = condition;
        this.then = then;
        this.otherwise = otherwise;
        this.depth = depth;
    }
    @Override
    public Object exec(Map<String, Object> scope) {
        if ((Boolean) condition.eval(scope)) return then.exec(scope);
        // Without an else branch, a false condition yields null, which Block treats as normal
        // completion.
        return otherwise == null ? null : otherwise.exec(scope);
    }
    @Override
    protected Object[] values() {
        return new Object[] {condition, then, otherwise, depth};
    }
}
