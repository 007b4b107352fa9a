/*
 * Subclass reusing every alert flow of BlankActivityForAlert; its companion holds a separate popup
 * field and a lazily built instance.
 */
package com.meldenix.cloud.ui.starry.livedatabus

import com.meldenix.cloud.ui.starry.meeting.dialog.StarryCommonPopupAlert

class BlankActivityForAlertLand: BlankActivityForAlert() {

    companion object {
        var commonPopup: StarryCommonPopupAlert? = null
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED){
            BlankActivityForAlertLand()
        }
    }

}
