/*
 * Stores a boolean setting in SharedPreferences e when e is set, and also caches the vibrate flag
 * in f and the popup flag in g.
 */
package com.amap.api.mapcore.util;

import android.content.SharedPreferences;

public final class v8_2 {

    public static SharedPreferences e;
    public static Boolean f;
    public static Boolean g;

    private v8_2() {
    }

    public static void g(String key, boolean value) {
        if ("notification.vibrate".equals(key)) {
            f = value;
        } else if ("notification.popup".equals(key)) {
            g = value;
        }
        if (e != null) {
            e.edit().putBoolean(key, value).apply();
        }
    }
}
