/*
 * Receives a query's string result, which may be null.
 */
package adquery

interface QueryCallback {
    fun onStringResult(str: String?)
}
