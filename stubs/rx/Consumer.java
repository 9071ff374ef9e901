// wrapper handing on to RxJava 1 (rx.functions.Action1 under another name)
package rx;

public interface Consumer<T> extends rx.functions.Action1<T> {
}
