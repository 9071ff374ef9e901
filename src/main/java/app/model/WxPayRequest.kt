/*
 * Immutable set of eight non-null strings for one request, including a nonce, a timestamp and a
 * sign.
 */
package app.model

class WxPayRequest(
    val appId: String,
    val partnerId: String,
    val prepayId: String,
    val packageValue: String,
    val nonceStr: String,
    val timestamp: String,
    val sign: String,
    val out_trade_no: String
)
