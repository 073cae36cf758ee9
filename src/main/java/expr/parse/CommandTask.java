/*
 * Pairs a command's name and tag with a callback. Each execute call passes that same pair to
 * onCommand, so running it twice delivers it twice.
 */
package expr.parse;

/** Hands a command on to its callback */
public final class CommandTask {
    public final CommandContext context;
    public final CommandCallback callback;
    public final String name;
    public final String tag;
    public final int kind;
    public CommandTask(CommandContext context, CommandCallback callback, String name, String tag, int kind) {
        this.context = context;
        this.callback = callback;
        this.name = name;
        this.tag = tag;
        this.kind = kind;
    }
    public void execute(String id) {
        callback.onCommand(name, tag);
    }
}
