/*
 * Shows the user's gift point balance above a three-column grid of point-shop items and lets the
 * user buy the selected one. initView wires the back and buy buttons, shows the cached balance
 * through refreshPoints, then requests the item list with pointShop and hands the result to
 * GiftPointListCallback together with this activity. Buying sends the adapter's selected id to
 * pointShopUser and leaves the result to UserUpdateFunction.instance. The balance is read only
 * from UserCache, and refreshPoints runs again each time a UserUpdateEvent reaches onUserEvent.
 */
package com.lanvetra.xin.view.home.mine.gift.point

import app.base.BaseView
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.base.BasePresenter
import app.common.request
import app.common.setOnClickHandler
import app.common.setThrottledClick
import app.common.showToast
import app.databinding.GiftPointBinding
import app.event.UserUpdateEvent
import app.prefs.UserCache
import util.ViewFinder
import api.ApiClient
import com.example.liangmutian.randomtextviewlibrary.RandomTextView
import com.lanvetra.xin.R
import gift.shop.GiftPointAdapter
import gift.shop.GiftPointListCallback
import gift.shop.UserUpdateFunction
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GiftPointActivity : BaseActivity<GiftPointBinding, BaseView, BasePresenter<BaseView>>(true) {

    override fun initView() {
        binding.ivBack.setOnClickHandler {
            finish()
        }
        val manager = GridLayoutManager(this, 3)
        binding.rvList.layoutManager = manager
        binding.rvList.adapter = adapter
        binding.tvBuy.setThrottledClick {
            // A null selectedId falls back to NONE, so having no selection and having selected an
            // id of 0 both end at the toast and send no request.
            val id = adapter.selectedId ?: NONE
            if (id == NONE) {
                showToast("未选中相关商品")
            } else {
                // The balance on screen is not touched here; it changes only when refreshPoints
                // runs again.
                ApiClient.getInstance().pointShopUser(id).request(null, UserUpdateFunction.instance)
            }
        }
        refreshPoints()
        ApiClient.getInstance()
            .pointShop()
            .request(null, GiftPointListCallback(this))
    }


    fun refreshPoints() {
        binding.tvGrade.setMaxLine(5)
        // A missing cached user or a null giftPoints gives 0, and negatives are clamped, so -5 is
        // shown as "0".
        var point: Int = UserCache.get()?.giftPoints ?: 0
        if (point < 0) {
            point = 0
        }
        binding.tvGrade.text = point.toString()
        binding.tvGrade.setPianyilian(0)
        binding.tvGrade.b()
    }

    // Binds the layout's views, failing with the resource name of the first missing one.
    override fun createBinding(): GiftPointBinding {
        val view = layoutInflater.inflate(R.layout.activity_gift_point_shop, null, false)
        // id always holds the view being looked up, so a failed check leaves that view's ID for
        // the throw below; if rv_list is absent, id is R.id.rv_list when control reaches it.
        var id = R.id.cl_info
        // cl_info, tv_grade_info and tv_title are only checked for presence and are not kept in
        // the binding.
        if ((ViewFinder.findChildViewById(R.id.cl_info, view) as ConstraintLayout?) != null) {
            id = R.id.iv_back
            val ivBack = ViewFinder.findChildViewById(R.id.iv_back, view) as ImageView?
            if (ivBack != null) {
                id = R.id.rv_list
                val rvList = ViewFinder.findChildViewById(R.id.rv_list, view) as RecyclerView?
                if (rvList != null) {
                    id = R.id.tv_buy
                    val tvBuy = ViewFinder.findChildViewById(R.id.tv_buy, view) as TextView?
                    if (tvBuy != null) {
                        id = R.id.tv_grade
                        val tvGrade = ViewFinder.findChildViewById(R.id.tv_grade, view) as RandomTextView?
                        if (tvGrade != null) {
                            id = R.id.tv_grade_info
                            if ((ViewFinder.findChildViewById(R.id.tv_grade_info, view) as TextView?) != null) {
                                id = R.id.tv_title
                                if ((ViewFinder.findChildViewById(R.id.tv_title, view) as TextView?) != null) {
                                    // The inflated root itself is cast to ConstraintLayout, so any
                                    // other root type throws ClassCastException.
                                    return GiftPointBinding(view as ConstraintLayout, ivBack, rvList, tvBuy, tvGrade)
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun createPresenter(): BasePresenter<BaseView>? {
        return null
    }

    /**
     * Created on first access, which is initView's assignment to rvList, so the buy click reads
     * the same instance the list shows.
     */
    val adapter: GiftPointAdapter by lazy {
        GiftPointAdapter()
    }


    companion object {
        const val NONE = 0
    }


    /**
     * Main thread mode, so refreshPoints updates views on the UI thread whatever thread posts the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserEvent(event: UserUpdateEvent) {
        refreshPoints()
    }
}
