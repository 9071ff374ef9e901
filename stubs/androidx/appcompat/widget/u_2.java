// wrapper handing on to androidx.core InputConnectionCompat.OnCommitContentListener
package androidx.appcompat.widget;

import android.os.Bundle;

import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import app.input.CommitCallback;
import app.input.ContentInfo;

public interface u_2 extends CommitCallback, InputConnectionCompat.OnCommitContentListener {
    default boolean a(ContentInfo info, int flags, Bundle opts) {
        return onCommitContent(info == null ? null : InputContentInfoCompat.wrap(info.unwrap()), flags, opts);
    }
}
