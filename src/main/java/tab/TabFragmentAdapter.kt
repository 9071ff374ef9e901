/*
 * Accepts the fragments as varargs and forwards them as a list to TaskPagerAdapter.
 */
package tab

import adapter.TaskPagerAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class TabFragmentAdapter(fm: FragmentManager, vararg fragments: Fragment) : TaskPagerAdapter(fm, fragments.toList())
