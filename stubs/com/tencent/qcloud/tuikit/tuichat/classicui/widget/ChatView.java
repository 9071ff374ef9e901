// working replacement for TUIKit
package com.tencent.qcloud.tuikit.tuichat.classicui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.ClassicUIService;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The chat's message list (from the IM store, live) above the input bar. */
public class ChatView extends LinearLayout {
    private final String chatId;
    private final RecyclerView messageList;
    private final InputView inputLayout;
    private final List<V2TIMMessage> messages = new ArrayList<>();
    private final List<TUIMessageBean> beans = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();
    private final V2TIMAdvancedMsgListener listener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (chatId.equals(msg.getUserID())) {
                post(() -> {
                    onMessageAdded(msg);
                    V2TIMManager.getMessageManager().markC2CMessageAsRead(chatId, null);
                });
            }
        }
    };

    public ChatView(Context context, String chatId) {
        super(context);
        this.chatId = chatId;
        setOrientation(VERTICAL);
        messageList = new RecyclerView(context);
        messageList.setLayoutManager(new LinearLayoutManager(context));
        messageList.setAdapter(adapter);
        addView(messageList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        inputLayout = new InputView(context, this);
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public String getChatId() { return chatId; }

    public InputView getInputLayout() { return inputLayout; }

    public RecyclerView getMessageRecyclerView() { return messageList; }

    public List<V2TIMMessage> getMessages() { return Collections.unmodifiableList(messages); }

    public TUIMessageBean getMessageBean(int position) { return beans.get(position); }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        V2TIMManager.getMessageManager().addAdvancedMsgListener(listener);
    }

    @Override
    protected void onDetachedFromWindow() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(listener);
        super.onDetachedFromWindow();
    }

    public void loadMessages() {
        // Loads the latest 100 messages once with no paging, whereas TUIKit's ChatView fetches
        // older history as the list is scrolled up.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatId, 100, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> list) {
                messages.clear();
                beans.clear();
                for (int i = list.size() - 1; i >= 0; i--) add(list.get(i));
                adapter.notifyDataSetChanged();
                V2TIMManager.getMessageManager().markC2CMessageAsRead(chatId, null);
            }

            @Override
            public void onError(int code, String desc) {
                TUIChatLog.e("ChatView", "history: " + code + " " + desc);
            }
        });
    }

    void onMessageAdded(V2TIMMessage message) {
        if (messages.contains(message)) return;
        add(message);
        adapter.notifyItemInserted(messages.size() - 1);
        messageList.scrollToPosition(messages.size() - 1);
    }

    private void add(V2TIMMessage message) {
        messages.add(message);
        beans.add(ChatMessageParser.parseMessage(message));
    }

    private class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<Class<? extends MessageBaseHolder>> holderTypes = new ArrayList<>();

        @Override
        public int getItemViewType(int position) {
            TUIMessageBean bean = beans.get(position);
            Class<? extends MessageBaseHolder> holder = bean == null ? null
                    : ClassicUIService.getInstance().getMessageViewHolderClass(bean.getClass());
            if (holder == null) return 0;
            int index = holderTypes.indexOf(holder);
            if (index < 0) {
                holderTypes.add(holder);
                index = holderTypes.size() - 1;
            }
            return index + 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType > 0) {
                FrameLayout frame = new FrameLayout(parent.getContext());
                frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                try {
                    return holderTypes.get(viewType - 1).getConstructor(View.class).newInstance(frame);
                } catch (ReflectiveOperationException e) {
                    TUIChatLog.e("ChatView", "holder: " + e);
                }
            }
            TextView text = new TextView(parent.getContext());
            text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(text) {
            };
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof MessageBaseHolder) {
                ((MessageBaseHolder<TUIMessageBean>) holder).layoutViews(beans.get(position), position);
                return;
            }
            V2TIMMessage m = messages.get(position);
            TextView text = (TextView) holder.itemView;
            text.setGravity(m.isSelf() ? Gravity.END : Gravity.START);
            text.setText(displayText(m, beans.get(position)));
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }

    public static String displayText(V2TIMMessage m, TUIMessageBean bean) {
        switch (m.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                return m.getTextElem().getText();
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                return "[图片]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                return "[视频]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                return "[语音]";
            default:
                return bean == null ? "[自定义消息]" : bean.onGetDisplayString();
        }
    }
}
