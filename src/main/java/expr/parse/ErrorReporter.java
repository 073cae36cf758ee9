package expr.parse;

import android.util.Log;

/** Reports the failures of commands to the log */
public final class ErrorReporter {
    public static void report(String id, String message, Throwable throwable, Object extra) {
        Log.e(id, message, throwable);
    }
}
