/*
 * Groups fixed, stateless callbacks. apply turns a throwable into a SyncException for a
 * database-open timeout, restoreFromBundle rebuilds a track selection override, the extractor
 * factory hands out one new PS extractor, and invoke tells a player listener that the first frame
 * was rendered.
 */
package app.db;

import android.net.Uri;
import android.os.Bundle;

import com.lanvetra.xin.view.home.mine.myLook.MyZenvaNoActivity;

import app.common.ErrorAction;
import app.media.Bundleable;
import app.media.Player;
import app.media.extractor.Extractor;
import app.media.extractor.ExtractorFactory;
import app.media.extractor.ts.PsExtractor;
import app.media.selection.SelectionOverrides;
import app.media.source.TrackGroup;
import app.media.util.Listeners;
import app.primitives.IntArrays;
import app.rx.Callback;
import app.sync.SyncException;

import java.util.Collections;
import java.util.Map;

public final class DbOpenErrorMapper implements EventStore.Transaction, Listeners.Event, Bundleable.Creator, ExtractorFactory, Callback, ErrorAction {
    /**
     * The argument is not stored, so every instance behaves the same whatever kind is passed.
     */
    public DbOpenErrorMapper(int kind) {
    }

    @Override
    public final Object apply(Object obj) {
        // Never returns normally: the incoming object must be a Throwable and becomes the cause of
        // the thrown exception.
        throw new SyncException("Timed out while trying to open db.", (Throwable) obj);
    }

    @Override
    public final void call(Object obj) {
        Throwable error = (Throwable) obj;
    }

    public final Extractor[] createSources() {
        return new Extractor[]{new PsExtractor()};
    }

    @Override
    public final Bundleable restoreFromBundle(Bundle bundle) {
        Bundle groupBundle = bundle.getBundle(Integer.toString(0, 36));
        // A bundle without the group under key "0" fails here with NullPointerException instead of
        // later in TrackGroup.
        groupBundle.getClass();
        TrackGroup trackGroup = (TrackGroup) TrackGroup.CREATOR.restoreFromBundle(groupBundle);
        int[] intArray = bundle.getIntArray(Integer.toString(1, 36));
        // No index array gives the plain override. An empty array gives an empty list. Otherwise
        // the ints are wrapped over positions 0 to length, e.g. [2, 5] becomes a two-element list.
        return intArray == null ? new SelectionOverrides.TrackOverride(trackGroup)
                : new SelectionOverrides.TrackOverride(trackGroup,
                intArray.length == 0 ? Collections.emptyList() : new IntArrays.AsList(0, intArray.length, intArray));
    }

    @Override
    public final Extractor[] getExtractorsFor(Uri uri, Map map) {
        return createSources();
    }

    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onRenderedFirstFrame();
    }
}
