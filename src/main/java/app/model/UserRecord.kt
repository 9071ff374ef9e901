/*
 * Optional user, createTime and winkCount values, all null by default, plus an each count that
 * starts at zero.
 */
package app.model

class UserRecord(
    var user: UserProfile2? = null,
    var createTime: Long? = null,
    var winkCount: Int? = null,
    var each: Int = 0
)
