/*
 * Evaluates both operands and hands them with the op code to calc, which BinaryOperation and
 * DecrementExpression also use.
 */
package expr.parse;

import java.util.Map;

/** An arithmetic operation: op 0 divide, 1 multiply, 2 remainder, 3 subtract */
public final class ArithmeticOperation extends Expression {
    public final Expression lhs;
    public final Expression rhs;
    public final int op;
    public ArithmeticOperation(Expression lhs, Expression rhs, int op) {
        this.lhs = lhs;
        this.rhs = rhs;
        this.op = op;
    }
    @Override
    public Object eval(Map<String, Object> scope) {
        return calc(lhs.eval(scope), rhs.eval(scope), op);
    }
    @Override
    protected Object[] values() {
        return new Object[] {lhs, rhs, op};
    }
    /** Applies op (4 adds) to two numbers: int if both are ints, long if both are integral, else double. */
    public static Object calc(Object a, Object b, int op) {
        final Number x = (Number) a, y = (Number) b;
        final boolean ints = x instanceof Integer && y instanceof Integer;
        // An operand other than Integer or Long, such as a Double, switches to double math: 7 /
        // 2.0 gives 3.5.
        if (!ints && !((x instanceof Integer || x instanceof Long) && (y instanceof Integer || y instanceof Long))) {
            final double p = x.doubleValue(), q = y.doubleValue();
            return op == 0 ? p / q : op == 1 ? p * q : op == 2 ? p % q : op == 3 ? p - q : p + q;
        }
        final long p = x.longValue(), q = y.longValue();
        // Integer math truncates: 7 / 2 gives 3 and -7 % 2 gives -1; dividing by zero throws
        // ArithmeticException.
        final long r = op == 0 ? p / q : op == 1 ? p * q : op == 2 ? p % q : op == 3 ? p - q : p + q;
        // Two ints are computed as long and cast back, so Integer.MAX_VALUE + 1 gives
        // Integer.MIN_VALUE.
        return ints ? (Object) (int) r : (Object) r;
    }
}
