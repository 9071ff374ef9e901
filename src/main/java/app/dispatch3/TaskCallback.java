/*
 * A generic callback holder whose kind code and single untyped target let one class serve many
 * interfaces. These cover scoring codecs, forwarding session errors, paging lists, delivering
 * loaded values or errors to views and screens, running storage jobs inside a guard, parsing a
 * messaging registration reply, and notifying player listeners. Each interface method casts target
 * to the type its case expects, so callers must pair kind and target correctly. Methods with a
 * switch pick their case by kind and send unmatched kinds to the default branch; the other methods
 * ignore kind.
 */
package app.dispatch3;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.lanvetra.xin.view.entry.flash.FlashActivity;
import com.lanvetra.xin.view.home.feature.bottle.DriftRemindActivity;
import com.lanvetra.xin.view.home.mine.look.ZenvaNoActivity;
import com.lanvetra.xin.view.report.feed.ReportFeedActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import action.ValueAction;

import adapter.LoadMoreListener;

import app.register.RegisterTwoPresenter;
import app.register.RegisterTwoView;
import app.base.BaseActivity;
import app.base.BasePresenter;
import app.base.BaseView;
import app.databinding.FragmentFansListBinding;
import app.db.EventRepository;
import app.db.MetricsStore;
import app.dispatch.PlayerEventListener;
import app.drift2.DriftRemindAdapter;
import app.fans.FansListFragment;
import app.feed.comment.CommentPresenter;
import app.feed.comment.CommentView;
import app.feed.publish.FeedPublishView;
import app.feed.publish.FeedPublishViewModel;
import app.im.login.ImLoginPresenter;
import app.im.login.ImLoginView;
import app.model.FeedComment;
import app.model.CreditInfo;
import app.model.UserSession;
import app.profile.ProfilePresenter;
import app.profile.ProfileView;
import app.remind.ThumbListView;
import app.remind.ThumbPresenter;

import codec.CodecInfo;
import codec.CodecUtil;

import watchlist.WatchAdapter;
import follow.MyFollowFragment;

import home.person.PersonAlbumPresenter;
import home.person.PersonAlbumView;

import java.io.IOException;
import java.util.Collection;
import java.util.List;

import listener.ListenerGroup;
import listener.ValueConsumer;

import loadmore.LoadMoreUtils;

import app.media.MediaFormat;
import player.MediaPlayerCore;
import player.PlaybackInfo;

import refresh.RefreshListener;

import app.chat.action.AccountStatusNavigator;

import session.SessionEventListener;

import sync.CriticalGuard;

import task.PendingTask;
import task.TaskContinuation;

import text.TextGroup;

