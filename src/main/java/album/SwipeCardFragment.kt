/*
 * Shows a stack of swipeable cards fetched from the server and reports each swipe back to it.
 * createBinding must build the view binding before loadData runs. loadData attaches the adapter
 * and CardStackLayoutManager, configures the swipe settings and requests the cards through
 * AlbumListObserver. The layout manager calls back into this fragment as its CardStackListener:
 * drag events toggle the llOut overlay, and each card that leaves the stack sends addWink for a
 * right swipe or noWink otherwise. When the last card leaves, updateEmptyState fills in and shows
 * the empty panel, whose prompts depend on VIP status and on the album and profile state read from
 * UserCache.
 */
package album

import app.base.BaseView
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.amap.api.mapcore.util.e5_2
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.vip.VipDialog
import com.lanvetra.xin.custom.view.swipeCard.CardStackLayoutManager
import com.lanvetra.xin.custom.view.swipeCard.CardStackView
import com.lanvetra.xin.view.home.feature.play.PlaySquareActivity
import com.lanvetra.xin.view.home.index.match.MatchInfoActivity
import com.lanvetra.xin.view.home.mine.profile.ProfileActivity
import com.lanvetra.xin.view.home.mine.profile.album.AlbumEditActivity
import com.lanvetra.xin.view.home.mine.real.ValvoNorActivity
import com.lanvetra.xin.view.home.mine.task.TaskCenterActivity
import api.ApiClient
import app.base.BaseFragment
import app.base.BasePresenter
import cardstack.CardStackListener
import cardstack.SwipeDirection
import app.common.logDebug
import app.common.setHidden
import app.common.setOnClickHandler
import app.common.setVisible
import app.common.subscribeWith
import app.databinding.FragmentCardBinding
import app.event.IndexEvent
import androidx.viewbinding.ViewBindings
import org.greenrobot.eventbus.EventBus
import app.prefs.UserCache
import app.util.ActivityTracker
import app.util.showCenterPopup

