package expr.parse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** A node of an expression tree; nodes built from equal values are equal */
public abstract class Expression {
    /** Evaluates this node with the variables of the scope. */
    public abstract Object eval(Map<String, Object> scope);

    /** The values this node was built from. */
    protected abstract Object[] values();

    @Override
    public final boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && Arrays.equals(values(), ((Expression) o).values());
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(values());
    }

    /** Evaluates each expression of a list, none when the list is null. */
    public static ArrayList evalAll(List expressions, Map<String, Object> scope) {
        final ArrayList values = new ArrayList();
        if (expressions != null) {
            for (Object e : expressions) values.add(((Expression) e).eval(scope));
        }
        return values;
    }
}
