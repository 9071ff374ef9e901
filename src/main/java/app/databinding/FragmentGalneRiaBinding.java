/*
 * Wraps any view passed to bind as a ViewBinding root; it looks up no children and checks nothing.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The lawn "collect" tab (layout fragment_lawn_collect): a root with no looked-up views. */
public final class FragmentGalneRiaBinding implements ViewBinding {
    @NonNull public final View rootView;

    /**
     * Private, so bind is the only way to create one.
     */
    private FragmentGalneRiaBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGalneRiaBinding bind(@NonNull View rootView) {
        return new FragmentGalneRiaBinding(rootView);
    }
}
