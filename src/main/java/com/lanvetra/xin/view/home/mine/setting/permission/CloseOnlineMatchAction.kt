/*
 * Stores the given value as the cached user's close-online-match flag, then shows the switch
 * opened only when that flag is not 1, including when no cached user exists.
 */
package com.lanvetra.xin.view.home.mine.setting.permission

import app.databinding.ActivityPermissionBinding
import app.prefs.UserCache

internal class CloseOnlineMatchAction(
    private val switchValue: Int,
    private val binding: ActivityPermissionBinding
) : Function1<Any?, Unit> {
    override fun invoke(v: Any?) {
        UserCache.get()?.closeOnlineMatch = switchValue
        binding.closeOnlineMatchSwitch.setOpened(!(UserCache.get()?.closeOnlineMatch == 1))
    }
}
