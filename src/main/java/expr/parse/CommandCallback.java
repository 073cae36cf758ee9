package expr.parse;

/** Receives the commands that a handler passes on */
public interface CommandCallback {
    void onCommand(String name, String tag);
}
