/*
 * Holds a window's four inset sizes: left, top, right and bottom.
 */
package M

class WindowInsetsCompat(val left: Int, val top: Int, val right: Int, val bottom: Int)
