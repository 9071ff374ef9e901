/*
 * Gives typed access to the views of activity_album_edit: title bar, count text, album list,
 * upload icon and text, a hide switch, and a cancel row with its text, all under a LinearLayout
 * root. inflate builds the tree and hands it to bind. bind looks up each view in field order,
 * throws on the first absent ID, and then calls the constructor. The hide switch is reachable
 * under two field names that point to the same view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ch.ielse.view.SwitchView;
import com.lanvetra.xin.R;
import util.ViewFinder;

/** Binding for layout activity_album_edit. */
public final class ActivityAlbumEditBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final TitleBarBinding llTitle;
    @NonNull public final TextView tvNum;
    @NonNull public final RecyclerView rvAlbum;
    @NonNull public final ImageView ivUpload;
    @NonNull public final TextView tvUpload;
    @NonNull public final SwitchView mHideSwitch;
    @NonNull public final LinearLayout llCancel;
    @NonNull public final TextView tvCancel;
    /**
     * Not a constructor parameter; the constructor sets it to the same SwitchView as mHideSwitch,
     * so a change through either field affects one view.
     */
    @NonNull public final SwitchView hideAlbumSwitch;

    public ActivityAlbumEditBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding llTitle, @NonNull TextView tvNum, @NonNull RecyclerView rvAlbum, @NonNull ImageView ivUpload, @NonNull TextView tvUpload, @NonNull SwitchView mHideSwitch, @NonNull LinearLayout llCancel, @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.llTitle = llTitle;
        this.tvNum = tvNum;
        this.rvAlbum = rvAlbum;
        this.ivUpload = ivUpload;
        this.tvUpload = tvUpload;
        this.mHideSwitch = mHideSwitch;
        this.llCancel = llCancel;
        this.tvCancel = tvCancel;
        this.hideAlbumSwitch = mHideSwitch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAlbumEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent leaves the root's layout_ attributes unapplied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAlbumEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the new root for bind; if attachToParent is
        // true the parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.activity_album_edit, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityAlbumEditBinding bind(@NonNull View rootView) {
        // The title bar is looked up and bound first, so a layout lacking ll_title fails before
        // any other check.
        View llTitleView = ViewFinder.findView(R.id.ll_title, rootView);
        if (llTitleView == null) throw missing(rootView, R.id.ll_title);
        TitleBarBinding llTitle = TitleBarBinding.bind(llTitleView);
        TextView tvNum = ViewFinder.findView(R.id.tv_num, rootView);
        if (tvNum == null) throw missing(rootView, R.id.tv_num);
        RecyclerView rvAlbum = ViewFinder.findView(R.id.rv_album, rootView);
        if (rvAlbum == null) throw missing(rootView, R.id.rv_album);
        ImageView ivUpload = ViewFinder.findView(R.id.iv_upload, rootView);
        if (ivUpload == null) throw missing(rootView, R.id.iv_upload);
        TextView tvUpload = ViewFinder.findView(R.id.tv_upload, rootView);
        if (tvUpload == null) throw missing(rootView, R.id.tv_upload);
        // The switch ID is spelled mHideSwitch, the same as the field, unlike the snake_case IDs
        // around it.
        SwitchView mHideSwitch = ViewFinder.findView(R.id.mHideSwitch, rootView);
        if (mHideSwitch == null) throw missing(rootView, R.id.mHideSwitch);
        LinearLayout llCancel = ViewFinder.findView(R.id.ll_cancel, rootView);
        if (llCancel == null) throw missing(rootView, R.id.ll_cancel);
        TextView tvCancel = ViewFinder.findView(R.id.tv_cancel, rootView);
        if (tvCancel == null) throw missing(rootView, R.id.tv_cancel);
        // A root that is not a LinearLayout makes this cast throw ClassCastException.
        return new ActivityAlbumEditBinding((LinearLayout) rootView, llTitle, tvNum, rvAlbum, ivUpload, tvUpload, mHideSwitch, llCancel, tvCancel);
    }

    /**
     * Returned rather than thrown so each check reads throw missing(...). The resource name in the
     * message comes from getResourceName, which itself throws for an unknown ID.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
