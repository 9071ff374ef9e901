/*
 * Wraps the inflated root of activity_common_photo_picker and looks up no child views. The
 * constructor is private, so inflate is the only way to create an instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lanvetra.xin.R;

/** The system photo picker's host screen (layout activity_common_photo_picker): an empty root. */
public final class ActivityCommonPhotoPickerBinding implements ViewBinding {
    @NonNull private final View rootView;

    private ActivityCommonPhotoPickerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommonPhotoPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's own layout_ attributes are not turned into layout
        // parameters.
        return new ActivityCommonPhotoPickerBinding(inflater.inflate(R.layout.activity_common_photo_picker, null, false));
    }
}
