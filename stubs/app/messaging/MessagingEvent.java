// plain stand-in for Firebase internals (MessagingClientEventExtension)
package app.messaging;

public final class MessagingEvent {
    public final byte[] payload;

    public MessagingEvent(byte[] payload) {
        this.payload = payload;
    }
}
