// wrapper handing on to Glide (com.bumptech.glide.load.engine.Resource under its obfuscated name)
package y2

typealias w_2 = com.bumptech.glide.load.engine.Resource<Any>
