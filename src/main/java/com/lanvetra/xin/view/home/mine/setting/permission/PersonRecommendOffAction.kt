/*
 * Turns personal recommendation off in the app settings and shows its switch closed, without
 * reading the setting back.
 */
package com.lanvetra.xin.view.home.mine.setting.permission

import app.databinding.ActivityPermissionBinding
import app.prefs.AppSettings

internal class PersonRecommendOffAction(private val binding: ActivityPermissionBinding) :
    Function0<Unit> {
    override fun invoke() {
        AppSettings.personRecommend = false
        binding.personRecommendSwitch.setOpened(false)
    }
}
