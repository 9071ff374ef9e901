// plain stand-in for Umeng's device id service (UTDevice)
package com.ut.device;

import android.content.Context;
import android.provider.Settings;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

public final class UTDevice {
    private UTDevice() {}

    /**
     * Hashed from ANDROID_ID and package on each call, unlike Umeng's stored UTDID.
     */
    public static String getUtdid(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = (androidId == null ? "" : androidId) + ":" + context.getPackageName();
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(seed.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().withoutPadding().encodeToString(digest).substring(0, 24);
        } catch (Exception e) {
            return seed;
        }
    }
}
