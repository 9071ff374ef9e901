// working replacement for TUIKit
package com.tencent.qcloud.tuikit.tuichat.classicui.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.InputMoreActionUnit;

import java.util.ArrayList;
import java.util.List;

/** The input bar: a text field, a send button, and a 'more' panel of action units. */
public class InputView extends LinearLayout {
    public static final int REQUEST_PHOTO = 1001;
    public static final int REQUEST_CAPTURE = 1002;
    public static final int REQUEST_VIDEO = 1003;

    private final ChatView chatView;
    private final EditText inputText;
    private final Button sendButton;
    private final Button moreButton;
    private final LinearLayout morePanel;
    private final List<InputMoreActionUnit> moreActions = new ArrayList<>();
    private Fragment fragment;
    private String lastStartedAction;

    public InputView(Context context, ChatView chatView) {
        super(context);
        this.chatView = chatView;
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        inputText = new EditText(context);
        sendButton = new Button(context);
        sendButton.setText("发送");
        moreButton = new Button(context);
        moreButton.setText("+");
        bar.addView(inputText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(moreButton);
        bar.addView(sendButton);
        addView(bar);
        morePanel = new LinearLayout(context);
        morePanel.setOrientation(HORIZONTAL);
        morePanel.setVisibility(GONE);
        addView(morePanel);
        sendButton.setOnClickListener(v -> {
            String text = inputText.getText().toString();
            if (text.trim().isEmpty()) return;
            if (banWordListener != null && banWordListener.isBanWord(text)) return;
            if (sendMessage(V2TIMManager.getMessageManager().createTextMessage(text))) inputText.setText("");
        });
        moreButton.setOnClickListener(v -> morePanel.setVisibility(morePanel.getVisibility() == VISIBLE ? GONE : VISIBLE));
    }

    public interface BanWordListener {
        boolean isBanWord(String text);
    }

    private BanWordListener banWordListener;

    public void setBanWordListener(BanWordListener listener) {
        this.banWordListener = listener;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public EditText getInputText() { return inputText; }

    public Button getSendButton() { return sendButton; }

    public Button getMoreButton() { return moreButton; }

    public LinearLayout getMorePanel() { return morePanel; }

    public String getLastStartedAction() { return lastStartedAction; }

    public List<InputMoreActionUnit> getInputMoreActionList() { return moreActions; }

    public void addInputMoreAction(InputMoreActionUnit unit) {
        moreActions.add(unit);
        Button b = new Button(getContext());
        b.setText(unit.getName());
        b.setOnClickListener(v -> {
            morePanel.setVisibility(GONE);
            if (unit.getOnClickListener() != null) unit.getOnClickListener().onClick();
        });
        morePanel.addView(b);
    }

    public void startSendPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        start(intent, REQUEST_PHOTO, "photo");
    }

    /**
     * Starts the capture intent without any permission check, unlike TUIKit, which asks for the
     * camera permission first.
     */
    public void startCaptureCheckPermission() {
        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE, "capture");
    }

    public void startVideoRecordCheckPermission() {
        start(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), REQUEST_VIDEO, "video");
    }

    private void start(Intent intent, int requestCode, String action) {
        lastStartedAction = action;
        if (fragment != null && fragment.isAdded()) fragment.startActivityForResult(intent, requestCode);
    }

    public void sendPhotoVideoMessage(List<Uri> uris) {
        if (uris == null) return;
        for (Uri uri : uris) {
            if (uri != null) sendMessage(V2TIMManager.getMessageManager().createImageMessage(uri.toString()));
        }
    }

    boolean sendMessage(V2TIMMessage message) {
        final boolean[] ok = {false};
        V2TIMManager.getMessageManager().sendMessage(message, chatView.getChatId(), null, 0, false, null,
                new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage m) {
                        ok[0] = true;
                        chatView.onMessageAdded(m);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        android.widget.Toast.makeText(getContext(), desc, android.widget.Toast.LENGTH_SHORT).show();
                    }
                });
        return ok[0];
    }
}
