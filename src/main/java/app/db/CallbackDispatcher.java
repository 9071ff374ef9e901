/*
 * Routes callbacks from many unrelated sources through one class: list paging, pull-to-refresh,
 * image grid taps, Rx actions, player listener events, a chat ban-word hook, a Firebase success
 * listener and a database transaction section. Each instance is built with a target object and an
 * int selector, and the interface method that gets called decides how target is cast and used.
 * Only onLoadMore and call consult selector to pick which screen or presenter the target is, and
 * any selector they do not list falls to their default branch. The other methods ignore selector
 * and assume one fixed target type, so a mismatched target fails with a ClassCastException.
 */
package app.db;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.lxj.xpopup.core.BasePopupView;
import android.widget.ImageView;
import com.lanvetra.xin.R;
import com.lanvetra.xin.custom.view.feed.NineGridView;
import com.lanvetra.xin.view.common.ImagePagerActivity;
import com.lanvetra.xin.view.home.feature.kite.add.KitePushActivity;
import com.lanvetra.xin.view.home.message.chat.ChatActivity;
import com.lanvetra.xin.view.home.message.conversation.SelectConversationActivity;
import com.lanvetra.xin.view.home.mine.profile.ProfileActivity;
import com.lanvetra.xin.view.home.mine.real.ValvoNorActivity;
import com.lanvetra.xin.view.report.kite.ReportKiteActivity;
import com.ralvebex.base.model.RemindInfo;
import com.ralvebex.base.view.dialog.LoadingDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.InputView;

import exoplayer.Player;
import exoplayer.PlayerInternal;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.databinding.ActivityValvoNorBinding;
import app.databinding.FragmentFansListBinding;

