/*
 * Reads a variable from the scope by name.
 */
package expr.parse;

import java.util.Map;

/** A variable name */
public final class Identifier extends Expression {
    public final String name;
    public Identifier(String name) {
        this.name = name;
    }
    @Override
    public Object eval(Map<String, Object> scope) {
        // Checking containsKey rather than null lets a variable hold null without being reported
        // as unknown.
        if (!scope.containsKey(name)) throw new IllegalStateException("unknown name " + name);
        return scope.get(name);
    }
    @Override
    protected Object[] values() {
        return new Object[] {name};
    }
}
