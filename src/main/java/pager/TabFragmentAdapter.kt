/*
 * Serves a fixed array of fragments to a ViewPager, one page per fragment in order; the list
 * constructor copies the list into an array.
 */
package pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * BEHAVIOR_SET_USER_VISIBLE_HINT keeps the setUserVisibleHint callbacks rather than resuming only
 * the current page.
 */
class TabFragmentAdapter(fm: FragmentManager, private val fragments: Array<out Fragment>) :
    FragmentPagerAdapter(fm, BEHAVIOR_SET_USER_VISIBLE_HINT) {

    constructor(fm: FragmentManager, fragments: List<Fragment>) : this(fm, fragments.toTypedArray())

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]
}
