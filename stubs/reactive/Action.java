// wrapper handing on to RxJava 1 (rx.functions.Action1 under another name)
package reactive;

public interface Action<T> extends rx.functions.Action1<T> {
}
