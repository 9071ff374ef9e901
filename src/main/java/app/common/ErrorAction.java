/*
 * A single-method callback that receives an error as an untyped Object.
 */
package app.common;

public interface ErrorAction {
    void call(Object error);
}
