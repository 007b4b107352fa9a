/*
 * Receives posture pictures from a connected device over a BLE notification and reassembles them
 * from packets. openNotifyForErrorPicture enables notifications on one characteristic, first by
 * writing its descriptors directly and then through BleManager, and reports the outcome as a
 * SittingCommonEvent. Each notified packet is moved to the main thread and fed to
 * onAnalysisRetDataByte, which keeps the reassembly state in static fields: a header packet starts
 * a message, and later packets are appended until the declared length is reached or a short packet
 * ends it. A completed wrong-posture picture whose MD5 matches is decoded and handed to
 * FastBleOperationUtils as the error bitmap with its name.
 */
package com.meldenix.cloud.ui.mirror.comm;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattDescriptor;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.SittingCommonEvent;
import com.meldenix.czurutils.log.CZURLogUtilsKt;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * All state and methods are static, so only one message can be under reassembly at a time for the
 * whole process.
 */
public class FastBleOperationPictureErrorUtils {

    /**
     * Collects the payload of the message being reassembled; it is reset at each header packet and
     * whenever a message is finished or dropped.
     */
    private static ByteArrayOutputStream swapStream = new ByteArrayOutputStream();
    private static byte[] allRetByteData;
    /**
     * True from a header packet until the message completes or is dropped; it decides whether the
     * next packet is parsed as a header or appended.
     */
    private static boolean isSplitePackageData = false;
    private static int countPackageNum = 0;
    /**
     * Total length read from the header's first 4 bytes; the completion check adds the 7 header
     * bytes to the payload count, so this length covers header plus payload.
     */
    private static int countDataLength = 0;
    /**
     * Payload bytes appended so far, not counting the header.
     */
    private static int currentDataLength = 0;
    /**
     * Last recognized type code; an unrecognized code leaves it unchanged.
     */
    private static String currentErrorPicClassType = "";
    private static String retErrorPicClassTypeName = "";

    private static Handler mHandler = new Handler(Looper.getMainLooper());

