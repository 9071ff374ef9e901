/*
 * Wraps an input connection so that content committed by an input method is offered to a callback
 * first. The wrapped connection receives the commit only when the callback returns false.
 */
package app.input;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.appcompat.widget.u_2;

public final class ContentCommitConnection extends InputConnectionWrapper {

    public final CommitCallback callback;

    public ContentCommitConnection(InputConnection ic, u_2 callback) {
        // Passing false makes the wrapped target fixed, so it cannot be swapped later.
        super(ic, false);
        this.callback = callback;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        ContentInfo info = null;
        // The platform info is only wrapped on API 25 and later. Below that level, or for a null
        // input, the callback receives null.
        if (inputContentInfo != null && Build.VERSION.SDK_INT >= 25) {
            info = new ContentInfo(new ContentInfo.PlatformSource(inputContentInfo));
        }

        // A true result marks the commit handled, and the wrapped connection never sees it.
        if (((u_2) callback).a(info, flags, opts)) {return true;}

        return super.commitContent(inputContentInfo, flags, opts);
    }

}
