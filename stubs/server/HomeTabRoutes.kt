// plain stand-in for the app's backend server
package server

import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import java.security.MessageDigest
import java.security.SecureRandom

private val faceRandom = SecureRandom()

private fun sha1(vararg parts: String): String =
    MessageDigest.getInstance("SHA-1").digest(parts.sorted().joinToString("").toByteArray())
        .joinToString("") { "%02X".format(it) }

fun Routes.homeTabRoutes() {
    post("watched/add") { req ->
        val me = req.user.id
        val target = req.long("watchId") ?: throw ApiError(500, "缺少参数 watchId")
        if (target == me) throw ApiError(500, "不能关注自己")
        if (!req.state.users.containsKey(target)) throw ApiError(500, "用户不存在")
        req.state.feed.watches += me to target
        Reply(null, "关注成功")
    }

    post("watched/cancel") { req ->
        val target = req.long("watchId") ?: throw ApiError(500, "缺少参数 watchId")
        if (!req.state.feed.watches.remove(req.user.id to target)) throw ApiError(500, "还未关注该用户")
        Reply(null, "已取消关注")
    }

    post("setting/banStr") { req ->
        req.state.banWords.map { mapOf("banWord" to it.banWord, "type" to it.type) }
    }

    post("face/param") { req ->
        val photo = req.require("photo")
        val user = req.user
        val state = req.state
        val orderNo = "face_${user.id}_${state.faceOrders.size + 1}"
        val nonce = ByteArray(16).also { faceRandom.nextBytes(it) }.joinToString("") { "%02x".format(it) }
        val faceId = sha1(photo, user.id.toString(), orderNo)
        state.faceOrders[orderNo] = ServerState.FaceOrder(orderNo, user.id, photo, faceId, nonce, state.now())
        mapOf(
            "appId" to "stand-in",
            "faceId" to faceId,
            "nonce" to nonce,
            "orderNo" to orderNo,
            "userId" to user.id.toString(),
            "version" to "1.0.0",
            "sign" to sha1("stand-in", user.id.toString(), "1.0.0", faceId, nonce)
        )
    }

    post("face/check") { req ->
        val order = req.state.faceOrders[req.require("orderNo")]
        if (order == null || order.userId != req.user.id) throw ApiError(500, "核验订单不存在")
        // the face service decides, as the real backend asks it for the order's result
        if (!WbCloudFaceVerifySdk.matched(order.orderNo, order.faceId)) throw ApiError(500, "上传真人相册失败")
        req.state.selfJson(req.user)
    }
}
