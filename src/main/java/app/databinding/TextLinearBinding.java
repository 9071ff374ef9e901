/*
 * Holds a LinearLayout root, a nested TitleBarBinding header and a TextView. Two fields refer to
 * that one TextView, so a change made through either is seen through the other.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextLinearBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;

    @NonNull public final TitleBarBinding header;

    @NonNull public final TextView textView;

    @NonNull public final TextView openYoung;

    public TextLinearBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding header,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.header = header;
        this.textView = textView;
        // openYoung is given the same TextView as textView.
        this.openYoung = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
