/*
 * A fun interface, so a lambda can receive the nullable appSetId.
 */
package q5

fun interface SetIdCallback {
    fun resume(appSetId: Any?)
}
