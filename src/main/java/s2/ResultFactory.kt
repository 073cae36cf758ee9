/*
 * Wraps a nullable result in a one-element list.
 */
package s2

object ResultFactory {
    @JvmStatic
    fun wrapResult(result: Any?): List<Any?> = listOf(result)
}
