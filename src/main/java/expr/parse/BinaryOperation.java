/*
 * Evaluates the left operand first. Ops 1 and 2 evaluate the right one only when the left doesn't
 * settle the result, and every other op falls through to join or add.
 */
package expr.parse;

import java.util.Map;

/** A binary operation: op 0 adds numbers or joins text, 1 or, 2 and */
public final class BinaryOperation extends Expression {
    public final Expression lhs;
    public final Expression rhs;
    public final int op;
    public BinaryOperation(Expression lhs, Expression rhs, int op) {
        this.lhs = lhs;
        this.rhs = rhs;
        this.op = op;
    }
    @Override
    public Object eval(Map<String, Object> scope) {
        final Object a = lhs.eval(scope);
        if (op == 1) return (Boolean) a || (Boolean) rhs.eval(scope);
        if (op == 2) return (Boolean) a && (Boolean) rhs.eval(scope);
        final Object b = rhs.eval(scope);
        // For example, "a" + 1 gives "a1", null + "x" gives "nullx", and 2 + 3 goes to calc and
        // gives the int 5.
        return a instanceof String || b instanceof String ? String.valueOf(a) + b : ArithmeticOperation.calc(a, b, 4);
    }
    @Override
    protected Object[] values() {
        return new Object[] {lhs, rhs, op};
    }
}
