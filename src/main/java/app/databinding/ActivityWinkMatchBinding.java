/*
 * Inflates or attaches a layout with a title bar and a ZViewpager and holds both with the root.
 * bind first wraps the title bar view through TitleBarBinding.bind, then finds the pager, throwing
 * a NullPointerException naming the first absent ID; the root must be a LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lanvetra.xin.R;
import com.ralvebex.base.view.ZViewpager;
import util.ViewFinder;

/** Binding for layout activity_wink_match. */
public final class ActivityWinkMatchBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final TitleBarBinding llTitle;
    @NonNull public final ZViewpager mViewPager;

    public ActivityWinkMatchBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding llTitle, @NonNull ZViewpager mViewPager) {
        this.rootView = rootView;
        this.llTitle = llTitle;
        this.mViewPager = mViewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWinkMatchBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWinkMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent shapes layout params only; the next line attaches, so attachToParent true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_wink_match, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityWinkMatchBinding bind(@NonNull View rootView) {
        // The title bar lookup comes first, so it is the one reported when both views are absent.
        View llTitleView = ViewFinder.findView(R.id.ll_title, rootView);
        if (llTitleView == null) throw missing(rootView, R.id.ll_title);
        TitleBarBinding llTitle = TitleBarBinding.bind(llTitleView);
        ZViewpager mViewPager = ViewFinder.findView(R.id.mViewPager, rootView);
        if (mViewPager == null) throw missing(rootView, R.id.mViewPager);
        return new ActivityWinkMatchBinding((LinearLayout) rootView, llTitle, mViewPager);
    }

    private static NullPointerException missing(View rootView, int id) {
        // Only builds the exception; the resource name in its message identifies the absent ID.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
