/*
 * Supplies banner pages that each show one ImageAction image and act on a throttled tap. The tap
 * is routed by the action's type and typeParam. It can open a web page, open the feed publisher
 * with a JSON-decoded Topic, post an IndexEvent on EventBus, or start one of several screens. A
 * null type, and any type or typeParam value not listed, does nothing on tap. onCreateHolder
 * inflates each holder from pager_news_item and onBindView fills it.
 */
package conversation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.mapcore.util.e5_2
import com.google.gson.Gson
import com.lanvetra.xin.R
import com.lanvetra.xin.view.common.MyWebActivity
import com.lanvetra.xin.view.home.dynamic.publish.FeedPublishActivity
import com.lanvetra.xin.view.home.feature.play.PlaySquareActivity
import com.lanvetra.xin.view.home.index.match.MatchInfoActivity
import com.lanvetra.xin.view.home.mine.coin.CoinActivity
import com.lanvetra.xin.view.home.mine.gift.point.GiftPointActivity
import com.lanvetra.xin.view.home.mine.zensazo.ZensaZoActivity
import com.lanvetra.xin.view.home.mine.profile.ProfileActivity
import com.lanvetra.xin.view.home.mine.sun.SunActivity
import com.lanvetra.xin.view.home.mine.task.TaskCenterActivity
import com.lanvetra.xin.view.home.mine.vip.VipActivity
import com.lanvetra.xin.view.home.mine.wealth.WealthActivity
import com.lanvetra.xin.view.home.mine.wealth.charm.CharmActivity
import com.youth.banner.adapter.BannerAdapter
import org.greenrobot.eventbus.EventBus
import app.event.IndexEvent
import app.model.ImageAction
import app.model.Topic
import app.util.loadAvatar
import app.common.setThrottledClick

class NewsBannerAdapter(val context: Context?, news: List<ImageAction>) :
    BannerAdapter<ImageAction, NewsBannerAdapter.BannerViewHolder>(news) {

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The view is looked up on first access and then cached for the life of the holder.
         */
        val ivRes: ImageView by lazy {
            view.findViewById<ImageView>(R.id.iv_news)
        }
    }

    override fun onBindView(
        holder: BannerViewHolder,
        data: ImageAction,
        position: Int,
        size: Int
    ) {
        holder.ivRes.loadAvatar(data.image)
        // A new handler is installed on each bind and captures this bind's data, so the tap acts
        // on the item currently shown.
        holder.ivRes.setThrottledClick {
            // This uses the view's context, which shadows the adapter's nullable constructor
            // context.
            val context = holder.ivRes.context
            when (data.type) {
                "web" -> {
                    // A null typeParam becomes an empty string.
                    MyWebActivity.WebLauncher.start(context, "", data.typeParam.orEmpty())
                }

                "pushFeed" -> {
                    // typeParam must hold Topic JSON. Gson throws on malformed JSON and returns
                    // null for a null typeParam.
                    val topic = Gson().fromJson(data.typeParam, Topic::class.java)
                    if (context != null) {
                        // 打开对应页面
                        e5_2.d(context, FeedPublishActivity::class.java, "topic" to topic)
                    }
                }

                "appView" -> {
                    when (data.typeParam) {
                        "feed" -> {
                            // feed and drift start no screen; each posts an IndexEvent for a
                            // subscriber to handle.
                            EventBus.getDefault().post(IndexEvent(2))
                        }

                        "drift" -> {
                            EventBus.getDefault().post(IndexEvent(3))
                        }

                        "soulMatch" -> {
                            if (context != null) {
                                e5_2.d(context, MatchInfoActivity::class.java)
                            }
                        }

                        "zensaZo" -> {
                            if (context != null) {
                                e5_2.d(context, ZensaZoActivity::class.java)
                            }
                        }

                        "edit" -> {
                            // These launchers get the context as it is, while the e5_2.d calls
                            // here run only inside a null check.
                            ProfileActivity.Launcher.start(context)
                        }

                        "charm" -> {
                            CharmActivity.Navigator.start(context)
                        }

                        "wealth" -> {
                            WealthActivity.Navigator.start(context)
                        }

                        "sun" -> {
                            SunActivity.Launcher.start(context)
                        }

                        "task" -> {
                            TaskCenterActivity.Launcher.start(context)
                        }

                        "vip" -> {
                            if (context != null) {
                                e5_2.d(context, VipActivity::class.java)
                            }
                        }

                        "play" -> {
                            if (context != null) {
                                e5_2.d(context, PlaySquareActivity::class.java)
                            }
                        }

                        "giftPoint" -> {
                            if (context != null) {
                                e5_2.d(context, GiftPointActivity::class.java)
                            }
                        }

                        "coin" -> {
                            if (context != null) {
                                e5_2.d(context, CoinActivity::class.java)
                            }
                        }
                    }
                }

                // Does nothing when the type is missing; any other unmatched string also falls
                // through without action.
                null -> {}
            }
        }
    }

    /**
     * Inflates with the adapter's constructor context and attachToRoot false, since the banner's
     * RecyclerView attaches the holder itself.
     */
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        return BannerViewHolder(
            LayoutInflater.from(context).inflate(R.layout.pager_news_item, parent, false)
        )
    }
}
