// wrapper handing on to RxJava 1 (rx.Observable under its obfuscated name)
package bk

typealias e_2<T> = rx.Observable<T>
