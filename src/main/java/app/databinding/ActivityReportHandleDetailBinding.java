/*
 * Holds the activity_report_handle_detail view tree: a title bar binding and one list under a
 * LinearLayout root. bind looks up the two views in turn and throws the NullPointerException built
 * by missing at the first absent one. Both inflate overloads finish in bind.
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

/** Binding for layout activity_report_handle_detail. */
public final class ActivityReportHandleDetailBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final TitleBarBinding llTitle;
    @NonNull public final RecyclerView rvList;

    public ActivityReportHandleDetailBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding llTitle, @NonNull RecyclerView rvList) {
        this.rootView = rootView;
        this.llTitle = llTitle;
        this.rvList = rvList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReportHandleDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReportHandleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent gives the root its layout params without attaching. The addView
        // below runs only for attachToParent, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_report_handle_detail, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityReportHandleDetailBinding bind(@NonNull View rootView) {
        // If ll_title is absent, bind stops here and rv_list is never searched.
        View llTitleView = ViewFinder.findView(R.id.ll_title, rootView);
        if (llTitleView == null) throw missing(rootView, R.id.ll_title);
        TitleBarBinding llTitle = TitleBarBinding.bind(llTitleView);
        RecyclerView rvList = ViewFinder.findView(R.id.rv_list, rootView);
        if (rvList == null) throw missing(rootView, R.id.rv_list);
        // The cast requires rootView to be a LinearLayout.
        return new ActivityReportHandleDetailBinding((LinearLayout) rootView, llTitle, rvList);
    }

    /**
     * Builds but does not throw the exception. The message holds the id's full resource name, for
     * example ending in id/rv_list when the list is absent.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
