// plain stand-in for Firebase internals (Store)
package com.google.firebase.messaging;

public final class a0_2 {
    public static final class a_2 {
        public final String token;

        public a_2(String token) {
            this.token = token;
        }
    }
}
