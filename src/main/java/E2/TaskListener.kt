/*
 * Runs after a Task finishes and may return any value.
 */
package E2

interface TaskListener<T> {
    fun then(task: Task<T>): Any?
}
