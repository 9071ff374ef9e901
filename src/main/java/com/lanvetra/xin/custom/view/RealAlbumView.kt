/*
 * Inflates the album layout as its single child and only checks that the tag image exists, keeping
 * no references to its views.
 */
package com.lanvetra.xin.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.lanvetra.xin.R

class RealAlbumView(context: Context, attr: AttributeSet?) : ConstraintLayout(context, attr, 0) {
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_real_album, this, false)
        addView(view)

        if (ViewBindings.findChildViewById(view, R.id.iv_tag) as ImageView? == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_tag))
        }
        // Throws a ClassCastException if the layout root is not a ConstraintLayout.
        view as ConstraintLayout
    }
}
