/*
 * Focuses the field, has the passed InputMethodManager show the keyboard and moves the cursor to
 * the end of the text; any argument that is not an InputMethodManager makes the cast throw.
 */
package app.common

import android.view.inputmethod.InputMethodManager
import android.widget.EditText

class ShowKeyboardAction(
    val editText: EditText
) : (Any) -> Unit {
    override fun invoke(inputMethodManager: Any) {
        val manager = inputMethodManager as InputMethodManager
        editText.requestFocus()
        manager.showSoftInput(editText, 0)
        editText.setSelection(editText.text.length)
    }
}
