// plain stand-in for Firebase Messaging internals (GmsRpc response continuation)
package task;

import java.io.IOException;

public interface TaskContinuation {
    Object parseRegistrationId(PendingTask task) throws IOException;
}
