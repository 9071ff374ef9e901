/*
 * Binds the fragment_remind_thumb layout, which has a ConstraintLayout root, a required
 * RecyclerView and a required SmartRefreshLayout. The inflate overloads create the tree and call
 * bind. bind checks the two children in order and throws a NullPointerException naming the first
 * absent ID, so a binding exists only when both are present.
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

/** The like notices (layout fragment_remind_thumb). */
public final class FragmentRemindThumbBinding implements ViewBinding {
    /**
     * Public root, also returned by getRoot typed as View.
     */
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final RecyclerView rvThumb;
    @NonNull public final SmartRefreshLayout srlRefresh;

    public FragmentRemindThumbBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvThumb, @NonNull SmartRefreshLayout srlRefresh) {
        this.rootView = rootView;
        this.rvThumb = rvThumb;
        this.srlRefresh = srlRefresh;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRemindThumbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and adds the root to parent only when attachToParent is true. Passing true
     * with a null parent throws NullPointerException at addView.
     */
    @NonNull
    public static FragmentRemindThumbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_remind_thumb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Before each lookup, id is set to the ID being tried. For example, if rv_thumb is found and
     * srl_refresh is absent, id ends as R.id.srl_refresh and the thrown message names srl_refresh.
     */
    @NonNull
    public static FragmentRemindThumbBinding bind(@NonNull View rootView) {
        int id = 0;
        missing: {
            id = R.id.rv_thumb;
            RecyclerView rvThumb = ViewFinder.findView(id, rootView);
            if (rvThumb == null) break missing;
            id = R.id.srl_refresh;
            SmartRefreshLayout srlRefresh = ViewFinder.findView(id, rootView);
            if (srlRefresh == null) break missing;
            // The ConstraintLayout cast happens only once both children are found. Another root
            // type throws ClassCastException.
            return new FragmentRemindThumbBinding((ConstraintLayout) rootView, rvThumb, srlRefresh);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
