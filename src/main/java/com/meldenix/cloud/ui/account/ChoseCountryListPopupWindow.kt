/*
 * Shows a popup with a searchable RecyclerView of CountryCode entries and passes the tapped entry
 * to a listener set by the caller. The constructor inflates the layout and wires the adapter,
 * click handling and search field straight away. dataList keeps the full list, while the adapter
 * holds whatever subset the last search produced. Each keystroke replaces the adapter's data with
 * searchCountry's result and redraws every row. Both display and search use countryNameTw or
 * countryNameUs depending on whether the countryCode string resource equals "countryNameTw".
 * Callers set the listener, can mark a selection, and then call showDropDown.
 */
package com.meldenix.cloud.ui.account

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.meldenix.cloud.R
import com.meldenix.cloud.model.CountryCode
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.getString
import com.meldenix.czurutils.log.logI

/**
 * weight and height become the popup's width and height, and all views exist once the constructor
 * returns.
 */
class ChoseCountryListPopupWindow(layoutInflater: LayoutInflater, weight: Int, height: Int, datas: ArrayList<CountryCode>) {
    private var mListView: RecyclerView? = null

    private lateinit var popup_window_dialog_rl: RelativeLayout

    private var mPopWindow: PopupWindow? = null

    private var mView: View? = null

    private var mSearchEt: EditText? = null

    var bottom_menu_cancel: TextView? = null

    val mAdapter: MyAdapter = MyAdapter()

    /**
     * Receives the tapped item and its position in the adapter's current list, which after a
     * search is the filtered list rather than datas.
     */
    private var countryCodeListener: ((CountryCode, position:Int) -> Unit)? = null

    private var selectedCountry: CountryCode? = null

    /**
     * Unfiltered source for searchCountry; it starts as the same list reference handed to the
     * adapter, not a copy.
     */
    private var dataList: List<CountryCode> = emptyList()

    private var selectValue: String = ""

    init {
        initView(layoutInflater,weight,height,datas)
    }

