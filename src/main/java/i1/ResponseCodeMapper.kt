/*
 * Maps a billing library response code to the plugin's error code and message through one when
 * table; several library codes share a plugin code, and any value not listed yields E_UNKNOWN.
 */
package i1

import com.android.billingclient.api.BillingClient.BillingResponseCode

/** The plugin's error code and message for a billing response code. */
class ResponseCodeMapper(val code: String, val message: String) {
    companion object {
        /**
         * JvmStatic lets Java call fromResponseCode on the class; each call builds a new instance,
         * so callers should compare the code strings rather than object identity.
         */
        @JvmStatic
        fun fromResponseCode(responseCode: Int): ResponseCodeMapper = when (responseCode) {
            BillingResponseCode.OK -> ResponseCodeMapper("E_OK", "The request succeeded.")
            BillingResponseCode.USER_CANCELED -> ResponseCodeMapper("E_USER_CANCELLED", "The user cancelled the purchase.")
            // An unavailable service and a network error both surface as E_NETWORK_ERROR.
            BillingResponseCode.SERVICE_UNAVAILABLE, BillingResponseCode.NETWORK_ERROR ->
                ResponseCodeMapper("E_NETWORK_ERROR", "The network is unavailable.")
            // Timeout, disconnection, unavailable billing and unsupported features all collapse
            // into E_SERVICE_ERROR.
            BillingResponseCode.SERVICE_TIMEOUT, BillingResponseCode.SERVICE_DISCONNECTED,
            BillingResponseCode.BILLING_UNAVAILABLE, BillingResponseCode.FEATURE_NOT_SUPPORTED ->
                ResponseCodeMapper("E_SERVICE_ERROR", "The billing service cannot handle the request.")
            BillingResponseCode.ITEM_UNAVAILABLE -> ResponseCodeMapper("E_ITEM_UNAVAILABLE", "The item is not available.")
            BillingResponseCode.DEVELOPER_ERROR -> ResponseCodeMapper("E_DEVELOPER_ERROR", "The request is invalid.")
            BillingResponseCode.ITEM_ALREADY_OWNED -> ResponseCodeMapper("E_ALREADY_OWNED", "The item is already owned.")
            BillingResponseCode.ITEM_NOT_OWNED -> ResponseCodeMapper("E_ITEM_NOT_OWNED", "The item is not owned.")
            else -> ResponseCodeMapper("E_UNKNOWN", "An unknown billing error occurred.")
        }
    }
}
