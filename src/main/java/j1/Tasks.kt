/*
 * Wraps an already known result in a Task, with null as the second argument.
 */
package j1

import E2.Task

object Tasks {
    @JvmStatic
    fun <T> forResult(result: T): Task<T> = Task(result, null)
}
