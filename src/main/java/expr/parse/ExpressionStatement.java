/*
 * Runs an expression for its side effects and drops its value; with a null expression it does
 * nothing.
 */
package expr.parse;

import java.util.Map;

/** Evaluates an expression; none for the empty statement */
public final class ExpressionStatement extends Statement {
    public final Expression expr;
    public ExpressionStatement(Expression expr) {
        this.expr = expr;
    }
    @Override
    public Object exec(Map<String, Object> scope) {
        if (expr != null) expr.eval(scope);
        // Null signals normal completion to the caller.
        return null;
    }
    @Override
    protected Object[] values() {
        return new Object[] {expr};
    }
}
