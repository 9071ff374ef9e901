/*
 * Binds the activity_kite_push layout: a description EditText, a nested title bar binding and a
 * MapView under a ConstraintLayout root. inflate leaves the tree unattached unless asked, then
 * calls bind. bind checks each child in a fixed order and builds the binding only when all are
 * found. The title bar is bound by handing its own subview to TitleBarBinding2.bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.amap.api.maps.MapView;
import com.lanvetra.xin.R;
import util.ViewFinder;

/** Flying a kite (layout activity_kite_push). */
public final class KitePushBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final EditText etDescribe;
    @NonNull public final TitleBarBinding2 titleBar;
    @NonNull public final MapView mvKite;

    public KitePushBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etDescribe, @NonNull TitleBarBinding2 titleBar, @NonNull MapView mvKite) {
        this.rootView = rootView;
        this.etDescribe = etDescribe;
        this.titleBar = titleBar;
        this.mvKite = mvKite;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KitePushBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KitePushBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_kite_push, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KitePushBinding bind(@NonNull View rootView) {
        // id holds the id of the lookup in progress, so the throw after the block can name
        // whichever view was missing; the starting zero is replaced before any break.
        int id = 0;
        missing: {
            id = R.id.et_describe;
            EditText etDescribe = ViewFinder.findView(id, rootView);
            if (etDescribe == null) break missing;
            id = R.id.ll_title;
            View titleBarView = ViewFinder.findView(id, rootView);
            if (titleBarView == null) break missing;
            // Runs only after ll_title is found; an exception from TitleBarBinding2.bind
            // propagates directly rather than through the missing label.
            TitleBarBinding2 titleBar = TitleBarBinding2.bind(titleBarView);
            id = R.id.mv_kite;
            MapView mvKite = ViewFinder.findView(id, rootView);
            if (mvKite == null) break missing;
            return new KitePushBinding((ConstraintLayout) rootView, etDescribe, titleBar, mvKite);
        }
        // Reached only via break missing. For example, when et_describe and ll_title exist but
        // mv_kite does not, id is R.id.mv_kite here.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
