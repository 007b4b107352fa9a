package com.meldenix.cloud.ui.starry.component

import android.content.Context
import android.graphics.Canvas
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * A one-line text whose left drawable and text are centred together in the view.
 */
class DrawableCenterOneLineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.END
        // laid out from the start; onDraw moves drawable and text to the middle
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
    }

    override fun onDraw(canvas: Canvas) {
        val left = compoundDrawables[0]
        if (left != null) {
            val textWidth = paint.measureText(text.toString())
            val contentWidth = textWidth + left.intrinsicWidth + compoundDrawablePadding
            val available = width - paddingLeft - paddingRight
            if (contentWidth < available) {
                canvas.save()
                canvas.translate((available - contentWidth) / 2, 0f)
                super.onDraw(canvas)
                canvas.restore()
                return
            }
        }
        super.onDraw(canvas)
    }
}
