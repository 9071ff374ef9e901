/*
 * Gives typed access to the activity_edit_birth layout: a nested title bar and three TextViews
 * named for birth date, age and constellation, under a LinearLayout root. inflate creates the root
 * and calls bind. bind finds each view by id, throws a NullPointerException at the first missing
 * one, and then constructs the binding.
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

/** Binding for layout activity_edit_birth. */
public final class EditBirthBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final TitleBarBinding titleBar;
    @NonNull public final TextView tvBirth;
    @NonNull public final TextView tvAge;
    @NonNull public final TextView tvConstellation;

    public EditBirthBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding titleBar, @NonNull TextView tvBirth, @NonNull TextView tvAge, @NonNull TextView tvConstellation) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tvBirth = tvBirth;
        this.tvAge = tvAge;
        this.tvConstellation = tvConstellation;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditBirthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attach false. The parent only lends layout params, and the root is
     * added by addView when attachToParent is true, which then needs a non-null parent.
     */
    @NonNull
    public static EditBirthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_edit_birth, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static EditBirthBinding bind(@NonNull View rootView) {
        // The title bar is read from the ll_title id, not an id matching the field name titleBar.
        // Its null check runs before TitleBarBinding.bind is called.
        View titleBarView = ViewFinder.findView(R.id.ll_title, rootView);
        if (titleBarView == null) throw missing(rootView, R.id.ll_title);
        TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);
        TextView tvBirth = ViewFinder.findView(R.id.tv_birth, rootView);
        if (tvBirth == null) throw missing(rootView, R.id.tv_birth);
        TextView tvAge = ViewFinder.findView(R.id.tv_age, rootView);
        if (tvAge == null) throw missing(rootView, R.id.tv_age);
        TextView tvConstellation = ViewFinder.findView(R.id.tv_constellation, rootView);
        // tv_constellation is the last required view. The first of these four ids that is absent
        // is the one the exception reports.
        if (tvConstellation == null) throw missing(rootView, R.id.tv_constellation);
        // Casts the root to LinearLayout, which throws ClassCastException for any other root type.
        return new EditBirthBinding((LinearLayout) rootView, titleBar, tvBirth, tvAge, tvConstellation);
    }

    /**
     * Converts the numeric id into its resource name for the message. bind throws the result.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
