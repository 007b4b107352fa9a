package com.meldenix.cloud.ui.belnenex.eventbusevent

// 文件上传相关的EventBus事件
class EventUpLoadFile(val event: String)
