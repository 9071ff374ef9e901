// plain stand-in for Firebase Messaging internals (the Runnable::run executor lambda)
package com.google.firebase.messaging;

import java.util.concurrent.Executor;

public final class j_2 implements Executor {
    public final int kind;

    public j_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
