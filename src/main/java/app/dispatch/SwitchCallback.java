/*
 * Implements several single-method callback interfaces in one class, with the int kind given at
 * construction choosing the branch that a, apply, c and invoke take. a builds a component from a
 * container. apply either joins a Cursor's blobs into one byte array or rethrows a Throwable
 * wrapped in a5.a_2. c rebuilds a d5 object from a Bundle, and invoke calls one method on a b_2.
 * Methods b, d and e do not read kind.
 */
package app.dispatch;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanvetra.xin.R;

import app.dispatch.b_2;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class SwitchCallback implements g7.p_2.a_2, o9.e_2, z4.z_2.a_2, d5.j_2.a_2, j5.l_2, ga.f_2.a_2, rx.functions.Action1, o2.b_2 {
    /**
     * Fixed at construction; selects the branch in a, apply, c and invoke.
     */
    public final int kind;

    public SwitchCallback(int n) {
        this.kind = n;
    }

    /**
     * positionInfo and string are accepted but not stored; only n is kept.
     */
    public SwitchCallback(b_2.a_2 positionInfo, String string, int n) {
        this.kind = n;
    }

    @Override
    public Object a(o9.u_2 componentContainer) {
        // kind 0 returns the shared p9.p_2 instance; every other kind builds a new ga.b_2.
        switch (this.kind) {
            default: {
                Set set = componentContainer.f(ga.d_2.class);
                // Lazily creates the shared registrar with double-checked locking.
                ga.c_2 registrar = ga.c_2.b;
                if (registrar == null) {
                    synchronized (ga.c_2.class) {
                        registrar = ga.c_2.b;
                        // The second null check under the class lock stops two threads that both
                        // saw null from each creating and publishing its own registrar.
                        if (registrar == null) {
                            registrar = new ga.c_2();
                            ga.c_2.b = registrar;
                        }
                    }
                }
                // Each call returns a new ga.b_2 holding the container's ga.d_2 set and the one
                // registrar shared across calls.
                return new ga.b_2(set, registrar);
            }
            case 0: {
                return p9.p_2.INSTANCE;
            }
        }
    }

    @Override
    public Object apply(Object value) {
        switch (this.kind) {
            default: {
                // Concatenates the blobs of all rows into one array.
                Cursor cursor = (Cursor)value;
                ArrayList<byte[]> chunks = new ArrayList<>();
                int totalLength = 0;
                // Reads one column-0 blob per row from the cursor's current position onward,
                // summing their lengths so that the result can be sized once before copying.
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    chunks.add(blob);
                    totalLength += blob.length;
                }
                byte[] result = new byte[totalLength];
                int offset = 0;
                // Copies the blobs in row order. With blobs of 3 and 5 bytes, the result is 8
                // bytes and the second blob starts at offset 3. A cursor with no rows gives an
                // empty array.
                for (int i = 0; i < chunks.size(); ++i) {
                    byte[] chunk = chunks.get(i);
                    System.arraycopy(chunk, 0, result, offset, chunk.length);
                    offset += chunk.length;
                }
                return result;
            }
            case 1: 
        }
        // Reached only when kind is 1: the value becomes the cause of the thrown a5.a_2, so apply
        // never returns for that kind.
        Throwable throwable = (Throwable)value;
        throw new a5.a_2("Timed out while trying to acquire the lock.", throwable);
    }

    @Override
    public String b(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // ApplicationInfo.minSdkVersion exists only from API 24. On older devices, or when
        // ApplicationInfo is null, the result is an empty string.
        String minSdk = applicationInfo != null && Build.VERSION.SDK_INT >= 24 ? String.valueOf(applicationInfo.minSdkVersion) : "";
        return minSdk;
    }

    @Override
    public d5.j_2 c(Bundle bundle) {
        // Any kind other than 3 hands the whole bundle to d5.n1_2.
        switch (this.kind) {
            default: {
                return new d5.n1_2(bundle);
            }
            case 3: {
                // The int under key 0 must be 0; an absent key reads as -1, so the check passed to
                // g7.a_2.b fails.
                boolean typeMatches = bundle.getInt(d5.x0_2.b(0), -1) == 0;
                g7.a_2.b(typeMatches);
                // Key 1 records whether a flag was stored. Only then is key 2 read and passed to
                // the one-argument constructor; otherwise the no-argument constructor is used.
                boolean isSet = bundle.getBoolean(d5.x0_2.b(1), false);
                if (isSet) {
                    boolean flag = bundle.getBoolean(d5.x0_2.b(2), false);
                    return new d5.x0_2(flag);
                }
                return new d5.x0_2();
            }
        }
    }

    @Override
    public void call(Object value) {
        // Both branches only cast to Throwable, so the method does nothing beyond throwing
        // ClassCastException for a non-Throwable value.
        switch (this.kind) {
            case 7: {
                value = (Throwable)value;
                break;
            }
            default: {
                value = (Throwable)value;
                break;
            }
        }
    }

    /**
     * Sets a fixed message on the view's tv_info TextView. The view must contain that id, since
     * findViewById returns null otherwise.
     */
    @Override
    public void d(View view) {
        ((TextView)view.findViewById(R.id.tv_info)).setText("\u3010\u9633\u5149\u503c\u3011\n\u8fd9\u4e2a\u5f88\u91cd\u8981\uff0c\u8d8a\u9ad8\u6743\u76ca\u5c31\u4f1a\u8d8a\u591a\uff0c\u505a\u4efb\u52a1\u53ef\u4ee5\u63d0\u5347\u5b83..");
    }

    @Override
    public j5.h_2[] e(Uri uri, Map map) {
        // uri and map are ignored; each call gets a new one-element array from createInitializers.
        return this.createInitializers();
    }

    public j5.h_2[] createInitializers() {
        return new j5.h_2[]{new p5.d_2()};
    }

    @Override
    public void invoke(Object value) {
        // kind 0 calls l0; kind 1 and every other kind call y0.
        switch (this.kind) {
            default: {
                ((b_2)value).y0();
                break;
            }
            case 1: {
                ((b_2)value).y0();
                break;
            }
            case 0: {
                ((b_2)value).l0();
                break;
            }
        }
    }
}
