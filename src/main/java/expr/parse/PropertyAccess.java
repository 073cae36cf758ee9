/*
 * Evaluates the target and returns its entry under name; a target that is not a Map and a missing
 * key both raise IllegalStateException.
 */
package expr.parse;

import java.util.Map;

/** Reads an entry of a map value */
public final class PropertyAccess extends Expression {
    public final Expression target;
    public final String name;
    public PropertyAccess(Expression target, String name) {
        this.target = target;
        this.name = name;
    }
    @Override
    public Object eval(Map<String, Object> scope) {
        final Object t = target.eval(scope);
        // Checking containsKey lets a key mapped to null be read as null.
        if (!(t instanceof Map) || !((Map) t).containsKey(name)) throw new IllegalStateException("unknown property " + name);
        return ((Map) t).get(name);
    }
    @Override
    protected Object[] values() {
        return new Object[] {target, name};
    }
}
