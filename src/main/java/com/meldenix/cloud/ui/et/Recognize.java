/*
 * Runs on-device OCR on JPEG bytes in a background thread and reports the outcome through a
 * Handler. run starts the engine with the chosen type and recognizes into a Document. On success
 * it posts message what 2 with the recognized content; otherwise it posts what 3 with an error
 * text chosen by sendMsg. The engine is finalized on every path.
 */
package com.meldenix.cloud.ui.et;

import android.content.Context;
import android.os.Handler;

import com.meldenix.czurutils.log.CZURLogUtilsKt;
import com.fenvatia.docsmatter.engine.DOcrEngine;
import com.fenvatia.docsmatter.vo.Document;

public class Recognize extends Thread implements Runnable{

    private Context mContext;
    private Handler mHandler;
    private byte[] jpegData;
    /**
     * Left at 0 by the three-argument constructor, so startOCR receives 0 unless the four-argument
     * constructor sets it.
     */
    private int type;

    /**
     * 使用默认识别类型进行识别
     */
    public Recognize(Context context, Handler handler, byte[] jpegCameraData) {
        this.mHandler = handler;
        this.jpegData = jpegCameraData;
        this.mContext = context;
    }
    
    /**
     * 此方法可以手动设置识别类型 type
     */
    public Recognize(Context context, Handler handler, byte[] jpegCameraData, int type) {
        this.mHandler = handler;
        this.jpegData = jpegCameraData;
        this.mContext = context;
        this.type = type;
    }

    @Override
    public void run() {
        DOcrEngine engine = new DOcrEngine(mContext);
        try {
            Document doc = new Document();
            int result = engine.startOCR(type);
            // The engine reports success as 1 at both steps; any other code goes to sendMsg for an
            // error message.
            if (1 == result) {
                result = engine.recognize(jpegData, doc, false);
                if (1 == result) {
                    mHandler.sendMessage(mHandler.obtainMessage(2, doc.getContent()));
                } else {
                    sendMsg(result);
                }
            }else {
                engine.closeOCR();
                sendMsg(result);
            }
        } catch (Exception e) {
            // Any exception maps to 10000, which has no case in sendMsg and so falls to the
            // default unrecognizable-image message.
            sendMsg(10000);
        } finally {
            engine.finalize();
        }
    }

    private void sendMsg(int info) {
        // Codes 100 and 4 send the same outdated-engine text, 3 sends the blurry-image text, 1
        // only logs, and every other code sends the generic retry text. Every message sent here
        // uses what 3.
        switch (info) {
            case 100:
                CZURLogUtilsKt.logI("请尽快升级至最新版本");
                mHandler.sendMessage(mHandler.obtainMessage(3,  "引擎过期,请尽快升级至最新版本！"));
                break;
            case 4:
                CZURLogUtilsKt.logI("引擎过期");
                mHandler.sendMessage(mHandler.obtainMessage(3,  "引擎过期,请尽快升级至最新版本！"));
                break;
            case 3://图片过于模糊
                CZURLogUtilsKt.logI("图片过于模糊");
                mHandler.sendMessage(mHandler.obtainMessage(3,  "图片过于模糊，请重新拍摄！"));
                break;
            default:
                CZURLogUtilsKt.logI("无法识别");
                mHandler.sendMessage(mHandler.obtainMessage( 3, "无法识别,请重新拍摄！"));
                break;
            case 1:
                CZURLogUtilsKt.logI("识别成功");
                break;
        }


    }
}
