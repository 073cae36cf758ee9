/*
 * Stores the target minus one, computed through calc, and returns the value read before the store:
 * with x = 5 the result is 5 and x becomes 4.
 */
package expr.parse;

import java.util.Map;

/** Subtracts one from a variable, giving its old value */
public final class DecrementExpression extends Expression {
    public final Identifier target;
    public DecrementExpression(Identifier target) {
        this.target = target;
    }
    @Override
    public Object eval(Map<String, Object> scope) {
        final Object old = target.eval(scope);
        scope.put(target.name, ArithmeticOperation.calc(old, 1, 3));
        return old;
    }
    @Override
    protected Object[] values() {
        return new Object[] {target};
    }
}
