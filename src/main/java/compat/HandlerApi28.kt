/*
 * Creates an asynchronous Handler on a looper, whose messages aren't held back by synchronization
 * barriers.
 */
package compat

import android.os.Handler
import android.os.Looper

object HandlerApi28 {
    @JvmStatic
    fun createAsync(looper: Looper): Handler = Handler.createAsync(looper)
}
