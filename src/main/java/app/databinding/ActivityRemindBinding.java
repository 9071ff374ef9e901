/*
 * Holds the activity_remind view tree: a title bar binding, a ZViewpager and a SlidingTabLayout
 * under a LinearLayout root. bind finds the three views in order inside a labeled block and throws
 * a NullPointerException naming the first id it cannot find. Both inflate overloads end in bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;
import com.lanvetra.xin.R;
import com.ralvebex.base.view.ZViewpager;
import util.ViewFinder;

/** The notices screen (layout activity_remind). */
public final class ActivityRemindBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final TitleBarBinding titleBar;
    @NonNull public final ZViewpager mViewPager;
    @NonNull public final SlidingTabLayout stlTab;

    public ActivityRemindBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding titleBar, @NonNull ZViewpager mViewPager, @NonNull SlidingTabLayout stlTab) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.mViewPager = mViewPager;
        this.stlTab = stlTab;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRemindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent gives the root that container's layout params without
        // attaching. Attaching happens only when asked, with parent then required to be non-null.
        View root = inflater.inflate(R.layout.activity_remind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRemindBinding bind(@NonNull View rootView) {
        int id = 0;
        missing: {
            // The titleBar field is filled from the view with id ll_title, so the layout must
            // carry that id.
            id = R.id.ll_title;
            View titleBarView = ViewFinder.findView(id, rootView);
            if (titleBarView == null) break missing;
            TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);
            id = R.id.mViewPager;
            ZViewpager mViewPager = ViewFinder.findView(id, rootView);
            if (mViewPager == null) break missing;
            id = R.id.stl_tab;
            SlidingTabLayout stlTab = ViewFinder.findView(id, rootView);
            if (stlTab == null) break missing;
            // rootView must be a LinearLayout for the cast; the three views are passed in
            // constructor order.
            return new ActivityRemindBinding((LinearLayout) rootView, titleBar, mViewPager, stlTab);
        }
        // Reached only on a miss; id then equals the id just searched, for example R.id.stl_tab
        // when the tab strip is absent.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
