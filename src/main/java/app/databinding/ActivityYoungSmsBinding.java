/*
 * Gives typed access to the views of the activity_young_sms layout: a nested title bar, a phone
 * text, an EditText, four TextViews tvSms1 to tvSms4, and tvSecond. inflate creates the root and
 * passes it to bind. bind finds every view by id, stops with a NullPointerException at the first
 * one missing, and hands the set to the constructor. The lookups and failure handling follow the
 * same pattern as the password screen's binding, apart from the ids.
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

/** Binding for layout activity_young_sms. */
public final class ActivityYoungSmsBinding implements ViewBinding {
    /**
     * The same LinearLayout that getRoot returns, reached here without going through the method.
     */
    @NonNull public final LinearLayout rootView;
    @NonNull public final TitleBarBinding lyTitle;
    @NonNull public final TextView tvPhone;
    @NonNull public final EditText etSms;
    @NonNull public final TextView tvSms1;
    @NonNull public final TextView tvSms2;
    @NonNull public final TextView tvSms3;
    @NonNull public final TextView tvSms4;
    @NonNull public final TextView tvSecond;

    public ActivityYoungSmsBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding lyTitle, @NonNull TextView tvPhone, @NonNull EditText etSms, @NonNull TextView tvSms1, @NonNull TextView tvSms2, @NonNull TextView tvSms3, @NonNull TextView tvSms4, @NonNull TextView tvSecond) {
        this.rootView = rootView;
        this.lyTitle = lyTitle;
        this.tvPhone = tvPhone;
        this.etSms = etSms;
        this.tvSms1 = tvSms1;
        this.tvSms2 = tvSms2;
        this.tvSms3 = tvSms3;
        this.tvSms4 = tvSms4;
        this.tvSecond = tvSecond;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Calls the three-argument inflate with a null parent and no attaching.
     */
    @NonNull
    public static ActivityYoungSmsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so any parent only lends its layout params. The root is added to
     * the parent only when attachToParent is true, which then needs a non-null parent.
     */
    @NonNull
    public static ActivityYoungSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_young_sms, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityYoungSmsBinding bind(@NonNull View rootView) {
        // The lookup and its null check come before TitleBarBinding.bind, so a missing title bar
        // is reported under ly_title.
        View lyTitleView = ViewFinder.findView(R.id.ly_title, rootView);
        if (lyTitleView == null) throw missing(rootView, R.id.ly_title);
        TitleBarBinding lyTitle = TitleBarBinding.bind(lyTitleView);
        TextView tvPhone = ViewFinder.findView(R.id.tv_phone, rootView);
        if (tvPhone == null) throw missing(rootView, R.id.tv_phone);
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
        // tvSecond is the last lookup. If several views are missing, the exception names the first
        // one in this order. For example, if both tv_phone and tv_second are absent, only tv_phone
        // is named.
        TextView tvSecond = ViewFinder.findView(R.id.tv_second, rootView);
        if (tvSecond == null) throw missing(rootView, R.id.tv_second);
        // The root is cast to LinearLayout. Any other root type throws ClassCastException here,
        // after all lookups have succeeded.
        return new ActivityYoungSmsBinding((LinearLayout) rootView, lyTitle, tvPhone, etSms, tvSms1, tvSms2, tvSms3, tvSms4, tvSecond);
    }

    /**
     * getResourceName turns the numeric id into its readable package:type/entry name for the
     * message.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
