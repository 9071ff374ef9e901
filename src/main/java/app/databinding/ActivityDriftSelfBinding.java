/*
 * Inflates activity_drift_self and keeps four of its views: a back ImageView, a title TextView, a
 * RecyclerView, and a View at ID ll_back. The constructor is private, so inflate is the only way
 * to create an instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvetra.xin.R;

/** My bottles (layout activity_drift_self): title bar, empty-list view and list. */
public final class ActivityDriftSelfBinding implements ViewBinding {
    @NonNull public final View rootView;

    @NonNull public final ImageView ivBack;

    @NonNull public final TextView tvTitle;

    @NonNull public final RecyclerView rvDrift;

    @NonNull public final View llBack;

    private ActivityDriftSelfBinding(@NonNull View rootView, @NonNull ImageView ivBack, @NonNull TextView tvTitle,
            @NonNull RecyclerView rvDrift, @NonNull View llBack) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.rvDrift = rvDrift;
        this.llBack = llBack;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDriftSelfBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout_ attributes are not applied.
        View root = inflater.inflate(R.layout.activity_drift_self, null, false);
        // findViewById is generic, so each result takes the type of its constructor parameter.
        // Each result is stored as returned, so an ID absent from the layout leaves that field
        // null.
        return new ActivityDriftSelfBinding(root, root.findViewById(R.id.iv_back), root.findViewById(R.id.tv_title),
                root.findViewById(R.id.rv_drift), root.findViewById(R.id.ll_back));
    }
}
