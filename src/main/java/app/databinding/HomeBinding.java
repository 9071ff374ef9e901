/*
 * Gives typed access to the pager and navigation bar of the activity_home layout, which sit under
 * a ConstraintLayout root. Both inflate overloads build the tree unattached, add it to the parent
 * if asked, then pass its root to bind. bind looks up the two children by id through ViewFinder. A
 * missing child stops binding with a NullPointerException naming its resource id, so a binding is
 * only built once every field can be set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.lanvetra.xin.R;
import com.lanvetra.xin.custom.NavigationBarView;
import com.ralvebex.base.view.ZViewpager;
import util.ViewFinder;

public final class HomeBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final ZViewpager mViewPager;
    @NonNull public final NavigationBarView mNavigation;

    public HomeBinding(@NonNull ConstraintLayout rootView, @NonNull ZViewpager mViewPager, @NonNull NavigationBarView mNavigation) {
        this.rootView = rootView;
        this.mViewPager = mViewPager;
        this.mNavigation = mNavigation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeBinding bind(@NonNull View rootView) {
        ZViewpager mViewPager = ViewFinder.findView(R.id.mViewPager, rootView);
        NavigationBarView mNavigation = ViewFinder.findView(R.id.mNavigation, rootView);
        // Both lookups run before this check, so when both views are absent the message names
        // mViewPager, the first of the pair.
        if (mViewPager == null || mNavigation == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(mViewPager == null ? R.id.mViewPager : R.id.mNavigation));
        }
        // The cast requires the layout root to be a ConstraintLayout; any other root type fails
        // here with ClassCastException.
        return new HomeBinding((ConstraintLayout) rootView, mViewPager, mNavigation);
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root even when a parent is
        // given, which bind needs; the parent then only supplies layout params.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            // parent is marked nullable, but it must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
