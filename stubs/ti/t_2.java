// wrapper handing on to kotlinx.coroutines (CompletedExceptionally under an obfuscated name; a = cause)
package ti;

public class t_2 extends kotlinx.coroutines.CompletedExceptionally {
    public final Throwable a;

    public t_2(boolean handled, Throwable cause) {
        super(cause, handled);
        this.a = cause;
    }
}
