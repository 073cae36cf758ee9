/*
 * Receives a successful result as a nullable Serializable.
 */
package sqlite

import java.io.Serializable

interface ResultCallback {
    fun onSuccess(result: Serializable?)
}
