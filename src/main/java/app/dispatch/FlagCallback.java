/*
 * Casts the value passed to invoke to b_2 and calls M on it; the constructor arguments are not
 * stored.
 */
package app.dispatch;

import app.dispatch.b_2;

public final class FlagCallback implements g7.p_2.a_2 {
    public FlagCallback(b_2.a_2 positionInfo, boolean flag) {
    }

    @Override
    public final void invoke(Object value) {
        ((b_2)value).M();
    }
}
