/*
 * Holds a notice view: a ConstraintLayout root with an inner ConstraintLayout, a CircleImageView
 * and three TextViews. There is no inflate or bind, so the caller looks up all six views and
 * passes them to the constructor in order. Nothing here checks them for null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewImTipBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final ConstraintLayout clContent;

    @NonNull public final CircleImageView ivAvatar;

    @NonNull public final TextView tvClose;

    @NonNull public final TextView tvContent;

    @NonNull public final TextView tvNick;

    /**
     * rootView and clContent share a type, as do the three TextViews. Passing them in swapped
     * order therefore compiles but binds the wrong views.
     */
    public ViewImTipBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContent,
                            @NonNull CircleImageView ivAvatar, @NonNull TextView tvClose,
                            @NonNull TextView tvContent, @NonNull TextView tvNick) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.ivAvatar = ivAvatar;
        this.tvClose = tvClose;
        this.tvContent = tvContent;
        this.tvNick = tvNick;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
