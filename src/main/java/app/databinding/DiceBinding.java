package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

/** The dice view (layout view_random_dice): the image the dice faces and roll frames are drawn in. */
public final class DiceBinding implements m1.a_2 {
    @NonNull public final FrameLayout rootView;

    @NonNull public final ImageView ivDice;

    public DiceBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDice) {
        this.rootView = rootView;
        this.ivDice = ivDice;
    }

    @Override
    @NonNull
    public View b() {
        return rootView;
    }
}
