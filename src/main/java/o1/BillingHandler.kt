package o1

import android.os.Handler
import android.os.Looper
import channel.StandardCodec
import messaging.MessengerHost

/** The billing plugin's event sink: each event goes out on the plugin's channel as a call. */
class BillingHandler(val messenger: MessengerHost, val handler: Handler = Handler(Looper.getMainLooper())) {
    fun sendEvent(name: String, payload: String?) = messenger.send(CHANNEL, StandardCodec.INSTANCE.encodeCall(name, payload))

    companion object {
        const val CHANNEL = "billing/events"
    }
}
