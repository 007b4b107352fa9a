/*
 * In-app web page screen that takes its title and start URL from intent extras. It builds a
 * WebView in code with JavaScript and DOM storage enabled, adds a JS bridge, and loads the URL
 * under a progress dialog. The dialog closes at 100% progress or 600 ms after a page finishes or
 * fails. A main-frame error swaps the page for a reload panel, and the reload button resets the
 * first-finish flag and reloads. Links to the start URL's host stay in the view, other http/https
 * links go to an external app, and other schemes are dropped.
 */
package com.meldenix.cloud.ui.mirror;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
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

import com.badoo.mobile.util.WeakHandler;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.market.MallFragment;

public class SittingWebViewActivity extends BaseActivity implements View.OnClickListener{


    private FrameLayout webContainer;
    private WebView webView;

    private RelativeLayout reloadWebviewRl;
    private TextView reloadBtn;
    private ImageView webviewBackBtn;
    private TextView webviewTitleTv;
    private String title;
    private String url;
    /**
     * isError is set by load errors and read by the next first onPageFinished. isFirstFinish lets
     * only the first finish after a load or reload decide which view is visible.
     */
    private boolean isSuccess = false;
    private boolean isError = false;
    private boolean isFirstFinish = true;
    private WeakHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this, Color.argb(0,0,0,0),true);//statusBar
        BarUtils.setStatusBarLightMode(getWindow(),true);//statusText color black
        setContentView(R.layout.activity_webview);
        showProgressDialog();
        initComponent();
        registerEvent();
    }

    private void initComponent(){
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        handler =new WeakHandler();
        reloadWebviewRl = findViewById(R.id.reload_webview_rl);
        reloadBtn = findViewById(R.id.reload_btn);
        webviewBackBtn = findViewById(R.id.webview_back_btn);
        webviewTitleTv = findViewById(R.id.webview_title_tv);
        webContainer = findViewById(R.id.web_frame);

        webviewTitleTv.setText(title);
        // Created in code and added to webContainer. onDestroy removes it from that parent and
        // destroys it.
        webView = new WebView(this);
        WebSettings s = webView.getSettings();
        s.setDomStorageEnabled(true);
        s.setJavaScriptEnabled(true);
        s.setBlockNetworkImage(false);
        webView.setWebViewClient(webClient);
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int progress){
                if (progress == 100){
                    hideProgressDialog();
                }
            }
        });
        webContainer.addView(webView);
        // Added before loadUrl, because a bridge only becomes visible to pages loaded after it is
        // registered. Pages reach it as jsCallAndroidObject.
        webView.addJavascriptInterface(new JSCallAndroidObject(), "jsCallAndroidObject");
        webView.loadUrl(url);
    }

    private void registerEvent(){
        // Connectivity is checked once at start. When offline, the reload panel shows, but the
        // load still proceeds.
        if (NetworkUtils.isConnected()){
            reloadWebviewRl.setVisibility(View.GONE);
        }else {
            reloadWebviewRl.setVisibility(View.VISIBLE);
        }
        webviewBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back through web history first and closes the screen only when none is
                // left.
                if (webView.canGoBack()){
                    webView.goBack();
                }else {
                    ActivityUtils.finishActivity(SittingWebViewActivity.this);
                }
            }
        });
        reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDialog();
                // Reset so the next onPageFinished decides again between the page and the reload
                // panel.
                isFirstFinish = true;
                webView.reload();
            }
        });
    }

    private WebViewClient webClient = new WebViewClient() {
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Failures of sub-resources such as images or scripts are ignored; only a main-frame
            // failure replaces the page.
            if (!request.isForMainFrame()){
                return;
            }
            reloadProgress();
            isError = true;
            isSuccess = false;
            reloadWebviewRl.setVisibility(View.VISIBLE);
            webContainer.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            reloadProgress();
            isError = true;
            isSuccess = false;
            reloadWebviewRl.setVisibility(View.VISIBLE);
            webContainer.setVisibility(View.GONE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            reloadProgress();
            // Finishes after the first one, such as in-view navigations, only hide the dialog.
            // With an error, the first finish shows the panel and clears isError for the next try.
            if (!isFirstFinish){
                return;
            }
            isFirstFinish = false;
            if (!isError){
                isSuccess = true;
                reloadWebviewRl.setVisibility(View.GONE);
                webContainer.setVisibility(View.VISIBLE);
            }else {
                isError = false;
                reloadWebviewRl.setVisibility(View.VISIBLE);
                webContainer.setVisibility(View.GONE);
            }

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url){
            Log.d("webview", "url: "+url);
            Uri target = Uri.parse(url);
            // The host is compared with the original url extra. A link to that same host loads in
            // the view. A link to another host over http or https opens via ACTION_VIEW. Any other
            // scheme does nothing, because true is always returned.
            String homeHost = Uri.parse(SittingWebViewActivity.this.url).getHost();
            if (homeHost != null && homeHost.equalsIgnoreCase(target.getHost())){
                view.loadUrl(url);
            } else if ("http".equalsIgnoreCase(target.getScheme()) || "https".equalsIgnoreCase(target.getScheme())){
                startActivity(new Intent(Intent.ACTION_VIEW, target));
            }
            return true;
        }
    };

    private void reloadProgress(){
        // Delays hiding the dialog by 600 ms after a finish or an error.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideProgressDialog();
            }
        }, 600);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.normal_back_btn:
                ActivityUtils.finishActivity(this);
                break;
            default:
                break;
        }
    }

    public class JSCallAndroidObject{
        private String TAG = MallFragment.JSCallAndroidObject.class.getSimpleName();

        @JavascriptInterface
        public String jsCallAndroid(String url){
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            startActivity(intent);
            return "from Android";
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // An empty page is loaded and history cleared before the view is detached and
            // destroyed. The field is then nulled, so a repeated call skips this block.
            webView.loadDataWithBaseURL(null, "", "text/html", "uft-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
