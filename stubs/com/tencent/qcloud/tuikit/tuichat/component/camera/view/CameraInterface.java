// plain stand-in for TUIKit's CameraInterface (the stop-record accessor its copied lambda calls; no camera)
package com.tencent.qcloud.tuikit.tuichat.component.camera.view;

public class CameraInterface {
    public interface StopRecordCallback {
    }

    public static void a(CameraInterface cameraInterface, StopRecordCallback callback) {
    }
}
