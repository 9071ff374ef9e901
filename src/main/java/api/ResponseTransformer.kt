/*
 * Unwraps an ApiResponse in an Rx map step. It returns the data only when code is 200 and throws
 * ApiException otherwise.
 */
package api

import app.util.AppState

class ResponseTransformer<T> : rx.functions.Func1<ApiResponse<out T>, T?> {

    override fun call(response: ApiResponse<out T>): T? {
        if (response.actionCode != null) {
            AppState.appHelper?.actionCode(response)
        }
        if (response.code != 200) {
            if (response.code == 401) {
                // A 401 is reported as action code 401 before throwing.
                response.actionCode = 401
                AppState.appHelper?.actionCode(response)
            }
            throw ApiException(response.message ?: "未知错误", response.code)
        }
        return response.data
    }
}
