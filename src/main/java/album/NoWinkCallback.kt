package album

/**
 * Shared stateless instance used for every noWink request after a non-right swipe.
 */
object NoWinkCallback : (Any) -> Unit {
    override fun invoke(result: Any) {
        // The response is ignored
    }
}
