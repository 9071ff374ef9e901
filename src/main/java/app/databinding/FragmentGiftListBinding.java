/*
 * Binds the fragment_gift_list layout to its LinearLayout root and the RecyclerView under rv_list.
 * inflate builds the view tree and passes the root to bind. bind throws a NullPointerException
 * naming rv_list if that view is absent.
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
import util.ViewFinder;

/** Binding for layout fragment_gift_list. */
public final class FragmentGiftListBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final RecyclerView rvList;

    public FragmentGiftListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvList) {
        this.rootView = rootView;
        this.rvList = rvList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGiftListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGiftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root; a true attachToParent needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_gift_list, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FragmentGiftListBinding bind(@NonNull View rootView) {
        RecyclerView rvList = ViewFinder.findView(R.id.rv_list, rootView);
        if (rvList == null) throw missing(rootView, R.id.rv_list);
        // The root must be a LinearLayout or this cast throws ClassCastException.
        return new FragmentGiftListBinding((LinearLayout) rootView, rvList);
    }

    /**
     * Returns rather than throws, so the call site states the throw. The resource name makes the
     * message readable instead of a bare integer.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
