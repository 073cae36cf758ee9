/*
 * Takes a CompleterCallback and returns a non-null object of any type.
 */
package t

interface FutureCompleter {
    fun attachCompleter(completer: CompleterCallback): Any
}
