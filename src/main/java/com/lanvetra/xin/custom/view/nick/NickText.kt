/*
 * Displays a user's name next to their level badge, styled by the view's own XML attributes.
 * refreshNick first fills in a missing remark and applies text color, size and weight. It then
 * picks one of four renderings: a gradient landlord label, a gradient official name, a VIP name
 * with an orange span and a trailing badge image, or plain text. The member refreshNick forwards
 * to the static one, so Java callers can use either.
 */
package com.lanvetra.xin.custom.view.nick

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.status.StatusUpdater
import com.lanvetra.xin.R
import app.common.onClick
import app.databinding.TripleViewBinding
import app.ui.effects.BlueCyanGradientSpan
import app.ui.effects.CyanGradientSpan
import app.ui.effects.OrangeSolidSpan
import app.ui.effects.VipDialogAction
import app.model.UserProfile2
import app.prefs.UserCache
import app.span.CenteredImageSpan

@SuppressLint("AppCompatCustomView")
class NickText(context: Context, val attrs: AttributeSet?)
    : ConstraintLayout(context, attrs, 0) {
    val binding: TripleViewBinding
    private val textColor: Int?
    private val textSize: Float?
    private val bold: Boolean?

    init {
        LayoutInflater.from(context).inflate(R.layout.view_nick, this)
        // The binding is assembled from the gl_level and tv_nick children, and both must exist
        // because the lookups are force-unwrapped.
        binding = TripleViewBinding(this, ViewBindings.findChildViewById(this, R.id.gl_level)!!, ViewBindings.findChildViewById(this, R.id.tv_nick)!!, 0)

        // Styleable values are read by index, with defaults of the text color resource, 15 pixels
        // and not bold. Bold is on only when the stored integer is exactly 1.
        val array: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.NickText)
        textColor = array.getColor(2, resources.getColor(R.color.text))
        textSize = array.getDimension(0, 15f)
        bold = array.getInteger(1, 0) == 1
        array.recycle()
    }

    fun refreshNick(user: UserProfile2?, landlord: Boolean = false, flags: Int = 0) = refreshNick(this, user, landlord, flags)

    companion object
    {
        @JvmStatic
        fun refreshNick(text: NickText, user: UserProfile2?, landlord: Boolean = false, flags: Int = 0)
        {
            // flag 2 clears the landlord mark, flag 4 shows the remark instead of the nick
            val isLandlord = if (flags and 2 != 0) false else landlord
            val useRemark = flags and 4 != 0

            // A blank remark is filled from the cached remark list by matching remarkId to the
            // user id, falling back to the nick. The result is written back onto the user object,
            // so later calls skip the lookup.
            if (user?.nickRemark.isNullOrBlank() && user != null)
                user.nickRemark = StatusUpdater.remarks?.list?.firstOrNull { it.remarkId == user.id }?.remark ?: user.nick

            val nick = when {
                user == null -> null
                useRemark -> user.nickRemark
                else -> user.nick
            }

            // A null user leaves the badge and the text exactly as they were.
            if(user!=null)
            {
                val giftLevel = text.binding.first as GiftLevelView
                val nickView = text.binding.second as android.widget.TextView

                giftLevel.setUser(user)

                nickView.apply {
                    text.textColor?.let { setTextColor(it) }
                    text.textSize?.let { setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
                    if (text.bold == true)
                        setTypeface(null, Typeface.BOLD)
                }


                // A recycled view drops the VIP click an earlier user's name set.
                text.setOnClickListener(null)
                text.isClickable = false
                // Cases are checked in order, so landlord wins over official and official wins
                // over VIP. The landlord and official branches ignore the remark flag, and the
                // official branch always uses the raw nick.
                val name = when {
                    isLandlord -> {
                        val nick =
                            SpannableString("楼主").apply {
                                setSpan(BlueCyanGradientSpan(nickView.lineHeight), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                        nick
                    }
                    user.isOffice -> {

                        val nick =
                            SpannableString(user.nick).apply {
                                setSpan(CyanGradientSpan(nickView.lineHeight), 0, user.nick.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                        nick
                    }
                    user.showVipTag() -> {
                        // Only viewers who are not VIP get a click that opens the VIP dialog.
                        if (!UserCache.isVip())
                            text.onClick(VipDialogAction(text))

                        // Two spaces are appended so that the last one can carry the badge image
                        // while the other separates the badge from the name.
                        SpannableString(nick + "  ").apply {

                            val drawable = text.context.resources.getDrawable(R.drawable.ic_vip_nick)
                            // For example, a 40 pixel line height gives a width of 32, so the
                            // badge is drawn 64 by 32.
                            val width = (nickView.lineHeight * 0.8).toInt()

                            drawable.setBounds(0, 0, width * 2, width)

                            setSpan(OrangeSolidSpan(nickView.lineHeight), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                            setSpan(CenteredImageSpan(drawable), length - 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                    else -> nick
                }

                nickView.text = name
            }
        }
    }
}
