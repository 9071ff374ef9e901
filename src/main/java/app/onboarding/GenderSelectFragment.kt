/*
 * Lets the user pick a gender during onboarding. The choice is kept in gender, and both option
 * cards are redrawn from it. loadData paints the starting state and wires the boy and girl views.
 * Each pick updates gender, redraws, then shows a warning dialog. Confirming the dialog asks the
 * host InitDataOneActivity to submit the profile. loadData depends on the views that createBinding
 * builds by hand.
 */
package app.onboarding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.base.BaseFragment
import app.base.BasePresenter
import app.base.BaseView
import app.common.setOnClickHandler
import app.common.showRemindDialog
import app.databinding.FragmentInitSexBinding
import app.common.setTextColorRes
import com.lanvetra.xin.R
import com.lanvetra.xin.view.entry.init.InitDataOneActivity
import com.ralvebex.base.model.RemindInfo

class GenderSelectFragment : BaseFragment<FragmentInitSexBinding, BaseView, BasePresenter<BaseView>>(false) {

    companion object {
        const val GENDER_GIRL = 0
    }

    // 1=男, 0=女，未选择时为 null
    var gender: Int? = null

    /**
     * The layout is inflated without a parent, and each child is looked up by id. A missing id
     * therefore fails while the binding is built, not later on use. The root is cast to
     * ConstraintLayout, so the layout's root must be of that type.
     */
    override fun createBinding(): FragmentInitSexBinding {
        val root = layoutInflater.inflate(R.layout.fragment_init_sex, null, false)

        // 缺少必需的子 View 时抛出异常
        fun <T : View> bindView(id: Int): T = root.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val bgBoy = bindView<View>(R.id.bg_boy)
        val bgGirl = bindView<View>(R.id.bg_girl)
        val ivBoy = bindView<ImageView>(R.id.iv_boy)
        val ivGirl = bindView<ImageView>(R.id.iv_girl)
        val ivSelectBoy = bindView<ImageView>(R.id.iv_select_boy)
        val ivSelectGirl = bindView<ImageView>(R.id.iv_select_girl)
        val tvBoy = bindView<TextView>(R.id.tv_boy)
        val tvGirl = bindView<TextView>(R.id.tv_girl)
        // tv_title is only checked for presence. It is not passed into the binding.
        bindView<TextView>(R.id.tv_title)
        return FragmentInitSexBinding(
            root as ConstraintLayout,
            bgBoy,
            bgGirl,
            ivBoy,
            ivGirl,
            ivSelectBoy,
            ivSelectGirl,
            tvBoy,
            tvGirl,
        )
    }

    override fun createPresenter(): BasePresenter<BaseView>? = null

    /**
     * The starting state is drawn before clicks are wired. With gender still null, neither option
     * shows as selected. Both the icon and the background of each option trigger the pick.
     */
    override fun loadData() {
        refreshSelection()
        binding.ivBoy.setOnClickHandler { selectBoy() }
        binding.bgBoy.setOnClickHandler { selectBoy() }
        binding.ivGirl.setOnClickHandler { selectGirl() }
        binding.bgGirl.setOnClickHandler { selectGirl() }
    }

    /**
     * Gender is set and redrawn before the dialog opens, so the choice stays even if the dialog is
     * dismissed. Only the confirm path submits, and only when the host is InitDataOneActivity.
     * Without a context, no dialog appears and nothing is submitted.
     */
    private fun selectBoy() {
        gender = 1
        refreshSelection()
        context?.let { ctx ->
            ctx.showRemindDialog(
                RemindInfo("性别选定后不可随意更改", "！特别提醒！"),
                cancel = null,
                success = {
                    val activity = activity
                    if (activity is InitDataOneActivity) {
                        activity.submitProfile()
                    }
                }
            )
        }
    }

    /**
     * Same flow as selectBoy, but gender becomes GENDER_GIRL (0).
     */
    private fun selectGirl() {
        gender = GENDER_GIRL
        refreshSelection()
        context?.let { ctx ->
            ctx.showRemindDialog(
                RemindInfo("性别选定后不可随意更改", "！特别提醒！"),
                cancel = null,
                success = {
                    val activity = activity
                    if (activity is InitDataOneActivity) {
                        activity.submitProfile()
                    }
                }
            )
        }
    }

    private val isGirlSelected get() = gender == GENDER_GIRL

    /**
     * Only 0 counts as female, so both null and 1 give false. Before any pick this returns false.
     */
    fun isFemale() = isGirlSelected

    /**
     * The chosen side gets the accent border, normal text colour and a visible check mark. The
     * other side gets the gray background, light text and a hidden check mark. With gender null,
     * both sides take the unselected look.
     */
    private fun refreshSelection() = binding.run {
        bgBoy.setBackgroundResource(
            if (gender == 1) R.drawable.ui_border_accent_1dp
            else R.drawable.ui_unselect_gray
        )
        bgGirl.setBackgroundResource(
            if (isGirlSelected) R.drawable.ui_border_accent_1dp
            else R.drawable.ui_unselect_gray
        )
        tvBoy.setTextColorRes(
            if (gender == 1) R.color.text
            else R.color.text_light
        )
        tvGirl.setTextColorRes(
            if (isGirlSelected) R.color.text
            else R.color.text_light
        )
        ivSelectBoy.isVisible = gender == 1
        ivSelectGirl.isVisible = isGirlSelected
    }

}
