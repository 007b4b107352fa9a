/*
 * Shows a titled web page in a WebView that is built in code and added to a frame, with a reload
 * panel that takes the page's place when a load fails. The title and URL come from intent extras.
 * The progress dialog shown in onCreate is hidden when the chrome client reports 100% progress, or
 * 600 ms after any error or finished load. The WebViewClient callbacks and the reload button share
 * the isFirstFinish and isError flags: errors set isError, and the onPageFinished that runs while
 * isFirstFinish is true picks between the page and the panel. Pages reach jsCallAndroid through
 * the "jsCallAndroidObject" bridge, and onDestroy detaches and destroys the WebView.
 */
package com.meldenix.cloud.ui.starry.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.badoo.mobile.util.WeakHandler
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.NetworkUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.base.BaseActivity
import com.meldenix.cloud.ui.market.MallFragment
import com.kanyun.kace.AndroidExtensions

class StarryWebViewActivity : BaseActivity(), View.OnClickListener, AndroidExtensions {

    private var reloadWebviewRl: RelativeLayout? = null
    private var reloadBtn: TextView? = null
    private var webviewBackBtn: ImageView? = null
    private var webviewTitleTv: TextView? = null
    private var webContainer: FrameLayout? = null
    private var webView: WebView? = null
    private var handler: WeakHandler? = null

    private var title: String? = null
    private var url: String? = null
    /**
     * True until the first onPageFinished. The reload button sets it back to true so that the
     * reloaded page's finish decides visibility again.
     */
    private var isFirstFinish = true
    private var isSuccess = false
    private var isError = false

    private val webClient = object : WebViewClient() {

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            // Failures of sub-resources such as images or scripts are ignored, so they cannot hide
            // a page that loaded.
            if (!request.isForMainFrame) {
                return
            }
            reloadProgress()
            isError = true
            isSuccess = false
            reloadWebviewRl?.visibility = View.VISIBLE
            webContainer?.visibility = View.GONE
        }

        // This is the older, deprecated overload. It has no main-frame check, so every error it
        // reports shows the reload panel.
        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            reloadProgress()
            isError = true
            isSuccess = false
            reloadWebviewRl?.visibility = View.VISIBLE
            webContainer?.visibility = View.GONE
        }

        override fun onPageFinished(view: WebView, url: String) {
            reloadProgress()
            // Only the first finished load decides which view is shown
            if (!isFirstFinish) {
                isError = false
                return
            }
            isFirstFinish = false
            if (!isError) {
                isSuccess = true
                reloadWebviewRl?.visibility = View.GONE
                webContainer?.visibility = View.VISIBLE
            } else {
                // Cleared so that the next reload starts without the earlier error.
                isError = false
                reloadWebviewRl?.visibility = View.VISIBLE
                webContainer?.visibility = View.GONE
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            Log.d("webview", "url: $url")
            // Every link is loaded inside this same WebView, and returning true tells the WebView
            // the app handled the navigation.
            view.loadUrl(url)
            return true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.setStatusBarColor(this, 0, true)
        BarUtils.setStatusBarLightMode(window, true)
        setContentView(R.layout.activity_webview)
        showProgressDialog()
        initComponent()
        registerEvent()
    }

    private fun initComponent() {
        title = intent.getStringExtra("title")
        url = intent.getStringExtra("url")
        handler = WeakHandler()

        reloadWebviewRl = findViewById<RelativeLayout>(R.id.reload_webview_rl)
        reloadBtn = findViewById<TextView>(R.id.reload_btn)
        webviewBackBtn = findViewById<ImageView>(R.id.webview_back_btn)
        webviewTitleTv = findViewById<TextView>(R.id.webview_title_tv)
        webContainer = findViewById<FrameLayout>(R.id.web_frame)

        webviewTitleTv?.text = title

        webView = WebView(this@StarryWebViewActivity)

        // init
        var webSettings = webView?.settings
        if (webSettings != null) {
            webSettings.domStorageEnabled = true
        }
        if (webSettings != null) {
            webSettings.javaScriptEnabled = true
        }
        if (webSettings != null) {
            webSettings.blockNetworkImage = false
        }

        webView?.webViewClient = webClient

        webView?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, progress: Int) {
                // The dialog is hidden only at exactly 100. If a load stops short of that, the
                // delayed hide from reloadProgress is what clears it.
                if (progress == 100) {
                    hideProgressDialog()
                }
            }
        }

        webContainer?.addView(webView)
        // Page scripts see this object as jsCallAndroidObject. Only methods annotated with
        // @JavascriptInterface are callable from it.
        webView?.addJavascriptInterface(JSCallAndroidObject(), "jsCallAndroidObject")

        // A missing "url" extra loads an empty string.
        webView?.loadUrl(url ?: "")
    }

    private fun registerEvent() {
        // The initial panel state depends only on connectivity. The WebView callbacks override it
        // once a load reports back.
        if (NetworkUtils.isConnected()) {
            reloadWebviewRl?.visibility = View.GONE
        } else {
            reloadWebviewRl?.visibility = View.VISIBLE
        }
        webviewBackBtn?.setOnClickListener {
            // Back steps through the WebView's history first and finishes the activity only when
            // there is no earlier page.
            if (webView?.canGoBack() ?: false) {
                webView?.goBack()
            } else {
                ActivityUtils.finishActivity(this)
            }
        }
        reloadBtn?.setOnClickListener {
            // The dialog is shown and the flag reset before reload(), so the reload's callbacks
            // hide the dialog and choose the visible view.
            showProgressDialog()
            isFirstFinish = true //第一次Load
            webView?.reload()
        }
    }

    private fun reloadProgress() {
        // Each error and each finished load queues its own delayed hide through the WeakHandler,
        // so several can be pending at once.
        handler?.postDelayed({ hideProgressDialog() }, 600)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.normal_back_btn -> ActivityUtils.finishActivity(this)
        }
    }

    override fun onDestroy() {
        if (webView != null) {
            // The content is blanked and the history cleared, then the view is removed from its
            // parent before destroy(), so it is detached when destroyed.
            webView?.loadDataWithBaseURL(null, "", "text/html", "uft-8", null)
            webView?.clearHistory()
            (webView?.parent as ViewGroup).removeView(webView)
            webView?.destroy()
            // Nulled so that any later webView?. call does nothing.
            webView = null
        }
        super.onDestroy()
    }

    // 提供给js调用的方法不能忘加@android.webkit.JavascriptInterface
    inner class JSCallAndroidObject {
        /**
         * 日志标识
         */
        private val TAG = MallFragment.JSCallAndroidObject::class.java.simpleName

        /**
         * Opens the given URI with a browsable ACTION_VIEW intent.
         */
        @JavascriptInterface
        fun jsCallAndroid(msg: String): String {
            // The message from the page is parsed directly as the URI to open.
            val uri = Uri.parse(msg)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            // Clearing the component and the selector leaves only the URI, the ACTION_VIEW action
            // and the browsable category to choose the target app.
            intent.component = null
            intent.selector = null
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // When no installed app can handle the URI, the error is only logged and the page
                // is not told.
                Log.w(TAG, "No activity found for uri: $uri", e)
            }
            // The page receives this fixed string whether or not an activity was started.
            return "from Android"
        }
    }
}
