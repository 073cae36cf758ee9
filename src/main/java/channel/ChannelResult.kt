package channel

/** The reply to one channel call. */
interface ChannelResult {
    fun success(result: Any?)

    fun error(code: String?, message: String?, details: Any?)

    fun notImplemented()
}
