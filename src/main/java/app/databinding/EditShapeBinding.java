/*
 * Wraps the activity_edit_shape layout as typed view references. The inflate overloads build the
 * view tree and hand its root to bind. bind looks up each required child by ID and stops at the
 * first absent one with a NullPointerException that names it. The view found under ll_title is
 * wrapped in a nested TitleBarBinding, so the title bar's children are reached through that
 * object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lanvetra.xin.R;
import util.ViewFinder;

/** Binding for layout activity_edit_shape. */
public final class EditShapeBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final TitleBarBinding titleBar;
    @NonNull public final LinearLayout llHeight;
    @NonNull public final TextView tvHeight;
    @NonNull public final LinearLayout llWeight;
    @NonNull public final TextView tvWeight;

    public EditShapeBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding titleBar, @NonNull LinearLayout llHeight, @NonNull TextView tvHeight, @NonNull LinearLayout llWeight, @NonNull TextView tvWeight) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.llHeight = llHeight;
        this.tvHeight = tvHeight;
        this.llWeight = llWeight;
        this.tvWeight = tvWeight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditShapeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditShapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // which is what bind needs. A parent given here still supplies layout params.
        // attachToParent true needs a non-null parent, because addView is then called on it.
        View root = inflater.inflate(R.layout.activity_edit_shape, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static EditShapeBinding bind(@NonNull View rootView) {
        // Lookups run in field order and the first null result ends binding, so one call reports
        // only one missing ID.
        View titleBarView = ViewFinder.findView(R.id.ll_title, rootView);
        if (titleBarView == null) throw missing(rootView, R.id.ll_title);
        TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);
        LinearLayout llHeight = ViewFinder.findView(R.id.ll_height, rootView);
        if (llHeight == null) throw missing(rootView, R.id.ll_height);
        TextView tvHeight = ViewFinder.findView(R.id.tv_height, rootView);
        if (tvHeight == null) throw missing(rootView, R.id.tv_height);
        LinearLayout llWeight = ViewFinder.findView(R.id.ll_weight, rootView);
        if (llWeight == null) throw missing(rootView, R.id.ll_weight);
        TextView tvWeight = ViewFinder.findView(R.id.tv_weight, rootView);
        if (tvWeight == null) throw missing(rootView, R.id.tv_weight);
        // The cast requires the layout root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        return new EditShapeBinding((LinearLayout) rootView, titleBar, llHeight, tvHeight, llWeight, tvWeight);
    }

    /**
     * Returns the exception instead of throwing it, so each call site reads throw missing(...).
     * getResourceName turns the numeric ID into a readable package:type/entry string for the
     * message.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
