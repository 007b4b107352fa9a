package com.meldenix.cloud.ui.belnenex.myentity

import com.meldenix.cloud.ui.belnenex.myenum.TransmitFileResultEnum

// 文件传输的消息实体类
data class ResultMessageEntity(var code: Long = TransmitFileResultEnum.CODE_9527.code, var byteStart: Long = 0, var content: String = "")
