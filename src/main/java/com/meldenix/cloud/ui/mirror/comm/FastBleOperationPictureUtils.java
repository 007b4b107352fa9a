/*
 * Reassembles picture messages that a BLE device sends as notifications on one characteristic,
 * then checks and decodes selected picture types into bitmaps. openNotifyForPicture enables the
 * characteristic's notification descriptors and registers a FastBle callback. Each notification
 * payload is handed to the main thread, where onAnalysisRetDataByte appends it to a shared static
 * buffer until the message is complete. All parsing state is static and unsynchronised; it stays
 * consistent because every packet from that callback is processed on the main looper in arrival
 * order. getPicClassType records the type code from a message header, and the completion step
 * reads that code to choose how to decode the picture.
 */
package com.meldenix.cloud.ui.mirror.comm;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.SittingCommonEvent;
import com.meldenix.cloud.event.SittingPictureEvent;
import com.meldenix.czurutils.log.CZURLogUtilsKt;

import java.io.ByteArrayOutputStream;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * 照片接收处理工具类
 */
public class FastBleOperationPictureUtils {

    /**
     * False means the next packet is read as a header packet carrying length and type. It becomes
     * true after a header and returns to false once a message completes or is discarded.
     */
    private static boolean isSplitePackageData = false;//截取分段数据;
    /**
     * Collects the payload bytes of the message in progress; it is reset when a header packet
     * arrives and again after completion.
     */
    private static ByteArrayOutputStream swapStream = new ByteArrayOutputStream();//所有图片
    /**
     * Holds the most recently completed message and is replaced on every completion.
     */
    private static byte[] allRetByteData;          //包总数据
    private static String retPicClassTypeName = "";//包总数据类型(标准坐姿、错误 坐姿、最开心图、非坐姿图片等 名)
    /**
     * Length parsed from the first four header bytes; the completion check and the over-length
     * check both use it.
     */
    private static int countDataLength = 0;        //包开头协议中 数据总长度
    /**
     * Incremented for each continuation packet and reset to 0 on each header and on completion.
     */
    private static int countPackageNum = 0;        //当前传输数据包是第几包
    /**
     * Payload bytes accumulated for the current message, header excluded; reset only when a
     * message completes or is discarded.
     */
    private static int currentDataLength = 0;      //已收数据总量，与countDataLength比较判断包是否收完;
    /**
     * Keeps the last recognised type code. Unknown codes leave it unchanged, so it can still hold
     * the code of an earlier message.
     */
    private static String currentPicClassType = "";//当前请求收取图片类型
    /**
     * Bound to the main looper, so posted parsing work runs on the UI thread.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());

    private static boolean isMainThread() {
        // Compares the current thread's looper with the main looper; a thread without a looper
        // gets null and counts as not main.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    private static void runOnMainThread(Runnable runnable) {
        // Running inline on the main thread keeps packet order. From any other thread the Handler
        // queues runnables first in, first out, so packets are still handled in arrival order.
        if (isMainThread()) {
            // 如果在主线程中的话直接调用
            runnable.run();
        } else {
            // 如果在子线程中，post 到主线程执行
            if (mHandler != null) {
                mHandler.post(runnable);
            }
        }
    }

    //FASTBLE:打开接收图片通知属性
    public static void openNotifyForPicture(BluetoothGatt bluetoothGatt ){
        CZURLogUtilsKt.logI("FastBleOperationPictureUtils.openNotifyForPicture");

        /*fastble通知说明:设备特征值 状态属性值有说明：针对其中的Descriptor进行写入操作。
                        把 0x0 改为 0x1 表明打开对应的notify或者indicate。但这通常都是在建立连接之后进行。*/
        BluetoothGattService service = bluetoothGatt.getService(UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb".toLowerCase()));
        // Precondition: service discovery has already found this service and characteristic.
        // Otherwise getService or getCharacteristic returns null and the following call throws.
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID.fromString("0af0cac5-3808-4c06-98a7-8dd0f57c1815".toLowerCase()));
        // Writes the enable-notification value into every descriptor of the characteristic, one
        // descriptor at a time.
        for (BluetoothGattDescriptor dp : characteristic.getDescriptors()) {
            dp.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            bluetoothGatt.writeDescriptor(dp);
            try {
                // Android GATT runs one outstanding operation at a time, so this pause gives each
                // descriptor write room to finish before the next starts. It blocks the calling
                // thread for 300 ms per descriptor.
                Thread.sleep(300);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // Pauses once more before registering the FastBle notify for the device held by
        // FastBleOperationUtils, using the same service and characteristic UUIDs.
        FastBleOperationUtils.threadSleep();
        //FASTBLE:打开通知接收 服务连接成功后，手动开启notify
        BleManager.getInstance().notify(
                FastBleOperationUtils.getBleDevice(),
                "0000180a-0000-1000-8000-00805f9b34fb",
                "0af0cac5-3808-4c06-98a7-8dd0f57c1815",
                new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        CZURLogUtilsKt.logI("FastBleOperationPictureUtils.notify.onNotifySuccess=notify success");
                        runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                // Success and failure are reported only as EventBus events posted
                                // on the main thread, each with an empty payload.
                                EventBus.getDefault().post(new SittingCommonEvent(EventType.SITTING_OPEN_NOTIFY_PIC_SUCCESS,""));
                            }
                        });
                    }

                    @Override
                    public void onNotifyFailure(final BleException exception) {
                        CZURLogUtilsKt.logE("FastBleOperationPictureUtils.notify.onNotifyFailure=" + exception.toString());
                        runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new SittingCommonEvent(EventType.SITTING_OPEN_NOTIFY_PIC_FAIL,""));
                            }
                        });
                    }

                    /**
                     * 通知-接收数据
                     * 注意：ret的界面显示包括 标准坐姿、错误坐姿、最开心图、非坐姿图片
                     */
                    @Override
                    public void onCharacteristicChanged(final byte[] data) {
                        // Notifications arrive on a Bluetooth callback thread. Moving parsing to
                        // the main thread serialises all access to the static buffers.
                        runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                onAnalysisRetDataByte(data); //解析收到图片数据
                            }
                        });
                    }
                });

    }


    /**
     * 解析返回包 byte
     * 第1个包：前4字节为数据总长度，接着3字节为图片类型，其后为数据；后续包全部为数据
     * @param data 返回的各自数据包
     */
    private static void onAnalysisRetDataByte(byte[] data) {
        CZURLogUtilsKt.logTagD("song","data.length" + data.length);
        boolean isAllInOnePacket;
        // A header packet is laid out as 4 length bytes, 3 type bytes, then payload; every later
        // packet is all payload.
        if ( !isSplitePackageData ) { //第1个包
            swapStream.reset();
            isSplitePackageData = true;
            countPackageNum = 0;
            // Any exception here, for example while slicing or parsing the header, is logged and
            // the packet is dropped.
            try {
                //数据总长度
                countDataLength = Integer.valueOf(HexUtil.formatHexString(FastBleHexUtils.subBytes(data,0,4)),16);
                // Called for its side effect of recording the type code and name. The completion
                // decision comes from the length check below.
                isAllInOnePacket = getPicClassType(HexUtil.formatHexString(FastBleHexUtils.subBytes(data,4,3))); //包大类型
                //写入当前包
                int currentByteLength = data.length - 7; //当前包 除去包头
                byte[] writeByteData = FastBleHexUtils.subBytes(data, 7, currentByteLength);
                swapStream.write(writeByteData, 0, currentByteLength);
                currentDataLength += currentByteLength; //已收到的数据总包长
                //判断所有数据是否只有这一个包
                if (countDataLength > (FastBleOperationUtils.getNewMaxMtuNumber() - 7)){
                    isAllInOnePacket = false; //当前第一个包不是所有包的最后一个
                }else{
                    isAllInOnePacket = true;
                }
            } catch (Exception e) {
                CZURLogUtilsKt.logE("FastBleOperationPictureUtils.onAnalysisRetDataByte.error=" + e.toString());
                return;
            }
        }else { //后续包
            countPackageNum += 1;
            int currentByteLength = data.length; //当前包长度
            //写入当前包
            swapStream.write(data, 0, currentByteLength);
            currentDataLength += currentByteLength; //已收到的数据总包长
            //判断当前包 是否是所有包的最后一个(最后一个：当前包长<默认包长)
            if (currentByteLength < FastBleOperationUtils.getNewMaxMtuNumber()){
                isAllInOnePacket = true;
            }else {
                isAllInOnePacket = false; //当前包不是最后一个包
            }
            // The message also completes when payload plus the 7 header bytes reaches the
            // announced length exactly, even if the last packet is full size. Example: length 488
            // and size 244 give a first payload of 237, then a full 244-byte packet brings the
            // total to 481, and 481 + 7 = 488.
            if ((currentDataLength + 7) == countDataLength) {
                isAllInOnePacket = true;
            }
        }

        //处理所有包
        if (isAllInOnePacket){//所有包已接收
            // A zero length, or more payload than announced, discards the whole message and resets
            // the state so that the next packet is read as a header.
            if (countDataLength == 0 || currentDataLength > countDataLength){
                isSplitePackageData = false;
                countPackageNum = 0;
                currentDataLength = 0;
                swapStream.reset();
                return; //丢弃当前所有包（原因是完成包数据总和 大于协议数据总长度）
            }
            isSplitePackageData = false;
            countPackageNum = 0;
            currentDataLength = 0;
            allRetByteData = swapStream.toByteArray();
            swapStream.reset();
            CZURLogUtilsKt.logI("FastBleOperationPictureUtils.onAnalysisRetData="
                    + retPicClassTypeName + "(" + currentPicClassType + ")" + "图片接收完成！");

            // A message shorter than one packet is only converted to text, and the result is not
            // kept.
            if (allRetByteData.length < FastBleOperationUtils.getNewMaxMtuNumber()){
                FastBleHexUtils.hexStr2Str(HexUtil.formatHexString(allRetByteData));
            }else {
                //前14字节是文件名，其后为图片文件内容
                byte[] fileNameDateByte = FastBleHexUtils.subBytes(allRetByteData,0,14);
                byte[] fileDataByte = FastBleHexUtils.subBytes(allRetByteData,14,
                        allRetByteData.length - 14);
                // The 14-byte prefix is decoded from its hex form into text; for type 020400 it is
                // stored as the picture name.
                String filenameDate = FastBleHexUtils.hexStr2Str(HexUtil.formatHexString(fileNameDateByte));
                CZURLogUtilsKt.logI("FastBleOperationPictureUtils.onAnalysisRetData.filenameDate=" + filenameDate);

                // Only types 020200 and 020400 produce a bitmap. Types 020300, 020500 and unknown
                // codes complete without further action.
                if (currentPicClassType.equals("020200")) { //标准图
                    CZURLogUtilsKt.logI("====FastBleConstants.HEAD_APPGET_STANDER====");
                    //MD5校验:最后32个字节是 MD5 数据
                    String md5GetString = FastBleHexUtils.hex2Str(HexUtil.formatHexString(FastBleHexUtils.subBytes(
                            allRetByteData,allRetByteData.length - 32,32)));
                    // The trailing 32 bytes hold MD5 text, which is compared with the MD5 string
                    // computed over all bytes before them. On a mismatch the picture is ignored
                    // without any log or event.
                    String md5CalculateString = FastBleMD5Utils.getMD5String(FastBleHexUtils.subBytes(
                            allRetByteData,0,allRetByteData.length - 32));
                    if (md5GetString.equals(md5CalculateString)) { //校验成功
                        //标准图字节数组-转成图片
                        final Bitmap bmp = FastBleHexUtils.getBitmapFromByte(fileDataByte);
                        // The bitmap is stored even when decoding returned null, but the event is
                        // posted only for a non-null bitmap.
                        FastBleOperationUtils.setBmpStandar(bmp);
                        if ( bmp != null ){
                            EventBus.getDefault().post(new SittingPictureEvent(EventType.SITTING_PICTURE_STANDAR,bmp));
                        }else{
                            CZURLogUtilsKt.logI("FastBleOperationPictureUtils.onAnalysisRetData.SITTING_PICTURE_STANDAR.getBitmapFromByte is NULL");
                        }
                    }
                }else if (currentPicClassType.equals("020400")) { //最开心图
                    //MD5校验:最后32个字节是 MD5 数据
                    String md5GetString = FastBleHexUtils.hex2Str(HexUtil.formatHexString(FastBleHexUtils.subBytes(
                            fileDataByte,fileDataByte.length - 32,32)));
                    // Here the expected digest is read from the end of fileDataByte, which ends
                    // with the same 32 bytes as the whole message.
                    String md5CalculateString = FastBleMD5Utils.getMD5String(FastBleHexUtils.subBytes(
                            allRetByteData,0,allRetByteData.length - 32));
                    if (md5GetString.equals(md5CalculateString)) { //校验成功
                        //最开心字节数组-转成图片
                        final Bitmap bmp = FastBleHexUtils.getBitmapFromByte(fileDataByte);
                        // This picture and its name are only stored; no event is posted for this
                        // type.
                        FastBleOperationUtils.setBmpHappy(bmp);
                        FastBleOperationUtils.setBmpHappyName(filenameDate);
                        if ( bmp == null){
                            CZURLogUtilsKt.logI("FastBleOperationPictureUtils.onAnalysisRetData.SITTING_PICTURE_HAPPY.getBitmapFromByte is NULL");
                        }
                    }
                }else if (currentPicClassType.equals("020300")) { //错误图

                }else{ //未知图

                }
            }
        }
    }


    /** 判断是否为已知的图片类型，并记录类型及描述
     * @param classType 数据类型串："020200"
     * @return 是否为已知图片类型
     */
    public static boolean getPicClassType(String classType ){
        // Unknown codes keep the "Other:00:00" name and return false without touching
        // currentPicClassType. For example, "020500" is recognised here but has no decoding branch
        // in onAnalysisRetDataByte.
        String typeName = "Other:00:00";
        boolean isHeadInclude = false;
        switch (classType) {
            case "020200":
                typeName = "APP获取:标准坐姿:00";
                isHeadInclude = true;
                break;
            case "020300":
                typeName = "APP获取:错误坐姿:00";
                isHeadInclude = true;
                break;
            case "020400":
                typeName = "APP获取:最开心图:00";
                isHeadInclude = true;
                break;
            case "020500":
                typeName = "APP获取:标准坐姿错误图:00";
                isHeadInclude = true;
                break;

        }
        if (isHeadInclude){
            currentPicClassType = classType;
        }
        // The name is overwritten on every call, and in this class it is read only by the
        // completion log line.
        retPicClassTypeName = typeName;
        return  isHeadInclude;
    }
}
