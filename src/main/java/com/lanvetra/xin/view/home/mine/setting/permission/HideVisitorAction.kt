/*
 * Writes the given value to the cached user's hide-visitor flag, then shows the switch opened only
 * when the flag reads back as 1.
 */
package com.lanvetra.xin.view.home.mine.setting.permission

import app.databinding.ActivityPermissionBinding
import app.prefs.UserCache

internal class HideVisitorAction(
    private val switchValue: Int,
    private val binding: ActivityPermissionBinding
) : Function1<Any?, Unit> {
    override fun invoke(v: Any?) {
        UserCache.get()?.hideVisitor = switchValue
        binding.hideVisitorSwitch.setOpened(UserCache.get()?.hideVisitor == 1)
    }
}
