/*
 * Receives an event's origin, name and parameters, any of which may be null.
 */
package app.bridge

import android.os.Bundle

interface EventReceiver {
    fun onEvent(origin: String?, name: String?, params: Bundle?)
}
