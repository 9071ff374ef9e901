/*
 * Binds the fragment_wink_match layout: a ConstraintLayout root with one required RecyclerView.
 * inflate creates the tree and calls bind. bind either returns a binding holding the list or
 * throws the NullPointerException built by missing, naming rv_list.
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
import util.ViewFinder;

/** Binding for layout fragment_wink_match. */
public final class FragmentWinkMatchBinding implements ViewBinding {
    /**
     * Public root, also returned typed as ConstraintLayout through getRoot.
     */
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final RecyclerView rvList;

    public FragmentWinkMatchBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvList) {
        this.rootView = rootView;
        this.rvList = rvList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWinkMatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and attaches by hand when attachToParent is true. A null parent with true
     * throws NullPointerException at addView.
     */
    @NonNull
    public static FragmentWinkMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_wink_match, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * The list is checked for null before the root is cast. A missing rv_list is therefore
     * reported even when the root type is also wrong.
     */
    @NonNull
    public static FragmentWinkMatchBinding bind(@NonNull View rootView) {
        RecyclerView rvList = ViewFinder.findView(R.id.rv_list, rootView);
        if (rvList == null) throw missing(rootView, R.id.rv_list);
        return new FragmentWinkMatchBinding((ConstraintLayout) rootView, rvList);
    }

    /**
     * Returns the exception for bind to throw. The message carries the ID's package:type/entry
     * name.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
