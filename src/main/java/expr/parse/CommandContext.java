package expr.parse;

/** The context a command runs in */
public interface CommandContext {
    String getId();
}
