package expr.parse;

import com.ironsource.adqualitysdk.sdk.StringFog;

import coroutine.Continuation;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/** 会话/上下文类命令处理器：按 tag 读写本地字段，其余命令转交任务处理 */
public final class SessionCommandHandler extends BaseCommand implements Command {
    public static final String COMMAND_NAME = StringFog.decrypt("", "");
    public static final String CMD_1 = StringFog.decrypt("", "");
    public static final String CMD_2 = StringFog.decrypt("", "");
    public static final String CMD_3 = StringFog.decrypt("", "");
    public static final String CMD_4 = StringFog.decrypt("", "");
    public static final String CMD_5 = StringFog.decrypt("", "");
    public static final String CMD_6 = StringFog.decrypt("", "");
    public static final String CMD_7 = StringFog.decrypt("", "");
    public static final String CMD_8 = StringFog.decrypt("", "");
    public static final String CMD_9 = StringFog.decrypt("", "");
    public static final String CMD_10 = StringFog.decrypt("", "");
    public static final String CMD_11 = StringFog.decrypt("", "");
    public static final String CMD_12 = StringFog.decrypt("", "");
    public static final String CMD_13 = StringFog.decrypt("", "");
    public static final String CMD_14 = StringFog.decrypt("", "");
    public static final String CMD_15 = StringFog.decrypt("", "");
    public static final String CMD_16 = StringFog.decrypt("", "");
    public static final String CMD_17 = StringFog.decrypt("", "");
    public static final String CMD_18 = StringFog.decrypt("", "");
    public static final String CMD_19 = StringFog.decrypt("", "");
    public static final String CMD_20 = StringFog.decrypt("", "");
    public static final String CMD_21 = StringFog.decrypt("", "");
    public static final String CMD_22 = StringFog.decrypt("", "");
    public static final String CMD_23 = StringFog.decrypt("", "");
    public static final String CMD_24 = StringFog.decrypt("", "");
    public static final String CMD_25 = StringFog.decrypt("", "");

    public final JSONObject toJson() {
        JSONObject j = new JSONObject();
        try {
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
        return j;
    }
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

    public SessionCommandHandler(int funcPoolingIndex) {
        super(funcPoolingIndex);
    }
    @Override
    public final Object invoke(CommandContext context, String tag, ArrayList args, Continuation continuation, CommandCallback commandCallback) {
        try {
            if (tag.equals(CMD_1)) {
                sessionValue = (String) getArgument(args, 0, String.class);
                return null;
            }
            if (tag.equals(CMD_2)) {
                return sessionValue;
            }
            if (tag.equals(CMD_5)) {
                userValue = (String) getArgument(args, 0, String.class);
                return null;
            }
            if (tag.equals(CMD_6)) {
                return userValue;
            }
            if (tag.equals(CMD_7)) {
                adUnitValue = (String) getArgument(args, 0, String.class);
                return null;
            }
            if (tag.equals(CMD_8)) {
                return adUnitValue;
            }
            if (tag.equals(CMD_3)) {
                clientValue = (String) getArgument(args, 0, String.class);
                return null;
            }
            if (tag.equals(CMD_4)) {
                return clientValue;
            }
            if (tag.equals(CMD_9)) {
                pageValue = (String) getArgument(args, 0, String.class);
                return null;
            }
            if (tag.equals(CMD_10)) {
                return pageValue;
            }
            if (tag.equals(CMD_11)) {
                sizeValue = (String) getArgument(args, 0, String.class);
                return null;
            }
            if (tag.equals(CMD_12)) {
                return sizeValue;
            }
            if (tag.equals(CMD_13)) {
                formatValue = (String) getArgument(args, 0, String.class);
                return null;
            }
            if (tag.equals(CMD_14)) {
                return formatValue;
            }
            if (tag.equals(CMD_15)) {
                regionValue = (String) getArgument(args, 0, String.class);
                return null;
            }
            if (tag.equals(CMD_16)) {
                return regionValue;
            }
            if (tag.equals(CMD_17)) {
                errorValue = (String) getArgument(args, 0, String.class);
                return null;
            }
            if (tag.equals(CMD_18)) {
                return errorValue;
            }
            if (tag.equals(CMD_19)) {
                traceValue = (String) getArgument(args, 0, String.class);
                return null;
            }
            if (tag.equals(CMD_20)) {
                return traceValue;
            }
            if (tag.equals(CMD_21)) {
                stateValue = (String) getArgument(args, 0, String.class);
                return null;
            }
            if (tag.equals(CMD_22)) {
                return stateValue;
            }
            if (tag.equals(CMD_23)) {
                tokenValue = (String) getArgument(args, 0, String.class);
                return null;
            }
            if (tag.equals(CMD_24)) {
                return tokenValue;
            }
            if (tag.equals(CMD_25)) {
                return toJson();
            }
            // 未知命令交给任务转发处理
            String host = COMMAND_NAME;
            CommandTask task = new CommandTask(context, commandCallback, host, tag, 0);
            task.execute(context.getId());
            return null;
        } catch (Exception e) {
            String id = context.getId();
            StringBuilder builder = new StringBuilder();
            appendMessage("", "", tag, builder);
            ErrorReporter.report(id, buildMessage("", "", builder), e, null);
        }
        return null;
    }
}
