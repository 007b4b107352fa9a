/*
 * Shows a settings screen with one switch that turns the paint feature on or off, and closes
 * itself when the cast status becomes 5. The switch starts from the boolean "isShow" in the
 * "brush" preferences. Each toggle is emitted to PaintController.isOpenPaint and also written back
 * to "isShow". While the screen is open, it listens to BelneNexHeartBeatService.castStatusChanged.
 */
package com.meldenix.cloud.ui.belnenex

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.belnenex.service.BelneNexHeartBeatService
import com.meldenix.cloud.ui.belnenex.view.PaintController
import com.meldenix.cloud.ui.belnenex.view.SwitchView
import com.meldenix.cloud.ui.starry.base.StarryBaseActivity
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.launch
import com.meldenix.cloud.ui.starry.utils.singleClick

class BelneNexOpenPainActivity : StarryBaseActivity(), View.OnClickListener {
    private var sp: SharedPreferences? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(R.color.white)
        BarUtils.setStatusBarLightMode(this,true)
        setContentView(R.layout.belnenex_open_paint_fragment)
        // The preferences must be loaded before initComponent, because that method dereferences sp
        // with !! and would throw if sp were still null.
        if(sp==null){
            sp = getSharedPreferences("brush", Context.MODE_PRIVATE)
        }
        initComponent()
    }

    private fun initComponent() {
        findViewById<MediumBoldTextView>(R.id.user_title)?.setText(R.string.setting)
        findViewById<ImageView>(R.id.user_back_btn)?.singleClick {
            ActivityUtils.finishActivity(this)
        }

        // When "isShow" has never been written, the switch starts on.
        findViewById<SwitchView>(R.id.belnenex_paint_switch)?.setDefaultSwitchState(sp!!.getBoolean("isShow", true))
        findViewById<SwitchView>(R.id.belnenex_paint_switch)?.setOnSwitchChange { isOn, checked ->
            launch {
                PaintController.isOpenPaint.emit(isOn)
            }
            // Both branches store isOn. commit writes synchronously on the calling thread, so the
            // value is saved before the callback returns. The flow emission happens separately
            // inside launch.
            val editor: SharedPreferences.Editor = sp!!.edit()
            if (isOn) editor.putBoolean("isShow", true).commit()
            else editor.putBoolean("isShow", false).commit()
        }

        launch {
            BelneNexHeartBeatService.castStatusChanged.collect {
                // 投屏状态为 5 时关闭页面
                if (it == 5) {
                    finish()
                }
            }
        }
    }
}
