/*
 * Fixes the order of setup for subclasses: it handles the incoming intent, then beforeOnCreate,
 * status bar styling, layout inflation, back-button and title wiring, and finally initViews,
 * initListener and initData. Subclasses must supply getLayout, and every other hook defaults to
 * doing nothing. Clicks on the back button finish the activity through onClick, so a subclass that
 * overrides onClick keeps that behaviour only if it calls super.
 */
package com.meldenix.cloud.ui.starry.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.base.BaseActivity
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl

abstract class StarryNewBaseActivity : BaseActivity(), View.OnClickListener, AndroidExtensions by AndroidExtensionsImpl() {

    /**
     * 一般activity页面是有返回按钮的, 此处默认把返回按钮的点击交给 onClick 处理
     */
    protected var imgBack: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.let { preIntent ->
            handlePreIntent(preIntent)
        }

        beforeOnCreate()

        setStatusBarColor(R.color.white)
        BarUtils.setStatusBarLightMode(this, true)

        val layout = getLayout()
        // A layout id of 0 or less falls back to the shared base layout, so a subclass can return
        // 0 to reuse it.
        if (layout > 0) {
            setContentView(layout)
        } else {
            setContentView(R.layout.starry_activity_base)
        }
        imgBack = findViewById(R.id.user_back_btn)
        imgBack?.setOnClickListener(this)
        setPageTitle(R.string.starry_title)

        // These hooks run after setContentView and the title setup, so views from the chosen
        // layout can already be found in them.
        initViews()
        initListener()
        initData(savedInstanceState)
    }

    private fun setPageTitle(id: Int) {
        // Unlike the other base activity, this lookup is nullable because a custom layout may have
        // no user_title view. In that case the title is skipped without error.
        val text: TextView? = findViewById(R.id.user_title)
        text?.setText(id)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.user_back_btn -> ActivityUtils.finishActivity(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * 初始化前的一些构造工作
     */
    open fun beforeOnCreate() {}

    /**
     * 处理前页面的传参
     */
    open fun handlePreIntent(preIntent: Intent) {}

    /**
     * 设置布局
     */
    abstract fun getLayout(): Int

    /**
     * ui初始化
     */
    open fun initViews() {}

    /**
     * 初始化监听
     */
    open fun initListener() {}

    /**
     * 数据初始化
     */
    open fun initData(savedInstanceState: Bundle?) {}

}
