/*
 * Holds a ConstraintLayout root with an AvatarView, an ImageView and a TextView. It has no inflate
 * or bind, so whoever creates it must look up and pass every view itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvetra.xin.custom.view.AvatarView;

public final class MatchFloatBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final AvatarView avAvatar;

    @NonNull public final ImageView ivBack;

    @NonNull public final TextView tvSuccess;

    public MatchFloatBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avAvatar,
                             @NonNull ImageView ivBack, @NonNull TextView tvSuccess) {
        this.rootView = rootView;
        this.avAvatar = avAvatar;
        this.ivBack = ivBack;
        this.tvSuccess = tvSuccess;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