class SwipeCardFragment : BaseFragment<FragmentCardBinding, BaseView, BasePresenter<BaseView>>(false),
    CardStackListener {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Both lazy members receive this fragment, so it serves as the layout manager's swipe listener
     * and is handed to the adapter as well.
     */
    val cardLayoutManager by lazy { CardStackLayoutManager(context, this) }
    val adapter by lazy { CardAdapter(requireContext(), mutableListOf(), this) }

    var onReady: (() -> Unit)? = null

    /**
     * Hides the drag overlay, as the cancel and swipe callbacks below also do.
     */
    override fun hideOutLayout() {
        mViewBinding.llOut.setHidden(false)
    }

    override fun createBinding(): FragmentCardBinding {
        // Inflated without a parent view, so the root is not attached here.
        val rootView = layoutInflater.inflate(R.layout.fragment_card, null, false)
        // Id of the required view checked last; named in the error when that view is missing
        var missingId = R.id.av_anim
        // The do/while(false) body runs once. Any lookup that returns null breaks out to the throw
        // below, with missingId naming that view. Every id in the list must exist, even ids whose
        // views are not passed to the binding. For example, if cl_look is absent, the loop breaks
        // after missingId becomes R.id.cl_look, and the exception names that resource.
        do {
            ViewBindings.findChildViewById(rootView, R.id.av_anim) as LottieAnimationView? ?: break
            missingId = R.id.av_avatar
            ViewBindings.findChildViewById(rootView, R.id.av_avatar) as ImageView? ?: break
            missingId = R.id.av_match
            ViewBindings.findChildViewById(rootView, R.id.av_match) as LottieAnimationView? ?: break
            missingId = R.id.av_play
            ViewBindings.findChildViewById(rootView, R.id.av_play) as LottieAnimationView? ?: break
            missingId = R.id.cardView
            val cardView = ViewBindings.findChildViewById(rootView, R.id.cardView) as CardStackView? ?: break
            missingId = R.id.cl_empty
            val clEmpty = ViewBindings.findChildViewById(rootView, R.id.cl_empty) as ConstraintLayout? ?: break
            missingId = R.id.cl_look
            val clLook = ViewBindings.findChildViewById(rootView, R.id.cl_look) as ConstraintLayout? ?: break
            missingId = R.id.cl_match
            val clMatch = ViewBindings.findChildViewById(rootView, R.id.cl_match) as ConstraintLayout? ?: break
            missingId = R.id.cl_play
            val clPlay = ViewBindings.findChildViewById(rootView, R.id.cl_play) as ConstraintLayout? ?: break
            missingId = R.id.iv_no_wink
            val ivNoWink = ViewBindings.findChildViewById(rootView, R.id.iv_no_wink) as ImageView? ?: break
            missingId = R.id.ll_out
            val llOut = ViewBindings.findChildViewById(rootView, R.id.ll_out) as FrameLayout? ?: break
            missingId = R.id.ll_play
            ViewBindings.findChildViewById(rootView, R.id.ll_play) as LinearLayout? ?: break
            missingId = R.id.ll_profile
            val llProfile = ViewBindings.findChildViewById(rootView, R.id.ll_profile) as LinearLayout? ?: break
            missingId = R.id.ll_real
            val llReal = ViewBindings.findChildViewById(rootView, R.id.ll_real) as LinearLayout? ?: break
            missingId = R.id.ll_task
            val llTask = ViewBindings.findChildViewById(rootView, R.id.ll_task) as LinearLayout? ?: break
            missingId = R.id.lv_wink
            val lvWink = ViewBindings.findChildViewById(rootView, R.id.lv_wink) as LottieAnimationView? ?: break
            missingId = R.id.tv_empty_tip
            ViewBindings.findChildViewById(rootView, R.id.tv_empty_tip) as TextView? ?: break
            missingId = R.id.tv_look
            ViewBindings.findChildViewById(rootView, R.id.tv_look) as TextView? ?: break
            missingId = R.id.tv_match
            ViewBindings.findChildViewById(rootView, R.id.tv_match) as TextView? ?: break
            missingId = R.id.tv_play
            ViewBindings.findChildViewById(rootView, R.id.tv_play) as TextView? ?: break
            missingId = R.id.tv_profile
            ViewBindings.findChildViewById(rootView, R.id.tv_profile) as TextView? ?: break
            missingId = R.id.tv_real
            val tvReal = ViewBindings.findChildViewById(rootView, R.id.tv_real) as TextView? ?: break
            missingId = R.id.tv_task
            ViewBindings.findChildViewById(rootView, R.id.tv_task) as TextView? ?: break
            missingId = R.id.tv_tip
            ViewBindings.findChildViewById(rootView, R.id.tv_tip) as LinearLayout? ?: break
            missingId = R.id.tv_vip
            val tvVip = ViewBindings.findChildViewById(rootView, R.id.tv_vip) as TextView? ?: break
            // The root plus thirteen found views are passed, and the cast requires the layout's
            // top element to be a ConstraintLayout.
            return FragmentCardBinding(
                rootView as ConstraintLayout, cardView,
                clEmpty, clLook, clMatch, clPlay,
                ivNoWink, llOut, llProfile, llReal,
                llTask, lvWink, tvReal, tvVip
            )
        } while (false)
        // getResourceName gives the full resource name of the last id tried.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * No presenter is used; network calls go straight through ApiClient.
     */
    override fun createPresenter(): BasePresenter<BaseView>? = null

    override fun loadData() {
        // The adapter and layout manager are attached before the card request at the end of this
        // method.
        mViewBinding.cardView.adapter = adapter
        mViewBinding.cardView.layoutManager = cardLayoutManager

        // Both taps do nothing once the fragment has no context.
        mViewBinding.clMatch.setOnClickHandler {
            context?.let { ctx -> e5_2.d(ctx, MatchInfoActivity::class.java, arrayOf()) }
        }
        mViewBinding.clPlay.setOnClickHandler {
            context?.let { ctx -> e5_2.d(ctx, PlaySquareActivity::class.java, arrayOf()) }
        }
        mViewBinding.clLook.setOnClickHandler(LookEventSender)


        // These values are written into the layout manager's setting object as given. Swiping is
        // limited to the horizontal axis because vertical scrolling is turned off.
        with(cardLayoutManager.setting) {
            directionSet = 1
            visibleCount = 3
            translationInterval = 8.0f
            scaleInterval = 0.90f
            swipeThreshold = 0.3f
            maxDegree = 30.0f
            swipeDirection = SwipeDirection.Horizontal
            canScrollHorizontal = true
            canScrollVertical = false
            swipeableMethod = 1
            overlayInterpolator = LinearInterpolator()
        }

        // Initial card request; the result goes to AlbumListObserver, which holds this fragment.
        ApiClient.getInstance().winkCard()
            .subscribeWith(null, AlbumListObserver(this))
    }

    /**
     * Called with true when the last card has left the stack. True rewires and shows clEmpty;
     * false only hides clEmpty and leaves its inner views as they were.
     */
    fun updateEmptyState(isEmpty: Boolean) {
        if (isEmpty) {
            mViewBinding.tvVip.setOnClickHandler {
                // VIP status is read at tap time, so a user who became VIP after the panel
                // appeared gets a fresh card request instead of the dialog.
                if (UserCache.isVip()) {
                    ApiClient.getInstance().winkCard()
                        .subscribeWith(null, AlbumListObserver(this))
                } else {
                    // If no current activity is tracked, the tap does nothing.
                    ActivityTracker.currentActivity?.run {
                        showCenterPopup(VipDialog(this, 9), true)
                    }
                }
            }
            // The VIP prompt is shown only to users who are not VIP.
            val isVip = UserCache.isVip()
            if (isVip) {
                mViewBinding.tvVip.setHidden(false)
            } else {
                mViewBinding.tvVip.setVisible()
            }

            // A missing cached user counts as having no album, so llReal is shown.
            val haveAlbum = UserCache.get()?.haveAlbum() ?: false
            if (haveAlbum) {
                mViewBinding.llReal.setHidden(false)
            } else {
                mViewBinding.llReal.setVisible()
                mViewBinding.tvReal.setOnClickHandler {
                    // Album state is read again at tap time: an album added after the panel
                    // appeared opens AlbumEditActivity; otherwise ValvoNorActivity starts.
                    if (UserCache.get()?.haveAlbum() == true) {
                        AlbumEditActivity.Launcher.start(context)
                    } else {
                        ValvoNorActivity.Starter.start(context)
                    }
                }
            }

            if (UserCache.needProfileFill()) {
                mViewBinding.llProfile.setVisible()
                mViewBinding.llProfile.setOnClickHandler {
                    ProfileActivity.Launcher.start(context)
                }
            } else {
                mViewBinding.llProfile.setHidden(false)
            }


            // The task entry is wired on every empty-state call, whatever the user state.
            mViewBinding.llTask.setOnClickHandler {
                TaskCenterActivity.Launcher.start(context)
            }


            mViewBinding.clEmpty.setVisible()
        } else {
            mViewBinding.clEmpty.setHidden(false)
        }
    }

    /**
     * Hides the overlay so it does not stay up after a drag that did not complete.
     */
    override fun onCardCanceled() {
        logDebug(this, "dev_i", "onCardCanceled")
        mViewBinding.llOut.setHidden(false)
    }

    /**
     * The overlay is hidden here as well; the server call for the card is made in
     * onCardDisappeared.
     */
    override fun onCardSwiped() {
        logDebug(this, "dev_i", "onCardSwiped")
        mViewBinding.llOut.setHidden(false)
    }

    /**
     * position indexes adapter.items and must be within its range.
     */
    override fun onCardDisappeared(position: Int, direction: SwipeDirection?) {
        logDebug(
            this,
            "dev_i",
            "onCardDisappeared--$position ${if (direction == SwipeDirection.Right) "右" else "左"}"
        )

        // Only Right counts as a wink; Left and null both send noWink. Both callbacks ignore the
        // response.
        if (direction == SwipeDirection.Right) {
            ApiClient.getInstance().addWink(adapter.items[position].id)
                .subscribeWith(null, AddWinkCallback)
        } else {
            ApiClient.getInstance().noWink(adapter.items[position].id)
                .subscribeWith(null, NoWinkCallback)
        }

        // Example: with five items, position 4 is the last one, so the empty panel appears once
        // that card leaves.
        if (position == adapter.items.size - 1) {
            updateEmptyState(isEmpty = true)
        }
    }

    override fun onCardAppeared(position: Int) {
        logDebug(this, "dev_i", "onCardAppeared--$position")
    }


    /**
     * Drives the overlay from the drag ratio: it is shown once the drag reaches 0.1 and hidden
     * again below that.
     */
    override fun onCardDragging(direction: SwipeDirection?, ratio: Float) {
        val outView: View = mViewBinding.llOut
        val outLayout = mViewBinding.llOut

        // For example, a ratio of 0.05 hides an overlay that is showing.
        if (ratio < 0.1f) {
            if (outView.visibility == View.VISIBLE) {
                outLayout.setHidden(false)
            }
        } else {
            // Only a GONE overlay is set up, so repeated drag events above the threshold do not
            // restart the animation. A Left drag shows the static ivNoWink image; Right or null
            // plays the lvWink animation.
            if (outView.visibility == View.GONE) {

                val outIv = mViewBinding.ivNoWink
                val lottieAnimationView = mViewBinding.lvWink
                if (direction == SwipeDirection.Left) {
                    lottieAnimationView.setHidden(false)
                    outIv.setVisible()
                } else {
                    lottieAnimationView.playAnimation()
                    lottieAnimationView.setVisible()
                    outIv.setHidden(false)
                }
                outLayout.setVisible()
            }
        }
    }

    /**
     * Posts IndexEvent(3) on the default EventBus for whatever subscribes to IndexEvent; the
     * tapped view is not used.
     */
    object LookEventSender : (View) -> Unit {
        override fun invoke(view: View) {
            EventBus.getDefault().post(IndexEvent(3))
        }
    }
}
