// wrapper handing on to RxJava 1 (rx.functions.Action1 under another name)
package calling;

public interface Caller<T> extends rx.functions.Action1<T> {
}
