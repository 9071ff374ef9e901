/*
 * Holds one badge's tier, optional label, optional icon URL and sort position.
 */
package app.chat

class BadgeInfo(
    val tier: Int,
    val label: String?,
    val iconUrl: String?,
    val sortOrder: Int
)
