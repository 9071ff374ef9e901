/*
 * Holds an ImageView, a nested LinearLayout and a TextView under a LinearLayout root. There is no
 * inflate or bind, so callers find the views themselves and pass them to the constructor. The
 * fields are set once, and nothing here checks them for null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SexBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;

    @NonNull public final ImageView ivSex;

    @NonNull public final LinearLayout llContent;

    @NonNull public final TextView tvAge;

    public SexBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSex,
            @NonNull LinearLayout llContent, @NonNull TextView tvAge) {
        this.rootView = rootView;
        this.ivSex = ivSex;
        this.llContent = llContent;
        this.tvAge = tvAge;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
