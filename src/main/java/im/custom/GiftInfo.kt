package im.custom

class GiftInfo{

    var giftId:Int?=null //礼物id
    var name:String?=null //礼物名称
    var num:Int?=null //礼物数量
    var url:String?=null //礼物
    var animUrl:String?=null //礼物动画
    var coin:Int?=null//礼物金币数
    var time:Long?=null //赠送时间
    var recordId:Long?=null //赠送记录id
    /**
     * No field has a default; each stays null until the payload sets it.
     */
    var type:Int?=null
}
