package handlers

import channel.ChannelCall
import channel.ChannelCallHandler
import channel.ChannelResult

/** Hands each call on a channel, with its reply, to the handler. */
class CallHandlerAdapter(val handler: ChannelCallHandler, val kind: Int) {
    fun onCall(call: ChannelCall, result: ChannelResult) = handler.onMethodCall(call, result)
}
