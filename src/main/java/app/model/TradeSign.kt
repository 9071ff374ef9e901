package app.model

/**
 * 交易签名
 */
class TradeSign(val tradeStr: String, val sign: String)
