/*
 * Inflates or attaches a video playback layout and holds its ExoPlayer StyledPlayerView and back
 * image. Unlike the other bindings here, bind funnels both lookups through one generic helper,
 * need, which finds a view through ViewFinder.findView and throws a NullPointerException naming
 * the absent ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.lanvetra.xin.R;
import util.ViewFinder;

public final class ActivityVideoPlayBinding implements ViewBinding {
    @NonNull public final FrameLayout rootView;

    @NonNull public final StyledPlayerView mVideoView;

    @NonNull public final ImageView mBackImage;

    public ActivityVideoPlayBinding(@NonNull FrameLayout rootView, @NonNull StyledPlayerView mVideoView, @NonNull ImageView mBackImage) {
        this.rootView = rootView;
        this.mVideoView = mVideoView;
        this.mBackImage = mBackImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent needs a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.activity_video_play, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
        // The video view is looked up first, so if both views are absent the message names
        // mVideoView.
        StyledPlayerView mVideoView = need(R.id.mVideoView, rootView);
        ImageView mBackImage = need(R.id.mBackImage, rootView);
        return new ActivityVideoPlayBinding((FrameLayout) rootView, mVideoView, mBackImage);
    }

    /**
     * T is inferred from the assignment target and erased inside the method, so the cast happens
     * at the call site: a view of another type fails there with ClassCastException rather than
     * inside need.
     */
    private static <T extends View> T need(int id, View rootView) {
        T v = ViewFinder.findView(id, rootView);
        if (v == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        return v;
    }
}
