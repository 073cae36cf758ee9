/*
 * Returns code, message and details as a three-element list, in that order.
 */
package f5

object ErrorFactory {
    @JvmStatic
    fun wrapError(code: String, message: String?, details: Any?): List<Any?> = listOf(code, message, details)
}
