/*
 * Runs init once, then checks the condition before each pass and runs update after each pass. Init
 * and update may be null, but the condition must be present.
 */
package expr.parse;

import java.util.Map;

/** A loop with an initializer, condition and update */
public final class CountedLoopStatement extends Statement {
    public final Expression init;
    public final Expression condition;
    public final Expression update;
    public final Statement body;
    public CountedLoopStatement(Expression init, Expression condition, Expression update, Statement body) {
        this.init = init;
        this.condition = condition;
        this.update = update;
        this.body = body;
    }
    @Override
    public Object exec(Map<String, Object> scope) {
        if (init != null) init.eval(scope);
        while ((Boolean) condition.eval(scope)) {
            final Object r = body.exec(scope);
            // A ResultValue leaves at once, skipping update.
            if (r instanceof ResultValue) return r;
            // Jump kind 0 breaks out without running update; any other jump kind still runs update
            // and then the next check.
            if (r != null && ((JumpStatement) r).kind == 0) break;
            if (update != null) update.eval(scope);
        }
        return null;
    }
    @Override
    protected Object[] values() {
        return new Object[] {init, condition, update, body};
    }
}