    private static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Off the main thread the task is posted and runs later, so callers must not rely on it having
     * run when this returns.
     */
    private static void runOnMainThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            if (mHandler != null) {
                mHandler.post(runnable);
            }
        }
    }

    /**
     * 打开监听错误坐姿数据发送的 通道
     */
    public static void openNotifyForErrorPicture(BluetoothGatt gatt) {
        UUID notifyServiceUuid =  UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb".toLowerCase());
        UUID notifyCharUuidStr_name =  UUID.fromString("e40ecc6a-1e1e-45ad-8dcd-ce5b50c83d9e".toLowerCase());
        // Services must already be discovered on this gatt, since getService returns null for a
        // service it does not know and the chained calls would then throw.
        List<BluetoothGattDescriptor> descriptorList = gatt.getService(notifyServiceUuid).getCharacteristic(notifyCharUuidStr_name).getDescriptors();
        for(BluetoothGattDescriptor dp: descriptorList){
            dp.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            gatt.writeDescriptor(dp);
            try {
                // Spaces out the descriptor writes, because Android GATT handles one pending
                // operation at a time and a write issued too soon can be rejected; this blocks the
                // calling thread for 300 ms per descriptor.
                Thread.sleep(300);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        FastBleOperationUtils.threadSleep();

        //开启监听接收坐姿图片数据
        BleManager.getInstance().notify(
                FastBleOperationUtils.getBleDevice(),
                "0000180a-0000-1000-8000-00805f9b34fb",
                "e40ecc6a-1e1e-45ad-8dcd-ce5b50c83d9e",
                new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        CZURLogUtilsKt.logI("FastBleOperationPictureErrorUtils.notify.onNotifySuccess=notify success");
                        runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new SittingCommonEvent(EventType.SITTING_OPEN_NOTIFY_PICERR_SUCCESS, ""));
                            }
                        });
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        CZURLogUtilsKt.logE("FastBleOperationPictureErrorUtils.notify.onNotifyFailure=" + exception.toString());
                        runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new SittingCommonEvent(EventType.SITTING_OPEN_NOTIFY_PICERR_FAIL, ""));
                            }
                        });
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        //数据解析
                        runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                // Packets are parsed one after another on the main thread, in the
                                // order they were posted.
                                onAnalysisRetDataByte(data);
                            }
                        });
                    }
                });

    }

    /**
     * 数据解析
     */
    private static void onAnalysisRetDataByte(byte[] retDataByte) {
        boolean isSuccess = false;
        // With no message in progress, the packet is treated as a header: 4 length bytes, 3 type
        // bytes, then payload.
        if (!isSplitePackageData) {
            //重置输出流
            swapStream.reset();
            //头包数据
            isSplitePackageData = true;
            countPackageNum = 0;
            try {
                // 解析数据头 4 个字节的长度
                byte[] dataLengthHex = FastBleHexUtils.subBytes(retDataByte, 0, 4);
                // The length is read as a big-endian hex number, so bytes 00 00 01 F4 give 500; a
                // packet that is too short or a value beyond int range throws and the catch below
                // drops the message.
                countDataLength = Integer.valueOf(HexUtil.formatHexString(dataLengthHex), 16);
                //解析数据头 3 个字节的类型
                byte[] classType = FastBleHexUtils.subBytes(retDataByte, 4, 3);
                String errorPictureClassType = HexUtil.formatHexString(classType);
                getErrorPicClassType(errorPictureClassType);
                int swapLength = retDataByte.length - 7;
                byte[] swapByte = FastBleHexUtils.subBytes(retDataByte, 7, swapLength);
                swapStream.write(swapByte, 0, swapLength);
                currentDataLength += swapLength;
                // A message whose declared length fits into one MTU-sized packet less the header
                // is complete at once; with an MTU of 200, a declared length of 150 finishes here.
                isSuccess = (countDataLength <= (FastBleOperationUtils.getNewMaxMtuNumber() - 7));
            } catch (Exception e) {
                CZURLogUtilsKt.logE("FastBleOperationPictureErrorUtils.onAnalysisRetDataByte.error1=" + e.toString());
                isSplitePackageData = false;
                countPackageNum = 0;
                currentDataLength = 0;
                swapStream.reset();
                return;
            }
        } else {
            countPackageNum++;

            int swapLength = retDataByte.length;
            // A packet that would push the payload past the declared length drops the whole
            // message, and the next packet is then read as a new header.
            if ((long) currentDataLength + swapLength > countDataLength) {//接收数据大于包长
                isSplitePackageData = false;
                countPackageNum = 0;
                currentDataLength = 0;
                swapStream.reset();
                return;
            }
            swapStream.write(retDataByte, 0, swapLength);
            currentDataLength += swapLength;
            // A packet shorter than the MTU is taken as the last one, and the equality check below
            // also ends a message whose final packet is full. Example with declared 500 and MTU
            // 200: payloads of 193, then 200 (393), then 100 give 493 + 7 = 500, which ends it.
            isSuccess = (swapLength < FastBleOperationUtils.getNewMaxMtuNumber());
            //累计读取的数据长度达到总长度时，视为结束包
            if((currentDataLength + 7) == countDataLength) {
                isSuccess = true;
            }
        }

        if (isSuccess) {
            //接收数据完毕后,数据长度和包数
            if (countDataLength == 0 || (currentDataLength > countDataLength)) {//初始包为空或者接收数据大于包长
                isSplitePackageData = false;
                countPackageNum = 0;
                currentDataLength = 0;
                swapStream.reset();
                return;
            }

            //接受数据完毕
            isSplitePackageData = false;
            countPackageNum = 0;
            currentDataLength = 0;
            allRetByteData = swapStream.toByteArray();
            swapStream.reset();
            CZURLogUtilsKt.logI("FastBleOperationPictureErrorUtils.onAnalysisRetData=" + retErrorPicClassTypeName + "(" + currentErrorPicClassType + ")图片接收完成！");

            // A finished payload shorter than the MTU goes through hexStr2Str and no picture is
            // extracted from it.
            if (allRetByteData.length < FastBleOperationUtils.getNewMaxMtuNumber()) {
                FastBleHexUtils.hexStr2Str(HexUtil.formatHexString(allRetByteData));
                return;
            }

            // The first 14 bytes are decoded into the picture's file name; the image bytes follow
            // and still end with the 32-byte hash.
            byte[] filenameDateByte = FastBleHexUtils.subBytes(allRetByteData, 0, 14);
            byte[] imageByte= FastBleHexUtils.subBytes(allRetByteData, 14, allRetByteData.length - 14);

            String filenameDate = FastBleHexUtils.hexStr2Str(HexUtil.formatHexString(filenameDateByte));
            CZURLogUtilsKt.logI("FastBleOperationPictureErrorUtils.onAnalysisRetData.filenameDate=" + filenameDate);

            // Only the wrong-posture type is acted on; the standard and happiest-picture branches
            // do nothing, and type 020500 matches no branch.
            if (currentErrorPicClassType.equals("020200")) {// 标准坐姿
            } else if (currentErrorPicClassType.equals("020300")) {// 错误坐姿
                // The trailing 32 bytes hold the expected hash text, compared with the MD5 string
                // of every byte before them, file-name bytes included; on a mismatch nothing is
                // stored.
                String imageHash = FastBleHexUtils.hex2Str(HexUtil.formatHexString(FastBleHexUtils.subBytes(imageByte,
                        imageByte.length - 32, 32)));
                String realHash = FastBleMD5Utils.getMD5String(FastBleHexUtils.subBytes(
                        allRetByteData, 0, allRetByteData.length - 32));
                if (imageHash.equals(realHash)) {
                    //接收图片内容没有缺失
                    Bitmap bitmap = FastBleHexUtils.getBitmapFromByte(imageByte);
                    FastBleOperationUtils.setBmpError(bitmap);
                    FastBleOperationUtils.setBmpErrorName(filenameDate);
                    if (bitmap == null) {
                        CZURLogUtilsKt.logI("FastBleOperationPictureErrorUtils.onAnalysisRetData.SITTING_PICTURE_ERROR.getBitmapFromByte is NULL");
                    }
                }
            } else if (currentErrorPicClassType.equals("020400")) {// 最开心图
            }
        }
    }


    /**
     * 根据返回错误据坐姿回图片类型,判断是否已经返回预期的数据
     */
    public static boolean getErrorPicClassType(String retCode) {
        // Maps the 3-byte type code, given in hex, to a name for logging; a known code also
        // becomes currentErrorPicClassType, while an unknown one sets the name to Other:00:00 and
        // returns false, leaving the previous type in force.
        String className = "Other:00:00";
        boolean isOnTypes = false;
        switch (retCode) {
            case "020200"://标准坐姿
                isOnTypes = true;
                className = "APP获取:标准坐姿:00";
                break;
            case "020300"://错误坐姿
                isOnTypes = true;
                className = "APP获取:错误坐姿:00";
                break;
            case "020400"://最开心图
                isOnTypes = true;
                className = "APP获取:最开心图:00";
                break;
            case "020500"://标准坐姿错误图
                isOnTypes = true;
                className = "APP获取:标准坐姿错误图:00";
                break;
        }

        if (isOnTypes) {
            currentErrorPicClassType = retCode;
        }

        retErrorPicClassTypeName = className;

        return isOnTypes;
    }

}
