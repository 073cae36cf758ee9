/*
 * Handles a possibly null CorruptionError and returns a value of any type, possibly null.
 */
package store

interface CorruptionCallback {
    fun handleCorruption(error: CorruptionError?): Any?
}
