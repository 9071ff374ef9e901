/*
 * Holds typed references to a ConstraintLayout root and its three TextViews, found by ID. inflate
 * builds the view tree from activity_account_status and hands it to bind, which looks up each view
 * and calls the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.lanvetra.xin.R;
import util.ViewFinder;

public final class AccountStatusBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final TextView btnCommit;
    @NonNull public final TextView tvInfo;
    @NonNull public final TextView tvRenewRegister;

    public AccountStatusBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCommit, @NonNull TextView tvInfo, @NonNull TextView tvRenewRegister) {
        this.rootView = rootView;
        this.btnCommit = btnCommit;
        this.tvInfo = tvInfo;
        this.tvRenewRegister = tvRenewRegister;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountStatusBinding bind(@NonNull View rootView) {
        // The root must be a ConstraintLayout or the cast throws ClassCastException. The three
        // lookups run as constructor arguments, in argument order.
        return new AccountStatusBinding((ConstraintLayout) rootView, ViewFinder.<TextView>findView(R.id.btn_commit, rootView), ViewFinder.<TextView>findView(R.id.tv_info, rootView), ViewFinder.<TextView>findView(R.id.tv_renew_register, rootView));
    }

    @NonNull
    public static AccountStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false while still passing parent lets the root's layout
        // parameters come from parent. It also returns the new root rather than parent, which bind
        // needs. Attaching then happens by hand, so attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_account_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
