package expr.parse;

/** Raised on bad script input; keeps the count of nodes parsed so far */
public class ParseException extends RuntimeException {
    public final int nodeCount;
    public ParseException(int nodeCount, String message, Throwable cause) {
        super(message, cause);
        this.nodeCount = nodeCount;
    }
}
