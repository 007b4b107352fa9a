/*
 * RecyclerView adapter over a private mutable list that builds every holder from itemId and hands
 * binding to the supplied onBind lambda. Each mutation method changes the list, sends the matching
 * change notification and then pushes the new emptiness to emptyLiveData, so observers can show or
 * hide an empty view.
 */
package com.meldenix.cloud.ui.starry.meeting.baselib.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.DifferentLiveData

open class SimpleAdapter<T>(private val itemId: Int, private val onBind: (BaseVH, Int, T) -> Unit) :
    RecyclerView.Adapter<BaseVH>() {

    private val _dataList = mutableListOf<T>()

    /**
     * Starts as true because the list holds nothing until data is set.
     */
    val emptyLiveData = DifferentLiveData(true)

    val isEmpty: Boolean get() = itemCount == 0

    fun setDataList(value: List<T>) {
        _dataList.clear()
        _dataList.addAll(value)
        // The whole list is replaced, so every row rebinds instead of animating.
        notifyDataSetChanged()
        emptyLiveData.value = isEmpty
    }

    val dataList: List<T>
        get() = _dataList

    fun getData(position: Int): T {
        return _dataList[position]
    }

    fun addData(data: T, pos: Int) {
        // pos must lie in 0..size; otherwise add throws before any notification or empty update
        // happens.
        _dataList.add(pos, data)
        notifyItemInserted(pos)
        emptyLiveData.value = isEmpty
    }

    fun removeData(pos: Int) {
        // pos must lie in 0 until size, or removeAt throws and the list is left unchanged.
        _dataList.removeAt(pos)
        notifyItemRemoved(pos)
        emptyLiveData.value = isEmpty
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseVH {
        return BaseVH(itemId, parent)
    }

    override fun onBindViewHolder(holder: BaseVH, position: Int) {
        val item = dataList[position]
        onBind(holder, position, item)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
