/*
 * Collects callbacks for the media player stack, the event database and Rx streams into one class
 * that carries only an int selector. fromBundle and call switch on selector to choose what to
 * rebuild or how to react, while the remaining methods do the same thing for every instance.
 * fromBundle restores player objects from Android Bundles, reading each field under its numbered
 * key and substituting a default when a key is absent.
 */
package app.db;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.lanvetra.xin.view.home.feature.bottle.DriftRemindActivity;
import com.lanvetra.xin.view.home.mine.profile.ProfileActivity;

import exoplayer.ExoTimeoutException;
import exoplayer.Format;
import exoplayer.Player;
import exoplayer.TracksInfo;

import playerutil.Util;

import playersource.TrackGroup;

import java.util.ArrayList;
import java.util.Map;

import app.model.CreditInfo;

public final class DispatchHandler implements
        EventStore.Transaction,
        playerutil.ListenerSet.Event,
        exoplayer.Bundleable.Creator,
        playerutil.Consumer,
        playerextractor.ExtractorsFactory,
        rx.Action1 {

    /**
     * Picks the branch in fromBundle and call; the other methods ignore it.
     */
    public final int selector;

    public DispatchHandler(int s) {
        this.selector = s;
    }

        @Override
        public final playerextractor.Extractor[] createInterceptors() {
            return new playerextractor.Extractor[]{new playerformats.DefaultFormatExtractor()};
        }
    @Override
    public final void accept(Object o) {
        ((playerdrm.DrmSessionEventListener.EventDispatcher) o).dispatch();
    }
    /**
     * Cursor step: returns boxed true while another row exists and false once the cursor is
     * exhausted.
     */
    @Override
    public final Object apply(Object o) {
        return ((Cursor) o).moveToNext();
    }
    @Override
    public final exoplayer.Bundleable fromBundle(Bundle bundle) {
        // Selector 3 rebuilds a Format, 4 a TrackGroupInfo, 8 an AdPlaybackState, and any other
        // value TrackSelectionParameters.
        switch (this.selector) {
    case 3:
    {
                Format defaults = Format.DEFAULT;
                Format.Builder builder = new Format.Builder();
                // The class loader is set so that parcelables read below, such as Metadata and
                // DrmInitData, can be unmarshalled.
                if (bundle != null) {
                    ClassLoader classLoader = playerutil.BundleableUtil.class.getClassLoader();
                    int sdkInt = Util.SDK_INT;
                    bundle.setClassLoader(classLoader);
                }

                String id = bundle.getString(Format.keyForField(0));
                // Every field follows one pattern: read its numbered key and fall back to the
                // Format.DEFAULT value when the key is absent. Strings and parcelables are tested
                // for null, and primitives pass the default to the getter.
                builder.id = id != null ? id : defaults.id;

                String label = bundle.getString(Format.keyForField(1));
                builder.label = label != null ? label : defaults.label;

                String language = bundle.getString(Format.keyForField(2));
                builder.language = language != null ? language : defaults.language;

                builder.selectionFlags = bundle.getInt(Format.keyForField(3), defaults.selectionFlags);
                builder.roleFlags = bundle.getInt(Format.keyForField(4), defaults.roleFlags);
                builder.averageBitrate = bundle.getInt(Format.keyForField(5), defaults.averageBitrate);
                builder.peakBitrate = bundle.getInt(Format.keyForField(6), defaults.peakBitrate);

                String codecs = bundle.getString(Format.keyForField(7));
                builder.codecs = codecs != null ? codecs : defaults.codecs;

                playermetadata.Metadata metadata = (playermetadata.Metadata) bundle.getParcelable(Format.keyForField(8));
                builder.metadata = metadata != null ? metadata : defaults.metadata;

                String containerMimeType = bundle.getString(Format.keyForField(9));
                builder.containerMimeType = containerMimeType != null ? containerMimeType : defaults.containerMimeType;

                String sampleMimeType = bundle.getString(Format.keyForField(10));
                builder.sampleMimeType = sampleMimeType != null ? sampleMimeType : defaults.sampleMimeType;

                builder.maxInputSize = bundle.getInt(Format.keyForField(11), defaults.maxInputSize);

                // Byte arrays are stored under consecutive keys until the first missing one
                ArrayList<byte[]> initializationData = new ArrayList<>();
                // With arrays under indices 0 and 1 and none under 2, the list holds two entries;
                // anything stored after a gap is never read.
                for (int i = 0; ; i++) {
                    byte[] data = bundle.getByteArray(Format.keyForInitializationData(i));
                    if (data == null) break;
                    initializationData.add(data);
                }
                builder.initializationData = initializationData;

                // drmInitData and projectionData have no fallback, so they stay null when their
                // keys are missing.
                builder.drmInitData = (playerdrm.DrmInitData) bundle.getParcelable(Format.keyForField(13));
                builder.subsampleOffsetUs = bundle.getLong(Format.keyForField(14), defaults.subsampleOffsetUs);
                builder.width = bundle.getInt(Format.keyForField(15), defaults.width);
                builder.height = bundle.getInt(Format.keyForField(16), defaults.height);
                builder.frameRate = bundle.getFloat(Format.keyForField(17), defaults.frameRate);
                builder.rotationDegrees = bundle.getInt(Format.keyForField(18), defaults.rotationDegrees);
                builder.pixelWidthHeightRatio = bundle.getFloat(Format.keyForField(19), defaults.pixelWidthHeightRatio);
                builder.projectionData = bundle.getByteArray(Format.keyForField(20));
                builder.stereoMode = bundle.getInt(Format.keyForField(21), defaults.stereoMode);
                builder.colorInfo = (playervideo.ColorInfo) playerutil.BundleableUtil.fromNullableBundle(
                        playervideo.ColorInfo.CREATOR,
                        bundle.getBundle(Format.keyForField(22))
                );
                builder.channelCount = bundle.getInt(Format.keyForField(23), defaults.channelCount);
                builder.sampleRate = bundle.getInt(Format.keyForField(24), defaults.sampleRate);
                builder.pcmEncoding = bundle.getInt(Format.keyForField(25), defaults.pcmEncoding);
                builder.encoderDelay = bundle.getInt(Format.keyForField(26), defaults.encoderDelay);
                builder.encoderPadding = bundle.getInt(Format.keyForField(27), defaults.encoderPadding);
                builder.accessibilityChannel = bundle.getInt(Format.keyForField(28), defaults.accessibilityChannel);
                builder.cryptoType = bundle.getInt(Format.keyForField(29), defaults.cryptoType);

                return new Format(builder);
            }
    case 4:
    {
                TrackGroup trackGroup = (TrackGroup) playerutil.BundleableUtil.fromNullableBundle(
                        TrackGroup.CREATOR,
                        bundle.getBundle(TracksInfo.TrackGroupInfo.keyForField(0))
                );
                // Calling getClass throws a NullPointerException here when no group bundle was
                // stored, before its length is needed below.
                trackGroup.getClass();
                int[] trackSupport = bundle.getIntArray(TracksInfo.TrackGroupInfo.keyForField(1));
                int trackType = bundle.getInt(TracksInfo.TrackGroupInfo.keyForField(2), -1);
                boolean[] trackSelected = bundle.getBooleanArray(TracksInfo.TrackGroupInfo.keyForField(3));
                // Missing arrays are replaced by zero-filled ones sized to the group: a
                // three-track group yields {0,0,0} and {false,false,false}, and a missing track
                // type becomes -1.
                return new TracksInfo.TrackGroupInfo(
                        trackGroup,
                        trackSupport == null
                                ? new int[trackGroup.length]
                                : trackSupport,
                        trackType,
                        trackSelected == null
                                ? new boolean[trackGroup.length]
                                : trackSelected
                );
            }
    case 8:
    {
                // Ad groups are stored as a list of bundles and decoded one by one, keeping their
                // order; no list yields an empty array.
                ArrayList bundleAdGroups = bundle.getParcelableArrayList(playerads.AdPlaybackState.keyForField(1));
                playerads.AdPlaybackState.AdGroup[] adGroups;

                if (bundleAdGroups == null) {
                    adGroups = new playerads.AdPlaybackState.AdGroup[0];
                } else {
                    adGroups = new playerads.AdPlaybackState.AdGroup[bundleAdGroups.size()];
                    for (int i = 0; i < bundleAdGroups.size(); i++) {
                        adGroups[i] = (playerads.AdPlaybackState.AdGroup) playerads.AdPlaybackState.AdGroup.CREATOR
                                .fromBundle((Bundle) bundleAdGroups.get(i));
                    }
                }

                // The resume position and the removed group count both default to 0 when absent,
                // and the ads id is passed as null.
                long adResumePositionUs = bundle.getLong(playerads.AdPlaybackState.keyForField(2), 0L);

                // Defaults to the "time unset" marker
                long contentDurationUs = bundle.getLong(playerads.AdPlaybackState.keyForField(3), -9223372036854775807L);

                int removedAdGroupCount = bundle.getInt(playerads.AdPlaybackState.keyForField(4));

                return new playerads.AdPlaybackState(null, adGroups, adResumePositionUs, contentDurationUs, removedAdGroupCount);
            }
    default:
    {
                // Every field is read by the Builder from the bundle itself.
                playertrackselection.TrackSelectionParameters defaults =
                        playertrackselection.TrackSelectionParameters.DEFAULT;
                playertrackselection.TrackSelectionParameters.Builder builder =
                        new playertrackselection.TrackSelectionParameters.Builder(bundle);
                return new playertrackselection.TrackSelectionParameters(builder);
            }
}
    }
    @Override
    public final void call(Object o) {
        switch (this.selector) {
    case 10:
    {
                Throwable error = (Throwable) o;
                break;
            }
    case 11:
    {
                CreditInfo it = (CreditInfo) o;
                app.prefs.UserCache userInfoManager = app.prefs.UserCache.INSTANCE;
                lang.Checks.checkExpression(it, "it");
                // Selector 11 expects a CreditInfo, and each emitted one is passed to
                // UserCache.update.
                userInfoManager.update(it);
                break;
            }
    default:
    {
                Throwable error = (Throwable) o;
                break;
            }
}
    }
    @Override
        public final playerextractor.Extractor[] createExtractors(Uri uri, Map map) {
            return createInterceptors();
        }
    @Override
    public final void invoke(Object o) {
        Player.Listener listener = (Player.Listener) o;
        final ExoTimeoutException timeout = new ExoTimeoutException(1);
        listener.onPlayerError(new exoplayer.ExoPlaybackException(
                2,
                timeout,
                1003
                ));
    }
}
