/*
 * Gives typed access to the activity_coin layout's LinearLayout root and ten child views,
 * including a RandomTextView from a third-party library. inflate creates the root and calls bind.
 * bind finds each view by id in declaration order, throws a NullPointerException at the first
 * missing one, and passes all of them to the constructor. Unlike the title-bar screens, the back
 * image and title text are held directly rather than through a nested TitleBarBinding.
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
import com.example.liangmutian.randomtextviewlibrary.RandomTextView;
import com.lanvetra.xin.R;
import util.ViewFinder;

/** Binding for layout activity_coin. */
public final class CoinBinding implements ViewBinding {
    /**
     * Public and identical to what getRoot returns. It is filled by casting the root passed to
     * bind.
     */
    @NonNull public final LinearLayout rootView;
    @NonNull public final ImageView ivBack;
    @NonNull public final TextView tvTitle;
    /**
     * Typed as the library's RandomTextView, not a plain TextView, so callers can use that class's
     * own methods on it.
     */
    @NonNull public final RandomTextView tvCoin;
    @NonNull public final TextView tvBoomNum;
    @NonNull public final TextView tvExtraDriftNum;
    @NonNull public final LinearLayout llBuyCoin;
    @NonNull public final LinearLayout llBoomChangeCoin;
    @NonNull public final LinearLayout llChangeBoom;
    @NonNull public final LinearLayout llChangeDrift;
    @NonNull public final LinearLayout llPane;

    public CoinBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull RandomTextView tvCoin, @NonNull TextView tvBoomNum, @NonNull TextView tvExtraDriftNum, @NonNull LinearLayout llBuyCoin, @NonNull LinearLayout llBoomChangeCoin, @NonNull LinearLayout llChangeBoom, @NonNull LinearLayout llChangeDrift, @NonNull LinearLayout llPane) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.tvCoin = tvCoin;
        this.tvBoomNum = tvBoomNum;
        this.tvExtraDriftNum = tvExtraDriftNum;
        this.llBuyCoin = llBuyCoin;
        this.llBoomChangeCoin = llBoomChangeCoin;
        this.llChangeBoom = llChangeBoom;
        this.llChangeDrift = llChangeDrift;
        this.llPane = llPane;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the root gets no layout params from a
     * parent.
     */
    @NonNull
    public static CoinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attach false. The root is added by addView only when
     * attachToParent is true, which then requires a non-null parent.
     */
    @NonNull
    public static CoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_coin, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Checks the views in the order of the fields. The first absent id is the only one reported.
     * For example, if ll_buy_coin and ll_pane are both missing, the message names ll_buy_coin.
     */
    @NonNull
    public static CoinBinding bind(@NonNull View rootView) {
        ImageView ivBack = ViewFinder.findView(R.id.iv_back, rootView);
        if (ivBack == null) throw missing(rootView, R.id.iv_back);
        TextView tvTitle = ViewFinder.findView(R.id.tv_title, rootView);
        if (tvTitle == null) throw missing(rootView, R.id.tv_title);
        // The lookup result is assigned to RandomTextView. If the view under tv_coin is of another
        // class, the assignment fails with ClassCastException instead of a null.
        RandomTextView tvCoin = ViewFinder.findView(R.id.tv_coin, rootView);
        if (tvCoin == null) throw missing(rootView, R.id.tv_coin);
        TextView tvBoomNum = ViewFinder.findView(R.id.tv_boom_num, rootView);
        if (tvBoomNum == null) throw missing(rootView, R.id.tv_boom_num);
        TextView tvExtraDriftNum = ViewFinder.findView(R.id.tv_extra_drift_num, rootView);
        if (tvExtraDriftNum == null) throw missing(rootView, R.id.tv_extra_drift_num);
        LinearLayout llBuyCoin = ViewFinder.findView(R.id.ll_buy_coin, rootView);
        if (llBuyCoin == null) throw missing(rootView, R.id.ll_buy_coin);
        LinearLayout llBoomChangeCoin = ViewFinder.findView(R.id.ll_boom_change_coin, rootView);
        if (llBoomChangeCoin == null) throw missing(rootView, R.id.ll_boom_change_coin);
        LinearLayout llChangeBoom = ViewFinder.findView(R.id.ll_change_boom, rootView);
        if (llChangeBoom == null) throw missing(rootView, R.id.ll_change_boom);
        LinearLayout llChangeDrift = ViewFinder.findView(R.id.ll_change_drift, rootView);
        if (llChangeDrift == null) throw missing(rootView, R.id.ll_change_drift);
        LinearLayout llPane = ViewFinder.findView(R.id.ll_pane, rootView);
        if (llPane == null) throw missing(rootView, R.id.ll_pane);
        // Runs only after all ten lookups succeed. The cast to LinearLayout throws if the layout's
        // root is some other type.
        return new CoinBinding((LinearLayout) rootView, ivBack, tvTitle, tvCoin, tvBoomNum, tvExtraDriftNum, llBuyCoin, llBoomChangeCoin, llChangeBoom, llChangeDrift, llPane);
    }

    /**
     * Returns rather than throws the exception, so bind can write it as "throw missing(...)". The
     * message carries the id's full resource name.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
