/*
 * Receives an operation's successful result, which may be null.
 */
package O4

interface PluginCallback {
    fun onSuccess(obj: Any?)
}
