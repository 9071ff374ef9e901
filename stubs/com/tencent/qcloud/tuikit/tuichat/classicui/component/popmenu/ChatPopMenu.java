// plain stand-in for TUIKit's ChatPopMenu (only the action click listener the app's copied pop-menu lambdas implement)
package com.tencent.qcloud.tuikit.tuichat.classicui.component.popmenu;

public class ChatPopMenu {
    public static class ChatPopMenuAction {
        public interface OnClickListener {
            void onClick();
        }
    }
}
