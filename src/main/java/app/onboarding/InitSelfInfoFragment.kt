/*
 * Collects a user's birthday, city, tags, weight, height, profession and purpose. Each row's click
 * handler opens a picker, and the picker's callback writes a field and that row's label. The city
 * comes from a location fix once permission type 1 is granted, or otherwise from a manual picker.
 * Birthday and city are the only fields checkInput requires, and it hands submission to the
 * hosting InitDataOneActivity.
 */
package app.onboarding

import androidx.appcompat.widget.l_2
import androidx.viewbinding.ViewBinding
import api.ApiClient
import app.base.BasePermissionFragment
import app.chat.action.AppConfig
import app.chat.action.LoadingListCallback
import app.chat.action.LocationHelper2
import app.chat.dialogs.UserTagDialog
import app.citypicker.CityPickerDialog
import app.common.requestWithCallback
import app.common.setOnClickHandler
import app.common.showToast
import app.databinding.FragmentInitSelfInfoBinding
import app.model.SelectableTag
import app.util.ActivityTracker
import app.util.showBirthdayPicker
import app.util.LoadingDialogHelper
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lanvetra.xin.view.entry.init.InitDataOneActivity
import com.ralvebex.base.model.LocationInfo
import com.ralvebex.base.view.dialog.LoadingDialog
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Locale
import wheelpicker.SelectItemDialog

class InitSelfInfoFragment : BasePermissionFragment<ViewBinding, InitSelfInfoView, InitSelfInfoPresenter>() {

    /**
     * Origin of the city: null until one is chosen, 0 after the manual picker, 1 after a location
     * fix.
     */
    var locationSource: Int? = null
    
    // 用户数据
    var birthday: String = ""
    var city: String = ""
    var province: String = ""
    /**
     * Replaced as a whole when the tag dialog confirms; the dialog edits a copy, so changes only
     * reach this field through its callback.
     */
    var selectedTags: List<SelectableTag> = mutableListOf()

    // 额外字段
    var provinceShort: String? = null
    /**
     * The location fix sets these unconditionally, but the manual picker fills them only while
     * they are blank, so a located short name survives a later manual pick.
     */
    var cityShort: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var intent: String? = null
    var profession: String? = null
    var height: Int? = null
    var weight: Int? = null

    override fun createPresenter(): InitSelfInfoPresenter? {
        return null
    }

    override fun createBinding(): ViewBinding {
        return FragmentInitSelfInfoBinding.inflate(layoutInflater)
    }

    /**
     * Only wires click handlers; nothing is fetched or shown until a row is tapped.
     */
    override fun loadData() {
        val binding = mBinding as FragmentInitSelfInfoBinding
        binding.tvBirthday.setOnClickHandler {
            context?.let {
                showBirthdayPicker(it, binding.tvBirthday.text.toString()) { date, _ ->
                    val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                    birthday = formatter.format(date)
                    (mBinding as FragmentInitSelfInfoBinding).tvBirthday.text = birthday
                    // Re-runs the required-field checks without toasts; submission happens only
                    // when checkInput gets true.
                    checkInput(false)
                }
            }
        }

        binding.tvCity.setOnClickHandler {
            val location = binding.tvCity
            // While the label is empty, a tap tries the location route first; once a city is
            // shown, later taps go straight to the manual picker.
            if (location.text.isNullOrBlank()) {
                requestPermissionForType(1, "快速设置地址," + "需要你的位置权限")
            } else {
                context?.let { context ->
                    CityPickerDialog(context) { provinceName, cityName ->
                        province = provinceName ?: ""
                        city = cityName ?: ""
                        if (provinceShort == null || provinceShort.isNullOrBlank()) {
                            provinceShort = provinceName
                        }
                        if (cityShort == null || cityShort.isNullOrBlank()) {
                            cityShort = cityName
                        }
                        (mBinding as FragmentInitSelfInfoBinding).tvCity.text = provinceName + "-" + cityName
                        locationSource = 0
                        checkInput(false)
                    }.show()
                }
            }
        }

        binding.tvTag.setOnClickHandler {
            val initActivity = activity as InitDataOneActivity
            // Gender for the tag request is read from the activity's gender fragment; the cast
            // fails if the host is not InitDataOneActivity.
            val gender = if (initActivity.genderFragment.isFemale()) "女" else "男"

            val showDialog = { tags: List<SelectableTag> ->
                context?.let {
                    // Passing a mutable copy keeps selectedTags unchanged until the dialog's
                    // callback assigns the confirmed list and redraws the tag group.
                    UserTagDialog(it, tags, selectedTags.toMutableList()) { tags ->
                        (mBinding as FragmentInitSelfInfoBinding).tagGroup.setTags(0, tags)
                        selectedTags = tags
                    }.show()
                }
            }

            // Recommended tags for the gender are fetched only when AppConfig.recommendTags is empty,
            // with a loading dialog shown first.
            if (AppConfig.recommendTags.isEmpty()) {
                val current = ActivityTracker.currentActivity
                if (current != null) {
                    // dismiss the loading dialog still on screen before showing a new one
                    LoadingDialogHelper.dialogRef?.get()?.dismiss()
                    // The new dialog is held only through a weak reference, so get() may return
                    // null. The request's dismiss lambda reaches it through the same shared
                    // reference.
                    val dialogRef = WeakReference(LoadingDialog(current))
                    LoadingDialogHelper.dialogRef = dialogRef
                    val dialog: BasePopupView? = dialogRef.get()
                    if (dialog != null) {
                        dialog.popupInfo = PopupInfo()
                        dialog.show()
                    }
                }
                // The lambda passed second dismisses the loading dialog, and the list callback
                // opens the tag dialog with the returned tags.
                requestWithCallback(ApiClient.getInstance().recommendTags(gender), { LoadingDialogHelper.dialogRef?.get()?.dismiss() }, LoadingListCallback { showDialog(it) })
            } else {
                showDialog(AppConfig.recommendTags)
            }
        }

        binding.tvWeight.setOnClickHandler {
            val weight1 = mutableListOf<String>()
            // Choices run from 35 through 150 inclusive, 116 entries in all, as strings.
            var s1 = 35
            while (s1 < 151) {
                weight1.add(s1.toString())
                s1++
            }
            context?.let {
                val text = (mBinding as FragmentInitSelfInfoBinding).tvWeight.text.toString()
                // The unit is stripped from the label to preselect the current value, e.g. "60kg"
                // becomes "60"; an empty label gives an empty default.
                val defaultWeight = text.replace("kg", "")
                // weight becomes null if the chosen text is not a whole number, while the label
                // always gets the raw text plus "kg".
                SelectItemDialog(it, weight1, "体重", 25, defaultWeight, "KG") { _, data ->
                    weight = data.toIntOrNull()
                    (mBinding as FragmentInitSelfInfoBinding).tvWeight.text = data + "kg"
                }.show()
            }
        }

        binding.tvHeight.setOnClickHandler {
            val height1 = mutableListOf<String>()
            // Choices run from 130 through 200 inclusive, 71 entries; the label is handled as for
            // weight, with "cm".
            var s1 = 130
            while (s1 < 201) {
                height1.add(s1.toString())
                s1++
            }
            context?.let {
                val text = (mBinding as FragmentInitSelfInfoBinding).tvHeight.text.toString()
                val defaultHeight = text.replace("cm", "")
                SelectItemDialog(it, height1, "身高", 40, defaultHeight, "CM") { _, data ->
                    height = data.toIntOrNull()
                    (mBinding as FragmentInitSelfInfoBinding).tvHeight.text = data + "cm"
                }.show()
            }
        }

        binding.tvProfession.setOnClickHandler {
            // Example texts load first, and the picker opens only from the loader's callback. Its
            // selection sets both profession and the label.
            AppConfig.loadProfessionExamples { text ->
                l_2.r(context, text, "职业", null, null, { _: Int, data: String ->
                    profession = data
                    (mBinding as FragmentInitSelfInfoBinding).tvProfession.text = data
                }, 56)
            }
        }

        binding.tvPurpose.setOnClickHandler {
            // Same flow as profession, but it writes intent and the purpose label.
            AppConfig.loadPurposeExamples { text ->
                l_2.r(context, text, "交友意向", null, null, { _: Int, data: String ->
                    intent = data
                    (mBinding as FragmentInitSelfInfoBinding).tvPurpose.text = data
                }, 56)
            }
        }
    }

