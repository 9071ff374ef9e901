/*
 * Wraps a private preferences file with typed getters and setters, some of which scope the key to
 * the current user by prefixing UserCache.userId. Each instance keeps its own handle, set by init;
 * until init runs, writes do nothing and reads return null or the default. Setters use apply,
 * which returns before the write reaches disk, except updateBooleanCommit, which uses commit. The
 * companion forwards nickRemarkInfo to StatusUpdater.nickRemarks.
 */
package app.prefs

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

open class PrefStore {
    private var mSharedPreferences: SharedPreferences? = null
    fun init(context: Context) {
        mSharedPreferences = context.getSharedPreferences("xin.data", Context.MODE_PRIVATE)
    }

    fun update(key: String, value: String) {
        val edit = mSharedPreferences?.edit()
        edit?.putString(key, value)
        edit?.apply()
    }

    /**
     * The stored key is the user id text followed by key, so user 42 and key "theme" give
     * "42theme". Values written for one user are not read back after UserCache.userId changes, and
     * the ByUser getters must be used to find them.
     */
    fun updateByUser(key: String, value: String) {
        val edit = mSharedPreferences?.edit()
        edit?.putString(UserCache.userId.toString() + key, value)
        edit?.apply()
    }

    @SuppressLint("ApplySharedPref")
    fun updateBooleanCommit(key: String, value: Boolean) {
        val edit = mSharedPreferences?.edit()
        edit?.putBoolean(key, value)
        edit?.commit()
    }

    fun updateBoolean(key: String, value: Boolean) {
        val edit = mSharedPreferences?.edit()
        edit?.putBoolean(key, value)
        edit?.apply()
    }

    fun updateBooleanByUser(key: String, value: Boolean) {
        val edit = mSharedPreferences?.edit()
        edit?.putBoolean(UserCache.userId.toString() + key, value)
        edit?.apply()
    }

    fun updateLong(key: String, value: Long) {
        val edit = mSharedPreferences?.edit()
        edit?.putLong(key, value)
        edit?.apply()
    }

    fun updateLongByUser(key: String, value: Long) {
        val edit = mSharedPreferences?.edit()
        edit?.putLong(UserCache.userId.toString() + key, value)
        edit?.apply()
    }

    fun updateIntByUser(key: String, value: Int) {
        val edit = mSharedPreferences?.edit()
        edit?.putInt(UserCache.userId.toString() + key, value)
        edit?.apply()
    }

    /**
     * A missing key reads as an empty string; null comes back only before init.
     */
    fun get(key: String): String? {
        return mSharedPreferences?.getString(key, "")
    }

    fun getByUser(key: String): String? {
        return mSharedPreferences?.getString(UserCache.userId.toString() + key, "")
    }

    fun getBooleanByUser(key: String): Boolean {
        // A missing key reads as false, as it does before init.
        return mSharedPreferences?.getBoolean(UserCache.userId.toString() + key, false)?:false
    }


    fun getIntByUser(key: String): Int {
        return mSharedPreferences?.getInt(UserCache.userId.toString() + key, 0)?:0
    }

    /**
     * Null only before init; after init a missing key yields 0, the same as getIntByUser.
     */
    fun getIntByUserOrNull(key: String): Int? {
        return mSharedPreferences?.getInt(UserCache.userId.toString() + key, 0)
    }

    /**
     * A missing key or a call before init both read as 0.
     */
    fun getLongByUser(key: String): Long {
        return mSharedPreferences?.getLong(UserCache.userId.toString() + key, 0)?:0
    }

    fun getLong(key: String): Long {
        return mSharedPreferences?.getLong(key, 0)?:0
    }

    fun getBoolean(key: String): Boolean {
        return mSharedPreferences?.getBoolean(key, false)?:false
    }

    companion object {
        var nickRemarkInfo: app.model.VersionedList?
            get() = app.status.StatusUpdater.nickRemarks
            set(value) { app.status.StatusUpdater.nickRemarks = value }

        fun vibrate() = a3.b_2.f()
    }
}
