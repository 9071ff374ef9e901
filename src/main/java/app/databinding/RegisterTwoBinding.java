/*
 * Binds the activity_register_two layout: four TextViews and four EditTexts under a
 * ConstraintLayout root. The inflate overloads inflate the layout and may add it to a parent. They
 * then pass the root to bind, which resolves all eight children by id and hands them to the
 * constructor in its parameter order.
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

public final class RegisterTwoBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final TextView accountText;
    @NonNull public final TextView checkText;
    @NonNull public final TextView commitText;
    @NonNull public final TextView getSmsText;
    @NonNull public final EditText passwordAgainInput;
    @NonNull public final EditText passwordInput;
    @NonNull public final EditText phoneInput;
    @NonNull public final EditText smsInput;

    /**
     * Arguments are assigned by position, so the argument order in bind must match this list
     * exactly. Swapping two TextView or two EditText arguments would still compile and would bind
     * the wrong views.
     */
    public RegisterTwoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView accountText, @NonNull TextView checkText, @NonNull TextView commitText, @NonNull TextView getSmsText, @NonNull EditText passwordAgainInput, @NonNull EditText passwordInput, @NonNull EditText phoneInput, @NonNull EditText smsInput) {
        this.rootView = rootView;
        this.accountText = accountText;
        this.checkText = checkText;
        this.commitText = commitText;
        this.getSmsText = getSmsText;
        this.passwordAgainInput = passwordAgainInput;
        this.passwordInput = passwordInput;
        this.phoneInput = phoneInput;
        this.smsInput = smsInput;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RegisterTwoBinding bind(@NonNull View rootView) {
        // Each lookup result goes straight into the constructor without a null check, unlike the
        // bindings that throw a NullPointerException naming the missing id. The root cast throws
        // ClassCastException when the root is not a ConstraintLayout.
        return new RegisterTwoBinding((ConstraintLayout) rootView, ViewFinder.<TextView>findView(R.id.mAccountText, rootView), ViewFinder.<TextView>findView(R.id.mCheckText, rootView), ViewFinder.<TextView>findView(R.id.mCommitText, rootView), ViewFinder.<TextView>findView(R.id.mGetSmsText, rootView), ViewFinder.<EditText>findView(R.id.mPasswordAgainInput, rootView), ViewFinder.<EditText>findView(R.id.mPasswordInput, rootView), ViewFinder.<EditText>findView(R.id.mPhoneInput, rootView), ViewFinder.<EditText>findView(R.id.mSmsInput, rootView));
    }

    @NonNull
    public static RegisterTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attachment, so the root gets no
        // parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RegisterTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. When attachToParent is true with a null
        // parent, the addView call below throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_register_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
