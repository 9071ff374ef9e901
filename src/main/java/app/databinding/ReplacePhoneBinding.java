/*
 * Builds a binding for a phone-change screen: a title bar, two EditTexts, a LinearLayout and six
 * TextViews under a LinearLayout root. bind looks up each id in turn through ViewFinder and throws
 * a NullPointerException naming the first id whose lookup gives null, so later ids are never
 * looked up. The title bar is delegated to TitleBarBinding.bind, which checks its own children.
 * Both inflate overloads feed their inflated root into bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lanvetra.xin.R;
import util.ViewFinder;

/** Binding for layout activity_replace_phone. */
public final class ReplacePhoneBinding implements ViewBinding {
    /**
     * Public as well as returned by getRoot; both give the same LinearLayout.
     */
    @NonNull public final LinearLayout rootView;
    @NonNull public final TitleBarBinding llTitle;
    @NonNull public final EditText etPhone;
    @NonNull public final TextView btnSms;
    @NonNull public final LinearLayout clSms;
    @NonNull public final EditText etSms;
    @NonNull public final TextView tvSms1;
    @NonNull public final TextView tvSms2;
    @NonNull public final TextView tvSms3;
    @NonNull public final TextView tvSms4;
    @NonNull public final TextView tvOk;

    public ReplacePhoneBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding llTitle, @NonNull EditText etPhone, @NonNull TextView btnSms, @NonNull LinearLayout clSms, @NonNull EditText etSms, @NonNull TextView tvSms1, @NonNull TextView tvSms2, @NonNull TextView tvSms3, @NonNull TextView tvSms4, @NonNull TextView tvOk) {
        this.rootView = rootView;
        this.llTitle = llTitle;
        this.etPhone = etPhone;
        this.btnSms = btnSms;
        this.clSms = clSms;
        this.etSms = etSms;
        this.tvSms1 = tvSms1;
        this.tvSms2 = tvSms2;
        this.tvSms3 = tvSms3;
        this.tvSms4 = tvSms4;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReplacePhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReplacePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only, and attachment happens in the next
        // statement. That statement needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_replace_phone, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ReplacePhoneBinding bind(@NonNull View rootView) {
        View llTitleView = ViewFinder.findView(R.id.ll_title, rootView);
        // ll_title is checked first, and each later id only after the ones before it pass. For
        // example, with both et_phone and tv_ok absent, the message names et_phone.
        if (llTitleView == null) throw missing(rootView, R.id.ll_title);
        // The inner binding searches for its back, title and right-button views under ll_title
        // rather than under the activity root. It throws on its own if any of them is absent.
        TitleBarBinding llTitle = TitleBarBinding.bind(llTitleView);
        EditText etPhone = ViewFinder.findView(R.id.et_phone, rootView);
        if (etPhone == null) throw missing(rootView, R.id.et_phone);
        TextView btnSms = ViewFinder.findView(R.id.btn_sms, rootView);
        if (btnSms == null) throw missing(rootView, R.id.btn_sms);
        LinearLayout clSms = ViewFinder.findView(R.id.cl_sms, rootView);
        if (clSms == null) throw missing(rootView, R.id.cl_sms);
        EditText etSms = ViewFinder.findView(R.id.et_sms, rootView);
        if (etSms == null) throw missing(rootView, R.id.et_sms);
        TextView tvSms1 = ViewFinder.findView(R.id.tv_sms1, rootView);
        if (tvSms1 == null) throw missing(rootView, R.id.tv_sms1);
        TextView tvSms2 = ViewFinder.findView(R.id.tv_sms2, rootView);
        if (tvSms2 == null) throw missing(rootView, R.id.tv_sms2);
        TextView tvSms3 = ViewFinder.findView(R.id.tv_sms3, rootView);
        if (tvSms3 == null) throw missing(rootView, R.id.tv_sms3);
        TextView tvSms4 = ViewFinder.findView(R.id.tv_sms4, rootView);
        if (tvSms4 == null) throw missing(rootView, R.id.tv_sms4);
        TextView tvOk = ViewFinder.findView(R.id.tv_ok, rootView);
        if (tvOk == null) throw missing(rootView, R.id.tv_ok);
        // The LinearLayout cast runs only after all ten lookups succeed. A missing view is
        // therefore reported before a wrong root type would raise ClassCastException.
        return new ReplacePhoneBinding((LinearLayout) rootView, llTitle, etPhone, btnSms, clSms, etSms, tvSms1, tvSms2, tvSms3, tvSms4, tvOk);
    }

    private static NullPointerException missing(View rootView, int id) {
        // getResourceName turns the int id into its package:type/entry name, so the message names
        // the id instead of a number. The exception is returned rather than thrown, so each call
        // site in bind writes throw itself.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
