// working replacement for TUIKit
package com.tencent.qcloud.tuikit.timcommon.classicui.widget.message;

import android.view.View;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public abstract class MessageContentHolder<T extends TUIMessageBean> extends MessageBaseHolder<T> {
    public MessageContentHolder(View itemView) {
        super(itemView);
    }

    public abstract void layoutVariableViews(T msg, int position);

    @Override
    public void layoutViews(T msg, int position) {
        // Just forwards; TUIKit also lays out avatar, nickname and status.
        layoutVariableViews(msg, position);
    }

    public void setMessageBubbleBackground(int resID) {
        itemView.setBackgroundResource(resID);
    }
}
