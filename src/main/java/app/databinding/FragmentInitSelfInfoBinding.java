/*
 * Wraps the inflated fragment_init_self_info layout and keeps direct references to its eight child
 * views, so callers reach them without repeated lookups. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up each child by ID and hands everything to the
 * constructor. bind can also be called on its own for a root that was inflated elsewhere.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lanvetra.xin.R;
import com.lanvetra.xin.custom.view.UserTagGroupView;
import util.ViewFinder;

public final class FragmentInitSelfInfoBinding implements ViewBinding {
    /**
     * Root of the layout. It is private and exposed only through getRoot, unlike the child views,
     * which are public final.
     */
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView tvBirthday;
    @NonNull public final TextView tvCity;
    @NonNull public final TextView tvTag;
    @NonNull public final UserTagGroupView tagGroup;
    @NonNull public final TextView tvWeight;
    @NonNull public final TextView tvHeight;
    @NonNull public final TextView tvProfession;
    @NonNull public final TextView tvPurpose;

    /**
     * Stores the given views exactly as passed and checks nothing, so bind is the usual way to get
     * an instance.
     */
    public FragmentInitSelfInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBirthday, @NonNull TextView tvCity, @NonNull TextView tvTag, @NonNull UserTagGroupView tagGroup, @NonNull TextView tvWeight, @NonNull TextView tvHeight, @NonNull TextView tvProfession, @NonNull TextView tvPurpose) {
        this.rootView = rootView;
        this.tvBirthday = tvBirthday;
        this.tvCity = tvCity;
        this.tvTag = tvTag;
        this.tagGroup = tagGroup;
        this.tvWeight = tvWeight;
        this.tvHeight = tvHeight;
        this.tvProfession = tvProfession;
        this.tvPurpose = tvPurpose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Casts the root to LinearLayout, so a root of any other type throws ClassCastException. The
     * eight lookups run left to right in the constructor's argument order, and each result goes
     * straight into the matching parameter.
     */
    @NonNull
    public static FragmentInitSelfInfoBinding bind(@NonNull View rootView) {
        return new FragmentInitSelfInfoBinding((LinearLayout) rootView, ViewFinder.<TextView>findView(R.id.tv_birthday, rootView), ViewFinder.<TextView>findView(R.id.tv_city, rootView), ViewFinder.<TextView>findView(R.id.tv_tag, rootView), ViewFinder.<UserTagGroupView>findView(R.id.tag_group, rootView), ViewFinder.<TextView>findView(R.id.tv_weight, rootView), ViewFinder.<TextView>findView(R.id.tv_height, rootView), ViewFinder.<TextView>findView(R.id.tv_profession, rootView), ViewFinder.<TextView>findView(R.id.tv_purpose, rootView));
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container until something
     * adds it to one.
     */
    @NonNull
    public static FragmentInitSelfInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and adds the root by hand afterwards, so bind
     * receives the layout's own root rather than the parent. A non-null parent still supplies
     * layout params. Passing true with a null parent throws NullPointerException at addView.
     */
    @NonNull
    public static FragmentInitSelfInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_init_self_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
