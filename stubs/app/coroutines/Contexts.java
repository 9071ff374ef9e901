// plain stand-in for kotlinx-coroutines-rx2 internals (newCoroutineContext)
package app.coroutines;

import app.coroutines.context.ScopeContext;

public final class Contexts {
    public static ScopeContext newContext(Scope scope, ScopeContext context) {
        // A non-null context here replaces the scope's context, unlike kotlinx-coroutines, which
        // merges the two.
        return new ScopeContext(context == null ? scope.getContext() : context);
    }
}
