package app.common

import android.view.View

var View.hidden: Boolean
    get() = visibility != View.VISIBLE
    set(value) = setHidden(value)
