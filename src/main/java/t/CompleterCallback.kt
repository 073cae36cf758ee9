/*
 * The first call to set or setException wins, because both go through finish; later calls return
 * false and leave the stored result unchanged.
 */
package t

/** Completes a future once, with a value or an exception. */
class CompleterCallback {
    var isDone = false
        private set
    var value: Any? = null
        private set
    var exception: Throwable? = null
        private set

    /**
     * set(null) still completes, so a done completer may hold a null value.
     */
    fun set(value: Any?): Boolean = finish { this.value = value }

    fun setException(exception: Throwable): Boolean = finish { this.exception = exception }

    private fun finish(store: () -> Unit): Boolean {
        if (isDone) return false
        store()
        isDone = true
        return true
    }
}
