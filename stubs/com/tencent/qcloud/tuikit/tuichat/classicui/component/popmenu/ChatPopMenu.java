// plain stand-in for TUIKit's ChatPopMenu (the action click listener type)
package com.tencent.qcloud.tuikit.tuichat.classicui.component.popmenu;

public class ChatPopMenu {
    public static class ChatPopMenuAction {
        public interface OnClickListener {
            void onClick();
        }
    }
}
