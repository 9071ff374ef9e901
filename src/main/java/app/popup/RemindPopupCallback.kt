package app.popup

import com.lxj.xpopup.interfaces.XPopupCallback

/** The popup callback of the remind dialog (showRemindDialog). */
class RemindPopupCallback : XPopupCallback
