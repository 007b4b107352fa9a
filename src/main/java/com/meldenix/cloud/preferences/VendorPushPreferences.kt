/*
 * Persists the detected phone ROM as a string in a private SharedPreferences file and turns it
 * back into VendorUtils.RomEnum on read. init must run before getPhoneRom or setPhoneRom, because
 * both use the lateinit preferences.
 */
package com.meldenix.cloud.preferences

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.meldenix.cloud.util.VendorUtils

object VendorPushPreferences {

    private var application: Application? = null
    private const val SP_VENDOR_PUSH = "sp_vendor_push"
    private lateinit var sharedPreference: SharedPreferences

    private const val SP_PHONE_ROM = "sp_phone_rom"

    fun init(application: Application){
        // Only the first call binds the preferences, and any later call with another Application
        // is ignored.
        if (this.application == null) {
            this.application = application
            sharedPreference = application.getSharedPreferences(SP_VENDOR_PUSH, Context.MODE_PRIVATE)
        }
    }

    fun getPhoneRom() = VendorUtils.RomEnum.getRomByStr(sharedPreference.getString(SP_PHONE_ROM, null))

    fun setPhoneRom(value: VendorUtils.RomEnum?){
        sharedPreference.edit().putString(SP_PHONE_ROM, value?.rom).apply()
    }

}
