/*
 * Shows the first step of account removal. onCreate styles the status bar and inflates
 * user_remove_account, and initComponent sets the title and wires the back and next buttons.
 * onClick then either finishes the activity or opens UserRemoveAccountTwoActivity.
 */
package com.meldenix.cloud.ui.user

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.starry.base.StarryBaseActivity
import com.meldenix.cloud.ui.starry.utils.singleClick

class UserRemoveAccountActivity : StarryBaseActivity(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(R.color.white)
        BarUtils.setStatusBarLightMode(this, true)
        setContentView(R.layout.user_remove_account)
        initComponent()
    }

    /**
     * @Description
     * 初始化控件属性
     */
    private fun initComponent() {
        findViewById<MediumBoldTextView>(R.id.user_title)?.apply {
            setText(R.string.user_remove_account)
        }

        findViewById<ImageView>(R.id.user_back_btn)?.apply {
            setOnClickListener(this@UserRemoveAccountActivity)
        }
        // The next button goes through singleClick and the back button through setOnClickListener;
        // both deliver to onClick, and ?.apply skips a view missing from the layout.
        findViewById<MediumBoldTextView>(R.id.next_setp_btn)?.apply {
            singleClick(this@UserRemoveAccountActivity)
        }
    }

    /**
     * @Description
     * 单击监听事件
     *
     * @param v 控件
     */
    override fun onClick(v: View) {
        // Ids other than the two wired buttons match no branch and are ignored. This screen stays
        // on the stack when the second step opens.
        when {
            v.id == R.id.user_back_btn -> {
                ActivityUtils.finishActivity(this)
            }
            v.id == R.id.next_setp_btn -> {
                ActivityUtils.startActivity(UserRemoveAccountTwoActivity::class.java)
            }
        }
    }
}
