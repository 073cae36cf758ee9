// Stand-in for the Play Billing Library's Purchase: reads its fields from the JSON that it is made from.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class Purchase {
    private final String originalJson;
    private final String signature;
    private final JSONObject json;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        this.json = new JSONObject(jsonPurchaseInfo);
    }

    public List<String> getProducts() {
        List<String> products = new ArrayList<>();
        JSONArray ids = json.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) products.add(ids.optString(i));
        } else if (json.has("productId")) {
            products.add(json.optString("productId"));
        }
        return products;
    }

    public String getOrderId() {
        return json.optString("orderId", null);
    }

    public long getPurchaseTime() {
        return json.optLong("purchaseTime");
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken", json.optString("token"));
    }

    public String getSignature() {
        return signature;
    }

    /**
     * Gives the raw purchaseState, or 0 when it is absent; the library's Purchase reports
     * PURCHASED unless the raw value is 4, which it reports as PENDING.
     */
    public int getPurchaseState() {
        return json.optInt("purchaseState");
    }

    public boolean isAutoRenewing() {
        return json.optBoolean("autoRenewing");
    }

    /**
     * A missing acknowledged gives false here, while the library defaults it to true.
     */
    public boolean isAcknowledged() {
        return json.optBoolean("acknowledged");
    }

    public String getPackageName() {
        return json.optString("packageName");
    }

    public AccountIdentifiers getAccountIdentifiers() {
        String account = json.optString("obfuscatedAccountId", null);
        String profile = json.optString("obfuscatedProfileId", null);
        return account == null && profile == null ? null : new AccountIdentifiers(account, profile);
    }

    public static final class AccountIdentifiers {
        private final String obfuscatedAccountId;
        private final String obfuscatedProfileId;

        AccountIdentifiers(String obfuscatedAccountId, String obfuscatedProfileId) {
            this.obfuscatedAccountId = obfuscatedAccountId;
            this.obfuscatedProfileId = obfuscatedProfileId;
        }

        public String getObfuscatedAccountId() {
            return obfuscatedAccountId;
        }

        public String getObfuscatedProfileId() {
            return obfuscatedProfileId;
        }
    }
}
