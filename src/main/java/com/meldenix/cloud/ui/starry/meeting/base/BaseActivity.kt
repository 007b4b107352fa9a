/*
 * Base activity that runs a fixed setup sequence in onCreate. It first creates the progress-dialog
 * helper and lets a subclass stop early through skipAndFinish(). Otherwise it hands over the
 * launch intent, applies the keep-screen flag, then calls initWindow, sets the layout, and calls
 * initViews, initListener and initData. Key events go first to visible fragments that implement
 * the key listener interfaces, and fall back to the framework only when none consumes them. On
 * destroy, every registered OnDestroyListener is notified and the list is emptied.
 */
package com.meldenix.cloud.ui.starry.meeting.base

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.meldenix.cloud.common.MobSDKUtils
import com.meldenix.cloud.ui.starry.meeting.baselib.listener.KeyDownListener
import com.meldenix.cloud.ui.starry.meeting.baselib.listener.KeyUpListener
import com.meldenix.cloud.util.ProgressDialogShowingHelper
import com.meldenix.czurutils.log.logI
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.AndroidExtensionsImpl

abstract class BaseActivity: AppCompatActivity(), AndroidExtensions {
    private val TAG = "BaseActivity"
    /**
     * Subclasses override this to true so onCreate adds FLAG_KEEP_SCREEN_ON before initWindow
     * runs.
     */
    open val keepScreenOn: Boolean = false
    open val banBackGround: Boolean = false

    /**
     * Set to true just before finish() when onCreate stops early, so subclass code can tell that
     * none of the init hooks ran.
     */
    protected var skipAndFinish = false
    private val realAtyName by lazy { javaClass.simpleName }

    /**
     * A value of zero or less, such as LAYOUT_NONE, skips setContentView, but initViews,
     * initListener and initData still run.
     */
    abstract fun getLayout(): Int

    open fun handlePreIntent(preIntent: Intent) {}

    open fun initViews() {}

    open fun initListener() {}

    open fun initWindow(window: Window) {}

    open fun initData(savedInstanceState: Bundle? = null) {}

    /**
     * Checked right after the progress helper is created and before any intent or window work, so
     * an override can rely on nothing else being set up yet.
     */
    open fun skipAndFinish(): Boolean {
        return false
    }

    /**
     * Null until onCreate assigns it, so showProgressDialog and hideProgressDialog called before
     * that do nothing.
     */
    var progressDialogShowingHelper: ProgressDialogShowingHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        progressDialogShowingHelper = ProgressDialogShowingHelper()
        // The early return skips handlePreIntent, the window setup, every init hook and the
        // lifecycle log line.
        if (skipAndFinish()) {
            logI("$realAtyName" + "skipAndFinish!!!")
            skipAndFinish = true
            finish();
            return
        }
        val preIntent = intent
        if (preIntent != null) {
            handlePreIntent(preIntent)
        }

        // The flag is applied before initWindow, so an override there already sees it set on the
        // window.
        if (keepScreenOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        val window = getWindow()
        //初始化view之前的准备工作
        initWindow(window)
        val contentView = getLayout()

        if (contentView > 0) {
            //初始化View
            setContentView(contentView)
        }

        //初始化View
        initViews()
        //初始化事件监听
        initListener()
        //初始化数据
        initData(savedInstanceState)

        Log.i(TAG, String.format("life-%s.onCreate()", javaClass.simpleName))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.i(TAG, String.format("%s.onNewIntent()", javaClass.simpleName))
    }

    override fun onPause() {
        super.onPause()
        MobSDKUtils.onPause(this)
        Log.i(TAG, String.format("life-%s.onPause()", javaClass.getSimpleName()))
    }

    override fun onResume() {
        super.onResume()
        MobSDKUtils.onResume(this)
        Log.i(TAG, String.format("life-%s.onResume()", javaClass.getSimpleName()))
    }

