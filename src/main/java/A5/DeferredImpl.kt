package A5

/** A value that completes once, with its value or an exception; listeners run when it does. */
class DeferredImpl {
    private val listeners = ArrayList<Runnable>()
    var isCompleted = false
        private set
    var value: Any? = null
        private set
    var exception: Throwable? = null
        private set

    fun complete(value: Any?) = finish(value, null)

    fun completeExceptionally(exception: Throwable) = finish(null, exception)

    private fun finish(value: Any?, exception: Throwable?): Boolean {
        if (isCompleted) return false
        this.value = value
        this.exception = exception
        isCompleted = true
        listeners.forEach(Runnable::run)
        listeners.clear()
        return true
    }

    fun addListener(listener: Runnable) {
        if (isCompleted) listener.run() else listeners.add(listener)
    }
}
