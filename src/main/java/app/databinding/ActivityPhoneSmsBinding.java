/*
 * Holds the activity_phone_sms view tree: a LinearLayout root, a nested title bar binding, four
 * text cells, an edit field and three further views. bind collects each view by id in one
 * constructor call. Both inflate overloads end in bind. getRoot narrows its return type to
 * LinearLayout, so callers get the root's concrete type without a cast.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lanvetra.xin.R;
import util.ViewFinder;

public final class ActivityPhoneSmsBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TitleBarBinding lyTitle;
    @NonNull public final TextView tvSms1;
    @NonNull public final TextView tvSms2;
    @NonNull public final TextView tvSms3;
    @NonNull public final TextView tvSms4;
    @NonNull public final EditText etSms;
    @NonNull public final TextView tvPhone;
    @NonNull public final TextView tvSecond;
    @NonNull public final ImageView ivShape;

    public ActivityPhoneSmsBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding lyTitle, @NonNull TextView tvSms1, @NonNull TextView tvSms2, @NonNull TextView tvSms3, @NonNull TextView tvSms4, @NonNull EditText etSms, @NonNull TextView tvPhone, @NonNull TextView tvSecond, @NonNull ImageView ivShape) {
        this.rootView = rootView;
        this.lyTitle = lyTitle;
        this.tvSms1 = tvSms1;
        this.tvSms2 = tvSms2;
        this.tvSms3 = tvSms3;
        this.tvSms4 = tvSms4;
        this.etSms = etSms;
        this.tvPhone = tvPhone;
        this.tvSecond = tvSecond;
        this.ivShape = ivShape;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhoneSmsBinding bind(@NonNull View rootView) {
        // Java evaluates arguments left to right, so the title bar is found and wrapped before any
        // other lookup. The explicit type arguments fix the type each lookup is cast to. Results
        // go to the constructor as returned, and rootView must be a LinearLayout for the first
        // cast to succeed.
        return new ActivityPhoneSmsBinding((LinearLayout) rootView, TitleBarBinding.bind(ViewFinder.<View>findView(R.id.ly_title, rootView)), ViewFinder.<TextView>findView(R.id.tv_sms1, rootView), ViewFinder.<TextView>findView(R.id.tv_sms2, rootView), ViewFinder.<TextView>findView(R.id.tv_sms3, rootView), ViewFinder.<TextView>findView(R.id.tv_sms4, rootView), ViewFinder.<EditText>findView(R.id.et_sms, rootView), ViewFinder.<TextView>findView(R.id.tv_phone, rootView), ViewFinder.<TextView>findView(R.id.tv_second, rootView), ViewFinder.<ImageView>findView(R.id.iv_shape, rootView));
    }

    @NonNull
    public static ActivityPhoneSmsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhoneSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent here only supplies layout params for the root. The root is attached below when
        // attachToParent is set, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_phone_sms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
