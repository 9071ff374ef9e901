/*
 * Binds the activity_kite_square layout, which pairs a nested title bar binding, a MapView and a
 * RecyclerView under a ConstraintLayout root. inflate creates the tree unattached, adds it to the
 * parent when asked, and delegates to bind. bind looks up ll_title, mv_kite and rv_kite in that
 * order and stops at the first absent one. The title bar subview is wrapped by
 * TitleBarBinding.bind, not the TitleBarBinding2 used by KitePushBinding.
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
import com.amap.api.maps.MapView;
import com.lanvetra.xin.R;
import util.ViewFinder;

/** The kite square (layout activity_kite_square). */
public final class KiteSquareBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final TitleBarBinding titleBar;
    @NonNull public final MapView mvKite;
    @NonNull public final RecyclerView rvKite;

    public KiteSquareBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBarBinding titleBar, @NonNull MapView mvKite, @NonNull RecyclerView rvKite) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.mvKite = mvKite;
        this.rvKite = rvKite;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KiteSquareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KiteSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout root; a true attachToParent then needs
        // a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_kite_square, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KiteSquareBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the throw below can name it; the labeled block exits
        // with break missing on the first null.
        int id = 0;
        missing: {
            id = R.id.ll_title;
            View titleBarView = ViewFinder.findView(id, rootView);
            if (titleBarView == null) break missing;
            TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);
            id = R.id.mv_kite;
            MapView mvKite = ViewFinder.findView(id, rootView);
            if (mvKite == null) break missing;
            id = R.id.rv_kite;
            RecyclerView rvKite = ViewFinder.findView(id, rootView);
            if (rvKite == null) break missing;
            // Runs only after all three children are found; the cast requires a ConstraintLayout
            // root and throws ClassCastException otherwise.
            return new KiteSquareBinding((ConstraintLayout) rootView, titleBar, mvKite, rvKite);
        }
        // Example: a layout with ll_title but no mv_kite leaves id at R.id.mv_kite, and rv_kite is
        // never searched.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
