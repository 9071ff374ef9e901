// working replacement for NewbieGuide (com.app.hubert.guide) OnGuideChangedListener
package com.app.hubert.guide.listener

import com.app.hubert.guide.core.Controller

interface OnGuideChangedListener {
    fun onShowed(controller: Controller)
    fun onRemoved(controller: Controller)
}
