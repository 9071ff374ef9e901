/*
 * One final class serves six unrelated callback roles: listener actions, keyed listener actions,
 * result mapping, image clicks, pull-to-refresh and error consumption. Every method except invoke
 * casts the untyped target and argument to the types its own role expects. An instance is
 * therefore valid only for the role its creator built it for, and any other use fails with a
 * ClassCastException. Only invoke reads kind, and it ignores target and argument.
 */
package app.dispatch;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lanvetra.xin.custom.view.feed.NineGridView;
import com.lanvetra.xin.view.common.ImagePagerActivity;
import com.lanvetra.xin.view.home.dynamic.detail.FeedDetailActivity;
import com.ralvebex.base.view.dialog.LoadingDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.databinding.ConversationBinding;
import api.ApiClient;
import api.ApiException;
import app.common.ChatRequestExtKt;
import app.common.CommonExtKt;
import app.util.AppUtils;
import app.util2.Intrinsics;

import conversation.ConversationFragment;
import conversation.ConversationPresenter;
import conversation.PresenterCallback;

import player.ClickGuideHelper;

import events.IntKeys;
import events.ListenerRegistry;

import kotlin.jvm.functions.Function1;

import platform.VersionUtil;

import refresh.ResultHandler;

import rx.Consumer;

import tasks.Mapper;
import tasks.Result;

import java.lang.ref.Reference;
import java.util.List;

public final class CallbackAdapter implements ListenerRegistry.Action, ListenerRegistry.KeyedAction, Mapper, NineGridView.OnImageClickListener, ResultHandler, Consumer {
    /**
     * Read only by invoke: 0 calls onRepeat, and any other value, negative ones included, calls
     * onBufferingStarted.
     */
    public final int kind;
    /**
     * The meaning of target and argument depends entirely on which interface method is called on
     * this instance.
     */
    public final Object target;
    public final Object argument;

    public CallbackAdapter(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void invoke(Object obj){
        switch (kind) {

            case 0:
                ((PlayerEventListener) obj).onRepeat();
                return;
            default:
                ((PlayerEventListener) obj).onBufferingStarted();
                return;

        }
    }

    /**
     * For each key in selection, looks up the PositionInfo that the player keeps under that key
     * and collects the matches into a new SparseArray. It then tells the listener onLoadingRetry.
     * Here target must be a DispatchPlayer and obj a PlayerEventListener.
     */
    @Override
    public void handle(Object obj, IntKeys selection){
        DispatchPlayer player = (DispatchPlayer)target;
        PlayerEventListener listener = (PlayerEventListener)obj;

            SparseArray<PlayerEventListener.PositionInfo> flags = player.listeners;
            // The selection size is only the initial capacity, so the array stays correct for any
            // number of keys.
            SparseArray<PlayerEventListener.PositionInfo> matches = new SparseArray<>(selection.size());
            for (int j = 0; j < selection.size(); j++) {
                int index = selection.keyAt(j);
                PlayerEventListener.PositionInfo sampleFlags = flags.get(index);
                // getClass() throws a NullPointerException when the player has no entry for the
                // key, so a missing key aborts the loop and the listener is never notified.
                sampleFlags.getClass();
                matches.append(index, sampleFlags);
            }

        listener.onLoadingRetry();

    }

    /**
     * Here target must be the activity and argument the grid. The clicked index i goes to the
     * image pager together with the grid's shared views and URLs, so they must line up index by
     * index.
     */
    @Override
    public void onImageClick(int i) {
        FeedDetailActivity this$0 = (FeedDetailActivity) target;
        NineGridView this_apply = (NineGridView) argument;
        int defaultValue = FeedDetailActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        List<View> shareViews = this_apply.getShareViews();
        Intrinsics.checkNotNullExpressionValue(shareViews, "this.shareViews");
        List<String> urls = this_apply.getUrls();
        Intrinsics.checkNotNullExpressionValue(urls, "urls");
        ImagePagerActivity.ImageLauncher.INSTANCE.startWithViews(this$0, shareViews, urls, i);
    }

    /**
     * The result's value is cast to Integer, so a non-integer value throws a ClassCastException
     * and a null value throws a NullPointerException when it is unboxed. When
     * VersionUtil.isSupported() is true and the value equals 402, a new chained result built from
     * target as a Context and argument as an Intent is returned. In every other case, for example
     * a value of 200, the same result object comes back unchanged.
     */
    @Override
    public Object map(Result result) {
        Context context = (Context) target;
        Intent intent = (Intent) argument;
        Object obj = com.google.firebase.messaging.k_2.c;
        return VersionUtil.isSupported() && ((Integer) result.getValue()).intValue() == 402 ? com.google.firebase.messaging.k_2.a(context, intent).continueWith(new com.google.firebase.messaging.j_2(0), new ClickGuideHelper(9)) : result;
    }

    /**
     * Consumes a Throwable. Its stack trace is always printed, and then exactly one of two paths
     * runs. With no function1, an ApiException shows its own message as a toast, skipped when the
     * message is null, and any other throwable shows a fixed network-error text. When function1 is
     * set, it gets the throwable instead and no toast is shown.
     */
    @Override
    public void call(Object t) {
        Function1 function1 = (Function1) target;
        Object this_dataAnalysis = argument;
        Throwable throwable = (Throwable) t;
        Intrinsics.checkNotNullParameter(this_dataAnalysis, "$this_dataAnalysis");
        throwable.printStackTrace();
        if (function1 == null) {
            if (throwable instanceof ApiException) {
                String message = throwable.getMessage();
                if (message != null) {
                    CommonExtKt.showToast(this_dataAnalysis, message);
                }
            } else {
                CommonExtKt.showToast(this_dataAnalysis, "网络请求异常");
            }
        } else {
            function1.invoke(throwable);
        }
        // Runs after either branch, so the loading dialog is dismissed on every error. Both a null
        // reference and a cleared referent are tolerated.
        Reference reference = AppUtils.Companion.getLoadingDialogRef();
        if (reference != null) {
            BasePopupView basePopupView = (LoadingDialog) reference.get();
            if (basePopupView != null) {
                basePopupView.b();
            }
        }
    }

    /**
     * Here target must be the fragment and argument its binding, and both must be non-null.
     */
    @Override
    public void onRefresh(SmartRefreshLayout p0) {
        ConversationFragment this$0 = (ConversationFragment) this.target;
        ConversationBinding this_apply = (ConversationBinding) this.argument;
        int i = ConversationFragment.DEFAULT_TYPE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        Intrinsics.checkNotNullParameter(p0, "it");
        // firstLoad is set before loadConversations reads it, so a pull-to-refresh always loads as
        // if it were the first load.
        this$0.firstLoad = true;
        // 2000 is the delay argument passed to the refresh layout's finishRefresh.
        this_apply.refreshLayout.finishRefresh(2000);
        ConversationPresenter conversationPresenter = (ConversationPresenter) this$0.getPresenter();
        if (conversationPresenter != null) {
            conversationPresenter.loadConversations(this$0.firstLoad);
        }
        // getPresenter is read and null-checked a second time, so the extra request runs only
        // while a presenter is attached. Its result goes to the presenter through
        // PresenterCallback.
        ConversationPresenter conversationPresenter2 = (ConversationPresenter) this$0.getPresenter();
        if (conversationPresenter2 != null) {
            ChatRequestExtKt.subscribeWithCallback(ApiClient.INSTANCE.getInstance().getZenvaNoOne(), null, new PresenterCallback(conversationPresenter2));
        }
    }

}
