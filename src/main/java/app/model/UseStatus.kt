/*
 * Mutable use flag, false by default, with a reason string that is never null.
 */
package app.model

/**
 * 是否可以使用某一项功能
 */

class UseStatus {
    var use: Boolean = false
    var reason: String = ""
}
