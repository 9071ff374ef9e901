package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The dice view (layout view_random_dice): the image the dice faces and roll frames are drawn in. */
public final class DiceBinding implements ViewBinding {
    @NonNull public final FrameLayout rootView;

    @NonNull public final ImageView ivDice;

    public DiceBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDice) {
        this.rootView = rootView;
        this.ivDice = ivDice;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