public final class CallbackDispatcher<T> implements PlayerInternal.Callback, playerutil.ListenerSet.Event, sync.SyncGuard.Section, tasks.OnSuccessListener,
        com.chad.library.adapter.base.listener.OnLoadMoreListener, refresh.OnRefreshListener,
        NineGridView.OnItemClickListener,
        rx.Action1<T>,
        InputView.BanWordListener {

    /**
     * Chooses the branch in onLoadMore and call; it must match the real type of target, or the
     * cast in that branch throws.
     */
    public final int selector;

    /**
     * Receiver of every callback; it is held as Object and cast in each method, so one field
     * serves all the implemented interfaces.
     */
    public final Object target;

    public CallbackDispatcher(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

        /**
         * Opens a transaction on the target database and yields null; setTransactionSuccessful and
         * endTransaction are not called here, so the caller must issue them on the same thread.
         */
        @Override
        public final Object beginTransaction2() {
            ((SQLiteDatabase) this.target).beginTransaction();
            return null;
        }
    /**
     * Pages forward for one of three lists; each branch advances its own paging state first and
     * then requests data, so the request targets the next page.
     */
    @Override
    public final void onLoadMore() {
        switch (this.selector) {
    case 5:
    {
                gift.GiftListFragment this$0 = (gift.GiftListFragment) this.target;
                lang.Checks.checkParameter(this$0, "this$0");
                // Incremented before the request, so with giftStatus 1 the call asks
                // getGiftByTypes(type, 2); the response goes to a GiftListObserver bound to the
                // same fragment.
                this$0.giftStatus++;
                app.common.ChatRequestExtKt.subscribe(
                        api.ApiClient.INSTANCE.getInstance().getGiftByTypes(this$0.type, this$0.giftStatus),
                        null,
                        new gift.GiftListObserver(this$0), null);
                break;
            }
    case 13:
    {
                SelectConversationActivity this$0 = (SelectConversationActivity) this.target;
                lang.Checks.checkParameter(this$0, "this$0");
                // The flag is cleared before loadConversations(false) runs, so that load sees it
                // unset.
                this$0.replaceOnLoad = false;
                this$0.loadConversations(false);
                break;
            }
    default:
    {
                // Any selector other than 5 or 13 lands here and assumes a MyFollowFragment
                // target; page is bumped before loadData reads it.
                follow.MyFollowFragment this$0 = (follow.MyFollowFragment) this.target;
                lang.Checks.checkParameter(this$0, "this$0");
                this$0.page++;
                this$0.loadData();
                return;
            }
}
    }
    /**
     * Opens the image pager for the tapped grid cell: the grid's share views and URL list are
     * passed whole, and i, the tapped index, is the starting position.
     */
    @Override
    public final void onItemClick(int i) {
        NineGridView $this$apply = (NineGridView) this.target;
        lang.Checks.checkParameter($this$apply, "$this_apply");
        Context context = $this$apply.getContext();
        List<View> shareViews = $this$apply.getShareViews();
        lang.Checks.checkExpression(shareViews, "this.shareViews");
        List<String> e = $this$apply.getUrls();
        lang.Checks.checkExpression(e, "urls");
        ImagePagerActivity.ImageLauncher.INSTANCE.startWithViews(context, shareViews, e, i);
    }
    /**
     * The argument's type depends on selector: a Throwable for 8, 15 and 16, a List for 10, 11 and
     * 14, and ignored for 9 and the default branch, which treat any call as success.
     */
    @Override
    public final void call(Object o) {
        switch (this.selector) {
    case 8:
        {
            app.base.BasePresenter this$0 = (app.base.BasePresenter) this.target;
            Throwable e = (Throwable) o;
            lang.Checks.checkParameter(this$0, "this$0");
            app.base.BaseView errorView = (app.base.BaseView) this$0.getView();
            // The presenter may have no attached view; the error is then dropped rather than
            // shown.
            if (errorView != null) {
                lang.Checks.checkExpression(e, "it");
                errorView.showError(e);
            }
            break;
        }
    case 9:
        {
            // Ignores the emitted value; any call shows the fixed toast and closes the push
            // screen.
            Activity this$0 = (KitePushActivity) this.target;
            lang.Checks.checkParameter(this$0, "this$0");
            app.common.CommonExtKt.showToast(this$0, "放飞成功");
            this$0.finish();
            break;
        }
    case 10:
        {
            app.lawn.comment.CommentPresenter this$0 = (app.lawn.comment.CommentPresenter) this.target;
            List e = (List) o;
            lang.Checks.checkParameter(this$0, "this$0");
            app.lawn.comment.CommentView view = (app.lawn.comment.CommentView) this$0.getView();
            // Comments reach the view only while one is attached; otherwise the list is discarded.
            if (view != null) {
                lang.Checks.checkExpression(e, "it");
                view.setComments(e);
                break;
            }
            break;
        }
    case 11:
        {
            app.feed.FeedLoader this$0 = (app.feed.FeedLoader) this.target;
            List e = (List) o;
            lang.Checks.checkParameter(this$0, "this$0");
            app.feed.FeedListView view = (app.feed.FeedListView) this$0.getView();
            // As with comments, loaded feeds are delivered only when the loader still has a view.
            if (view != null) {
                lang.Checks.checkExpression(e, "it");
                view.onFeedsLoaded(e);
                break;
            }
            break;
        }
    case 14:
        {
            app.fans.FansListFragment this$0 = (app.fans.FansListFragment) this.target;
            List e = (List) o;
            lang.Checks.checkParameter(this$0, "this$0");
            lang.Checks.checkExpression(e, "it");
            ((FragmentFansListBinding) this$0.getBinding()).refreshLayout.finishRefresh();
            // The refresh spinner is stopped before the list changes. The first page replaces the
            // adapter contents and later pages append; for example, on FIRST_PAGE with 20 items
            // the list becomes exactly those 20.
            int page = this$0.page;
            app.fans.FansAdapter j = this$0.getFansAdapter();
            if (page == app.fans.FansListFragment.FIRST_PAGE) {
                j.setList(e);
            } else {
                j.addData((Collection) e);
            }
            // An empty page ends load-more so the footer stops asking for more; any non-empty
            // page, even a short one, only completes the current load. On the first page an empty
            // result therefore clears the list and ends paging.
            if (!((Collection) e).isEmpty()) {
                j.getLoadMoreModule().loadMoreComplete();
            } else {
                loadmore.LoadMoreUtils.loadMoreEnd(j.getLoadMoreModule());
            }
            break;
        }
    case 15:
        {
            // Profile failures are handed to the activity's own showError.
            app.base.BaseActivity this$0 = (ProfileActivity) this.target;
            Throwable e = (Throwable) o;
            lang.Checks.checkParameter(this$0, "this$0");
            lang.Checks.checkExpression(e, "it");
            this$0.showError(e);
            break;
        }
    case 16:
    {
                // Failure handler for ValvoNorActivity: it undoes the busy state so the user can
                // try again, then reports API errors.
                ValvoNorActivity this$0 = (ValvoNorActivity) this.target;
                Throwable e = (Throwable) o;
                lang.Checks.checkParameter(this$0, "this$0");

                // Dismiss loading dialog if exists
                Reference dialogRef = app.util.AppUtils.Companion.getLoadingDialogRef();
                if (dialogRef != null) {
                  // The dialog is held through a Reference and may already be cleared; b() is
                  // called only when both the reference and its referent exist.
                  BasePopupView view = (LoadingDialog) dialogRef.get();
                  if (view != null) {
                    view.b();
                  }
                }

                // Restore UI
                TextView tv_check = ((ActivityValvoNorBinding) this$0.getMBinding()).tvCheck;
                lang.Checks.checkExpression(tv_check, "binding.tvCheck");
                // Re-enabling tvCheck lets the user trigger the action again after the failure.
                tv_check.setEnabled(true);

                // Handle common error toast
                if (e instanceof api.ApiException) {
                  // Only ApiException messages are shown; other throwables produce no toast, and a
                  // null message skips both toasts.
                  String msg = e.getMessage();
                  if (msg != null) {
                    app.common.CommonExtKt.showToast(this$0, msg);

                    // For one specific upload-failure message, a second toast follows and the
                    // chosen image is cleared: imagePath becomes null and ivImage shows the
                    // add-photo drawable, so a new photo has to be picked.
                    if (lang.Checks.areEqual(msg, "上传真人相册失败")) {
                      app.common.CommonExtKt.showToast(this$0, "请更换照片重试");
                      this$0.setImagePath(null);
                      ImageView ivImage = ((ActivityValvoNorBinding) this$0.getMBinding()).ivImage;
                      lang.Checks.checkExpression(ivImage, "binding.ivImage");
                      ivImage.setImageResource(R.drawable.ic_photo_add);
                    }
                  }
                }
                break;
            }
    default:
        {
            // Any selector not handled above lands here and expects a ReportKiteActivity; like
            // case 9, it ignores the value, shows a fixed toast and finishes.
            Activity this$0 = (ReportKiteActivity) this.target;
            lang.Checks.checkParameter(this$0, "this$0");
            app.common.CommonExtKt.showToast(this$0, "举报成功");
            this$0.finish();
            break;
        }
}
    }
    @Override
    public final void onRefresh(SmartRefreshLayout smartRefreshLayout) {
        app.remind.comment.RemindCommentFragment fragment = (app.remind.comment.RemindCommentFragment) this.target;
        lang.Checks.checkParameter(fragment, "this$0");
        lang.Checks.checkParameter(smartRefreshLayout, "it");
        fragment.page = 0;
        app.remind.comment.RemindCommentPresenter presenter = (app.remind.comment.RemindCommentPresenter) fragment.getPresenter();
        if (presenter != null) {
            presenter.loadComments(0);
        }
    }
    @Override
    public final void invoke(Object o) {
        // Player listener event: forwards the DeviceInfo stored as target to each listener it is
        // invoked with.
        exoplayer.DeviceInfo deviceInfo = (exoplayer.DeviceInfo) this.target;
        ((Player.Listener) o).onDeviceInfoChanged(deviceInfo);
    }
    @Override
    public final boolean isBanWord(String str) {
        ChatActivity this$0 = (ChatActivity) this.target;
        lang.Checks.checkParameter(this$0, "this$0");
        ArrayList records = app.chat.action.PushStatistics.typeThreeRecords;
        app.model.CreditInfo user = this$0.user;
        // user must be initialized before chat input is checked; otherwise throwUninitialized is
        // called and throw null ends the method with an exception.
        if (user == null) {
            lang.Checks.throwUninitialized("user");
            throw null;
        }
        long userId = user.getId();
        lang.Checks.checkExpression(str, "it");
        app.chat.action.PushStatistics.recordTypeThree(userId, str);
        // All spaces are removed before matching, so a b c is checked as abc.
        String vFilteredContent = str.replace(" ", "");
        app.prefs.BanWordFilter wordFilter = app.prefs.BanWordFilter.INSTANCE;
        int typeChat = wordFilter.getTYPE_CHAT();
        app.model.CreditInfo user2 = this$0.user;
        if (user2 == null) {
            lang.Checks.throwUninitialized("user");
            throw null;
        }
        // checkWord returns true for acceptable text, hence the negation; the check is scoped to
        // the chat type and the IM form of the user's id.
        boolean banned = !wordFilter.checkWord(vFilteredContent, typeChat, app.util.AppUtils.toImUserId(user2.getId()));
        // A blocked message gets a remind dialog with one confirm button and an empty action; the
        // caller decides what to do with the true result.
        if (banned) {
            app.common.CommonExtKt.showRemindDialog(
                    this$0,
                    new RemindInfo("请文明言论\n内容可能包含一些敏感词", null, "确定", ""),
                    null,
                    app.chat.action.UserActionHelper.EmptyAction.INSTANCE);
        }
        return banned;
    }
    @Override
    public final void onSuccess(Object o) {
        FirebaseMessaging messaging = (FirebaseMessaging) this.target;
        com.google.firebase.messaging.f0_2 subscriber = (com.google.firebase.messaging.f0_2) o;
        com.google.firebase.messaging.a0_2 store = FirebaseMessaging.m;
        if (messaging.e() && subscriber.h.a() != null) {
            boolean scheduled;
            // g is read under the subscriber's own monitor, so the value seen is consistent with
            // writers that lock the same object.
            synchronized (subscriber) {
                scheduled = subscriber.g;
            }
            if (!scheduled) {
                subscriber.h(0L);
            }
        }
    }
}
