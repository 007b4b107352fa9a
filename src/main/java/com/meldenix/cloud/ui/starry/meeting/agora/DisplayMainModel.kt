/*
 * Maps a uid string to the View shown for it. Every override forwards to HashMap unchanged. Two
 * additions sit on top: getOrPut creates a view on demand, and release takes a view out of both
 * the map and its on-screen parent.
 */
package com.meldenix.cloud.ui.starry.meeting.agora

import android.view.View
import android.view.ViewGroup

class DisplayMainModel : HashMap<String, View>() {
    companion object {
        private const val TAG = "DisplayMainModel"
    }

    override val size: Int
        get() = super.size

    override fun containsKey(key: String): Boolean {
        return super.containsKey(key)
    }

    override fun containsValue(value: View): Boolean {
        return super.containsValue(value)
    }

    override val entries: MutableSet<MutableMap.MutableEntry<String, View>>
        get() = super.entries

    override fun get(key: String): View? {
        return super.get(key)
    }

    override fun getOrDefault(key: String, defaultValue: View): View {
        return super.getOrDefault(key, defaultValue)
    }

    override val keys: MutableSet<String>
        get() = super.keys

    override val values: MutableCollection<View>
        get() = super.values

    override fun remove(key: String): View? {
        return super.remove(key)
    }

    override fun remove(key: String, value: View): Boolean {
        return super.remove(key, value)
    }

    /**
     * Unlike the standard getOrPut, block may return null. A null result is not stored, so the
     * next call for the same uid runs block again. For example, a first call returns null, a
     * second call returns view A and stores it, and a third call returns A without running block.
     */
    fun getOrPut(uid: String, block: () -> View?): View? {
        val value = get(uid)
        return if (value == null && !containsKey(uid)) {
            //没有为空就用参数方法创建
            val answer = block()
            if (answer != null)
                put(uid, answer)
            answer
        } else {
            value
        }
    }

    /**
     * 处理要消耗的View
     * 从当前实例 + 移除 + 移除父容器 + 设置为不可视
     */
    fun release(key: String): View? {
        // When key is absent, remove returns null, so nothing else happens and release returns
        // null. The parent is cast to ViewGroup, so a parent of any other type throws
        // ClassCastException.
        return remove(key)?.apply {
            parent?.let {
                (it as ViewGroup).removeView(this)
            }
            visibility = View.GONE
        }
    }
}
