/*
 * Holds the drift sea screen's views under a ConstraintLayout root: thirteen ImageViews, five
 * TextViews, one plain View and a nested ConstraintLayout. It has no inflate or bind, so the
 * builder must find all twenty views itself and pass them in the constructor's fixed order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The drift sea (layout fragment_feature); DriftFragment looks the views up and builds it. */
public final class DriftBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final ImageView ivAdd;

    @NonNull public final ImageView ivBottle1;

    @NonNull public final ImageView ivBottle2;

    @NonNull public final ImageView ivBottle3;

    @NonNull public final ImageView ivBottle4;

    @NonNull public final ImageView ivBottle5;

    @NonNull public final ImageView ivDriftSkin;

    @NonNull public final ImageView ivForm;

    @NonNull public final ImageView ivNet;

    @NonNull public final ImageView ivRemind;

    @NonNull public final ImageView ivScreen;

    @NonNull public final ImageView ivSea;

    @NonNull public final ImageView ivSelf;

    /**
     * Kept as a plain View, so only View methods are available through it without a cast.
     */
    @NonNull public final View sexBottom;

    /**
     * A ConstraintLayout nested under the root. It is a different object from rootView.
     */
    @NonNull public final ConstraintLayout statusView;

    @NonNull public final TextView tvExtraDrift;

    @NonNull public final TextView tvHourDrift;

    @NonNull public final TextView tvRemind;

    @NonNull public final TextView tvScreen;

    @NonNull public final TextView tvTip;

    /**
     * After the root, the parameters follow the field names in alphabetical order, and many share
     * a type. Swapping two of the same type, such as ivRemind and ivScreen, still compiles but
     * wires each field to the wrong view. Builders must match this order exactly.
     */
    public DriftBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivAdd,
            @NonNull ImageView ivBottle1,
            @NonNull ImageView ivBottle2,
            @NonNull ImageView ivBottle3,
            @NonNull ImageView ivBottle4,
            @NonNull ImageView ivBottle5,
            @NonNull ImageView ivDriftSkin,
            @NonNull ImageView ivForm,
            @NonNull ImageView ivNet,
            @NonNull ImageView ivRemind,
            @NonNull ImageView ivScreen,
            @NonNull ImageView ivSea,
            @NonNull ImageView ivSelf,
            @NonNull View sexBottom,
            @NonNull ConstraintLayout statusView,
            @NonNull TextView tvExtraDrift,
            @NonNull TextView tvHourDrift,
            @NonNull TextView tvRemind,
            @NonNull TextView tvScreen,
            @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.ivAdd = ivAdd;
        this.ivBottle1 = ivBottle1;
        this.ivBottle2 = ivBottle2;
        this.ivBottle3 = ivBottle3;
        this.ivBottle4 = ivBottle4;
        this.ivBottle5 = ivBottle5;
        this.ivDriftSkin = ivDriftSkin;
        this.ivForm = ivForm;
        this.ivNet = ivNet;
        this.ivRemind = ivRemind;
        this.ivScreen = ivScreen;
        this.ivSea = ivSea;
        this.ivSelf = ivSelf;
        this.sexBottom = sexBottom;
        this.statusView = statusView;
        this.tvExtraDrift = tvExtraDrift;
        this.tvHourDrift = tvHourDrift;
        this.tvRemind = tvRemind;
        this.tvScreen = tvScreen;
        this.tvTip = tvTip;
    }

    /**
     * Returns the root as a plain View. Code that needs the ConstraintLayout type reads the
     * rootView field instead.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
