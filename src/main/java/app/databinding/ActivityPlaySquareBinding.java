/*
 * Holds the activity_play_square view tree: a title bar binding, a ZViewpager, a SlidingTabLayout,
 * an add text and a user image under a LinearLayout root. bind searches for the views in a fixed
 * order inside a labeled block and builds the binding only when all five are present. Otherwise it
 * throws a NullPointerException naming the first missing id. The pager and the tab layout are
 * exposed as separate fields, and nothing here links them together.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;
import com.lanvetra.xin.R;
import com.ralvebex.base.view.ZViewpager;
import util.ViewFinder;

/** The play square (layout activity_play_square). */
public final class ActivityPlaySquareBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final TitleBarBinding llTitle;
    @NonNull public final ZViewpager vpPlay;
    @NonNull public final SlidingTabLayout mTabLayout;
    @NonNull public final TextView tvAdd;
    @NonNull public final ImageView ivUser;

    public ActivityPlaySquareBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding llTitle, @NonNull ZViewpager vpPlay, @NonNull SlidingTabLayout mTabLayout, @NonNull TextView tvAdd, @NonNull ImageView ivUser) {
        this.rootView = rootView;
        this.llTitle = llTitle;
        this.vpPlay = vpPlay;
        this.mTabLayout = mTabLayout;
        this.tvAdd = tvAdd;
        this.ivUser = ivUser;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlaySquareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlaySquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to give the root layout params. Attachment happens below when
        // attachToParent is true, which then requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_play_square, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlaySquareBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; it is overwritten before the first search, so
        // the 0 never reaches the exception message.
        int id = 0;
        missing: {
            id = R.id.ll_title;
            View llTitleView = ViewFinder.findView(id, rootView);
            if (llTitleView == null) break missing;
            // The title bar view is wrapped as soon as it is found, before the pager, tabs and
            // other views are searched.
            TitleBarBinding llTitle = TitleBarBinding.bind(llTitleView);
            id = R.id.vp_play;
            ZViewpager vpPlay = ViewFinder.findView(id, rootView);
            if (vpPlay == null) break missing;
            id = R.id.mTabLayout;
            SlidingTabLayout mTabLayout = ViewFinder.findView(id, rootView);
            if (mTabLayout == null) break missing;
            id = R.id.tv_add;
            TextView tvAdd = ViewFinder.findView(id, rootView);
            if (tvAdd == null) break missing;
            id = R.id.iv_user;
            ImageView ivUser = ViewFinder.findView(id, rootView);
            if (ivUser == null) break missing;
            // rootView must be a LinearLayout, or this cast throws a ClassCastException.
            return new ActivityPlaySquareBinding((LinearLayout) rootView, llTitle, vpPlay, mTabLayout, tvAdd, ivUser);
        }
        // Example: when vp_play is absent, id already equals R.id.vp_play, so the message reports
        // that name and the later ids stay unchecked.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
