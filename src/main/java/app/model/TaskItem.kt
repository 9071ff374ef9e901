/*
 * Mutable task entry in which finish defaults to false and the text fields default to null.
 */
package app.model

/**
 * 任务
 */

class TaskItem {
    var finish: Boolean = false // 是否完成
    var icon: String? = null
    var info: String? = null
    var title: String? = null
    var type: String? = null
}
