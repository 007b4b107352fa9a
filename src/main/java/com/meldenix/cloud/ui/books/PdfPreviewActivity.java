/*
 * Shows a local PDF named by the `pdfPath` extra in a vertically scrolling `PDFView`. A progress
 * dialog stays up until the document loads or fails. The share button copies the file on an IO
 * thread into the app's document folder as `pdf/<pdfId>.pdf`. When the copy finishes, that copy is
 * offered to the system share chooser through a file URI. The extras are read in `initComponent`,
 * which must run before `previewPdf`.
 */
package com.meldenix.cloud.ui.books;

import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.common.CZURConstants;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.util.share.FileUtil;
import com.meldenix.cloud.util.share.ShareUtils;
import com.meldenix.czurutils.log.CZURLogUtilsKt;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.File;

public class PdfPreviewActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout previewNoIconShare;
    private ImageView previewNoIconBackBtn;
    private TextView previewNoIconTitle;
    private PDFView pdfView;
    /**
     * Used only as the file name of the copy made for sharing.
     */
    private String pdfId;
    private String pdfName, pdfPath;
    private boolean isEt;
    /**
     * Request code passed to the share builder; `onActivityResult` only calls super.
     */
    private final static int REQUEST_SHARE_FILE_CODE = 666;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.black_2a);
        BarUtils.setNavBarColor(this, getColor(R.color.black_2a));
        BarUtils.setStatusBarLightMode(this, false);
        setContentView(R.layout.activity_pdf_preview);
        initComponent();
        // Must follow `initComponent`, which sets `pdfPath`; `previewPdf` opens the `pdfPath`
        // field rather than its `filePath` argument, and the two hold the same value here.
        previewPdf(pdfPath);
        registerEvent();
    }

    private void initComponent() {
        previewNoIconShare = findViewById(R.id.preview_no_icon_share);
        previewNoIconBackBtn = findViewById(R.id.preview_no_icon_back_btn);
        previewNoIconTitle = findViewById(R.id.preview_no_icon_title);
        pdfView = findViewById(R.id.pdfView);
        pdfId = getIntent().getStringExtra("pdfId");
        pdfName = getIntent().getStringExtra("pdfName");
        pdfPath = getIntent().getStringExtra("pdfPath");
        previewNoIconTitle.setText(pdfName);
    }

    private void registerEvent() {
        previewNoIconBackBtn.setOnClickListener(this);
        previewNoIconShare.setOnClickListener(this);
    }


    private void previewPdf(String filePath) {
        // The dialog shown here is hidden in `loadComplete` or in `onError`, whichever fires.
        showProgressDialog(true);
        this.pdfView.fromFile(new File(pdfPath))
                .enableSwipe(true) // allows to block changing pages using swipe
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .pageFitPolicy(FitPolicy.BOTH)
                .defaultPage(0)
                .onDraw(new OnDrawListener() {
                    @Override
                    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

                    }
                })
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {
                        hideProgressDialog();
                    }
                })
                .onPageScroll(new OnPageScrollListener() {
                    @Override
                    public void onPageScrolled(int page, float positionOffset) {

                    }
                })
                .onError(new OnErrorListener() {
                    @Override
                    public void onError(Throwable t) {
                        hideProgressDialog();
                        showLongMessage(R.string.load_pdf_error);
                    }
                })
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {

                    }
                })
                .scrollHandle(new DefaultScrollHandle(PdfPreviewActivity.this, false))
                .onRender(new OnRenderListener() {
                    @Override
                    public void onInitiallyRendered(int nbPages) {

                    }
                })
                .enableAnnotationRendering(false)
                .password(null)
                .scrollHandle(null)
                .enableAntialiasing(true) // improve rendering a little bit on low-res screens
                // spacing between pages in dp. To define spacing color, set view background
                .spacing(20)
                .pageFitPolicy(FitPolicy.WIDTH)
                .load();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.preview_no_icon_back_btn:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.preview_no_icon_share:
                CZURLogUtilsKt.logI("PdfPreviewActivity.pdfPath=" + pdfPath);
                // The copy runs off the main thread because `FileUtils.copy` does blocking file
                // IO. The resulting path is handed to `onSuccess`, which `ThreadUtils` delivers on
                // the main thread. For `pdfId` "abc" the path is `DOCUMENT_PATH + "pdf/abc.pdf"`.
                ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
                    @Override
                    public String doInBackground() throws Throwable {
                        String copyPath = CZURConstants.DOCUMENT_PATH + "pdf/" + pdfId + ".pdf";
                        FileUtils.copy(pdfPath, copyPath);
                        CZURLogUtilsKt.logI("PdfPreviewActivity.copyPath=" + copyPath);
                        return copyPath;
                    }

                    @Override
                    public void onSuccess(String result) {
                        new ShareUtils.Builder(PdfPreviewActivity.this)
                                .setOnActivityResult(REQUEST_SHARE_FILE_CODE)
                                .setContentType("*/*")
                                .setShareFileUri(FileUtil.getFileUri(PdfPreviewActivity.this, "*/*", new File(result)))
                                .setTitle(getString(R.string.share_to))
                                .build().shareBySystem();
                    }

                    @Override
                    public void onFail(Throwable t) {
                        super.onFail(t);
                        CZURLogUtilsKt.logE("PdfPreviewActivity.onFail.t=" + t.toString());
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
