/*
 * Account record that pairs login credentials and a token with the user id and a separate pair of
 * im credentials.
 */
package app.model

class AccountInfo(
    val id: Long = 0,
    var account: String = "",
    var phone: String = "", // 手机号
    val password: String = "",
    val status: Int?=null,
    val token: String = "",
    val userId: Long = 0,

    val imId: String = "",
    val imToken: String = "",


)
