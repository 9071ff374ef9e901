package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a root with one ImageView and one TextView under it. The root is typed only as View, so
 * any layout class can serve as the root. The constructor sets all three references once, and
 * getRoot returns the root unchanged.
 */
public final class ImageTextBinding implements ViewBinding {
    @NonNull public final View rootView;

    @NonNull public final ImageView imageView;

    @NonNull public final TextView textView;

    public ImageTextBinding(@NonNull View rootView, @NonNull ImageView imageView,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
