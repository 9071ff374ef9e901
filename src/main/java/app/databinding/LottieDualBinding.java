/*
 * Keeps a ConstraintLayout root together with two Lottie animation views, so callers can drive
 * both animations through fields. The constructor stores the three views once, and getRoot hands
 * back the root for attaching.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieDualBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;

    /**
     * The fields are final and public, so neither animation view can be replaced after
     * construction; callers play or configure each one directly.
     */
    @NonNull public final LottieAnimationView firstAnimation;

    @NonNull public final LottieAnimationView secondAnimation;

    public LottieDualBinding(@NonNull ConstraintLayout rootView,
                              @NonNull LottieAnimationView firstAnimation,
                              @NonNull LottieAnimationView secondAnimation) {
        this.rootView = rootView;
        this.firstAnimation = firstAnimation;
        this.secondAnimation = secondAnimation;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
