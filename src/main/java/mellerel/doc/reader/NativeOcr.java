/*
 * Bridges Java to the native OCR library: a static initializer loads it once, and the instance
 * native methods pass opaque long handles for engines, images and results between calls. Progress
 * and cancel state sit in static fields shared by every instance. The static Progress method
 * updates that counter and turns a pending cancel into a 0 return, while getProgress, setCancel
 * and reset read and steer it. Strings cross as byte arrays, and array parameters carry values
 * written back.
 */
package mellerel.doc.reader;

import android.util.Log;

public class NativeOcr {
    private final static String LIB = "ocrenginedoc";
    static{
        try {
            // Runs once, when the class is first initialized, so loading is attempted before any
            // native method on this class is called.
            System.loadLibrary(LIB);
        } catch (Exception e) {
            Log.e("JNI",e.toString());
        }
    }
    /**
     * Static, so one counter is shared by all instances; getProgress reads it and Progress writes
     * it.
     */
    private static int mProgress=0;
    /**
     * Raised by setCancel and consumed by Progress, which clears it after reporting the
     * cancellation once.
     */
    private static boolean mCancel=false;
    public NativeOcr(){
        // Clears the shared static state, so creating a new instance also wipes the progress and
        // any pending cancel of work started through another instance.
        reset();
    }

    @Override
    public void finalize(){}

