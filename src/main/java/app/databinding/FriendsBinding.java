/*
 * Holds the root view and the SmartRefreshLayout of the friends list. It is built directly through
 * its constructor, since it has no inflate or bind of its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Binding of the friends list (friends.FriendsFragment): its root and pull-to-refresh layout. */
public final class FriendsBinding implements ViewBinding {
    @NonNull public final View rootView;

    @NonNull public final SmartRefreshLayout refreshLayout;

    /**
     * Stores both references as given, with no lookup or null check. The caller must supply the
     * refresh layout from the same tree as rootView.
     */
    public FriendsBinding(@NonNull View rootView, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
