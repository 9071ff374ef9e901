// plain stand-in for TUIKit's MessageRecyclerView (the pop-menu action accessors its copied lambdas call; no menu)
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class MessageRecyclerView {
    public static void a(MessageRecyclerView view, TUIMessageBean message) {
    }

    public static void c(MessageRecyclerView view, TUIMessageBean message) {
    }

    public static void d(MessageRecyclerView view, TUIMessageBean message) {
    }

    public static void g(MessageRecyclerView view, TUIMessageBean message) {
    }
}
