package store

import java.io.IOException

/** A stored file that could not be read back. */
class CorruptionError(message: String, cause: Throwable? = null) : IOException(message, cause)
