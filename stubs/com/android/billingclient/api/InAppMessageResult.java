// Stand-in for the Play Billing Library's InAppMessageResult: the response code of an in-app message.
package com.android.billingclient.api;

public final class InAppMessageResult {
    private final int responseCode;

    public InAppMessageResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
