/*
 * Binds the fragment_lawn_hot layout, whose single required child is a RecyclerView. inflate
 * creates the tree and passes its root to bind. bind checks that the child exists before building
 * the binding. If it is absent, bind fails with a NullPointerException that names the ID.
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

/** The hot lawns list (layout fragment_lawn_hot). */
public final class FragmentLawnHotBinding implements ViewBinding {
    /**
     * The root is public here, so callers can reach it directly or through getRoot.
     */
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final RecyclerView rvLawn;

    public FragmentLawnHotBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvLawn) {
        this.rootView = rootView;
        this.rvLawn = rvLawn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLawnHotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and attaches by hand when asked, so bind sees the layout root. Passing
     * true with a null parent throws at addView.
     */
    @NonNull
    public static FragmentLawnHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_lawn_hot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The labeled block lets a failed lookup jump past the return to the single throw. id holds
     * the last ID tried, so the message names the view that was not found.
     */
    @NonNull
    public static FragmentLawnHotBinding bind(@NonNull View rootView) {
        int id = 0;
        missing: {
            id = R.id.rv_lawn;
            RecyclerView rvLawn = ViewFinder.findView(id, rootView);
            if (rvLawn == null) break missing;
            return new FragmentLawnHotBinding((ConstraintLayout) rootView, rvLawn);
        }
        // getResourceName turns the int ID into its package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
