/*
 * Wraps a native OCR engine reached through NativeOcr: startOCR opens an engine handle for a
 * language id, and recognize decodes a JPEG through ImageEngine, hands the pixels to the engine,
 * optionally rejects blurred images and stores the decoded text in a Document. Native handles
 * travel as one-element long arrays that the native side fills in, and m_pEngine caches the engine
 * handle once startOCR succeeds. Every path through recognize ends by closing the engine, so
 * startOCR must run before each recognition; once OCR has run, the ImageEngine is released and set
 * to null.
 */
package com.fenvatia.docsmatter.engine;

import android.content.Context;
import android.util.Log;

import com.fenvatia.docsmatter.vo.Document;

import mellerel.doc.reader.NativeOcr;

import java.io.File;
import java.io.UnsupportedEncodingException;

public class DOcrEngine
{
	//调用OCR，返回值
	public static int retValue;
	public static final int RECOG_OK = 1;
	public static final int RECOG_BLUR = 3;
	public static final int RECOG_TIMEOUT = 4;
	
	//调用OCR的对像以及指针变量
	protected long [] m_ppEngine = null;
	protected long [] m_ppField = null;
	protected long [] m_ppDocField = null;
	protected long m_pEngine = 0;
	protected long m_pField  = 0;
	private   long [] m_pImage;
	private   int [] m_rect;
	
	
	/**jni接口声明**/
	protected NativeOcr mOcr = null;
	private Context mContext;
	private ImageEngine imageEngine = new ImageEngine();
	private int lanuage;
	//初始化
	public DOcrEngine( Context context) {
		m_ppEngine = new long[1];
		m_pImage = new long[1];
		m_ppField = new long[1];
		m_ppDocField = new long[1];
		mOcr = new NativeOcr();
		mContext = context;
		m_rect = new int[8];
	}
	
	//销毁
	@Override
	public void finalize(){
		m_ppEngine = null;
		m_ppField = null;
		m_ppDocField = null;
		mOcr =null;
		m_pEngine = 0;
		m_pField=0;
		
	}
	//启动OCR
	public int startOCR(int ID) {
		lanuage = ID;
		int ret;
		// Id 21 opens the engine with id 2 but keeps 21 in lanuage, so recognize later converts
		// the text and decodes it as big5 instead of GBK.
		if (lanuage == 21) {
			ret = mOcr.startOCR(m_ppEngine,2,3);
		}else {
			ret = mOcr.startOCR(m_ppEngine,ID,3);
		}			
			// The handle is cached only on a return of 1; otherwise m_pEngine keeps its previous
			// value.
			if(ret==1){
				m_pEngine = m_ppEngine[0];	
			}	
		return ret;
	}
	
	//识别
	public int recognize(byte [] jpgImage, Document content,boolean isCheckBlur ) throws UnsupportedEncodingException{
		long pImage = 0;
		int nBlurType = 0;
		// The decoded pixels are copied into the engine, and the resulting image handle goes into
		// m_pImage[0], which isBlurImage and DoImageOCR read.
		if(imageEngine.load(jpgImage)) {
			int width = imageEngine.getWidth();
			int height = imageEngine.getHeight();
			int component = imageEngine.getComponent();
			long ret = imageEngine.getDataEx();
			pImage = loadImageData(ret,width, height, component);
			m_pImage[0] = pImage;
		}
		// The quality check runs even when isCheckBlur is false, and its result is then ignored;
		// with checking on, codes 2 through 5 free the image, close the engine and return 3, the
		// RECOG_BLUR value.
		nBlurType = isBlurImage();
		if (isCheckBlur) {
			if (nBlurType == 2 || nBlurType == 3 || nBlurType == 4){
				mOcr.freeImage(m_pEngine,m_pImage); 
				closeOCR();		
				return 3;
			}else if(nBlurType == 5){
				mOcr.freeImage(m_pEngine,m_pImage);
				mOcr.freeImage(m_pEngine,m_pImage);
				closeOCR();		
				return 3;
			} 
		}
		
		int nRet =  mOcr.DoImageOCR(m_pEngine, m_pImage[0], m_ppField, m_ppDocField);
		if(1== nRet ){
			mOcr.freeImage(m_pEngine,m_pImage); 
			imageEngine.finalize();
			imageEngine = null;
			//取文字
			String str = "";
			// The native call writes NUL-terminated text into this 8192-byte buffer; strlen finds
			// the terminator, filterAndCut copies the bytes before it, and the language id picks
			// the charset.
			byte [] strTemp = new byte[8192];
			mOcr.getDocText(m_pEngine, m_ppField[0], strTemp);
			if(1 == lanuage) {//简体
				byte[] textBytes = strlen(strTemp) < 1 ? new byte[0] : filterAndCut(strTemp);
				str = new String(textBytes, "GBK");
			}else if(2 == lanuage) {//繁体
				byte[] textBytes = strlen(strTemp) < 1 ? new byte[0] : filterAndCut(strTemp);
				str = new String(textBytes, "GBK");
			}else if (21 == lanuage) {
				//转码
				mOcr.codeConvert(m_pEngine, strTemp,2 );
				byte[] textBytes = strlen(strTemp) < 1 ? new byte[0] : filterAndCut(strTemp);
				str = new String(textBytes, "big5");
			}else if (3 == lanuage) {//wester
				byte[] textBytes = strlen(strTemp) < 1 ? new byte[0] : filterAndCut(strTemp);
				str = new String(textBytes, "ISO-8859-1");
			}else if (4 == lanuage) {
				byte[] textBytes = strlen(strTemp) < 1 ? new byte[0] : filterAndCut(strTemp);
				str = new String(textBytes, "Windows-1251");
			}else if ( 6 == lanuage) {
				byte[] textBytes = strlen(strTemp) < 1 ? new byte[0] : filterAndCut(strTemp);
				str = new String(textBytes, "Shift_JIS");
			}
			Log.d("str", str);
			content.setContent(str);
			freeBFields();	
		}else {
			mOcr.freeImage(m_pEngine,m_pImage); 
			imageEngine.finalize();
			imageEngine = null;
			freeBFields();
		}
		closeOCR();
		return nRet;
		
	}
	
