package expr.parse;

import java.util.Map;

/** Runs the handler block, the error message bound to the variable, when the guarded block fails */
public final class GuardedStatement extends Statement {
    public final Block guarded;
    public final Block handler;
    public final Identifier variable;
    public GuardedStatement(Block guarded, Block handler, Identifier variable) {
        this.guarded = guarded;
        this.handler = handler;
        this.variable = variable;
    }
    @Override
    public Object exec(Map<String, Object> scope) {
        try {
            return guarded.exec(scope);
        } catch (RuntimeException e) {
            scope.put(variable.name, e.getMessage());
            return handler.exec(scope);
        }
    }
    @Override
    protected Object[] values() {
        return new Object[] {guarded, handler, variable};
    }
}
