/*
 * Maps user id strings to optional views, where a key can be registered with a null view to
 * reserve a slot. getOrPut fills a reserved slot later, and release removes the entry and detaches
 * its view from the layout. The overridden map members only delegate to HashMap, so lookups behave
 * like a plain map.
 */
package com.meldenix.cloud.ui.starry.meeting.agora

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class DisplayModel : HashMap<String, View?>(){
    companion object{
        private const val TAG = "DisplayModel"
    }

    private val handler = Handler(Looper.getMainLooper())
    private val scope = CoroutineScope(Job())

    override fun containsKey(key: String): Boolean {
        return super.containsKey(key)
    }

    override fun containsValue(value: View?): Boolean {
        return super.containsValue(value)
    }

    override val entries: MutableSet<MutableMap.MutableEntry<String, View?>>
        get() = super.entries

    override fun get(key: String): View? {
        return super.get(key)
    }

    override val keys: MutableSet<String>
        get() = super.keys

    override fun getOrDefault(key: String, defaultValue: View?): View? {
        return super.getOrDefault(key, defaultValue)
    }

    override val size: Int
        get() = super.size

    override val values: MutableCollection<View?>
        get() = super.values

    override fun remove(key: String): View? {
        return super.remove(key)
    }

    override fun remove(key: String, value: View?): Boolean {
        return super.remove(key, value)
    }

    // Only fills in a view for a key that is present but mapped to null
    fun getOrPut(uid: String, block: () -> View?): View? {
        val value: View? = this[uid]
        // A missing key returns null without calling block. A stored non-null view is returned
        // unchanged. If block returns null, the entry stays mapped to null and block runs again on
        // the next call.
        return if (value == null && this.containsKey(uid)) {
            block()?.also{this.put(uid, it)}
        } else {
            value
        }
    }

    private suspend fun cropBlack(src: Bitmap): Bitmap = withContext(Dispatchers.IO) {
        val srcWidth = src.width
        val srcHeight = src.height


        // 1. 沿中心水平线从左向右扫描 找到左边界
        val centerY = srcHeight / 2
        var left = 0
        for (x in 0 until srcWidth / 2) {
            if (src.getPixel(x, centerY) != Color.BLACK) {
                left = x
                break
            }
        }
        // 2. 沿中心垂直线从上向下扫描 找到上边界
        val centerX = srcWidth / 2
        var top = 0
        for (y in 0 until srcHeight / 2) {
            if (src.getPixel(centerX, y) != Color.BLACK) {
                top = y
                break
            }
        }
        // 没有黑边时直接返回原图
        if (left == 0 && top == 0) return@withContext src
        // 截取有效区域
        return@withContext Bitmap.createBitmap(src, left, top, srcWidth - left * 2, srcHeight - top * 2)
    }


    /**
     * Returns null and touches no view when the key is absent or mapped to null. Otherwise the
     * view is taken out of its parent and set to GONE, so it leaves the layout before the caller
     * reuses or drops it.
     */
    fun release(key: String): View? {
        return this.remove(key)?.apply{
            (parent as ViewGroup?)?.removeView(this)
            visibility = View.GONE
        }
    }
}
