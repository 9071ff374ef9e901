/*
 * Thrown by ResponseTransformer for any response whose code is not 200, carrying that code.
 */
package api

class ApiException(msg: String, val code: Int) : Throwable(msg)
