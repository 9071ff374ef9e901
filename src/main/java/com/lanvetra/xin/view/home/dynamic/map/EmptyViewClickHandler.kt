/*
 * Click handler whose invoke takes no action; FeedMapActivity sets it on tvConfirm.
 */
package com.lanvetra.xin.view.home.dynamic.map

import android.view.View

object EmptyViewClickHandler : (View) -> Unit {
  override fun invoke(view: View) {
  }
}
