package expr.parse;

/** The outcome of evaluating a script; a plain one means the statements ran to their end */
public class DataValue {
    public final Object value;
    public DataValue(Object value) {
        this.value = value;
    }
}
