/*
 * Shows the root screen of the file-transfer browser, with five entries (local, download, share,
 * meeting record and photo). Each entry opens TransmitChildFileBrowserActivity with a root-type
 * key and a title. onCreate sets the status bar, inflates the layout and registers with the
 * default EventBus before it wires the clicks. The screen closes itself from its back button, or
 * when an "allDownloadDone" string event arrives.
 */
package com.meldenix.cloud.ui.belnenex.transmitfile

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.BarUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.base.StarryBaseActivity
import com.meldenix.cloud.ui.starry.utils.getLastClickTime
import com.meldenix.cloud.ui.starry.utils.setLastClickTime

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * <p>文件浏览器首页</p>
 * <p>进行多个Activity中的跳转</p>
 */
class TransmitFileBrowserActivity : StarryBaseActivity() {

    /**
     * Views are looked up lazily on first use, so they must not be read before setContentView in
     * onCreate.
     */
    private val userBackBtn by lazy {
        findViewById<ImageView>(R.id.user_back_btn)
    }

    private val userTitle by lazy {
        findViewById<TextView>(R.id.user_title)
    }

    private val localFileCl by lazy {
        findViewById<ConstraintLayout>(R.id.local_file_cl)
    }

    private val downloadFileCl by lazy {
        findViewById<ConstraintLayout>(R.id.download_file_cl)
    }

    private val czurWmaCl by lazy {
        findViewById<ConstraintLayout>(R.id.czur_wma_cl)
    }

    private val meetingRecordCl by lazy {
        findViewById<ConstraintLayout>(R.id.meeting_record_cl)
    }

    private val photoCl by lazy {
        findViewById<ConstraintLayout>(R.id.photo_cl)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(R.color.belnenex_common_bg)
        BarUtils.setStatusBarLightMode(this, false)
        setContentView(R.layout.belnenex_activity_file_browser)
        // Registering lets onEvent receive strings posted to the default bus while this activity
        // is registered.
        EventBus.getDefault().register(this)
        initView()
        initData()
    }

    private fun initView() {
        userTitle.setText(R.string.belnenex_transmit_files_download_str)
        // 防止800ms内重复点击
        userBackBtn.setOnClickListener {
            val nowTime = System.currentTimeMillis()
            val lastClickTime = it.getLastClickTime()
            // A click goes through only if more than 800 ms have passed since the last click
            // recorded on this view. For example, taps at 1000 and 1500 ms finish the screen once.
            // Checkable views always pass.
            if (nowTime - lastClickTime > 800 || it is Checkable) {
                it.setLastClickTime(nowTime)
                this.finish()
            }
        }
        // The activity itself is the listener, and onClick routes by view id.
        localFileCl.setOnClickListener(this)
        downloadFileCl.setOnClickListener(this)
        czurWmaCl.setOnClickListener(this)
        meetingRecordCl.setOnClickListener(this)
        photoCl.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // The base class handles the click first. Ids not listed below get no navigation here.
        super.onClick(v)
        when (v.id) {
            R.id.local_file_cl -> this.intentToChildBrowserActivity(
                "Root-Local",
                getString(R.string.local_files)
            )
            R.id.download_file_cl -> this.intentToChildBrowserActivity(
                "Root-Download",
                getString(R.string.download_files)
            )
            R.id.czur_wma_cl -> this.intentToChildBrowserActivity(
                "Root-Share",
                getString(R.string.belnenex_title)
            )
            R.id.meeting_record_cl -> this.intentToChildBrowserActivity(
                "Root-Meeting",
                getString(R.string.meeting_record)
            )
            R.id.photo_cl -> this.intentToChildBrowserActivity(
                "Root-Picture",
                getString(R.string.photo)
            )
        }
    }

    /**
     * Passes the root key and the title as the extras "rootType" and "fileName", which are the
     * keys the child activity must read.
     */
    private fun intentToChildBrowserActivity(rootType: String?, fileName: String?) {
        val intent =
            Intent(this@TransmitFileBrowserActivity, TransmitChildFileBrowserActivity::class.java)
        intent.putExtra("rootType", rootType)
        intent.putExtra("fileName", fileName)
        startActivity(intent)
    }

    private fun initData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(updateEvent: String) {
        // Any other string on the bus is ignored. The handler runs on the main thread, so finish
        // is called there.
        if ("allDownloadDone" == updateEvent) {
            this.finish()
        }
    }

}
