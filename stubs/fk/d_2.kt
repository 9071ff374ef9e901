// wrapper handing on to RxJava 1 (rx.functions.Func1 under its obfuscated name)
package fk

typealias d_2<T, R> = rx.functions.Func1<T, R>
