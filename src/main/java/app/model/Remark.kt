/*
 * Links an id to a remark text; both values must be non-null.
 */
package app.model

class Remark(
        var remarkId: Long,
        var remark: String
)
