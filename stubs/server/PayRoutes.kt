// plain stand-in for the app's backend server
package server

fun Routes.payRoutes() {
    post("vip/check") { req ->
        val sign = req.require("paySign")
        req.state.vipChecks += req.account.userId to sign
        throw ApiError(500, "订单未支付")
    }
}
