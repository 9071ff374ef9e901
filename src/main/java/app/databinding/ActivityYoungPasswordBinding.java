/*
 * Gives typed access to the views of the activity_young_password layout. A caller can inflate the
 * layout, and inflate hands the new root to bind. A caller can also call bind on a root it already
 * has. bind looks each view up by id in field order and throws at the first lookup that comes back
 * null. It then passes every found view to the constructor. The title bar is not kept as a raw
 * view but as its own TitleBarBinding.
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

/** Binding for layout activity_young_password. */
public final class ActivityYoungPasswordBinding implements ViewBinding {
    /**
     * Public, and also returned by getRoot. bind fills it by casting the root it was given, so it
     * is the same object the caller inflated or supplied.
     */
    @NonNull public final LinearLayout rootView;
    @NonNull public final TitleBarBinding lyTitle;
    @NonNull public final TextView tvInfo;
    @NonNull public final EditText etSms;
    @NonNull public final TextView tvSms1;
    @NonNull public final TextView tvSms2;
    @NonNull public final TextView tvSms3;
    @NonNull public final TextView tvSms4;
    @NonNull public final TextView tvOk;
    @NonNull public final TextView tvPhoneSms;

    public ActivityYoungPasswordBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding lyTitle, @NonNull TextView tvInfo, @NonNull EditText etSms, @NonNull TextView tvSms1, @NonNull TextView tvSms2, @NonNull TextView tvSms3, @NonNull TextView tvSms4, @NonNull TextView tvOk, @NonNull TextView tvPhoneSms) {
        this.rootView = rootView;
        this.lyTitle = lyTitle;
        this.tvInfo = tvInfo;
        this.etSms = etSms;
        this.tvSms1 = tvSms1;
        this.tvSms2 = tvSms2;
        this.tvSms3 = tvSms3;
        this.tvSms4 = tvSms4;
        this.tvOk = tvOk;
        this.tvPhoneSms = tvPhoneSms;
    }

    /**
     * The return type narrows ViewBinding's View to LinearLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Works like the three-argument form with no parent and no attaching. With no parent, the root
     * gets no layout params from one.
     */
    @NonNull
    public static ActivityYoungPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attach set to false. A given parent only supplies layout
     * params. When attachToParent is true, the root is added afterwards with addView, so that case
     * needs a non-null parent.
     */
    @NonNull
    public static ActivityYoungPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_young_password, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityYoungPasswordBinding bind(@NonNull View rootView) {
        // The title bar is looked up as a plain View and only then wrapped. The null check
        // therefore covers the title bar's root before TitleBarBinding.bind runs.
        View lyTitleView = ViewFinder.findView(R.id.ly_title, rootView);
        if (lyTitleView == null) throw missing(rootView, R.id.ly_title);
        TitleBarBinding lyTitle = TitleBarBinding.bind(lyTitleView);
        TextView tvInfo = ViewFinder.findView(R.id.tv_info, rootView);
        if (tvInfo == null) throw missing(rootView, R.id.tv_info);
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
        TextView tvPhoneSms = ViewFinder.findView(R.id.tv_phone_sms, rootView);
        if (tvPhoneSms == null) throw missing(rootView, R.id.tv_phone_sms);
        // The cast throws ClassCastException if the root handed to bind is not a LinearLayout.
        return new ActivityYoungPasswordBinding((LinearLayout) rootView, lyTitle, tvInfo, etSms, tvSms1, tvSms2, tvSms3, tvSms4, tvOk, tvPhoneSms);
    }

    /**
     * Only builds the exception; bind throws it. The id is turned into its full resource name, so
     * the message ends in something like id/tv_ok rather than a bare integer.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
