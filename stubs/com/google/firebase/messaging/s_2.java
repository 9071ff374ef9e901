// plain stand-in for Firebase internals (the messaging proto DataEncoder)
package com.google.firebase.messaging;

import app.encoders.DataEncoder;

public final class s_2 {
    public static final DataEncoder a = (value, stream) -> stream.write(((app.messaging.MessagingEvent) value).payload);
}
