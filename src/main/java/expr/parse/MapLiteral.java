/*
 * Each evaluation builds a new HashMap that holds every key with its expression evaluated in the
 * scope.
 */
package expr.parse;

import java.util.HashMap;
import java.util.Map;

/** A map of names to values */
public final class MapLiteral extends Expression {
    public final HashMap entries;
    public MapLiteral(HashMap entries) {
        this.entries = entries;
    }
    @Override
    public Object eval(Map<String, Object> scope) {
        final HashMap<Object, Object> map = new HashMap<>();
        // Every stored value must be an Expression; entries are evaluated in the HashMap's
        // iteration order.
        for (Object key : entries.keySet()) map.put(key, ((Expression) entries.get(key)).eval(scope));
        return map;
    }
    @Override
    protected Object[] values() {
        return new Object[] {entries};
    }
}
