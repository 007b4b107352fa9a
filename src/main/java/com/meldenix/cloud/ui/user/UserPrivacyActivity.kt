/*
 * Shows the agreement and privacy menu screen. onCreate styles the status bar, inflates the layout
 * and wires the controls. Every tap then comes back to onClick, which tells the control apart by
 * its id. The back button finishes the activity, the logout button opens the account removal
 * screen, and each menu row opens WebViewActivity with a title and url extra. initComponent hides
 * two of the four rows, so only the agreement and privacy rows can be tapped on this screen.
 */
package com.meldenix.cloud.ui.user

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.market.WebViewActivity
import com.meldenix.cloud.ui.starry.base.StarryBaseActivity
import com.meldenix.cloud.ui.starry.utils.singleClick
import java.util.Calendar

class UserPrivacyActivity : StarryBaseActivity(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar colour and light mode are set before setContentView. Light mode gives
        // dark status icons, so they stay visible on the white bar.
        setStatusBarColor(R.color.white)
        BarUtils.setStatusBarLightMode(this, true)
        setContentView(R.layout.user_privacy)
        initComponent()
    }

    /**
     * @Description
     * 初始化控件属性
     */
    private fun initComponent() {

        // Every lookup uses ?.apply, so an id missing from user_privacy is skipped instead of
        // throwing.
        findViewById<MediumBoldTextView>(R.id.user_title)?.apply {
            setText(R.string.user_agreement_privacy_policy)
        }

        // The back button uses the plain listener, while the other controls go through singleClick
        // with this activity as listener; both paths end in onClick.
        findViewById<ImageView>(R.id.user_back_btn)?.apply {
            setOnClickListener(this@UserPrivacyActivity)
        }
        findViewById<MediumBoldTextView>(R.id.user_logout_btn)?.apply {
            singleClick(this@UserPrivacyActivity)
        }
        findViewById<RelativeLayout>(R.id.user_menu_privacy_rl)?.apply {
            singleClick(this@UserPrivacyActivity)
        }
        findViewById<RelativeLayout>(R.id.user_menu_privacy_rl_privacy)?.apply {
            singleClick(this@UserPrivacyActivity)
        }
        findViewById<RelativeLayout>(R.id.user_menu_privacy_rl_info)?.apply {
            singleClick(this@UserPrivacyActivity)
        }
        findViewById<RelativeLayout>(R.id.user_menu_privacy_rl_share)?.apply {
            singleClick(this@UserPrivacyActivity)
        }
        // The info and share rows were registered above but are set to GONE here. A gone view
        // takes no touches, so their onClick branches are not reached from this screen.
        findViewById<RelativeLayout>(R.id.user_menu_privacy_rl_info)?.apply {
            visibility = View.GONE
        }
        findViewById<RelativeLayout>(R.id.user_menu_privacy_rl_share)?.apply {
            visibility = View.GONE
        }
        // This runs after the title text is set, so the size 15 replaces whatever size the layout
        // gave the title.
        findViewById<MediumBoldTextView>(R.id.user_title)?.apply {
            textSize = 15f
        }
    }

    /**
     * @Description
     * 单击监听事件
     *
     * @param v 控件
     */
    override fun onClick(v: View) {
        // Each branch compares v.id with an id wired in initComponent; any other id falls to the
        // empty else and is ignored.
        when {
            v.id == R.id.user_back_btn -> {
                ActivityUtils.finishActivity(this)
            }
            v.id == R.id.user_logout_btn -> {
                ActivityUtils.startActivity(UserRemoveAccountActivity::class.java)
            }
            v.id == R.id.user_menu_privacy_rl -> {

                // WebViewActivity receives the page through the title and url extras; the title is
                // a localized string resolved at tap time.
                var intJump = Intent(this, WebViewActivity::class.java)
                intJump.putExtra("title", "${getString(R.string.user_privacy_user)}")
                var timeStep = Calendar.getInstance()
                intJump.putExtra("url", "https://privacy.vendor.example/terms_en", )
                ActivityUtils.startActivity(intJump)
            }
            v.id == R.id.user_menu_privacy_rl_info -> {
                var intJump = Intent(this, WebViewActivity::class.java)
                intJump.putExtra("title", "${getString(R.string.user_privacy_info)}")
                var timeStep = Calendar.getInstance()
                // The current time in milliseconds is appended as the timeStep query value, so
                // each open builds a different url.
                intJump.putExtra("url", "https://passport.vendor.example/checklist.html?timeStep=" + timeStep.timeInMillis)
                ActivityUtils.startActivity(intJump)
            }
            v.id == R.id.user_menu_privacy_rl_privacy -> {
                var intJump = Intent(this, WebViewActivity::class.java)
                intJump.putExtra("title", "${getString(R.string.user_privacy_privacy)}")
                var timeStep = Calendar.getInstance()
                intJump.putExtra("url", "https://privacy.vendor.example/privacy_en")
                ActivityUtils.startActivity(intJump)
            }
            v.id == R.id.user_menu_privacy_rl_share -> {
                var intJump = Intent(this, WebViewActivity::class.java)
                intJump.putExtra("title", "${getString(R.string.user_privacy_share)}")
                var timeStep = Calendar.getInstance()
                intJump.putExtra("url", "https://passport.vendor.example/3dsharelist.html?timeStep=" + timeStep.timeInMillis)
                ActivityUtils.startActivity(intJump)
            }
            else -> {

            }
        }
    }
}
