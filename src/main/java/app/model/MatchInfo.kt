/*
 * Pairs a mutable, nullable user profile with fixed userId and match values and an optional guides
 * list.
 */
package app.model

class MatchInfo(
    var user: UserProfile2?,
    val userId: Long,
    val match: Long,
    val guides: List<String>? = null
)
