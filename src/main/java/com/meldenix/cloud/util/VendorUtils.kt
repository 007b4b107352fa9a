/*
 * Works out which vendor ROM the device runs by reading system properties through the getprop
 * command, then falling back to Build.DISPLAY and the product brand. check() tests the rules in a
 * fixed order and returns the first match. Each rule that needs a property calls getProp, which
 * starts its own process, so one check() can start several. RomEnum ties each result to a
 * lowercase string and can look a constant up from that string.
 */
package com.meldenix.cloud.util

import android.os.Build
import android.text.TextUtils
import android.util.Log
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale

object VendorUtils {
    private const val ROM_EMUI = "EMUI"
    private const val ROM_OPPO = "OPPO"
    private const val ROM_REALME = "REALME"
    private const val ROM_ONEPLUS = "ONEPLUS"
    private const val ROM_VIVO = "VIVO"
    private const val ROM_MIUI = "MIUI"
    private const val ROM_FLYME = "FLYME"

    private const val KEY_VERSION_MIUI = "ro.miui.ui.version.name"
    private const val KEY_VERSION_EMUI = "ro.build.version.emui"
    private const val KEY_VERSION_OPPO = "ro.build.version.opporom"
    private const val KEY_VERSION_VIVO = "ro.vivo.os.version"
    private const val KEY_BRAND = "ro.product.brand"

    private const val TAG = "Rom"

    enum class RomEnum(val rom: String) {
        HUAWEI("huawei"),
        XIAOMI("xiaomi"),
        OPPO("oppo"),
        ONEPLUS("oneplus"),
        REALME("realme"),
        VIVO("vivo"),
        MEIZU("meizu"),
        OTHER("other");

        companion object {
            /**
             * The match is exact and case-sensitive, so "huawei" gives HUAWEI while "Huawei", an
             * unknown string or null gives null.
             */
            fun getRomByStr(str: String?): RomEnum? {
                if (str == null) return null
                for (re in values()) {
                    if (re.rom == str) return re
                }
                return null
            }
        }
    }

    /**
     * 获取 rom 名
     */
    fun check(): RomEnum {
        // The first rule that matches wins. Vendor version properties are tested first, so a
        // device that sets the MIUI property is XIAOMI whatever its display string says.
        return when {
            !TextUtils.isEmpty(getProp(KEY_VERSION_MIUI)) -> RomEnum.XIAOMI
            !TextUtils.isEmpty(getProp(KEY_VERSION_EMUI)) -> RomEnum.HUAWEI
            !TextUtils.isEmpty(getProp(KEY_VERSION_OPPO)) -> RomEnum.OPPO
            !TextUtils.isEmpty(getProp(KEY_VERSION_VIVO)) -> RomEnum.VIVO
            Build.DISPLAY.toUpperCase(Locale.CHINA).contains(ROM_FLYME) -> RomEnum.MEIZU
            Build.DISPLAY.toUpperCase(Locale.CHINA).contains(ROM_ONEPLUS) -> RomEnum.ONEPLUS
            // The brand is upper-cased before the comparison, so a brand of "OnePlus" becomes
            // "ONEPLUS" and matches.
            !TextUtils.isEmpty(getProp(KEY_BRAND)) && getProp(KEY_BRAND)?.toUpperCase(Locale.CHINA) == ROM_ONEPLUS -> RomEnum.ONEPLUS
            Build.DISPLAY.toUpperCase(Locale.CHINA).contains(ROM_REALME) -> RomEnum.REALME
            // An empty or unreadable brand stops here with OTHER, before the brand is compared
            // with REALME.
            TextUtils.isEmpty(getProp(KEY_BRAND)) -> RomEnum.OTHER
            getProp(KEY_BRAND)?.toUpperCase(Locale.CHINA) == ROM_REALME -> RomEnum.REALME
            else -> RomEnum.OTHER
        }
    }

    /**
     * 读取系统常量
     */
    private fun getProp(name: String): String? {
        var line: String? = null
        var input: BufferedReader? = null
        try {
            // Only the first line of the command's output is kept, and it is null if the command
            // prints nothing.
            val p = Runtime.getRuntime().exec("getprop $name")
            input = BufferedReader(InputStreamReader(p.inputStream), 1024)
            line = input.readLine()
            input.close()
        } catch (ex: IOException) {
            // The method returns null, which TextUtils.isEmpty treats as empty, so check() moves
            // on to its next rule.
            Log.e(TAG, "Unable to read prop $name", ex)
            return null
        } finally {
            try {
                // This closes the reader again in case readLine threw before the close inside the
                // try.
                input?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return line
    }
}
