/*
 * An image view that acts as a two-state check box: each click flips the state, swaps the
 * background drawable and notifies the listener. The two drawables and the starting state come
 * from XML attributes or the setters. updateImage is rerun after every change, so the picture
 * follows isChecked.
 */
package com.meldenix.cloud.ui.belnenex.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import com.meldenix.cloud.R

/**
 * 自定义勾选CheckBox
 */
class ESCheckBox : AppCompatImageView, View.OnClickListener {

    private var checkedImageResource = 0

    private var uncheckedImageResource = 0

    private var isChecked = false

    private var listener: OnCheckedChangeListener? = null
    private var defaultCheckStatus = false


    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        this.isClickable = true
        this.setOnClickListener(this)

        if (null != attrs) {
            // Attributes are read by index in the ESCheckBox styleable array: 0 is the checked
            // drawable, 1 the default state and 2 the unchecked drawable. A missing drawable reads
            // as 0. Without attrs, nothing is drawn until a setter is called.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ESCheckBox)
            checkedImageResource = typedArray.getResourceId(0, 0)
            uncheckedImageResource = typedArray.getResourceId(2, 0)
            defaultCheckStatus = typedArray.getBoolean(1, false)
            typedArray.recycle()
            isChecked = defaultCheckStatus
            updateImage()
        }
    }

    override fun onClick(v: View) {
        isChecked = !isChecked
        updateImage()
        listener?.onCheckedChanged(this, isChecked)
    }

    fun isChecked(): Boolean {
        return isChecked
    }

    /**
     * Unlike a click, this does not call the listener.
     */
    fun setChecked(checked: Boolean) {
        isChecked = checked
        updateImage()
    }

    fun setCheckedImageResource(resourceId: Int) {
        checkedImageResource = resourceId
        updateImage()
    }

    fun setUncheckedImageResource(resourceId: Int) {
        uncheckedImageResource = resourceId
        updateImage()
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.listener = listener
    }

    /**
     * The drawable is set as the background, not the image. A resource id of 0 clears the
     * background.
     */
    private fun updateImage() {
        background = if (isChecked) {
            if (checkedImageResource != 0) ResourcesCompat.getDrawable(resources, checkedImageResource, null) else null
        } else {
            if (uncheckedImageResource != 0) ResourcesCompat.getDrawable(resources, uncheckedImageResource, null) else null
        }
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(view: ESCheckBox, isChecked: Boolean)
    }
}
