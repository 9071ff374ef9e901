// plain stand-in for TUIKit internals (the value and builder DataStoreUtil's update lambda works on)
package conversation;

public class Conversation {
    public static class Builder {
    }
}
