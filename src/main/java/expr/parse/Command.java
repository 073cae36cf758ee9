package expr.parse;

import coroutine.Continuation;

import java.util.ArrayList;

/** A command handler, called with the command's tag and arguments */
public interface Command {
    Object invoke(CommandContext context, String tag, ArrayList args, Continuation continuation, CommandCallback callback);
}
