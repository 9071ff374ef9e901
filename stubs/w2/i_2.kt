// wrapper handing on to Glide (com.bumptech.glide.load.Options under its obfuscated name)
package w2

typealias i_2 = com.bumptech.glide.load.Options
