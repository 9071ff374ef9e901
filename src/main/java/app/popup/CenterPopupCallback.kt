package app.popup

import com.lxj.xpopup.interfaces.XPopupCallback

/** The popup callback of centre popups (showCenterPopup). */
class CenterPopupCallback : XPopupCallback
