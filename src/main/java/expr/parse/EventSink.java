/*
 * Evaluates a list of arguments and returns a result of any type.
 */
package expr.parse;

import java.util.ArrayList;

public interface EventSink {
    Object evaluateArgs(ArrayList<?> arrayList);
}
