/*
 * Holds a root view and two further views, all typed as plain View. The constructor sets them
 * once, and getRoot returns the root unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TripleViewBinding implements ViewBinding {
    @NonNull public final View rootView;

    @NonNull public final View first;

    @NonNull public final View second;

    // The int argument is accepted but not stored.
    public TripleViewBinding(@NonNull View rootView, @NonNull View first, @NonNull View second,
            int type) {
        this.rootView = rootView;
        this.first = first;
        this.second = second;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
