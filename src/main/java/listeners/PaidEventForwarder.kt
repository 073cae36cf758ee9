package listeners

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import expr.parse.AdLoadListener
import nativeads.NativeAdBridge

/** Hands an ad's paid event on to the bridge's listener with the bridge's ad id. */
class PaidEventForwarder(val kind: Int, val listener: AdLoadListener, val bridge: NativeAdBridge) : OnPaidEventListener {
    override fun onPaidEvent(value: AdValue) = listener.reportPaidEvent(bridge.adId, value)
}
