// wrapper handing on to FlycoTabLayout's OnTabSelectListener
package o4

import com.flyco.tablayout.listener.OnTabSelectListener

interface a_2 : OnTabSelectListener {
    fun a(position: Int)

    fun b(position: Int)

    override fun onTabSelect(position: Int) = b(position)

    override fun onTabReselect(position: Int) = a(position)
}
