/*
 * Shows one enterprise passed in through the intent and lets the user join it, reject its
 * invitation or leave it. onCreate builds the screen, initComponent fills it from the serialized
 * model and picks which button row to show, and registerEvent sends taps to onClick. Join and
 * reject go straight to updateJoinStatus, while exit first asks for confirmation in a popup.
 * updateJoinStatus calls the view model in a coroutine and, depending on the result code, shows a
 * toast, posts EventBus events, refreshes notices and closes the screen.
 */
package com.meldenix.cloud.ui.starry.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.event.EventType
import com.meldenix.cloud.event.StarryCommonEvent
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.starry.base.StarryBaseActivity
import com.meldenix.cloud.ui.starry.livedatabus.LiveDataBus
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.launch
import com.meldenix.cloud.ui.starry.meeting.dialog.StarryCommonPopup
import com.meldenix.cloud.ui.starry.model.StarryEnterpriseModel
import com.meldenix.cloud.ui.starry.utils.singleClick
import com.meldenix.cloud.ui.starry.viewmodel.StarryViewModel
import org.greenrobot.eventbus.EventBus

class StarryCompanyDetailActivity : StarryBaseActivity(), View.OnClickListener {

    /**
     * Holds the "userType" extra. A missing extra becomes the text "null", which is handled like
     * any value other than "COMPANY_NO".
     */
    private var companyFromType: String = ""
    private lateinit var currentCompanyModel: StarryEnterpriseModel
    // Join status: 2 = join, 3 = reject, 5 = exit
    private var status: Int = 3
    /**
     * Scoped to StarryActivity.mainActivity when it exists, so both screens share one
     * StarryViewModel. Otherwise it is scoped to this activity. Being lazy, it is first created
     * inside the coroutine.
     */
    private val viewModel by lazy {
        (StarryActivity.mainActivity?.run {
            ViewModelProvider(
                this
            )
        } ?: this.let { ViewModelProvider(it) }).get(StarryViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(R.color.white)
        BarUtils.setStatusBarLightMode(this, true)
        setContentView(R.layout.starry_activity_company_detail)
        initComponent()
        registerEvent()
    }

    private fun initComponent() {
        findViewById<MediumBoldTextView>(R.id.user_title)?.setText(R.string.starry_title_detail)
        companyFromType = intent.getStringExtra("userType").toString()
        // Throws if the extra is missing or is not a StarryEnterpriseModel, so callers must always
        // supply it.
        currentCompanyModel = intent.getSerializableExtra("userModel") as StarryEnterpriseModel
        findViewById<TextView>(R.id.company_name)?.text = currentCompanyModel.enterpriseName
        if (currentCompanyModel.expired) {
            findViewById<TextView>(R.id.company_name_old)?.visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.company_name_old)?.visibility = View.GONE
        }
        val companyMembers = currentCompanyModel.membersList
        // For example, three members show "3" followed by the unit string.
        findViewById<TextView>(R.id.company_count)?.text =
            companyMembers.size.toString() + getString(R.string.starry_company_count_unit)
        // Show the first admin of the company
        companyMembers?.firstOrNull { it.isAdmin }?.let {
            // If no member is an admin, both admin fields keep their layout text.
            findViewById<TextView>(R.id.company_admin_account)?.text = it.meetingAccout
            findViewById<TextView>(R.id.company_admin_name)?.text = it.name
        }
        // "COMPANY_NO" means the user has not joined, so only the join and reject row is shown.
        // Every other value shows the exit row.
        if (companyFromType == "COMPANY_NO") {
            findViewById<LinearLayout>(R.id.company_exit_btn_ll)?.visibility = View.GONE
            findViewById<LinearLayout>(R.id.company_jion_btn_ll)?.visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.company_exit_btn_ll)?.visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.company_jion_btn_ll)?.visibility = View.GONE
        }
    }

    private fun registerEvent() {
        findViewById<ImageView>(R.id.user_back_btn)?.singleClick(this)
        findViewById<TextView>(R.id.company_exit_btn)?.singleClick(this)
        findViewById<TextView>(R.id.company_join_btn)?.singleClick(this)
        findViewById<TextView>(R.id.company_reject_btn)?.singleClick(this)
    }

    /**
     * The codes passed on follow the status field: 5 is exit, 2 is join and 3 is reject.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.user_back_btn -> ActivityUtils.finishActivity(this)
            R.id.company_exit_btn -> {
                showConfirmDeleteDialog(5)
            }
            R.id.company_join_btn -> {
                updateJoinStatus(2)
            }
            R.id.company_reject_btn -> {
                updateJoinStatus(3)
            }
        }
    }

    /**
     * The parameter hides the status field. Only the exit button reaches this dialog.
     */
    private fun showConfirmDeleteDialog(status: Int) {
        StarryCommonPopup.Builder(this)
            .setTitle(getString(R.string.starry_popupwindow_title))
            .setMessage(getString(R.string.starry_company_exit_confirm))
            .setPositiveTitle(getString(R.string.starry_common_dialog_yes))
            .setNegativeTitle(getString(R.string.starry_common_dialog_not))
            .setOnPositiveListener { dialog, _ ->
                updateJoinStatus(status)
                dialog?.dismiss()
                // Posted right after the request is started, without waiting for its result, and
                // even when updateJoinStatus returns early with no network.
                LiveDataBus.get()
                    .with("STARRY_COMPANY_EXIT").value = ""
            }
            .setOnNegativeListener { dialog, _ -> dialog.dismiss() }
            .create().show()
    }

    private fun updateJoinStatus(joinStatus: Int) {
        // With no connection, no request is sent and status keeps its old value.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.starry_network_error_msg)
            return
        }
        launch {
            val currentId = currentCompanyModel.enterpriseId
            // Set before the request so the success branch knows which action was sent. It stays
            // set even when the request then fails.
            status = joinStatus
            val inviterResult = viewModel.updateJoinStatus(currentId, joinStatus)
            when {
                // Codes 10001 and 10002 both show the network error toast and leave the screen
                // open.
                inviterResult.code == 10001 -> {
                    ToastUtils.showShort(R.string.starry_network_error_msg)
                    return@launch
                }
                inviterResult.code == 10002 -> {
                    ToastUtils.showShort(R.string.starry_network_error_msg)
                    return@launch
                }
                // The invitation is no longer valid
                inviterResult.code == 2042 -> {
                    // Code 2042 tells other screens the invitation is gone and closes this one.
                    ToastUtils.showShort(getString(R.string.starry_invite_msg_gone))
                    EventBus.getDefault()
                        .post(StarryCommonEvent(EventType.STARRY_COMPANY_INVENT_GONE, ""))
                    ActivityUtils.finishActivity(this@StarryCompanyDetailActivity)
                    return@launch
                }
                // A result enterpriseId of "1" counts as success. A result that matches no branch
                // changes nothing and leaves the screen open.
                inviterResult.enterpriseId == "1" -> {
                    // Status 3 posts the reject event. Any other status, including exit's 5, posts
                    // the join event.
                    if (status == 3) {
                        val event = StarryCommonEvent(EventType.STARRY_COMPANY_REJECT, "")
                        EventBus.getDefault().post(event)
                    } else {
                        val event = StarryCommonEvent(EventType.STARRY_COMPANY_JOIN, "")
                        EventBus.getDefault().post(event)
                    }
                    // Marks this enterprise's notices as read with "2", then asks again whether
                    // unread notices remain.
                    viewModel.readByEnterpriseId(
                        currentId,
                        "2"
                    )
                    viewModel.hasUnReadNotices()
                    // Finishes by class rather than by instance, unlike the 2042 branch, which
                    // finishes only this activity.
                    ActivityUtils.finishActivity(StarryCompanyDetailActivity::class.java)
                }
            }
        }
    }

}
