/*
 * Shows a company contact list in a RecyclerView, with pinyin letter headers and a checkbox for
 * each contact, and tracks which accounts are selected. setListContacts stores the data. Outside
 * search mode, handleContact then sorts contacts by lowercased last-name pinyin plus id, inserts
 * header rows and rebuilds listContacts so it lines up position by position with resultList;
 * onBindViewHolder reads both lists at the same position. The selection lives in isCheckedMap
 * (account to id), which checkedBox updates and the click listener receives. Accounts in
 * isCheckedMapDisableSelect are shown checked and cannot be changed. Call setListContacts before
 * the setters that look up names or ids, since those search listContacts.
 */
package com.meldenix.cloud.ui.starry.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Checkable
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.meldenix.cloud.R
import com.meldenix.cloud.preferences.StarryPreferences
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.getString
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.safeUpdate
import com.meldenix.cloud.ui.starry.model.Contact
import com.meldenix.cloud.ui.starry.model.StarryAddressBookModel
import com.meldenix.cloud.ui.starry.utils.getLastClickTime
import com.meldenix.cloud.ui.starry.utils.setLastClickTime

import java.util.Locale

/**
 * Every refresh in this class is a full notifyDataSetChanged, so the lint warning about it is
 * suppressed for the whole class.
 */
@SuppressLint("NotifyDataSetChanged")

