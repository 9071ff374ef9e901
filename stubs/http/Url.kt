// wrapper handing on to OkHttp okhttp3.HttpUrl
package http

typealias Url = okhttp3.HttpUrl
