/*
 * Wraps the inflated fragment_init_sex layout, whose root is a ConstraintLayout with eight child
 * views: two plain Views, four ImageViews and two TextViews. The inflate overloads create the tree
 * and call bind. bind finds each child by ID and builds the binding through the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.lanvetra.xin.R;
import util.ViewFinder;

public final class FragmentInitSexBinding implements ViewBinding {
    /**
     * Private root. Callers get it typed as ConstraintLayout through getRoot.
     */
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final View bgBoy;
    @NonNull public final View bgGirl;
    @NonNull public final ImageView ivBoy;
    @NonNull public final ImageView ivGirl;
    @NonNull public final ImageView ivSelectBoy;
    @NonNull public final ImageView ivSelectGirl;
    @NonNull public final TextView tvBoy;
    @NonNull public final TextView tvGirl;

    /**
     * Assigns the views as given without checks. The argument order has to match the order bind
     * passes them in.
     */
    public FragmentInitSexBinding(@NonNull ConstraintLayout rootView, @NonNull View bgBoy, @NonNull View bgGirl, @NonNull ImageView ivBoy, @NonNull ImageView ivGirl, @NonNull ImageView ivSelectBoy, @NonNull ImageView ivSelectGirl, @NonNull TextView tvBoy, @NonNull TextView tvGirl) {
        this.rootView = rootView;
        this.bgBoy = bgBoy;
        this.bgGirl = bgGirl;
        this.ivBoy = ivBoy;
        this.ivGirl = ivGirl;
        this.ivSelectBoy = ivSelectBoy;
        this.ivSelectGirl = ivSelectGirl;
        this.tvBoy = tvBoy;
        this.tvGirl = tvGirl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The root is cast to ConstraintLayout, so another root type throws ClassCastException.
     * Several arguments share a type, such as the four ImageViews. Swapping two of them still
     * compiles but binds the wrong views.
     */
    @NonNull
    public static FragmentInitSexBinding bind(@NonNull View rootView) {
        return new FragmentInitSexBinding((ConstraintLayout) rootView, ViewFinder.<View>findView(R.id.bg_boy, rootView), ViewFinder.<View>findView(R.id.bg_girl, rootView), ViewFinder.<ImageView>findView(R.id.iv_boy, rootView), ViewFinder.<ImageView>findView(R.id.iv_girl, rootView), ViewFinder.<ImageView>findView(R.id.iv_select_boy, rootView), ViewFinder.<ImageView>findView(R.id.iv_select_girl, rootView), ViewFinder.<TextView>findView(R.id.tv_boy, rootView), ViewFinder.<TextView>findView(R.id.tv_girl, rootView));
    }

    @NonNull
    public static FragmentInitSexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated detached, then added to the parent only when attachToParent is true,
     * so bind always gets the layout root. Passing true with a null parent throws
     * NullPointerException at addView.
     */
    @NonNull
    public static FragmentInitSexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_init_sex, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
