// Stands in for the native OCR library "ocrenginedoc" behind the app's JNI class mellerel.doc.reader.NativeOcr
// (src/main/java/mellerel/doc/reader/NativeOcr.java, left out of the build because the library is not there):
// a plain stand-in. The calls DOcrEngine makes answer as the library does when it cannot work: starting the
// engine and loading or recognizing an image fail (0), and no text or handle is produced.
package mellerel.doc.reader;

public class NativeOcr {
    private static final int FAILED = 0;

    public NativeOcr() {
    }

    public int startOCR(long[] content, int language, int flag) {
        return FAILED;
    }

    public int closeOCR(long[] content) {
        return FAILED;
    }

    public int LicenseStr(byte[] license) {
        return FAILED;
    }

    public long loadImageMem(long pContent, long imgData, int w, int h, int type) {
        return 0L;
    }

    public int imageChecking(long pImg, long pResult, int reserved) {
        return FAILED;
    }

    public int DoImageOCR(long imageHandle, long pContent, long[] contentDisplay, long[] backgroundImage) {
        return FAILED;
    }

    public int getDocText(long handle, long content, byte[] resultStr) {
        return FAILED;
    }

    public int codeConvert(long type, byte[] path, int pageId) {
        return FAILED;
    }

    public long SaveImage(long hImage, long pImage, byte[] fileName, int isSmoothing) {
        return 0L;
    }

    public void freeBField(long field, int full) {
    }

    public void freeDocBField(long field) {
    }

    public int freeImage(long handle, long[] image) {
        return FAILED;
    }
}
