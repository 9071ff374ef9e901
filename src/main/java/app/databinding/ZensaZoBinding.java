/*
 * Binds a lucky-panel screen: a LuckyMonkeyPanelView, a TextSwitcher, a nested ConstraintLayout,
 * two ImageViews and five TextViews under a ConstraintLayout root. bind resolves the ten children
 * through ViewFinder in field order and throws a NullPointerException that names the first id
 * whose lookup gives null. It then casts the root and builds the binding. The inflate overloads
 * inflate the layout and hand the root to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.lanvetra.xin.R;
import com.lanvetra.xin.custom.view.luckymonkeypanel.LuckyMonkeyPanelView;
import util.ViewFinder;

/** Binding for layout activity_lucky_panel. */
public final class ZensaZoBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ConstraintLayout btnAction;
    @NonNull public final ImageView ivBack;
    @NonNull public final ImageView ivTip;
    /**
     * Filled from the view with id lucky_panel, so the field name and the layout id differ; look
     * for lucky_panel when editing the layout.
     */
    @NonNull public final LuckyMonkeyPanelView zensaZo;
    @NonNull public final TextSwitcher mTextSwitcher;
    @NonNull public final TextView tv2;
    @NonNull public final TextView tvBoom;
    @NonNull public final TextView tvCoin;
    @NonNull public final TextView tvDrift;
    @NonNull public final TextView tvRecord;

    /**
     * Five TextView arguments in a row share a type. Their order here must match the order bind
     * passes them, or views are silently swapped.
     */
    public ZensaZoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout btnAction, @NonNull ImageView ivBack, @NonNull ImageView ivTip, @NonNull LuckyMonkeyPanelView zensaZo, @NonNull TextSwitcher mTextSwitcher, @NonNull TextView tv2, @NonNull TextView tvBoom, @NonNull TextView tvCoin, @NonNull TextView tvDrift, @NonNull TextView tvRecord) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.ivBack = ivBack;
        this.ivTip = ivTip;
        this.zensaZo = zensaZo;
        this.mTextSwitcher = mTextSwitcher;
        this.tv2 = tv2;
        this.tvBoom = tvBoom;
        this.tvCoin = tvCoin;
        this.tvDrift = tvDrift;
        this.tvRecord = tvRecord;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZensaZoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZensaZoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only. It must be non-null when attachToParent is
        // true, because addView is called on it.
        View root = inflater.inflate(R.layout.activity_lucky_panel, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ZensaZoBinding bind(@NonNull View rootView) {
        // btn_action is checked first. If btn_action and tv_record are both missing, the message
        // names btn_action and no later id is looked up.
        ConstraintLayout btnAction = ViewFinder.findView(R.id.btn_action, rootView);
        if (btnAction == null) throw missing(rootView, R.id.btn_action);
        ImageView ivBack = ViewFinder.findView(R.id.iv_back, rootView);
        if (ivBack == null) throw missing(rootView, R.id.iv_back);
        ImageView ivTip = ViewFinder.findView(R.id.iv_tip, rootView);
        if (ivTip == null) throw missing(rootView, R.id.iv_tip);
        // A missing panel produces a message naming lucky_panel, not the field name zensaZo.
        LuckyMonkeyPanelView zensaZo = ViewFinder.findView(R.id.lucky_panel, rootView);
        if (zensaZo == null) throw missing(rootView, R.id.lucky_panel);
        TextSwitcher mTextSwitcher = ViewFinder.findView(R.id.mTextSwitcher, rootView);
        if (mTextSwitcher == null) throw missing(rootView, R.id.mTextSwitcher);
        TextView tv2 = ViewFinder.findView(R.id.tv2, rootView);
        if (tv2 == null) throw missing(rootView, R.id.tv2);
        TextView tvBoom = ViewFinder.findView(R.id.tv_boom, rootView);
        if (tvBoom == null) throw missing(rootView, R.id.tv_boom);
        TextView tvCoin = ViewFinder.findView(R.id.tv_coin, rootView);
        if (tvCoin == null) throw missing(rootView, R.id.tv_coin);
        TextView tvDrift = ViewFinder.findView(R.id.tv_drift, rootView);
        if (tvDrift == null) throw missing(rootView, R.id.tv_drift);
        TextView tvRecord = ViewFinder.findView(R.id.tv_record, rootView);
        if (tvRecord == null) throw missing(rootView, R.id.tv_record);
        // The ConstraintLayout cast runs only after all ten lookups succeed, so a missing view is
        // reported before a wrong root type.
        return new ZensaZoBinding((ConstraintLayout) rootView, btnAction, ivBack, ivTip, zensaZo, mTextSwitcher, tv2, tvBoom, tvCoin, tvDrift, tvRecord);
    }

    private static NullPointerException missing(View rootView, int id) {
        // Builds, but does not throw, the exception, turning the id into its package:type/entry
        // name. Each call site in bind throws it.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
