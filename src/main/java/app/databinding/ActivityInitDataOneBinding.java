/*
 * Binds the activity_init_data_one layout: a back image, a pager, a step text, a next text, two
 * step views and a shape image inside a ConstraintLayout. inflate builds the tree and passes its
 * root to bind. bind performs seven lookups within one constructor call and stores each result as
 * returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.lanvetra.xin.R;
import com.ralvebex.base.view.ZViewpager;
import util.ViewFinder;

public final class ActivityInitDataOneBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final ImageView ivBack;
    @NonNull public final ZViewpager mViewPager;
    @NonNull public final TextView tvStep;
    @NonNull public final TextView tvNext;
    /**
     * vStep2 and vStep3 are typed only as View, so nothing beyond View's methods is available on
     * them without a cast.
     */
    @NonNull public final View vStep2;
    @NonNull public final View vStep3;
    @NonNull public final ImageView ivShape;

    public ActivityInitDataOneBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull ZViewpager mViewPager, @NonNull TextView tvStep, @NonNull TextView tvNext, @NonNull View vStep2, @NonNull View vStep3, @NonNull ImageView ivShape) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.mViewPager = mViewPager;
        this.tvStep = tvStep;
        this.tvNext = tvNext;
        this.vStep2 = vStep2;
        this.vStep3 = vStep3;
        this.ivShape = ivShape;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInitDataOneBinding bind(@NonNull View rootView) {
        // Java evaluates arguments left to right, so the cast to ConstraintLayout runs before any
        // lookup and is the first thing to fail on a wrong root type. The explicit type witnesses
        // fix each lookup's result type. No id is checked for absence here.
        return new ActivityInitDataOneBinding((ConstraintLayout) rootView, ViewFinder.<ImageView>findView(R.id.iv_back, rootView), ViewFinder.<ZViewpager>findView(R.id.mViewPager, rootView), ViewFinder.<TextView>findView(R.id.tv_step, rootView), ViewFinder.<TextView>findView(R.id.tv_next, rootView), ViewFinder.<View>findView(R.id.v_step2, rootView), ViewFinder.<View>findView(R.id.v_step3, rootView), ViewFinder.<ImageView>findView(R.id.iv_shape, rootView));
    }

    @NonNull
    public static ActivityInitDataOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInitDataOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout's own root for bind; attaching
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_init_data_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
