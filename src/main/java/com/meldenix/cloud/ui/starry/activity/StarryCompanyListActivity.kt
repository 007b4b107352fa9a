/*
 * Lists the enterprises the user has joined and manages the meeting password used when starting a
 * meeting from this screen. The StarryViewModel is shared with StarryActivity.mainActivity when
 * that exists, so the chosen company and password fields stay visible to the next screens.
 * initData feeds enterpriseListJoined into the adapter, and picking a row records the company on
 * the view model and opens StarryCompanyListContactsActivity. Password state moves through
 * starryMeetingIsShowPwd, starryMeetingPwdAuto and starryMeetingPwdSet. The eye toggle, the
 * refresh button and the password dialog all end by calling onSetShowPwd, which redraws the title
 * row and saves the toggle to StarryPreferences.
 */
package com.meldenix.cloud.ui.starry.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.preferences.StarryPreferences
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.starry.adapter.StarryCompanyAdapter
import com.meldenix.cloud.ui.starry.base.StarryNewBaseActivity
import com.meldenix.cloud.ui.starry.meeting.dialog.StarryMeetingPwdDialog
import com.meldenix.cloud.ui.starry.model.StarryEnterpriseModel
import com.meldenix.cloud.ui.starry.utils.Tools
import com.meldenix.cloud.ui.starry.utils.singleClick
import com.meldenix.cloud.ui.starry.viewmodel.StarryViewModel
import com.meldenix.czurutils.log.logI

class StarryCompanyListActivity : StarryNewBaseActivity() {

