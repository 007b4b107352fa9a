// Stands in for AndroidPdfViewer (com.github.barteksc.pdfviewer), which Maven Central does not serve.
// Renders the pages of a PDF file with PDFBox (org.apache.pdfbox), one under the other at the view's width with the
// given spacing, in a vertical list that renders a page when it comes into view; calls the load, render, draw,
// page-change, page-scroll and error listeners.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PDFView extends FrameLayout {
    private final RecyclerView list;
    private final LinearLayoutManager layoutManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** A PDDocument is not safe across threads, so every use of it runs on this one thread. */
    private final ThreadPoolExecutor renderThread = new ThreadPoolExecutor(1, 1, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    private PDDocument document;
    private PDFRenderer renderer;
    private int generation;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        renderThread.allowCoreThreadTimeOut(true);
        list = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context);
        list.setLayoutManager(layoutManager);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        generation++;
        renderThread.execute(this::closeRenderer);
    }

    private void closeRenderer() {
        try {
            if (document != null) document.close();
        } catch (Exception ignored) {
        }
        renderer = null;
        document = null;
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

        /**
         * The argument is ignored and the pages always scroll; in AndroidPdfViewer,
         * enableSwipe(false) stops the pages from moving with a swipe.
         */
        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        /**
         * Ignored: this stub always stacks the pages in a vertical list, while AndroidPdfViewer
         * lays them side by side and scrolls horizontally when this is true.
         */
        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        /**
         * Ignored, and this stub has no zoom at all; AndroidPdfViewer zooms in on a double tap
         * when this is enabled.
         */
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

        /**
         * Ignored here; in AndroidPdfViewer this turns on drawing of the page annotations.
         */
        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        /** Protected files are not opened; the password is not used. */
        public Configurator password(String password) {
            return this;
        }

        /**
         * Ignored here; AndroidPdfViewer uses this to turn antialiased rendering on or off.
         */
        public Configurator enableAntialiasing(boolean enable) {
            return this;
        }

        public Configurator spacing(int dp) {
            spacingDp = dp;
            return this;
        }

        /** Opens the file on the render thread; the pages appear once the view has a width. */
        public void load() {
            if (getWidth() == 0) {
                post(this::load);
                return;
            }
            int width = getWidth();
            int gen = ++generation;
            renderThread.execute(() -> {
                closeRenderer();
                try {
                    document = Loader.loadPDF(file);
                    renderer = new PDFRenderer(document);
                    int count = document.getNumberOfPages();
                    int[] heights = new int[count];
                    for (int i = 0; i < count; i++) {
                        PDRectangle box = document.getPage(i).getCropBox();
                        heights[i] = Math.max(1, Math.round(width * box.getHeight() / box.getWidth()));
                    }
                    mainHandler.post(() -> {
                        if (gen == generation) show(gen, width, heights);
                    });
                } catch (Exception | LinkageError | OutOfMemoryError e) {
                    closeRenderer();
                    mainHandler.post(() -> {
                        if (onError != null) onError.onError(e);
                    });
                }
            });
        }

        private void show(int gen, int width, int[] heights) {
            int spacing = Math.round(spacingDp * getResources().getDisplayMetrics().density);
            while (list.getItemDecorationCount() > 0) list.removeItemDecorationAt(0);
            list.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect out, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    out.set(0, parent.getChildAdapterPosition(view) > 0 ? spacing : 0, 0, 0);
                }
            });
            list.clearOnScrollListeners();
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                private int currentPage = -1;

                @Override
                public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                    int page = Math.max(0, layoutManager.findFirstVisibleItemPosition());
                    int range = rv.computeVerticalScrollRange() - rv.computeVerticalScrollExtent();
                    if (onPageScroll != null) {
                        onPageScroll.onPageScrolled(page, range <= 0 ? 0f : rv.computeVerticalScrollOffset() / (float) range);
                    }
                    if (page != currentPage) {
                        currentPage = page;
                        if (onPageChange != null) onPageChange.onPageChanged(page, heights.length);
                    }
                }
            });
            list.setAdapter(new PageAdapter(gen, width, heights));
            if (onLoad != null) onLoad.loadComplete(heights.length);
            if (defaultPage > 0 && defaultPage < heights.length) layoutManager.scrollToPosition(defaultPage);
        }

        private final class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
            private final int gen;
            private final int width;
            private final int[] heights;
            private boolean firstRendered;

            PageAdapter(int gen, int width, int[] heights) {
                this.gen = gen;
                this.width = width;
                this.heights = heights;
            }

            @Override
            public int getItemCount() {
                return heights.length;
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView view = new ImageView(parent.getContext());
                view.setBackgroundColor(Color.WHITE);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ImageView view = (ImageView) holder.itemView;
                view.setLayoutParams(new RecyclerView.LayoutParams(width, heights[position]));
                view.setImageDrawable(null);
                view.setTag(position);
                renderThread.execute(() -> {
                    if (gen != generation || renderer == null) return;
                    Bitmap bitmap;
                    try {
                        BufferedImage image = renderer.renderImage(position, width / document.getPage(position).getCropBox().getWidth());
                        int w = image.getWidth(), h = image.getHeight();
                        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                        bitmap.setPixels(image.getRGB(0, 0, w, h, null, 0, w), 0, w, 0, 0, w, h);
                    } catch (Exception | OutOfMemoryError e) {
                        return;
                    }
                    mainHandler.post(() -> {
                        if (gen != generation || !Integer.valueOf(position).equals(view.getTag())) return;
                        if (onDraw != null) {
                            // AndroidPdfViewer hands the listener the view's own canvas on every
                            // draw. This stub instead calls it once per rendered page, with a
                            // canvas over that page's bitmap, so whatever it draws becomes part of
                            // the image.
                            onDraw.onLayerDrawn(new Canvas(bitmap), bitmap.getWidth(), bitmap.getHeight(), position);
                        }
                        view.setImageBitmap(bitmap);
                        if (!firstRendered) {
                            firstRendered = true;
                            if (onRender != null) onRender.onInitiallyRendered(heights.length);
                        }
                    });
                });
            }

            @Override
            public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
                ((ImageView) holder.itemView).setImageDrawable(null);
                holder.itemView.setTag(null);
            }
        }
    }
}
