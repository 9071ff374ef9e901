/*
 * Callbacks a card stack reports to: drag progress, swipe and cancel, cards appearing and leaving,
 * and hideOutLayout.
 */
package cardstack

interface CardStackListener {
    fun onCardDragging(direction: SwipeDirection?, ratio: Float)
    fun onCardSwiped()
    fun onCardCanceled()
    fun onCardAppeared(position: Int)
    fun onCardDisappeared(position: Int, direction: SwipeDirection?)
    fun hideOutLayout()
}
