/*
 * A decoded method call: the method name and its optional arguments.
 */
package channel

class ChannelCall(val method: String, val arguments: Any?)
