/*
 * A settings screen that sends each row to another screen, a web page or a confirm dialog, and
 * shows and clears the app's cache. When the view is set up, the cache size is measured off the
 * main thread: calculateCacheSize walks cacheDirs with getDirSize and the result is written to
 * tvCache on the UI thread. The clear button deletes the files under each cache directory but
 * keeps the directories, then measures again on the spot. youngModeEvent, an EventBus subscriber,
 * closes the screen when an OpenEvent reports open.
 */
package com.lanvetra.xin.view.home.mine.setting

import android.text.TextUtils
import androidx.viewbinding.ViewBinding
import app.base.BaseActivity
import app.base.BasePresenter
import app.base.BaseView
import app.common.logDebug
import app.common.setOnClickHandler
import app.common.showRemindDialog
import app.common.showToast
import app.databinding.ActivitySettingBinding
import app.event.OpenEvent
import app.prefs.AppSettings
import app.prefs.UserCache
import com.lanvetra.xin.App
import com.lanvetra.xin.R
import com.lanvetra.xin.view.common.MyWebActivity
import com.lanvetra.xin.view.home.mine.black.BlackListActivity
import com.lanvetra.xin.view.home.mine.setting.about.AboutAppActivity
import com.lanvetra.xin.view.home.mine.setting.account.AccountActivity
import com.lanvetra.xin.view.home.mine.setting.help.HelpActivity
import com.lanvetra.xin.view.home.mine.setting.permission.ManagePermissionActivity
import com.lanvetra.xin.view.home.mine.setting.young.YoungModeActivity
import com.lanvetra.xin.view.report.handle.detail.ReportHandleDetailActivity
import com.ralvebex.base.model.RemindInfo
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.uiThread
import java.io.File
import kotlin.math.roundToInt

class SettingActivity : BaseActivity<ActivitySettingBinding, BaseView, BasePresenter<BaseView>>(true) {

