/*
 * Pairs a panel prize with a user profile that may be null.
 */
package app.model

class PrizeWithUser(
    val panelPrize: PanelPrize,
    val user: UserProfile2?
)
