/*
 * Shows a fixed alphabet of index characters from IndexUtils.INDEX_WORDS as rounded chips in a
 * column-direction flex RecyclerView, and lets callers pick one. setWords supplies the characters
 * that are present. WordAdapter dims every other character to 20% opacity, and the click handler
 * ignores taps on dimmed characters. Colors are read from the BaseLib_WordItem attributes at
 * construction and passed to the adapter in initView, which must run after the layout is inflated
 * because it resolves rv_words from that layout.
 */
package com.meldenix.cloud.ui.starry.meeting.baselib.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.IndexUtils
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.doOnItemClick
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.dp2px
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.noober.background.drawable.DrawableCreator
import kotlinx.android.synthetic.main.meeting_baselib_widget_wordindex.view.*

private const val DISABLE_ALPHA = 0.2f

/**
 * words view
 */
class WordIndexView
/**
 * Generates the shorter constructors with the defaults filled in, so the view can be inflated from
 * XML through the (Context, AttributeSet) form.
 */
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    var colorText = Color.WHITE
    var colorBg = Color.parseColor("#33ffffff")

    private var chooseListener: ((Char) -> Unit)? = null

    val adapter = WordAdapter()

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseLib_WordItem)
        // attribute indexes within BaseLib_WordItem
        colorText = typedArray.getColor(
            1,
            colorText
        )
        colorBg = typedArray.getColor(
            0,
            colorBg
        )
        typedArray.recycle()
        // Runs after both colors are read, so that initView hands the styled colors, not the
        // defaults, to the adapter.
        init(context)
    }

    private fun init(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.meeting_baselib_widget_wordindex, this, true)
        initView()
    }

    fun setWords(words: Collection<Char>) {
        // Replaces the enabled set and rebinds every item through the adapter setter. The item
        // count stays the same; only opacity changes.
        adapter.words = words
    }

    fun doOnChoose(listener: ((Char) -> Unit)) {
        // Only one listener is kept, so a later call replaces the earlier one.
        this.chooseListener = listener
    }

    private fun initView() {
        rv_words.layoutManager =
            FlexboxLayoutManager(context, FlexDirection.COLUMN)
        adapter.setItemStyle(colorText, colorBg)
        rv_words.adapter = adapter

        rv_words.doOnItemClick { vh, _ ->
            val charV = IndexUtils.INDEX_WORDS[vh.adapterPosition]
            chooseListener?.takeIf { adapter.isEnablePosition(vh.adapterPosition) }
                ?.invoke(charV)
            return@doOnItemClick true
        }
    }

    class WordAdapter : RecyclerView.Adapter<WordAdapter.ViewHolder>() {


        var words: Collection<Char> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        fun setItemStyle(colorTv: Int, colorBg: Int) {
            this.colorBg = colorBg
            this.colorTv = colorTv
            notifyDataSetChanged()
        }

        var colorTv = Color.WHITE
        var colorBg = Color.parseColor("#33ffffff")


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.meeting_baselib_item_word, parent, false)
            ).apply {
                tvWords.setTextColor(colorTv)
                itemView.background = DrawableCreator.Builder()
                    .setCornersRadius(itemView.context.dp2px(15f).toFloat())
                    .setSolidColor(colorBg)
                    .build()
            }
        }

        override fun getItemCount(): Int {
            return IndexUtils.INDEX_WORDS.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.tvWords.text = IndexUtils.INDEX_WORDS[position].toString()
            if (isEnablePosition(position)) {
                holder.itemView.alpha = 1f
            } else {
                holder.itemView.alpha = DISABLE_ALPHA
            }
        }

        fun isEnablePosition(position: Int): Boolean {
            return words.contains(IndexUtils.INDEX_WORDS[position])
        }

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var tvWords: TextView = itemView.findViewById(R.id.tvWords)
        }
    }

}
