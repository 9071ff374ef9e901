/*
 * Holds the activity_phone view tree, filling its three references once in the private
 * constructor. Because the constructor is private, inflate is the only way to get an instance: it
 * inflates the layout with no parent and wraps the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lanvetra.xin.R;

import util.ViewFinder;

/** The phone entry screen (layout activity_phone): title bar, phone field, get-code button. */
public final class ActivityPhoneBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final TitleBarBinding titleBar;
    @NonNull public final EditText etPhone;
    @NonNull public final TextView tvNext;

    private ActivityPhoneBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // The title bar is reached through its own TitleBarBinding, built from the view under
        // title_bar, so its inner views are accessed through that object.
        this.titleBar = TitleBarBinding.bind(ViewFinder.findView(R.id.title_bar, rootView));
        this.etPhone = ViewFinder.findView(R.id.et_phone, rootView);
        this.tvNext = ViewFinder.findView(R.id.tv_next, rootView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityPhoneBinding(inflater.inflate(R.layout.activity_phone, null, false));
    }
}
