/*
 * The parameters for creating a view with a given id; every field is fixed except direction.
 */
package views

import java.nio.ByteBuffer

class ViewCreationRequest(
    val viewId: Int, val viewType: String?, val logicalWidth: Double, val logicalHeight: Double,
    val logicalTop: Double, val logicalLeft: Double, var direction: Int, val displayMode: Int, val params: ByteBuffer?
)
