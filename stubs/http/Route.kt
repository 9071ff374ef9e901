// wrapper handing on to OkHttp okhttp3.Route
package http

typealias Route = okhttp3.Route
