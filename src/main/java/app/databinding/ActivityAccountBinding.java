/*
 * Gives typed access to the views of activity_account: a change-phone row, a logout TextView, a
 * phone TextView and an included title bar under a LinearLayout root. inflate builds the tree and
 * passes it to bind. bind checks each ID in turn, throws on the first absent one, binds the title
 * bar from its view, and then constructs the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lanvetra.xin.R;
import util.ViewFinder;

/** Binding for layout activity_account. */
public final class ActivityAccountBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final FrameLayout flChangePhone;
    @NonNull public final TextView flLogout;
    /**
     * Binding of the included layout found at ID ll_title, not at an ID named after this field.
     */
    @NonNull public final TitleBarBinding titleBar;
    @NonNull public final TextView tvPhone;

    public ActivityAccountBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flChangePhone, @NonNull TextView flLogout, @NonNull TitleBarBinding titleBar, @NonNull TextView tvPhone) {
        this.rootView = rootView;
        this.flChangePhone = flChangePhone;
        this.flLogout = flLogout;
        this.titleBar = titleBar;
        this.tvPhone = tvPhone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's layout_ attributes are not turned into layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeps attachToRoot false so the returned view is the new root that bind expects; with
        // attachToParent true the parent must not be null.
        View root = inflater.inflate(R.layout.activity_account, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityAccountBinding bind(@NonNull View rootView) {
        FrameLayout flChangePhone = ViewFinder.findView(R.id.fl_change_phone, rootView);
        if (flChangePhone == null) throw missing(rootView, R.id.fl_change_phone);
        TextView flLogout = ViewFinder.findView(R.id.fl_logout, rootView);
        if (flLogout == null) throw missing(rootView, R.id.fl_logout);
        // The included layout is checked as a plain View first and only then passed to
        // TitleBarBinding.bind.
        View titleBarView = ViewFinder.findView(R.id.ll_title, rootView);
        if (titleBarView == null) throw missing(rootView, R.id.ll_title);
        TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);
        TextView tvPhone = ViewFinder.findView(R.id.tv_phone, rootView);
        if (tvPhone == null) throw missing(rootView, R.id.tv_phone);
        // A root other than a LinearLayout makes this cast throw ClassCastException.
        return new ActivityAccountBinding((LinearLayout) rootView, flChangePhone, flLogout, titleBar, tvPhone);
    }

    /**
     * Built but not thrown here, so callers can write throw missing(...). The message carries the
     * resource name from getResourceName.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
