/*
 * Exposes showKeyboardDelayed on an EditText as a plain function that takes the field.
 */
package app.common

fun showKeyboardDelayed(editText: android.widget.EditText) = editText.showKeyboardDelayed()
