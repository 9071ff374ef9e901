/*
 * Holds the views of the activity_register_one layout: a ConstraintLayout root with one EditText
 * and one TextView. inflate builds the view tree and hands its root to bind, which looks each
 * child up by id through ViewFinder and stores the results in final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.lanvetra.xin.R;
import util.ViewFinder;

public final class RegisterOneBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final EditText accountInput;
    @NonNull public final TextView commitText;

    public RegisterOneBinding(@NonNull ConstraintLayout rootView, @NonNull EditText accountInput, @NonNull TextView commitText) {
        this.rootView = rootView;
        this.accountInput = accountInput;
        this.commitText = commitText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RegisterOneBinding bind(@NonNull View rootView) {
        // Neither lookup is checked for null, so whatever ViewFinder returns goes into the
        // @NonNull fields. The cast throws ClassCastException if the root is not a
        // ConstraintLayout.
        return new RegisterOneBinding((ConstraintLayout) rootView, ViewFinder.<EditText>findView(R.id.mAccountInput, rootView), ViewFinder.<TextView>findView(R.id.mCommitText, rootView));
    }

    @NonNull
    public static RegisterOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RegisterOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false, so it only supplies layout parameters and
        // attachment is done by hand below. When attachToParent is true the parent must be
        // non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_register_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
