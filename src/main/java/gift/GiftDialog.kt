/*
 * Bottom sheet showing the gift catalogue for one recipient, with one tab and one GiftListFragment
 * page per gift type, plus the current user's wealth grade and coin balance. Gift types come from
 * AppConfig.giftTypes when that list is non-empty, otherwise from the API. Either source feeds the
 * same lambda, which builds the pages and binds the tabs. The grade and coin views are filled once
 * the view exists and again on each UserUpdateEvent, which arrives because the dialog registers on
 * the default EventBus in onCreate and unregisters in onDestroy.
 */
package gift

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.chat.action.AppConfig
import app.chat.action.UserListCallback
import app.common.setOnClickHandler
import app.common.setThrottledClick
import app.common.subscribe
import app.event.UserUpdateEvent
import app.model.GiftType
import app.model.UserProfile2
import app.prefs.UserCache
import com.amap.api.mapcore.util.e5_2
import com.flyco.tablayout.SlidingTabLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanvetra.xin.R
import com.lanvetra.xin.view.home.mine.coin.CoinActivity
import com.lanvetra.xin.view.home.mine.wealth.WealthActivity
import com.ralvebex.base.view.ZViewpager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import api.ApiClient
import pager.TabFragmentAdapter as TaskPagerAdapter

/**
 * from defaults to "chat" and is passed to every page, which sends it with each give request;
 * JvmOverloads lets Java callers omit it.
 */
class GiftDialog @JvmOverloads constructor(
    private val user: UserProfile2,
    private val from: String = "chat",
) : BottomSheetDialogFragment() {

    /**
     * These four are assigned in onViewCreated and stay null until then.
     */
    var viewPager: ZViewpager? = null
    var tabLayout: SlidingTabLayout? = null
    var coinLayout: LinearLayout? = null
    var coinView: TextView? = null

    /**
     * Each lookup runs once, on first access, and its result is kept for the fragment's life even
     * when it is null, so the first access must come after the view exists.
     */
    private val gradeProgress by lazy { view?.findViewById<ProgressBar>(R.id.pb_grade) }
    private val gradeText by lazy { view?.findViewById<TextView>(R.id.tv_grade) }
    private val gradeIcon by lazy { view?.findViewById<ImageView>(R.id.iv_grade) }
    private val gradeLayout by lazy { view?.findViewById<View>(R.id.ll_grade) }

    /**
     * Reads UserCache on each call; a grade below 5 picks the low icon, so 4 shows low and 5 shows
     * high, while progress and coins fall back to 0 when no user is cached.
     */
    fun refreshGrade() {
        val user = UserCache.get()
        if (user != null) {
            val grade = user.getWealthGradeNum()
            gradeIcon?.setImageResource(
                if (grade < 5) R.drawable.ic_wealth_grade_low else R.drawable.ic_wealth_grade_high
            )
            gradeText?.text = grade.toString()
        }

        gradeProgress?.progress = UserCache.get()?.getWealthGradeProgress() ?: 0

        coinView?.text = (UserCache.get()?.qCoin ?: 0).toString()
    }

    /**
     * EventBus calls this for each posted UserUpdateEvent while registered, on the posting thread
     * because no thread mode is given.
     */
    @Subscribe
    fun updateUser(eventBus: UserUpdateEvent) {
        refreshGrade()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
        // Registration here is paired with unregister in onDestroy, so events keep arriving even
        // while the view is gone.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_gift, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabLayout = view.findViewById(R.id.mTabLayout)
        viewPager = view.findViewById(R.id.vp_gift)
        coinLayout = view.findViewById(R.id.ll_coin)
        coinView = view.findViewById(R.id.tv_coin)

        refreshGrade()

        coinLayout?.let { layout ->
            setOnClickHandler(layout) {
                // Only runs when the fragment still has a context.
                context?.let { ctx -> e5_2.d(ctx, CoinActivity::class.java) }
            }
        }
        gradeLayout?.let { layout ->
            setThrottledClick(layout) {
                WealthActivity.Navigator.start(context)
            }
        }

        // 加载礼物
        val fn: (List<GiftType>) -> Unit = { types ->
            viewPager?.let { giftViewPager ->
                giftViewPager.offscreenPageLimit = types.size
                giftViewPager.scrollable = false
                // Each page gets its type id under the "type" key, which GiftListFragment.loadData
                // reads back.
                val fragments = types.map {
                    GiftListFragment(user, from).apply {
                        arguments = Bundle().apply { putInt("type", it.id) }
                    }
                }
                // childFragmentManager keeps the pages nested inside this dialog.
                giftViewPager.adapter = TaskPagerAdapter(childFragmentManager, fragments)
            }
            viewPager?.offscreenPageLimit = types.size
            viewPager?.scrollable = true
            tabLayout?.setViewPager(
                viewPager,
                types.map { it.name }.toTypedArray()
            )
        }
        val giftTypes = AppConfig.giftTypes
        // A null or empty cached list triggers the network fetch, with fn handed to
        // UserListCallback.
        if (!giftTypes.isNullOrEmpty()) {
            fn.invoke(giftTypes)
        } else {
            subscribe(ApiClient.instance.getGiftTypes(), sureCallback = UserListCallback(fn))
        }

        try {
            // Makes the window and the sheet's parent background transparent. The cast throws if
            // the parent is null or not a View, and the catch lets the dialog open anyway.
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            (view.parent as View).setBackgroundResource(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
