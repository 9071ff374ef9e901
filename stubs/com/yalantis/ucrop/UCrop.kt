// working replacement for uCrop (com.yalantis.ucrop, the PictureSelector fork)
package com.yalantis.ucrop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class UCrop private constructor(private val source: Uri, private val destination: Uri) {
    private val options = Bundle()

    /**
     * The engine is ignored here; uCrop uses it to load images.
     */
    fun setImageEngine(engine: UCropImageEngine?) {}

    fun withOptions(options: Options): UCrop {
        this.options.putAll(options.optionBundle)
        return this
    }

    /**
     * Unlike uCrop, which opens its crop screen, this copies the source to the destination
     * uncropped and posts the result to the fragment's onActivityResult on the main thread.
     */
    fun start(context: Context, fragment: Fragment, requestCode: Int) {
        val result = Intent().putExtra(EXTRA_OUTPUT_URI, destination)
        val resultCode = try {
            val input = if (source.scheme == null || source.scheme == "file") FileInputStream(source.path!!)
            else context.contentResolver.openInputStream(source)!!
            val output = if (destination.scheme == null || destination.scheme == "file") FileOutputStream(File(destination.path!!))
            else context.contentResolver.openOutputStream(destination)!!
            input.use { from -> output.use { to -> from.copyTo(to) } }
            Activity.RESULT_OK
        } catch (e: Exception) {
            result.putExtra(EXTRA_ERROR, e)
            RESULT_ERROR
        }
        Handler(Looper.getMainLooper()).post { fragment.onActivityResult(requestCode, resultCode, result) }
    }

    class Options {
        val optionBundle = Bundle()

        fun setShowCropGrid(show: Boolean) {
            optionBundle.putBoolean("com.yalantis.ucrop.ShowCropGrid", show)
        }

        fun setCircleDimmedLayer(isCircle: Boolean) {
            optionBundle.putBoolean("com.yalantis.ucrop.CircleDimmedLayer", isCircle)
        }

        fun withAspectRatio(x: Float, y: Float) {
            optionBundle.putFloat("com.yalantis.ucrop.AspectRatioX", x)
            optionBundle.putFloat("com.yalantis.ucrop.AspectRatioY", y)
        }
    }

    companion object {
        const val REQUEST_CROP = 69
        private const val RESULT_ERROR = 96
        private const val EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri"
        private const val EXTRA_ERROR = "com.yalantis.ucrop.Error"

        @JvmStatic
        fun of(source: Uri, destination: Uri, dataSource: ArrayList<String>?): UCrop = UCrop(source, destination)

        @JvmStatic
        fun getOutput(intent: Intent): Uri? = intent.getParcelableExtra(EXTRA_OUTPUT_URI)
    }
}
