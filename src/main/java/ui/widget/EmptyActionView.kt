/*
 * Builds an empty-state view with an image, a message and an optional action button. The
 * constructor inflates view_list_empty_action, checks that its three children exist and wraps them
 * in a TitleBarBinding2. showMessage then drives that binding's titleText and rightButton.
 * showCompletionHint reads the cached user and chooses one prompt. It asks for an album upload
 * first, then for profile completion, and leaves the view unchanged when neither applies.
 */
package ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.setHidden
import app.common.setOnClickHandler
import app.common.setVisible
import app.databinding.TitleBarBinding2
import app.prefs.UserCache
import com.lanvetra.xin.R
import com.lanvetra.xin.view.home.mine.profile.ProfileActivity
import com.lanvetra.xin.view.home.mine.profile.album.AlbumEditActivity
import com.lanvetra.xin.view.home.mine.real.ValvoNorActivity

class EmptyActionView(context: Context) : ConstraintLayout(context, null, 0) {
    val binding: TitleBarBinding2

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_list_empty_action, this, false)
        addView(view)

        val iv_image = view.findViewById<ImageView>(R.id.iv_image)
        val tv_action = view.findViewById<TextView>(R.id.tv_action)
        val tv_info = view.findViewById<TextView>(R.id.tv_info)
        if (iv_image == null
            || tv_action == null
            || tv_info == null
        ) {
            // Reports the first missing child in the order image, action, info, using its resource
            // name.
            val missingId: Int = if (iv_image == null) {
                R.id.iv_image
            } else if (tv_action == null) {
                R.id.tv_action
            } else {
                R.id.tv_info
            }
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
        } else {
            (view as ConstraintLayout)
            binding = TitleBarBinding2(view, iv_image, tv_action, tv_info)
        }
    }

    fun showMessage(
        message: String?,
        actionText: String?,
        action: (() -> Unit)?,
    ) {
        val binding = binding
        binding.titleText.text = message

        val v = binding.rightButton
        // The button gets text and a click handler only when both actionText and action are
        // supplied.
        if (action != null && actionText != null) {
            v.text = actionText
            v.setOnClickHandler {
                action()
                v.setHidden(false)
            }
            v.setVisible()
        } else {
            v.setHidden(false)
        }
    }

    fun showCompletionHint() {
        val user = UserCache.get()
        // A null cached user also takes this branch, because null != true.
        if (user?.haveAlbum() != true) {
            showMessage(
                message = "上传真人相册后获得更多曝光推荐..",
                actionText = "立即认证",
            ) {
                // Album state is checked again at click time. ValvoNorActivity opens while the
                // user still has no album, and AlbumEditActivity opens otherwise.
                if (UserCache.get()?.haveAlbum() != true) {
                    ValvoNorActivity.Starter.start(context)
                } else {
                    AlbumEditActivity.Launcher.start(context)
                }
            }
            return
        }

        // This is reached only when the user already has an album.
        if (UserCache.needProfileFill()) {
            showMessage(
                message = "完善资料后更容易得到关注",
                actionText = "立即完善",
            ) {
                ProfileActivity.Launcher.start(context)
            }
        }
    }
}
