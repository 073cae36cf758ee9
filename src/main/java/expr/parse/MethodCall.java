/*
 * Evaluates the target, takes the Listener that a Map target holds under name, and invokes it with
 * a null continuation and with args followed by trailing, both evaluated through evalAll.
 */
package expr.parse;

import java.util.ArrayList;
import java.util.Map;

/** Calls the Listener that a map value holds under a name */
public final class MethodCall extends Expression {
    public final Expression target;
    public final String name;
    public final ArrayList args;
    public final ArrayList trailing;
    public MethodCall(Expression target, String name, ArrayList args, ArrayList trailing) {
        this.target = target;
        this.name = name;
        this.args = args;
        this.trailing = trailing;
    }
    @Override
    public Object eval(Map<String, Object> scope) {
        final Object t = target.eval(scope);
        // A non-map target gives null, so it fails the same way as a missing method.
        final Object f = t instanceof Map ? ((Map) t).get(name) : null;
        if (!(f instanceof Listener)) throw new IllegalStateException("unbound method " + name);
        // Arguments are evaluated only after the lookup succeeds, args before trailing.
        final ArrayList params = evalAll(args, scope);
        params.addAll(evalAll(trailing, scope));
        return ((Listener) f).invoke(params, null);
    }
    @Override
    protected Object[] values() {
        return new Object[] {target, name, args, trailing};
    }
}
