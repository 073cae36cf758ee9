package expr.parse;

import java.util.Map;

/** A jump: kind 0 leaves, 1 continues the loop around it */
public final class JumpStatement extends Statement {
    public final int kind;
    public JumpStatement(int kind) {
        this.kind = kind;
    }
    @Override
    public Object exec(Map<String, Object> scope) {
        return this;
    }
    @Override
    protected Object[] values() {
        return new Object[] {kind};
    }
}
