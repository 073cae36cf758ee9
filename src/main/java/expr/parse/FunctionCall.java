/*
 * Looks the name up in the scope and passes the arguments, evaluated through evalAll, to the
 * Listener bound there with a null continuation, returning its result.
 */
package expr.parse;

import java.util.ArrayList;
import java.util.Map;

/** Calls the Listener bound to a name */
public final class FunctionCall extends Expression {
    public final String name;
    public final ArrayList args;
    public FunctionCall(String name, ArrayList args) {
        this.name = name;
        this.args = args;
    }
    @Override
    public Object eval(Map<String, Object> scope) {
        final Object f = scope.get(name);
        // A missing name and a value that is not a Listener both fail here.
        if (!(f instanceof Listener)) throw new IllegalStateException("unbound function " + name);
        return ((Listener) f).invoke(evalAll(args, scope), null);
    }
    @Override
    protected Object[] values() {
        return new Object[] {name, args};
    }
}
