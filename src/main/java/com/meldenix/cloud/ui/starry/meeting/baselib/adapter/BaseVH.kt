/*
 * A RecyclerView view holder that inflates the given layout into the parent without attaching it.
 * It caches each child view by id after the first lookup, so the setters below reuse it across
 * binds.
 */
package com.meldenix.cloud.ui.starry.meeting.baselib.adapter

import android.text.Html
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A view holder that inflates its item layout and keeps the views it has looked up.
 */
class BaseVH(layoutId: Int, parent: ViewGroup) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false)) {

    private val views = SparseArray<View>()

    /**
     * The cast is unchecked: asking for a type the view is not fails only where the result is used
     * as that type.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(id: Int): T =
        (views.get(id) ?: itemView.findViewById<View>(id).also { views.put(id, it) }) as T

    fun setText(text: CharSequence?, id: Int) {
        getView<TextView>(id).text = text
    }

    fun setHtmlText(html: String, id: Int) {
        getView<TextView>(id).text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
    }

    fun setImgResource(resId: Int, id: Int) {
        getView<ImageView>(id).setImageResource(resId)
    }

    /**
     * false means GONE, so the view also gives up its space in the layout.
     */
    fun visible(visible: Boolean, id: Int) {
        getView<View>(id).visibility = if (visible) View.VISIBLE else View.GONE
    }
}
