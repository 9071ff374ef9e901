/*
 * Gives typed access to the views of activity_charm under a ConstraintLayout root: a back icon, a
 * grade tag icon, a grade progress bar, a list and four TextViews. inflate builds the tree and
 * hands it to bind. bind finds each view by ID in field order, throws on the first absent one with
 * its resource name, and then builds the binding. It has no included layouts, so no nested binding
 * is created.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.lanvetra.xin.R;
import util.ViewFinder;

/** Binding for layout activity_charm. */
public final class ActivityCharmBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ImageView ivBack;
    @NonNull public final ImageView ivGardeTag;
    @NonNull public final ProgressBar pbGrade;
    @NonNull public final RecyclerView rvList;
    @NonNull public final TextView tvGiftPoint;
    @NonNull public final TextView tvGrade;
    @NonNull public final TextView tvGradeInfo;
    @NonNull public final TextView tvWealth;

    public ActivityCharmBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivGardeTag, @NonNull ProgressBar pbGrade, @NonNull RecyclerView rvList, @NonNull TextView tvGiftPoint, @NonNull TextView tvGrade, @NonNull TextView tvGradeInfo, @NonNull TextView tvWealth) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivGardeTag = ivGardeTag;
        this.pbGrade = pbGrade;
        this.rvList = rvList;
        this.tvGiftPoint = tvGiftPoint;
        this.tvGrade = tvGrade;
        this.tvGradeInfo = tvGradeInfo;
        this.tvWealth = tvWealth;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCharmBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not turned into layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCharmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the new root; parent only supplies layout
        // parameters, and attachToParent true needs it non-null.
        View root = inflater.inflate(R.layout.activity_charm, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityCharmBinding bind(@NonNull View rootView) {
        // Each lookup is followed at once by its null check, so the first absent view stops
        // binding and the later lookups never run.
        ImageView ivBack = ViewFinder.findView(R.id.iv_back, rootView);
        if (ivBack == null) throw missing(rootView, R.id.iv_back);
        ImageView ivGardeTag = ViewFinder.findView(R.id.iv_garde_tag, rootView);
        if (ivGardeTag == null) throw missing(rootView, R.id.iv_garde_tag);
        ProgressBar pbGrade = ViewFinder.findView(R.id.pb_grade, rootView);
        if (pbGrade == null) throw missing(rootView, R.id.pb_grade);
        RecyclerView rvList = ViewFinder.findView(R.id.rv_list, rootView);
        if (rvList == null) throw missing(rootView, R.id.rv_list);
        TextView tvGiftPoint = ViewFinder.findView(R.id.tv_gift_point, rootView);
        if (tvGiftPoint == null) throw missing(rootView, R.id.tv_gift_point);
        TextView tvGrade = ViewFinder.findView(R.id.tv_grade, rootView);
        if (tvGrade == null) throw missing(rootView, R.id.tv_grade);
        TextView tvGradeInfo = ViewFinder.findView(R.id.tv_grade_info, rootView);
        if (tvGradeInfo == null) throw missing(rootView, R.id.tv_grade_info);
        TextView tvWealth = ViewFinder.findView(R.id.tv_wealth, rootView);
        if (tvWealth == null) throw missing(rootView, R.id.tv_wealth);
        // The root must be a ConstraintLayout or this cast throws ClassCastException.
        return new ActivityCharmBinding((ConstraintLayout) rootView, ivBack, ivGardeTag, pbGrade, rvList, tvGiftPoint, tvGrade, tvGradeInfo, tvWealth);
    }

    /**
     * Returned rather than thrown, so each call site writes throw missing(...). getResourceName
     * gives the readable resource name for the message.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
