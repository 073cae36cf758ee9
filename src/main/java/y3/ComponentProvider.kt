/*
 * Hands out a component through get, which may give null.
 */
package y3

interface ComponentProvider {
    fun get(): Any?
}
