/*
 * Evaluates both sides, compares numbers by their double values and everything else with
 * Objects.equals, then inverts the answer for any op other than 1.
 */
package expr.parse;

import java.util.Map;
import java.util.Objects;

/** An equality comparison: op 1 equal, 0 not equal */
public final class EqualityComparison extends Expression {
    public final Expression lhs;
    public final Expression rhs;
    public final int op;
    public EqualityComparison(Expression lhs, Expression rhs, int op) {
        this.lhs = lhs;
        this.rhs = rhs;
        this.op = op;
    }
    @Override
    public Object eval(Map<String, Object> scope) {
        final Object a = lhs.eval(scope), b = rhs.eval(scope);
        // Numbers of different classes can match: Integer 1 equals Double 1.0 and Long 2 equals
        // Integer 2, and two nulls are equal.
        final boolean equal = a instanceof Number && b instanceof Number ? ((Number) a).doubleValue() == ((Number) b).doubleValue() : Objects.equals(a, b);
        return equal == (op == 1);
    }
    @Override
    protected Object[] values() {
        return new Object[] {lhs, rhs, op};
    }
}
