package com.meldenix.cloud.ui.starry.meeting.agora

import android.graphics.Bitmap

/**
 * Process-wide map from user id to a captured bitmap. Adding a bitmap for an existing id replaces
 * the old one.
 */
object SurfaceViewSnapCache {
    private val bitmapCache = mutableMapOf<String,Bitmap>()
    fun addBitmap(uid:String,bitmap:Bitmap){
        bitmapCache[uid] = bitmap
    }
    fun getBitmap(uid:String):Bitmap?{
         return bitmapCache[uid]
    }
    fun clearAll(){
        bitmapCache.clear()
    }
}
