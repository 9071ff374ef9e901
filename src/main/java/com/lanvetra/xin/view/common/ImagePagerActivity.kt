/*
 * Shows images full screen in two ways. ImageLauncher.start opens this activity with a list of
 * URLs. initView reads the mode, data and start index from the intent, and a pager adapter builds
 * one ExitImageView per item, loading it by resource id, asset path or URL. startWithViews instead
 * hands the images to the draggable viewer, pairing each one with its source view. Entering and
 * leaving play bottom slide animations, and the exit gesture on any image closes the screen.
 */
package com.lanvetra.xin.view.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.base.BaseActivity
import app.base.BasePresenter
import app.base.BaseView
import com.amap.api.mapcore.util.e5_2
import com.draggable.library.extension.ImagesViewerActivity
import com.lanvetra.xin.R
import app.common.loadImage
import app.databinding.ImagePagerBinding
import pager.PageChangeListener
import util.share.ShareInfoFactory
import app.util.loadAvatar
import widget.ExitImageView

class ImagePagerActivity : BaseActivity<ImagePagerBinding, BaseView, BasePresenter<BaseView>>(false) {

    object ImageLauncher {

        fun start(context: Context?, data: List<*>, start: Int) {
            // Both branches pass URL mode, the list and the start index. Only on Android 8.0 (API
            // 26) is orientation_able also passed, as false.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                if (context != null)
                    e5_2.d(context, ImagePagerActivity::class.java, arrayOf<Pair<String, Any?>>(
                        "mode" to Mode.URL,
                        "content" to data,
                        "id" to start,
                        "orientation_able" to false))
            }
            else if (context != null)
                e5_2.d(context, ImagePagerActivity::class.java, arrayOf<Pair<String, Any?>>(
                    "mode" to Mode.URL,
                    "content" to data,
                    "id" to start
                ))
        }

        fun startWithViews(context: Context?, views: List<View>, data: List<String>, start: Int) {

            context?:return

            // Each relative path is prefixed with the media base and wrapped as a thumbnail. An
            // empty list returns without launching anything.
            val content = data.map { ShareInfoFactory.ThumbnailInfo(api.ApiClient.media("https://media.example/") + it) }
            if (content.isNullOrEmpty())
                return

            val draggableAssets = ArrayList<Any>()
            for ((index,value) in content.withIndex())
            {
              // Images beyond the number of views get no source view, so with three paths and two
              // views the third image is created with a null view.
              draggableAssets.add(
                  if (index < views.size) ShareInfoFactory.createInfo(views[index], value.title, value.url, value.duration)
                  else ShareInfoFactory.createInfo(null,value.title, value.url, value.duration))
            }


            val intent = Intent(context, ImagesViewerActivity::class.java).apply {
                this.putExtra("draggableImages", draggableAssets)
                this.putExtra("index", start)
            }

            context.startActivity(intent)

            // The default transition is turned off only when the context is an Activity.
            if (context is Activity)
                context.overridePendingTransition(0, 0)
        }
    }

    object Mode{
        const val RES = 0
        const val ASSETS = 1
        const val URL = 2
    }

    private var mode = Mode.RES
    var startIndex = 0
    private lateinit var mData: List<*>

    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.anim_bottom_out_fast)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(R.anim.anim_bottom_in_fast, 0)
    }

    override fun initView() {
        mode = intent.getIntExtra("mode", Mode.RES)
        startIndex = intent.getIntExtra("id", 0)

        mData = when (mode) {
            // URL mode strips _small from each URL, so a_small.jpg becomes a.jpg. A missing extra
            // falls back to a one-item list, so the pager still has a page.
            Mode.URL -> intent.getStringArrayListExtra("content")?.map { it.replace("_small", "") }
            Mode.RES -> intent.getIntegerArrayListExtra("content")
            Mode.ASSETS -> intent.getStringArrayListExtra("content")
            else -> intent.getIntegerArrayListExtra("content")
        } ?: arrayListOf("")

        binding.viewPager.scrollable = true

        val size = (mData as ArrayList<*>).size

        binding.viewPager.apply {

            // The offscreen limit equals the item count, so every page stays alive once it is
            // built.
            setOffscreenPageLimit(size)
            adapter = ImagePagerAdapter()
            currentItem = startIndex
            addOnPageChangeListener(
                PageChangeListener().apply {
                    selectListener = PageSelectListener(this@ImagePagerActivity)
                })
        }
    }

    override fun createPresenter(): BasePresenter<BaseView>? = null
    override fun createBinding() = ImagePagerBinding.inflate(layoutInflater)

    // adapter
    private inner class ImagePagerAdapter : PagerAdapter() {

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun getCount() = (mData as ArrayList<*>).size

        // POSITION_NONE makes the pager rebuild every page on a data change rather than reuse
        // existing pages.
        override fun getItemPosition(`object`: Any) = POSITION_NONE

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageView = ExitImageView(container.context).apply {

                // The exit gesture closes the screen with the same slide-out animation that finish
                // uses.
                setOnExitListener {
                    finish()
                    overridePendingTransition(0, R.anim.anim_bottom_out_fast)
                }
                when (mode) {
                    Mode.ASSETS -> loadImage((mData as ArrayList<String>)[position])
                    Mode.URL -> loadAvatar((mData as ArrayList<String>)[position], false)
                    Mode.RES -> setImageResource((mData as ArrayList<Int>)[position])
                }
            }

            container.addView(imageView)

            return imageView
        }

        override fun isViewFromObject(view: View, `object`: Any) = view == `object`
    }
}
