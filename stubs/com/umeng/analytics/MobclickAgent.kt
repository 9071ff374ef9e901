// plain stand-in for the Umeng analytics service
package com.umeng.analytics

import android.util.Log

object MobclickAgent {
    enum class PageMode { AUTO }

    var pageMode: PageMode? = null
        private set
    var profileId: String? = null
        private set

    @JvmStatic
    fun setPageCollectionMode(mode: PageMode) {
        pageMode = mode
    }

    /**
     * Only keeps and logs the id; Umeng's SDK reports sign-ins.
     */
    @JvmStatic
    fun onProfileSignIn(id: String) {
        profileId = id
        Log.i("MobclickAgent", "sign in $id (no analytics service)")
    }

    @JvmStatic
    fun onProfileSignOff() {
        profileId = null
        Log.i("MobclickAgent", "sign off (no analytics service)")
    }
}
