// wrapper handing on to kotlinx.coroutines (RECOVER_STACK_TRACES under an obfuscated name)
package ti;

public final class f0_2 {
    public static final boolean b = kotlinx.coroutines.DebugKt.getRECOVER_STACK_TRACES();

    private f0_2() {
    }
}