    fun initView(layoutInflater: LayoutInflater, w: Int, h: Int, datas: List<CountryCode>){

        mView = layoutInflater.inflate(R.layout.starry_pop_chose_country_menu_window,null)
        mListView = mView?.findViewById(R.id.recycleList)

        mSearchEt = mView?.findViewById(R.id.search_et)

        popup_window_dialog_rl = mView?.findViewById<RelativeLayout>(R.id.popup_window_dialog_rl) as RelativeLayout

        dataList = datas

        mAdapter.setDatas(datas)

        // The caller is notified before the popup is dismissed, so the listener runs while the
        // popup is still showing.
        mAdapter.setOnItemClickListener(object : MyAdapter.OnClickListener{
            override fun onclick(position: Int, item: CountryCode) {
                logI("mAdapter.setOnItemClickListener.position=$position,item=$item")
                countryCodeListener?.invoke(item, position)
                mPopWindow?.dismiss()
            }

        })
        mListView?.run{
            //去除垂直的ScrollBar
            isVerticalScrollBarEnabled = false
            //设置布局管理器
            layoutManager = LinearLayoutManager(context).apply {
                orientation = RecyclerView.VERTICAL
            }

            adapter = mAdapter
        }

        mPopWindow = PopupWindow(mView, w, h)

        mPopWindow?.run {
            // Being focusable lets the search EditText receive keyboard input, and enabling
            // outside touch lets a tap outside the popup close it.
            isFocusable = true
            isOutsideTouchable = true
        }

        mSearchEt?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, begin: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(text: CharSequence?, begin: Int, end: Int, count: Int) {
            }

            // An empty query restores the full dataList; notifyDataSetChanged is needed because
            // setDatas only swaps the list reference.
            override fun afterTextChanged(text: Editable?) {
                mAdapter.setDatas(searchCountry(text.toString()))
                mAdapter.notifyDataSetChanged()

            }
        })
    }

    /**
     * Rows are matched by countryCode, so the checkmark appears on any row with the same code,
     * even if it is a different object.
     */
    public fun setSelectedCountry(countryCode: CountryCode?){
        selectedCountry = countryCode
        mAdapter.selectedCountry = countryCode
        mAdapter.notifyDataSetChanged()
    }

    fun setChoseListener(countryCodeListener:((CountryCode, position:Int) -> Unit)){
        this.countryCodeListener = countryCodeListener
    }

    fun dismiss(){
        mPopWindow?.dismiss()
    }

    fun showDropDown(view: View){
        // Anchors the popup below view, shifted 20 pixels down.
        mPopWindow?.showAsDropDown(view,0,20,Gravity.CENTER)
    }

    class MyAdapter : RecyclerView.Adapter<MyAdapter.InnerHodler>(){

        private var datasList: List<CountryCode> = emptyList()
        /**
         * When true, the text of the row bound at the last position is painted red.
         */
        var isLastItemIsRed:Boolean = false
        var clicklistener: OnClickListener? = null
        public var selectedCountry: CountryCode? = null

        fun setDatas(datas: List<CountryCode>){
            datasList = datas
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerHodler {
            val inflate = LayoutInflater.from(parent.context).inflate(R.layout.starry_pop_chose_country_menu_item,parent,false)
            return InnerHodler(inflate)
        }

        override fun getItemCount(): Int {
            return datasList.size
        }
        /**
         * Ids equal positions, so an item's id changes whenever filtering moves it.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun onBindViewHolder(holder:InnerHodler, position: Int) {
            val code: CountryCode = datasList.get(position)
            val appPackageName = AppUtils.getAppPackageName()
            var locale = ActivityUtils.getTopActivity().resources.configuration.locale
            // 语言检查结果未被使用，显示名称由 countryCode 资源决定
            if(locale.toString().contains("zh_CN") || locale.toString().contains("zh_HK") || locale.toString().contains("zh_TW") || locale.toString().contains("zh_MO")){
            }
            // Uses the same resource check as searchCountry, so the name shown is the name that
            // gets searched.
            if(getString(R.string.countryCode) == "countryNameTw"){
                holder.itemView.findViewById<TextView>(R.id.title_tv)?.text = code.countryNameTw
            }else{
                holder.itemView.findViewById<TextView>(R.id.title_tv)?.text = code.countryNameUs
            }
            if(selectedCountry?.countryCode == code.countryCode){
                holder.itemView.findViewById<ImageView>(R.id.chosen_iv)?.visibility = View.VISIBLE
            }else{
                holder.itemView.findViewById<ImageView>(R.id.chosen_iv)?.visibility = View.GONE
            }

            if (position == datasList.size - 1 && isLastItemIsRed) {
                holder.itemView.findViewById<TextView>(R.id.title_tv)?.setTextColor(
                        Utils.getApp().getColor(R.color.starry_text_color_red)
                )
            }

            // The lambda captures the position and item from this bind, so a click reports the row
            // as it was when it was last bound.
            holder.itemView.setOnClickListener {
                clicklistener?.onclick(position, code)
            }
        }

        public fun setOnItemClickListener(clicklistener: OnClickListener){
            this.clicklistener = clicklistener
        }

        public inner class InnerHodler : RecyclerView.ViewHolder{
            // 添加一个构造函数，将父类所需的参数传递进来
            constructor(itemView: View):super(itemView) {

            }

        }

        interface OnClickListener{
            fun onclick(position: Int, item: CountryCode)
        }

    }

    /**
     * 按名称搜索国家
     */
    fun searchCountry(text:String): List<CountryCode> {
        // Case-insensitive substring match on the localized name: for the query "an", both "Japan"
        // and "Canada" match because indexOf with ignoreCase finds "an" in each; results keep
        // dataList's order.
        var listStartName = ArrayList<CountryCode>()
        if (text.isEmpty()) {
            return dataList
        }
        for (i in dataList.indices) {
            if(getString(R.string.countryCode) == "countryNameTw"){
                if (dataList[i].countryNameTw.indexOf(text, 0, true) != -1) {
                    listStartName.add(dataList[i])
                }
            }else{
                if (dataList[i].countryNameUs.indexOf(text, 0, true) != -1) {
                    listStartName.add(dataList[i])
                }
            }
        }
        return listStartName
    }

}
