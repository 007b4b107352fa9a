/*
 * Shows a PDF named by the "pdfName", "pdfId" and "pdfUrl" intent extras, keeping a local copy
 * under the app's files directory and naming it after the URL's last path segment. When
 * FileUtils.b accepts the local path, the PDF is rendered straight away. Otherwise a
 * non-cancelable progress dialog opens, and OkHttp streams the body into that path while the
 * dialog shows the percentage. When the stream succeeds, the file is rendered in the PDFView. The
 * shared downloadCall ties the download to the screen's lifetime: onDestroy cancels it, and every
 * callback checks isCanceled before touching the UI.
 */
package com.meldenix.global.cloud.ui.et;

import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.j;
import com.meldenix.global.cloud.R;
import com.meldenix.global.cloud.event.AccountEvent;
import com.meldenix.global.cloud.event.EventType;
import com.meldenix.global.cloud.prefs.SessionManager;
import com.meldenix.global.cloud.ui.base.BaseActivity;
import com.meldenix.global.cloud.ui.component.dialog.LoadingDialog;
import com.meldenix.global.cloud.ui.component.progressbar.RoundedRectProgressBar;
import com.meldenix.global.cloud.ui.component.share.ShareDialog;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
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

import org.greenrobot.eventbus.EventBus;

/**
 * Implements View.OnClickListener itself so the back button and the share area can share one
 * onClick switch.
 */