    companion object {

        /**
         * Sums the byte sizes of all cacheDirs and converts them to megabytes. For example,
         * 3,670,016 bytes is 3.5 MB, which becomes 350 after scaling and shows as 3.5. 5,000 bytes
         * is about 0.0048 MB, which rounds to 0 and is then raised to 0.01.
         */
        private fun calculateCacheSize(activity: SettingActivity): Float {
            val cacheSize = activity.cacheDirs.sumOf {
                logDebug(activity, "dev_i", it?.absolutePath)
                activity.getDirSize(it)
            }
            val cacheSizeM = cacheSize / 1024F / 1024
            // 保留两位小数，有缓存时至少显示 0.01
            var roundedSize = (cacheSizeM * 100).roundToInt() / 100F
            if (roundedSize == 0F) {
                // Only a cache of exactly zero bytes shows 0.
                roundedSize = if (cacheSize == 0L) 0F else 0.01F
            }
            return roundedSize
        }

        /**
         * Recurses through directories and deletes only plain files, because the delete check
         * requires !isDirectory. Directories are therefore never removed, even when delSelf is
         * true. An exception is caught and printed, and it ends only the call level where it was
         * thrown.
         */
        fun deleteFiles(path: String?, delSelf: Boolean) {
            if (TextUtils.isEmpty(path)) return
            try {
                val p = File(path)
                if (p.isDirectory) {
                    val aFile = p.listFiles()
                    // Children are passed delSelf = true, so every nested file is removed.
                    for (f in aFile) deleteFiles(f.absolutePath, true)
                }
                // The top-level call passes false, which keeps a root that is a plain file.
                if (delSelf && !p.isDirectory) p.delete()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private val settingBinding: ActivitySettingBinding get() = getBinding()

    override fun createBinding(): ActivitySettingBinding {
        return ActivitySettingBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): BasePresenter<BaseView>? {
        return null
    }

    /**
     * Computed once. When the external cache dir is null, the internal cache directory is sized and
     * cleared instead.
     */
    private val cacheDirs by lazy {
        listOf(App.instance.externalCacheDir ?: App.instance.cacheDir)
    }

    override fun initView() {
        with(binding) {
            llTitle.titleText.text = getString(R.string.text_settings)
            llTitle.ivBack.setOnClickHandler { finish() }
            flAccount.setOnClickHandler { startActivity<AccountActivity>() }
            mHelpButton.setOnClickHandler { startActivity<HelpActivity>() }
            mReportHandleButton.setOnClickHandler { startActivity<ReportHandleDetailActivity>("id" to 0L) }
            mYoungButton.setOnClickHandler { startActivity<YoungModeActivity>() }
            flBlack.setOnClickHandler { startActivity<BlackListActivity>() }
            flAbout.setOnClickHandler { startActivity<AboutAppActivity>() }
            flApp.setOnClickHandler {
                // app信息链接
                MyWebActivity.start(
                    this@SettingActivity, getString(R.string.text_app_info_sdk), getString(R.string.text_app_info_sdk_url)
                )
            }
            flPolicy.setOnClickHandler {
                // 隐私链接
                MyWebActivity.start(
                    this@SettingActivity, getString(R.string.text_app_privacy_policy), getString(R.string.text_app_privacy_policy_url)
                )
            }
            flSdk.setOnClickHandler {
                // 链接
                MyWebActivity.start(
                    this@SettingActivity, getString(R.string.text_app_third_sdk), getString(R.string.text_app_third_sdk_url)
                )
            }
            // Revoking consent needs confirmation. The first lambda, for the cancel button, is
            // empty.
            tvBackAgree.setOnClickHandler {
                showRemindDialog(this@SettingActivity, RemindInfo("撤销同意将会退出青友App，我们无法再为你提供服务。", noText = "继续使用", okText = "撤回并退出"), {
                }, {
                    // On confirm, the agreement is revoked and the user cache is deleted with the
                    // true flag. The app is then marked not initialised, and finishAffinity closes
                    // every activity in this task.
                    AppSettings.backAgreeUserClause()
                    UserCache.delete(true)
                    App.instance.isInit = false
                    finishAffinity()
                })
            }
            mPreButton.setOnClickHandler { startActivity<ManagePermissionActivity>() }
            mSignOutButton.setOnClickHandler {
                // There is no cancel action. On confirm, the user cache is cleared and only this
                // screen is finished.
                showRemindDialog(this@SettingActivity, RemindInfo("确定要退出应用嘛"), null, {
                    UserCache.delete()
                    finish()
                })
            }
            // 清理缓存
            mCacheButton.setOnClickHandler {
                // Deletion and the size check that follows both run on the UI thread, unlike the
                // first size check in doAsync below.
                cacheDirs.forEach {
                    deleteFiles(it.absolutePath, false)
                }
                showToast(binding, "清理完成")
                tvCache.text = "${calculateCacheSize(this@SettingActivity)} M"
            }
            // Walking the directory tree can be slow, so the first measurement runs in the
            // background. Only the text update is posted back to the UI thread.
            doAsync {
                val calculateCacheSize = SettingActivity.calculateCacheSize(this@SettingActivity)
                uiThread {
                    tvCache.text = "$calculateCacheSize M"
                }
            }
        }
    }

    /**
     * Adds up file lengths and recurses into subdirectories, logging each subdirectory's name. A
     * null file, or a directory whose listFiles returns null, adds nothing. If an exception is
     * thrown, the bytes counted before it are still returned.
     */
    private fun getDirSize(file: File?): Long {
        var size = 0L
        try {
            file?.listFiles()?.forEach {
                if (it.isDirectory) {
                    logDebug(this, "dev_i", it.name)
                }
                size += if (it.isDirectory) getDirSize(it) else it.length()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }

    @Subscribe
    fun youngModeEvent(event: OpenEvent) {
        // An event with open false leaves the screen open.
        if (event.open) {
            finish()
        }
    }
}
