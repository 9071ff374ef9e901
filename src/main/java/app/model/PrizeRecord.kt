/*
 * Records a prize won by a user, with name and creation time.
 */
package app.model

class PrizeRecord {
    var createTime : Long? = null
    var id : Long? = null
    var prizeName : String? = null
    var userId : Long? = null
}
