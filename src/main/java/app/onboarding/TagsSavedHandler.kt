/*
 * Names the function type that takes a list of selectable tags and returns nothing.
 */
package app.onboarding

import app.model.SelectableTag

typealias TagsSavedHandler = (List<SelectableTag>) -> Unit
