package com.fenvatia.docsmatter.engine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import com.fenvatia.docsmatter.vo.Document;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;

/** On-device OCR of an ET scan: the JPEG is decoded for the engine; engine text is cut at its NUL. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DOcrEngineTest {

    @Test
    public void jpegIsDecodedAndAFailedRecognitionLeavesNoText() throws Exception {
        ByteArrayOutputStream jpg = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpg);
        ImageEngine image = new ImageEngine();
        assertEquals(true, image.load(jpg.toByteArray()));
        assertEquals(8, image.getWidth());
        assertEquals(4, image.getHeight());
        assertNotEquals(0L, image.getDataEx());

        DOcrEngine engine = new DOcrEngine(RuntimeEnvironment.getApplication());
        engine.startOCR(1);
        Document document = new Document();
        assertNotEquals(DOcrEngine.RECOG_OK, engine.recognize(jpg.toByteArray(), document, false));
        assertNull(document.getContent());

        assertArrayEquals(new byte[]{'a', 'b'}, DOcrEngine.filterAndCut(new byte[]{'a', 'b', 0, 'c'}));
    }

    @Test
    public void theRecognisedTextIsReadInTheEncodingOfEachLanguage() throws Exception {
        java.io.File text = java.io.File.createTempFile("ocr", ".txt");
        java.nio.file.Files.write(text.toPath(), "發票 42".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        System.setProperty("standin.ocr", text.getPath());
        try {
            ByteArrayOutputStream jpg = new ByteArrayOutputStream();
            Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpg);
            for (int language : new int[]{2, 21}) {
                DOcrEngine engine = new DOcrEngine(RuntimeEnvironment.getApplication());
                assertEquals(1, engine.startOCR(language));
                Document document = new Document();
                assertEquals(DOcrEngine.RECOG_OK, engine.recognize(jpg.toByteArray(), document, false));
                assertEquals("發票 42", document.getContent());
            }
        } finally {
            System.clearProperty("standin.ocr");
        }
    }

    @Test
    public void aPageWithNoTextIsRecognisedAsEmpty() throws Exception {
        java.io.File text = java.io.File.createTempFile("ocr", ".txt");
        System.setProperty("standin.ocr", text.getPath());
        try {
            ByteArrayOutputStream jpg = new ByteArrayOutputStream();
            Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpg);
            DOcrEngine engine = new DOcrEngine(RuntimeEnvironment.getApplication());
            assertEquals(1, engine.startOCR(1));
            Document document = new Document();
            assertEquals(DOcrEngine.RECOG_OK, engine.recognize(jpg.toByteArray(), document, false));
            assertEquals("", document.getContent());
        } finally {
            System.clearProperty("standin.ocr");
        }
    }
}
