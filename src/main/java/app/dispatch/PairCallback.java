/*
 * Casts the value passed to invoke to b_2 and calls two of its methods in order: A0 then c0 when
 * kind is 0, and B then E for any other kind. Only n is kept from the constructor.
 */
package app.dispatch;

import app.dispatch.b_2;

public final class PairCallback implements g7.p_2.a_2 {
    public final int kind;

    public PairCallback(int n, b_2.a_2 positionInfo, h5.e_2 token) {
        this.kind = n;
    }

    @Override
    public final void invoke(Object value) {
        switch (this.kind) {
            default: {
                b_2 listener = (b_2)value;
                listener.B();
                listener.E();
                break;
            }
            case 0: {
                b_2 listener = (b_2)value;
                listener.A0();
                listener.c0();
            }
        }
    }
}
