/*
 * Keeps a set of string fields driven by tag commands: a set tag stores the first argument in its
 * field, a get tag returns that field, and the to-JSON tag packs part of them into a JSONObject.
 * Tags are matched by a chain of equals checks in a fixed order, so the first constant equal to
 * the tag decides the branch. A tag matching none of them is handed to a CommandTask under this
 * handler's command name. Any exception during dispatch is reported through ErrorReporter with the
 * context id, and the call then returns null.
 */
package expr.parse;

import com.ironsource.adqualitysdk.sdk.StringFog;

import coroutine.Continuation;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/** 会话/上下文类命令处理器：按 tag 读写本地字段，其余命令转交任务处理 */
public final class SessionCommandHandler extends BaseCommand implements Command {
    /**
     * These are compared against the incoming tag in invoke; COMMAND_NAME is used instead as the
     * host of the forwarding task.
     */
    public static final String COMMAND_NAME = StringFog.decrypt("", "");
    public static final String SET_SESSION = StringFog.decrypt("", "");
    public static final String GET_SESSION = StringFog.decrypt("", "");
    public static final String SET_CLIENT = StringFog.decrypt("", "");
    public static final String GET_CLIENT = StringFog.decrypt("", "");
    public static final String SET_USER = StringFog.decrypt("", "");
    public static final String GET_USER = StringFog.decrypt("", "");
    public static final String SET_AD_UNIT = StringFog.decrypt("", "");
    public static final String GET_AD_UNIT = StringFog.decrypt("", "");
    public static final String SET_PAGE = StringFog.decrypt("", "");
    public static final String GET_PAGE = StringFog.decrypt("", "");
    public static final String SET_SIZE = StringFog.decrypt("", "");
    public static final String GET_SIZE = StringFog.decrypt("", "");
    public static final String SET_FORMAT = StringFog.decrypt("", "");
    public static final String GET_FORMAT = StringFog.decrypt("", "");
    public static final String SET_REGION = StringFog.decrypt("", "");
    public static final String GET_REGION = StringFog.decrypt("", "");
    public static final String SET_ERROR = StringFog.decrypt("", "");
    public static final String GET_ERROR = StringFog.decrypt("", "");
    public static final String SET_TRACE = StringFog.decrypt("", "");
    public static final String GET_TRACE = StringFog.decrypt("", "");
    public static final String SET_STATE = StringFog.decrypt("", "");
    public static final String GET_STATE = StringFog.decrypt("", "");
    public static final String SET_TOKEN = StringFog.decrypt("", "");
    public static final String GET_TOKEN = StringFog.decrypt("", "");
    public static final String TO_JSON = StringFog.decrypt("", "");

    /**
     * Builds a new JSONObject on each call from nine of the fields; stateValue, adUnitValue and
     * tokenValue are not written into it.
     */
    public final JSONObject toJson() {
        JSONObject j = new JSONObject();
        try {
            // putOpt skips an entry whose value is null, so fields never set are absent from the
            // result rather than stored as JSON null.
            j.putOpt(JsonKeys.SESSION, sessionValue);
            j.putOpt(JsonKeys.CLIENT, clientValue);
            j.putOpt(JsonKeys.USER, userValue);
            j.putOpt(JsonKeys.PAGE, pageValue);
            j.putOpt(JsonKeys.SIZE, sizeValue);
            j.putOpt(JsonKeys.FORMAT, formatValue);
            j.putOpt(JsonKeys.REGION, regionValue);
            j.putOpt(JsonKeys.ERROR, errorValue);
            j.putOpt(JsonKeys.TRACE, traceValue);
        } catch (JSONException ignored) {
        }
        // If a put throws JSONException, the object is returned holding only the entries written
        // before the failure.
        return j;
    }
    /**
     * Each field starts as null and stays null until its set tag arrives; its get tag returns it
     * as stored.
     */
    public String sessionValue;
    public String clientValue;
    public String userValue;
    public String pageValue;
    public String sizeValue;
    public String formatValue;
    public String regionValue;
    public String errorValue;
    public String traceValue;
    public String stateValue;
    public String adUnitValue;
    public String tokenValue;

