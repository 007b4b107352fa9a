/*
 * Shows a PDF given by the pdfName and pdfUrl intent extras and lets the user share its link. The
 * file is cached under the app's files directory and named after the last segment of the URL. A
 * cached copy is opened at once. Otherwise, if the device is online, OkHttp downloads it behind a
 * non-cancelable progress popup, writes it to that path and then opens it in the PDFView.
 * onDestroy cancels a download still in flight, and the download callbacks check for cancellation
 * before touching the UI.
 */
package com.meldenix.cloud.ui.et;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.common.ShareSDKCallback;
import com.meldenix.cloud.common.ShareSDKParams;
import com.meldenix.cloud.common.ShareSDKPlatforms;
import com.meldenix.cloud.common.ShareSDKType;
import com.meldenix.cloud.common.ShareSDKUtils;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.UserInfoEvent;
import com.meldenix.cloud.ui.auramate.reportfragment.ReportUtil;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.component.dialog.SocialShareDialog;
import com.meldenix.cloud.ui.component.popup.ProgressPopup;
import com.meldenix.cloud.ui.component.progressbar.RoundedRectProgressBar;
import com.meldenix.cloud.util.share.ShareUtils;
import com.meldenix.czurutils.log.CZURLogUtilsKt;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * @description: Pdf在线预览
 */
public class EtPdfPreviewActivity extends BaseActivity implements View.OnClickListener {

    private ImageView previewNoIconBackBtn;
    private RelativeLayout previewNoIconShare;
    private PDFView pdfView;
    /**
     * path is the cache folder ending in pdf/ and pathName is the file name taken from pdfUrl;
     * joined, they form the one file that both the existence check and the download use.
     */
    String path, pathName;
    /**
     * These three are filled in by generatePdf and updated from the download callbacks through
     * runOnUiThread; they stay null if generatePdf never runs.
     */
    ProgressPopup progressPopup;
    RoundedRectProgressBar progressBar;
    TextView pdfDialogTitle;

    private String pdfName;
    private String pdfUrl;
    /**
     * Kept so onDestroy can cancel a request that has not finished.
     */
    private Call downloadFileCall;           //下载PDF的Call对象

    private SocialShareDialog socialShareDialog;
    /**
     * Each platform pair checks that its client app is installed before calling showShare and
     * shows a not-installed message otherwise; the dialog is dismissed in every branch, including
     * cancel.
     */
    private SocialShareDialog.ShareDialogOnClickListener shareDialogOnClickListener = new SocialShareDialog.ShareDialogOnClickListener() {
        @Override
        public void onShareItemClick(int index) {
            switch (index) {
                case R.id.friend_share:         //朋友圈分享
                case R.id.weixin_share:         //微信分享
                    if (ReportUtil.isWeixinInstalled(EtPdfPreviewActivity.this)) {
                        showShare(index);
                    } else {
                        showMessage(EtPdfPreviewActivity.this.getResources().getString(R.string.share_not_install_wechat));
                    }
                    socialShareDialog.dismiss();
                    break;
                case R.id.qq_zone_share:        //QQ空间分享
                case R.id.qq_share:             //QQ分享
                    if (ReportUtil.isQQClientInstalled(EtPdfPreviewActivity.this)) {
                        showShare(index);
                    } else {
                        showMessage(EtPdfPreviewActivity.this.getResources().getString(R.string.share_not_install_qq));
                    }
                    socialShareDialog.dismiss();
                    break;
                case R.id.weibo_share:          //微博分享
                    if (ReportUtil.isWeiboInstalled(EtPdfPreviewActivity.this)) {
                        showShare(index);
                    } else {
                        showMessage(EtPdfPreviewActivity.this.getResources().getString(R.string.share_not_install_sinaweibo));
                    }
                    socialShareDialog.dismiss();
                    break;
                case R.id.share_dialog_cancel_btn:
                    EtPdfPreviewActivity.this.socialShareDialog.dismiss();
                    break;
            }
        }
    };

    /**
     * Passed to the system share sheet; onActivityResult only forwards to super, so the returned
     * result has no effect here.
     */
    private static final int REQUEST_SHARE_FILE_CODE = 666;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBarColor(R.color.black_2a);
        BarUtils.setNavBarColor(this, getColor(R.color.black_2a));
        BarUtils.setStatusBarLightMode(this, false);