	//加载图像数据，返回图像指针
	public long loadImageData(long ret,int width, int height, int component){
		// Returns 0 without calling native code when the pixel pointer is 0.
		long pImage = 0;
		if(ret != 0) 
			pImage = mOcr.loadImageMem(m_pEngine,ret,width,height,component);
		return pImage;
	}
	
	//判断图片质量
	public int isBlurImage(){
		if(mOcr != null) 
			return mOcr.imageChecking(m_pEngine,m_pImage[0],0);
		return 0;
	}
	
	//停止 OCR对象 
	public void closeOCR(){
		// The handle is zeroed after closing, so a second call finds m_ppEngine[0] == 0 and skips
		// the native close.
		if (m_ppEngine != null && mOcr != null && m_ppEngine[0] != 0) {
			mOcr.closeOCR(m_ppEngine);
			m_ppEngine[0]=0;
			m_pEngine = 0;
		}
	}
	
	//释放空间，为了再次扫描
	public void freeBFields(){
		// Zeroing the handles after freeing lets the next DoImageOCR fill them afresh.
		if(mOcr!=null){
			mOcr.freeBField(m_ppField[0],0);
			mOcr.freeDocBField(m_ppDocField[0]);
			m_ppField[0]=0;
			m_pField=0;
			m_ppDocField[0] = 0;
		}
	}
	
	//返回License Modules;			
	public String getLicenseStr() throws UnsupportedEncodingException{
		String licenseStr;
		// The whole 1024-byte buffer, including any trailing zero bytes, is decoded as GBK.
		byte [] licencestr = new byte[1024];
		mOcr.LicenseStr(licencestr);
		licenseStr = new String(licencestr, "GBK");
		return licenseStr;
	}
		
	/***保存图片***/	
	public String saveImage(long pOcrImage,String strFile, int type){
		String saveFile = "";
		// A placeholder character is appended and then overwritten with a zero byte, giving the
		// native call a NUL-terminated GBK path.
		StringBuffer str = new StringBuffer(strFile).append('0');
		byte[] ret = null ;
		try {
			ret = str.toString().getBytes("gbk");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		ret[ret.length-1] = '\0';
		mOcr.SaveImage(m_pEngine,pOcrImage,ret,type);
		File sourceFile = new File(strFile);
		if (sourceFile.exists()) {
			// The file written at strFile is renamed without its last four characters, e.g.
			// scan.jpg.tmp becomes scan.jpg; the shortened path is returned even when no file was
			// found.
			File targetFile = new File(strFile.substring(0, strFile.length()-4));  
			sourceFile.renameTo(targetFile);
		}
		saveFile = strFile.substring(0, strFile.length()-4);
		return saveFile;
	}
	
	/**
	 * Copies the bytes before the first zero byte into an array of exactly that length, e.g.
	 * {65,66,0,67} gives {65,66}; returns null when strlen reports less than 1.
	 */
	public static byte[] filterAndCut(byte[] src) {
		int count = strlen(src);
		if (count < 1) {
			return null;
		}
		int i = 0;
		byte[] returnBytes = new byte[count];
		int j = 0;
		while (i < count) {
			returnBytes[j] = src[i];
			i++;
			j++;
		}
		return returnBytes;
	}
	/**
	 * Counts the bytes before the first zero byte; returns 0 for an empty array, -1 for null or
	 * when no zero byte is present, and 2 for any two-byte array without scanning it.
	 */
	public static int strlen(byte[] src) {
		if ( src != null && src.length == 0) {
			return 0;
		}
		if ( src != null && src.length == 2 ) {
			return 2;
		}
		if (src != null) {
			int i = 0;
			while (i < src.length) {
				if (src[i] == '\0') {
					return i;
				}
				i++;
			}
			return -1;
		}
		return -1;
	}
	

}
