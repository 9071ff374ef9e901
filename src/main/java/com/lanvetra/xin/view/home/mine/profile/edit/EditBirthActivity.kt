/*
 * Lets the user change their birthday. The cached birth timestamp is shown on open, and a date
 * picker can replace it. Each shown date also refreshes the computed age and zodiac sign labels.
 * Saving sends the formatted date text, not a timestamp, through the presenter's editUserInfo.
 */
package com.lanvetra.xin.view.home.mine.profile.edit

import app.base.BasePresenter
import app.base.BaseView
import app.base.BaseActivity
import app.common.setOnClickHandler
import app.common.showToast
import app.databinding.EditBirthBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import app.prefs.UserCache
import presenter.EditPresenter
import presenter.EditView
import app.util.showBirthdayPicker

class EditBirthActivity : BaseActivity<EditBirthBinding, EditView, EditPresenter>(false), EditView {

    override fun createBinding(): EditBirthBinding {
        return EditBirthBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EditPresenter? {
        return EditPresenter()
    }

    override fun initView() {
        binding.titleBar.ivBack.setOnClickHandler { finish() }
        binding.titleBar.titleText.text = "修改生日"
        binding.titleBar.btnRight.setOnClickHandler {
            // This is blank only when no birthday is cached and none has been picked yet, because
            // showBirth always writes a date.
            if (binding.tvBirth.text.toString().isBlank()) {
                showToast("不能为空")
            } else {
                presenter?.run {
                    editUserInfo(birth = binding.tvBirth.text.toString())
                }
            }
        }
        UserCache.get()?.birth?.run {
            // The cached value is taken as seconds since the epoch and scaled to milliseconds for
            // Date.
            showBirth(Date(this * 1000))
        }
        binding.tvBirth.setOnClickHandler {
            showBirthdayPicker(this, binding.tvBirth.text.toString()) { time, _ ->
                showBirth(time)
            }
        }
    }

    /**
     * Renders birth as yyyy-MM-dd, then derives age and sign from the same date; it runs at
     * startup and after each picker selection.
     */
    fun showBirth(birth: Date) {
        binding.tvBirth.text = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(birth)
        val current = Calendar.getInstance()
        val currentYear = current.get(Calendar.YEAR)
        val currentMonth = current.get(Calendar.MONTH) + 1
        val currentDay = current.get(Calendar.DAY_OF_MONTH)
        current.time = birth
        val year = current.get(Calendar.YEAR)
        val month = current.get(Calendar.MONTH) + 1
        val day = current.get(Calendar.DAY_OF_MONTH)
        // Age is the year difference, minus one while this year's birthday is still ahead. Born in
        // month 8 with today in month 5, 30 years apart gives 29. The same month with today's day
        // 10 and birth day 12 also gives 29. A birth year at or after the current one yields 0.
        var age = currentYear - year
        if (age <= 0) age = 0
        else if (currentMonth - month <= 0) { //还没过生日
            if (currentMonth - month == 0 && currentDay - day >= 0) {
            } else age--
        }
        binding.tvAge.text = age.toString()
        val calendar = Calendar.getInstance()
        calendar.time = birth
        val gMonth = calendar.get(Calendar.MONTH) + 1
        val gDay = calendar.get(Calendar.DAY_OF_MONTH)
        // Each entry is the first day of that month that belongs to the next sign. The sign list
        // has 13 entries, so late December lands on the second 摩羯座. For March 15, 15 < 21 picks
        // index 2, 双鱼座.
        val dayArr = listOf(20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22)
        val constellationArr = listOf("摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座")
        binding.tvConstellation.text = constellationArr[if (gDay < dayArr[gMonth - 1]) gMonth - 1 else gMonth]
    }
}
