/*
 * Returns the first element of the list, or null for a null or empty list.
 */
package f5

object ListUtils {
    @JvmStatic
    fun <T> firstOrNull(list: List<T>?): T? = list?.firstOrNull()
}
