/*
 * Update check result with a version, download URL, notes and a nullable force flag.
 */
package app.model

/**
 * 检查更新
 */
class UpdateInfo {
    var needUpdate: Boolean = false
    var newVersion: String? = null
    var updateUrl: String? = null
    var updateIntro: String? = null//更新说明
    var needForce:Boolean? = null//是否需要强制更新
}
