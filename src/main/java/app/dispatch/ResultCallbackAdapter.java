/*
 * One class without a kind field serves six roles: face-verification result, result mapping,
 * listener action, popup click, error consumer and pull-to-refresh. Each role's method casts the
 * shared target and argument to its own types, so an instance built for one role throws a
 * ClassCastException if it is used in another. invoke ignores both fields.
 */
package app.dispatch;

import android.widget.TextView;

import com.google.firebase.messaging.w_2;
import com.lanvetra.xin.view.home.mine.real.ValvoNorActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.component.popmenu.ChatPopMenu;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView;

import java.util.List;

import app.databinding.FriendsBinding;
import app.databinding.ActivityValvoNorBinding;

import app.common.CommonExtKt;
import app.util2.Intrinsics;
import app.base.BaseView;

import conversation.ConversationPresenter;
import conversation.ConversationView;

import events.ListenerRegistry;

import friends.FriendsFragment;
import friends.FriendsPresenter;

import refresh.ResultHandler;

import rx.Consumer;

import tasks.Mapper;
import tasks.Result;

public final class ResultCallbackAdapter implements ListenerRegistry.Action, Mapper, ResultHandler, Consumer, WbCloudFaceVerifyResultListener, ChatPopMenu.ChatPopMenuAction.OnClickListener {
    public final Object target;
    public final Object argument;

    public ResultCallbackAdapter(Object obj, Object obj2) {

        this.target = obj;
        this.argument = obj2;
    }

    /**
     * Here target must be the activity and argument the order number. The check text view is shown
     * before the result is examined.
     */
    @Override
    public void onFinish(WbFaceVerifyResult result) {
        ValvoNorActivity this$0 = (ValvoNorActivity) this.target;
        String orderNo = (String) this.argument;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(orderNo, "$orderNo");
        TextView textView = ((ActivityValvoNorBinding) this$0.requireBinding()).tvCheck;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvCheck");
        CommonExtKt.setHidden(textView, false);
        // verifyFace runs with the same order number on success and on failure. A failure also
        // logs its error details.
        if (result.isSuccess()) {
            this$0.verifyFace(orderNo);
            return;
        }
        this$0.verifyFace(orderNo);
        WbFaceError error = result.getError();
        Intrinsics.checkNotNullExpressionValue(error, "it.error");
        String domain = error.getDomain();
        String code = error.getCode();
        String desc = error.getDesc();
        String reason = error.getReason();
        CommonExtKt.logDebug(this$0, "dev_i", "刷脸失败！domain=" + domain + " ;code= " + code + " ;desc=" + desc + ";reason=" + reason);
        // The live rate and similarity are logged only when the failure domain equals this exact
        // string.
        if (Intrinsics.areEqual(error.getDomain(), "WBFaceErrorDomainCompareServer")) {
            CommonExtKt.logDebug(this$0, "dev_i", "对比失败，liveRate=" + result.getLiveRate() + "; similarity=" + result.getSimilarity());
        }
    }

    /**
     * Removes key str from target's field b while holding the lock on target, so the removal is
     * serialized with other code that locks that object. The input result is returned unchanged.
     */
    @Override
    public Object map(Result t) {
        w_2 this$0 = (w_2) this.target;
        String str = (String) this.argument;
        synchronized (this$0) {
            this$0.b.remove(str);
            return t;
        }
    }

    /**
     * Calls onRepeatModeChanged and then onLoadLegacy, in that order.
     */
    @Override
    public void invoke(Object obj){
        PlayerEventListener p0 = (PlayerEventListener)obj;

        p0.onRepeatModeChanged();
        p0.onLoadLegacy();



    }

    /**
     * Passes target as the recycler view and argument as the message bean to its static helper a.
     */
    @Override
    public void onClick() {
        MessageRecyclerView.a((MessageRecyclerView) target, (TUIMessageBean) argument);
    }

    /**
     * Consumes a Throwable. The error is shown only while a view is attached.
     */
    @Override
    public void call(Object t) {
        ConversationPresenter this$0 = (ConversationPresenter) this.target;
        List filterCons = (List) this.argument;
        Throwable throwable = (Throwable) t;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(filterCons, "$filterCons");
        BaseView conversationView = (ConversationView) this$0.getView();
        if (conversationView != null) {
            Intrinsics.checkNotNullExpressionValue(throwable, "it");
            conversationView.showError(throwable);
        }
        // Runs even when no view is attached, so the list is always rendered empty with the kept
        // filter after an error.
        this$0.renderConversations(kotlin.collections.CollectionsKt.emptyList(), filterCons, false);
    }

    /**
     * Here target must be the fragment and argument its binding.
     */
    @Override
    public void onRefresh(SmartRefreshLayout p0) {
        FriendsFragment this$0 = (FriendsFragment) this.target;
        FriendsBinding this_apply = (FriendsBinding) this.argument;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        Intrinsics.checkNotNullParameter(p0, "it");
        // page is reset before loading, and page 0 is requested explicitly. With no presenter the
        // load is skipped, but the refresh is still finished.
        this$0.page = 0;
        FriendsPresenter friendsPresenter = (FriendsPresenter) this$0.getPresenter();
        if (friendsPresenter != null) {
            friendsPresenter.loadData(0);
        }
        this_apply.refreshLayout.finishRefresh(2000);
    }

}
