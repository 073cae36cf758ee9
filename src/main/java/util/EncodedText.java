package util;

import com.ironsource.adqualitysdk.sdk.StringFog;

/** Joins a hidden string with plain text */
public final class EncodedText {
    public static String concat(String data, String key, String rest) {
        return StringFog.decrypt(data, key) + rest;
    }
}