class StarryCompanyListContactAdapter (mContext: Context,) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * item点击监听
     */
    interface OnItemPickListener {
        fun onItemPick(position: Int, model: StarryAddressBookModel)
    }

    /**
     * Called after an item click toggles a selection; it gets the position captured at bind time
     * and the adapter's own selection map rather than a copy.
     */
    interface OnClickListener {
        fun onclickSel(position: Int, checkMap: LinkedHashMap<String, String>)
    }
    /**
     * Ordinals serve as view types and as Contact.mType: 0 for letter headers, 1 for contacts.
     * handleContact compares mType with the literal 1, so the order of these constants must stay
     * as it is.
     */
    enum class ITEM_TYPE {
        ITEM_TYPE_CHARACTER,
        ITEM_TYPE_CONTACT
    }

    private val mLayoutInflater: LayoutInflater = LayoutInflater.from(mContext)
    /**
     * Sort keys built by handleContact: the lowercased last-name pinyin followed by the contact
     * id, so pinyin "Zhang" with id 42 becomes "zhang42".
     */
    private val mContactList: MutableList<String> = mutableListOf<String>()
    var isSearchMode: Boolean = false
    /**
     * Rows actually displayed: its size is the item count and each row's mType picks the holder.
     */
    private var resultList = arrayListOf<Contact>()
    /**
     * Header letters in display order, A to Z first and then "#". getScrollPosition only searches
     * for letters listed here.
     */
    val characterList: MutableList<String> = mutableListOf<String>()
    /**
     * Outside search mode, handleContact replaces this with a list parallel to resultList, where
     * header rows get placeholder models with id "0".
     */
    var listContacts: ArrayList<StarryAddressBookModel> = arrayListOf()
        private set
    /**
     * When true, handleContact adds no header rows, so resultList holds only contacts.
     */
    private var isNoIndex = false
    private var onItemPickListener: OnItemPickListener? = null
    var clicklistener: OnClickListener? = null

    /* 已选中的联系人 账号 -> id */
    private val isCheckedMap = LinkedHashMap<String, String>()

    /**
     * Exposes the live selection map itself, so changes made by callers alter what is shown
     * checked.
     */
    val checkMap: LinkedHashMap<String, String>
        get() = isCheckedMap

    /**
     * Locked accounts mapped to the name found in listContacts; checkedBox forces these rows
     * checked and disabled.
     */
    private val isCheckedMapDisableSelect = LinkedHashMap<String, String>()

    /* 默认选中checkbox且不可选 */
    val disableSelectMap: LinkedHashMap<String, String>
        get() = isCheckedMapDisableSelect
    /**
     * When false, checkedBox refuses new selections, while unchecking still works.
     */
    private var isSelectedMore = true

    /**
     * Set in onAttachedToRecyclerView and passed to safeUpdate with every full refresh.
     */
    var recyclerView: RecyclerView? = null
    private var mySelfAccount:String = "";
    /**
     * Outside search mode, the passed resultList is cleared and refilled, so the caller's list
     * object is changed. In search mode it is shown as given, and listContacts must line up with
     * it by position.
     */
    fun setListContacts(
        listDatas: ArrayList<StarryAddressBookModel>,
        resultList: ArrayList<Contact> = arrayListOf(),
        isSearchMode: Boolean = false
    ) {
        this.isSearchMode = isSearchMode
        this.resultList = resultList
        this.listContacts = listDatas
        handleContact()
        safeUpdate(recyclerView) {
            notifyDataSetChanged()
        }
    }

    fun setOnItemPickListener(onItemPickListener: OnItemPickListener?) {
        this.onItemPickListener = onItemPickListener
    }

    private fun handleContact() {
        mContactList.clear()
        characterList.clear()

        if (!isSearchMode) {
            //没有搜索
            resultList.clear()

            val contactPairMap = HashMap<String,String>()
            val contactFirstNameMap = HashMap<String,String>()

            // Contacts with id "0" are skipped, since that id marks header placeholders. An empty
            // name falls back to sNamePinYin.
            listContacts.forEachIndexed { _, starryAddressBookModelEnter ->
                val (id, sName, sNamePinYin, lastNamePinYin) = starryAddressBookModelEnter
                val contactId = "" + id
                var name = sName

                if (contactId == "0")
                    return@forEachIndexed

                if (name.isEmpty()) name = sNamePinYin
                // Appending the id keeps keys apart for contacts with the same pinyin: two "li"
                // contacts with ids 7 and 9 become "li7" and "li9", and both keep their names.
                contactPairMap[lastNamePinYin.lowercase(Locale.getDefault()) + contactId] = name
                contactFirstNameMap[lastNamePinYin.lowercase(Locale.getDefault()) + contactId] = contactId
                mContactList.add(lastNamePinYin.lowercase(Locale.getDefault()) + contactId)
            }
            // This is a plain string sort, so ids within one pinyin sort as text: "li10" comes
            // before "li7".
            mContactList.sort()

            // The hashCode of a one-character string equals its char code, so 65..90 means A to Z.
            // Letter keys come first, and every other key is appended after them, each part
            // keeping its sorted order.
            var contactKey_by_group: List<String> = mContactList.filter { str ->
                val lastName = str[0].toString().uppercase(Locale.ENGLISH)
                lastName.hashCode() in 65..90
            }
            //把不满足上面方法的其他符号等首字母拼接在末尾
            contactKey_by_group = contactKey_by_group + mContactList.filterNot { str ->
                val lastName = str[0].toString().uppercase(Locale.ENGLISH)
                lastName.hashCode() in 65..90
            }

            contactKey_by_group.forEachIndexed { _, starryAddressBookModelEnter ->
                val lastName = starryAddressBookModelEnter[0].toString().uppercase(Locale.ENGLISH)
                // A header is added the first time a letter appears, and all non-letter keys share
                // one "#" header placed before the first of them. For example, keys "an3", "bo1"
                // and "9x5" give the rows A, an3, B, bo1, #, 9x5.
                if (!isNoIndex) {//显示字母索引
                    if (!characterList.contains(lastName)) {//联系人列表首位数
                        if (lastName.hashCode() in 65..90) {
                            characterList.add(lastName)
                            resultList.add(Contact(lastName, "", ITEM_TYPE.ITEM_TYPE_CHARACTER.ordinal))
                        } else if (!characterList.contains("#")){
                            val lastName = "#"
                            characterList.add(lastName)
                            resultList.add(Contact(lastName, "", ITEM_TYPE.ITEM_TYPE_CHARACTER.ordinal))
                        }
                    }
                }
                // Each contact row carries its display name in mName and its id in mID; the keys
                // came from these maps, so the lookups find their entries.
                resultList.add(Contact(contactPairMap[starryAddressBookModelEnter] ?: "", contactFirstNameMap[starryAddressBookModelEnter] ?: "",  ITEM_TYPE.ITEM_TYPE_CONTACT.ordinal))
            }

            // Rebuilds listContacts row for row. A contact row gets the first model whose id
            // matches mID, and a header row gets a placeholder with id "0", so
            // listContacts[position] matches resultList[position] when binding.
            val list2 = arrayListOf<StarryAddressBookModel>()
            for(contact in resultList){
                val name = contact.mName
                val meetingAccout = contact.mID
                val type = contact.mType

                if(type == 1){
                    for (starryAddressBookModelEnter in listContacts){
                        if(starryAddressBookModelEnter.id.toString() == meetingAccout){
                            list2.add(starryAddressBookModelEnter)
                            break
                        }
                    }
                }else{
                    list2.add(StarryAddressBookModel(
                        "0",
                        name = name,
                        type = type.toString()
                    ))
                }

            }

            listContacts = list2
        }

    }
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }
    /**
     * viewType is the mType returned by getItemViewType: 0 inflates a header, and any other value
     * inflates a contact row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == ITEM_TYPE.ITEM_TYPE_CHARACTER.ordinal) {
            val view = mLayoutInflater.inflate(R.layout.starry_item_character, parent, false)
            CharacterHolder(view)
        } else {
            val view = mLayoutInflater.inflate(R.layout.starry_item_company_list_contact, parent, false)
            ContactHolder(view)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is CharacterHolder) {
            // 显示索引
            holder.mTextView.text = resultList[position].mName
        } else if (holder is ContactHolder) {
            // Falls back to a placeholder model when listContacts is shorter than resultList, as
            // can happen in search mode, where the caller supplies both lists.
            var model: StarryAddressBookModel = StarryAddressBookModel("0")
            if (position < listContacts.size) {
                model = listContacts[position]
            }
            val contactID = model.id
            val contact_no = model.meetingAccout

            // Search rows show firstLineContent and a second line only when it is non-empty;
            // normal rows show mName with the second line hidden. In both cases the row matching
            // the stored account number gets the self suffix.
            if (isSearchMode) {
                var name = resultList[position].firstLineContent  //第一行
                if(contact_no == StarryPreferences.getInstance().accountNo){  //自己名字展示自己
                    name += getString(R.string.tv_nickname_self)
                }
                holder.itemView.findViewById<TextView>(R.id.contact_name).text = name
                holder.itemView.findViewById<TextView>(R.id.second_line_tv).text =
                    resultList[position].secondLineContent //第二行
                holder.itemView.findViewById<TextView>(R.id.second_line_tv).visibility =
                    if (resultList[position].secondLineContent.isEmpty()) View.GONE else View.VISIBLE
            } else {
                //没有搜索之前
                var name = resultList[position].mName
                if(contact_no == StarryPreferences.getInstance().accountNo){  //自己名字展示自己
                    name += getString(R.string.tv_nickname_self)
                }
                holder.itemView.findViewById<TextView>(R.id.second_line_tv).visibility = View.GONE
                holder.itemView.findViewById<TextView>(R.id.contact_name)?.let {
                    it.text = name
                }
            }

            //checkboxID
            holder.itemView.findViewById<CheckBox>(R.id.starry_contacts_check)?.let {
                // Recycled views keep their old state, so the listener is removed before isChecked
                // is set from isCheckedMap. The checkbox itself is not clickable, so taps reach
                // the item view.
                it.setOnCheckedChangeListener(null)
                it.isChecked = isCheckedMap.containsKey(contact_no)
                it.visibility = View.VISIBLE
                //checkbox的tag标识当前选中item的accountno
                it.tag = contact_no
                it.isClickable = false
                it.isEnabled = true
                it.alpha = 1F
            }
            //已删除用户和自己不让点击
            if(contact_no.startsWith("DELETE#") || contact_no.startsWith("000")){
                holder.itemView.findViewById<CheckBox>(R.id.starry_contacts_check)?.let {
                    it.isChecked = false
                    it.isClickable = false
                    it.isEnabled = false
                }
                holder.itemView.isClickable = false
                holder.itemView.isEnabled = false
                holder.itemView.findViewById<CheckBox>(R.id.starry_contacts_check)?.let {
                    it.visibility = View.GONE
                }
                holder.itemView.findViewById<TextView>(R.id.starry_contacts_delete)?.let {
                    it.visibility = View.VISIBLE
                }
            }else{
                holder.itemView.findViewById<CheckBox>(R.id.starry_contacts_check)?.let {
                    it.visibility = View.VISIBLE //防止错乱
                }
                holder.itemView.findViewById<TextView>(R.id.starry_contacts_delete)?.let {
                    it.visibility = View.GONE //防止错乱
                }
            }

            holder.itemView.findViewById<TextView>(R.id.contact_name)?.let {
                //防止点了checkBox之后再点透传
                it.isClickable = false
                it.isEnabled = true
                it.alpha = 1F
            }

            var isChecked : Boolean =
                holder.itemView.findViewById<CheckBox>(R.id.starry_contacts_check)?.isChecked ?: false

            // Re-applies the current state through checkedBox, so locked accounts are forced
            // checked and disabled, and other rows get a clickable item view.
            checkedBox(isChecked, contact_no, contactID, holder.itemView.findViewById(R.id.starry_contacts_check),holder.itemView)
            holder.itemView.findViewById<CheckBox>(R.id.starry_contacts_check)?.let {
                it.isChecked = isCheckedMap.containsKey(contact_no)
            }
            holder.itemView.let {
                it.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val currentTime = System.currentTimeMillis()
                        // Clicks within 800 ms of the last click recorded on this item view are
                        // dropped unless the view is Checkable. For example, after a click at 500
                        // ms, a click at 1000 ms is ignored and one at 1400 ms goes through.
                        if (currentTime - it.getLastClickTime() > 800 || it is Checkable) {  //防止按钮连续点击
                            it.setLastClickTime(currentTime)

                            // Rows showing the delete label ignore clicks.
                            if(it.findViewById<TextView>(R.id.starry_contacts_delete).isVisible){  //当前为 已删除联系人  不让点
                                return
                            }

                            val isChecked : Boolean =
                                holder.itemView.findViewById<CheckBox>(R.id.starry_contacts_check).isChecked

                            // Toggles the row starting from the checkbox's current state, then
                            // reports the updated map.
                            checkedBox(!isChecked,contact_no, contactID, holder.itemView.findViewById(R.id.starry_contacts_check),holder.itemView)
                            clicklistener?.onclickSel(position, isCheckedMap)
                        }
                    }
                })
            }

        }
    }

    /* * @param isChecked CheckBox是否选中 @param contact_no 联系人账号 @param contact_id 联系人id @param checkBox 复选框 @param view 条目视图 */
    fun checkedBox(isChecked: Boolean,contact_no: String, contact_id: String, checkBox: CheckBox,view: View) {
        // Checking adds contact_no only if multi-select is on, the account is not selected yet and
        // it does not start with "DELETE#" or "000"; otherwise the box is left as it was.
        // Unchecking always removes the account and clears the box.
        if (isChecked) {
            if(isSelectedMore && !isCheckedMap.containsKey(contact_no) && !contact_no.startsWith("DELETE#") && !contact_no.startsWith("000")){
                isCheckedMap[contact_no] = contact_id
                checkBox.isChecked = true
            }
        } else {
            if (isCheckedMap.containsKey(contact_no)) {
                isCheckedMap.remove(contact_no)
            }
            checkBox.isChecked = false
        }

        // Locked accounts override the above: they are always checked, disabled and dimmed, with
        // the item view not clickable. Every other row's item view is made clickable and enabled.
        if (isCheckedMapDisableSelect.containsKey(contact_no)) {
            checkBox.isChecked = true
            checkBox.isEnabled = false
            checkBox.alpha = 0.4F
            view.isClickable = false
            view.isEnabled = false
        } else {
            //checkbox不可点的话，item要可以点
            view.isClickable = true
            view.isEnabled = true
        }
    }

    //根据position得到当前数据是属于哪一类 , 然后返回不同的int常量以作区分
    override fun getItemViewType(position: Int): Int {
        // mType holds an ITEM_TYPE ordinal, which is why it can serve directly as the view type.
        return resultList[position].mType
    }

    override fun getItemCount(): Int {
        return resultList.size
    }

    fun setDisableCheckedAndClearOld(accountList: MutableList<String>) {
        // Removes the previously locked accounts from the selection before the locked set is
        // replaced, so accounts that are no longer locked also become unselected.
        for (entry in isCheckedMapDisableSelect.entries) {
            isCheckedMap.remove(entry.key)
        }
        isCheckedMapDisableSelect.clear();
        setDisableChecked(accountList)
    }

    /**
     * 默认选中某人，并且不允许删除
     */
    fun setDisableChecked(accountList: MutableList<String>) {
        // Each account is locked with the name found in listContacts and selected with an empty
        // id, so checkMap holds "" for these accounts.
        for (account in accountList) {
            isCheckedMapDisableSelect[account] = findNameByAccount(account)
            isCheckedMap[account] = "" // 更新accountIDmap
        }
        safeUpdate(recyclerView) {
            notifyDataSetChanged()
        }
    }

    /**
     * 默认选中某人
     */
    fun setAllreadyChecked(accountList: MutableList<String>) {
        // Replaces the whole selection. Ids come from listContacts, and an account that no model
        // has gets "".
        isCheckedMap.clear();
        for (account in accountList) {
            isCheckedMap[account] = findIDByAccount(account) // 更新accountIDmap
        }
        safeUpdate(recyclerView) {
            notifyDataSetChanged()
        }
    }

    private fun findNameByAccount(account: String): String {
        // Scans the whole list without stopping, so when several models share an account the last
        // one's name wins; the result is "" if none match.
        var nameResult = ""
        for (model in listContacts) {
            if (model.meetingAccout == account) {
                nameResult = model.name
            }
        }
        return nameResult
    }

    private fun findIDByAccount(account: String): String {
        // Uses the same scan as findNameByAccount but returns the last matching model's id.
        var nameResult = ""
        for (model in listContacts) {
            if (model.meetingAccout == account) {
                nameResult = model.id
            }
        }
        return nameResult
    }

    inner class Letter : Comparable<Letter> {
        var name: String? = null
        override fun compareTo(other: Letter): Int {
            // Both names must be set, or !! throws.
            return name!!.compareTo(other.name!!)
        }
    }

    /**
     * Contact 提示字母的ViewHolder
     */
    inner class CharacterHolder(view: View) : ViewHolder(view) {
        var mTextView: TextView
        init {
            // The header text view is looked up once here and reused on every bind.
            mTextView = view.findViewById(R.id.character)
        }
    }

    /**
     * Contact item
     */
    inner class ContactHolder(convertView: View) : ViewHolder(convertView) {

    }

    /**
     * 根据拼音首字母获取当前其在adapter中position
     */
    fun getScrollPosition(character: String): Int {
        // Returns the first row whose mName equals the letter; that is its header unless an
        // earlier contact has exactly that name. Returns -1 when the letter has no header.
        if (characterList.contains(character)) {
            for (i in 0 until resultList.size) {
                if (resultList[i].mName == character) {
                    return i
                }
            }
        }
        return -1
    }

    fun setOnItemClickListener(listener: OnClickListener) {
        clicklistener = listener
    }

    fun setSelectedMore(flag: Boolean) {
        isSelectedMore = flag
    }

    fun setMySelfAccount(meetingAccout: String) {
        mySelfAccount = meetingAccout
    }

    /**
     * Takes effect on the next setListContacts, because headers are only built in handleContact.
     */
    fun setNoIndex(b: Boolean) {
        isNoIndex = b
    }

}
