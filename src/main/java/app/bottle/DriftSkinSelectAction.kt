package app.bottle

import app.event.DriftSkinChangedEvent
import app.model.Skin
import app.prefs.AppSettings
import com.google.gson.Gson
import com.lanvetra.xin.custom.dialog.bottle.DriftSkinBottomDialog
import org.greenrobot.eventbus.EventBus

class DriftSkinSelectAction(private val dialog: DriftSkinBottomDialog) : (Skin) -> Unit {
    override fun invoke(skin: Skin) {
        // Stores the chosen skin as Gson().toJson produces it before posting the change event, so
        // listeners read the new value.
        AppSettings.updateByUser("drift_skin", Gson().toJson(skin))
        EventBus.getDefault().post(DriftSkinChangedEvent())
        dialog.b()
    }
}