    /**
     * If mainActivity is set, its ViewModelStore is used, so values written here reach other
     * screens; otherwise the view model is private to this activity and is dropped with it.
     */
    internal val viewModel: StarryViewModel by lazy {
        ViewModelProvider(if (StarryActivity.mainActivity != null) StarryActivity.mainActivity!! else this).get(
            StarryViewModel::class.java
        )
    }
    private val linearLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(this) }
    private val mAdapter: StarryCompanyAdapter by lazy { StarryCompanyAdapter(this) }

    override fun initViews() {
        super.initViews()
        logI("StarryCompanyListActivity.initViews")

        findViewById<ImageView>(R.id.user_back_btn).setOnClickListener {
            ActivityUtils.finishActivity(this)
        }

        findViewById<MediumBoldTextView>(R.id.user_title).text = getString(R.string.starry_select_company_list)

        findViewById<MediumBoldTextView>(R.id.user_title)?.textSize = 16f
        findViewById<MediumBoldTextView>(R.id.user_title)?.maxEms = 14

        val listView = findViewById<RecyclerView>(R.id.recycler_view_company)
        listView?.setHasFixedSize(true)
        listView?.layoutManager = linearLayoutManager
        listView?.adapter = mAdapter

        mAdapter.onItemPickListener = (object : StarryCompanyAdapter.OnItemPickListener {
            override fun onItemPick(position: Int, meetingHistory: StarryEnterpriseModel) {
                onClickEnterCompany(position, meetingHistory)
            }

        })

        //默认隐藏密码
        viewModel.starryMeetingIsShowPwd = StarryPreferences.getInstance().lastShowPwd ?: false
        // The eye icon's selected state is restored from preferences before onSetShowPwd draws the
        // matching title, so icon and flag start out equal.
        findViewById<ImageView>(R.id.starry_company_pwd_show)?.isSelected = viewModel.starryMeetingIsShowPwd
        onSetShowPwd(viewModel.starryMeetingIsShowPwd)

        findViewById<RelativeLayout>(R.id.starry_company_password_rl)
            ?.singleClick {
                logI("StarryCompanyListActivity.starry_company_password_rl")
                openSetMeetingPwdDlg()
            }
        findViewById<ImageView>(R.id.starry_company_pwd_show)?.setOnClickListener { view ->
            logI("StarryCompanyListActivity.starry_company_pwd_show")
            // Icon and flag are flipped separately; they stay in step only because they start
            // equal.
            findViewById<ImageView>(R.id.starry_company_pwd_show)?.isSelected = !view.isSelected
            viewModel.starryMeetingIsShowPwd = !viewModel.starryMeetingIsShowPwd
            onSetShowPwd(viewModel.starryMeetingIsShowPwd)
        }
        findViewById<ImageView>(R.id.starry_company_refresh)?.singleClick {
            logI("StarryCompanyListActivity.starry_company_refresh")
            // The title is rebuilt from starryMeetingPwdAuto after onRandMeetingPwd, so it shows
            // whatever value that call leaves there.
            viewModel.onRandMeetingPwd()
            findViewById<TextView>(R.id.starry_comapny_pwd_title)?.text =
                String.format(getString(R.string.starry_company_pwd_title), viewModel.starryMeetingPwdAuto)
        }
        // Only the company password row is shown on this screen; both meeting-code password rows
        // are hidden.
        findViewById<RelativeLayout>(R.id.starry_company_password_rl)?.visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.starry_meeting_code_pwd_rl)?.visibility = View.GONE
        findViewById<RelativeLayout>(R.id.starry_meeting_code_pwd_rl2)?.visibility = View.GONE
    }

    /**
     * When true, it loads the saved lastPwd into starryMeetingPwdAuto, shows the title at full
     * alpha and makes refresh visible. When false, it dims the title to 0.5, makes refresh
     * INVISIBLE so the row keeps its width, clears starryMeetingPwdAuto and shows the no-password
     * text.
     */
    private fun onSetShowPwd(flag: Boolean) {
        if (flag) {
            viewModel.starryMeetingPwdAuto = StarryPreferences.getInstance().lastPwd
            findViewById<TextView>(R.id.starry_comapny_pwd_title)?.alpha =
                1f
            findViewById<ImageView>(R.id.starry_company_refresh)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.starry_comapny_pwd_title)?.text =
                String.format(getString(R.string.starry_company_pwd_title), viewModel.starryMeetingPwdAuto)
        } else {
            findViewById<TextView>(R.id.starry_comapny_pwd_title)?.alpha =
                0.5f
            findViewById<ImageView>(R.id.starry_company_refresh)?.visibility = View.INVISIBLE
            viewModel.starryMeetingPwdAuto = ""
            findViewById<TextView>(R.id.starry_comapny_pwd_title)?.text =
                getString(R.string.starry_company_pwd_title_no)
        }
        // The view model flag is saved rather than the argument, and every caller here passes that
        // same flag.
        StarryPreferences.getInstance().lastShowPwd = viewModel.starryMeetingIsShowPwd
    }

    /**
     * 会议密码设置对话框
     *
     */
    internal fun openSetMeetingPwdDlg() {
        val title = getString(R.string.starry_meeting_pwd)
        val message = getString(R.string.starry_meeting_pwd_hint)
        val btnYes = getString(R.string.starry_meeting_pwd_open)
        val btnNo = getString(R.string.starry_meeting_pwd_close)
        // Turning the password on first runs onSetShowPwd, which loads the old lastPwd into
        // starryMeetingPwdAuto. That value is then overwritten with the new one below.
        val listener = object : StarryMeetingPwdDialog.clickCallBack {
            override fun yesClick(dialog: StarryMeetingPwdDialog) {
                findViewById<ImageView>(R.id.starry_company_pwd_show)?.isSelected = true
                viewModel.starryMeetingIsShowPwd = true
                onSetShowPwd(viewModel.starryMeetingIsShowPwd)

                val text = dialog.editText?.text.toString() ?: ""
                // Whitespace-only input such as "   " counts as blank, so a random password is
                // generated in place of formatting the typed text.
                if (text.trim().isBlank()) {
                    viewModel.starryMeetingPwdSet = Tools.onRandMeetingPassword()
                } else {
                    viewModel.starryMeetingPwdSet = Tools.onMakeUpPwd(text)
                }
                viewModel.starryMeetingPwdAuto = viewModel.starryMeetingPwdSet
                findViewById<TextView>(R.id.starry_comapny_pwd_title)?.text =
                    String.format(getString(R.string.starry_company_pwd_title), viewModel.starryMeetingPwdAuto)
                // Saving the new password lets the next dialog and any later onSetShowPwd(true)
                // reuse it.
                StarryPreferences.getInstance().lastPwd = viewModel.starryMeetingPwdSet

                dialog.dismiss()
            }

            // Both password fields are cleared and showing is turned off, but lastPwd is kept, so
            // switching the eye back on restores the previous password.
            override fun noClick(dialog: StarryMeetingPwdDialog) {
                viewModel.starryMeetingPwdSet = ""
                viewModel.starryMeetingPwdAuto = viewModel.starryMeetingPwdSet

                findViewById<ImageView>(R.id.starry_company_pwd_show)?.isSelected = false
                viewModel.starryMeetingIsShowPwd = false
                onSetShowPwd(viewModel.starryMeetingIsShowPwd)

                dialog.dismiss()
            }
        }
        val dialog = StarryMeetingPwdDialog(
            this, title, "", message, btnYes, btnNo, listener
        )
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // With no stored password, the view model is asked to generate one before the dialog is
        // seeded from the stored lastPwd.
        if (StarryPreferences.getInstance().lastPwd == "") {
            viewModel.onRandMeetingPwd()
        }

        dialog.setInitPwd(StarryPreferences.getInstance().lastPwd)
        dialog.show()
        // The soft keyboard is set not to resize or pan this activity while the dialog's field has
        // focus.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    private fun onClickEnterCompany(position: Int, meetingHistory: StarryEnterpriseModel) {

        viewModel.setCurrentUserTypeCompany(meetingHistory)
        // This records this screen as the page the contacts activity was opened from.
        viewModel.starryPrePageName="StarryCompanyListActivity"
        ActivityUtils.startActivity(
            Intent(
                this@StarryCompanyListActivity,
                StarryCompanyListContactsActivity::class.java
            )
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The observer is tied to this activity's lifecycle, and each emission replaces the
        // adapter's whole list.
        viewModel.enterpriseListJoined.observe(
            this,
            { data ->
                mAdapter.setmDatas(data)
            })
    }

    override fun getLayout(): Int {
        return R.layout.starry_activity_company_list
    }

}
