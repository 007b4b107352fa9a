/*
 * Holds the relative paths of the file-share HTTP endpoints; each begins with a slash and has no
 * host, so a caller must join it onto a base address.
 */
package com.meldenix.cloud.ui.belnenex.common

object NetUrls {
    const val GET_FILE_LIST = "/api/starry/fileShare/getFileList"
    const val CHECK_FUNCTIONS = "/api/starry/fileShare/functions"
    const val CHECK_FILE = "/api/starry/fileShare/checkFile"

    const val POST_UPLOAD_FILE = "/api/starry/fileShare/uploadFile"

    const val GET_DELETE_TEMP_FILE = "/api/starry/fileShare/deleteTempFile"

    const val GET_GET_START_BYTES = "/api/starry/fileShare/getStartBytes"

    const val GET_VERIFY_CODE = "/api/starry/fileShare/getVerifyCode"

    const val DOWNLOAD_FILE = "/api/starry/fileShare/download"
}
