/*
 * One page of the gift dialog, showing gifts of the type id from its arguments in a four-column
 * grid loaded from the API. giftStatus is the page number: the first load uses 0, and each
 * load-more raises it before the request and lowers it again on failure. GiftListObserver reads it
 * to decide between replacing and appending. Give taps are sent only while GiftComboSender's
 * shared flag is clear, and a GiftStockUpdater for the tapped gift is handed to GiftSentCallback.
 */
package gift

import android.annotation.SuppressLint
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import api.ApiClient
import app.base.BaseFragment
import app.base.BasePresenter
import app.base.BaseView
import app.chat.action.GiftComboSender
import app.chat.action.ErrorToastLambda as GiftSendErrorHandler
import app.chat.action.GiftSentCallback
import app.common.subscribe
import app.databinding.FragmentGiftListBinding
import app.model.UserProfile2

@SuppressLint("ViewConstructor")
class GiftListFragment(
    private val user: UserProfile2,
    private val from: String,
) : BaseFragment<ViewBinding, BaseView, BasePresenter<BaseView>>(false) {

    val adapter = GiftAdapter()

    /**
     * Makes loadData's setup and first request run once per instance, even if loadData is called
     * again.
     */
    private var loaded = false
    @JvmField var type = defaultType
    @JvmField var giftStatus = 0

    override fun createBinding(): ViewBinding = FragmentGiftListBinding.inflate(layoutInflater)

    override fun createPresenter(): BasePresenter<BaseView>? = null

    override fun loadData() {
        if (loaded) return
        loaded = true

        // Null arguments fall back to defaultType, and a missing key also reads as 0.
        type = this.arguments?.getInt("type") ?: defaultType
        val binding = binding as FragmentGiftListBinding

        binding.rvList.let {
            it.layoutManager = GridLayoutManager(it.context, 4)
            it.adapter = adapter

            adapter.onGiveListener = { gift ->
                val userId = user.id
                val onGiven = GiftStockUpdater(this, gift)
                // Only one give request may be in flight at a time
                if (!GiftComboSender.sending) {
                    // Set before subscribing, so taps made while this send is running are ignored.
                    GiftComboSender.sending = true
                    subscribe(
                        ApiClient.instance.giveGift(userId, gift.id, type, gift.coin, from),
                        GiftSendErrorHandler,
                        GiftSentCallback(userId, onGiven),
                    )
                }
            }

            adapter.loadMoreModule.setOnLoadMoreListener {
                loadMore()
            }
        }

        subscribe(
            ApiClient.instance.getGiftByTypes(type, giftStatus),
            sureCallback = GiftListObserver(this),
        )
    }

    fun loadMore() {
        // After page 0 this requests page 1; on failure the counter goes back to 0, so the next
        // attempt asks for 1 again.
        giftStatus++
        subscribe(ApiClient.instance.getGiftByTypes(type, giftStatus), {
            giftStatus--
            adapter.loadMoreModule.loadMoreFail()
        }, sureCallback = GiftListObserver(this))
    }

    companion object {

        const val defaultType = 0

    }

}
