/*
 * Shows a bottom sheet for picking a province and then a city, using names read from the city.json
 * asset, and reports the pair through onCitySelected. A single CityAdapter serves both levels. Its
 * click listener checks provinceSelected to decide whether a tap picks a province, which swaps in
 * that province's children, or a city, which reports the pair and dismisses. Tapping the province
 * header brings back the province list and resets the flag.
 */
package app.citypicker

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.logDebug
import app.common.setOnClickHandler
import app.util.GsonHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lanvetra.xin.R
import com.ralvebex.base.model.AreasBean
import com.ralvebex.base.model.ChildrenBeanX
import com.ralvebex.base.model.CityPickerBean
import java.io.BufferedReader
import java.io.InputStreamReader

@SuppressLint("InflateParams")
internal class CityPickerDialog(context: Context, val onCitySelected: ((String?, String?) -> Unit)?) :
    BottomSheetDialog(context, R.style.BottomSheetDialogStyle) {

    private val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_select_city, null, false)
    private var cityData: CityPickerBean? = null
    private var provinceSelected = false
    private var cityAdapter: CityAdapter? = null
    private val showUnlimited = false

    init {
        setContentView(contentView)
        // The window and sheet container backgrounds are cleared so that only the layout's own
        // background shows. A failed cast is only logged.
        try {
            this.window?.setBackgroundDrawable(null)
            val parent = contentView.parent
            (parent as ViewGroup).setBackgroundResource(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val provinceText = contentView.findViewById<TextView>(R.id.mProvinceText)
        val provinceList = contentView.findViewById<RecyclerView>(R.id.mProvinceList)
        val asset = this.context.assets

        // The asset is read line by line and the line breaks are dropped, which JSON parsing
        // tolerates. A read error is logged, and whatever text was read is still parsed.
        val bufferedReader = BufferedReader(InputStreamReader(asset.open("city.json")))
        val builder = StringBuilder()
        try {
            var line = bufferedReader.readLine()
            while (line != null) {
                builder.append(line)
                line = bufferedReader.readLine()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        cityData = GsonHelper().fromJson(builder.toString(), CityPickerBean::class.java)

        // This builds (province, city) pairs only for the debug log below, and null names become
        // empty strings.
        val list = ArrayList<Pair<String, String>>()
        cityData?.areas?.forEach { province ->
            province.children.forEach { city ->
                list.add(Pair(province.name ?: "", city.name ?: ""))
            }
        }
        logDebug(this, "dev_i", GsonHelper().toJson(list))

        // When enabled, a 不限 entry is prepended whose single child has the same name. A tap on it
        // at either level reports 不限 as both values.
        if (showUnlimited)
            cityData?.areas?.add(
                0,
                AreasBean(
                    children = listOf(ChildrenBeanX(name = "不限")),
                    name = "不限"
                )
            )

        cityAdapter = CityAdapter()
        cityAdapter?.itemClickListener = {
            if (it == "不限") {
                onCitySelected?.invoke(it, it)
                dismiss()
            } else if (!provinceSelected) {
                provinceText.text = it
                // first throws if no province has the tapped name, and duplicate names resolve to
                // the earliest match.
                val item = cityData?.areas?.first { item -> item.name == it }
                cityAdapter?.setNewData(item?.children?.map { it.name }?.toMutableList())
                provinceSelected = true
            } else {
                // The province comes from the header text that was set when the province was
                // tapped.
                onCitySelected?.invoke(provinceText.text.toString(), it)
                dismiss()
            }
        }
        provinceList.layoutManager = LinearLayoutManager(this.context)
        provinceList.adapter = cityAdapter
        // The sheet opens on the province list, with provinceSelected still false.
        cityAdapter?.setNewData(cityData?.areas?.map { it.name }?.toMutableList())

        provinceText.setOnClickHandler {
            cityAdapter?.setNewData(cityData?.areas?.map { it.name }?.toMutableList())
            provinceSelected = false
        }
    }
}
