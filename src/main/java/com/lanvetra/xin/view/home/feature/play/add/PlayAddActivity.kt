/*
 * Lets the user pick a play type from a grid, see example texts for it, edit a text and submit it.
 * selectedType is the shared state: selectType changes it and swaps between the grid view and the
 * content view, while the refresh and submit handlers read it. Examples are fetched each time a
 * type is chosen and again on refresh. Submission calls ApiClient addPlay with the type id and the
 * trimmed text, but only after both a type and non-empty text are present.
 */
package com.lanvetra.xin.view.home.feature.play.add

import app.base.BaseView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiClient
import app.base.BaseActivity
import app.base.BasePresenter
import app.common.setHidden
import app.common.setOnClickHandler
import app.common.setVisible
import app.common.showToast
import app.common.subscribeWithHandler
import app.chat.action.AppConfig
import app.databinding.ActivityPlayAddBinding
import app.model.UserLevel
import app.play.ui.ExampleAdapter
import app.play.ui.ExampleListCallback
import app.play.ui.PlayPublishCallback
import app.play.ui.PlayTypeAdapter

/**
 * Play 添加页
 */
class PlayAddActivity : BaseActivity<ActivityPlayAddBinding, BaseView, BasePresenter<BaseView>>(false) {

    private val typeAdapter = PlayTypeAdapter()
    val exampleAdapter = ExampleAdapter()
    /**
     * Null means no type is chosen, so the grid is shown and submitting is refused.
     */
    var selectedType: UserLevel? = null

    override fun initView() {
        binding.apply {
            llTitle.run {
                ivBack.setOnClickHandler { finish() }
                tvTitle.text = "一起玩"
            }

            val gridLayoutManager = GridLayoutManager(this@PlayAddActivity, 3)
            rvType.layoutManager = gridLayoutManager
            rvType.adapter = typeAdapter
            typeAdapter.itemClickListener = { selectType(it) }

            tvType.setOnClickHandler { selectType(null) }

            val linearLayoutManager = LinearLayoutManager(this@PlayAddActivity)
            rvExample.layoutManager = linearLayoutManager
            rvExample.adapter = exampleAdapter
            // Tapping an example replaces the whole text field with that example rather than
            // appending to it.
            exampleAdapter.itemClickListener = {
                etContent.setText(it)
            }

            tvRefresh.setOnClickHandler {
                // With no type selected this requests examples for id 0.
                AppConfig.loadPlayExamples(selectedType?.id ?: 0) {
                    exampleAdapter.setList(it.map { it.example }.toMutableList())
                }
            }

            AppConfig.loadPlayTypes {
                typeAdapter.setList(it.toMutableList())
            }

            tvAdd.setOnClickHandler {
                if (null == selectedType) {
                    showToast("还没选择类型哦")
                    return@setOnClickHandler
                }
                // Trimming means text made only of spaces counts as empty and is rejected.
                val content = etContent.text.toString().trim()
                if (content.isEmpty()) {
                    showToast("还没填写自我介绍哦")
                    return@setOnClickHandler
                }
                // selectedType was checked non-null above, so the 0 fallback does not apply here;
                // the result goes to PlayPublishCallback.
                ApiClient.getInstance().addPlay(selectedType?.id ?: 0, content).subscribeWithHandler(null, PlayPublishCallback(this@PlayAddActivity))
            }
        }
    }

    private fun selectType(type: UserLevel?) {
        // Ids are compared, not objects: choosing a type with the same id keeps the text, while
        // going from id 2 back to null clears it because null differs from 2.
        if (type?.id != selectedType?.id) {
            binding.etContent.text.clear()
        }
        selectedType = type
        // Null returns to the type grid and hides the type label and content area; a chosen type
        // does the reverse and shows its name.
        if (null == type) {
            binding.apply {
                tvType.setHidden(false)
                rvType.setVisible()
                llContent.setHidden(false)
            }

        } else {
            // Examples are reloaded every time a non-null type is picked, even the same one again.
            AppConfig.loadPlayExamples(type.id, ExampleListCallback(this))
            binding.apply {
                tvType.setVisible()
                tvType.text = selectedType?.name
                rvType.setHidden(false)
                llContent.setVisible()
            }
        }
    }

    override fun createBinding(): ActivityPlayAddBinding = ActivityPlayAddBinding.inflate(layoutInflater)

    override fun createPresenter(): BasePresenter<BaseView>? = null
}
