package channel

/** A call travels as [method, arguments]; a reply as [result], [code, message, details], or null when not implemented. */
class StandardCodec private constructor() {
    fun encodeCall(method: String, arguments: Any?): List<Any?> = listOf(method, arguments)

    fun decodeCall(message: Any?): ChannelCall {
        val list = message as List<*>
        return ChannelCall(list[0] as String, list.getOrNull(1))
    }

    fun replyTo(reply: (Any?) -> Unit): ChannelResult = object : ChannelResult {
        override fun success(result: Any?) = reply(listOf(result))

        override fun error(code: String?, message: String?, details: Any?) = reply(listOf(code, message, details))

        override fun notImplemented() = reply(null)
    }

    companion object {
        @JvmField
        val INSTANCE = StandardCodec()
    }
}
