/*
 * Inflates the wink list fragment layout and binds its single RecyclerView. inflate finds the list
 * by id and wraps it with the ConstraintLayout root, or throws with the missing view's resource
 * name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvetra.xin.R;

import util.ViewFinder;

public final class WinkListFragmentBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final RecyclerView recyclerView;

    public WinkListFragmentBinding(ConstraintLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WinkListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root stays detached; the fragment returns
        // it as its view.
        View rootView = inflater.inflate(R.layout.fragment_wink_list, null, false);
        int id;
        // The labeled block lets one failed lookup jump straight to the shared error path below;
        // with one lookup, id can only hold R.id.rv_list there.
        missingId: {
            id = R.id.rv_list;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(id, rootView);
            if (recyclerView == null) {
                break missingId;
            }

            return new WinkListFragmentBinding((ConstraintLayout) rootView, recyclerView);
        }
        // The exception names the view by resource name, not by its number, so the missing view
        // can be told apart in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
