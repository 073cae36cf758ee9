/*
 * Receives the successful result of a call, which may be null.
 */
package V3

interface MethodResult {
    fun success(result: Any?)
}
