/*
 * Binds the fragment_init_app_info layout to a LinearLayout root, a circular head image, an add
 * icon, two text inputs and a refresh label. inflate builds the view tree from the layout and
 * passes the root to bind. bind looks up each view and passes the results straight into the
 * constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lanvetra.xin.R;
import de.hdodenhof.circleimageview.CircleImageView;
import util.ViewFinder;

public final class FragmentInitAppInfoBinding implements ViewBinding {
    /**
     * Private, unlike the child fields, so outside code reaches the root only through getRoot.
     */
    @NonNull private final LinearLayout rootView;
    @NonNull public final CircleImageView ivHead;
    @NonNull public final ImageView ivAdd;
    @NonNull public final EditText etNick;
    @NonNull public final EditText etIntro;
    @NonNull public final TextView tvRefresh;

    public FragmentInitAppInfoBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivHead, @NonNull ImageView ivAdd, @NonNull EditText etNick, @NonNull EditText etIntro, @NonNull TextView tvRefresh) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.ivAdd = ivAdd;
        this.etNick = etNick;
        this.etIntro = etIntro;
        this.tvRefresh = tvRefresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInitAppInfoBinding bind(@NonNull View rootView) {
        // The explicit type arguments set what type each lookup returns, because the results go
        // straight into constructor parameters instead of typed locals. Lookups run left to right
        // in argument order. The cast requires the root to be a LinearLayout.
        return new FragmentInitAppInfoBinding((LinearLayout) rootView, ViewFinder.<CircleImageView>findView(R.id.iv_head, rootView), ViewFinder.<ImageView>findView(R.id.iv_add, rootView), ViewFinder.<EditText>findView(R.id.et_nick, rootView), ViewFinder.<EditText>findView(R.id.et_intro, rootView), ViewFinder.<TextView>findView(R.id.tv_refresh, rootView));
    }

    @NonNull
    public static FragmentInitAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInitAppInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root for bind; when attachToParent is true, the
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_init_app_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
