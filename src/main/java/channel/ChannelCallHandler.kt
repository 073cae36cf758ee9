/*
 * Handles a decoded method call and replies through the given result.
 */
package channel

interface ChannelCallHandler {
    fun onMethodCall(call: ChannelCall, result: ChannelResult)
}
