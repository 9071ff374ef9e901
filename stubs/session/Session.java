// plain stand-in for TUIKit internals (the session handed to Transfer.Callback)
package session;

public class Session {
}
