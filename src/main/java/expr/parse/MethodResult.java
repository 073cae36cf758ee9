package expr.parse;

/** Holds the object that a channel's calls are handed to. */
public class MethodResult {
    public final Object delegate;

    public MethodResult(Object delegate) {
        this.delegate = delegate;
    }
}
