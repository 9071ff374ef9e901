// plain stand-in for kotlinx-coroutines-rx2 internals (CoroutineStart)
package app.coroutines;

public enum StartMode {
    DEFAULT
}