public final class TaskCallback<T> implements CriticalGuard.Section, ListenerGroup.Event, ValueConsumer, CodecUtil.Scorer,
        TaskContinuation, ValueAction<T>, RefreshListener, LoadMoreListener {

    // Selects which of the merged callbacks runs.
    public final int kind;
    /**
     * The object each callback acts on; its type follows from kind and from which interface method
     * is invoked, for example an EventRepository for execute() with kind 0.
     */
    public final Object target;

    public TaskCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Scores a codec for the stored format: 1 if it is supported, 0 if it is not, and -1 if the
     * support query throws QueryException.
     */
    @Override
    public final int evaluate(Object n) {
        MediaFormat format = (MediaFormat) this.target;
        CodecInfo info = (CodecInfo) n;
        int i = -1;
        try {
            i = info.supports(format) ? 1 : 0;
        } catch (CodecUtil.QueryException e) {
            // An unsupported query scores -1.
        }
        return i;
    }

    /**
     * Reports the exception held in target to each dispatcher passed in.
     */
    @Override
    public final void accept(Object obj) {
        ((SessionEventListener.Dispatcher) obj).dispatchError((Exception) this.target);
    }

    @Override
    public final void refresh() {
        ZenvaNoActivity activity = (ZenvaNoActivity) this.target;
        // Moves to the next page before loading, so loadUsers() fetches the page after the one
        // last shown.
        activity.setPage(activity.getPage() + 1);
        activity.loadUsers();
    }

    @Override
    public final void call(Object value) {
        int kind = this.kind;
        Object target = this.target;
        // Kinds not listed here, including any unrecognised code, reach the default branch, which
        // treats target as a ReportFeedActivity.
        switch (kind) {
            case 9:
                {
                    Activity activity = (FlashActivity) target;
                    UserSession session = (UserSession) value;
                    // The activity is finished after navigation is handled, whatever the session
                    // holds.
                    AccountStatusNavigator.INSTANCE.handleAccountDetail(session, activity);
                    activity.finish();
                    return;
                }
            case 10:
                {
                    BasePresenter presenter = (RegisterTwoPresenter) target;
                    UserSession session = (UserSession) value;
                    // When the presenter has no view attached (getView() returns null), the result
                    // is dropped silently; cases 11 to 17 apply the same check.
                    RegisterTwoView view = (RegisterTwoView) presenter.getView();
                    if (view != null) {
                        view.onRegisterSuccess(session);
                    }
                    return;
                }
            case 11:
                {
                    BasePresenter presenter = (ImLoginPresenter) target;
                    Throwable e = (Throwable) value;
                    BaseView view = (ImLoginView) presenter.getView();
                    if (view != null) {
                        view.showError(e);
                    }
                    return;
                }
            case 12:
                {
                    BasePresenter presenter = (FeedPublishViewModel) target;
                    Throwable e = (Throwable) value;
                    BaseView view = (FeedPublishView) presenter.getView();
                    if (view != null) {
                        view.showError(e);
                    }
                    return;
                }
            case 13:
                {
                    BasePresenter presenter = (ThumbPresenter) target;
                    Throwable e = (Throwable) value;
                    BaseView view = (ThumbListView) presenter.getView();
                    if (view != null) {
                        view.showError(e);
                    }
                    return;
                }
            case 14:
                {
                    BasePresenter presenter = (PersonAlbumPresenter) target;
                    Throwable e = (Throwable) value;
                    BaseView view = (PersonAlbumView) presenter.getView();
                    if (view != null) {
                        view.showError(e);
                    }
                    return;
                }
            case 15:
                {
                    DriftRemindActivity activity = (DriftRemindActivity) target;
                    List list = (List) value;
                    int page = activity.page;
                    DriftRemindAdapter adapter = activity.adapter;
                    // Page 0 replaces the adapter's list and later pages append to it. A non-empty
                    // list marks the current load complete, while an empty one ends load-more, so
                    // paging stops at the first empty page.
                    if (page == 0) {
                        adapter.setList(list);
                    } else {
                        adapter.addData((Collection) list);
                    }
                    if (!((Collection) list).isEmpty()) {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        LoadMoreUtils.loadMoreEnd(adapter.getLoadMoreModule());
                    }
                    return;
                }
            case 16:
                {
                    BasePresenter presenter = (ProfilePresenter) target;
                    CreditInfo profile = (CreditInfo) value;
                    ProfileView view = (ProfileView) presenter.getView();
                    if (view != null) {
                        view.showProfile(profile);
                    }
                    return;
                }
            case 17:
                {
                    BasePresenter presenter = (CommentPresenter) target;
                    FeedComment comment = (FeedComment) value;
                    CommentView view = (CommentView) presenter.getView();
                    if (view != null) {
                        view.showComment(comment);
                    }
                    return;
                }
            case 20:
                {
                    MyFollowFragment fragment = (MyFollowFragment) target;
                    List list = (List) value;
                    ((FragmentFansListBinding) fragment.getBinding()).rlRefresh.finishRefresh();
                    int page = fragment.page;
                    WatchAdapter adapter = fragment.adapter;
                    // Same paging rule as case 15, except that setNewInstance replaces the list on
                    // page 0.
                    if (page == 0) {
                        adapter.setNewInstance(list);
                    } else {
                        adapter.addData((Collection) list);
                    }
                    if (!((Collection) list).isEmpty()) {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        LoadMoreUtils.loadMoreEnd(adapter.getLoadMoreModule());
                    }
                    return;
                }
            default:
                {
                    BaseActivity activity = (ReportFeedActivity) target;
                    Throwable e = (Throwable) value;
                    activity.showError(e);
                    return;
                }
        }
    }

    @Override
    public final void onRefresh(SmartRefreshLayout smartRefreshLayout) {
        FansListFragment fragment = (FansListFragment) this.target;
        // Resets paging to the first page so loadData() reloads from the start.
        fragment.page = FansListFragment.FIRST_PAGE;
        fragment.loadData();
    }

    @Override
    public final Object execute() {
        int i = this.kind;
        Object target = this.target;
        // Kind 0 runs the repository cleanup and any other kind loads metrics; the result becomes
        // the return value of execute().
        switch (i) {
            case 0:
                return ((EventRepository) target).cleanUp();
            default:
                return ((MetricsStore) target).loadMetrics();
        }
    }

    @Override
    public final Object parseRegistrationId(PendingTask task) throws IOException {
        // A null result bundle means no reply arrived, which is reported as SERVICE_NOT_AVAILABLE.
        Bundle bundle = (Bundle) task.getResult();
        if (bundle == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        // Keys are checked in order: a registration_id is returned first, then an unregistered
        // value, and only after both are absent is error examined.
        String string2 = bundle.getString("registration_id");
        if (string2 != null) {
            return string2;
        }
        String string3 = bundle.getString("unregistered");
        if (string3 != null) {
            return string3;
        }
        String string4 = bundle.getString("error");
        // The RST error code maps to INSTANCE_ID_RESET; any other error string becomes the
        // exception message.
        if ("RST".equals(string4)) {
            throw new IOException("INSTANCE_ID_RESET");
        }
        if (string4 != null) {
            throw new IOException(string4);
        }
        // A bundle with none of the three keys is logged with a stack trace and treated as service
        // unavailable.
        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }

    @Override
    public final void invoke(Object p1) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Kind 2 reports the playback status and active flag, kind 3 passes a text group, and
            // every other kind reports a release to a PlayerEventListener.
            case 2:
                {
                    PlaybackInfo info = (PlaybackInfo) target;
                    MediaPlayerCore.Listener listener = (MediaPlayerCore.Listener) p1;
                    boolean active = info.active;
                    listener.onStatusChanged(info.status, active);
                    return;
                }
            case 3:
                {
                    TextGroup group = (TextGroup) target;
                    ((MediaPlayerCore.Listener) p1).onTextOutput(group);
                    return;
                }
            default:
                ((PlayerEventListener) p1).onPlayerReleased();
                return;
        }
    }
}
