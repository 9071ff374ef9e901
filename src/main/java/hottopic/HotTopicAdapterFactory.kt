/*
 * Supplies a new HotTopicAdapter each time it is invoked.
 */
package hottopic

object HotTopicAdapterFactory : () -> HotTopicAdapter {

    override fun invoke(): HotTopicAdapter {
        return HotTopicAdapter()
    }
}
