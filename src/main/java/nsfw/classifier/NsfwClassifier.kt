package nsfw.classifier

import android.view.View

class NsfwClassifier {
    companion object {
        // area E: long press runs the action and consumes the event
        fun onLongClick(view: View, action: (View) -> Unit) = view.setOnLongClickListener {
            action(it)
            true
        }
    }
}
