/*
 * Binds the activity_image_pager layout, a FrameLayout root holding one ZViewpager, to a typed
 * object. inflate builds the tree without attaching it, adds it to the parent on request, and
 * hands the root to bind, whose lookup goes through the need helper.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lanvetra.xin.R;
import com.ralvebex.base.view.ZViewpager;
import util.ViewFinder;

public final class ImagePagerBinding implements ViewBinding {
    @NonNull public final FrameLayout rootView;

    @NonNull public final ZViewpager viewPager;

    public ImagePagerBinding(@NonNull FrameLayout rootView, @NonNull ZViewpager viewPager) {
        this.rootView = rootView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ImagePagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImagePagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_image_pager, parent, false);
        // A true attachToParent requires a non-null parent; the inflate call above used the parent
        // only for layout params.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ImagePagerBinding bind(@NonNull View rootView) {
        ZViewpager viewPager = need(R.id.view_pager, rootView);
        return new ImagePagerBinding((FrameLayout) rootView, viewPager);
    }

    /**
     * Looks up id under rootView and returns it typed as the caller's variable. A null result
     * becomes a NullPointerException whose message carries the resource name of id, so a gap
     * between layout and binding is reported by name.
     */
    private static <T extends View> T need(int id, View rootView) {
        T v = ViewFinder.findView(id, rootView);
        if (v == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        return v;
    }
}
