/*
 * Shows a web page in a WebView that is built in code, with a title and title size taken from the
 * launching intent and a progress dialog that is shown on open and hidden once the page loads or
 * fails. The back button walks the page history before closing the activity. The WebViewClient
 * callbacks and the reload paths share the isError and isFirstFinish flags, and together they
 * decide whether the page container or the reload panel is visible. Network status changes reload
 * the page or reveal the reload panel. The listener registered at the end of onCreate is
 * unregistered in onDestroy.
 */
package com.meldenix.cloud.ui.market;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.badoo.mobile.util.WeakHandler;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.czurutils.log.CZURLogUtilsKt;

public class WebViewActivity extends BaseActivity implements View.OnClickListener {

    private WebView webView;
    private String url;
    private String title;
    private TextView webviewTitleTv;
    private ImageView webviewBackBtn;
    private WeakHandler handler;
    private RelativeLayout reloadWebviewRl;
    private TextView reloadBtn;
    private FrameLayout webContainer;

    /**
     * Set by either onReceivedError overload; onPageFinished reads it and then clears it.
     */
    private boolean isError = false;
    /**
     * True before any load the activity starts itself (the first load or a reload), so only the
     * first onPageFinished after it chooses which view to show; later finishes, such as link
     * navigations, only clear isError.
     */
    private boolean isFirstFinish = true;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT, true);
        BarUtils.setStatusBarLightMode(getWindow(), true);
        setContentView(R.layout.activity_webview);

        // Hidden either when progress reaches 100 or 600 ms after an error or a finished page,
        // through reloadProgress.
        showProgressDialog();

        initComponent();
        registerEvent();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void initComponent () {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        handler = new WeakHandler();
        reloadWebviewRl = findViewById(R.id.reload_webview_rl);
        reloadBtn = findViewById(R.id.reload_btn);
        webviewBackBtn = findViewById(R.id.webview_back_btn);
        webviewTitleTv = findViewById(R.id.webview_title_tv);
        webContainer = findViewById(R.id.web_frame);
        webviewTitleTv.setText(title);
        // Falls back to 18 when the extra is absent; TextView.setTextSize(float) reads the value
        // as scaled pixels.
        int titleTextSize = getIntent().getIntExtra("titleSize", 18);
        webviewTitleTv.setTextSize(titleTextSize);
        // Created in code and added to web_frame so that onDestroy can detach it from that parent
        // and destroy it.
        webView = new WebView(this);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        // JavaScript must stay enabled for the jsCallAndroidObject bridge registered below to be
        // callable from the page.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webView.setWebViewClient(webClient);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    hideProgressDialog();
                }
            }
        });

        webContainer.addView(webView);
        // A JavaScript interface takes effect on the next page load, so it is added before loadUrl
        // for the first page to see it.
        webView.addJavascriptInterface(new JSCallAndroidObject(), "jsCallAndroidObject");
        webView.loadUrl(url);
        webviewBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back through the WebView history first and only closes the activity when
                // there is nothing left to go back to.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    ActivityUtils.finishActivity(WebViewActivity.this);
                }
            }
        });

        reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When connected, resetting isFirstFinish lets the next onPageFinished decide
                // visibility again. When offline, the dialog is shown and then hidden after 600
                // ms, and the reload panel stays up.
                if (NetworkUtils.isConnected()) {
                    showProgressDialog();
                    isFirstFinish = true;
                    webView.reload();
                    reloadWebviewRl.setVisibility(View.GONE);
                } else {
                    showProgressDialog();
                    reloadProgress();
                }
            }
        });
    }

    /**
     * Created on the main thread, so handleMessage runs there, where WebView calls must be made:
     * what 1 reloads the page and what 2 schedules the dialog to hide.
     */
    Handler handlerNetwork = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                isFirstFinish = true;
                webView.reload();
            }

            if (msg.what == 2) {
                reloadProgress();
            }
        }
    };

    /**
     * A disconnect only reveals the reload panel. A connect waits 1000 ms, then shows the dialog,
     * reloads and hides the panel.
     */
    private NetworkUtils.OnNetworkStatusChangedListener networkStatusChangedListener = new NetworkUtils.OnNetworkStatusChangedListener() {
        @Override
        public void onDisconnected() {
            reloadWebviewRl.setVisibility(View.VISIBLE);
        }

        @Override
        public void onConnected(NetworkUtils.NetworkType networkType) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // onDestroy sets webView to null while this delayed runnable may still be
                    // queued.
                    if (webView == null) {
                        return;
                    }
                    showProgressDialog();
                    isFirstFinish = true;
                    webView.reload();
                    reloadWebviewRl.setVisibility(View.GONE);
                }
            }, 1000);
        }
    };

    /**
     * Checks availability on a new thread and hands the result to handlerNetwork as message 1
     * (available) or 2 (not), so the UI work happens on the main thread.
     */
    private void onNetWorkOnline() {

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (NetworkUtils.isAvailable()) {
                    Message msg = new Message();
                    msg.what = 1;
                    handlerNetwork.sendMessage(msg);
                } else {
                    Message msg = new Message();
                    msg.what = 2;
                    handlerNetwork.sendMessage(msg);
                }
            }
        });
        thread.start();
    }

    /**
     * Runs three pings to a fixed host and blocks the calling thread until the process exits. It
     * returns true only for exit code 0; any exception gives false.
     */
    private boolean isNetWorkOnline() {
        Runtime runtime = Runtime.getRuntime();
        try {
            Process ipProcess = runtime.exec("ping -c 3 www.baidu.com");
            int exitValue = ipProcess.waitFor();
            CZURLogUtilsKt.logD("WebViewActivity.isNetWorkOnline.exitValue=" + exitValue);
            return (exitValue == 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void registerEvent() {
        NetworkUtils.registerNetworkStatusChangedListener(networkStatusChangedListener);
    }

    private WebViewClient webClient = new WebViewClient() {

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // This overload is also called for subresources, so only a failure of the URL the
            // activity loaded switches to the reload panel.
            if (request.getUrl().toString().equals(url)) {
                reloadProgress();
                isError = true;
                reloadWebviewRl.setVisibility(View.VISIBLE);
                webContainer.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            reloadProgress();
            isError = true;
            reloadWebviewRl.setVisibility(View.VISIBLE);
            webContainer.setVisibility(View.GONE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Example: the first load fails, so onReceivedError sets isError and shows the panel.
            // The first onPageFinished then flips isFirstFinish to false, clears isError and keeps
            // the panel. A clean first load shows the container instead.
            reloadProgress();
            if (!isFirstFinish) {
                isError = false;
                return;
            }
            isFirstFinish = false;
            if (!isError) {
                webContainer.setVisibility(View.VISIBLE);
            } else {
                isError = false;
                reloadWebviewRl.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d("webview", "url: " + url);
            if (url.startsWith("mailto:")) {
                String value = url.replaceFirst("mailto:", "").trim();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("plain/text").putExtra(Intent.EXTRA_EMAIL, new String[]{value});
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.d("webview", "no activity for: " + url);
                }
                return true;
            }
            // Other links load in this same WebView rather than an external browser; true is
            // returned because the load was started here.
            view.loadUrl(url);
            return true;
        }
    };

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void reloadProgress() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideProgressDialog();
            }
        }, 600);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.normal_back_btn) {
            ActivityUtils.finishActivity(this);

        }
    }

    /**
     * Page scripts call jsCallAndroid with a URL string, which is opened with ACTION_VIEW in the
     * BROWSABLE category with the component and selector cleared. The page always receives the
     * constant reply string.
     */
    public class JSCallAndroidObject {
        /**
         * The tag reuses the simple name of MallFragment's nested JSCallAndroidObject class.
         */
        private String TAG = MallFragment.JSCallAndroidObject.class.getSimpleName();

        @JavascriptInterface
        public String jsCallAndroid(String parameter) {
            Uri uri = Uri.parse(parameter);
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            i.addCategory(Intent.CATEGORY_BROWSABLE);
            i.setComponent(null);
            i.setSelector(null);
            startActivity(i);

            return "from Android";
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onDestroy() {
        // Blanks the page and clears history before the WebView is detached from web_frame and
        // destroyed. Nulling the field makes queued runnables skip their work.
        if (null != webView) {
            webView.loadDataWithBaseURL(null, "", "text/html", "uft-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        // Unregistered so network callbacks no longer reach this destroyed activity's views.
        NetworkUtils.unregisterNetworkStatusChangedListener(networkStatusChangedListener);
        super.onDestroy();
    }
}