        setContentView(R.layout.activity_pdf_preview);
        // initComponent must run first, because registerEvent sets listeners on the views it looks
        // up.
        initComponent();
        registerEvent();
    }

    private void initComponent() {
        this.previewNoIconShare = findViewById(R.id.preview_no_icon_share);
        this.previewNoIconBackBtn = findViewById(R.id.preview_no_icon_back_btn);
        TextView previewNoIconTitle = findViewById(R.id.preview_no_icon_title);
        this.pdfView = findViewById(R.id.pdfView);

        // Both extras are read without checks, and lastIndexOf is called on pdfUrl straight away,
        // so the starting intent must supply it.
        this.pdfName = this.getIntent().getStringExtra("pdfName");
        this.pdfUrl = this.getIntent().getStringExtra("pdfUrl");
        int lastSlashIndex = pdfUrl.lastIndexOf("/");
        previewNoIconTitle.setText(pdfName);

        path = getFilesDir() + File.separator + "pdf/";
        // For a URL ending in /docs/a.pdf, the index is that of the last slash and pathName
        // becomes a.pdf; a URL with no slash gives -1, so substring(0) keeps the whole string.
        pathName = pdfUrl.substring(lastSlashIndex + 1);

        //判断本地是否存在下载好的PDF文件
        if (FileUtils.isFileExists(path + pathName)) {
            // A file is only left at this path after a full download, because failed downloads
            // delete their partial file, so an existing file is opened without any network access.
            previewPdf(path + pathName);
        } else {
            if (NetworkUtils.isConnected()) {
                generatePdf();
            } else {
                // With no cached copy and no connection, nothing is loaded and only a toast is
                // shown.
                showMessage(R.string.toast_no_connection_network);
            }
        }

        this.socialShareDialog = new SocialShareDialog(this, this.shareDialogOnClickListener);
    }

    private void registerEvent() {
        previewNoIconBackBtn.setOnClickListener(this);
        previewNoIconShare.setOnClickListener(this);
    }

    /**
     * Builds the share parameters for one social platform from the clicked item id; title, title
     * link and site name are common to all of them.
     */
    public void showShare(int index) {
        ShareSDKParams sdkParams = new ShareSDKParams();
        sdkParams.setTitle(pdfName)
                .setTitleUrl(pdfUrl)
                .setSite(getString(R.string.app_name));

        Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.share_pdf_icon);

        // WeChat and Moments share a web page card with the URL, QQ and QZone send only the icon
        // with the title link, and Weibo also puts the URL into the text.
        switch (index) {
            case R.id.weixin_share:
                sdkParams.setImageData(logoBitmap)
                        .setShareType(ShareSDKType.SHARE_WEBPAGE)
                        .setUrl(pdfUrl)
                        .setPlatform(ShareSDKPlatforms.WECHAT);
                break;
            case R.id.friend_share:
                sdkParams.setImageData(logoBitmap)
                        .setShareType(ShareSDKType.SHARE_WEBPAGE)
                        .setUrl(pdfUrl)
                        .setPlatform(ShareSDKPlatforms.WECHAT_MOMENTS);
                break;
            case R.id.qq_share:
                sdkParams.setImageData(logoBitmap)
                        .setPlatform(ShareSDKPlatforms.QQ);
                break;
            case R.id.qq_zone_share:
                sdkParams.setImageData(logoBitmap)
                        .setPlatform(ShareSDKPlatforms.QZONE);
                break;
            case R.id.weibo_share:
                sdkParams.setText(pdfUrl)
                        .setImageData(logoBitmap)
                        .setUrl(pdfUrl)
                        .setPlatform(ShareSDKPlatforms.WEIBO);
                break;
            default:
                // An id that names no platform returns before any share call is made.
                return;
        }

        sdkParams.setCallback(new ShareSDKCallback() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError() {
                // Only failures are reported to the user; completion and cancel are silent.
                showMessage(R.string.share_failed);
            }

            @Override
            public void onCancel() {
            }
        });
        ShareSDKUtils.INSTANCE.share(sdkParams);
    }

    /**
     * Shows the progress popup at 0% and then starts the download, which fills in the percentage
     * and dismisses the popup.
     */
    private void generatePdf() {
        ProgressPopup.Builder progressPopupBuilder = new ProgressPopup.Builder(this);
        progressPopupBuilder.setTitle(getString(R.string.pdf_loading_text) + "0%");
        progressPopupBuilder.setProgress(0);

        progressPopup = progressPopupBuilder.create();
        // The user cannot close the popup; only the download callbacks dismiss it.
        progressPopup.setCancelable(false);
        Window dialogWindow = progressPopup.getWindow();
        // If the window is missing, the progress views stay null.
        if (dialogWindow != null) {
            progressBar = dialogWindow.findViewById(R.id.progress);
            pdfDialogTitle = dialogWindow.findViewById(R.id.title);
        }
        progressPopup.show();
        downloadPDF();
    }

    private void downloadPDF(){
        //目标文件存储的文件夹路径
        File file = new File(path);
        // The folder has to exist before FileOutputStream can create the file inside it.
        if (!file.exists()){
            //递归创建文件夹
            file.mkdirs();
        }
        // enqueue hands the transfer to OkHttp's own dispatcher thread, so both callbacks run off
        // the UI thread and post every view change through runOnUiThread.
        Thread thread = new Thread(()->{
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder().url(pdfUrl).build();
            downloadFileCall = client.newCall(request);
            downloadFileCall.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    CZURLogUtilsKt.logE(e.toString());
                    // Canceling from onDestroy also lands here, and then the popup and toast are
                    // skipped because the activity is finishing.
                    if (!call.isCanceled()) {
                        runOnUiThread(() -> {
                            progressPopup.dismiss();
                            showMessage(R.string.request_failed_alert);
                        });
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    InputStream is = null;
                    // The body is copied in 4 KB chunks, with a progress update posted after each
                    // chunk.
                    byte[] buf = new byte[1024 * 4];
                    int len = 0;
                    FileOutputStream fos = null;
                    long total = 0;
                    //目标文件与上述创建的文件夹路径产生联系
                    File pdfFile = new File(path, pathName);
                    boolean downloadFailed = false;
                    try {
                        //下载开始
                        if (!response.isSuccessful()) {
                            // A non-2xx status is turned into an exception, so it takes the same
                            // failure path as a read error, including deletion of the file.
                            throw new IOException("HTTP " + response.code());
                        }
                        ResponseBody body = response.body();
                        // With a null body nothing is written and downloadFailed stays false, so
                        // control still moves on to the preview step.
                        if (body != null){
                            is = body.byteStream();
                            long sum = body.contentLength();
                            //创建文件的输出流
                            fos = new FileOutputStream(pdfFile);
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                                total += len;
                                // The running total is copied into an effectively final local so
                                // the lambda can capture the value of this iteration.
                                long finalTotal = total;
                                runOnUiThread(() -> {
                                    // Percent equals bytes read over content length times 100,
                                    // truncated; for example, 2048 of 8192 bytes gives 0.25 × 100
                                    // = 25%.
                                    String downloadProgress = getString(R.string.pdf_loading_text) + (int) (finalTotal * 1.0f / sum * 100) + "%";
                                    pdfDialogTitle.setText(downloadProgress);
                                    progressBar.setProgress((int) (finalTotal * 1.0f / sum * 100));
                                });
                            }
                        }
                    } catch (Exception e) {
                        CZURLogUtilsKt.logE(e.toString());
                        downloadFailed = true;
                        if (!call.isCanceled()) {
                            runOnUiThread(() -> {
                                progressPopup.dismiss();
                                showMessage(R.string.request_failed_alert);
                            });
                        }
                    } finally {
                        // Streams are closed whatever the outcome, and the output is flushed first
                        // so the last chunk reaches the file.
                        try {
                            if (is != null)
                                is.close();
                            if (fos != null) {
                                fos.flush();
                                fos.close();
                            }
                        } catch (IOException e) {
                            CZURLogUtilsKt.logE(e.toString());
                        }
                        // A partial file is removed so the existence check in initComponent cannot
                        // later open a truncated PDF.
                        if (downloadFailed) {
                            //下载PDF失败，删除缓存文件
                            pdfFile.delete();
                        }
                    }
                    // Failure was already reported in the catch block, so the preview is skipped.
                    if (downloadFailed) {
                        return;
                    }
                    //下载完成
                    runOnUiThread(() -> {
                        progressPopup.dismiss();
                        previewPdf(pdfFile.getAbsolutePath());
                        CZURLogUtilsKt.logI("PDF下载完成");
                    });
                }
            });
        });
        thread.start();
    }

    /**
     * PDF预览
     * @param pdfPath PDF文件路径
     */
    final void previewPdf(String pdfPath) {
        // The progress dialog stays up until the viewer reports either onLoad or onError, each of
        // which hides it.
        showProgressDialog(true);
        // Pages scroll vertically with swipe and double-tap zoom, starting at the first page, with
        // 20 units of spacing between pages.
        this.pdfView.fromFile(new File(pdfPath))
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .pageFitPolicy(FitPolicy.BOTH)
                .defaultPage(0)
                .onLoad(i -> hideProgressDialog())
                .onError(throwable -> {
                    hideProgressDialog();
                    // A file that exists but cannot be parsed ends here; it stays in the cache.
                    showLongMessage(R.string.load_pdf_error);
                })
                .scrollHandle(new DefaultScrollHandle(this, false))
                .enableAnnotationRendering(false)
                .password(null)
                .scrollHandle(null)
                .enableAntialiasing(true)
                .spacing(20)
                .pageFitPolicy(FitPolicy.WIDTH)
                .load();
    }

    @Override
    public void onClick(View v) {
        // The top-bar share button opens the system chooser with the URL as plain text, not the
        // social share dialog.
        switch (v.getId()) {
            case R.id.preview_no_icon_back_btn:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.preview_no_icon_share:
                new ShareUtils.Builder(this)
                        .setOnActivityResult(REQUEST_SHARE_FILE_CODE)
                        .setContentType("text/plain")
                        .setTextContent(pdfUrl)
                        .setTitle(getString(R.string.share_to))
                        .build()
                        .shareBySystem();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Posted before super.onDestroy so that subscribers hear of the cache change every time
        // this screen closes.
        EventBus.getDefault().post(new UserInfoEvent(EventType.UPDATE_CACHE));

        super.onDestroy();
        if (downloadFileCall != null) {
            // Only a call that was started and not yet canceled is canceled; this triggers the
            // isCanceled checks in the callbacks.
            if (downloadFileCall.isExecuted() && !downloadFileCall.isCanceled()) {
                downloadFileCall.cancel();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
