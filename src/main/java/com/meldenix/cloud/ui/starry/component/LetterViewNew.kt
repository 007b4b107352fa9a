/*
 * Shows a vertical column of clickable labels, one per string, and keeps one of them highlighted.
 * initViewNew builds the views and records each one in a map keyed by its string. Selection,
 * whether from code or from a tap, restyles every mapped view so that only the matching one gets
 * the blue circle and white text. A tap reaches the registered listener only after that restyle,
 * and taps are ignored while no listener is set.
 */
package com.meldenix.cloud.ui.starry.component

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.meldenix.cloud.R

class LetterViewNew(
    private val mContext: Context,
    attrs: AttributeSet?
) : LinearLayout(mContext, attrs) {
    private var mListener: CharacterClickListener? = null
    /**
     * Keyed by label text, so a duplicate string replaces the earlier entry and that earlier view
     * is no longer restyled on selection.
     */
    private var isCheckedMap: LinkedHashMap<String, TextView> = LinkedHashMap()
    private var mListDatas: List<String>? = null

    init {
        orientation = LinearLayout.VERTICAL
    }

    fun initViewNew(charList: List<String>) {
        mListDatas = charList
        // Clears the old children before rebuilding, so calling this again replaces the column
        // rather than appending to it.
        removeAllViews()
        charList.forEach {
            val view = buildTextLayout(it)
            addView(view)
            isCheckedMap[it] = view
        }
        // An empty list leaves nothing selected; otherwise the first label starts highlighted,
        // e.g. ["A","B"] highlights "A".
        if (charList.isNotEmpty()) {
            setSelectedChar(charList.first())
        }
    }

    // 选中某个字符
    fun setSelectedChar(char: String) {
        setAllCheckedCancel(char)
    }

    // 将选中项改变并且将之前的选中项改回未选中状态；
    private fun setAllCheckedCancel(oldChar: String) {
        for (entry in isCheckedMap.entries) {
            // Every entry is visited, so the previous selection is reset in the same pass that
            // highlights the new one.
            if (entry.value.text == oldChar) {
                entry.value.background = mContext.getDrawable(R.drawable.circle_with_blue)
                entry.value.setTextColor(mContext.getColor(R.color.white))
            } else {
                entry.value.background = mContext.getDrawable(R.color.transparent)
                entry.value.setTextColor(mContext.getColor(R.color.starry_text_title_color_black))
            }
        }
    }

    private fun setAllCheckedCancel() {
        for (entry in isCheckedMap.entries) {
            entry.value.background = mContext.getDrawable(R.color.transparent)
            entry.value.setTextColor(mContext.getColor(R.color.starry_text_title_color_black))
        }
    }

    private fun initView() {
        for (i in 'A'.toInt()..'Z'.toInt()) {
            addView(buildTextLayout("" + i.toChar()))
        }
        addView(buildTextLayout("#"))
    }

    private fun buildTextLayout(character: String): TextView {
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1.0f)
        val textView = TextView(mContext)
        textView.layoutParams = params
        val params1 = textView.layoutParams as LayoutParams
        // The fixed 20dp size overrides the MATCH_PARENT set above, while weight 1 still shares
        // any spare column height among the rows.
        params1.height = SizeUtils.dp2px(20f)
        params1.width = SizeUtils.dp2px(20f)
        textView.layoutParams = params1
        textView.gravity = Gravity.CENTER
        textView.isClickable = true
        textView.text = character
        textView.textSize = 12f
        textView.background = mContext.getDrawable(R.color.transparent)
        textView.setTextColor(mContext.getColor(R.color.starry_text_title_color_black))
        textView.setOnClickListener(View.OnClickListener {
            // Without a listener a tap changes nothing, not even the highlight.
            if (mListener != null) {
                setAllCheckedCancel(textView.text.toString())
                mListener?.clickCharacter(character)
            }
        })
        return textView
    }

    fun setCharacterListener(listener: CharacterClickListener?) {
        mListener = listener
    }

    interface CharacterClickListener {
        fun clickArrow()
        fun clickCharacter(character: String)
    }
}
