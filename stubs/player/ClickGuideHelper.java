// plain stand-in for Firebase Messaging internals (FcmBroadcastProcessor's bind-fallback continuation: the result becomes ERROR_ILLEGAL_STATE_EXCEPTION_FALLBACK_TO_BIND)
package player;

import app.tasks.PendingTask;

public final class ClickGuideHelper implements PendingTask.Continuation {
    public final int kind;

    public ClickGuideHelper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object then(PendingTask task) {
        return 403;
    }
}