    /**
     * Manual city route. It is reached on denial of type 1, on a failed location fix and on any
     * exception while starting the request; other types are ignored.
     */
    override fun onPermissionDenied(permissionType: Int) {
        if (permissionType == 1) {
            context?.let { context ->
                CityPickerDialog(context) { provinceName, cityName ->
                    province = provinceName ?: ""
                    city = cityName ?: ""
                    if (provinceShort == null || provinceShort.isNullOrBlank()) {
                        provinceShort = provinceName
                    }
                    if (cityShort == null || cityShort.isNullOrBlank()) {
                        cityShort = cityName
                    }
                    (mBinding as FragmentInitSelfInfoBinding).tvCity.text = provinceName + "-" + cityName
                    locationSource = 0
                    checkInput(false)
                }.show()
            }
        }
    }

    /**
     * Only type 1 is handled. A successful fix fills the full and short names and the coordinates;
     * any failure falls back to the manual picker.
     */
    override fun onPermissionGranted(permissionName: Int, requestId: Int) {
        if (permissionName == 1) {
            try {
                context?.let { context ->
                    LocationHelper2.requestLocation(
                        context,
                        { _, _ -> onPermissionDenied(1) },
                        { locationResult: LocationInfo ->
                            province = locationResult.province?.let { it.replace("省", "") } ?: ""
                            // replace removes every occurrence, not only a trailing one: "广州市"
                            // becomes "广州". A null city gives "" here but leaves cityShort null.
                            city = locationResult.city?.let { it.replace("市", "") } ?: ""
                            provinceShort = locationResult.province?.let { it.replace("省", "") }
                            cityShort = locationResult.city?.let { it.replace("市", "") }
                            latitude = locationResult.lat
                            longitude = locationResult.lng
                            (mBinding as FragmentInitSelfInfoBinding).tvCity.text = province + "-" + city
                            // The manual picker never touches latitude and longitude, so
                            // coordinates from an earlier fix remain after a later manual pick.
                            locationSource = 1
                            checkInput(false)
                        }
                    )
                }
            } catch (e: Exception) {
                // An exception thrown while starting the request takes the same manual-picker
                // fallback as a failed fix.
                onPermissionDenied(1)
            }
        }
    }

    /**
     * Checks birthday, then province and city, and stops at the first blank one. With showError
     * false it only returns. With true it toasts the missing field, or calls submitProfile when
     * all are set and the host is InitDataOneActivity.
     */
    fun checkInput(showError: Boolean) {
        if (birthday.isBlank()) {
            if (showError) {
                showToast(this, "请选择出生日期")
            }
            return
        }

        if (province.isBlank() || city.isBlank()) {
            if (showError) {
                showToast(this, "请选择城市")
            }
            return
        }

        if (showError) {
            // Any other host skips submission without a message.
            if (!(activity is InitDataOneActivity)) {
                return
            }
            (activity as InitDataOneActivity).submitProfile()
        }
    }
}
