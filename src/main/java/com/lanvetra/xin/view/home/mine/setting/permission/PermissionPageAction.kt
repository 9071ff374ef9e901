/*
 * When invoked, calls openAppSettings on the held permission-management activity.
 */
package com.lanvetra.xin.view.home.mine.setting.permission

import app.common.openAppSettings

internal class PermissionPageAction(
    private val activity: ManagePermissionActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.openAppSettings()
    }
}
