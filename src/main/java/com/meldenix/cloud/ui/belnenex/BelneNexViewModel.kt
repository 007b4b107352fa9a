/*
 * Holds a play flag and the selected device, and saves or reads PIN codes upper-cased through a
 * lazily fetched preferences instance.
 */
package com.meldenix.cloud.ui.belnenex

import androidx.lifecycle.ViewModel
import com.meldenix.cloud.preferences.BelneNexPreferences
import com.belnenex.api.bean.Device

class BelneNexViewModel() : ViewModel() {
    /**
     * Created on first access, so getInstance runs only when a PIN method first touches it.
     */
    val belnenexPreferences by lazy { BelneNexPreferences.getInstance() }

    var belnenexPlayStatus = false
    var currentDevice: Device? = null

    override fun onCleared() {
        super.onCleared()
    }

    fun savePinCode(inputCode: String) {
        belnenexPreferences.setBelneNexPinCode(inputCode.uppercase())
    }

    fun getPinCode(): String {
        // A null stored PIN comes back as an empty string.
        return belnenexPreferences.getBelneNexPinCode() ?: ""
    }

    /**
     * Only the PIN is upper-cased; the ip is passed on as given.
     */
    fun savePinCode(ip: String, pinCode: String) {
        belnenexPreferences.setBelneNexPinCode(ip, pinCode.uppercase())
    }
}
