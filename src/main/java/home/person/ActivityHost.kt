/*
 * Calls any BaseQuickAdapter an ActivityHost and exposes the adapter's context through d().
 */
package home.person

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter

typealias ActivityHost = BaseQuickAdapter<*, *>

fun ActivityHost.d(): Context = context
