// plain stand-in for kotlinx-coroutines-rx2 internals (the suspend block of rxSingle)
package app.functions;

public interface SuspendBlock {
    Object invoke(Object scope);
}
