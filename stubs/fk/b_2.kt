// wrapper handing on to RxJava 1 (rx.functions.Action1 under an obfuscated name)
package fk

typealias b_2<T> = rx.functions.Action1<T>
