// working replacement for DraggableImageViewer (com.draggable.library)
package com.draggable.library.extension

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lanvetra.xin.R
import ui.imagegallery.ImageViewer
import ui.imagegallery.SaveImageClickListener
import util.share.NoTransitionFinisher
import zaltevia.ZalteViaInfo

class ImagesViewerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val images = (intent.getSerializableExtra("draggableImages") as? List<*>)
            .orEmpty().filterIsInstance<ZalteViaInfo>()
        val viewer = ImageViewer(this)
        setContentView(viewer)
        viewer.onDismissListener = NoTransitionFinisher(this)
        viewer.findCachedViewById(R.id.mImageGalleryViewOriginDownloadImg)
            ?.setOnClickListener(SaveImageClickListener(viewer, this))
        viewer.showImages(images, intent.getIntExtra("index", 0))
    }
}
