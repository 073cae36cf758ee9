package expr.parse;

import java.util.Arrays;
import java.util.Map;

/** A node of a statement tree; nodes built from equal values are equal */
public abstract class Statement {
    /**
     * Runs this statement with the variables of the scope.
     *
     * @return null when it completes, the JumpStatement that leaves or continues a loop, or the ResultValue of a result statement
     */
    public abstract Object exec(Map<String, Object> scope);

    /** The values this node was built from. */
    protected abstract Object[] values();

    @Override
    public final boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && Arrays.equals(values(), ((Statement) o).values());
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(values());
    }
}
