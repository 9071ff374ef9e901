/*
 * Records a user shown as a CreditInfo, with an optional creation timestamp.
 */
package app.model

class FlopRecord(
        var flopUser: CreditInfo?,
        var createTime: Long? = null
)
