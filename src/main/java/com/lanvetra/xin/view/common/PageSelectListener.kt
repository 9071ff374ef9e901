/*
 * Stores each selected page index as the activity's startIndex.
 */
package com.lanvetra.xin.view.common

class PageSelectListener(private val activity: ImagePagerActivity) : (Int) -> Unit {

    override fun invoke(index: Int) {
        activity.startIndex = index
    }
}
