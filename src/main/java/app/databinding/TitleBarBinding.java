/*
 * Binds a title-bar subtree; the activity bindings pass in the view they found under ll_title. The
 * constructor is private, so bind is the only way to create an instance. bind looks up all three
 * children before checking any of them, then casts the root and builds the binding.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lanvetra.xin.R;

import util.ViewFinder;

/** The shared title bar (layout title_bar): back arrow, title and the right-hand text button. */
public final class TitleBarBinding implements ViewBinding {
    @NonNull public final ViewGroup rootView;

    @NonNull public final ImageView ivBack;

    @NonNull public final TextView tvTitle;

    @NonNull public final TextView btnRight;

    /**
     * Holds the same TextView as tvTitle, filled from the same constructor argument.
     */
    @NonNull public final TextView titleText;

    private TitleBarBinding(@NonNull ViewGroup rootView, @NonNull ImageView ivBack,
                            @NonNull TextView tvTitle, @NonNull TextView btnRight) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.btnRight = btnRight;
        this.titleText = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleBarBinding bind(@NonNull View rootView) {
        ImageView ivBack = ViewFinder.findView(R.id.iv_back, rootView);
        TextView tvTitle = ViewFinder.findView(R.id.tv_title, rootView);
        TextView btnRight = ViewFinder.findView(R.id.btn_right, rootView);
        // All three lookups have already run when this check happens. The message names the first
        // null in the order iv_back, tv_title, btn_right; for example, ivBack found and both
        // others null gives tv_title.
        if (ivBack == null || tvTitle == null || btnRight == null) {
            throw new NullPointerException("Missing required view in title bar: "
                    + rootView.getResources().getResourceName(ivBack == null ? R.id.iv_back
                    : tvTitle == null ? R.id.tv_title : R.id.btn_right));
        }
        // The root is cast to ViewGroup, so any layout container works. A root that is not a
        // ViewGroup throws ClassCastException.
        return new TitleBarBinding((ViewGroup) rootView, ivBack, tvTitle, btnRight);
    }
}
