/*
 * Handles a call's argument and answers through the given MethodResult.
 */
package E2

import V3.MethodResult

interface ChannelHandler {
    fun handleCall(arg: Any?, result: MethodResult)
}
