/*
 * Lists the upload and download states; NONE is the status a TransmitFileEntity starts with.
 */
package com.meldenix.cloud.ui.belnenex.common

enum class UploadFileEnum{
    UPLOADING,
    DONE_UPLOAD,
    FAIL,
    PAUSE,
    LARGE_SIZE_ERROR,
    NONE,
    DOWNLOADING,
    DONE_DOWNLOAD,
    FILE_NOT_FOUND,
    CAN_NOT_DOWNLOAD_EMPTY
}
