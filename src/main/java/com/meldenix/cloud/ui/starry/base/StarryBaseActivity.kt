/*
 * Base screen for the starry pages. On creation it sets a white status bar with dark icons and
 * inflates the shared base layout. It then routes back-button clicks to this activity's onClick
 * and shows the default title. Subclasses can change the title with setPageTitle and call
 * backToHome for a double-press exit.
 */
package com.meldenix.cloud.ui.starry.base

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.base.BaseActivity
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl

open class StarryBaseActivity : BaseActivity(), View.OnClickListener ,AndroidExtensions by AndroidExtensionsImpl(){

    protected var imgBack: ImageView? = null
    private var exitTime : Long = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(R.color.white)
        BarUtils.setStatusBarLightMode(this, true)
        setContentView(R.layout.starry_activity_base)
        imgBack = findViewById(R.id.user_back_btn)
        imgBack?.setOnClickListener(this)
        setPageTitle(R.string.starry_title)
    }

    /**
     * Works only after setContentView has inflated a layout that contains user_title. The result
     * goes into a non-null TextView, so a missing view throws a NullPointerException.
     */
    protected fun setPageTitle(id : Int){
        val text : TextView = findViewById(R.id.user_title)
        text.setText(id)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.user_back_btn -> ActivityUtils.finishActivity(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    // First press shows a hint, a second press within 2 seconds moves the task to the background
    protected fun backToHome(){
        // exitTime starts at 0, so the first press shows the hint. For example, a press 1500 ms
        // after the hint goes to the else branch, while one 2500 ms later shows the hint again and
        // restarts the window.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtils.showShort(R.string.back_to_home)
            exitTime = System.currentTimeMillis()
        } else {
            moveTaskToBack(true)
        }
    }
}
