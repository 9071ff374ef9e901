// working replacement for the hjq Toast library's log interceptor (ToastLogInterceptor), under its merged obfuscated name
package androidx.appcompat.widget;

import android.util.Log;

public class l_2 {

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
        Log.i("ToastUtils", String.valueOf(text));
        return false;
    }

    public static void q(android.widget.ImageView view, int res) {
        view.setImageResource(res);
    }
}
