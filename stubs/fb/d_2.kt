// working replacement for XPopup (com.lxj.xpopup.core.PopupInfo under its obfuscated name)
package fb

typealias d_2 = com.lxj.xpopup.core.PopupInfo