    /**
     * Aty 处于 finishing 状态 或者 destroy 状态时调用
     */
    var onDestroyListeners: MutableList<OnDestroyListener> = ArrayList()
    /**
     * The list does not reject duplicates, so registering the same listener twice calls it twice,
     * and unregistering removes only the first entry.
     */
    fun registerOnDestroyListener(listener: OnDestroyListener) {
        onDestroyListeners.add(listener)
    }

    fun unregisterOnDestroyListener(listener: OnDestroyListener) {
        onDestroyListeners.remove(listener)
    }

    /**
     * Listeners run in registration order before super.onDestroy. An exception from one is logged
     * and swallowed so the rest still run, and the list is cleared afterwards.
     */
    override fun onDestroy() {
        for (listener in onDestroyListeners) {
            try {
                listener.onAtyDestroy()
            } catch (e: Exception) {
                Log.w(TAG, "Error in OnDestroyListener: $localClassName", e)
            }
        }
        onDestroyListeners.clear()
        Log.i(TAG, String.format("life-%s.onDestroy()", javaClass.getSimpleName()))
        super.onDestroy()
    }

    private val fragments: List<Fragment>
        get() = this.supportFragmentManager.fragments

    //region Key事件监听
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only fragments held directly by the support fragment manager are checked, and only
        // visible ones that implement KeyDownListener are collected.
        val fragmentKeyDownListenerList =
            mutableListOf<Fragment>()
        fragments.forEach { fragment ->
            if (fragment is KeyDownListener && fragment.isVisible) {
                fragmentKeyDownListenerList.add(fragment)
            }
        }

        var listened = false
        // Every collected fragment receives the event even after one has consumed it. For example,
        // results of false, true, false mean all three are called and listened ends up true.
        fragmentKeyDownListenerList.forEach { fragment ->
            val result = (fragment as KeyDownListener).onKeyDown(keyCode, event)
            if (!result && !listened) {

            } else {
                listened = true
            }
        }
        // Falls through to the framework only when no fragment returned true.
        return if (!listened) super.onKeyDown(keyCode, event) else listened
    }

    /**
     * Mirrors onKeyDown, using visible KeyUpListener fragments and the same rule that any true
     * result consumes the event.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        val fragmentKeyUpListenerList =
            mutableListOf<Fragment>()
        fragments.forEach { fragment ->
            if (fragment is KeyUpListener && fragment.isVisible) {
                fragmentKeyUpListenerList.add(fragment)
            }
        }

        var listened = false
        fragmentKeyUpListenerList.forEach { fragment ->
            val result = (fragment as KeyUpListener).onKeyUp(keyCode, event)
            if (!result && !listened) {

            } else {
                listened = true
            }
        }
        return if (!listened) super.onKeyUp(keyCode, event) else listened
    }
    //endregion

    override fun onStart() {
        super.onStart()
        Log.i(TAG, String.format("%s.onStart()", javaClass.getSimpleName()))
    }

    override fun onStop() {
        super.onStop()
        Log.i(TAG, String.format("%s.onStop()", javaClass.getSimpleName()))
    }


    companion object {
        const val RESULT_PRE = 1
        /**
         * Zero, so returning it from getLayout skips setContentView, because only positive ids are
         * set.
         */
        const val LAYOUT_NONE = 0

        const val RESULT_FLOW = "resultFlow"
    }

    //region showProgressDialog hideProgressDialog
    fun showProgressDialog() {
        progressDialogShowingHelper?.showProgressDialog(this)
    }

    fun hideProgressDialog() {
        progressDialogShowingHelper?.hideProgressDialog(this)
    }
    //endregion

    //region AndroidExtensions
    private val androidExtensionsImpl = AndroidExtensionsImpl()
    /**
     * Final, so every subclass looks views up through the single impl instance created with this
     * activity.
     */
    final override fun <T : View> findViewByIdCached(owner: AndroidExtensionsBase, id: Int): T {
        return androidExtensionsImpl.findViewByIdCached(owner, id)
    }
    //endregion
}
