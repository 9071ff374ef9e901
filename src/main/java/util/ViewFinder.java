package util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Finds a view by id below a binding's root (the bindings' bind() helper). */
public final class ViewFinder {
    /**
     * Private, so the class is used only through its static methods.
     */
    private ViewFinder() {
    }

    /**
     * Generic, so the result is cast to whatever view type the caller assigns, and a wrong type
     * fails at that assignment.
     */
    public static <T extends View> T findView(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /**
     * find, findChildViewById and findChildView all do the same lookup and return null when no
     * child has the id.
     */
    public static View find(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View findChildViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View findChildView(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
