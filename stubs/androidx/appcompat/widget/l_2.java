// working replacement for the hjq Toast library's log interceptor (ToastLogInterceptor), under its merged obfuscated name; also wrapper handing on to Android's setImageResource/setBackgroundResource (Anko imageResource/backgroundResource, q and p); r hands on to XPopup's bottom list (the app's list-selector helper)
package androidx.appcompat.widget;

import android.util.Log;

public class l_2 {

    /**
     * Logs every toast and always returns false, so the toast is still shown; the library's
     * interceptor first checks its debug-mode flag and logs nothing when that is off.
     */
    public boolean intercept(CharSequence text) {
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            String name = element.getClassName();
            if (name.startsWith("toast.") || name.startsWith("com.hjq.toast.") || name.equals(l_2.class.getName())
                    || name.startsWith("app.common.CommonExtKt")) {
                continue;
            }
            Log.i("ToastUtils", "(" + element.getFileName() + ":" + element.getLineNumber() + ") " + text);
            return false;
        }
        // If every frame of the stack is filtered out, this stub still logs the bare text, whereas
        // the library's interceptor logs nothing in that case.
        Log.i("ToastUtils", String.valueOf(text));
        return false;
    }

    public static void q(android.widget.ImageView view, int resId) {
        view.setImageResource(resId);
    }

    public static void p(int resId, android.view.View view) {
        view.setBackgroundResource(resId);
    }

    public static <T> kotlin.Lazy<T> j(kotlin.jvm.functions.Function0<? extends T> initializer) {
        return kotlin.LazyKt.lazy(initializer);
    }

    public static void r(android.content.Context context, java.util.List<String> items, CharSequence title, Integer checked,
                         String selected, kotlin.jvm.functions.Function2<? super Integer, ? super String, kotlin.Unit> callback, int flags) {
        if (context == null) {
            return;
        }
        int position = selected != null ? items.indexOf(selected) : (checked != null ? checked : -1);
        new com.lxj.xpopup.XPopup.Builder(context)
                .asBottomList(title == null ? "" : title, items.toArray(new String[0]), null, position,
                        (index, text) -> {
                            if (callback != null) {
                                callback.invoke(index, text);
                            }
                        })
                .show();
    }
}
