/*
 * Holds the views of a screen whose root is a ConstraintLayout, with a NavigationBarView, a
 * ZViewpager and a close TextView. There is no inflate or bind method, so whoever builds it must
 * find these three views and pass them in together with the root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.lanvetra.xin.custom.NavigationBarView;
import com.ralvebex.base.view.ZViewpager;

public final class ActivityYoungHomeBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final NavigationBarView mNavigation;
    @NonNull public final ZViewpager mViewPager;
    @NonNull public final TextView tvClose;

    /**
     * Stores each reference exactly as passed. Nothing is looked up or checked here.
     */
    public ActivityYoungHomeBinding(@NonNull ConstraintLayout rootView, @NonNull NavigationBarView mNavigation,
            @NonNull ZViewpager mViewPager, @NonNull TextView tvClose) {
        this.rootView = rootView;
        this.mNavigation = mNavigation;
        this.mViewPager = mViewPager;
        this.tvClose = tvClose;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the root as a plain View, the type the ViewBinding interface declares.
        return rootView;
    }
}
