package app.dispatch2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.common.ErrorAction;

import chunk.TrackExtractor;

import codec.CodecInfo;
import codec.CodecUtil;

import com.google.common.collect.ImmutableList;

import kotlin.collections.CollectionsKt;

import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.interfaces.OnQueryAllAlbumListener;
import com.lanvetra.xin.R;
import com.lanvetra.xin.view.home.index.flop.FlopListActivity;

import app.chat.action.AppConfig;

import playerdrm.DrmSessionEventListener;

import app.db.EventStore;

import playervideo.ColorInfo;

import app.drift.DriftFragment;

import playerextractor.Extractor;
import playerextractor.ExtractorOutput;
import playerextractor.ExtractorsFactory;

import app.gift.GiftListFragment;

import guide.InfoBinder;

import exoplayer.Bundleable;
import exoplayer.Format;

import media.Clipping;
import media.CursorMapper;
import media.Segments;

import com.google.android.exoplayer2.metadata.id3.Id3Decoder;

import mkv.MatroskaExtractor;

import mp4.Mp3Extractor;
import mp4.Mp4Extractor;

import playerads.AdPlaybackState;

import rawcc.RawCcExtractor;

import playersource.TrackGroup;

import playerutil.BundleableUtil;
import playerutil.Consumer;
import playerutil.Util;

import com.google.android.exoplayer2.util.MimeTypes;

import wink.WinkListFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * One object serves many single-method interfaces; the kind passed to the constructor picks the
 * branch taken in apply, fromBundle and call, while the other methods ignore it.
 */
