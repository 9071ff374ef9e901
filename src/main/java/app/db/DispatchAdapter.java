/*
 * Routes many small callbacks through one class. kind picks a branch and target is the object that
 * branch casts and acts on, both fixed at construction. convertTime, apply, createExtractors and
 * onStartCrop ignore kind and expect one specific target type each. call, invoke and run switch on
 * kind, so each kind must be paired with the target type its branch casts to, or a
 * ClassCastException follows. The branches pass results to presenters' views, fill paged lists,
 * convert stream times, pick extractors, start a square crop, or advance a page counter and
 * reload.
 */
package app.db;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.engine.CropFileEngine;
import com.lanvetra.xin.view.home.index.flop.FlopListActivity;
import com.lanvetra.xin.view.home.mine.watch.WatchedListActivity;
import com.yalantis.ucrop.UCrop;

import app.adapter.LoadMoreListener;
import app.base.BaseFragment;
import app.base.BasePresenter;
import app.base.BaseView;
import app.databinding.WatchListBinding;
import app.feed.publish.FeedPublishView;
import app.feed.publish.FeedPublishViewModel;
import app.gift.GiftListFragment;
import app.lawn.forum.LawnForumAdapter;
import app.lawn.forum.LawnTopicFragment;
import app.media.MediaFormat;
import app.media.Player;
import app.media.PlayerImpl;
import app.media.analytics.AnalyticsListener;
import app.media.extractor.BinarySeeker;
import app.media.extractor.Extractor;
import app.media.extractor.ExtractorFactory;
import app.media.extractor.StreamInfo;
import app.media.source.MediaSourceFactory;
import app.media.source.ProgressiveSource;
import app.media.text.DecoderFactory;
import app.media.text.TextExtractor;
import app.media.util.ItemClickListener;
import app.media.util.Listeners;
import app.media.video.VideoSize;
import app.model.UserSession;
import app.notice.NoticePresenter;
import app.notice.NoticeView;
import app.remind.comment.RemindCommentPresenter;
import app.remind.comment.RemindCommentView;
import app.rx.Callback;
import app.search.SearchPresenter;
import app.search.SearchView;
import kotlin.jvm.internal.Intrinsics;
import app.visitor.VisitorPresenter;
import app.visitor.VisitorView;
import watchlist.WatchAdapter;
import conversation.ConversationFragment;
import conversation.ConversationPresenter;
import lawn.LawnHotFragment;
import wink.WinkListFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DispatchAdapter implements EventStore.Transaction, Listeners.Event, BinarySeeker.TimeConverter, ExtractorFactory, ProgressiveSource.ExtractorProvider, Callback, LoadMoreListener, CropFileEngine {
    /**
     * Each switching method sends every kind it doesn't list to its own default branch. For
     * example, kind 7 given to run ends up treating target as a WinkListFragment.
     */
    public final int kind;
    /**
     * The one object every branch casts to its expected type: a StreamInfo, map, presenter,
     * fragment, activity, player, video size or media format, depending on the method and kind.
     */
    public final Object target;

    public DispatchAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final long convertTime(long timeUs) {
        StreamInfo streamInfo = (StreamInfo) this.target;
        // The product is taken in long before dividing, so sub-second input keeps its precision.
        // For example, 2,000,000 us at 44,100 Hz gives 88,200, which is then passed to constrain
        // with bounds 0 and totalSamples - 1.
        return ItemClickListener.constrain(timeUs * streamInfo.sampleRate / 1000000L, 0L, streamInfo.totalSamples - 1L);
    }

    @Override
    public final Object apply(Object obj) {
        // Fills the map held in target in place and returns null, so callers read the result from
        // the map. Column 0 is the event id, and columns 1 and 2 make one Metadata entry added to
        // that id's set, which is created the first time the id appears.
        Map map = (Map) this.target;
        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            long eventId = cursor.getLong(0);
            Set set = (Set) map.get(Long.valueOf(eventId));
            if (set == null) {
                set = new HashSet();
                map.put(Long.valueOf(eventId), set);
            }
            set.add(new EventStore.Metadata(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    @Override
    public final void call(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        // Each case casts obj to the value its branch expects: a UserSession, a List or a
        // Throwable.
        switch (kind) {
            case 7: {
                BasePresenter presenter = (RemindCommentPresenter) target;
                UserSession session = (UserSession) obj;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                RemindCommentView view = (RemindCommentView) presenter.getView();
                // A presenter with no attached view returns null here and the value is dropped
                // without error. The same holds in cases 8, 9, 15 and the default.
                if (view != null) {
                    Intrinsics.checkNotNullExpressionValue(session, "it");
                    view.showUser(session);
                }
                return;
            }
            case 8: {
                BasePresenter presenter = (FeedPublishViewModel) target;
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                BaseView view = (FeedPublishView) presenter.getView();
                if (view != null) {
                    Intrinsics.checkNotNullExpressionValue(error, "it");
                    view.showError(error);
                }
                return;
            }
            case 9: {
                BasePresenter presenter = (NoticePresenter) target;
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                BaseView view = (NoticeView) presenter.getView();
                if (view != null) {
                    Intrinsics.checkNotNullExpressionValue(error, "it");
                    view.showError(error);
                }
                return;
            }
            case 10: {
                LawnTopicFragment fragment = (LawnTopicFragment) target;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((LawnForumAdapter) fragment.adapterLazy.getValue()).setNewInstance(list);
                return;
            }
            case 11: {
                BaseFragment fragment = (LawnHotFragment) target;
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(error, "it");
                // The fragment shows the error itself, so unlike the presenter cases there is no
                // attached-view check.
                fragment.showError(error);
                return;
            }
            case 15: {
                BasePresenter presenter = (VisitorPresenter) target;
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                BaseView view = (VisitorView) presenter.getView();
                if (view != null) {
                    Intrinsics.checkNotNullExpressionValue(error, "it");
                    view.showError(error);
                }
                return;
            }
            case 16: {
                WatchedListActivity activity = (WatchedListActivity) target;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(list, "it");
                ((WatchListBinding) activity.getMBinding()).refreshLayout.finishRefresh();
                int page = activity.page;
                WatchAdapter adapter = activity.adapter;
                // the first page replaces the list, later pages append to it
                if (page == 0) {
                    adapter.setNewInstance(list);
                } else {
                    adapter.addData((Collection) list);
                }
                // A non-empty page completes the load-more step so another page can be requested,
                // and an empty page ends it. For example, an empty page 0 clears the list and then
                // ends loading.
                if (!((Collection) list).isEmpty()) {
                    adapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                }
                return;
            }
            // Reached by every kind not listed above, including 0 to 6 and 12 to 14, each of which
            // must carry a SearchPresenter as target.
            default: {
                BasePresenter presenter = (SearchPresenter) target;
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                BaseView view = (SearchView) presenter.getView();
                if (view != null) {
                    Intrinsics.checkNotNullExpressionValue(error, "it");
                    view.showError(error);
                }
                return;
            }
        }
    }

    @Override
    public final void invoke(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        // Kinds 1 and 2 notify a player listener, and every other kind treats obj as an
        // AnalyticsListener and ignores target.
        switch (kind) {
            case 1: {
                PlayerImpl player = (PlayerImpl) target;
                ((Player.Listener) obj).onCurrentStateChanged(player.currentState);
                return;
            }
            case 2: {
                VideoSize videoSize = (VideoSize) target;
                ((Player.Listener) obj).onVideoSizeChanged(videoSize);
                return;
            }
            default:
                ((AnalyticsListener) obj).onReleased();
                return;
        }
    }

    @Override
    public final void onStartCrop(Fragment fragment, Uri uri, Uri uri2, ArrayList arrayList, int requestCode) {
        Activity activity = (Activity) this.target;
        // target must be the Activity that launches the crop; a null target fails this Kotlin
        // check before UCrop is touched.
        Intrinsics.checkNotNullParameter(activity, "$this_openSingleAlbum");
        UCrop of = UCrop.of(uri, uri2, arrayList);
        // The app's Glide UCropImageEngine (z5_2 in the release build) is not in the sources, and
        // the uCrop stand-in draws no crop screen, so no image engine is set.
        of.setImageEngine(null);
        UCrop.Options options = new UCrop.Options();
        // The crop is forced square with a visible grid and a circular dimmed overlay, and the
        // result comes back to the given fragment under requestCode.
        options.setShowCropGrid(true);
        options.setCircleDimmedLayer(true);
        options.withAspectRatio(1.0f, 1.0f);
        of.withOptions(options);
        of.start(activity, fragment, requestCode);
    }

    public final Extractor[] createExtractors() {
        MediaFormat format = (MediaFormat) this.target;
        Extractor[] extractors = new Extractor[1];
        DecoderFactory decoderFactory = DecoderFactory.DEFAULT;
        // A format the default decoder factory supports gets a TextExtractor with a newly created
        // decoder; any other format gets MediaSourceFactory's placeholder extractor.
        extractors[0] = decoderFactory.supportsFormat(format) ? new TextExtractor(decoderFactory.createDecoder(format), format) : new MediaSourceFactory.PlaceholderExtractor(format);
        return extractors;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        // Cases 12 and 14 and the default advance their page counter and then reload. Case 13
        // instead clears loading flags and asks its presenter for more.
        switch (kind) {
            case 12: {
                FlopListActivity activity = (FlopListActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.page++;
                activity.loadFlopList();
                return;
            }
            case 13: {
                ConversationFragment fragment = (ConversationFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Both the fragment's flag and the presenter's are cleared, then the next page is
                // loaded and appended; the presenter may be null.
                fragment.loading = false;
                ConversationPresenter presenter = (ConversationPresenter) fragment.getPresenter();
                // With no presenter only fragment.loading is cleared, firstLoad keeps its value,
                // and no load is started.
                if (presenter != null) {
                    presenter.setLoading(false);
                    fragment.firstLoad = false;
                    presenter.loadConversations(false);
                }
                return;
            }
            case 14: {
                GiftListFragment fragment = (GiftListFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.page++;
                fragment.loadData();
                return;
            }
            default: {
                // Every kind other than 12 to 14 reaches this branch and must carry a
                // WinkListFragment.
                WinkListFragment fragment = (WinkListFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.page++;
                fragment.loadData();
                return;
            }
        }
    }

    @Override
    public final Extractor[] getExtractorsFor(Uri uri, Map map) {
        // Both arguments are ignored; each call builds a new extractor array for the stored
        // format.
        return createExtractors();
    }
}
