/*
 * Sets the app-wide AppCompat night mode; setMode is the same call under another name.
 */
package ui

import androidx.appcompat.app.AppCompatDelegate

object UiModeHelper {
    fun setNightMode(mode: Int) {
        AppCompatDelegate.setDefaultNightMode(mode)
    }

    fun setMode(mode: Int) = setNightMode(mode)
}
