/*
 * Holds the activity_guide layout's logo, selection image, two link texts and entry text, looking
 * all five up by id right after inflate creates the tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lanvetra.xin.R;

import util.ViewFinder;

/** The guide screen (layout activity_guide): logo, agreement tick and links, entry button. */
public final class ActivityGuideBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; the constructor is private, so inflate is the only way to get
     * an instance.
     */
    @NonNull private final View rootView;
    @NonNull public final ImageView ivLogo;
    @NonNull public final ImageView ivSelect;
    @NonNull public final TextView tvUser;
    @NonNull public final TextView tvPrivacy;
    @NonNull public final TextView tvEntry;

    /**
     * Each field is filled once here from the given root; with no bind method, the layout is
     * always inflated fresh with no parent.
     */
    private ActivityGuideBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.ivLogo = ViewFinder.findView(R.id.iv_logo, rootView);
        this.ivSelect = ViewFinder.findView(R.id.iv_select, rootView);
        this.tvUser = ViewFinder.findView(R.id.tv_user, rootView);
        this.tvPrivacy = ViewFinder.findView(R.id.tv_privacy, rootView);
        this.tvEntry = ViewFinder.findView(R.id.tv_entry, rootView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityGuideBinding(inflater.inflate(R.layout.activity_guide, null, false));
    }
}
