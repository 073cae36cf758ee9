/*
 * Both helpers put StringFog.decrypt(data, key) first: append writes it and then rest into sb,
 * while build returns it joined with sb's text.
 */
package expr.parse;

import com.ironsource.adqualitysdk.sdk.StringFog;

/** Builds messages from hidden strings */
public final class Messages {
    public static void append(String data, String key, Object rest, StringBuilder sb) {
        sb.append(StringFog.decrypt(data, key)).append(rest);
    }
    public static String build(String data, String key, StringBuilder sb) {
        return StringFog.decrypt(data, key) + sb;
    }
}
