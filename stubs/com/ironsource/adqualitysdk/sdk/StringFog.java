// Stand-in for the ironSource Ad Quality SDK's StringFog: decodes nothing, hands back its input as it is.
package com.ironsource.adqualitysdk.sdk;

public final class StringFog {
    public static String decrypt(String data, String key) {
        return data;
    }
}
