/*
 * Serializable record of a view's left, top, width and height, all defaulting to 0.
 */
package draggableview

import java.io.Serializable

data class DraggableInfo(
    val viewLeft: Int = 0,
    val viewTop: Int = 0,
    val viewWidth: Int = 0,
    val viewHeight: Int = 0,
) : Serializable
