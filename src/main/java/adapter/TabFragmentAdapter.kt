package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Pager adapter that takes the fragments as an array and copies them into a list.
 */
class TabFragmentAdapter(fm: FragmentManager, fragments: Array<out Fragment>) : TaskPagerAdapter(fm, fragments.toList())
