/*
 * Holds mutable swipe-card options that CardSwipeCallback reads: which directions the top card may
 * be swiped in, the swipe threshold fraction, the tilt limit in degrees and the overlay
 * interpolator.
 */
package com.lanvetra.xin.custom.view.swipeCard

import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import cardstack.SwipeDirection

class CardStackSetting {
    var directionSet = 1
    var visibleCount = 3
    var translationInterval = 8.0f
    var scaleInterval = 0.95f
    var swipeThreshold = 0.3f
    var maxDegree = 20.0f
    var swipeDirection = SwipeDirection.Horizontal
    var canScrollHorizontal = true
    var canScrollVertical = true
    var swipeableMethod = 1
    var overlayInterpolator: Interpolator = LinearInterpolator()
}
