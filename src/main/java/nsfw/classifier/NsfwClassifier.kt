package nsfw.classifier

import android.content.Context
import com.tencent.imsdk.v2.V2TIMCallback

class NsfwClassifier : V2TIMCallback {
    override fun onSuccess() {
    }

    override fun onError(code: Int, desc: String?) {
    }

    companion object {
        @JvmStatic
        fun dpToPx(dp: Int, context: Context): Int = app.common.dpToPx(dp, context)
    }
}
