/*
 * View contract that adds nothing to BaseView.
 */
package app.visitor

import app.base.BaseView

interface VisitorView : BaseView
