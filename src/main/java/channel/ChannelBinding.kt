/*
 * Binds a call handler to a named messenger channel. Each message is decoded into a ChannelCall,
 * and the handler gets a result that encodes its reply with the codec.
 */
package channel

import handlers.CallHandlerAdapter
import messaging.MessengerHost

/** A named method channel on a messenger. */
class ChannelBinding(val binaryMessenger: MessengerHost, val name: String, val codec: StandardCodec, val taskQueue: Any?) {
    fun setCallHandler(handler: CallHandlerAdapter?) {
        binaryMessenger.setMessageHandler(name, handler?.let {
            { message, reply -> it.onCall(codec.decodeCall(message), codec.replyTo(reply)) }
        })
    }
}
