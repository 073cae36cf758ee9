package expr.parse;

/** The value of a result statement */
public class ResultValue extends DataValue {
    public ResultValue(Object value) {
        super(value);
    }
}
