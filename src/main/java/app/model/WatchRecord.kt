/*
 * Follow record linking user and watched ids; watched defaults to true.
 */
package app.model

class WatchRecord(
    var user:UserProfile2? = null,
    var userId:Long? = null,
    var watchId:Long? = null,
    var createTime:Long? = null,
    var watched: Boolean = true //是否已关注
)
