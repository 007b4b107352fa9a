/*
 * Stands in for the native OCR library "ocrenginedoc" behind mellerel.doc.reader.NativeOcr (not shipped): a
 * Robolectric shadow of the native methods that DOcrEngine calls, listed in robolectric.properties. The text
 * "recognised" is read (UTF-8) from the file that -Dstandin.ocr names and handed over in the encoding of the
 * engine's language; with no such file the engine fails to start and to recognise, as it does without its library.
 */
package standin;

import mellerel.doc.reader.NativeOcr;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@Implements(NativeOcr.class)
public class ShadowNativeOcr {
    private static final int FAILED = 0;
    private static final int OK = 1;
    private int language;

    private static String text() {
        String name = System.getProperty("standin.ocr");
        File f = name == null || name.isEmpty() ? null : new File(name);
        try {
            return f != null && f.isFile() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).trim() : null;
        } catch (java.io.IOException e) {
            return null;
        }
    }

    /** The charset DOcrEngine decodes the text of a language with (21 starts as 2 and is converted after). */
    private Charset charset() {
        switch (language) {
            case 3:
                return StandardCharsets.ISO_8859_1;
            case 4:
                return Charset.forName("Windows-1251");
            case 6:
                return Charset.forName("Shift_JIS");
            default:
                return Charset.forName("GBK");
        }
    }

    private static void write(byte[] bytes, byte[] out) {
        int n = Math.min(bytes.length, out.length - 1);
        System.arraycopy(bytes, 0, out, 0, n);
        out[n] = 0;
    }

    @Implementation
    protected int startOCR(long[] content, int language, int flag) {
        this.language = language;
        return text() == null ? FAILED : OK;
    }

    @Implementation
    protected int DoImageOCR(long imageHandle, long pContent, long[] contentDisplay, long[] backgroundImage) {
        return text() == null ? FAILED : OK;
    }

    @Implementation
    protected int getDocText(long handle, long content, byte[] resultStr) {
        String text = text();
        if (text == null) {
            return FAILED;
        }
        write(text.getBytes(charset()), resultStr);
        return OK;
    }

    /** Mode 2 turns the engine's GBK text into big5, in place. */
    @Implementation
    protected int codeConvert(long type, byte[] path, int pageId) {
        if (pageId != 2) {
            return FAILED;
        }
        int n = 0;
        while (n < path.length && path[n] != 0) {
            n++;
        }
        write(new String(path, 0, n, Charset.forName("GBK")).getBytes(Charset.forName("big5")), path);
        return OK;
    }
}
