// plain stand-in for TUIKit's MessageRecyclerView (the pop-menu action accessors a, c, d, g the app's copied lambdas call; the replacement ChatView shows no such menu, and which action each letter is could not be told)
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class MessageRecyclerView extends RecyclerView {
    public MessageRecyclerView(Context context) {
        super(context);
    }

    public static void a(MessageRecyclerView view, TUIMessageBean message) {
    }

    public static void c(MessageRecyclerView view, TUIMessageBean message) {
    }

    public static void d(MessageRecyclerView view, TUIMessageBean message) {
    }

    public static void g(MessageRecyclerView view, TUIMessageBean message) {
    }
}
