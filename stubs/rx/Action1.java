// wrapper handing on to RxJava 1 (rx.functions.Action1 under a shorter name)
package rx;

public interface Action1<T> extends rx.functions.Action1<T> {
}
