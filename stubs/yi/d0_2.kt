// wrapper handing on to OkHttp 3 (okhttp3.Response under its obfuscated name)
package yi

typealias d0_2 = okhttp3.Response
