/*
 * Mutable report record in which the numeric fields default to zero, while reportIds and the
 * untyped reports list may be null.
 */
package app.model

/**
 * 用户举报记录
 */

class ReportRecord {

    var createTime: Long = 0L
    var id: Int = 0
    var minusScore: Int = 0
    var reportIds: String? = null
    var reportNums: Int = 0
    var reports: List<Any>? = null
    var status: Int = 0
    var userId: Long = 0L
}
