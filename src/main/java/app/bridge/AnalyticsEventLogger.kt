/*
 * Logs a named event from an origin, with optional parameters in a Bundle.
 */
package app.bridge

import android.os.Bundle

interface AnalyticsEventLogger {
    fun logEvent(origin: String, name: String, params: Bundle?)
}
