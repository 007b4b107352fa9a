/*
 * Groups address-book entries under letter headers and shows them in a RecyclerView, with an
 * optional footer row and an optional search layout. setListContacts stores the input and, outside
 * search mode, runs handleContact. handleContact sorts the entries, inserts one header per initial
 * (with a single "#" group for initials outside A-Z) and fills viewList, characterList and
 * listContacts. viewList drives the item types and row text, and listContacts supplies the model
 * at the same position for clicks and for the "self" check. When a footer view is set, it takes
 * the extra last position.
 */
package com.meldenix.cloud.ui.starry.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.R
import com.meldenix.cloud.preferences.StarryPreferences
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.getString
import com.meldenix.cloud.ui.starry.model.Contact
import com.meldenix.cloud.ui.starry.model.StarryAddressBookModel
import com.meldenix.cloud.ui.starry.utils.lastClickTime
import java.util.Locale

class StarryContactAdapter(
    private val mContext: Context,
    private val searchMode: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Number shown in the footer text; setFootertext changes it without notifying, so the new
     * value appears only when the footer is bound again.
     */
    private var mCount: Int = 0
    /**
     * Set on each setListContacts call, unlike the constructor's searchMode, which stays fixed and
     * controls header handling and scrolling.
     */
    private var isSearchMode: Boolean = false

    private val mLayoutInflater = LayoutInflater.from(mContext)
    private var mContactList: ArrayList<String> = arrayListOf()
    var resultList: ArrayList<Contact> = arrayListOf()

    /**
     * Rows as displayed; getItemViewType and onBindViewHolder index it by adapter position.
     */
    private var viewList: List<Contact> = emptyList()

    private var characterList: ArrayList<String> = arrayListOf()
    var listContacts: ArrayList<StarryAddressBookModel> = arrayListOf()
        private set

    /**
     * In search mode the given lists are shown as they are, because handleContact() clears the
     * derived lists and returns early; otherwise viewList is rebuilt from listDatas.
     */
    fun setListContacts(listDatas: ArrayList<StarryAddressBookModel>, isSearchMode: Boolean = false, viewList: ArrayList<Contact> = arrayListOf()) {
        this.isSearchMode = isSearchMode
        this.viewList = viewList
        this.listContacts = listDatas
        handleContact()
        notifyDataSetChanged()
    }

    companion object {
        /**
         * View types share one integer space with ITEM_TYPE ordinals (0 and 1), so the footer uses
         * 4 to stay distinct; HAS_STICKY_VIEW and NONE_STICKY_VIEW are written into row tags
         * instead.
         */
        val FIRST_STICKY_VIEW = 1
        val HAS_STICKY_VIEW = 2
        val NONE_STICKY_VIEW = 3
        val TYPE_FOOTER = 4
    }

    fun getCharacterList(): List<String> {
        return characterList
    }

    private var mfooterView: View? = null
    private var strDescription: String? = ""

    private var onItemPickListener: OnItemPickListener? = null

    fun setOnItemPickListener(onItemPickListener: OnItemPickListener?) {
        this.onItemPickListener = onItemPickListener
    }

    interface OnItemPickListener {
        fun onItemPick(position: Int, model: StarryAddressBookModel)
    }

    /**
     * With isOnlyFormat true, returns the grouped models and changes no adapter state. Entries
     * whose accountId reads "0" are dropped. A repeated pinyin+id key stays twice in contactList,
     * so that contact is listed twice.
     */
    fun handleContact(listContacts: ArrayList<StarryAddressBookModel>, isOnlyFormat: Boolean): ArrayList<StarryAddressBookModel> {
        val contactList: ArrayList<String> = arrayListOf()   //首字母拼音
        val characterList: ArrayList<String> = arrayListOf() //字符
        val contactItemList: ArrayList<Contact> = arrayListOf()//联系人
        val accountIdMap: HashMap<String, String> = hashMapOf() //拼音+id -> 名称
        val accountNoMap: HashMap<String, String> = hashMapOf()

        // Each key is the lowercased pinyin initials followed by the id, for example "zs" and 12
        // give "zs12", so sorting orders contacts by initials and the id keeps keys unique.
        listContacts.forEach { contact ->
            val (accountId, accountName, accountShortName, accildPY) = contact
            if ("" + accountId != "0") {
                val name = accountName.ifEmpty { accountShortName }
                accountIdMap[accildPY.lowercase(Locale.getDefault()) + accountId] = name //accildPY 用户名的首字母组合
                accountNoMap[accildPY.lowercase(Locale.getDefault()) + accountId] = "" + accountId
                contactList.add(accildPY.lowercase(Locale.getDefault()) + accountId)
            }
        }
        // A plain string sort puts digits and symbols before letters; the split below moves them
        // after the letters.
        contactList.sort()
                        //筛选给出的排序列表 其中的每个用户名的首字母 首字母属于a-z的  通俗的讲就是 首字母不是数字或其他特殊字符开头的 就放到了s1的list中
                        val s1 = contactList.filter {
                            ("" + it[0]).uppercase(Locale.ENGLISH).hashCode() in 65..90
                        }
                        //这里是筛选出来首字母 不属于a-z的  通俗的讲就是 首字母是数字或其他特殊字符 开头的 就放到了s2的list中
                        val s2 = contactList.filter {
                            ("" + it[0]).uppercase(Locale.ENGLISH).hashCode() !in 65..90
                        }
                        //这里两个list 拼接 成一个list了 靠前的是字母开头的 后面的是 数字 或者 特殊符号开头的
                        val list = s1 + s2
                        // Because the list is sorted, entries with the same initial are adjacent,
                        // so each header goes in just before the first contact with that initial.
                        // For example "zs12" gives header "Z" (code 90), while "1ab5" and "@x7"
                        // share one "#" header.
                        for (item in list) {
                            //拿到首字母
                            var name = ("" + item[0]).uppercase(Locale.ENGLISH)
                            //这里 如果characterList list中不包含当前的名字开头的 拼音首字母
                            if (!characterList.contains(name)) {
                                //这里如果首字母在AZ 范围内 就给他添加到对应的位置 如果在数字或者 特殊符号的范围内就只添加一次 # 到characterList
                                if (name.hashCode() in 65..90) {
                                    // A one-character String's hashCode equals its char code, so
                                    // 65..90 tests for A-Z.
                                    characterList.add(name)
                                    contactItemList.add(Contact(name, "", ITEM_TYPE.ITEM_TYPE_CHARACTER.ordinal, name))
                                } else {
                                    if (!characterList.contains("#")) {
                                        characterList.add("#")
                                        contactItemList.add(Contact("#", "", ITEM_TYPE.ITEM_TYPE_CHARACTER.ordinal, "#"))
                                    }
                                }
                            }
                            // The uppercased initial passed as the last argument is later read as
                            // firstLetter when building the row's content description.
                            contactItemList.add(Contact(accountIdMap[item].orEmpty(), accountNoMap[item].orEmpty(), ITEM_TYPE.ITEM_TYPE_CONTACT.ordinal, name))
                        }

        val contactModelList = ArrayList<StarryAddressBookModel>()
        contactItemList.forEach { item ->
            val name = item.mName
            val id = item.mID
            val type = item.mType
            // Contacts are mapped back to their source model by comparing ids as strings. Without
            // search mode, headers get placeholder models with id "0", so this list lines up index
            // for index with contactItemList.
            if (type == ITEM_TYPE.ITEM_TYPE_CONTACT.ordinal) {
                for (model: StarryAddressBookModel in listContacts) {
                    if (model.id.toString() == id) {
                        contactModelList.add(model)
                        break
                    }
                }
            } else if (!searchMode) {
                contactModelList.add(StarryAddressBookModel("0", name = name, type = "" + type))
            }
        }
        if (!isOnlyFormat) {
            this.mContactList = contactList
            this.characterList = characterList
            this.listContacts = contactModelList
            // With searchMode set, headers are removed from the displayed rows, which keeps them
            // aligned with contactModelList, where headers were never added.
            this.viewList = if (searchMode) {
                contactItemList.filter { it.mType == ITEM_TYPE.ITEM_TYPE_CONTACT.ordinal }
            } else {
                contactItemList
            }
            this.resultList = contactItemList
        }
        return contactModelList
    }

    /**
     * Clears the derived lists before rebuilding them, so a search-mode call leaves no earlier
     * headers behind.
     */
    private fun handleContact() {
        mContactList.clear()
        characterList.clear()
        resultList.clear()
        if (isSearchMode) {
            return
        }
        handleContact(listContacts, false)
    }

    enum class ITEM_TYPE {
        ITEM_TYPE_CHARACTER,
        ITEM_TYPE_CONTACT
    }

    inner class CharacterHolder(view: View) : RecyclerView.ViewHolder(view) {
        var mTextView: TextView = view.findViewById(R.id.character)
    }

    inner class ContactHolder(view: View) : RecyclerView.ViewHolder(view) {
        var mTextView: TextView = view.findViewById(R.id.contact_name)
        var secondLine: TextView = view.findViewById(R.id.second_line)
    }

    inner class Contactfooter(view: View) : RecyclerView.ViewHolder(view) {
        var mTextView: TextView = view.findViewById(R.id.footer)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The footer holder wraps the view passed to setFooterFivew; no layout is inflated for it.
        if (mfooterView != null && viewType == TYPE_FOOTER) return Contactfooter(mfooterView!!)
        return if (viewType == ITEM_TYPE.ITEM_TYPE_CHARACTER.ordinal) {
            val view = mLayoutInflater.inflate(R.layout.starry_item_character, parent, false)
            CharacterHolder(view)
        } else {
            val view = mLayoutInflater.inflate(R.layout.starry_item_contact, parent, false)
            ContactHolder(view)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is Contactfooter) {
            holder.mTextView.text = getString(R.string.starry_contact_bottom_msg_count, mCount)
        } else {
            // Footer holders skip this tag, because their position has no entry in viewList.
            if (viewList[position].mType == ITEM_TYPE.ITEM_TYPE_CHARACTER.ordinal) {
                holder.itemView.tag = HAS_STICKY_VIEW //数据类型字母 则设置tag为HAS_STICKY_VIEW = 2
            } else {
                holder.itemView.tag = NONE_STICKY_VIEW //否则为NONE_STICKY_VIEW = 3
            }
        }

        if (holder is CharacterHolder) {
            val tag = viewList[position].mName
            holder.mTextView.text = tag
            // strDescription keeps the last header or initial that was bound, and the footer row
            // reuses it as its content description.
            strDescription = tag
        } else if (holder is ContactHolder) {
            // Placeholder with id "0" for positions that listContacts does not cover, so a click
            // still delivers a model.
            var model = StarryAddressBookModel("0")
            if (position < listContacts.size) {
                model = listContacts[position]
            }
            val accountNumber = model.meetingAccout

            // Search rows take both text lines from viewList; grouped rows show only the name.
            if (isSearchMode) {
                val name = viewList[position].firstLineContent
                val identification = viewList[position].secondLineContent
                // Adds the "self" suffix when the row's account number matches the logged-in
                // account stored in StarryPreferences.
                val nickname = if (accountNumber == StarryPreferences.getInstance().accountNo) {
                    name + getString(R.string.tv_nickname_self)
                } else {
                    name
                }
                holder.mTextView.text = nickname
                holder.secondLine.text = identification
                holder.secondLine.visibility = if (viewList[position].secondLineContent.isEmpty()) View.GONE else View.VISIBLE
            } else {
                holder.secondLine.visibility = View.GONE
                val name = viewList[position].mName
                val nickname = if (accountNumber == StarryPreferences.getInstance().accountNo) {
                    name + getString(R.string.tv_nickname_self)
                } else {
                    name
                }
                holder.mTextView.text = nickname
                strDescription =
                    if (("" + viewList[position].firstLetter).uppercase(Locale.ENGLISH).hashCode() in 65..90)
                        viewList[position].firstLetter
                    else "#"
            }
            holder.itemView.setOnClickListener {
                val currentClickTime = System.currentTimeMillis()
                // lastClickTime is stored per view, so the 800 ms debounce applies to each row
                // separately; Checkable rows skip it. For example, clicks at 1000 and 1500 ms fire
                // only once.
                val lastClickTime = holder.itemView.lastClickTime
                // ignore repeated clicks within 800 ms
                if (currentClickTime - lastClickTime > 800 || holder.itemView is Checkable) {
                    holder.itemView.lastClickTime = currentClickTime
                    onItemPickListener?.onItemPick(position, model)
                }
            }
        }
        // Set for every holder type, including the footer.
        holder.itemView.contentDescription = strDescription
    }

    override fun getItemViewType(position: Int): Int {
        // The last position reports TYPE_FOOTER while a footer view is set. onCreateViewHolder builds a footer holder
        // only when a footer view is set.
        if (mfooterView != null && position == itemCount - 1) {
            return TYPE_FOOTER
        }
        return viewList[position].mType
    }

    override fun getItemCount(): Int {
        // The footer adds one row after the viewList rows.
        return if (mfooterView != null) viewList.size + 1 else viewList.size
    }

    /**
     * Returns the index of the header row whose name equals character, so a letter index can
     * scroll to it. Returns -1 when no header exists or when the adapter was built with
     * searchMode.
     */
    fun getScrollPosition(character: String): Int {
        if (searchMode) {
            return -1
        }
        if (characterList.contains(character)) {
            for (i in 0 until viewList.size) {
                if (viewList[i].mName == character) {
                    return i
                }
            }
        }
        return -1
    }

    fun setFooterFivew(footerView: View) {
        mfooterView = footerView
        // After mfooterView is set, itemCount already includes the footer, so itemCount - 1 is the
        // new footer's index.
        notifyItemInserted(itemCount - 1)
    }

    fun setFootertext(count: Int) {
        mCount = count
    }
}
