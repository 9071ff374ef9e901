// working replacement for TUIKit
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.InputView;

import java.util.Collections;

/** The C2C chat page: a ChatView for the chat id in the arguments. */
public class TUIC2CChatFragment extends Fragment {
    public static final String CHAT_ID = "chatId";
    private ChatView chatView;

    public static TUIC2CChatFragment newInstance(String chatId) {
        TUIC2CChatFragment f = new TUIC2CChatFragment();
        Bundle args = new Bundle();
        args.putString(CHAT_ID, chatId);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ChatView view = getChatView();
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        return view;
    }

    /** The page's chat view, made once the fragment is attached. */
    public ChatView getChatView() {
        if (chatView == null && getContext() != null) {
            chatView = new ChatView(requireContext(), requireArguments().getString(CHAT_ID));
            chatView.getInputLayout().setFragment(this);
            chatView.loadMessages();
        }
        return chatView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (chatView == null || data == null || data.getData() == null) return;
        if (requestCode == InputView.REQUEST_PHOTO || requestCode == InputView.REQUEST_CAPTURE || requestCode == InputView.REQUEST_VIDEO) {
            Uri uri = data.getData();
            chatView.getInputLayout().sendPhotoVideoMessage(Collections.singletonList(uri));
        }
    }
}
