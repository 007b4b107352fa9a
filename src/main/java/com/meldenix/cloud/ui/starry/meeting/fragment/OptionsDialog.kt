package com.meldenix.cloud.ui.starry.meeting.fragment

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The choice made in an options sheet: its text and position.
 */
interface OptionsInterface {
    fun onOptionsClick(value: String?, position: Int)
}

/**
 * A bottom sheet listing items (and a title when not empty) above a cancel entry; sizes in px.
 * A tap on an item closes the sheet and tells the listener.
 */
fun showOptionsWithTitleStyle(
    context: Context,
    title: String,
    items: List<String>,
    itemTextSize: Int,
    titleTextSize: Int,
    cancelTextSize: Int,
    textColor: String,
    listener: OptionsInterface
): Dialog {
    val dialog = Dialog(context)
    val color = Color.parseColor(textColor)
    fun entry(text: String, size: Int) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        setTextColor(color)
        if (size > 0) setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        setBackgroundColor(Color.WHITE)
    }
    val root = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        if (title.isNotEmpty()) addView(entry(title, titleTextSize))
        items.forEachIndexed { position, value ->
            addView(entry(value, itemTextSize).apply {
                setOnClickListener {
                    dialog.dismiss()
                    listener.onOptionsClick(value, position)
                }
            })
        }
        addView(entry(context.getString(android.R.string.cancel), cancelTextSize).apply {
            setOnClickListener { dialog.dismiss() }
        })
    }
    dialog.setContentView(root)
    dialog.window?.apply {
        setGravity(Gravity.BOTTOM)
        setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
    dialog.show()
    return dialog
}
