// wrapper handing on to RxJava 1 (rx.functions.Action1 under another name)
package action;

public interface ValueAction<T> extends rx.functions.Action1<T> {
}
