package T

import A5.DeferredImpl
import t.CompleterCallback

/** Once the deferred has completed, passes its value or its exception to the completer. */
class CompleterRunnable(val kind: Int, val completer: CompleterCallback, val deferred: DeferredImpl) : Runnable {
    override fun run() {
        val exception = deferred.exception
        if (exception != null) completer.setException(exception) else completer.set(deferred.value)
    }
}
