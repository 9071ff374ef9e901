/*
 * Holds a ConstraintLayout root, a nested TitleBarBinding header and a ZViewpager. All three are
 * final and set by the constructor, and getRoot returns the outer root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvebex.base.view.ZViewpager;

public final class ViewPagerBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final TitleBarBinding header;

    @NonNull public final ZViewpager viewPager;

    public ViewPagerBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBarBinding header,
                             @NonNull ZViewpager viewPager) {
        this.rootView = rootView;
        this.header = header;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
