/*
 * Shows a modal privacy dialog that loads a web page in a WebView sized to 90% of the screen width
 * and 80% of its height. Back presses and outside touches cannot close it. The Builder's create()
 * sizes the window and styles the status and navigation bars, and commonCustomPopLayout builds the
 * views. Two flags on the Builder, isError and isFirstFinish, are shared between the WebView
 * callbacks and the reload button. Together they decide whether the page or a reload panel is
 * shown. Without caller listeners, declining dismisses the dialog and finishes WelcomeActivity.
 */
package com.meldenix.cloud.ui.component.popup;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.ui.home.WelcomeActivity;
import com.meldenix.cloud.util.validator.StringUtils;

import java.util.Calendar;

/**
 * 自定义弹框 - 消息弹窗
 * 链接 - 显示webview
 */
public class PrivacyPopup extends Dialog {

    /**
     * Dim amount applied in create(). Because create() calls setAttributes after
     * commonCustomPopLayout, this value replaces the 0.8 set there.
     */
    public static final float DIMMED_OPACITY = 0.2f;

    public PrivacyPopup(Context context) {
        super(context);
    }

    public PrivacyPopup(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Holds the title, listeners and load-state flags. The flags live on the Builder, so two
     * dialogs created from one Builder would share them.
     */
    public static class Builder {
        private Context context;
        private CloudCommonPopupConstants constants;


        private String title;
        private View contentsView;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener onNegativeListener;

        /**
         * Set by either error callback for a main-page failure; read and cleared by the first
         * onPageFinished of a load cycle.
         */
        private boolean isError = false;
        /**
         * True until the first onPageFinished of a load cycle is handled. The reload button sets
         * it back to true, so later finish events in the same cycle are ignored.
         */
        private boolean isFirstFinish = true;


        /**
         * The constants object supplies the title and button label ids and must not be null.
         */
        public Builder(Context context, CloudCommonPopupConstants constants) {
            this.context = context;
            this.constants = constants;
        }

        /**
         * Set the Dialog title
         *
         * @param title
         * @return
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Set a custom content view for the Dialog.
         *
         * @param v
         * @return
         */
        public Builder setContentsView(View v) {
            this.contentsView = v;
            return this;
        }

        /**
         * Set a custom content view for the Dialog.
         *
         * @param layoutId
         * @return
         */
        public Builder setContentsView(int layoutId) {
            this.contentsView = LayoutInflater.from(context).inflate(layoutId, null);
            return this;
        }

        /**
         * Set the positive button listener
         *
         * @param positiveListener
         * @return
         */
        public Builder setOnPositiveListener(
                DialogInterface.OnClickListener positiveListener) {
            this.positiveListener = positiveListener;
            return this;
        }


        /**
         * Set the negative button listener
         *
         * @param onNegativeListener
         * @return
         */
        public Builder setOnNegativeListener(
                DialogInterface.OnClickListener onNegativeListener) {
            this.onNegativeListener = onNegativeListener;
            return this;
        }


        /**
         * Create the custom dialog
         * DisplayMetrics 获取窗口尺寸
         */
        public PrivacyPopup create() {
            // The size is taken from the top activity's default display, not from the context. An
            // activity must therefore be in the foreground when create() is called.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ActivityUtils.getTopActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The dialog must exist before the layout is built, because the layout code changes
            // its window and captures it in the click handlers.
            final PrivacyPopup dialog = new PrivacyPopup(context, R.style.TransparentProgressDialog);
            dialog.setContentView(commonCustomPopLayout(inflater, dialog));
            dialog.setCanceledOnTouchOutside(false);//边界区域不能关闭
            dialog.setCancelable(false);//返回不能关闭
            //窗口尺寸
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.dimAmount = DIMMED_OPACITY;
            // For example, a 1080 by 2340 pixel display gives a window of 972 by 1872. The cast to
            // int truncates any fraction.
            lp.width = (int) (displayMetrics.widthPixels * 0.9); // 宽度
            lp.height = (int) (displayMetrics.heightPixels * 0.8); // 高度
            dialog.getWindow().setAttributes(lp);

            //设置状态栏背景色透明
            BarUtils.setStatusBarColor(dialog.getWindow(), Color.TRANSPARENT);
            // 设置导航栏背景色透明
            BarUtils.setNavBarColor(dialog.getWindow(), Color.TRANSPARENT);
            // 设置状态栏为浅色模式（深色字体）
            BarUtils.setStatusBarLightMode(dialog.getWindow(), true);
            // The returned dialog is not shown yet; the caller must call show().
            return dialog;
        }

        /**
         * Inflates the privacy layout, adds a WebView to the frame, starts loading the page and
         * wires the title, the two buttons and the back icon.
         */
        private View commonCustomPopLayout(LayoutInflater inflater, final PrivacyPopup dialog) {
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // 背景变暗程度  (0.0-1.0)  0 不变暗  1 全黑
            lp.dimAmount = 0.8f;
            dialog.getWindow().setAttributes(lp);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            View layout = inflater.inflate(R.layout.dialog_privacy_common,
                    null, false);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            TextView titleTv = (TextView) layout.findViewById(R.id.title);
            ImageView backBtn = layout.findViewById(R.id.add_tag_back_btn);
            TextView positiveButton = (TextView) layout.findViewById(R.id.positive_button);
            TextView negativeButton = (TextView) layout.findViewById(R.id.negative_button);
            FrameLayout webContainer = (FrameLayout) layout.findViewById(R.id.web_frame);
            RelativeLayout reloadWebviewRl = layout.findViewById(R.id.reload_webview_rl);
            TextView reloadBtn = layout.findViewById(R.id.reload_btn);

            //网络连接情况
            final boolean network = NetworkUtils.isConnected();
            // Connectivity is checked only here, when the layout is built. The page load still
            // starts while offline, and the error callbacks keep the reload panel visible.
            if (network) {
                reloadWebviewRl.setVisibility(View.GONE);
            } else {
                reloadWebviewRl.setVisibility(View.VISIBLE);
            }

            //显示webview
            final WebView webView = new WebView(context);
            // DOM storage and JavaScript are turned on and network images are allowed, so the page
            // can run its own scripts.
            WebSettings mWebSettings = webView.getSettings();
            mWebSettings.setDomStorageEnabled(true); //开启本地DOM存储
            mWebSettings.setJavaScriptEnabled(true);    //打开JavaScript
            mWebSettings.setBlockNetworkImage(false);
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                }
            });

