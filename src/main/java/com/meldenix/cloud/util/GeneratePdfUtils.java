/*
 * The Activity is used only to post listener callbacks to its UI thread. createPdf itself opens
 * the output file and reads, scales and adds each image on the calling thread. Set the listener
 * before calling createPdf, because every callback reads the field only when the callback runs. A
 * Background page event paints each page's background white and draws a white 15-point border over
 * its edges.
 */
package com.meldenix.cloud.util;

import android.app.Activity;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/**
 * Writes one A4 page per image path into path + pdfName + ".pdf". Listener calls are posted to the
 * UI thread; onFail tells the listener that the file could not be written.
 */
public class GeneratePdfUtils {

    private Activity activity;
    private String path;
    private List<String> paths;
    /**
     * Set when createPdf starts. Each page's reported time is measured from this moment.
     */
    private long beginTime;
    private OnGeneratePdfListener onGeneratePdfListener;
    private String pdfName;

    public GeneratePdfUtils(Activity activity, String path, List<String> paths, String pdfName) {
        this.activity = activity;
        this.path = path;
        this.paths = paths;
        this.pdfName = pdfName;
    }

    /**
     * If createPdf is called on the UI thread, runOnUiThread runs every callback inline. From any
     * other thread the callbacks are queued in order.
     */
    public void createPdf() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (onGeneratePdfListener != null) {
                    onGeneratePdfListener.onStart();
                }
            }
        });

        Document document;
        try {
            beginTime = System.currentTimeMillis();
            document = new Document();
            String pdfPath = "";
            // The name is appended directly to path, so path must end with a separator. Example:
            // "/sdcard/scans/" and "doc" give "/sdcard/scans/doc.pdf".
            if (FileUtils.createOrExistsDir(path)) {
                pdfPath = path + pdfName + ".pdf";
            }

            OutputStream out = new FileOutputStream(pdfPath);
            PdfWriter writer = PdfWriter.getInstance(document, out);
            // The page event is registered before open, so it runs on every page, the first one
            // included.
            writer.setPageEvent(new Background());
            document.open();
            long timeCount = 0;
            for (int i = 0; i < paths.size(); i++) {
                document.newPage();
                final int finalI = i;

                Image img = Image.getInstance(paths.get(i));
                // A4 is 595 x 842 points, so the fit box is 585 x 832. Example: a 1000 x 500 image
                // scales to 585 x 292.5 and is placed at (5, 274.75), which centres it.
                img.scaleToFit(PageSize.A4.getWidth() - 10, PageSize.A4.getHeight() - 10);
                img.setAbsolutePosition((PageSize.A4.getWidth() - img.getScaledWidth()) / 2,
                        (PageSize.A4.getHeight() - img.getScaledHeight()) / 2);
                document.add(img);

                // pageTime is elapsed time since the start, not time spent on this page alone.
                // timeCount sums these values, so pages reported at 100, 250 and 400 ms give a
                // total of 750.
                long pageTime = System.currentTimeMillis() - beginTime;
                timeCount += pageTime;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (onGeneratePdfListener != null) {
                            onGeneratePdfListener.onGenerate(finalI + 1, pageTime);
                        }
                    }
                });
            }
            // onFinish fires only when every page has been written. Either exception skips it and
            // fires onFail instead.
            document.close();
            // These copies are effectively final, so the anonymous Runnable can capture them.
            long finalTimeCount = timeCount;
            String finalPdfPath = pdfPath;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (onGeneratePdfListener != null) {
                        onGeneratePdfListener.onFinish(finalTimeCount, finalPdfPath, pdfName);
                    }
                }
            });
        } catch (IOException e) {
            // Only IOException and DocumentException are caught and turned into onFail. Any other
            // exception leaves createPdf with neither onFinish nor onFail posted.
            e.printStackTrace();
            Log.i("xxx", "IOException error：" + e);
            postFail();
        } catch (DocumentException e) {
            e.printStackTrace();
            Log.i("xxx", "DocumentException error：" + e);
            postFail();
        }
    }

    private void postFail() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (onGeneratePdfListener != null) {
                    onGeneratePdfListener.onFail();
                }
            }
        });
    }

    public void setOnGeneratePdfListener(OnGeneratePdfListener onGeneratePdfListener) {
        this.onGeneratePdfListener = onGeneratePdfListener;
    }

    public interface OnGeneratePdfListener {
        void onStart();

        void onGenerate(int page, long time);

        void onFinish(long totalTime, String path, String name);

        void onFail();
    }

    /**
     * The fill is drawn on the layer under the content, so images stay on top of it. The border is
     * then drawn over the content, covering the outer strip of each page in white.
     */
    private class Background extends PdfPageEventHelper {
        @Override
        public void onEndPage(PdfWriter writer, Document document) {
            PdfContentByte cb = writer.getDirectContentUnder();
            Rectangle rect = document.getPageSize();

            cb.setColorFill(BaseColor.WHITE);
            cb.rectangle(rect.getLeft(), rect.getBottom(), rect.getWidth(), rect.getHeight());
            cb.fill();

            cb = writer.getDirectContent();
            rect = document.getPageSize();
            rect.setBorder(Rectangle.BOX);
            rect.setBorderWidth(15);
            rect.setBorderColor(BaseColor.WHITE);
            rect.setUseVariableBorders(true);
            cb.rectangle(rect);
        }
    }
}
