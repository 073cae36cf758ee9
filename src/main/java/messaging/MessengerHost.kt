package messaging

/** The in-process messenger between the engine and the plugins: handlers kept by channel name. */
class MessengerHost {
    private val handlers = HashMap<String, (Any?, (Any?) -> Unit) -> Unit>()

    fun setMessageHandler(channel: String, handler: ((Any?, (Any?) -> Unit) -> Unit)?) {
        if (handler == null) handlers.remove(channel) else handlers[channel] = handler
    }

    /** Delivers the message to the handler bound under [channel]; with none bound, the reply is null. */
    fun send(channel: String, message: Any?, reply: (Any?) -> Unit = {}) {
        handlers[channel]?.invoke(message, reply) ?: reply(null)
    }
}
