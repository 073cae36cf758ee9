/*
 * Supplies an instance on request; the result is never null.
 */
package di

interface InstanceSource {
    fun get(): Any
}
