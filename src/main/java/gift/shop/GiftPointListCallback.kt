/*
 * Replaces the activity adapter's list wholesale with each list it receives.
 */
package gift.shop

import com.lanvetra.xin.view.home.mine.gift.point.GiftPointActivity

class GiftPointListCallback(private val mActivity: GiftPointActivity) : (List<*>) -> Unit {
    override fun invoke(list: List<*>) {
        mActivity.adapter.setList(list)
    }
}
