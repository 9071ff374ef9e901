/*
 * Binds the activity_gift_point_shop layout: a ConstraintLayout root with an ImageView, a
 * RecyclerView, a TextView and a RandomTextView, all required. The inflate overloads create the
 * tree and call bind. bind checks the four children in order and throws the NullPointerException
 * built by missing for the first one absent. Only a complete set reaches the constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.example.liangmutian.randomtextviewlibrary.RandomTextView;
import com.lanvetra.xin.R;
import util.ViewFinder;

/** Binding for layout activity_gift_point_shop. */
public final class GiftPointBinding implements ViewBinding {
    /**
     * Public root, the same object that getRoot returns as a ConstraintLayout.
     */
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ImageView ivBack;
    @NonNull public final RecyclerView rvList;
    @NonNull public final TextView tvBuy;
    @NonNull public final RandomTextView tvGrade;

    public GiftPointBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull RecyclerView rvList, @NonNull TextView tvBuy, @NonNull RandomTextView tvGrade) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rvList = rvList;
        this.tvBuy = tvBuy;
        this.tvGrade = tvGrade;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftPointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated detached and added to parent only when attachToParent is true, so
     * bind gets the layout root. true with a null parent throws at addView.
     */
    @NonNull
    public static GiftPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_gift_point_shop, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Lookups run in the order iv_back, rv_list, tv_buy, tv_grade and stop at the first null. The
     * root is cast to ConstraintLayout only after all four are found.
     */
    @NonNull
    public static GiftPointBinding bind(@NonNull View rootView) {
        ImageView ivBack = ViewFinder.findView(R.id.iv_back, rootView);
        if (ivBack == null) throw missing(rootView, R.id.iv_back);
        RecyclerView rvList = ViewFinder.findView(R.id.rv_list, rootView);
        if (rvList == null) throw missing(rootView, R.id.rv_list);
        TextView tvBuy = ViewFinder.findView(R.id.tv_buy, rootView);
        if (tvBuy == null) throw missing(rootView, R.id.tv_buy);
        // tv_grade must be a RandomTextView, not a plain TextView, for this typed assignment to
        // hold.
        RandomTextView tvGrade = ViewFinder.findView(R.id.tv_grade, rootView);
        if (tvGrade == null) throw missing(rootView, R.id.tv_grade);
        return new GiftPointBinding((ConstraintLayout) rootView, ivBack, rvList, tvBuy, tvGrade);
    }

    /**
     * Builds rather than throws, so each check in bind reads as a throw. The ID appears in the
     * message as its package:type/entry name.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
