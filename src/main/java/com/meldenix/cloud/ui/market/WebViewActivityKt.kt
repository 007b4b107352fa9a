/*
 * Shows a web page whose URL and title come from the launching intent, in a WebView that is added
 * into a frame of the layout. onCreate shows a progress dialog, then initComponent sets up and
 * loads the page, and registerEvent wires the back and reload buttons and the offline panel. The
 * WebViewClient and WebChromeClient hide the dialog and switch between the page and the reload
 * panel as loading finishes or fails. A JavaScript bridge lets page script open a URI in another
 * app. lastTime is set when loading starts and is read in onPageFinished to log how long the load
 * took.
 */
package com.meldenix.cloud.ui.market

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.base.BaseActivity
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.AndroidExtensionsImpl
import kotlinx.android.synthetic.main.activity_webview.*

private const val clazz: String = "WebViewActivityNew."

class WebViewActivityKt : BaseActivity(), AndroidExtensions {
    /**
     * Set just before loadUrl. Later navigations fire onPageFinished without resetting it, so they
     * are timed from the first load; for example, a start of 1000 and a finish of 2500 logs 1500.
     */
    private var lastTime: Long = 0

    private var handler: Handler? = null

    private var title: String? = null
    private var url: String? = null


    /**
     * Built lazily with the activity as context; the first access is in initComponent, after
     * setContentView, so web_frame exists to receive it.
     */
    private val webView: WebView by lazy {
        WebView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.setStatusBarColor(this@WebViewActivityKt, Color.TRANSPARENT, true)
        BarUtils.setStatusBarLightMode(this@WebViewActivityKt.window, true)
        setContentView(R.layout.activity_webview)
        showProgressDialog()
        initComponent()
        registerEvent()
    }

    private fun initComponent() {
        title = intent.getStringExtra("title")
        url = intent.getStringExtra("url")
        // The no-argument Handler binds to the looper of the calling thread, here the main thread,
        // so reloadProgress posts the dialog hide back to the UI.
        handler = Handler()


        webview_title_tv?.text = title

        //字体大小
        val titleSize = intent.getIntExtra("titleSize", 18)
        // textSize is read in sp; when the intent has no titleSize extra, the size falls back to
        // 18.
        webview_title_tv?.textSize = titleSize.toFloat()

        LogUtils.i("WebViewActivity.title=$title", "url=$url")


        webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null)

        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptEnabled = true
        webView.settings.blockNetworkImage = false
        webView.webViewClient = webClient
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, progress: Int) {
                // Only the final progress value hides the dialog; on a failure, reloadProgress
                // hides it instead.
                if (progress == 100) {
                    hideProgressDialog()
                }
            }
        }

        web_frame?.addView(webView)
        // Page script reaches JSCallAndroidObject.jsCallAndroid under the global name
        // jsCallAndroidObject.
        webView.addJavascriptInterface(JSCallAndroidObject(), "jsCallAndroidObject")
        // With no url extra nothing is loaded, so neither client callback runs to hide the dialog
        // shown in onCreate.
        url?.let { url ->
            lastTime = System.currentTimeMillis()
            LogUtils.i("${clazz}loadUrl.Start:$lastTime", webView)
            webView.loadUrl(url)

        }
    }

    private fun registerEvent() {
        // Connectivity is checked once, at setup; after that, the client callbacks alone toggle
        // the reload panel.
        if (NetworkUtils.isConnected()) {
            reload_webview_rl?.visibility = View.GONE

        } else {
            reload_webview_rl?.visibility = View.VISIBLE
        }

        webview_back_btn?.apply {
            setOnClickListener {
                // Back steps through the WebView history first and closes the activity only when
                // there is no history left.
                if (webView.canGoBack()) {
                    webView.goBack()
                } else {
                    ActivityUtils.finishActivity(this@WebViewActivityKt)
                }

            }
        }

        reload_btn?.apply {
            setOnClickListener {
                // The dialog is shown again and later hidden by onPageFinished or onReceivedError
                // through reloadProgress.
                showProgressDialog()
                webView.reload()
            }
        }
    }

    private val webClient = object : WebViewClient() {
        // This overload also fires for failed subresources, so a single broken resource hides the
        // WebView until a later onPageFinished shows it again.
        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            reloadProgress()
            reload_webview_rl?.visibility = View.VISIBLE
            webView.visibility = View.GONE
            LogUtils.e(clazz + "onReceivedError")
        }

        override fun onPageFinished(view: WebView, url: String) {
            val currentTimeMillis = System.currentTimeMillis()
            LogUtils.i(clazz + "onPageFinished." + "End:$currentTimeMillis" + ",耗时：${currentTimeMillis - lastTime}")
            reloadProgress()
            reload_webview_rl?.visibility = View.GONE
            webView.visibility = View.VISIBLE
        }

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url1: String): Boolean {
            LogUtils.i(clazz + "shouldOverrideUrlLoading.url1=" + url1)
            Log.d("webview","url: "+url1)
            if (url1.startsWith("mailto:")) {
                val mailto = url1.replaceFirst("mailto:".toRegex(), "").trim { it <= ' ' }
                val i = Intent(Intent.ACTION_SEND)
                i.type = "plain/text"
                i.putExtra(Intent.EXTRA_EMAIL, arrayOf(mailto))
                startActivity(i)
                return true
            }

            view.loadUrl(url1)
            return true
        }
    }

    /**
     * Hides the dialog 100 ms later through the main-thread handler; nothing happens if
     * initComponent has not yet created the handler.
     */
    private fun reloadProgress() {
        handler?.postDelayed({
                                 hideProgressDialog()
                             }, 100)

    }

    /**
     * 先清空页面内容，再清除历史记录和缓存
     */
    override fun onDestroy() {
        webView.loadDataWithBaseURL(null, "", "text/html", "uft-8", null);
        webView.clearHistory()
        webView.clearCache(true)
        super.onDestroy()
    }

    /**
     * findViewByIdCached delegates to this helper, which serves the synthetic layout view
     * properties used above.
     */
    private val androidExtensionsImpl = AndroidExtensionsImpl()
    override fun <T : View?> findViewByIdCached(owner: AndroidExtensionsBase, id: Int): T {
        return androidExtensionsImpl.findViewByIdCached<T>(owner, id)
    }

    inner class JSCallAndroidObject {
        private val TAG = MallFragment.JSCallAndroidObject::class.java.simpleName

        @JavascriptInterface
        fun jsCallAndroid(msg: String?): String {
            val uri: Uri = Uri.parse(msg)//设置跳转的网站
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.component = null
            intent.selector = null
            startActivity(intent)
            LogUtils.i(msg)
            return "from Android"
        }
    }

}
