/*
 * Binds the fragment_task_list layout: a LinearLayout root with a required TextView and a required
 * RecyclerView. inflate builds the tree and passes its root to bind. bind checks each child in
 * order and throws, through the missing helper, for the first one absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.lanvetra.xin.R;
import util.ViewFinder;

/** Binding for layout fragment_task_list. */
public final class FragmentTaskListBinding implements ViewBinding {
    /**
     * Public root, the same object that getRoot returns as a LinearLayout.
     */
    @NonNull public final LinearLayout rootView;
    @NonNull public final TextView tvInfo;
    @NonNull public final RecyclerView rvPlay;

    public FragmentTaskListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvInfo, @NonNull RecyclerView rvPlay) {
        this.rootView = rootView;
        this.tvInfo = tvInfo;
        this.rvPlay = rvPlay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTaskListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated detached and added to parent only if attachToParent is true. true
     * with a null parent throws at addView.
     */
    @NonNull
    public static FragmentTaskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_task_list, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * tv_info is checked before rv_play. If both are absent, only tv_info is named. The root is
     * cast to LinearLayout after both are found.
     */
    @NonNull
    public static FragmentTaskListBinding bind(@NonNull View rootView) {
        TextView tvInfo = ViewFinder.findView(R.id.tv_info, rootView);
        if (tvInfo == null) throw missing(rootView, R.id.tv_info);
        RecyclerView rvPlay = ViewFinder.findView(R.id.rv_play, rootView);
        if (rvPlay == null) throw missing(rootView, R.id.rv_play);
        return new FragmentTaskListBinding((LinearLayout) rootView, tvInfo, rvPlay);
    }

    /**
     * Builds rather than throws the exception, so each check in bind can be written as a throw
     * statement. The ID is rendered as its package:type/entry resource name.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
