// wrapper handing on to kotlin-stdlib kotlin.jvm.internal.Intrinsics (null checks and equality)
package app.util2;

public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static boolean a(Object first, Object second) {
        return areEqual(first, second);
    }

    public static void b(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void g(Object value, String name) {
        checkNotNullParameter(value, name);
    }
}
