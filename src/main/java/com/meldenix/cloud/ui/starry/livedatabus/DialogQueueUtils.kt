/*
 * A first-in, first-out queue of dialogs that shows at most one of them at a time. show opens the
 * head and hooks its window's detach, which clears current and shows the next one.
 */
package com.meldenix.cloud.ui.starry.livedatabus

import android.app.Dialog
import android.view.View
import java.util.LinkedList

/**
 * Shows queued dialogs one at a time: the next one opens when the showing one closes.
 */
class DialogQueueUtils {

    private val queue = LinkedList<Dialog>()
    private var current: Dialog? = null

    fun addDialog(dialog: Dialog?) {
        // Null, the dialog now showing and dialogs already queued are ignored, so one dialog never
        // waits twice.
        if (dialog != null && dialog !== current && !queue.contains(dialog)) {
            queue.add(dialog)
        }
    }

    fun show() {
        if (current?.isShowing == true) return
        current = null
        val next = queue.poll() ?: return
        current = next
        next.window?.decorView?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                // A dialog taken out with dialogDelete, or no longer current, does not advance the
                // queue when it closes.
                if (current === next) {
                    current = null
                    show()
                }
            }
        })
        next.show()
    }

    fun dialogDelete(dialog: Dialog?) {
        queue.remove(dialog)
        if (current === dialog) current = null
    }
}
