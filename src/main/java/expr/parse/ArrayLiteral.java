/*
 * Evaluates each item expression in order against the scope and returns a new list of the results.
 * A null item list gives an empty list.
 */
package expr.parse;

import java.util.ArrayList;
import java.util.Map;

/** A list of values */
public final class ArrayLiteral extends Expression {
    public final ArrayList items;
    public ArrayLiteral(ArrayList items) {
        this.items = items;
    }
    @Override
    public Object eval(Map<String, Object> scope) {
        return evalAll(items, scope);
    }
    @Override
    protected Object[] values() {
        return new Object[] {items};
    }
}
