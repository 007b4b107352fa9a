package com.meldenix.cloud.ui.belnenex.myenum

/**
 * <p>文件下载结果数据类</p>
 */
class DownloadFileResultEntity(
    var resultEnum: TransmitFileResultEnum = TransmitFileResultEnum.CODE_200
)