    /**
     * The index is passed straight to BaseCommand.
     */
    public SessionCommandHandler(int funcPoolingIndex) {
        super(funcPoolingIndex);
    }
    @Override
    public final Object invoke(CommandContext context, String tag, ArrayList args, Continuation continuation, CommandCallback commandCallback) {
        try {
            // A null tag makes this first equals throw, which lands in the catch below and is
            // reported.
            if (tag.equals(SET_SESSION)) {
                // Argument 0 is requested as a String; if reading or casting it throws, the catch
                // reports it and the field keeps its old value, since the assignment never
                // happens.
                sessionValue = (String) getArgument(args, 0, String.class);
                return null;
            }
            if (tag.equals(GET_SESSION)) {
                return sessionValue;
            }
            if (tag.equals(SET_USER)) {
                userValue = (String) getArgument(args, 0, String.class);
                return null;
            }
            if (tag.equals(GET_USER)) {
                return userValue;
            }
            if (tag.equals(SET_AD_UNIT)) {
                adUnitValue = (String) getArgument(args, 0, String.class);
                return null;
            }
            if (tag.equals(GET_AD_UNIT)) {
                return adUnitValue;
            }
            if (tag.equals(SET_CLIENT)) {
                clientValue = (String) getArgument(args, 0, String.class);
                return null;
            }
            if (tag.equals(GET_CLIENT)) {
                return clientValue;
            }
            if (tag.equals(SET_PAGE)) {
                pageValue = (String) getArgument(args, 0, String.class);
                return null;
            }
            if (tag.equals(GET_PAGE)) {
                return pageValue;
            }
            if (tag.equals(SET_SIZE)) {
                sizeValue = (String) getArgument(args, 0, String.class);
                return null;
            }
            if (tag.equals(GET_SIZE)) {
                return sizeValue;
            }
            if (tag.equals(SET_FORMAT)) {
                formatValue = (String) getArgument(args, 0, String.class);
                return null;
            }
            if (tag.equals(GET_FORMAT)) {
                return formatValue;
            }
            if (tag.equals(SET_REGION)) {
                regionValue = (String) getArgument(args, 0, String.class);
                return null;
            }
            if (tag.equals(GET_REGION)) {
                return regionValue;
            }
            if (tag.equals(SET_ERROR)) {
                errorValue = (String) getArgument(args, 0, String.class);
                return null;
            }
            if (tag.equals(GET_ERROR)) {
                return errorValue;
            }
            if (tag.equals(SET_TRACE)) {
                traceValue = (String) getArgument(args, 0, String.class);
                return null;
            }
            if (tag.equals(GET_TRACE)) {
                return traceValue;
            }
            if (tag.equals(SET_STATE)) {
                stateValue = (String) getArgument(args, 0, String.class);
                return null;
            }
            if (tag.equals(GET_STATE)) {
                return stateValue;
            }
            if (tag.equals(SET_TOKEN)) {
                tokenValue = (String) getArgument(args, 0, String.class);
                return null;
            }
            if (tag.equals(GET_TOKEN)) {
                return tokenValue;
            }
            // Returns a fresh snapshot, so later set calls do not change an object already handed
            // out.
            if (tag.equals(TO_JSON)) {
                return toJson();
            }
            // 未知命令交给任务转发处理
            String host = COMMAND_NAME;
            // Only tags matching no constant reach here; the task gets this handler's command name
            // as host along with the original tag, context and callback.
            CommandTask task = new CommandTask(context, commandCallback, host, tag, 0);
            // The task runs under the same context id that the error path uses for its report.
            task.execute(context.getId());
            // invoke returns null on this path whatever the task produces.
            return null;
        } catch (Exception e) {
            // Any exception from the branches or the forwarding ends here, including a failed cast
            // of an argument.
            String id = context.getId();
            StringBuilder builder = new StringBuilder();
            // The failing tag is put into the report message, which is sent with the exception.
            Messages.append("", "", tag, builder);
            ErrorReporter.report(id, Messages.build("", "", builder), e, null);
        }
        // Reached only after an exception was reported, since every branch in the try returns, so
        // errors yield null just as setters do.
        return null;
    }
}
