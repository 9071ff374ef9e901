/*
 * Response envelope with a status code, optional payload, messages and a mutable action code.
 */
package api

class ApiResponse<T> {

    val code: Int = 1
    val data: T? = null
    val message: String? = null
    val toastMessage: String? = null
    var actionCode: Int? = null // 操作类型

}
