/*
 * Callback that takes one value of any type, possibly null.
 */
package B5

fun interface ValueCallback {
    fun invoke(value: Any?)
}
