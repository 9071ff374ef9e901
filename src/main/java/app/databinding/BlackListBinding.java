/*
 * Gives typed access to the activity_black_list layout, which holds a nested title bar and a
 * RecyclerView under a LinearLayout root. inflate builds the root and then calls bind. bind looks
 * up both views, throws a NullPointerException naming the first missing id, and constructs the
 * binding.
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

/** Binding for layout activity_black_list. */
public final class BlackListBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final TitleBarBinding titleBar;
    @NonNull public final RecyclerView recyclerView;

    public BlackListBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding titleBar, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BlackListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach false and attaches by hand when asked. Passing true with a null parent
     * fails at addView.
     */
    @NonNull
    public static BlackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_black_list, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static BlackListBinding bind(@NonNull View rootView) {
        // The field is called titleBar, but the layout id it reads is ll_title. Renaming that id
        // in the layout makes bind throw with ll_title in the message.
        View titleBarView = ViewFinder.findView(R.id.ll_title, rootView);
        if (titleBarView == null) throw missing(rootView, R.id.ll_title);
        TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);
        RecyclerView recyclerView = ViewFinder.findView(R.id.recycler_view, rootView);
        if (recyclerView == null) throw missing(rootView, R.id.recycler_view);
        // Reached only when both lookups succeeded. The root must be a LinearLayout or the cast
        // throws.
        return new BlackListBinding((LinearLayout) rootView, titleBar, recyclerView);
    }

    /**
     * Creates the exception with the id's resource name so the message shows which view is
     * missing.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
