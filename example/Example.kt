// The example: plays the hosts' part (the Flutter engine, the ads SDK, the billing client and the
// script runtime) once each, under Robolectric, and prints what the project's classes give back.

import android.view.LayoutInflater
import android.widget.TextView
import app.bridge.Dispatcher
import app.bridge.R
import app.channel.PigeonHandler
import channel.ChannelBinding
import channel.StandardCodec
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.ads.zzbxz
import expr.parse.AdLoadListener
import expr.parse.ExpressionParser
import expr.parse.LocalizedStrings
import expr.parse.MethodResult
import expr.parse.Token
import expr.parse.TokenType
import handlers.CallHandlerAdapter
import messaging.MessengerHost
import nativeads.NativeAdBridge
import nativeads.ViewFactory
import o1.BillingHandler
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        val messenger = MessengerHost()

        // The engine asks for a string resource on the localization channel.
        val strings = Dispatcher(MethodResult(LocalizedStrings(app)), 8)
        ChannelBinding(messenger, "flutter/localization", StandardCodec.INSTANCE, null)
            .setCallHandler(CallHandlerAdapter(strings, 8))
        val call = StandardCodec.INSTANCE.encodeCall(
            "Localization.getStringResource", JSONObject().put("key", "call_to_action").put("locale", "fr")
        )
        messenger.send("flutter/localization", call) { println("localization reply: $it") }

        // The ads SDK hands over a loaded native ad.
        val listener = AdLoadListener()
        val bridge = NativeAdBridge(app, null, ViewFactory(0, LayoutInflater.from(app)), listener, 7)
        Dispatcher(bridge).onNativeAdLoaded(zzbxz("Fresh coffee", "$3", null, 4.5, "Order"))
        val headline = bridge.adView!!.findViewById<TextView>(R.id.ad_headline).text
        println("native ad: headline '$headline', ad 7 reported loaded: ${listener.loaded.containsKey(7)}")

        // The billing client reports a purchase; the plugin's event reaches the channel.
        messenger.setMessageHandler(BillingHandler.CHANNEL) { message, _ -> println("billing event: $message") }
        val purchase = Purchase("""{"productId":"coffee","orderId":"GPA.1","purchaseTime":1700000000000}""", "sig")
        PigeonHandler(BillingHandler(messenger), 0)
            .onPurchasesUpdated(BillingResult(BillingResponseCode.OK, ""), mutableListOf(purchase))

        // The script runtime evaluates a token list.
        val value = ExpressionParser().evaluate(arrayListOf(Token(TokenType.INTEGER, "5")))
        println("script: ${value.javaClass.simpleName} '${value.value}'")
    }
}