            //添加视图内容
            webContainer.addView(webView);

            //加载内容
            webView.setWebViewClient(new WebViewClient() {
                // Newer error callback: failures of sub-resources such as images are ignored, and
                // only a main-page failure swaps in the reload panel.
                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    if (!request.isForMainFrame()) return;
                    isError = true;
                    reloadWebviewRl.setVisibility(View.VISIBLE);
                    webContainer.setVisibility(View.GONE);
                }

                // Older error callback: it has no frame information, so every error it reports
                // hides the page.
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    isError = true;
                    reloadWebviewRl.setVisibility(View.VISIBLE);
                    webContainer.setVisibility(View.GONE);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // Only the first finish of each load cycle runs this logic. The extra reload
                    // issued below also triggers onPageFinished, and this guard ignores it.
                    if (!isFirstFinish) return;
                    isFirstFinish = false;

                    // After an error the panel stays up and isError is cleared, so the next cycle
                    // started from the reload button begins clean.
                    if (isError) {
                        isError = false;
                        reloadWebviewRl.setVisibility(View.VISIBLE);
                        webContainer.setVisibility(View.GONE);
                    } else {
                        // On success the page is reloaded once more, and the thread delivering the
                        // callback waits 100 ms before the web view is shown.
                        try {
                            webView.reload();
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        reloadWebviewRl.setVisibility(View.GONE);
                        webContainer.setVisibility(View.VISIBLE);
                    }
                }

                // Every navigation is kept inside the dialog: mail links go to an email app and
                // all other links load in this same WebView.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Log.d("webview", "url: " + url);
                    // The recipient is the text after the first prefix, trimmed. If no app can
                    // handle the send intent, the link is logged and dropped without any message
                    // to the user.
                    if (url.startsWith("mailto:")) {
                        String email = url.replaceFirst("mailto:", "").trim();
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("plain/text").putExtra(Intent.EXTRA_EMAIL, new String[]{email});//收件人地址
                        try {
                            context.startActivity(intent);// 打开邮件应用
                        } catch (ActivityNotFoundException e) {
                            Log.e("webview", "no app to send email", e);
                        }
                        return true;
                    }
                    view.loadUrl(url);
                    return true;
                }
            });
            //加载url 隐私协议地址
            String url = "https://privacy.example/privacy_en";
            Calendar calendar = Calendar.getInstance();
            long nowTime = calendar.getTimeInMillis();
            // The page loads as soon as the layout is built, before create() returns and before
            // the dialog is shown.
            webView.loadUrl(url);

            //刷新url
            reloadBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resets the guard so that the next onPageFinished decides again between the
                    // page and the reload panel.
                    isFirstFinish = true;
                    webView.reload();
                }
            });

            // set the dialog title
            if (null == contentsView) {
                // The title is set only when no custom content view was given. An explicit title
                // string wins over the constants title id, and an id of 0 or less leaves the
                // layout's own text.
                if (StringUtils.isNotEmpty(title)) {
                    titleTv.setText("" + title);
                } else {
                    if (constants.getTitle() > 0) {
                        titleTv.setText(context.getResources()
                                .getString(constants.getTitle()));
                    }
                }
            } else {
                titleTv.setVisibility(View.GONE);
            }

            // A label id of 0 or less hides the positive button, but its click handler is still
            // attached below.
            if (constants.getPositiveBtn() > 0) {
                positiveButton
                        .setText(context.getResources()
                                .getString(constants.getPositiveBtn()));

            } else {
                positiveButton.setVisibility(View.GONE);
            }

            // With a listener, the positive button's resource id is passed as "which" and the
            // listener decides whether to dismiss. Without one, the click simply closes the
            // dialog.
            if (positiveListener != null) {
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        positiveListener.onClick(dialog, constants.getPositiveBtn());
                    }
                });
            } else {
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }

            // set the negative button
            if (onNegativeListener != null) {
                // The caller's listener receives the dialog and must handle closing it.
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onNegativeListener.onClick(dialog, constants.getPositiveBtn());
                    }
                });
            } else {
                // Declining by default closes the dialog and also finishes WelcomeActivity.
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        ActivityUtils.finishActivity(WelcomeActivity.class);//关闭引导页
                    }
                });
            }

            // set the back button
            if (onNegativeListener != null) {
                // The back icon passes the negative button id to the listener. Its default only
                // dismisses the dialog and, unlike the negative button, leaves WelcomeActivity
                // running.
                backBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onNegativeListener.onClick(dialog, constants.getNegativeBtn());
                    }
                });
            } else {
                backBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }

            // create() passes this view to setContentView; the same view was already added to the
            // dialog above.
            return layout;
        }
    }
}
