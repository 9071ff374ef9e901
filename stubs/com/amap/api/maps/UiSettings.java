// plain stand-in for AMap's map UI settings (com.amap.api 3dmap)
package com.amap.api.maps;

public class UiSettings {
    private boolean allGestures = true;
    private boolean tilt = true;
    private boolean rotate = true;
    private boolean zoomControls = true;
    private int logoPosition;

    /**
     * Sets only tilt and rotate with the overall flag; AMap's also toggles scroll and zoom
     * gestures.
     */
    public void setAllGesturesEnabled(boolean enabled) {
        allGestures = enabled;
        tilt = enabled;
        rotate = enabled;
    }

    public boolean isAllGesturesEnabled() {
        return allGestures;
    }

    public boolean isTiltGesturesEnabled() {
        return tilt;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tilt = enabled;
    }

    public boolean isRotateGesturesEnabled() {
        return rotate;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotate = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControls;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public int getLogoPosition() {
        return logoPosition;
    }

    public void setLogoPosition(int position) {
        logoPosition = position;
    }
}
