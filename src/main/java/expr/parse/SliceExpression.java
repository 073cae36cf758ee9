/*
 * Evaluates target, start and end in that order and returns the half-open range: a substring of a
 * String, otherwise a new ArrayList copied from a List.
 */
package expr.parse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A part of a list or string */
public final class SliceExpression extends Expression {
    public final Expression target;
    public final Expression start;
    public final Expression end;
    public SliceExpression(Expression target, Expression start, Expression end) {
        this.target = target;
        this.start = start;
        this.end = end;
    }
    @Override
    public Object eval(Map<String, Object> scope) {
        final Object t = target.eval(scope);
        // Bounds must be Numbers and are truncated by intValue; "abcd" with 1 and 3 gives "bc",
        // and reversed bounds throw.
        final int from = ((Number) start.eval(scope)).intValue(), to = ((Number) end.eval(scope)).intValue();
        return t instanceof String ? ((String) t).substring(from, to) : new ArrayList(((List) t).subList(from, to));
    }
    @Override
    protected Object[] values() {
        return new Object[] {target, start, end};
    }
}
