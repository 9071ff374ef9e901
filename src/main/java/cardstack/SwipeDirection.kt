/*
 * Swipe directions passed to CardStackListener while dragging and when a card leaves.
 */
package cardstack

enum class SwipeDirection {
    Left, Right, Horizontal
}
