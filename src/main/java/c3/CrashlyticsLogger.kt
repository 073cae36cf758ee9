/*
 * Writes debug and error messages to the Android log under one fixed tag, through a shared
 * instance.
 */
package c3

import android.util.Log

class CrashlyticsLogger {
    fun log(message: String) = Log.d(TAG, message)

    fun error(message: String, throwable: Throwable?) = Log.e(TAG, message, throwable)

    companion object {
        private const val TAG = "FirebaseCrashlytics"

        @JvmStatic
        val instance = CrashlyticsLogger()
    }
}
