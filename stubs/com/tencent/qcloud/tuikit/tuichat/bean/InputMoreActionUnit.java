// working replacement for TUIKit
package com.tencent.qcloud.tuikit.tuichat.bean;

public class InputMoreActionUnit {
    private String name;
    private int iconResId;
    private int actionId;
    private OnActionClickListener onClickListener;

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public int getIconResId() { return iconResId; }

    public void setIconResId(int iconResId) { this.iconResId = iconResId; }

    public int getActionId() { return actionId; }

    public void setActionId(int actionId) { this.actionId = actionId; }

    public OnActionClickListener getOnClickListener() { return onClickListener; }

    public void setOnClickListener(OnActionClickListener onClickListener) { this.onClickListener = onClickListener; }

    public class OnActionClickListener {
        public void onClick() {
        }
    }
}
