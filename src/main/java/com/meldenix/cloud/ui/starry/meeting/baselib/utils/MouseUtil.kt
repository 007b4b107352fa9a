/*
 * Keeps the last known global mouse position in a process-wide singleton and tests whether it lies
 * inside a view's on-screen bounds. `updateMousePoint` writes the position, `getLastMousePoint`
 * reads it back as a new `PointF`, and `isMouseInView` compares that point with the view's
 * rectangle.
 */
package com.meldenix.cloud.ui.starry.meeting.baselib.utils

import android.graphics.PointF
import android.view.View
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

object MouseUtil {
    @Volatile
    private var x = 0f

    @Volatile
    private var y = 0f

    private val lock = ReentrantReadWriteLock()


    /**
     * 更新鼠标在全局上的位置
     *
     * 使用读写锁
     */
    fun updateMousePoint(
        x: Float,
        y: Float,
    ) {
        lock.read {
            // A point equal to the stored one returns early, so the write lock is never taken for
            // it.
            if (MouseUtil.x == x && MouseUtil.y == y) return
            // Kotlin's `write` helper releases this thread's read hold before it takes the write
            // lock and restores it afterwards, so this upgrade does not deadlock.
            lock.write {
                MouseUtil.x = x
                MouseUtil.y = y
            }
        }
    }

    fun getLastMousePoint(): PointF {
        lock.read {
            return PointF(x, y)
        }
    }

    /**
     * 鼠标在view上
     */
    fun isMouseInView(view: View): Boolean {
        IntArray(2).apply { view.getLocationOnScreen(this) }.run {
            val left = this[0]
            val top = this[1]
            val right = left + view.width
            val bottom = top + view.height
            val point = getLastMousePoint()
            val touchX = point.x.toInt()
            val touchY = point.y.toInt()
            // Both edges are inclusive. For a view at (100, 50) that is 200×100, a mouse at (300,
            // 150) counts as inside. A zero-size view always returns false.
            return left < right && top < bottom && touchX in left..right && touchY in top..bottom
        }
    }
}
