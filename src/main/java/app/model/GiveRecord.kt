/*
 * Records a give event by id, user and time; num defaults to one.
 */
package app.model

class GiveRecord {
    var giveId : Long? = null
    var id : Long? = null
    var num : Int = 1
    var time : Long? = null
    var userId : Long? = null
}
