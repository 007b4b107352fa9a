/*
 * Shows a letter-indexed contact list built from StarryViewModel.currentContactsList, with
 * StarryContactAdapter doing the grouping and LetterViewNew showing the side index. initViews
 * fills the adapter from whatever list is already cached and wires the click and scroll handlers.
 * initData then requests the members again and observes the list; each time the list changes, the
 * adapter is refilled, the sorted list is posted for search, the letter index is rebuilt, and
 * either the list or the empty view is shown. currentIndexDescription is shared state: the scroll
 * listener, letter clicks and reloads write to it, and one observer highlights the matching
 * letter. EventBus is registered in initViews and unregistered in onDestroy, and company-exit
 * signals from either EventBus or LiveDataBus close the screen.
 */
package com.meldenix.cloud.ui.starry.activity

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.event.BaseEvent
import com.meldenix.cloud.event.EventType
import com.meldenix.cloud.ui.starry.adapter.StarryContactAdapter
import com.meldenix.cloud.ui.starry.base.StarryNewBaseActivity
import com.meldenix.cloud.ui.starry.component.LetterViewNew
import com.meldenix.cloud.ui.starry.livedatabus.LiveDataBus
import com.meldenix.cloud.ui.starry.model.StarryAddressBookModel
import com.meldenix.cloud.ui.starry.utils.singleClick
import com.meldenix.cloud.ui.starry.viewmodel.StarryContactViewModel
import com.meldenix.cloud.ui.starry.viewmodel.StarryViewModel
import com.meldenix.czurutils.log.logI
import java.io.Serializable
import kotlinx.android.synthetic.main.starry_activity_contacts.*
import kotlinx.android.synthetic.main.starry_layout_top_bar.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 显示联系人列表页面
 * 包括常用联系人以及企业的单个或者所有联系人
 */
class StarryContactsActivity : StarryNewBaseActivity() {

    /**
     * Scoped to StarryActivity.mainActivity when it is set, so the list and index state are shared
     * with that activity; otherwise the view model belongs to this activity alone.
     */
    private val viewModel: StarryViewModel by lazy {
        ViewModelProvider(StarryActivity.mainActivity ?: this)
            .get(StarryViewModel::class.java)
    }

    /**
     * contactViewModel用于标记当前AddressBook列表页面来源类型
     */
    private val contactViewModel: StarryContactViewModel by lazy {
        // Uses the same owner as viewModel, so the currentFromType set in initViews is visible to
        // other screens that share that owner.
        ViewModelProvider(StarryActivity.mainActivity ?: this)
            .get(StarryContactViewModel::class.java)
    }

    /**
     * 标记字母排序后，RecycleView滚动的位置
     */
    private val linearLayoutManager: LinearLayoutManager by lazy {
        // Kept as a field because letter clicks and the post-layout lookup must act on the same
        // manager that is attached to the RecyclerView.
        LinearLayoutManager(this)
    }

    override fun getLayout(): Int {
        return R.layout.starry_activity_contacts
    }

    private val mAdapter: StarryContactAdapter by lazy {
        StarryContactAdapter(this)
    }

    /**
     * Holds the elapsedRealtime value in milliseconds of the last item tap that was accepted;
     * onItemPick compares new taps against it with an 800 ms window.
     */
    private var mLastClickTime: Long = 0

