/*
 * Binds the activity_permission layout: a LinearLayout with a title bar, a segment tab strip and
 * nine SwitchView toggles for album, camera, hide, location, microphone, notify, online match,
 * person and vibrate. inflate hands the root to bind, which checks the title bar and the ten other
 * views in order and throws on the first absent id. The constructor then stores each switch under
 * its short name and again under one or two extra field names, so several fields point at one
 * view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import ch.ielse.view.SwitchView;
import com.flyco.tablayout.SegmentTabLayout;
import com.lanvetra.xin.R;
import util.ViewFinder;

/** Binding for layout activity_permission. */
public final class ActivityPermissionBinding implements ViewBinding {
    /**
     * Typed LinearLayout because of the cast in bind; getRoot returns the same type.
     */
    @NonNull public final LinearLayout rootView;
    /**
     * Nested binding for the title bar, found under R.id.ll_title.
     */
    @NonNull public final TitleBarBinding titleBar;
    @NonNull public final SwitchView albumSwitch;
    @NonNull public final SwitchView cameraSwitch;
    @NonNull public final SwitchView hideSwitch;
    @NonNull public final SwitchView locationSwitch;
    @NonNull public final SwitchView microSwitch;
    @NonNull public final SwitchView notifySwitch;
    @NonNull public final SwitchView onlineMatchSwitch;
    @NonNull public final SwitchView personSwitch;
    @NonNull public final SwitchView vibrateSwitch;
    @NonNull public final SegmentTabLayout tabLayout;
    /**
     * The m-prefixed fields match the layout ids and refer to the very objects in the short-named
     * fields. For example, mAlbumSwitch == albumSwitch holds, so a listener set through one is set
     * on the view behind both.
     */
    @NonNull public final SwitchView mAlbumSwitch;
    @NonNull public final SwitchView mCameraSwitch;
    @NonNull public final SwitchView mHideSwitch;
    @NonNull public final SwitchView mLocationSwitch;
    @NonNull public final SwitchView mMicroSwitch;
    @NonNull public final SwitchView mNotifySwitch;
    @NonNull public final SwitchView mOnlineMatchSwitch;
    @NonNull public final SwitchView mPersonSwitch;
    @NonNull public final SwitchView mVibrateSwitch;
    /**
     * Third names for three of the switches: closeOnlineMatchSwitch is the online match switch,
     * hideVisitorSwitch the hide switch and personRecommendSwitch the person switch, each also
     * reachable through two other fields.
     */
    @NonNull public final SwitchView closeOnlineMatchSwitch;
    @NonNull public final SwitchView hideVisitorSwitch;
    @NonNull public final SwitchView personRecommendSwitch;

    /**
     * Takes eleven views besides the root; the remaining twelve switch fields are filled from the
     * same parameters, so one passed switch sets up to three fields.
     */
    public ActivityPermissionBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding titleBar, @NonNull SwitchView albumSwitch, @NonNull SwitchView cameraSwitch, @NonNull SwitchView hideSwitch, @NonNull SwitchView locationSwitch, @NonNull SwitchView microSwitch, @NonNull SwitchView notifySwitch, @NonNull SwitchView onlineMatchSwitch, @NonNull SwitchView personSwitch, @NonNull SwitchView vibrateSwitch, @NonNull SegmentTabLayout tabLayout) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.albumSwitch = albumSwitch;
        this.cameraSwitch = cameraSwitch;
        this.hideSwitch = hideSwitch;
        this.locationSwitch = locationSwitch;
        this.microSwitch = microSwitch;
        this.notifySwitch = notifySwitch;
        this.onlineMatchSwitch = onlineMatchSwitch;
        this.personSwitch = personSwitch;
        this.vibrateSwitch = vibrateSwitch;
        this.tabLayout = tabLayout;
        this.mAlbumSwitch = albumSwitch;
        this.mCameraSwitch = cameraSwitch;
        this.mHideSwitch = hideSwitch;
        this.mLocationSwitch = locationSwitch;
        this.mMicroSwitch = microSwitch;
        this.mNotifySwitch = notifySwitch;
        this.mOnlineMatchSwitch = onlineMatchSwitch;
        this.mPersonSwitch = personSwitch;
        this.mVibrateSwitch = vibrateSwitch;
        this.closeOnlineMatchSwitch = onlineMatchSwitch;
        this.hideVisitorSwitch = hideSwitch;
        this.personRecommendSwitch = personSwitch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root comes back unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the layout's own root; attaching is done by
        // hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_permission, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityPermissionBinding bind(@NonNull View rootView) {
        // The order here decides which id is reported when several are absent; the title bar comes
        // first, so ll_title is named ahead of any missing switch.
        View titleBarView = ViewFinder.findView(R.id.ll_title, rootView);
        if (titleBarView == null) throw missing(rootView, R.id.ll_title);
        TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);
        SwitchView albumSwitch = ViewFinder.findView(R.id.mAlbumSwitch, rootView);
        if (albumSwitch == null) throw missing(rootView, R.id.mAlbumSwitch);
        SwitchView cameraSwitch = ViewFinder.findView(R.id.mCameraSwitch, rootView);
        if (cameraSwitch == null) throw missing(rootView, R.id.mCameraSwitch);
        SwitchView hideSwitch = ViewFinder.findView(R.id.mHideSwitch, rootView);
        if (hideSwitch == null) throw missing(rootView, R.id.mHideSwitch);
        SwitchView locationSwitch = ViewFinder.findView(R.id.mLocationSwitch, rootView);
        if (locationSwitch == null) throw missing(rootView, R.id.mLocationSwitch);
        SwitchView microSwitch = ViewFinder.findView(R.id.mMicroSwitch, rootView);
        if (microSwitch == null) throw missing(rootView, R.id.mMicroSwitch);
        SwitchView notifySwitch = ViewFinder.findView(R.id.mNotifySwitch, rootView);
        if (notifySwitch == null) throw missing(rootView, R.id.mNotifySwitch);
        SwitchView onlineMatchSwitch = ViewFinder.findView(R.id.mOnlineMatchSwitch, rootView);
        if (onlineMatchSwitch == null) throw missing(rootView, R.id.mOnlineMatchSwitch);
        SwitchView personSwitch = ViewFinder.findView(R.id.mPersonSwitch, rootView);
        if (personSwitch == null) throw missing(rootView, R.id.mPersonSwitch);
        SwitchView vibrateSwitch = ViewFinder.findView(R.id.mVibrateSwitch, rootView);
        if (vibrateSwitch == null) throw missing(rootView, R.id.mVibrateSwitch);
        // The tab strip is a SegmentTabLayout found under stl_tab and is checked last.
        SegmentTabLayout tabLayout = ViewFinder.findView(R.id.stl_tab, rootView);
        if (tabLayout == null) throw missing(rootView, R.id.stl_tab);
        // The cast needs a LinearLayout root and fails with ClassCastException otherwise, after
        // every lookup has passed.
        return new ActivityPermissionBinding((LinearLayout) rootView, titleBar, albumSwitch, cameraSwitch, hideSwitch, locationSwitch, microSwitch, notifySwitch, onlineMatchSwitch, personSwitch, vibrateSwitch, tabLayout);
    }

    /**
     * Returns the exception for the caller to throw; the message holds the full resource name of
     * the id.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
