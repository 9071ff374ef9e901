/*
 * No-argument callback that starts SunActivity through its Launcher from the held activity.
 */
package com.lanvetra.xin.view.home.index.person

import com.lanvetra.xin.view.home.mine.sun.SunActivity

class PersonSunLauncher(private val activity: PersonActivity) : () -> Unit {
    override fun invoke() {
        SunActivity.Launcher.start(activity)
    }
}
