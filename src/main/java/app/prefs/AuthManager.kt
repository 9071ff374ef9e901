/*
 * Keeps the signed-in account in memory and persists it as JSON under the "auth" key of a private
 * preferences file. init must run first; until then update only sets the in-memory copy, delete
 * only clears it, and get returns only what is in memory. Reads go through get, which prefers the
 * in-memory account and otherwise parses the stored JSON; the id and token accessors fall back to
 * 0 or an empty string when no account is available.
 */
package app.prefs

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import app.model.AccountInfo
import com.google.gson.Gson

object AuthManager {
    private var mSharedPreferences: SharedPreferences? = null
    fun init(context: Context) {
        mSharedPreferences = context.getSharedPreferences("xin.auth", Context.MODE_PRIVATE)
    }

    @SuppressLint("ApplySharedPref")
    fun update(account: AccountInfo) {
        this.account = account
        val edit = mSharedPreferences?.edit()
        edit?.putString("auth", Gson().toJson(account, AccountInfo::class.java))
        // commit writes synchronously, so the account is on disk before update returns.
        edit?.commit()
    }

    @SuppressLint("ApplySharedPref")
    fun delete() {
        val edit = mSharedPreferences?.edit()
        edit?.putString("auth", "")
        edit?.commit()
        // After this, get finds no account in memory and parses the empty string stored above.
        account = null
    }

    private var account: AccountInfo? = null

    fun get(): AccountInfo? {
        // Falls back to the stored JSON without keeping the parsed result in memory
        var result = account
        if (result == null) {
            try {
                // Any exception from Gson().fromJson is swallowed, and get() then returns null.
                result = Gson().fromJson(mSharedPreferences?.getString("auth", ""), AccountInfo::class.java)
            } catch (e: Exception) {
            }
        }
        return result
    }


    fun getUserId(): Long {
        return get()?.userId?: 0
    }

    val token: String
        get() = get()?.token?: ""

    val imToken: String
        get() = get()?.imToken?: ""

    val imId: String
        get() = get()?.imId?: ""
}
