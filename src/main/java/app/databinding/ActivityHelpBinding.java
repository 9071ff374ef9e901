/*
 * Binds the activity_help layout: a ConstraintLayout with an add-image button, an image list, a
 * reason input, a confirm text, a kefu text and a title bar. inflate hands the root to bind, which
 * checks the six children in order and throws via missing on the first absent one. bind wraps the
 * title bar in a nested binding as soon as it is found, then builds the object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.lanvetra.xin.R;
import util.ViewFinder;

/** Binding for layout activity_help. */
public final class ActivityHelpBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ImageView ivImageAdd;
    /**
     * Nested binding for the title bar found under R.id.mTitleLayout; the field name differs from
     * the id.
     */
    @NonNull public final TitleBarBinding titleBar;
    @NonNull public final RecyclerView rvImage;
    @NonNull public final TextView tvConfirm;
    @NonNull public final TextView tvKefu;
    @NonNull public final EditText tvReason;

    public ActivityHelpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImageAdd, @NonNull TitleBarBinding titleBar, @NonNull RecyclerView rvImage, @NonNull TextView tvConfirm, @NonNull TextView tvKefu, @NonNull EditText tvReason) {
        this.rootView = rootView;
        this.ivImageAdd = ivImageAdd;
        this.titleBar = titleBar;
        this.rvImage = rvImage;
        this.tvConfirm = tvConfirm;
        this.tvKefu = tvKefu;
        this.tvReason = tvReason;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root comes back unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching happens on the next line when
        // requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_help, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityHelpBinding bind(@NonNull View rootView) {
        // The order of checks decides the reported id: if both iv_image_add and rv_image are gone,
        // the message names iv_image_add.
        ImageView ivImageAdd = ViewFinder.findView(R.id.iv_image_add, rootView);
        if (ivImageAdd == null) throw missing(rootView, R.id.iv_image_add);
        View titleBarView = ViewFinder.findView(R.id.mTitleLayout, rootView);
        if (titleBarView == null) throw missing(rootView, R.id.mTitleLayout);
        TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);
        RecyclerView rvImage = ViewFinder.findView(R.id.rv_image, rootView);
        if (rvImage == null) throw missing(rootView, R.id.rv_image);
        TextView tvConfirm = ViewFinder.findView(R.id.tv_confirm, rootView);
        if (tvConfirm == null) throw missing(rootView, R.id.tv_confirm);
        TextView tvKefu = ViewFinder.findView(R.id.tv_kefu, rootView);
        if (tvKefu == null) throw missing(rootView, R.id.tv_kefu);
        EditText tvReason = ViewFinder.findView(R.id.tv_reason, rootView);
        if (tvReason == null) throw missing(rootView, R.id.tv_reason);
        // Needs a ConstraintLayout root; any other root type fails with ClassCastException after
        // all six lookups succeed.
        return new ActivityHelpBinding((ConstraintLayout) rootView, ivImageAdd, titleBar, rvImage, tvConfirm, tvKefu, tvReason);
    }

    /**
     * Returns the exception so each check reads as a single throw; the message uses the full
     * resource name of the id.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
