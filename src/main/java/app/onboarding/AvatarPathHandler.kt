/*
 * Callback taking a full and a small avatar path. It stores both on the fragment and loads the URL
 * given at construction, not either path, into the head image view. It then re-runs the fragment's
 * input check silently.
 */
package app.onboarding

import app.common.loadImage
import app.databinding.FragmentInitAppInfoBinding
import de.hdodenhof.circleimageview.CircleImageView

class AvatarPathHandler(private val fragment: InitAppInfoFragment, private val avatarUrl: String) : (String, String) -> Unit {
    override fun invoke(path: String, pathSmall: String) {
        fragment.avatarPath = path
        fragment.pendingAvatar = pathSmall
        val binding = fragment.binding as FragmentInitAppInfoBinding
        val head: CircleImageView = binding.ivHead
        loadImage(head, avatarUrl, 14)
        fragment.checkInput(false)
    }
}
