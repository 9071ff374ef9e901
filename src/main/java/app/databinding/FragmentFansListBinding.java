/*
 * Binds the fragment_fans_list layout to a ConstraintLayout root, a RecyclerView and a
 * SmartRefreshLayout. bind looks up rv_fans and then rl_refresh, throwing a NullPointerException
 * that names the first one missing. The constructor stores each of the two views under two field
 * names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.lanvetra.xin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import util.ViewFinder;

/** Binding for layout fragment_fans_list. */
public final class FragmentFansListBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final SmartRefreshLayout refreshLayout;
    /**
     * Alias of recyclerView: the constructor fills both fields from the same argument, so they
     * always refer to the same object.
     */
    @NonNull public final RecyclerView rvFans;
    /**
     * Alias of refreshLayout, assigned from the same constructor argument.
     */
    @NonNull public final SmartRefreshLayout rlRefresh;

    /**
     * Takes two views but fills four fields, so code may use either name for the list and for the
     * refresh layout.
     */
    public FragmentFansListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rvFans = recyclerView;
        this.rlRefresh = refreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFansListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFansListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root for bind; attaching through addView needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_fans_list, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FragmentFansListBinding bind(@NonNull View rootView) {
        // rv_fans is checked first, so if both views are absent the message names rv_fans.
        RecyclerView recyclerView = ViewFinder.findView(R.id.rv_fans, rootView);
        if (recyclerView == null) throw missing(rootView, R.id.rv_fans);
        SmartRefreshLayout refreshLayout = ViewFinder.findView(R.id.rl_refresh, rootView);
        if (refreshLayout == null) throw missing(rootView, R.id.rl_refresh);
        // The root must be a ConstraintLayout or this cast throws ClassCastException.
        return new FragmentFansListBinding((ConstraintLayout) rootView, recyclerView, refreshLayout);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
