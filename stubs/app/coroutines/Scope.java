// plain stand-in for kotlinx-coroutines-rx2 internals (CoroutineScope)
package app.coroutines;

import app.coroutines.context.ScopeContext;

public interface Scope {
    ScopeContext getContext();
}
