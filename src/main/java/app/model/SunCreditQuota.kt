/*
 * Quota with fixed totalCount, eachSunCredit and ableMatch values, plus a mutable useCount and a
 * nullable info string.
 */
package app.model

class SunCreditQuota(
    val totalCount: Int,
    var useCount: Int,
    var info: String?,
    val eachSunCredit: Int,
    val ableMatch: Boolean
)
