package com.meldenix.cloud.ui.starry.meeting.baselib.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

/**
 * Keeps a view above the soft keyboard where the window does not resize for it (full screen,
 * landscape): the view's height follows the visible part of the window.
 */
class InputHandleUtil {

    private var usableHeightPrevious = 0

    fun handleInputView(view: View?) {
        view ?: return
        view.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            view.getWindowVisibleDisplayFrame(rect)
            val usableHeight = rect.bottom - maxOf(rect.top, 0)
            if (usableHeight != usableHeightPrevious) {
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                val params: ViewGroup.LayoutParams = view.layoutParams
                params.height = if (rect.bottom < view.rootView.height) rect.bottom - location[1] else ViewGroup.LayoutParams.MATCH_PARENT
                view.requestLayout()
                usableHeightPrevious = usableHeight
            }
        }
    }
}
