/*
 * One class serves four callback roles: a listener action, a track-selection factory, a list
 * consumer and a popup-menu click. invoke reads only kind. The other methods cast target and
 * argument to their own expected types, so an instance built for one role throws a
 * ClassCastException if it is used in another.
 */
package app.dispatch;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.component.popmenu.ChatPopMenu;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import com.google.common.collect.ImmutableList;

import conversation.ConversationPresenter;

import events.ListenerRegistry;

import rx.Consumer;

import selection.TrackPicker;

import java.util.List;

import app.util2.Intrinsics;

public final class PlayerListCommand implements ListenerRegistry.Action, TrackPicker.SelectionFactory.Action, Consumer, ChatPopMenu.ChatPopMenuAction.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public PlayerListCommand(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void invoke(Object obj){
        // kind 0 calls onWrappedSeek and 1 calls onPlaybackBuffer. Every other value, negative
        // ones included, calls onQueue.
        switch (this.kind) {

            case 0:
                ((PlayerEventListener) obj).onWrappedSeek();
                return;


            case 1:
                ((PlayerEventListener) obj).onPlaybackBuffer();
                return;

            default:
                ((PlayerEventListener) obj).onQueue();
                return;


        }
    }

    /**
     * Passes target as the recycler view and argument as the message bean to its static helper g.
     */
    @Override
    public void onClick() {
        MessageRecyclerView.g((MessageRecyclerView) this.target, (TUIMessageBean) this.argument);
    }

    /**
     * Here target must be the presenter and argument the filter list. The emitted list is rendered
     * with that filter and a false flag.
     */
    @Override
    public void call(Object t) {
        ConversationPresenter this$0 = (ConversationPresenter) this.target;
        List filterCons = (List) this.argument;
        List list = (List) t;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(filterCons, "$filterCons");
        Intrinsics.checkNotNullExpressionValue(list, "it");
        this$0.renderConversations(list, filterCons, false);
    }


    /**
     * Builds one SelectionItem for each group index j from 0 to length minus 1, all sharing i, the
     * parameters in target and the label in argument. For example, a length of 3 gives items for j
     * values 0, 1 and 2, with supports[0] through supports[2]. supports needs at least length
     * entries or an ArrayIndexOutOfBoundsException is thrown. An empty group array gives an empty
     * list.
     */
    @Override
    public ImmutableList create(int i, TrackGroupArray trackGroupArray, int[] supports) {
        DefaultTrackSelector.Parameters parameters = (DefaultTrackSelector.Parameters) this.target;
        String label = (String) this.argument;
        ImmutableList.Builder builder = new ImmutableList.Builder<>();
        for (int j = 0; j < trackGroupArray.length; j++) {
            builder.add(new TrackPicker.SelectionItem(i, trackGroupArray, j, parameters, supports[j], label));
        }
        return builder.build();
    }
}
