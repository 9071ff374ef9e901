package app.common

import android.app.Activity
import android.view.View
import com.luck.picture.lib.entity.LocalMedia

@JvmName("pickImagesOf")
fun pickImages(activity: Activity, selectList: List<LocalMedia>, maxCount: Int, callback: (List<LocalMedia>) -> Unit) =
    activity.pickImages(selectList, maxCount, callback)

fun View.setOnSingleClickListener(onClick: () -> Unit) = setThrottledClick(onClick)
