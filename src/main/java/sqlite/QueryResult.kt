/*
 * Receives an error as a nullable string together with a nullable HashMap.
 */
package sqlite

interface QueryResult {
    fun onError(str: String?, hashMap: HashMap<*, *>?)
}
