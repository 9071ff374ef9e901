/*
 * Binds the views of the activity_zenva_no layout, which has a LinearLayout root holding a title
 * bar include, a SmartRefreshLayout and a RecyclerView. The inflate methods build the view tree
 * and pass it to bind. bind looks up each required view by id and throws a NullPointerException
 * with the resource name of the first id it can't find. Each of the three child views is exposed
 * under two field names that hold the same object.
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

/** Binding for layout activity_zenva_no. */
public final class ZenvaNoBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final TitleBarBinding titleBar;
    @NonNull public final SmartRefreshLayout refreshLayout;
    @NonNull public final RecyclerView rvList;
    @NonNull public final TitleBarBinding include;
    @NonNull public final SmartRefreshLayout lookRefreshLayout;
    @NonNull public final RecyclerView mRecyclerView;

    public ZenvaNoBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding titleBar, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
        // These three assignments repeat the references above, so include and titleBar,
        // lookRefreshLayout and refreshLayout, and mRecyclerView and rvList are identical objects;
        // the fields are final, so a twin can't drift apart.
        this.include = titleBar;
        this.lookRefreshLayout = refreshLayout;
        this.mRecyclerView = rvList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZenvaNoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZenvaNoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here still lets parent supply the layout params, while the view is added
        // to the parent on the next line only when asked.
        View root = inflater.inflate(R.layout.activity_zenva_no, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ZenvaNoBinding bind(@NonNull View rootView) {
        // The title bar is an included layout: its root (id ll_title) is found first and then
        // handed to TitleBarBinding.bind.
        View titleBarView = ViewFinder.findView(R.id.ll_title, rootView);
        if (titleBarView == null) throw missing(rootView, R.id.ll_title);
        TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);
        SmartRefreshLayout refreshLayout = ViewFinder.findView(R.id.refresh_layout, rootView);
        if (refreshLayout == null) throw missing(rootView, R.id.refresh_layout);
        RecyclerView rvList = ViewFinder.findView(R.id.rv_list, rootView);
        if (rvList == null) throw missing(rootView, R.id.rv_list);
        // The cast requires the inflated root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        return new ZenvaNoBinding((LinearLayout) rootView, titleBar, refreshLayout, rvList);
    }

    private static NullPointerException missing(View rootView, int id) {
        // getResourceName turns the int id into its package:type/entry name, so the message names
        // the view rather than a number.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
