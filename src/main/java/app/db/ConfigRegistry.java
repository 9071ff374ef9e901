/*
 * Packs several unrelated one-method callbacks into one class, and the int given to the
 * constructor picks which branch each method takes. apply either reads one Long from a cursor
 * (version 0) or serialises a messaging event to bytes (any other version). restoreFromBundle
 * rebuilds a percent rating (1), a star rating (2) or an ad group (anything else). call refreshes
 * cached user data only for version 8. extract and the two extractor-factory methods ignore the
 * version: they report the app's target SDK level and hand out one new TS extractor.
 */
package app.db;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.messaging.s_2;
import com.lanvetra.xin.view.home.mine.look.ZenvaNoActivity;

import app.components.RegistrarProcessor;
import app.encoders.DataEncoder;
import app.media.Bundleable;
import app.media.PercentRating;
import app.media.StarRating;
import app.media.ads.AdState;
import app.media.extractor.Extractor;
import app.media.extractor.ExtractorFactory;
import app.media.extractor.ts.TsExtractor;
import app.media.util.Assertions;
import app.messaging.MessagingEvent;
import app.model.CreditInfo;
import app.prefs.AppSettings;
import app.prefs.UserCache;
import app.rx.Callback;
import kotlin.jvm.internal.Intrinsics;
import app.version.VersionComponent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ConfigRegistry implements EventStore.Transaction, Bundleable.Creator, ExtractorFactory, VersionComponent.VersionExtractor, RegistrarProcessor, Callback {
    /**
     * Each method reads this value on its own, and any value it doesn't list goes to its default
     * branch, so one instance can act differently per method. For example, 8 takes the messaging
     * path in apply and the ad-group path in restoreFromBundle.
     */
    public final int version;

    public ConfigRegistry(int version) {
        this.version = version;
    }

    @Override
    public final List process(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.version) {
            case 0:
                // Version 0 reads at most one row; when the cursor has no further row the result
                // is null rather than a number.
                Cursor cursor = (Cursor) obj;
                if (cursor.moveToNext()) {
                    return Long.valueOf(cursor.getLong(0));
                }
                return null;
            default:
                MessagingEvent event = (MessagingEvent) obj;
                // The getClass calls are null checks: a null event or a null shared encoder throws
                // NullPointerException before any bytes are written.
                event.getClass();
                DataEncoder encoder = s_2.a;
                encoder.getClass();
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                try {
                    // An IOException is swallowed, so on failure the caller still gets an array
                    // holding whatever was written before the error, which may be empty.
                    encoder.encode(event, stream);
                } catch (IOException unused) {
                }
                return stream.toByteArray();
        }
    }

    @Override
    public final String extract(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // For example, a target SDK of 33 is returned as "33"; with no application info the result
        // is an empty string.
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    @Override
    public final Bundleable restoreFromBundle(Bundle bundle) {
        boolean z = false;
        switch (this.version) {
            case 1:
                // Keys are field indices written in base 36, so index 0 is "0" and 1 is "1". A
                // bundle whose type marker is missing reads -1 and fails checkArgument just like a
                // wrong marker.
                Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 1);
                float percent = bundle.getFloat(Integer.toString(1, 36), -1.0f);
                // -1 marks an unset percent, which selects the no-argument constructor, so a
                // stored percent of exactly -1 cannot be told apart from a missing one.
                return percent == -1.0f ? new PercentRating() : new PercentRating(percent);
            case 2:
                if (bundle.getInt(StarRating.keyForField(0), -1) == 2) {
                    z = true;
                }
                Assertions.checkArgument(z);
                // A missing maximum falls back to 5 stars, and a missing or -1 star value builds a
                // StarRating that holds only that maximum.
                int maxStars = bundle.getInt(StarRating.keyForField(1), 5);
                float stars = bundle.getFloat(StarRating.keyForField(2), -1.0f);
                return stars == -1.0f ? new StarRating(maxStars) : new StarRating(maxStars, stars);
            default:
                // Absent longs read as 0 and an absent count as -1. The three arrays are
                // null-checked below so that the AdGroup constructor gets empty arrays instead of
                // nulls.
                long timeUs = bundle.getLong(AdState.AdGroup.keyForField(0));
                int count = bundle.getInt(AdState.AdGroup.keyForField(1), -1);
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(AdState.AdGroup.keyForField(2));
                int[] intArray = bundle.getIntArray(AdState.AdGroup.keyForField(3));
                long[] longArray = bundle.getLongArray(AdState.AdGroup.keyForField(4));
                long contentResumeOffsetUs = bundle.getLong(AdState.AdGroup.keyForField(5));
                boolean flag = bundle.getBoolean(AdState.AdGroup.keyForField(6));
                if (intArray == null) {
                    intArray = new int[0];
                }
                if (parcelableArrayList == null) {
                    parcelableArrayList = new ArrayList();
                }
                // The parcelable list is copied into a Uri array of matching length; an empty or
                // missing list gives an ad group with no URIs.
                return new AdState.AdGroup(timeUs, count, intArray, (Uri[]) parcelableArrayList.toArray(new Uri[0]), longArray == null ? new long[0] : longArray, contentResumeOffsetUs, flag);
        }
    }

    @Override
    public final void call(Object obj) {
        switch (this.version) {
            case 8:
                CreditInfo profile = (CreditInfo) obj;
                // The refresh time is recorded before the null check, so a null profile still
                // updates the time and then fails without touching the cache.
                AppSettings.INSTANCE.setRefreshUserTime();
                UserCache userCache = UserCache.INSTANCE;
                Intrinsics.checkNotNullExpressionValue(profile, "it");
                userCache.update(profile);
                return;
            default:
                Throwable error = (Throwable) obj;
                return;
        }
    }

    public final Extractor[] createDefaultExtractors() {
        // A new TsExtractor is created on every call, so callers never share extractor state.
        return new Extractor[]{new TsExtractor()};
    }

    @Override
    public final Extractor[] getExtractorsFor(Uri uri, Map map) {
        return createDefaultExtractors();
    }
}
