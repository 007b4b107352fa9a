/*
 * Keeps the Context passed to preInit; init, onPause and onResume accept a Context but do nothing.
 */
package com.meldenix.cloud.common

import android.content.Context

object MobSDKUtils {
    fun preInit(context: Context){
        MobSDKUtils.context = context
    }
    private var context: Context? = null

    fun init(context: Context){
    }
    fun onPause(context: Context){
    }
    fun onResume(context: Context){
    }
}
