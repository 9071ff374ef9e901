/*
 * Gives typed access to the activity_edit_nick layout: a nested title bar and an EditText named
 * etNick under a LinearLayout root. inflate creates the root and passes it to bind. bind finds
 * both views, throws a NullPointerException for the first missing id, and constructs the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lanvetra.xin.R;
import util.ViewFinder;

/** Binding for layout activity_edit_nick. */
public final class EditNickBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final TitleBarBinding titleBar;
    @NonNull public final EditText etNick;

    public EditNickBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding titleBar, @NonNull EditText etNick) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.etNick = etNick;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditNickBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches. The parent, if any, only supplies layout params, and addView
     * attaches the root when attachToParent is true, which then requires a non-null parent.
     */
    @NonNull
    public static EditNickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_edit_nick, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static EditNickBinding bind(@NonNull View rootView) {
        // The title bar is found under ll_title and checked for null before TitleBarBinding.bind
        // wraps it.
        View titleBarView = ViewFinder.findView(R.id.ll_title, rootView);
        if (titleBarView == null) throw missing(rootView, R.id.ll_title);
        TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);
        EditText etNick = ViewFinder.findView(R.id.et_nick, rootView);
        if (etNick == null) throw missing(rootView, R.id.et_nick);
        // The cast to LinearLayout throws ClassCastException if bind was handed a different root
        // type.
        return new EditNickBinding((LinearLayout) rootView, titleBar, etNick);
    }

    /**
     * Makes the missing-view message readable by resolving the id to its resource name rather than
     * printing the integer.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
