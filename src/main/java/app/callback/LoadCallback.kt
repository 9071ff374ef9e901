/*
 * Maps guide overlay events onto two methods: a shown guide calls onStart and a removed one calls
 * onLoad.
 */
package app.callback

import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener

interface LoadCallback : OnGuideChangedListener {
    fun onStart()

    fun onLoad()

    override fun onShowed(controller: Controller) = onStart()

    override fun onRemoved(controller: Controller) = onLoad()
}
