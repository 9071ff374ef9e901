/*
 * No-argument callback that starts SunActivity through its Launcher, making the same call as
 * PersonSunLauncher.
 */
package com.lanvetra.xin.view.home.index.person

import com.lanvetra.xin.view.home.mine.sun.SunActivity

class PersonSunRedirect(private val activity: PersonActivity) : () -> Unit {
    override fun invoke() {
        SunActivity.Launcher.start(activity)
    }
}
