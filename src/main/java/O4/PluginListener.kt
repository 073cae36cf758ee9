/*
 * Takes a view and its window insets and returns the insets to use.
 */
package O4

import M.WindowInsetsCompat
import android.view.View

interface PluginListener {
    fun applyInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat
}
