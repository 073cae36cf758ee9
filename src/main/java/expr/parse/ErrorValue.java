package expr.parse;

/** The message of a parse or run-time error */
public class ErrorValue extends DataValue {
    public ErrorValue(String message) {
        super(message);
    }
}
