// plain stand-in for firebase-components internals (inject.Provider)
package inject;

public interface ValueSource<T> {
    T get();
}
