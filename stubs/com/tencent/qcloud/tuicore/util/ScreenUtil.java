// working replacement for TUIKit (TUICore ScreenUtil)
package com.tencent.qcloud.tuicore.util;

import android.content.Context;

public final class ScreenUtil {
    private ScreenUtil() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
