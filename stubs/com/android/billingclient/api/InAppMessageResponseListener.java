// Stand-in for the Play Billing Library's listener of in-app message responses.
package com.android.billingclient.api;

public interface InAppMessageResponseListener {
    void onInAppMessageResponse(InAppMessageResult inAppMessageResult);
}
