/*
 * Sends profile edits to the server: each callback builds one doEdit request carrying only its own
 * fields and passes it to saveProfile. saveProfile subscribes to the request. On success it stores
 * the returned user in UserCache, posts UserUpdateEvent and shows a toast; on failure it calls
 * showError. The avatar callback first picks one image and uploads it with
 * ImageUploader.uploadFirst, which calls back on the main thread with the stored key.
 */
package app.profile

import api.ApiClient
import api.ApiResponse
import app.common.pickSingleImage
import app.common.showToast
import app.common.subscribeWithCallback
import app.event.UserUpdateEvent
import app.model.UserProfile2
import app.prefs.UserCache
import app.upload.ImageUploader
import com.lanvetra.xin.view.home.mine.profile.ProfileActivity
import org.greenrobot.eventbus.EventBus
import rx.Observable

fun ProfileActivity.saveProfile(request: Observable<ApiResponse<UserProfile2>>) {
    request.subscribeWithCallback({ showError(it) }) { user ->
        UserCache.update(user)
        EventBus.getDefault().post(UserUpdateEvent())
        showToast("修改成功")
    }
}

class AvatarPermissionCallback(private val activity: ProfileActivity) : () -> Unit {
    override fun invoke() {
        // No edit is sent if no path comes back or the upload fails; on success the one stored key
        // is used as both the avatar and the small avatar.
        activity.pickSingleImage(true) { paths ->
            paths.firstOrNull()?.let { path ->
                ImageUploader.uploadFirst(path) { key ->
                    activity.saveProfile(ApiClient.getInstance().doEdit(avatar = key, smallAvatar = key))
                }
            }
        }
    }
}

class CitySelectedCallback(private val activity: ProfileActivity) : (String?, String?) -> Unit {
    override fun invoke(province: String?, city: String?) {
        activity.saveProfile(ApiClient.getInstance().doEdit(city = city, province = province))
    }
}

class PurposeCallback(private val activity: ProfileActivity) : (String) -> Unit {
    override fun invoke(purpose: String) {
        activity.saveProfile(ApiClient.getInstance().doEdit(purpose = purpose))
    }
}

class ProfessionCallback(private val activity: ProfileActivity) : (String) -> Unit {
    override fun invoke(profession: String) {
        activity.saveProfile(ApiClient.getInstance().doEdit(profession = profession))
    }
}
