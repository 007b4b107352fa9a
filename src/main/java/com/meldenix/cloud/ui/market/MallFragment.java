/*
 * Shop tab that hosts a WebView built at runtime and shows a reload panel instead of the page when
 * the main frame fails to load. Scripts on the page can also open links in a separate web
 * activity. initView binds the views and starts the progress dialog; onActivityCreated then calls
 * registerEvent to build and load the WebView. The WebViewClient callbacks drive the isError and
 * isFirstFinish flags that decide which of the two views is visible, and currentPageUrl, written
 * by the client, gates the script bridge.
 */
package com.meldenix.cloud.ui.market;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.badoo.mobile.util.WeakHandler;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.ui.base.LazyLoadBaseFragment;

public class MallFragment extends LazyLoadBaseFragment implements View.OnClickListener {

    private static final String MALL_URL = "https://www.mall.example/cn/shop";

    /**
     * Written on the UI thread in onPageStarted and read by the JavaScript bridge, whose methods
     * run on a separate WebView thread.
     */
    private volatile String currentPageUrl;
    private FrameLayout webContainer;
    private WebView webView;
    private RelativeLayout reloadWebviewRl;
    private TextView reloadBtn;
    private WeakHandler handler;
    private boolean isSuccess = false;
    private boolean isError = false;
    /**
     * Only the first onPageFinished after a load or reload updates visibility; the reload button
     * sets this flag back to true.
     */
    private boolean isFirstFinish = true;

    public MallFragment() {
        // Required empty public constructor
    }

    public static MallFragment newInstance() {
        MallFragment fragment = new MallFragment();
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_mall;
    }


    @Override
    protected void initView(View view) {
        showProgressDialog();
        handler = new WeakHandler();
        webContainer = view.findViewById(R.id.web_frame);
        reloadWebviewRl = view.findViewById(R.id.reload_webview_rl);
        reloadBtn = view.findViewById(R.id.reload_btn);
    }

    /**
     * Must run after initView, since it uses the container and reload views found there.
     */
    private void registerEvent() {
        // The reload panel starts visible when offline; the page still loads, and the client
        // callbacks then settle visibility.
        if (NetworkUtils.isConnected()) {
            reloadWebviewRl.setVisibility(View.GONE);
        } else {
            reloadWebviewRl.setVisibility(View.VISIBLE);
        }
        webView = new WebView(getActivity());
        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        webView.setWebViewClient(webClient);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // reloadProgress also closes the dialog 600 ms after any page finish or main-frame
                // error.
                if (newProgress == 100) {
                    hideProgressDialog();
                }
            }
        });
        webContainer.addView(webView);
        // Exposes the bridge to page scripts under the name jsCallAndroidObject.
        webView.addJavascriptInterface(new JSCallAndroidObject(), "jsCallAndroidObject");
        webView.loadUrl(MALL_URL);
        reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resetting both flags lets the next onPageFinished decide visibility again.
                isFirstFinish = true;
                isError = false;
                showProgressDialog();
                webView.reload();
            }
        });
    }

    /**
     * True only for an https URL whose host matches the host of MALL_URL, compared
     * case-insensitively; null or any other scheme gives false.
     */
    private boolean isMallPage(String url) {
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        String mallHost = Uri.parse(MALL_URL).getHost();
        return "https".equalsIgnoreCase(page.getScheme()) && mallHost != null && mallHost.equalsIgnoreCase(page.getHost());
    }

    private void reloadProgress() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideProgressDialog();
            }
        }, 600);
    }

    private WebViewClient webClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            currentPageUrl = url;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Errors for images, scripts and other sub-resources return here without hiding the
            // page.
            if (!request.isForMainFrame()) {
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
            // Every finish after the first returns early until the reload button resets the flag.
            if (isFirstFinish) {
                isFirstFinish = false;
            } else {
                return;
            }
            if (!isError) {
                isSuccess = true;
                reloadWebviewRl.setVisibility(View.GONE);
                webContainer.setVisibility(View.VISIBLE);
            } else {
                isError = false;
                reloadWebviewRl.setVisibility(View.VISIBLE);
                webContainer.setVisibility(View.GONE);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d("webview", "url: " + url);
            view.loadUrl(url);
            return true;
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        registerEvent();
    }

    /**
     * Called by the host. While history exists, any key is reported as handled, but only the back
     * key navigates back. With no history it returns false so the host can handle the key.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (webView.canGoBack()) {
            if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                webView.goBack();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
    }


    @Override
    public void onDestroy() {
        if (webView != null) {
            // Loads an empty page and clears history, then removes the view from its parent before
            // destroying it, and nulls the field.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.setTag(null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }


    // 实现js调用java类JSCallAndroidObject
    public class JSCallAndroidObject {
        private String TAG = JSCallAndroidObject.class.getSimpleName();

        // 定义JS需要调用的方法
        // 被JS调用的方法必须加入@JavascriptInterface注解
        @JavascriptInterface
        public String jsCallAndroidTitle(String title, String url) {
            // Pages outside the mall host get null and open nothing. Otherwise the title and url
            // go as extras to WebViewActivity and the string "from Android" is returned to the
            // script.
            if (!isMallPage(currentPageUrl)) {
                return null;
            }
            Intent webIntent = new Intent(getActivity(), WebViewActivity.class);
            webIntent.putExtra("title", title);
            webIntent.putExtra("url", url);
            ActivityUtils.startActivity(webIntent);
            return "from Android";
        }

    }
}
