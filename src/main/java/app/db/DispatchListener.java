/*
 * Routes callbacks from many unrelated sources through one class: the constructor stores an owner
 * object and an integer kind, and each callback casts target to the type it expects. onLoadMore,
 * call and invoke branch on kind, and each has a default branch that catches every value not
 * listed. apply, onIterationFinished, onImageClick and updateRefreshInterval ignore kind. A kind
 * that does not match the target's runtime type fails with a ClassCastException at the first cast,
 * so each instance must be built with a matching pair.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import listadapter.BaseListAdapter;

import home.person.PersonAlbumPresenter;
import home.person.PersonAlbumView;

import app.dispatch.PlayerEventListener;

import app.base.BasePresenter;
import app.base.BaseView;

import com.amap.api.mapcore.util.e5_2;
import com.amap.api.services.poisearch.PoiSearch;
import com.lxj.xpopup.core.BasePopupView;
import com.lanvetra.xin.custom.dialog.vip.VipDialog;
import com.lanvetra.xin.custom.view.feed.NineGridView;
import com.lanvetra.xin.view.common.ImagePagerActivity;
import com.lanvetra.xin.view.entry.flash.FlashActivity;
import com.lanvetra.xin.view.entry.guide.GuideActivity;
import com.lanvetra.xin.view.home.dynamic.map.FeedMapActivity;
import com.lanvetra.xin.view.home.message.conversation.MoreSelectConversationActivity;
import com.lanvetra.xin.view.home.mine.look.ZenvaNoActivity;
import com.lanvetra.xin.view.home.mine.real.ValvoNorActivity;
import com.ralvebex.base.view.dialog.LoadingDialog;

import app.lawn.comment.CommentPresenter;
import app.lawn.comment.CommentView;

import app.common.CommonExtKt;

import app.databinding.ZenvaNoBinding;
import app.databinding.ActivityValvoNorBinding;

import app.util.AppUtils;

import app.fans.FansListFragment;


import java.lang.ref.Reference;
import java.util.Collection;
import java.util.List;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import loadmore.LoadMoreUtils;

import app.zenvano.ZenvaNoAdapter;

import app.model.CreditInfo;

import player.MediaPlayback;

import playerutil.EventFlags;
import playerutil.ListenerRegistry;

import app.prefs.UserCache;

import app.feed.publish.FeedPublishView;
import app.feed.publish.FeedPublishViewModel;

import reactive.Action;

import kotlin.Pair;

import video.VideoFrameReleaseHelper;

import app.feed.FeedListFragment;
import app.feed.FeedLoader;

public final class DispatchListener<T> implements EventStore.Transaction, ListenerRegistry.IterationCallback, ListenerRegistry.Event, VideoFrameReleaseHelper.DisplayHelper.Listener, Action<T>, NineGridView.OnImageClickListener, OnLoadMoreListener {
    /**
     * Selects the branch in onLoadMore, call and invoke; any value without its own case falls to
     * that method's default branch.
     */
    public final int kind;
    /**
     * Owner object that every callback casts to its own expected type; for kind 2 in invoke it is
     * the list handed to the listener.
     */
    public final Object target;

    public DispatchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onIterationFinished(Object object, EventFlags flags) {
        // The iterated object must be a MediaPlayback.Listener; the raw flags are wrapped in a new
        // Events instance for each listener.
        MediaPlayback.Listener listener = (MediaPlayback.Listener) object;
        listener.onEvents(new MediaPlayback.Events(flags));
    }

    @Override
    public final Object apply(Object object) {
        // The argument is the open database, and the clock is read from the EventStore held in
        // target.
        EventStore store = (EventStore) this.target;
        SQLiteDatabase database = (SQLiteDatabase) object;
        // Dropped events are deleted before the upload time is stamped, and the time is
        // concatenated into the SQL as a number; null is returned because the statements produce
        // no result.
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()).execute();
        return null;
    }

    @Override
    public final void onLoadMore() {
        switch (this.kind) {
            case 8: {
                FeedMapActivity activity = (FeedMapActivity) this.target;
                // The page number is advanced on the activity first and then copied into the
                // lazily held query, so the asynchronous search asks for the new page; e.g. page 0
                // becomes 1 and the query is set to 1.
                activity.setPageNum(activity.getPageNum() + 1);
                ((PoiSearch.Query) activity.getQueryLazy().getValue()).setPageNum(activity.getPageNum());
                activity.getPoiSearch().searchPOIAsyn();
                return;
            }
            case 9: {
                feed.FeedListFragment fragment = (feed.FeedListFragment) this.target;
                // The page counter is advanced before loadData, which is expected to read it.
                fragment.page++;
                fragment.loadData();
                return;
            }
            case 12: {
                FeedListFragment fragment = (FeedListFragment) this.target;
                boolean vip = UserCache.INSTANCE.isVip();
                BaseListAdapter adapter = fragment.getAdapter();
                if (vip) {
                    // VIP users get at most one extra page: at index 0 the index becomes 1 and
                    // loadFeed is asked for page 1, while any later call sees a non-zero index and
                    // ends load-more. If the presenter is null, the index still advances but
                    // nothing is loaded.
                    int page = fragment.getPageIndex();
                    if (page == 0) {
                        int next = page + 1;
                        fragment.setPageIndex(next);
                        FeedLoader presenter = (FeedLoader) fragment.getPresenter();
                        if (presenter != null) {
                            presenter.loadFeed(fragment.getFeedType(), fragment.getFeedId(), next);
                        }
                    } else {
                        LoadMoreUtils.loadMoreEnd(adapter.getLoadMoreModule());
                    }
                } else {
                    // Non-VIP users are offered the VIP dialog instead of more pages
                    Context context = fragment.getContext();
                    if (context != null) {
                        AppUtils.Companion.showCenterPopup(context, new VipDialog(context, 2, null), true);
                    }
                    // Load-more is ended whether or not a context was available for the dialog, so
                    // the list stops requesting pages.
                    LoadMoreUtils.loadMoreEnd(adapter.getLoadMoreModule());
                }
                return;
            }
            case 14: {
                MoreSelectConversationActivity activity = (MoreSelectConversationActivity) this.target;
                // The flag is cleared before loadConversations(false) runs, so the load sees the
                // new value.
                activity.replaceList = false;
                activity.loadConversations(false);
                return;
            }
            default: {
                FansListFragment fragment = (FansListFragment) this.target;
                fragment.page++;
                fragment.loadData();
                return;
            }
        }
    }

    @Override
    public final void onImageClick(int position) {
        // The share views and URLs come from the same grid, so position indexes both lists.
        NineGridView view = (NineGridView) this.target;
        Context context = view.getContext();
        List<View> shareViews = view.getShareViews();
        List<String> urls = view.getUrls();
        ImagePagerActivity.ImageLauncher.INSTANCE.startWithViews(context, shareViews, urls, position);
    }

    @Override
    public final void call(Object object) {
        switch (this.kind) {
            case 5: {
                FlashActivity activity = (FlashActivity) this.target;
                Throwable error = (Throwable) object;
                // The error is shown first, then e5_2.d is called with GuideActivity and an empty
                // Pair array, and finish runs last.
                activity.showError(error);
                e5_2.d(activity, GuideActivity.class, new Pair[0]);
                activity.finish();
                return;
            }
            case 6: {
                BasePresenter presenter = (BasePresenter) this.target;
                Throwable error = (Throwable) object;
                BaseView view = (BaseView) presenter.getView();
                // The view can be null; in that case the error is silently dropped. Cases 11 and
                // 13 follow the same pattern with their own presenter types.
                if (view != null) {
                    view.showError(error);
                }
                return;
            }
            case 10: {
                BasePresenter presenter = (FeedPublishViewModel) this.target;
                // The result object is ignored; only the view's completion hook is called, if a
                // view is attached.
                FeedPublishView view = (FeedPublishView) presenter.getView();
                if (view != null) {
                    view.onPublishFinished();
                }
                return;
            }
            case 11: {
                BasePresenter presenter = (CommentPresenter) this.target;
                Throwable error = (Throwable) object;
                BaseView view = (CommentView) presenter.getView();
                if (view != null) {
                    view.showError(error);
                }
                return;
            }
            case 13: {
                BasePresenter presenter = (PersonAlbumPresenter) this.target;
                Throwable error = (Throwable) object;
                BaseView view = (PersonAlbumView) presenter.getView();
                if (view != null) {
                    view.showError(error);
                }
                return;
            }
            case 16: {
                ZenvaNoActivity activity = (ZenvaNoActivity) this.target;
                List list = (List) object;
                ((ZenvaNoBinding) activity.getMBinding()).refreshLayout.finishRefresh();
                int page = activity.getPage();
                ZenvaNoAdapter adapter = activity.getAdapter();
                // First page replaces the data, later pages append
                if (page == 0) {
                    adapter.setList(list);
                } else {
                    adapter.addData((Collection) list);
                }
                // The load-more state depends only on the size of the new batch; e.g. page 2
                // returning 0 items appends nothing and ends load-more.
                if (!((Collection) list).isEmpty()) {
                    adapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    LoadMoreUtils.loadMoreEnd(adapter.getLoadMoreModule());
                }
                return;
            }
            default: {
                ValvoNorActivity activity = (ValvoNorActivity) this.target;
                CreditInfo profile = (CreditInfo) object;
                Reference loadingRef = AppUtils.Companion.getLoadingDialogRef();
                // The loading dialog is reached through a reference, and both the reference and
                // its referent may be absent, so each is checked before dismissing.
                if (loadingRef != null) {
                    BasePopupView dialog = (LoadingDialog) loadingRef.get();
                    if (dialog != null) {
                        dialog.b();
                    }
                }
                TextView tvCheck = ((ActivityValvoNorBinding) activity.getMBinding()).tvCheck;
                CommonExtKt.setHidden(tvCheck, false);
                UserCache userCache = UserCache.INSTANCE;
                // The received CreditInfo replaces the cached user data before the toast is shown
                // and the activity finishes.
                userCache.update(profile);
                CommonExtKt.showToast(activity, "\u8ba4\u8bc1\u6210\u529f");
                activity.finish();
                return;
            }
        }
    }

    public final void updateRefreshInterval(Display display) {
        VideoFrameReleaseHelper helper = (VideoFrameReleaseHelper) this.target;
        if (display != null) {
            // Offset is 80% of the frame duration
            helper.vsyncOffsetNs = (helper.vsyncDurationNs = (long) (1E09 / display.getRefreshRate())) * 80L / 100L;
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // Without a display, both fields are set to the same large negative constant.
            helper.vsyncDurationNs = -9223372036854775807L;
            helper.vsyncOffsetNs = -9223372036854775807L;
        }
    }

    @Override
    public final void invoke(Object object) {
        switch (this.kind) {
            case 2: {
                // For kind 2, target holds the list passed to each listener; every other kind only
                // triggers handleEvent.
                List list = (List) this.target;
                ((MediaPlayback.Listener) object).onListChanged(list);
                return;
            }
            default:
                ((PlayerEventListener) object).handleEvent();
                return;
        }
    }
}