public class EtPdfPreviewActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout shareContainer;
    private ImageView backButton;
    private TextView titleView;
    private LoadingDialog loadingDialog;

    private String pdfName;
    private String pdfId;
    private String pdfUrl;
    private String pdfDirPath;
    private String pdfFileName;

    /**
     * Set to true after a local copy is shown and after each download outcome that reaches the UI
     * thread, including failures and stream-close errors.
     */
    private boolean downloaded;
    private PDFView pdfView;
    /**
     * Assigned on the worker thread started by downloadPdf, so it stays null until that thread has
     * run; onDestroy cancels it.
     */
    private Call downloadCall;
    private SessionManager userInfo;

    private ShareDialog shareDialog;
    private RoundedRectProgressBar progressBar;
    private TextView progressText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.black_2a);
        com.blankj.utilcode.util.c.a(this, false);
        setContentView(R.layout.activity_pdf_preview);

        initViews();
        bindListeners();
    }

    private void initViews() {
        userInfo = SessionManager.getInstance(EtPdfPreviewActivity.this);
        shareContainer = (RelativeLayout) findViewById(R.id.preview_no_icon_share);
        backButton = (ImageView) findViewById(R.id.preview_no_icon_back_btn);
        titleView = (TextView) findViewById(R.id.preview_no_icon_title);
        pdfView = (PDFView) findViewById(R.id.pdfView);

        pdfName = getIntent().getStringExtra("pdfName");
        pdfId = getIntent().getStringExtra("pdfId");
        pdfUrl = getIntent().getStringExtra("pdfUrl");

        // The text after the last '/' becomes both the logged name and the local file name; for
        // ".../docs/manual.pdf" that is "manual.pdf". With no '/' at all, lastIndexOf gives -1 and
        // the whole URL is used.
        final int splitIndex = pdfUrl.lastIndexOf("/");
        LogUtils.b(pdfUrl, pdfName, pdfUrl.substring(splitIndex + 1, pdfUrl.length()));
        titleView.setText(pdfName);

        // The trailing "pdf/" lets the file name be appended directly; downloadPdf writes into the
        // same directory and file name, so later visits find the downloaded copy here.
        pdfDirPath = getFilesDir() + File.separator + "pdf/";
        pdfFileName = pdfUrl.substring(splitIndex + 1, pdfUrl.length());

        // If FileUtils.b returns true for the local path, no request is made. Otherwise the
        // download starts through the dialog, or, when j.a() is false, only a toast appears and
        // the PDFView stays empty.
        if (FileUtils.b(pdfDirPath + pdfFileName)) {
            showPdf(pdfDirPath + pdfFileName);
            downloaded = true;
        } else {
            if (j.a()) {
                showDownloadDialog();
            } else {
                showMessage(R.string.toast_no_connection_network);
            }
        }

        // Built on every path through initViews, so the share click always has a dialog to show.
        shareDialog = new ShareDialog(this, dialogClickListener);
    }

    /**
     * Only the cancel button id is handled; any other id passed to onClick has no effect.
     */
    private ShareDialog.OnShareDialogClickListener dialogClickListener = new ShareDialog.OnShareDialogClickListener() {
        @Override
        public void onClick(int res) {
            switch (res) {
                case R.id.share_dialog_cancel_btn:
                    shareDialog.dismiss();
                    break;
            }
        }
    };

    private void bindListeners() {
        backButton.setOnClickListener(this);
        shareContainer.setOnClickListener(this);
    }

    /**
     * The progress views are looked up in the dialog's window before downloadPdf runs, because the
     * response callback writes to progressText and progressBar on every chunk. Making the dialog
     * non-cancelable keeps it up until a callback dismisses it.
     */
    private void showDownloadDialog() {
        LoadingDialog.Builder builder = new LoadingDialog.Builder(EtPdfPreviewActivity.this);
        builder.setTitle(getString(R.string.pdf_loading_text) + "0%");
        builder.setProgress(0);
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);
        progressBar = (RoundedRectProgressBar) loadingDialog.getWindow().findViewById(R.id.progress);
        progressText = (TextView) loadingDialog.getWindow().findViewById(R.id.title);
        loadingDialog.show();
        downloadPdf();
    }

    private void downloadPdf() {
        // The directory must exist before the FileOutputStream is opened, or opening the file
        // throws and the download ends in the error path.
        File destDir = new File(pdfDirPath);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder().url(pdfUrl).build();
                downloadCall = client.newCall(request);
                // enqueue runs the request on OkHttp's own threads, so both callbacks are off the
                // main thread and reach the views only through runOnUiThread.
                downloadCall.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException exception) {
                        LogUtils.b(exception);
                        // A cancel comes from onDestroy, which leaves the finished screen alone.
                        if (!call.isCanceled()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    downloaded = true;
                                    loadingDialog.dismiss();
                                    showMessage(R.string.request_failed_alert);
                                }
                            });
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        InputStream input = null;
                        FileOutputStream fos = null;
                        // The body is written directly at the final path that initViews checks, so
                        // a partial file would be found on the next visit; errorFlag exists so the
                        // finally block can delete it.
                        final File tmpFile = new File(pdfDirPath, pdfFileName);
                        byte[] buf = new byte[4096];
                        int length = 0;
                        boolean errorFlag = false;
                        try {
                            // A non-2xx status is turned into an IOException so it takes the same
                            // catch path as a broken stream: error toast, dialog dismissed and
                            // partial file deleted.
                            if (!response.isSuccessful()) {
                                throw new IOException("HTTP " + response.code());
                            }
                            input = response.body().byteStream();
                            final long totalSize = response.body().contentLength(); // 文件总大小
                            fos = new FileOutputStream(tmpFile);
                            long count = 0;
                            // Each 4096-byte read posts one UI update. For example, 1,000 bytes
                            // read of a 3,000-byte total gives 1000 / 3000 * 100 = 33.3, which is
                            // truncated to 33 and shown as "…33%".
                            while ((length = input.read(buf)) != -1) {
                                fos.write(buf, 0, length);
                                count += length;
                                // The running count is copied into a final local because the
                                // anonymous Runnable can only capture effectively final values.
                                final long finalTotalReadTemp = count;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressText.setText(getString(R.string.pdf_loading_text) + (int) (finalTotalReadTemp * 1.0f / totalSize * 100) + "%");
                                        progressBar.setProgress((int) (finalTotalReadTemp * 1.0f / totalSize * 100));
                                    }
                                });
                            }
                        } catch (Exception e) {
                            LogUtils.c(e);
                            errorFlag = true;
                            // As in onFailure, a cancel from onDestroy leaves the finished screen
                            // alone.
                            if (!call.isCanceled()) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        downloaded = true;
                                        loadingDialog.dismiss();
                                        showMessage(R.string.request_failed_alert);
                                    }
                                });
                            }
                        } finally {
                            // Streams are closed on both the success and the error path. A failure
                            // while closing is only logged and marks downloaded; it does not set
                            // errorFlag, so the file is kept and shown.
                            try {
                                if (input != null) {
                                    input.close();
                                }
                                if (fos != null) {
                                    fos.flush();
                                    fos.close();
                                }
                            } catch (IOException e) {
                                LogUtils.c(e);
                                downloaded = true;
                            }
                            // Deletion happens only after the output stream is closed, so the file
                            // is no longer held open when it is removed.
                            if (errorFlag) {
                                LogUtils.c("删除了下载一半的pdf文件");
                                tmpFile.delete();
                            }
                        }
                        // This runs after the finally block, so the file is fully flushed and
                        // closed before showPdf reads it. It is skipped once onDestroy has
                        // cancelled the call.
                        if (!errorFlag && !call.isCanceled()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    downloaded = true;
                                    loadingDialog.dismiss();
                                    LogUtils.b(tmpFile.getAbsolutePath());
                                    showPdf(tmpFile.getAbsolutePath());
                                    LogUtils.b("PDF下载完成");
                                }
                            });
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * The progress dialog shown here is hidden by either the load-complete callback or the error
     * callback, whichever fires.
     */
    private void showPdf(String tmpFilePath) {
        showProgressDialog(true);
        // This chain configures page fit, swiping, listeners and spacing and then starts loading
        // with load(). Settings given twice take the later value, so no scroll handle is used and
        // pages fit to WIDTH. The draw, page-change and render callbacks only log.
        pdfView.fromFile(new File(tmpFilePath)).enableSwipe(true).swipeHorizontal(false).enableDoubletap(true).pageFitPolicy(FitPolicy.BOTH).defaultPage(0).onDraw(new OnDrawListener() {
            @Override
            public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {
                LogUtils.b("xxx onDraw", "pageWidth:" + pageWidth + " //pageHeight:" + pageHeight + "//displayedPage:" + displayedPage);
            }
        }).onLoad(new OnLoadCompleteListener() {
            @Override
            public void loadComplete(int nbPages) {
                hideProgressDialog();
                LogUtils.b("xxx onLoadComplete", "nbPages:" + nbPages);
            }
        }).onError(new OnErrorListener() {
            @Override
            public void onError(Throwable t) {
                hideProgressDialog();
                showErrorMessage(R.string.load_pdf_error);
            }
        }).onPageChange(new OnPageChangeListener() {
            @Override
            public void onPageChanged(int page, int pageCount) {
                LogUtils.b("xxx onPageChange", "page:" + page + " //pageCount:" + pageCount);
            }
        }).scrollHandle(new DefaultScrollHandle(EtPdfPreviewActivity.this, false)).onRender(new OnRenderListener() {
            @Override
            public void onInitiallyRendered(int nbPages) {
                LogUtils.b("xxx onRender", "nbPages:" + nbPages);
            }
        }).enableAnnotationRendering(false).password(null).scrollHandle(null).enableAntialiasing(true).spacing(20).pageFitPolicy(FitPolicy.WIDTH).load();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.preview_no_icon_back_btn:
                ActivityUtils.a(EtPdfPreviewActivity.this);
                break;
            // Only the share dialog is shown; its single handled button closes it again.
            case R.id.preview_no_icon_share:
                LogUtils.b(pdfUrl);
                shareDialog.show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The cache-update event is posted before super.onDestroy on every destroy, whether or not
        // a download ran or finished.
        EventBus.getDefault().post(new AccountEvent(EventType.UPDATE_CACHE));
        super.onDestroy();
        // Cancelling only a started, not yet cancelled call means a late failure or stream error
        // sees isCanceled() true and skips the toast, dialog dismissal and showPdf.
        if (downloadCall != null) {
            if (downloadCall.isExecuted()) {
                if (!downloadCall.isCanceled()) {
                    downloadCall.cancel();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are only logged; no request code is acted on.
        LogUtils.b("requestCode=" + requestCode, " resultCode=" + resultCode);
    }

}
