package app.model

/**
 * 弹框
 */
class PopupDialog {
    var title : String? = null   //标题文字
    var info : String? = null   //介绍文字
    /**
     * These defaults apply when nothing is assigned: the OK text, a url action and an empty url.
     */
    var okText : String = "确定"  //确定按钮显示文字
    var actionType : String = "url"  //弹框跳转类型
    var actionUrl : String = "" //跳转url
    var users : List<UserProfile2>? = null
    var avatarBlur : Boolean = false  //是否要模糊头像
    var avatarClicked : Boolean = false //头像是否可点击
    var vipIndex : Int? = 0
}
