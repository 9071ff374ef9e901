/*
 * Holds typed references to the views of a card-stack screen: the stack view, four
 * ConstraintLayout panels, image, Lottie animation, text and layout views. It has no inflate or
 * bind method. Whoever constructs it must look up every view and pass it in; the constructor only
 * stores the references it receives, and getRoot returns the root it was given.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.lanvetra.xin.custom.view.swipeCard.CardStackView;

/** Binding for layout fragment_card (built by SwipeCardFragment.createBinding). */
public final class FragmentCardBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final CardStackView cardView;
    @NonNull public final ConstraintLayout clEmpty;
    @NonNull public final ConstraintLayout clLook;
    @NonNull public final ConstraintLayout clMatch;
    @NonNull public final ConstraintLayout clPlay;
    @NonNull public final ImageView ivNoWink;
    @NonNull public final FrameLayout llOut;
    @NonNull public final LinearLayout llProfile;
    @NonNull public final LinearLayout llReal;
    @NonNull public final LinearLayout llTask;
    @NonNull public final LottieAnimationView lvWink;
    @NonNull public final TextView tvReal;
    @NonNull public final TextView tvVip;

    public FragmentCardBinding(@NonNull ConstraintLayout rootView, @NonNull CardStackView cardView,
            @NonNull ConstraintLayout clEmpty, @NonNull ConstraintLayout clLook,
            @NonNull ConstraintLayout clMatch, @NonNull ConstraintLayout clPlay,
            @NonNull ImageView ivNoWink, @NonNull FrameLayout llOut, @NonNull LinearLayout llProfile,
            @NonNull LinearLayout llReal, @NonNull LinearLayout llTask,
            @NonNull LottieAnimationView lvWink, @NonNull TextView tvReal, @NonNull TextView tvVip) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.clEmpty = clEmpty;
        this.clLook = clLook;
        this.clMatch = clMatch;
        this.clPlay = clPlay;
        this.ivNoWink = ivNoWink;
        this.llOut = llOut;
        this.llProfile = llProfile;
        this.llReal = llReal;
        this.llTask = llTask;
        this.lvWink = lvWink;
        this.tvReal = tvReal;
        this.tvVip = tvVip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete
        // root type without a cast.
        return rootView;
    }
}
