package T4

import o1.InAppMessageHandler

/** Delivers an event to the plugin's sink when the handler runs it. */
class PostTask(val handler: InAppMessageHandler, val name: String, val payload: String?, val kind: Int) : Runnable {
    override fun run() = handler.sendEvent(name, payload)
}
