/*
 * Evaluates the target and then the index and picks an element: by key from a Map, as a
 * one-character String from a String, otherwise from a List.
 */
package expr.parse;

import java.util.List;
import java.util.Map;

/** An element of a list, map or string */
public final class IndexExpression extends Expression {
    public final Expression target;
    public final Expression index;
    public IndexExpression(Expression target, Expression index) {
        this.target = target;
        this.index = index;
    }
    @Override
    public Object eval(Map<String, Object> scope) {
        final Object t = target.eval(scope), i = index.eval(scope);
        if (t instanceof Map) return ((Map) t).get(i);
        // Indexes outside the map case must be Numbers; intValue truncates, so 1.9 reads position
        // 1.
        final int n = ((Number) i).intValue();
        return t instanceof String ? String.valueOf(((String) t).charAt(n)) : ((List) t).get(n);
    }
    @Override
    protected Object[] values() {
        return new Object[] {target, index};
    }
}
