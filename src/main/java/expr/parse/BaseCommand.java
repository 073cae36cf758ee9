/*
 * Holds a pooling index and reads positional arguments cast to a class. A wrong type throws
 * ClassCastException, while null passes through.
 */
package expr.parse;

import java.util.ArrayList;

/** Base of command handlers: argument access */
public abstract class BaseCommand {
    public final int funcPoolingIndex;
    public BaseCommand(int funcPoolingIndex) {
        this.funcPoolingIndex = funcPoolingIndex;
    }
    protected Object getArgument(ArrayList args, int index, Class type) {
        return type.cast(args.get(index));
    }
}
