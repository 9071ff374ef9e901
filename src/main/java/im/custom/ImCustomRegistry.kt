/*
 * Registers the app's custom chat message types with the TUIKit chat services, so those messages
 * can be parsed and drawn.
 */
package im.custom

import com.lanvetra.xin.config.message.viewholder.CenterTipMessageViewHolder
import com.lanvetra.xin.config.message.viewholder.DiceMessageViewHolder
import com.lanvetra.xin.config.message.viewholder.GiftMessageViewHolder
import com.lanvetra.xin.config.message.viewholder.UserRecommendViewHolder
import com.lanvetra.xin.config.message.viewholder.WebLinkViewHolder
import com.tencent.qcloud.tuikit.tuichat.TUIChatService
import com.tencent.qcloud.tuikit.tuichat.classicui.ClassicUIService
import app.chat.message.CenterTipMessageBean
import app.chat.message.CustomOrderMessageBean
import app.chat.message.DiceOrderMessageBean
import app.chat.message.GiftOrderMessageBean
import app.chat.message.WebLinkMessage

object ImCustomRegistry {

    /**
     * Fills two tables. TUIChatService maps each message key (web_link, user_recommend,
     * center_tip, dice_game, give_gift) to a bean class. ClassicUIService maps each of those five
     * bean classes to its view holder. A new message type needs an entry in both tables, using the
     * same bean class in each.
     */
    fun addImCustomClass(){
        TUIChatService.getInstance().addCustomMessageType("web_link", WebLinkMessage::class.java)
        // The user_recommend key uses CustomOrderMessageBean, which the second table pairs with
        // UserRecommendViewHolder.
        TUIChatService.getInstance().addCustomMessageType("user_recommend", CustomOrderMessageBean::class.java)
        TUIChatService.getInstance().addCustomMessageType("center_tip", CenterTipMessageBean::class.java)
        TUIChatService.getInstance().addCustomMessageType("dice_game", DiceOrderMessageBean::class.java)
        TUIChatService.getInstance().addCustomMessageType("give_gift", GiftOrderMessageBean::class.java)

        ClassicUIService.getInstance().addMessageType(
            WebLinkMessage::class.java,
            WebLinkViewHolder::class.java,
            true
        )
        ClassicUIService.getInstance().addMessageType(
            CustomOrderMessageBean::class.java, UserRecommendViewHolder::class.java, true)
        ClassicUIService.getInstance().addMessageType(
            CenterTipMessageBean::class.java, CenterTipMessageViewHolder::class.java, true)
        // The third argument is false only for the dice and gift types; the other three pass true.
        ClassicUIService.getInstance().addMessageType(
            DiceOrderMessageBean::class.java, DiceMessageViewHolder::class.java, false)
        ClassicUIService.getInstance().addMessageType(
            GiftOrderMessageBean::class.java, GiftMessageViewHolder::class.java, false)
    }
}
