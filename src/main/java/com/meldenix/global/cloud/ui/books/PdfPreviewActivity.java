/*
 * Displays a local PDF with PDFView and offers a system share of the same file. initViews reads
 * the path and title from the intent. It must run before loadPdf, which reads the pdfPath field
 * rather than its parameter. A progress dialog is shown when loading starts and is hidden by
 * either the load-complete or the error listener; the other listeners only log. Sharing builds a
 * file Uri through FileUriUtils and hands it to ShareBuilder with a wildcard type.
 */
package com.meldenix.global.cloud.ui.books;

import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.meldenix.global.cloud.R;
import com.meldenix.global.cloud.ui.base.BaseActivity;
import com.meldenix.global.cloud.util.share.FileUriUtils;
import com.meldenix.global.cloud.util.share.builder.ShareBuilder;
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

/**
 * 预览PDF界面
 */
public class PdfPreviewActivity extends BaseActivity implements View.OnClickListener {

    private PDFView pdfView;
    private ImageView backButton;
    private RelativeLayout shareLayout;
    private TextView titleView;
    private String pdfPath;
    private String pdfName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.black_2a);
        BarUtils.a(this, false);
        setContentView(R.layout.activity_pdf_preview);

        initViews();
        // Order matters: initViews must fill pdfPath first, because loadPdf opens the file from
        // that field.
        loadPdf(pdfPath);
        initListeners();
    }

    private void initViews() {
        shareLayout = (RelativeLayout) findViewById(R.id.preview_no_icon_share);
        backButton=(ImageView)findViewById(R.id.preview_no_icon_back_btn);
        titleView=(TextView)findViewById(R.id.preview_no_icon_title);
        pdfView = (PDFView) findViewById(R.id.pdfView);

        pdfName = getIntent().getStringExtra("pdfName");
        pdfPath = getIntent().getStringExtra("pdfPath");
        LogUtils.b(pdfPath, pdfName);

        titleView.setText(pdfName);
    }
    private void initListeners() {
        backButton.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
    }

    private void loadPdf(String pdfPath) {
        showProgressDialog(true);

        // Configures vertical swiping, double-tap zoom, start page 0, antialiasing, 20 units of
        // spacing between pages, no annotation rendering and no password. The fit policy and the
        // scroll handle are each set twice, and the configurator keeps the later value, so pages
        // fit the width and no scroll handle is attached. A null pdfPath makes new File throw
        // here, before any listener can hide a dialog.
        pdfView
                .fromFile(new File(PdfPreviewActivity.this.pdfPath))
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .pageFitPolicy(FitPolicy.BOTH)
                .defaultPage(0)
                .onDraw(new OnDrawListener(){
                    @Override
                    public void onLayerDrawn(Canvas canvas,
                                  float pageWidth,
                                  float pageHeight,
                                  int displayedPage) {
                        LogUtils.b("xxx onDraw"
                                , "pageWidth:" + pageWidth
                                        + " //pageHeight:" + pageHeight
                                        + "//displayedPage:" + displayedPage
                        );
                    }
                })
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {
                        // One of only two places the progress dialog is hidden; the page count is
                        // only logged.
                        hideProgressDialog();
                        LogUtils.b("xxx onLoadComplete"
                                , "nbPages:" + nbPages
                        );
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
                        // The other place the dialog is hidden; the screen stays open and shows a
                        // load-error message.
                        hideProgressDialog();
                        showErrorMessage(R.string.load_pdf_error);
                    }
                })
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {
                        LogUtils.b("xxx onPageChange"
                                , "page:" + page
                                        + " //pageCount:" + pageCount
                        );
                    }
                })
                .scrollHandle(new DefaultScrollHandle(this, false))
                .onRender(new OnRenderListener() {
                    @Override
                    public void onInitiallyRendered(int nbPages) {
                        LogUtils.b("xxx onRender"
                                , "nbPages:" + nbPages
                        );
                    }
                })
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
        switch (v.getId()){
            case R.id.preview_no_icon_back_btn:
                ActivityUtils.a(this);
                break;
            case R.id.preview_no_icon_share:
                LogUtils.b(pdfPath);

                new ShareBuilder(this)
                        .setRequestCode(666)
                        .setContentType("*/*")
                        .setShareFileUri(FileUriUtils.getFileUri(this,
                                "*/*",
                                new File(pdfPath)))
                        .setTitle(getString(R.string.share_to))
                        .build()
                        .shareBySystem();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.b("requestCode=" + requestCode, " resultCode=" + resultCode);

    }

}
