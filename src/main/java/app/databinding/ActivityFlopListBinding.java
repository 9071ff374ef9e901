/*
 * Binds the activity_flop_list layout: a LinearLayout with a title bar, a SmartRefreshLayout and a
 * RecyclerView. inflate passes the root to bind, which fetches each child through need, a helper
 * that throws on the first absent id. bind also wraps the title bar in a nested TitleBarBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.lanvetra.xin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import util.ViewFinder;

/**
 * Instances come from bind or the public constructor; only bind checks that the views exist.
 */
public final class ActivityFlopListBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;

    @NonNull public final TitleBarBinding llTitle;

    @NonNull public final SmartRefreshLayout rlRefresh;

    @NonNull public final RecyclerView rvFlop;

    public ActivityFlopListBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding llTitle, @NonNull SmartRefreshLayout rlRefresh, @NonNull RecyclerView rvFlop) {
        this.rootView = rootView;
        this.llTitle = llTitle;
        this.rlRefresh = rlRefresh;
        this.rvFlop = rvFlop;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFlopListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFlopListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params only; attaching is done by hand and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_flop_list, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityFlopListBinding bind(@NonNull View rootView) {
        // Lookups run title, then refresh layout, then list, so when several are missing the
        // message names ll_title.
        TitleBarBinding llTitle = TitleBarBinding.bind(need(R.id.ll_title, rootView));
        SmartRefreshLayout rlRefresh = need(R.id.rl_refresh, rootView);
        RecyclerView rvFlop = need(R.id.rv_flop, rootView);
        return new ActivityFlopListBinding((LinearLayout) rootView, llTitle, rlRefresh, rvFlop);
    }

    /**
     * T is inferred from where the result is used: SmartRefreshLayout for rl_refresh, RecyclerView
     * for rv_flop, and View for the title bar passed to TitleBarBinding.bind.
     */
    private static <T extends View> T need(int id, View rootView) {
        T v = ViewFinder.findView(id, rootView);
        if (v == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        return v;
    }
}
