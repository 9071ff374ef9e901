/*
 * Inflates or attaches a layout with a title bar, one image and one text view, and holds them in
 * one object. bind looks up the title bar view first and wraps it with TitleBarBinding.bind, then
 * finds the image and the text view, throwing a NullPointerException for the first ID that is
 * absent. The root must be a LinearLayout, as bind casts it to one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lanvetra.xin.R;
import util.ViewFinder;

/** Binding for layout activity_valvo_nor. */
public final class ActivityValvoNorBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final TitleBarBinding llTitle;
    @NonNull public final ImageView ivImage;
    @NonNull public final TextView tvCheck;

    public ActivityValvoNorBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding llTitle, @NonNull ImageView ivImage, @NonNull TextView tvCheck) {
        this.rootView = rootView;
        this.llTitle = llTitle;
        this.ivImage = ivImage;
        this.tvCheck = tvCheck;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityValvoNorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityValvoNorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation; the next line attaches, and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_valvo_nor, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityValvoNorBinding bind(@NonNull View rootView) {
        // The title bar is checked before it is wrapped, so TitleBarBinding.bind never receives
        // null from here.
        View llTitleView = ViewFinder.findView(R.id.ll_title, rootView);
        if (llTitleView == null) throw missing(rootView, R.id.ll_title);
        TitleBarBinding llTitle = TitleBarBinding.bind(llTitleView);
        ImageView ivImage = ViewFinder.findView(R.id.iv_image, rootView);
        if (ivImage == null) throw missing(rootView, R.id.iv_image);
        TextView tvCheck = ViewFinder.findView(R.id.tv_check, rootView);
        if (tvCheck == null) throw missing(rootView, R.id.tv_check);
        // Cast to LinearLayout; any other root type fails here.
        return new ActivityValvoNorBinding((LinearLayout) rootView, llTitle, ivImage, tvCheck);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
