/*
 * A constant node: eval ignores the scope and returns the stored value unchanged, and kind is used
 * only in values(), alongside the value.
 */
package expr.parse;

import java.util.Map;

/** A literal value; kind 0 decimal, 1 boolean, 2 long, 3 string, 4 int */
public final class Literal extends Expression {
    public final Object value;
    public final int kind;
    public Literal(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
    @Override
    public Object eval(Map<String, Object> scope) {
        return value;
    }
    @Override
    protected Object[] values() {
        return new Object[] {value, kind};
    }
}
