/*
 * Interpreter settings: GPU delegate flag, thread count, asset-loading context.
 */
package nsfw

import android.content.Context

data class Config(
    val isOpenGPU: Boolean = false,
    var numThreads: Int = 1,
    var context: Context? = null
)
