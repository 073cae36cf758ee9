/*
 * Re-checks the condition before each pass, so a condition that starts false skips the body.
 */
package expr.parse;

import java.util.Map;

/** A loop that runs while its condition holds */
public final class ConditionLoopStatement extends Statement {
    public final Expression condition;
    public final Statement body;
    public ConditionLoopStatement(Expression condition, Statement body) {
        this.condition = condition;
        this.body = body;
    }
    @Override
    public Object exec(Map<String, Object> scope) {
        while ((Boolean) condition.eval(scope)) {
            final Object r = body.exec(scope);
            // A ResultValue leaves the loop and is passed up to the enclosing statement.
            if (r instanceof ResultValue) return r;
            // Any other non-null result is taken as a JumpStatement; kind 0 ends the loop, and
            // other kinds go on to the next check.
            if (r != null && ((JumpStatement) r).kind == 0) break;
        }
        return null;
    }
    @Override
    protected Object[] values() {
        return new Object[] {condition, body};
    }
}
