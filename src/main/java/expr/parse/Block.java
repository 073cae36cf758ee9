/*
 * Runs its statements in order on one shared scope and stops at the first non-null result. That
 * result is passed up so enclosing loops and callers see a result value or jump.
 */
package expr.parse;

import java.util.ArrayList;
import java.util.Map;

/** A list of statements */
public final class Block extends Statement {
    public final ArrayList statements;
    public final int depth;
    public Block(ArrayList statements, int depth) {
        this.statements = statements;
        this.depth = depth;
    }
    @Override
    public Object exec(Map<String, Object> scope) {
        for (Object s : statements) {
            final Object r = ((Statement) s).exec(scope);
            if (r != null) return r;
        }
        return null;
    }
    @Override
    protected Object[] values() {
        return new Object[] {statements, depth};
    }
}
