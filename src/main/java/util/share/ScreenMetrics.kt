/*
 * Holds the system display metrics, read once on first access to the object.
 */
package util.share

import android.content.res.Resources
import android.util.DisplayMetrics

object ScreenMetrics {
    val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
}