    public static int getProgress(){
        return mProgress;
    }
    /**
     * Takes effect only at the next Progress call, which then resets state and returns 0.
     */
    public static void setCancel(boolean cancel){
        mCancel=cancel;
    }
    public static void reset(){
        mProgress=0;
        mCancel=false;
    }
    // Non-zero add accumulates the progress, otherwise it is replaced; returns 0 once cancelled
    public static int Progress(int p, int add){
        // Example: Progress(30, 0) sets 30, Progress(10, 1) adds to give 40, and a later
        // Progress(5, 0) replaces it with 5.
        if(add != 0) {
            mProgress += p;
        }else {
            mProgress = p;
        }

        // The update above runs first, but reset then zeroes it, so after a cancelled call
        // getProgress returns 0.
        if(mCancel){
            // Reset also clears mCancel, so one setCancel(true) yields a single 0 return;
            // following calls return 1 unless cancel is set again.
            reset();
            return 0;
        }
        return 1;
    }
    /**
     * Array parameters let the native side write results back, since Java passes long and int
     * arguments by value.
     */
    public native int HCSetSwitch(long ocrEngine, int key, int value);
    public native int GetCandidateItemInfo(long handle,byte[] sz,int key); //获取候选触点文字
    public native int getVersionString(byte[] versionStr, int len); //获取版本
    public native void setProgressFunc(long imageHandle, boolean set);
    public native int getDocText(long handle, long content, byte[] resultStr);
    public native void freeBField(long field, int full);
    public native void freeDocBField(long field);
    public native long getNextField(long field);
    public native int getFieldId(long field);
    public native int getFieldText(long field, byte[] text, int size);
    public native int getFieldRect(long field, int[] rect);
    public native int getPinYin(long field, byte[] pinyin, int size);
    public native int hasPinYin(long field);
    public native long loadImageMem(long pContent, long img_data, int w, int h, int  type);
    public native long loadImageMemRect(long pContent, long rgbData, int w, int h, int left, int top,  int right,int bottom);
    public native int startOCR(long[] content, int language, int flag);
    public native int startOCR(long[] content, byte[] path, byte[] pdf_path, int language, int flag, byte[] ver_pw);
    public native int closeOCR(long[] content);//关闭识别引擎
    public native int doImageOCR(long engine, long content, long[] result);  //识别图像
    public native int doImageOcrGetRect(long imageHandle,long idcardHandle,int[] borderInfo);  //获取图像边框
    /**
     * Differs from doImageOCR only in letter case; Java treats them as separate methods, each
     * bound to its own native symbol.
     */
    public native int DoImageOCR(long imageHandle, long pContent, long[] content_display, long[] background_image);
    public native int doImageG2b(long imageHandle, long[] pImgBgDest);
    public native int doImageCrop(long ocrHandle, long[] pImgFaceDest, int[] rect);
    public native int doImageOCR(long imageHandle, long engineHandle, long[] resultHandle, long[] maskHandle);
    public native int imageAutomaticContrast(long imageHandle);//参数imageHandle；
    public native int imageRgbToGray(long imageHandle);//参数imageHandle；
    public native int imageToG2B(long pImg);//转换灰度之黑白图片
    public native int imageChecking(long pImg, long pResult, int nReserved);
    public native int removeUnderLine(long imageHandle,int reserver);
    public native long DupImage(long src_labelStru, int[] border);
    public native int doImageOcrG2BFlip(long src_labelStru, long Stxy, long[] TVI, int[] pMaxScale);
    public native int OcrENWordDetect(long src_labelStru, int[] nWord, int[] nTextLen, byte[] sz);
    public native int wordAssociation(long pContent,int lng, byte [] sz1,byte [] sz2,byte [] sz3,byte [] asResult, int nasnum);
    public native int enWordAssociation(int nLanguage, byte [] szInputWord,byte [] strSelWord );
    public native int startBCR(long[] content, byte[] num1, byte[] num2, int lang);
    public native int closeBCR(long[] content);
    public native int StartPdfs(long pdfStru[],byte resultFileName[]);
    public native int ClosePdfs(long pdfStru);
    public native int SavePdfs(long pdfStru,String[] ImgFilePaths,byte type[],byte title[],byte auther[],int Quality);
    public native int SavePdf(String[] ImgFilePaths,byte type[],byte title[],byte auther[],byte resultPdfFile[],int Quality);
    public native int SaveRtfNew(long rtfStruPtr[],long resultHandle,byte resultFileName[]);
    public native int SaveRtf(long resultHandle,byte resultFileName[]);
    public native long SaveImage(long hImage,long pImage,byte szFileName[],int isSmoothing);  //保存图片
    public native int doImageBCR(long image_data, long pContent, long[] hResult);
    public native int doLineOCR(long image_data, long intent,long[] hResult,byte[] outStr, int lang);
    public native int getLastErr(long pContext,byte[] szStr,int useCache);
    public native int clearEngine(long pContent);
    public native int setoption(long content, byte[] title, byte[] config);
    public native int setswitch(long content, int mode, int value);
    public native int GetBorderInfo(long pImg, long pResult, int [] iRectInfo,int UseNewMetthod);
    public native int GetDocPerspectiveImg(long pBaseImg,long pDestImg,int[] pExtraInfo,int stopThred);
    public native int GetRectImage(long pBaseImg,long pDestImg,int[] Rect,int mode);//截取指定范围区域的数据
    public native int AutoImageFlip90(long pImg, long pResult);
    public native int ImageG2B(long labelStru_ptr,long labelStru_resultPtr);
    public native int ImgRotateImage(long labelStru_ptr,long labelStru_resultPtr, int angle);
    public native int ImgRotateImage(long p_image_ptr, int angle);
    public native int CompressionJpg(long imgStru,int iRatio);
    public native int CorrectSlantImage(long pImg, long pResult);//判别&校正字幅

    public native long  GetRgbImage(long imageHandle);
    public native long  getYData(byte[] data,int width,int height);

    public native int doImageDOC(long pImg, long[] pResult, long[] pReserved, long[] pReserved2);

    /**
     * Suppresses only the Android lint check for a missing native implementation; a missing symbol
     * still fails with UnsatisfiedLinkError when batchDoc is called.
     */
    @SuppressWarnings("JniMissingFunction")
    public native int batchDoc(long pImg, long pReserved, long[] pReserved2, long[] pReserved3, long[] pReserved4);

    public native int enableMultiLine(long pHandle,int bEnMultiLine);

    public native int codeConvert(long type, byte[] path, int pageId);

    public native int setImgType(long pImg, int type);

    public native int doImageLayout(long pImg);

    public native int enableRotate(long handle, int enable);

    public native int LicenseStr(byte[] license);

    public native int freeImage(long handle, long[] image);

}
