/*
 * View contract that adds nothing to BaseView.
 */
package app.search

import app.base.BaseView

interface SearchView : BaseView
