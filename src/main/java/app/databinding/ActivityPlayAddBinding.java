/*
 * Holds the activity_play_add view tree: a title bar binding, two lists, an edit field, three text
 * views and a content container under a LinearLayout root. The inflate overloads produce the tree,
 * and bind resolves each view in turn inside a labeled block, leaving it on the first miss. Only a
 * complete set of views reaches the constructor; otherwise bind throws a NullPointerException
 * naming the missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.lanvetra.xin.R;
import util.ViewFinder;

/** Adding a play (layout activity_play_add). */
public final class ActivityPlayAddBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final TitleBarBinding llTitle;
    @NonNull public final RecyclerView rvType;
    @NonNull public final TextView tvType;
    @NonNull public final RecyclerView rvExample;
    @NonNull public final EditText etContent;
    @NonNull public final TextView tvRefresh;
    @NonNull public final TextView tvAdd;
    @NonNull public final LinearLayout llContent;

    public ActivityPlayAddBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding llTitle, @NonNull RecyclerView rvType, @NonNull TextView tvType, @NonNull RecyclerView rvExample, @NonNull EditText etContent, @NonNull TextView tvRefresh, @NonNull TextView tvAdd, @NonNull LinearLayout llContent) {
        this.rootView = rootView;
        this.llTitle = llTitle;
        this.rvType = rvType;
        this.tvType = tvType;
        this.rvExample = rvExample;
        this.etContent = etContent;
        this.tvRefresh = tvRefresh;
        this.tvAdd = tvAdd;
        this.llContent = llContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlayAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlayAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from that
        // container. The addView below runs only when asked, and then parent must be non-null.
        View root = inflater.inflate(R.layout.activity_play_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlayAddBinding bind(@NonNull View rootView) {
        // id always holds the id currently being searched, so after a break it names the absent
        // view. The initial 0 is overwritten before the first lookup and never reaches the
        // message.
        int id = 0;
        // break missing skips the return and lands on the throw after the block. The block cannot
        // finish any other way, because its last statement returns.
        missing: {
            id = R.id.ll_title;
            View llTitleView = ViewFinder.findView(id, rootView);
            if (llTitleView == null) break missing;
            // The title bar is wrapped in its own binding as soon as its view is found, before the
            // remaining ids are searched.
            TitleBarBinding llTitle = TitleBarBinding.bind(llTitleView);
            id = R.id.rv_type;
            RecyclerView rvType = ViewFinder.findView(id, rootView);
            if (rvType == null) break missing;
            id = R.id.tv_type;
            TextView tvType = ViewFinder.findView(id, rootView);
            if (tvType == null) break missing;
            id = R.id.rv_example;
            RecyclerView rvExample = ViewFinder.findView(id, rootView);
            if (rvExample == null) break missing;
            id = R.id.et_content;
            EditText etContent = ViewFinder.findView(id, rootView);
            if (etContent == null) break missing;
            id = R.id.tv_refresh;
            TextView tvRefresh = ViewFinder.findView(id, rootView);
            if (tvRefresh == null) break missing;
            id = R.id.tv_add;
            TextView tvAdd = ViewFinder.findView(id, rootView);
            if (tvAdd == null) break missing;
            id = R.id.ll_content;
            LinearLayout llContent = ViewFinder.findView(id, rootView);
            if (llContent == null) break missing;
            // The root must be a LinearLayout, or this cast throws a ClassCastException.
            return new ActivityPlayAddBinding((LinearLayout) rootView, llTitle, rvType, tvType, rvExample, etContent, tvRefresh, tvAdd, llContent);
        }
        // Example: if tv_add is absent, id was set to R.id.tv_add just before the failed lookup,
        // so the message ends with that id's resource name.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
