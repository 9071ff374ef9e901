package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * A LinearLayout root with a nested TitleBarBinding header and one text view. b() returns the
 * root, not the header.
 */
public final class TextLinearBinding implements m1.a_2 {
    @NonNull public final LinearLayout rootView;

    @NonNull public final TitleBarBinding header;

    @NonNull public final TextView textView;

    @NonNull public final TextView openYoung;

    public TextLinearBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding header,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.header = header;
        this.textView = textView;
        this.openYoung = textView;
    }

    @Override
    @NonNull
    public View b() {
        return rootView;
    }
}
