package app.common

import android.view.View

fun joinNonBlank(sign: String, items: Collection<String>) = items.joinNonBlank(sign)

fun View.show() = setVisible()

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
