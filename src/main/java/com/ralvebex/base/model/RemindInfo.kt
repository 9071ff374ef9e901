/*
 * Reminder content with an optional title and labels for confirm, which defaults to 确定, and
 * cancel.
 */
package com.ralvebex.base.model

data class RemindInfo(
        val content: String,
        val title:String? = null,
        val okText:String = "确定",
        val noText : String ="")
