/*
 * Reads the variable, stores ArithmeticOperation.calc of the old value, 1 and 4 back under the
 * same name, and yields the value read first.
 */
package expr.parse;

import java.util.Map;

/** Adds one to a variable, giving its old value */
public final class IncrementExpression extends Expression {
    public final Identifier target;
    public IncrementExpression(Identifier target) {
        this.target = target;
    }
    @Override
    public Object eval(Map<String, Object> scope) {
        // An unknown name fails here, before anything is written.
        final Object old = target.eval(scope);
        scope.put(target.name, ArithmeticOperation.calc(old, 1, 4));
        return old;
    }
    @Override
    protected Object[] values() {
        return new Object[] {target};
    }
}
