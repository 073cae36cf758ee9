package expr.parse;

import java.util.ArrayList;

/** Base of command handlers: argument access and messages */
public abstract class BaseCommand {
    public final int funcPoolingIndex;
    public BaseCommand(int funcPoolingIndex) {
        this.funcPoolingIndex = funcPoolingIndex;
    }
    protected Object getArgument(ArrayList args, int index, Class type) {
        return type.cast(args.get(index));
    }
    protected void appendMessage(String data, String key, Object rest, StringBuilder sb) {
        Messages.append(data, key, rest, sb);
    }
    protected String buildMessage(String data, String key, StringBuilder sb) {
        return Messages.build(data, key, sb);
    }
}
