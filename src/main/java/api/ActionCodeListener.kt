/*
 * Callback for a full response whose action code needs handling.
 */
package api

interface ActionCodeListener {

    fun actionCode(data: ApiResponse<*>)

}
