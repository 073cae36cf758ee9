/*
 * Evaluates the optional value, using null when it is absent, and returns it wrapped in a
 * ResultValue so callers can tell it from plain completion.
 */
package expr.parse;

import java.util.Map;

/** Ends the script with a value */
public final class ResultStatement extends Statement {
    public final Expression value;
    public ResultStatement(Expression value) {
        this.value = value;
    }
    @Override
    public Object exec(Map<String, Object> scope) {
        return new ResultValue(value == null ? null : value.eval(scope));
    }
    @Override
    protected Object[] values() {
        return new Object[] {value};
    }
}
