/*
 * Holds one file's transfer state in mutable fields; every field has a default, so progress starts
 * at 0f, uri at Uri.EMPTY and status at NONE.
 */
package com.meldenix.cloud.ui.belnenex.common

import android.net.Uri

data class TransmitFileEntity(
    var md5: String? = "",
    var fileName: String = "",
    var fileSize: String = "",
    var filePath: String = "",
    var progress: Float = 0f,
    var uri: Uri = Uri.EMPTY,
    var status: UploadFileEnum = UploadFileEnum.NONE,
)
