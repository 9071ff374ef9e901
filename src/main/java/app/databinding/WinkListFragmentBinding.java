package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvetra.xin.R;

import util.ViewFinder;

public final class WinkListFragmentBinding implements m1.a_2 {
    public final ConstraintLayout rootView;

    public final RecyclerView recyclerView;

    public WinkListFragmentBinding(ConstraintLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public View b() {
        return rootView;
    }

    @NonNull
    public static WinkListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.fragment_wink_list, null, false);
        int id;
        missingId: {
            id = R.id.rv_list;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(id, rootView);
            if (recyclerView == null) {
                break missingId;
            }

            return new WinkListFragmentBinding((ConstraintLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
