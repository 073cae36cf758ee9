/*
 * Stores the evaluated value under the target's name in the scope and returns it, so assignments
 * can nest inside expressions.
 */
package expr.parse;

import java.util.Map;

/** Assigns a value to a variable */
public final class Assignment extends Expression {
    public final Identifier target;
    public final Expression value;
    public Assignment(Identifier target, Expression value) {
        this.target = target;
        this.value = value;
    }
    @Override
    public Object eval(Map<String, Object> scope) {
        // Evaluated before the store, so x = x + 1 reads the old x.
        final Object v = value.eval(scope);
        scope.put(target.name, v);
        return v;
    }
    @Override
    protected Object[] values() {
        return new Object[] {target, value};
    }
}
