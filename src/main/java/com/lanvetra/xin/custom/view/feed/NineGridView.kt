/*
 * Lays out up to nine images as a grid of equal cells: setUrls rebuilds one ImageView per entry
 * and requests layout, onMeasure sizes every cell from the width and child count, and onLayout
 * places children row by row. The column count comes from childCount in both passes, so measure
 * and layout agree. A tap reports the image's index to both click listeners.
 */
package com.lanvetra.xin.custom.view.feed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.util.loadAvatar

/** Up to nine feed images in a grid: one image spans the width, four sit 2x2, others 3 a row. */
class NineGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    interface OnImageClickListener {
        fun onImageClick(position: Int)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * A 4 dp gap between cells and between rows, for example 12 px at density 3.
     */
    private val spacing = (4 * resources.displayMetrics.density).toInt()
    /**
     * Height-to-width ratio of a lone image; the default of 1 keeps it square.
     */
    private var singlePhotoRatio = 1f
    private var imageClickListener: OnImageClickListener? = null
    private var itemClickListener: OnItemClickListener? = null
    private var urlList: List<String>? = null

    /** The image views in order, for the shared-element transition of the image pager. */
    val shareViews: MutableList<View> = mutableListOf()

    var urls: List<String>?
        get() = urlList
        @JvmName("assignUrls")
        set(value) = setUrls(value)

    /**
     * Entries past the ninth get no view, though urlList keeps the whole list; null or an empty
     * list leaves the grid measured at zero height.
     */
    fun setUrls(list: List<String>?) {
        urlList = list
        removeAllViews()
        shareViews.clear()
        list?.take(9)?.forEachIndexed { index, url ->
            val image = ImageView(context)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            image.setOnClickListener {
                imageClickListener?.onImageClick(index)
                itemClickListener?.onItemClick(index)
            }
            addView(image)
            shareViews.add(image)
            // each entry is a key in the media storage, drawn as the app draws stored images
            image.loadAvatar(url, false)
        }
        requestLayout()
    }

    fun setSinglePhotoRatio(ratio: Float) {
        singlePhotoRatio = ratio
        requestLayout()
    }

    fun setOnItemClickListener(listener: OnImageClickListener?) {
        imageClickListener = listener
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }

    private fun columns() = when (childCount) {
        1 -> 1
        2, 4 -> 2
        else -> 3
    }

    /**
     * For example, width 300, spacing 12 and three columns give (300 - 24) / 3 = 92.
     */
    private fun cellSize(width: Int): Int {
        val columns = columns()
        return (width - spacing * (columns - 1)) / columns
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        if (childCount == 0) {
            setMeasuredDimension(width, 0)
            return
        }
        val cell = cellSize(width)
        val cellHeight = if (childCount == 1) (cell * singlePhotoRatio).toInt() else cell
        // Rounds up: five images in three columns take 2 rows, so the grid is 2 * 92 + 12 = 196 px
        // tall.
        val rows = (childCount + columns() - 1) / columns()
        for (i in 0 until childCount) {
            getChildAt(i).measure(
                MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY)
            )
        }
        setMeasuredDimension(width, rows * cellHeight + (rows - 1) * spacing)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val columns = columns()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Index 4 with three columns sits in column 1, row 1, so it is placed at 104, 104.
            val left = (i % columns) * (child.measuredWidth + spacing)
            val top = (i / columns) * (child.measuredHeight + spacing)
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
        }
    }
}
