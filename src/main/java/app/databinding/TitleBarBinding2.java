/*
 * Wraps a title bar: a back ImageView, a right-side TextView and a title TextView under a root
 * that is either a ConstraintLayout or a FrameLayout. Each constructor records which root kind it
 * received in type, and getRoot casts the root back to that kind. bind looks up the three child
 * views by id under a given root and builds the FrameLayout variant, and it throws if any of the
 * three is absent.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvetra.xin.R;

import util.ViewFinder;

public final class TitleBarBinding2 implements ViewBinding {
    // 0 when the root is a ConstraintLayout, 1 when it is a FrameLayout.
    public final int type;
    @NonNull public final ViewGroup rootView;

    @NonNull
    public final TextView rightButton;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView titleText;

    /**
     * Builds the ConstraintLayout variant; arguments come as root, back, right, title.
     */
    public TitleBarBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
                             @NonNull TextView rightButton, @NonNull TextView titleText) {
        this.type = 0;
        this.rootView = rootView;
        this.backButton = backButton;
        this.rightButton = rightButton;
        this.titleText = titleText;
    }

    /**
     * Builds the FrameLayout variant; here the right button comes before the back button, unlike
     * the other constructor.
     */
    public TitleBarBinding2(@NonNull FrameLayout rootView, @NonNull TextView rightButton,
                            @NonNull ImageView backButton, @NonNull TextView titleText) {
        this.type = 1;
        this.rootView = rootView;
        this.rightButton = rightButton;
        this.backButton = backButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root is stored as ViewGroup, so each case casts it to the kind recorded in type; any
        // value other than 0 is treated as a FrameLayout.
        switch (type) {
            case 0:
                return (ConstraintLayout) this.rootView;
            case 1: default:
                return (FrameLayout) this.rootView;
        }
    }

    /**
     * Finds views in the order right button, back button, title, and the first one absent ends the
     * search. The root is cast to FrameLayout, so a root of another class throws
     * ClassCastException.
     */
    @NonNull
    public static TitleBarBinding2 bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so after a break it still holds the id that was not
        // found; for example, a missing back button leaves id as R.id.iv_back.
        missingId: {
            id = R.id.btn_right;
            TextView rightButton = (TextView) ViewFinder.findView(id, rootView);
            if (rightButton == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView backButton = (ImageView) ViewFinder.findView(id, rootView);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = (TextView) ViewFinder.findView(id, rootView);
            if (titleText == null) {
                break missingId;
            }

            return new TitleBarBinding2((FrameLayout) rootView, rightButton, backButton, titleText);
        }
        // Turns the id left by the break into its resource name so the exception names the absent
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
