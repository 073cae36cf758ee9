package T4

import o1.BillingHandler

/** Delivers an event to the plugin's sink when the handler runs it. */
class PostTask(val handler: BillingHandler, val name: String, val payload: String?, val kind: Int) : Runnable {
    override fun run() = handler.sendEvent(name, payload)
}
