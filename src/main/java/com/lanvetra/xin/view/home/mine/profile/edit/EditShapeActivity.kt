/*
 * Edits height and weight through two scroll pickers. The labels start from the cached user
 * values, but the height and weight fields stay null until the matching picker returns a choice.
 * Saving sends both fields to editUserInfo, so an untouched one goes as null.
 */
package com.lanvetra.xin.view.home.mine.profile.edit

import app.base.BasePresenter
import app.base.BaseView
import app.base.BaseActivity
import app.common.setOnClickHandler
import app.common.showToast
import app.databinding.EditShapeBinding
import app.prefs.UserCache
import presenter.EditPresenter
import presenter.EditView
import wheelpicker.SelectItemDialog

class EditShapeActivity : BaseActivity<EditShapeBinding, EditView, EditPresenter>(false), EditView {

    /**
     * Null means nothing was picked on this screen; it does not mirror the cached value shown in
     * the label.
     */
    var height: Int? = null
    var weight: Int? = null

    override fun createBinding(): EditShapeBinding {
        return EditShapeBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EditPresenter? {
        return EditPresenter()
    }

    override fun initView() {
        binding.titleBar.ivBack.setOnClickHandler { finish() }
        binding.titleBar.titleText.text = "编辑身材"
        binding.titleBar.btnRight.setOnClickHandler {
            when {
                // Saving needs at least one picker choice; if only height was picked, weight is
                // passed as null.
                height == null && weight == null -> showToast("all not change")
                else -> {
                    presenter?.run {
                        editUserInfo(height = height, weight = weight)
                    }
                }
            }
        }
        binding.tvHeight.text = UserCache.get()?.height?.toString()
        binding.tvWeight.text = UserCache.get()?.weight?.toString()
        binding.llHeight.setOnClickHandler {
            val items = arrayListOf<String>()
            // Offers 50 centimeter values, 150 through 199; the weight picker below covers 35
            // through 149 kilograms, 115 values.
            for (i in 150..199) {
                items.add(i.toString())
            }
            // The label's current text is passed to the dialog. Every picked value is a numeric
            // string from items, so toInt succeeds.
            SelectItemDialog(this, items, "身高", 20, binding.tvHeight.text.toString(), "CM") { _, value ->
                height = value.toInt()
                binding.tvHeight.text = value
            }.show()

        }
        binding.llWeight.setOnClickHandler {
            val items = arrayListOf<String>()
            for (i in 35..149) {
                items.add(i.toString())
            }
            SelectItemDialog(this, items, "体重", 20, binding.tvWeight.text.toString(), "KG") { _, value ->
                weight = value.toInt()
                binding.tvWeight.text = value
            }.show()
        }
    }
}
