/*
 * Immutable product entry that keeps its prices as BigDecimal, so decimal amounts stay exact, next
 * to month, coin and tip values.
 */
package app.model

import java.math.BigDecimal

class MemberProduct(
    val id: Int,
    val name: String,
    val month: Int,
    val price: BigDecimal,
    val priceRuler: BigDecimal,
    val priceSaveTip: String,
    val typeTip: String,
    val coin: Int,
    val priceAverageTip: String
)
