/*
 * Maps version JSON through Gson: SerializedName ties each property to its JSON key, for example
 * "build" fills versionCode, so renaming a property leaves parsing unchanged.
 */
package com.meldenix.cloud.ui.belnenex.common

import com.google.gson.annotations.SerializedName

data class VersionInfoEntity(
    @SerializedName("build")
    val versionCode: Int,
    @SerializedName("version") val versionName: String,
    @SerializedName("package") val packageUrl: String,
    @SerializedName("notes") val notes: String,

)
