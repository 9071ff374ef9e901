/*
 * Process-wide synchronized set of gift record IDs, kept in insertion order.
 */
package app.chat.action

object GiftIdCache {
    @JvmField val ids: MutableSet<Long> = java.util.Collections.synchronizedSet(LinkedHashSet())
}
