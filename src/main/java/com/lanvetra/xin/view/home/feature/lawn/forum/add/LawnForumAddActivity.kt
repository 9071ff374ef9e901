/*
 * Lets the user post a new topic text for a lawn whose id comes from the intent. The title bar's
 * right button checks the field and, when there is text, sends it through cachedRequest to
 * ItemClickListener and ZenvaNoListener. The keyboard is raised for the field once the view is set
 * up.
 */
package com.lanvetra.xin.view.home.feature.lawn.forum.add

import app.base.BaseView
import app.base.BasePresenter

import com.lanvetra.xin.R
import api.ApiClient
import app.base.BaseActivity
import click.ItemClickListener
import app.common.cachedRequest
import app.common.onClick
import app.common.showKeyboardDelayed
import app.common.showToast
import app.databinding.LawnForumAddBinding
import app.db.ZenvaNoListener

class LawnForumAddActivity : BaseActivity<LawnForumAddBinding, BaseView, BasePresenter<BaseView>>(false) {

  override fun initView() {
    binding.llTitle.ivBack.onClick { finish() }
    binding.llTitle.tvTitle.setText("添加话茬")

    binding.llTitle.btnRight.onClick {
      // Whitespace-only input counts as blank and only shows a toast.
      if (binding.tvTopic.text.isBlank()) {
        showToast(this, "没有话题")
      } else {
        cachedRequest(
          ApiClient.instance.addTopicInLawn(
            intent.getIntExtra("id", 0),
            binding.tvTopic.text.toString())
        ).subscribe(ItemClickListener(this, 7), ZenvaNoListener(this, 11))
      }
    }

    showKeyboardDelayed(binding.tvTopic)
  }

  override fun createBinding() = LawnForumAddBinding.bind(layoutInflater.inflate(R.layout.activity_lawn_forum_add, null))
  override fun createPresenter(): BasePresenter<BaseView>? = null

}
