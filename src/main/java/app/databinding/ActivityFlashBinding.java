/*
 * Holds the activity_flash layout and its logo text view. inflate creates both in one step: it
 * inflates without a parent and looks the text up by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lanvetra.xin.R;

import util.ViewFinder;

/** The start screen (layout activity_flash): the logo text. */
public final class ActivityFlashBinding implements ViewBinding {
    @NonNull private final View rootView;

    @NonNull public final TextView mLogoText;

    /**
     * Private, so inflate is the only way to get an instance.
     */
    private ActivityFlashBinding(@NonNull View rootView, @NonNull TextView mLogoText) {
        this.rootView = rootView;
        this.mLogoText = mLogoText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFlashBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_flash, null, false);
        // There is no bind method; the logo text is looked up right after inflation and handed
        // straight to the constructor.
        return new ActivityFlashBinding(root, ViewFinder.findView(R.id.mLogoText, root));
    }
}
