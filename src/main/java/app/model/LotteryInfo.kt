/*
 * Mutable record of open and throw counts, tips, time values and upTips. Every field is nullable
 * and starts null, so readers must handle any missing count, or a missing upTips list, before
 * using it.
 */
package app.model

class LotteryInfo {

    var createTime: Long? = null
    var id: Long? = null
    var nextTimeDot: String? = null
    var nowTimeDot: String? = null
    var openRemainNum: Int? =  null
    var openTip: String? = null
    var openTotalNum: Int? =  null
    var replyNum: Int? = null
    var throwRemainNum: Int? = null
    var throwTip: String? = null
    var throwTotalNum: Int? =  null
    var timeTag: Int? = null
    var tip: String? = null
    var upTips: MutableList<UpTip>? = null
    var userId: Long? = null

}
