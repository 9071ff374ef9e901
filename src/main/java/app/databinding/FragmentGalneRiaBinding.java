package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/** The lawn "collect" tab (layout fragment_lawn_collect): a root with no looked-up views. */
public final class FragmentGalneRiaBinding implements m1.a_2 {
    @NonNull public final View rootView;

    private FragmentGalneRiaBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View b() {
        return rootView;
    }

    @NonNull
    public static FragmentGalneRiaBinding bind(@NonNull View rootView) {
        return new FragmentGalneRiaBinding(rootView);
    }
}
