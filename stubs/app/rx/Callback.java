// wrapper handing on to RxJava 1 (rx.functions.Action1 taking any value)
package app.rx;

public interface Callback extends rx.functions.Action1<Object> {
}
