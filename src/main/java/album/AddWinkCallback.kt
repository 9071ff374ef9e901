package album

/**
 * Shared stateless instance used for every addWink request after a right swipe.
 */
object AddWinkCallback : (Any) -> Unit {
    override fun invoke(result: Any) {
        // The response is ignored
    }
}