public final class ActionDispatcher implements EventStore.Transaction, Bundleable.Creator, Consumer, ExtractorsFactory,
        CodecUtil.Scorer, Id3Decoder.FramePredicate, OnQueryAllAlbumListener, InfoBinder, ErrorAction {

    /**
     * Branch selector: apply uses 1 for the database query, fromBundle uses 4, 6 and 12, call uses
     * 18 to 20, and any other value reaches each switch's default.
     */
    public final int kind;

    public ActionDispatcher(int kind) {
        this.kind = kind;
    }

    // Ranks software codecs first and the raw MTK audio decoder last on old platforms.
    @Override
    public final int evaluate(Object obj) {
        CodecInfo codecInfo = (CodecInfo) obj;
        String str = codecInfo.name;
        int i10 = 1;
        // Worked cases: "OMX.google.aac.decoder" scores 1; "OMX.MTK.AUDIO.DECODER.RAW" scores -1
        // when SDK_INT is 25 but 0 from 26 on; any other vendor name scores 0.
        if (!str.startsWith("OMX.google") && !str.startsWith("c2.android")) {
            if (Util.SDK_INT >= 26 || !str.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
                return 0;
            }
            i10 = -1;
        }
        return i10;
    }

    /**
     * The argument must be a DrmSessionEventListener.EventDispatcher, or the cast throws
     * ClassCastException.
     */
    @Override
    public final void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).dispatch();
    }

    @Override
    public final Object apply(Object obj) {
        boolean z = true;
        switch (this.kind) {
            case 1:
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
                // The join keeps only transport contexts that at least one event row points to,
                // and distinct collapses a context with many events into one row;
                // EventStore.withCursor hands the cursor to CursorMapper(0) to build the list.
                return (List) EventStore.withCursor(sQLiteDatabase.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new CursorMapper(0));
            default:
                Cursor cursor = (Cursor) obj;
                // Any other kind treats the argument as a Cursor: true if it has at least one row,
                // false if it is empty.
                if (cursor.getCount() <= 0) {
                    z = false;
                }
                return Boolean.valueOf(z);
        }
    }

    /**
     * Returns a fresh one-element array holding an Mp3Extractor on every call; createExtractors
     * delegates here.
     */
    public final Extractor[] createInterceptors() {
        Extractor[] extractorArr = new Extractor[1];
        extractorArr[0] = new Mp3Extractor();
        return extractorArr;
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 4:
                // Keys 0 to 4 come from Clipping.Configuration.keyFor; missing long keys yield
                // Long.MIN_VALUE + 1 and missing float keys yield -Float.MAX_VALUE, so an absent
                // field is told apart from an explicit zero.
                return new Clipping.Configuration(bundle.getLong(Clipping.Configuration.keyFor(0), -9223372036854775807L), bundle.getLong(Clipping.Configuration.keyFor(1), -9223372036854775807L), bundle.getLong(Clipping.Configuration.keyFor(2), -9223372036854775807L), bundle.getFloat(Clipping.Configuration.keyFor(3), -3.4028235E38f), bundle.getFloat(Clipping.Configuration.keyFor(4), -3.4028235E38f));
            case 6:
                int i11 = bundle.getInt(Segments.Segment.keyFor(0), 0);
                long j10 = bundle.getLong(Segments.Segment.keyFor(1), -9223372036854775807L);
                long j11 = bundle.getLong(Segments.Segment.keyFor(2), 0L);
                boolean z = bundle.getBoolean(Segments.Segment.keyFor(3));
                Bundle bundle2 = bundle.getBundle(Segments.Segment.keyFor(4));
                // A missing nested bundle at key 4 gives AdPlaybackState.NONE instead of null.
                AdPlaybackState options = bundle2 != null ? (AdPlaybackState) AdPlaybackState.CREATOR.fromBundle(bundle2) : AdPlaybackState.NONE;
                Segments.Segment segment = new Segments.Segment();
                // The first two arguments are passed as null; the int, both longs, the ad state
                // and the boolean follow in the order shown.
                segment.configure(null, null, i11, j10, j11, options, z);
                return segment;
            case 12:
                Bundleable.Creator bundleHandler = Format.CREATOR;
                // Keys are base-36 strings of the field index, so field 0 is "0" and field 1 is
                // "1"; a missing list yields an empty Format array and a missing key 1 yields "".
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                ImmutableList empty = ImmutableList.of();
                ImmutableList formats = parcelableArrayList != null ? BundleableUtil.fromBundleList(bundleHandler, parcelableArrayList) : empty;
                return new TrackGroup(bundle.getString(Integer.toString(1, 36), ""), (Format[]) formats.toArray(new Format[0]));
            default:
                // Missing int keys default to -1; getByteArray returns null when key 3 is absent.
                return new ColorInfo(bundle.getInt(ColorInfo.keyForField(0), -1), bundle.getInt(ColorInfo.keyForField(1), -1), bundle.getInt(ColorInfo.keyForField(2), -1), bundle.getByteArray(ColorInfo.keyForField(3)));
        }
    }

    @Override
    public final void call(Object obj) {
        // For kinds 18 to 20 the argument is cast to Throwable, so any other type throws
        // ClassCastException; other kinds ignore the argument.
        switch (this.kind) {
            case 18:
                Throwable th = (Throwable) obj;
                int i10 = FlopListActivity.DEFAULT_VALUE;
                return;
            case 19:
                Throwable th2 = (Throwable) obj;
                int i11 = GiftListFragment.DEFAULT_TYPE;
                return;
            case 20:
                Throwable th3 = (Throwable) obj;
                int i12 = WinkListFragment.DEFAULT_PAGE;
                return;
            default:
                return;
        }
    }

    @Override
    public final void setInfoText(View view) {
        // Throws NullPointerException if the view has no child with id tv_info.
        int i10 = DriftFragment.DEFAULT_INDEX;
        ((TextView) view.findViewById(R.id.tv_info)).setText("【回信列表】你收到的回信都在这里了，可以点击这里进行查看哦..");
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        // The uri and map are not consulted; the result is the same as createInterceptors.
        return createInterceptors();
    }

    @Override
    public final boolean evaluate(int i10, int i11, int i12, int i13, int i14) {
        // Returns false for every input.
        return false;
    }

    /**
     * The extractor is chosen from the container MIME type and wrapped in a TrackExtractor with
     * the given index and format; a text type other than raw CC returns null, and no
     * TrackExtractor is built.
     */
    public final TrackExtractor createTrackBundle(int i10, Format format, boolean z, ArrayList arrayList, ExtractorOutput extractorOutput) {
        Extractor extractor;
        String str = format.containerMimeType;
        if (MimeTypes.isText(str)) {
            if ("application/x-rawcc".equals(str)) {
                extractor = new RawCcExtractor(format);
            } else {
                return null;
            }
        } else {
            int i11 = 0;
            // Matching is by prefix, so "video/webm" and "audio/x-matroska" both select
            // MatroskaExtractor; a null type skips this check.
            if (str != null && (str.startsWith("video/webm") || str.startsWith("audio/webm") || str.startsWith("application/webm") || str.startsWith("video/x-matroska") || str.startsWith("audio/x-matroska") || str.startsWith("application/x-matroska"))) {
                i11 = 1;
            }
            if (i11 != 0) {
                extractor = new MatroskaExtractor(1);
            } else {
                int i12 = 0;
                if (z) {
                    // When z is set, 4 is passed as the first argument instead of 0.
                    i12 = 4;
                }
                extractor = new Mp4Extractor(i12, null, null, arrayList, extractorOutput);
            }
        }
        return new TrackExtractor(extractor, i10, format);
    }

    // Stores "first,second-to-last,last" album summaries as name-count-cover.
    @Override
    public final void onComplete(List list) {
        String cachedKey = AppConfig.albumSummary;
        String str2 = "";
        LocalMediaFolder localMediaFolder;
        String str;
        // firstOrNull returns null for an empty list, so a null list and an empty list both leave
        // this part as "".
        if (list != null && (localMediaFolder = (LocalMediaFolder) CollectionsKt.firstOrNull(list)) != null) {
            str = localMediaFolder.getFolderName() + "-" + localMediaFolder.getFolderTotalNum() + "-" + localMediaFolder.getFirstImagePath();
        } else {
            str = "";
        }
        LocalMediaFolder localMediaFolder2;
        String str3;
        if (list != null && (localMediaFolder2 = (LocalMediaFolder) CollectionsKt.lastOrNull(list)) != null) {
            str3 = localMediaFolder2.getFolderName() + "-" + localMediaFolder2.getFolderTotalNum() + "-" + localMediaFolder2.getFirstImagePath();
        } else {
            str3 = "";
        }
        if (list != null) {
            int size = list.size();
            // The middle part needs two or more folders: [A, B] gives "A,A,B", since the
            // second-to-last is A; [A] gives "A,,A"; an empty or null list gives ",,".
            if (size >= 2) {
                LocalMediaFolder localMediaFolder3 = (LocalMediaFolder) list.get(size - 2);
                str2 = localMediaFolder3.getFolderName() + "-" + localMediaFolder3.getFolderTotalNum() + "-" + localMediaFolder3.getFirstImagePath();
            }
        }
        // Replaces the previous static value, which is read at the start but not combined with the
        // new one.
        AppConfig.albumSummary = str + "," + str2 + "," + str3;
    }
}
