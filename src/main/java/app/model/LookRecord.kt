/*
 * Records a user who looked, a look count starting at one, and timestamps.
 */
package app.model

class LookRecord(
        var lookUser: CreditInfo,
        var num: Int = 1,
        var lastLookTime: Long? = null,
        var createTime: Long? = null
)