    /**
     * Delivered on the main thread because it reloads LiveData that drives views, and only between
     * registration in initViews and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEvent(event: BaseEvent) {
        when (event.eventType) {
            EventType.STARRY_CONTACT_ADD,
            EventType.STARRY_CONTACT_DEL,
            EventType.STARRY_CONTACT_EDIT,
            EventType.STARRY_CONTACT_ADDTO -> {
                // Any contact change asks for the members again; the result reaches the screen
                // through the currentContactsList observer in initData.
                viewModel.getEnterpriseMembers()
            }

            EventType.STARRY_COMPANY_EXIT -> {
                finish()
            }

            else -> {}
        }
    }

    override fun initViews() {
        super.initViews()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        //标记AddressBook页面来源类型
        contactViewModel.currentFromType = intent.getIntExtra("INTENT_FROM_TYPE", 0)

        user_back_btn?.singleClick {
            ActivityUtils.finishActivity(this@StarryContactsActivity)
        }

        // Hides every optional entry and both the list and the empty view until the user type and
        // the data decide what to show.
        user_add_btn?.visibility = View.GONE
        user_detail_btn?.visibility = View.GONE
        user_title_icon?.visibility = View.GONE
        user_top_btn_detail?.visibility = View.GONE
        contacts_search_rl?.visibility = View.VISIBLE
        recycler_view_contacts?.visibility = View.GONE
        contacts_no_contact?.visibility = View.GONE
        recently_bottom_msg_coount?.visibility = View.GONE

        val userTitle = intent.getStringExtra("userTitle")
        user_title.text = userTitle

        // Read once here and captured by the item, search and detail handlers below.
        val userType = viewModel.currentUserType
        if (userType == "CONTACT") {
            //当前为常用联系人，则开放'添加'入口
            user_add_btn?.visibility = View.VISIBLE
        } else {
            //当前为企业所有人，则开放'进入企业'详情入口
            user_top_btn_detail?.visibility = View.VISIBLE
            user_title_icon?.visibility = View.VISIBLE
        }

        // A null or empty value gives a fresh list; otherwise toMutableList makes a new list, so
        // the adapter's sorting does not touch the LiveData's own list.
        var contacts =
            if (viewModel.currentContactsList.value.isNullOrEmpty()) ArrayList<StarryAddressBookModel>() else viewModel.currentContactsList.value?.toMutableList() as ArrayList<StarryAddressBookModel>

        mAdapter.setListContacts(contacts)
        // postValue applies on a later main-loop pass, and the search button reads this sorted
        // list.
        viewModel.currentContactsSortList.postValue(mAdapter.listContacts)

        recycler_view_contacts?.apply {
            setHasFixedSize(true)
            layoutManager = linearLayoutManager
            adapter = mAdapter
        }

        recycler_view_contacts?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The child under the top-left corner is the first visible row, and its
                // contentDescription holds its section letter. The text and LiveData are only
                // updated when that letter changes, not on every scrolled pixel.
                val view = recyclerView.findChildViewUnder(0f, 0f)
                view?.let {
                    if (it.contentDescription != null) {
                        if (tv_sticky_header_view?.text != it.contentDescription) {
                            tv_sticky_header_view?.text = it.contentDescription
                            // This write triggers the observer in initData that highlights the
                            // letter in letter_view.
                            viewModel.currentIndexDescription.value = it.contentDescription as String
                        }
                    }
                }
            }
        })

        mAdapter.setOnItemPickListener(object : StarryContactAdapter.OnItemPickListener {
            override fun onItemPick(position: Int, model: StarryAddressBookModel) {
                //如果当前没有网络，返回
                if (viewModel.clickNoNetwork()) return
                //防快速双击
                if (SystemClock.elapsedRealtime() - mLastClickTime < 800L) {
                    return
                } else {
                    mLastClickTime = SystemClock.elapsedRealtime()
                }
                intent = Intent(applicationContext, StarryContactDetailActivity::class.java)
                intent.putExtra("userModel", model)
                intent.putExtra("userType", userType)
                ActivityUtils.startActivity(intent)
            }
        })

        user_top_btn_detail?.singleClick {
            logI("StarryContactsActivity.user_top_btn_detail")
            if (viewModel.clickNoNetwork()) return@singleClick
            val intent = Intent(this@StarryContactsActivity, StarryCompanyDetailActivity::class.java)
            // If the company model is null, a null extra is passed.
            intent.putExtra("userModel", viewModel.currentCompanyModel.value as Serializable?)
            intent.putExtra("userType", "COMPANY")
            ActivityUtils.startActivity(intent)
        }

        user_add_btn?.singleClick {
            logI("StarryContactsActivity.user_add_btn")
            if (viewModel.clickNoNetwork()) return@singleClick
            ActivityUtils.startActivity(Intent(applicationContext, StarryContactAddActivity::class.java))
        }

        // The side index is only built when the adapter produced letters, and the first letter
        // becomes the current selection.
        if (mAdapter.getCharacterList().size > 0) {
            letter_view?.initViewNew(mAdapter.getCharacterList())
            viewModel.currentIndexDescription.value = mAdapter.getCharacterList()[0]
        }

        letter_view?.setCharacterListener(object : LetterViewNew.CharacterClickListener{
            override fun clickCharacter(character: String) {
                if(character != null){
                    // index is the first row of the tapped letter and index2 is the first row of
                    // the section shown now. Example: the current section starts at row 10 and the
                    // tapped letter at row 25; since 25 > 10, the current letter is selected again
                    // before scrolling, and the scroll listener updates it afterwards.
                    var index: Int = mAdapter.getScrollPosition(character)
                    var index2 = viewModel.currentIndexDescription.value?.let { mAdapter.getScrollPosition(it) }?:0
                    if(index>index2){
                        letter_view?.setSelectedChar(viewModel.currentIndexDescription.value ?: character)
                    }
                    // An offset of 0 puts the section's first row at the top, where the scroll
                    // listener looks for it.
                    linearLayoutManager.scrollToPositionWithOffset(index,0)
                }
            }

            override fun clickArrow() {
                // The arrow always jumps back to the first row.
                linearLayoutManager.scrollToPositionWithOffset(0,0)
            }

        })

        contacts_search_rl?.singleClick {
            // Hands search a copy of the last posted sorted list as a Serializable extra, along
            // with the captured userType.
            var list = viewModel.currentContactsSortList.value?.toMutableList() as ArrayList<StarryAddressBookModel>
            val intent = Intent(this@StarryContactsActivity, StarrySearchActivity::class.java)
            intent.putExtra("contactList", list as Serializable)
            intent.putExtra("userType", userType)
            ActivityUtils.startActivity(intent)
        }

        // A second exit path, tied to this activity's lifecycle so that the observer is removed on
        // destroy.
        LiveDataBus.get().with("STARRY_COMPANY_EXIT", String::class.java).observe(this,
            Observer {
                logI("StarryContactsActivity.StarryConstants.STARRY_COMPANY_EXIT")
                //通知群成员界面销毁
                finish()
            })
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The request completes asynchronously, and its data comes back through the observer
        // below.
        viewModel.getEnterpriseMembers()

        // Each emission rebuilds the adapter data, the sorted list for search, the letter index
        // and the choice between list and empty view.
        viewModel.currentContactsList.observe(this, Observer {
            var contacts = it?.toMutableList() as ArrayList<StarryAddressBookModel>

            mAdapter.setListContacts(contacts)
            viewModel.currentContactsSortList.postValue(mAdapter.listContacts)

            letter_view?.initViewNew(mAdapter.getCharacterList())
            if (it.isNotEmpty()) {
                recycler_view_contacts?.visibility = View.VISIBLE
                letter_view?.visibility = View.VISIBLE
                contacts_no_contact?.visibility = View.GONE
                recently_bottom_msg_coount?.visibility = View.GONE
                tv_sticky_header_view?.visibility = View.VISIBLE
            } else {
                recycler_view_contacts?.visibility = View.GONE
                letter_view?.visibility = View.GONE
                contacts_no_contact?.visibility = View.VISIBLE
                recently_bottom_msg_coount?.visibility = View.GONE
                tv_sticky_header_view?.visibility = View.GONE
            }

            // The footer count uses the size of the raw list, and each emission inflates a new
            // footer view for the adapter.
            setFooterText(it.count())
            setFooterView(recycler_view_contacts)


            // The posted block runs after the RecyclerView lays out the new rows.
            // findFirstVisibleItemPosition returns -1 when no row is visible, and the range check
            // skips that case.
            recycler_view_contacts?.post {
                var firstViewPosition = linearLayoutManager.findFirstVisibleItemPosition();
                if(!mAdapter.resultList.isNullOrEmpty() && firstViewPosition >= 0 && firstViewPosition < mAdapter.resultList.size){
                    viewModel.currentIndexDescription.value = mAdapter.resultList[firstViewPosition].firstLetter
                    tv_sticky_header_view?.text = viewModel.currentIndexDescription.value
                }
            }

        })


        // The single place where the letter highlight follows currentIndexDescription, whether it
        // was set by scrolling, a letter tap or a reload.
        viewModel.currentIndexDescription.observe(this, Observer {
            Log.i("Robin", "currentIndexDescription=$it")
            letter_view?.setSelectedChar(it)
        })
    }


    private fun setFooterView(view: RecyclerView) {
        // attachToRoot is false, so the parent only supplies layout params and the adapter decides
        // where the footer goes.
        var footerView = layoutInflater.inflate(R.layout.contact_footer, view, false)
        mAdapter.setFooterFivew(footerView)
    }

    private fun setFooterText(coount: Int) {
        mAdapter.setFootertext(coount)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model may be scoped to StarryActivity.mainActivity and outlive this screen, so
        // its user type is reset here.
        viewModel.setCurrentUserTypeCompany(0)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
