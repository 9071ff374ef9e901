// plain stand-in for TUIKit internals (a listener told of a session change)
package transfer;

import session.Session;

public interface Transfer {
    interface Callback {
        void onSessionChanged(Session session);
    }
}
