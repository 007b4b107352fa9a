/*
 * Creates service instances by delegating to MiaoHttpManager's create with a target interface and
 * base URL; the inline overload lets callers pass another base URL.
 */
package com.meldenix.cloud.ui.starry.meeting.network

/**
 * 网络请求管理
 */

object HttpManager {
    /**
     * 获取指定Service实例
     * @param BASE_URL 默认云视讯环境baseUrl
     * @return service对象
     */
    inline fun <reified T> getService(
        BASE_URL: String = "https://meeting-global.service.example/api/"
    ): T = MiaoHttpManager.getInstance().create(T::class.java, BASE_URL)


    /**
     * Non-reified overload taking an explicit Class, so it is callable without inline type
     * parameters; it has no base URL parameter and always uses the default one.
     */
    fun <T> getService(
        clazz: Class<T>
    ): T = MiaoHttpManager.getInstance().create(clazz, "https://meeting-global.service.example/api/")

}
