/*
 * Seven mutable, nullable strings, each null until assigned, grouped into one request object.
 */
package app.model

class FaceVerifyRequest {

    var appId: String? = null
    var faceId: String? = null
    var nonce: String? = null
    var orderNo: String? = null
    var sign: String? = null
    var userId: String? = null
    var version: String? = null
}
