// plain stand-in for kotlinx-coroutines-rx2 internals (CoroutineContext)
package app.coroutines.context;

public class ScopeContext {
    public final ScopeContext parent;

    public ScopeContext(ScopeContext parent) {
        this.parent = parent;
    }
}
