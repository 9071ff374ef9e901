/*
 * Centered popup with skin and delete entries, each sending its clicks to an action object built
 * around this dialog.
 */
package com.lanvetra.xin.custom.dialog.bottle

import android.content.Context
import app.bottle.DeleteTextViewProvider
import app.bottle.DriftSelfMoreDeleteAction
import app.bottle.DriftSelfMoreSkinAction
import app.bottle.SkinTextViewProvider
import app.common.setOnClickHandler
import app.drift3.DeleteBottleAction
import app.drift3.LikeBottleAction
import com.lxj.xpopup.core.CenterPopupView
import com.lanvetra.xin.R

class DriftSelfMoreDialog(
    context: Context,
    onSkin: LikeBottleAction,
    onDelete: DeleteBottleAction
) : CenterPopupView(context) {

    /**
     * These assignments compile only because LikeBottleAction and DeleteBottleAction are subtypes
     * of () -> Unit, which are then exposed as public callbacks.
     */
    val onSkin: () -> Unit = onSkin
    val onDelete: () -> Unit = onDelete

    /**
     * Provider objects act as lazy initializers, so the views are looked up on first use in
     * onCreate.
     */
    private val tvSkin by lazy(SkinTextViewProvider(this))
    private val tvDelete by lazy(DeleteTextViewProvider(this))

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_drift_self_more
    }

    override fun onCreate() {
        tvSkin.setOnClickHandler(DriftSelfMoreSkinAction(this))
        tvDelete.setOnClickHandler(DriftSelfMoreDeleteAction(this))
    }

}
