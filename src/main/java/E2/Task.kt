package E2

/** A finished piece of work: its result, or the exception that it failed with. */
class Task<T>(val result: T?, val exception: Exception?) {
    val isSuccessful: Boolean
        get() = exception == null
}
