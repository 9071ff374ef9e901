/*
 * When invoked, sends the close-play request and passes a PlaySelfReloader built on the activity
 * as its handler.
 */
package com.lanvetra.xin.view.home.feature.play.self

import api.ApiClient
import app.common.request
import app.play.PlaySelfReloader

class ClosePlayAction(private val activity: PlaySelfActivity) : () -> Unit {

    override operator fun invoke() {
        ApiClient.getInstance().closePlay().request(null, PlaySelfReloader(activity))
    }

}
