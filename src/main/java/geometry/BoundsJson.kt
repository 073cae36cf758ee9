/*
 * Builds a JSONObject whose x, y, width and height keys hold the given ints.
 */
package geometry

import org.json.JSONObject

object BoundsJson {
    @JvmStatic
    fun create(x: Int, y: Int, width: Int, height: Int): JSONObject =
        JSONObject().put("x", x).put("y", y).put("width", width).put("height", height)
}
