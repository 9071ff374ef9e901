/*
 * One class serves three roles: a listener action chosen by kind, a popup-menu click, and a
 * handler for a service result. The last two pass target and argument on to static helpers of
 * their own types. An instance built for one role throws a ClassCastException if it is used in
 * another.
 */
package app.dispatch;

import android.content.Intent;

import com.google.firebase.messaging.EnhancedIntentService;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.component.popmenu.ChatPopMenu;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView;

import events.ListenerRegistry;

import tasks.Handler;
import tasks.Result;

public final class ServiceActionHandler implements ListenerRegistry.Action, Handler, ChatPopMenu.ChatPopMenuAction.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ServiceActionHandler(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void invoke(Object obj){
        // kind 0 calls onPlayerError, and any other value calls onTimelineChanged.
        switch (kind) {


            case 0:
                ((PlayerEventListener) obj).onPlayerError();
                return;
            default:
                ((PlayerEventListener) obj).onTimelineChanged();
                return;


        }
    }

    /**
     * Passes target as the recycler view and argument as the message bean to its static helper d.
     */
    @Override
    public void onClick() {
        MessageRecyclerView.d((MessageRecyclerView) target, (TUIMessageBean) argument);
    }

    /**
     * Forwards target as the service, argument as the intent, and the finished result to the
     * service's static helper a.
     */
    @Override
    public void onServiceResult(Result task) {
        EnhancedIntentService.a((EnhancedIntentService) target, (Intent) argument, task);
    }
}
