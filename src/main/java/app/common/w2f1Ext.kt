package app.common

fun joinNonBlank(sign: String, items: Collection<String>) = items.joinNonBlank(sign)

fun showKeyboardDelayed(editText: android.widget.EditText) = editText.showKeyboardDelayed()
