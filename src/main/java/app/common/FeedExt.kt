/*
 * Exposes the EditText extension hideKeyboard as a function that takes the field.
 */
package app.common

import android.widget.EditText

fun hideKeyboard(editText: EditText) = editText.hideKeyboard()
