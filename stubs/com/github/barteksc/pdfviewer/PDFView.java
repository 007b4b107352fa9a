// Stands in for AndroidPdfViewer (com.github.barteksc.pdfviewer), which Maven Central does not serve.
// Renders the pages of a PDF file with Android's PdfRenderer, one under the other at the view's width with the
// given spacing, in a vertical scroll; calls the load, render, draw, page-change, page-scroll and error listeners.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.File;

public class PDFView extends FrameLayout {
    private final ScrollView scrollView;
    private final LinearLayout pages;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int pageCount;
    private int currentPage = -1;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollView = new ScrollView(context);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private int spacingDp;
        private OnLoadCompleteListener onLoad;
        private OnErrorListener onError;
        private OnDrawListener onDraw;
        private OnPageScrollListener onPageScroll;
        private OnPageChangeListener onPageChange;
        private OnRenderListener onRender;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        public Configurator pageFitPolicy(FitPolicy policy) {
            return this;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener l) {
            onLoad = l;
            return this;
        }

        public Configurator onError(OnErrorListener l) {
            onError = l;
            return this;
        }

        public Configurator onDraw(OnDrawListener l) {
            onDraw = l;
            return this;
        }

        public Configurator onPageScroll(OnPageScrollListener l) {
            onPageScroll = l;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener l) {
            onPageChange = l;
            return this;
        }

        public Configurator onRender(OnRenderListener l) {
            onRender = l;
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle handle) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        /** PdfRenderer opens no protected files; the password is not used. */
        public Configurator password(String password) {
            return this;
        }

        public Configurator enableAntialiasing(boolean enable) {
            return this;
        }

        public Configurator spacing(int dp) {
            spacingDp = dp;
            return this;
        }

        public void load() {
            if (getWidth() == 0) {
                post(this::load);
                return;
            }
            pages.removeAllViews();
            currentPage = -1;
            int width = getWidth();
            int spacing = Math.round(spacingDp * getResources().getDisplayMetrics().density);
            new Thread(() -> render(width, spacing), "PDFView").start();
        }

        private void render(int width, int spacing) {
            try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                 PdfRenderer renderer = new PdfRenderer(fd)) {
                int count = renderer.getPageCount();
                mainHandler.post(() -> {
                    pageCount = count;
                    if (onLoad != null) onLoad.loadComplete(count);
                });
                for (int i = 0; i < count; i++) {
                    Bitmap bitmap;
                    try (PdfRenderer.Page page = renderer.openPage(i)) {
                        int height = Math.max(1, Math.round(width * (float) page.getHeight() / page.getWidth()));
                        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        bitmap.eraseColor(Color.WHITE);
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    }
                    int index = i;
                    mainHandler.post(() -> addPage(bitmap, index, spacing));
                }
                mainHandler.post(() -> {
                    if (onRender != null) onRender.onInitiallyRendered(count);
                    scrollToPage(defaultPage);
                });
            } catch (Exception | OutOfMemoryError e) {
                mainHandler.post(() -> {
                    if (onError != null) onError.onError(e);
                });
            }
        }

        private void addPage(Bitmap bitmap, int index, int spacing) {
            if (onDraw != null) {
                onDraw.onLayerDrawn(new Canvas(bitmap), bitmap.getWidth(), bitmap.getHeight(), index);
            }
            ImageView view = new ImageView(getContext());
            view.setAdjustViewBounds(true);
            view.setImageBitmap(bitmap);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            if (index > 0) lp.topMargin = spacing;
            pages.addView(view, lp);
            if (index == 0) {
                scrollView.setOnScrollChangeListener((v, x, y, oldX, oldY) -> pageScrolled(y));
                pageScrolled(0);
            }
        }

        private void scrollToPage(int page) {
            if (page <= 0 || page >= pages.getChildCount()) return;
            scrollView.post(() -> scrollView.scrollTo(0, pages.getChildAt(page).getTop()));
        }

        private void pageScrolled(int y) {
            int page = 0;
            for (int i = 0; i < pages.getChildCount(); i++) {
                if (pages.getChildAt(i).getTop() <= y) page = i;
            }
            int range = pages.getHeight() - scrollView.getHeight();
            if (onPageScroll != null) onPageScroll.onPageScrolled(page, range <= 0 ? 0f : (float) y / range);
            if (page != currentPage) {
                currentPage = page;
                if (onPageChange != null) onPageChange.onPageChanged(page, pageCount);
            }
        }
    }
}
