/*
 * Holds the key names as constants so code that writes and code that reads the JSON spell each key
 * identically; each constant's value is its name in lowercase.
 */
package expr.parse;

/** The keys of SessionCommandHandler.toJson */
public final class JsonKeys {
    public static final String SESSION = "session";
    public static final String CLIENT = "client";
    public static final String USER = "user";
    public static final String PAGE = "page";
    public static final String SIZE = "size";
    public static final String FORMAT = "format";
    public static final String REGION = "region";
    public static final String ERROR = "error";
    public static final String TRACE = "trace";
}
