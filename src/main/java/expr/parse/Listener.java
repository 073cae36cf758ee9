package expr.parse;

import coroutine.Continuation;

import java.util.ArrayList;

/** A function that the host binds for scripts */
public interface Listener {
    Object invoke(ArrayList params, Continuation continuation);
}
