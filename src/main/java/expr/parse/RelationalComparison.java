/*
 * Compares both sides, evaluating the left first, and returns a Boolean picked by op.
 */
package expr.parse;

import java.util.Map;

/** A relational comparison: op 1 less, 3 greater, 0 less or equal, 2 greater or equal */
public final class RelationalComparison extends Expression {
    public final Expression lhs;
    public final Expression rhs;
    public final int op;
    public RelationalComparison(Expression lhs, Expression rhs, int op) {
        this.lhs = lhs;
        this.rhs = rhs;
        this.op = op;
    }
    @Override
    public Object eval(Map<String, Object> scope) {
        final Object a = lhs.eval(scope), b = rhs.eval(scope);
        // A String left side needs a String right side; otherwise both must be Numbers compared as
        // doubles, so 2 equals 2.0.
        final int c = a instanceof String ? ((String) a).compareTo((String) b) : Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        // Any op other than 1, 3 or 0 acts as greater-or-equal: op 2 with 3 and 5 gives false.
        return op == 1 ? c < 0 : op == 3 ? c > 0 : op == 0 ? c <= 0 : c >= 0;
    }
    @Override
    protected Object[] values() {
        return new Object[] {lhs, rhs, op};
    }
}
