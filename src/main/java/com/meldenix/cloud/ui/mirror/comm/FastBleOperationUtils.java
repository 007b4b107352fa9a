/*
 * Keeps one BLE connection's state in static fields and uses it to check advertisement records,
 * enable notifications, write framed commands and turn notification frames into EventBus events.
 * Outgoing frames are hex text of a 4-byte total length, a 3-byte type and a payload; the
 * SetDeviceParams methods build them and writeMessage sends them. Incoming packets reach
 * onAnalysisData on the main thread through openNotify. Single-packet replies are handled there by
 * type, and onAnalysisRetData gathers multi-packet replies in static fields until the announced
 * length arrives. setBleDevice must run before any notify, write or MTU call.
 */
package com.meldenix.cloud.ui.mirror.comm;

import static com.meldenix.czurutils.log.CZURLogUtilsKt.logE;
import static com.meldenix.czurutils.log.CZURLogUtilsKt.logI;

import android.app.Activity;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.ActivityUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;
import com.meldenix.cloud.R;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.SittingAuthEvent;
import com.meldenix.cloud.event.SittingAuthWriteEvent;
import com.meldenix.cloud.event.SittingCommonEvent;
import com.meldenix.cloud.event.SittingModelChangeEvent;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.mirror.model.SittingDeviceModel;
import com.meldenix.cloud.ui.mirror.model.SittingUpdateModel;
import com.meldenix.cloud.ui.mirror.mydialog.SittingStandarNoteDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class FastBleOperationUtils {

    private static String localStandarPicturePath;
    /**
     * Every BleManager call here uses this device: the connection check, notify, write and the MTU
     * request. Only setBleDevice assigns it, so it must be set before those calls.
     */
    private static BleDevice bleDevice;
    /**
     * enableNotification uses this raw GATT, and closeGatt falls back to it. closeGatt sets it to
     * null only when it is given a non-null GATT argument.
     */
    private static BluetoothGatt bleGatt;

    /**
     * runOnMainThread posts to this main-looper handler when it is called from another thread,
     * such as a BLE callback thread.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Threshold for multi-packet replies: onAnalysisRetData takes a reply whose announced total is
     * below this value as complete in one packet. It starts at FastBleConstants.MAX_MTU_NUMBER and
     * is replaced when the device reports its MTU in a 040300 frame.
     */
    private static int newMaxMtuNumber = FastBleConstants.MAX_MTU_NUMBER;

    /**
     * Readable label of the last type passed to getClassType; within this class it is used only
     * for logging.
     */
    private static String retClassTypeName = "";
    /**
     * Type of the multi-packet reply being assembled. getClassType changes it only for
     * multi-packet types, so a packet without such a header is added to the last reply of that
     * kind.
     */
    private static String currentClassType = "";
    /**
     * Payload bytes collected for the current reply, not counting the 7-byte header. It is reset
     * on each multi-packet header and after a reply is delivered.
     */
    private static int currentDataLength = 0;
    /**
     * Total length announced by the last multi-packet header; this figure includes the 7 header
     * bytes.
     */
    private static int countDataLength = 0;
    /**
     * Hex payload of the current reply, built up packet by packet. It is emptied only when a new
     * multi-packet header arrives.
     */
    private static String allReturnData = "";

    private static boolean isExperience = false;

    /**
     * clearUpdateModel sets this to 0 and onUpdateCancelOperation sets it to 1; otherwise it
     * changes only through its setter.
     */
    private static int sittingUpdateStatus = 0;

    /**
     * Each flag from here to isUpdateSend660 is read and written only through its accessor. Within
     * this class, setSettingItemDisable is the only caller that sets isDeviceUpdating.
     */
    private static boolean isSittingUpdateSend = false;
    private static boolean isChangeUpdateActivity = false;
    private static long seekFile = 0;
    private static boolean isDeviceUpdating = false;
    private static boolean isChangeConnectActivity = false;

    private static String newConnectDeviceMac = "";

    private static boolean isUpdateSend660 = false;

    /**
     * Type of the last frame sent by SetDeviceParamsStr. When a write fails and this equals
     * 010400, a time-zone failure is posted and the value is cleared. SetDeviceParams does not
     * update it.
     */
    private static String lastClassType = "";
    private static int deviceSilent = 1;

    private static boolean isAPPUpdateOK = true;

    /**
     * onAnalysisRetData stores these decoded report texts, together with reportAlgoJson, just
     * before posting their events; none of the three has an accessor.
     */
    private static String reportNowData;
    private static String reportHistData;
    /**
     * The bitmaps and their names below are only stored and returned through accessors; nothing in
     * this class draws or sends them.
     */
    private static Bitmap bmpStandar;
    private static Bitmap bmpHappy;
    private static Bitmap bmpError;
    private static Bitmap bmpStandarError;
    private static String bmpStandarName;
    private static String bmpHappyName;
    private static String bmpErrorName;
    private static String bmpStandarErrorName;
    private static String reportAlgoJson;

    /**
     * The getter returns this list itself, not a copy, and the setter replaces the reference with
     * the caller's list.
     */
    private static List<String> offlineReportFileList = new ArrayList<>();

    public static List<String> getOfflineReportFileList() {
        return offlineReportFileList;
    }

    public static void setOfflineReportFileList(List<String> offlineReportFileList) {
        FastBleOperationUtils.offlineReportFileList = offlineReportFileList;
    }

    private static Boolean isShowAlertForSensitivity = true;

    public static Boolean getIsShowAlertForSensitivity() {
        return isShowAlertForSensitivity;
    }

    public static void setIsShowAlertForSensitivity(Boolean isShowAlertForSensitivity) {
        FastBleOperationUtils.isShowAlertForSensitivity = isShowAlertForSensitivity;
    }

    public static boolean isIsAPPUpdateOK() {
        return isAPPUpdateOK;
    }

    public static void setIsAPPUpdateOK(boolean isAPPUpdateOK) {
        FastBleOperationUtils.isAPPUpdateOK = isAPPUpdateOK;
    }

    public static int getDeviceSilent() {
        return deviceSilent;
    }

    public static void setDeviceSilent(int deviceSilent) {
        FastBleOperationUtils.deviceSilent = deviceSilent;
    }

    public static boolean isIsUpdateSend660() {
        return isUpdateSend660;
    }

    public static void setIsUpdateSend660(boolean isUpdateSend660) {
        FastBleOperationUtils.isUpdateSend660 = isUpdateSend660;
    }

    public static String getNewConnectDeviceMac() {
        return newConnectDeviceMac;
    }

    public static void setNewConnectDeviceMac(String newConnectDeviceMac) {
        FastBleOperationUtils.newConnectDeviceMac = newConnectDeviceMac;
    }

    public static boolean isIsDeviceUpdating() {
        return isDeviceUpdating;
    }

    public static void setIsDeviceUpdating(boolean isDeviceUpdating) {
        FastBleOperationUtils.isDeviceUpdating = isDeviceUpdating;
    }

    public static boolean isIsChangeConnectActivity() {
        return isChangeConnectActivity;
    }

    public static void setIsChangeConnectActivity(boolean isChangeConnectActivity) {
        FastBleOperationUtils.isChangeConnectActivity = isChangeConnectActivity;
    }

    public static long getSeekFile() {
        return seekFile;
    }

    public static void setSeekFile(long seekFile) {
        FastBleOperationUtils.seekFile = seekFile;
    }

    public static boolean isIsChangeUpdateActivity() {
        return isChangeUpdateActivity;
    }

    public static void setIsChangeUpdateActivity(boolean isChangeUpdateActivity) {
        FastBleOperationUtils.isChangeUpdateActivity = isChangeUpdateActivity;
    }

    public static boolean isIsSittingUpdateSend() {
        return isSittingUpdateSend;
    }

    public static void setIsSittingUpdateSend(boolean isSittingUpdateSend) {
        FastBleOperationUtils.isSittingUpdateSend = isSittingUpdateSend;
    }

    public static int getSittingUpdateStatus() {
        return sittingUpdateStatus;
    }

    public static void setSittingUpdateStatus(int sittingUpdateStatus) {
        FastBleOperationUtils.sittingUpdateStatus = sittingUpdateStatus;
    }

    public static boolean isIsExperience() {
        return isExperience;
    }

    public static void setIsExperience(boolean isExperience) {
        FastBleOperationUtils.isExperience = isExperience;
    }

    public static String getLocalStandarPicturePath() {
        return localStandarPicturePath;
    }

    public static void setLocalStandarPicturePath(String localStandarPicturePath) {
        FastBleOperationUtils.localStandarPicturePath = localStandarPicturePath;
    }

    public static BleDevice getBleDevice() {
        return bleDevice;
    }

    /**
     * Only stores the device that the notify, write and MTU calls use; it does not connect.
     */
    public static void setBleDevice(BleDevice bleDevice) {
        FastBleOperationUtils.bleDevice = bleDevice;
    }

    public static BluetoothGatt getBluetoothGatt() {
        return bleGatt;
    }

    /**
     * Stores the GATT that enableNotification and closeGatt use. Passing null forgets the current
     * GATT without closing it.
     */
    public static void setBluetoothGatt(BluetoothGatt gatt) {
        FastBleOperationUtils.bleGatt = gatt;
    }

    public static int getNewMaxMtuNumber() {
        return newMaxMtuNumber;
    }

    /**
     * Changes only the reassembly threshold. The 040300 branch also sets BleManager's split write
     * size, which this setter leaves alone.
     */
    public static void setNewMaxMtuNumber(int newMaxMtuNumber) {
        FastBleOperationUtils.newMaxMtuNumber = newMaxMtuNumber;
    }

    public static String getRetClassTypeName() {
        return retClassTypeName;
    }

    public static void setRetClassTypeName(String retClassTypeName) {
        FastBleOperationUtils.retClassTypeName = retClassTypeName;
    }

    public static String getCurrentClassType() {
        return currentClassType;
    }

    public static void setCurrentClassType(String currentClassType) {
        FastBleOperationUtils.currentClassType = currentClassType;
    }

    public static int getCurrentDataLength() {
        return currentDataLength;
    }

    public static void setCurrentDataLength(int currentDataLength) {
        FastBleOperationUtils.currentDataLength = currentDataLength;
    }

    public static int getCountDataLength() {
        return countDataLength;
    }

    public static void setCountDataLength(int countDataLength) {
        FastBleOperationUtils.countDataLength = countDataLength;
    }

    public static String getAllReturnData() {
        return allReturnData;
    }

    public static void setAllReturnData(String allReturnData) {
        FastBleOperationUtils.allReturnData = allReturnData;
    }

    public static String getBmpStandarName() {
        return bmpStandarName;
    }

    public static void setBmpStandarName(String bmpStandarName) {
        FastBleOperationUtils.bmpStandarName = bmpStandarName;
    }

    public static String getBmpHappyName() {
        return bmpHappyName;
    }

    public static void setBmpHappyName(String bmpHappyName) {
        FastBleOperationUtils.bmpHappyName = bmpHappyName;
    }

    public static String getBmpErrorName() {
        return bmpErrorName;
    }

    public static void setBmpErrorName(String bmpErrorName) {
        FastBleOperationUtils.bmpErrorName = bmpErrorName;
    }

    public static String getBmpStandarErrorName() {
        return bmpStandarErrorName;
    }

    public static void setBmpStandarErrorName(String bmpStandarErrorName) {
        FastBleOperationUtils.bmpStandarErrorName = bmpStandarErrorName;
    }

    public static Bitmap getBmpError() {
        return bmpError;
    }

    public static void setBmpError(Bitmap bmpError) {
        FastBleOperationUtils.bmpError = bmpError;
    }

    public static Bitmap getBmpStandarError() {
        return bmpStandarError;
    }

    public static void setBmpStandarError(Bitmap bmpStandarError) {
        FastBleOperationUtils.bmpStandarError = bmpStandarError;
    }

    public static Bitmap getBmpStandar() {
        return bmpStandar;
    }

    public static void setBmpStandar(Bitmap bmpStandar) {
        FastBleOperationUtils.bmpStandar = bmpStandar;
    }

    public static Bitmap getBmpHappy() {
        return bmpHappy;
    }

    public static void setBmpHappy(Bitmap bmpHappy) {
        FastBleOperationUtils.bmpHappy = bmpHappy;
    }

    /**
     * Restarts the Bluetooth adapter: it disables it, blocks the calling thread for 300 ms, then
     * enables it again.
     */
    public static void closeBlooth() {
        logI("FastBleOperationUtils.closeBlooth");
        BleManager.getInstance().disableBluetooth();
        threadSleep(300);
        BleManager.getInstance().enableBluetooth();
    }

    /**
     * Tears down a connection. With a non-null argument it clears the GATT cache, disconnects,
     * waits 200 ms, closes and forgets the stored GATT, so the second block then finds nothing.
     * With a null argument, the second block disconnects and closes the stored GATT but leaves the
     * field set. Finally BleManager drops the given device and every other device it tracks. Each
     * sleep blocks the caller.
     */
    public static void closeGatt(BluetoothGatt bluetoothGatt,BleDevice bleDevice) {
        //清空缓存
        if ( null != bluetoothGatt ) {
            refreshDeviceCache(bluetoothGatt);
            bluetoothGatt.disconnect();
            threadSleep();
            bluetoothGatt.close();
            setBluetoothGatt(null);
        }
        if ( null != getBluetoothGatt() ) {
            getBluetoothGatt().disconnect();
            threadSleep();
            getBluetoothGatt().close();
        }

        BleManager.getInstance().disconnect(bleDevice);
        BleManager.getInstance().disconnectAllDevice();
    }

    /**
     * 清空缓存
     * @param gatt 连接
     * @return 结果
     */
    private static boolean refreshDeviceCache(BluetoothGatt gatt) {
        // Calls BluetoothGatt's non-public refresh method by reflection and returns its Boolean
        // result. A null GATT gives false. Any exception, such as a missing method, refused access
        // or a failed invoke, is printed and also gives false.
        if (gatt != null) {
            try {
                BluetoothGatt localBluetoothGatt = gatt;
                Method localMethod = localBluetoothGatt.getClass().getMethod("refresh");
                if (localMethod != null) {
                    Boolean bool = (Boolean) localMethod.invoke(localBluetoothGatt);
                    return bool.booleanValue();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 是否主线程
     * @return 结果
     */
    public static boolean isMainThread() {
        // True only when the current thread's Looper is the main one; a thread without a Looper
        // gets null here and so false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * 在主线程运行
     * @param runnable 线程
     */
    public static void runOnMainThread(Runnable runnable) {
        // On the main thread the runnable runs inline and finishes before this returns. From any
        // other thread it is queued and runs later, in post order.
        if (isMainThread()) {
            runnable.run();
        } else if (mHandler != null) {
            mHandler.post(runnable);
        }
    }

    public static boolean isBleDeviceConnected() {
        // Checks the device stored by setBleDevice; this method takes no device argument.
        return BleManager.getInstance().isConnected(getBleDevice());
    }

    /**
     * Returns "" for a device that fails isBelDeviceOK. For a matching device it returns the name
     * field of the scan record, which is null when the record has no name structure.
     */
    public static String getBelDeviceName(BleDevice bleDevice) {
        String deviceName = "";
        if ( isBelDeviceOK(bleDevice) ) {
            deviceName = FastBleOperationUtils.parseDeviceName(bleDevice.getScanRecord());
        }
        return deviceName;
    }

    /**
     * For a matching device, formats the manufacturer data as hex and returns characters 22 to 34,
     * which are bytes 11 through 16. isBelDeviceOK has already required 36 characters, so this cut
     * always yields 12 characters; any other device gives "".
     */
    public static String getBelDeviceUUID(BleDevice bleDevice) {
        String deviceUUID = "";
        if ( isBelDeviceOK(bleDevice) ) {
            String broadcastData = HexUtil.formatHexString(FastBleOperationUtils.parseBroadcastData(bleDevice.getScanRecord()));
            deviceUUID = FastBleOperationUtils.parseAdvDataUUID(broadcastData);
        }
        return deviceUUID;
    }

    /**
     * 是否可连接
     * @param bleDevice  bleDevice
     */
    public static boolean isBelDeviceOK(BleDevice bleDevice) {

        boolean isDeviceOK = false;
        // bleDevice must not be null. A device with no scan bytes, or with no
        // manufacturer-specific (type 0xFF) structure in them, is rejected.
        byte[] scanData = bleDevice.getScanRecord();
        if ( null == scanData ) {
            return false;
        }
        byte[] broadcastData = FastBleOperationUtils.parseBroadcastData(scanData);
        if ( null == broadcastData ) {
            return false;
        }
        // The substring offsets below assume two hex characters per byte with no separators
        // between them.
        String advData = HexUtil.formatHexString(broadcastData);

        // Requiring 36 hex characters (18 bytes of manufacturer data) covers every offset read by
        // the VID, PID and UUID parsers.
        if ( advData == null || advData.length() < 36 ) {
            return false;
        }

        /**
         * VID
         */
        String advDataVID = FastBleOperationUtils.parseAdvDataVID(advData);
        // Bytes 0 and 1 must read 1b2e. toLowerCase lets the check accept either hex case from the
        // formatter.
        if ( advDataVID == null || !advDataVID.toLowerCase().equals("1b2e") ) {
            return false;
        }

        /**
         * PID
         */
        String advDataPID = FastBleOperationUtils.parseAdvDataPID(advData);
        // Bytes 3 and 4 must read 0208. Byte 2, which sits between the two IDs, is not checked.
        if ( advDataPID == null || !advDataPID.toLowerCase().equals("0208") ) {
            return false;
        }

        isDeviceOK = true;
        return isDeviceOK;
    }

    /**
     * 是否配对
     * @param bleDevice bleDevice
     */

    public static boolean isBelDeviceBind(BleDevice bleDevice) {
        // Reads byte 18 of the manufacturer data, and only "00" means not bound. Any other value
        // counts as bound, including the "" returned when the data has fewer than 19 bytes.
        String advData = HexUtil.formatHexString(FastBleOperationUtils.parseBroadcastData(bleDevice.getScanRecord()));
        String discover = FastBleOperationUtils.parseAdvDataDiscover(advData);
        if ( discover != null && discover.equals("00") ) {
            return false;
        }
        return true;
    }

    public static String parseAdvDataVID(String advData) {
        // Returns characters 0 to 4, the first two bytes. The string must be at least 4 characters
        // long or substring throws.
        String advDataVID = advData.substring(0,4);
        return advDataVID;
    }

    public static String parseAdvDataPID(String advData) {
        // Returns characters 6 to 10, bytes 3 and 4. The string needs at least 10 characters or
        // substring throws.
        String advDataPID = advData.substring(6,10);
        return advDataPID;
    }

    public static String parseAdvDataUUID(String advData) {
        // A string shorter than 34 characters gives "" instead of an exception. Otherwise the
        // method returns bytes 11 to 16 as 12 hex characters.
        if ( advData.length() < 34 ) {
            return "";
        }
        String advDataUUID = advData.substring(22,34);
        return advDataUUID;
    }

    public static String parseAdvDataDiscover(String advData) {
        // A string shorter than 38 characters gives "", which isBelDeviceBind counts as bound.
        // Otherwise the method returns byte 18 as two hex characters.
        if ( advData.length() < 38 ) {
            return "";
        }
        String advDataDiscover = advData.substring(36,38);
        return advDataDiscover;
    }

    /**
     * Walks the advertising structures in the scan record and returns the first short or complete
     * local name. Each structure is a length byte (counting the type byte plus data), then the
     * type, then the data. Example: 02 01 06 05 09 41 42 43 44 skips the 2-byte flags structure,
     * then reads a 4-byte name and returns "ABCD". Returns null for null input or when no name
     * structure is reached.
     */
    public static String parseDeviceName(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        ByteBuffer buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        // Fewer than three remaining bytes ends the walk, so a final structure that short is never
        // read.
        while (buffer.remaining() > 2) {
            int length = buffer.get() & 0xFF;
            // A zero length, or a length that runs past the end of the buffer, stops the walk; the
            // result is then null.
            if (length == 0)
                break;
            if (length > buffer.remaining())
                break;

            byte type = buffer.get();
            // From here on, length counts only the data bytes of this structure that are still
            // unread.
            length -= 1;

            switch (type) {
                case 0x01: // Flags
                    if (length >= 1) {
                        buffer.get();
                        length -= 1;
                    }
                    break;
                case 0x02: // Partial list of 16-bit UUIDs
                case 0x03: // Complete list of 16-bit UUIDs
                case 0x14: // List of 16-bit Service Solicitation UUIDs
                    while (length >= 2) {
                        buffer.getShort();
                        length -= 2;
                    }
                    break;
                case 0x04: // Partial list of 32 bit service UUIDs
                case 0x05: // Complete list of 32 bit service UUIDs
                    while (length >= 4) {
                        buffer.getInt();
                        length -= 4;
                    }
                    break;
                case 0x06: // Partial list of 128-bit UUIDs
                case 0x07: // Complete list of 128-bit UUIDs
                case 0x15: // List of 128-bit Service Solicitation UUIDs
                    while (length >= 16) {
                        buffer.getLong();
                        buffer.getLong();
                        length -= 16;
                    }
                    break;
                case 0x08: // Short local device name
                case 0x09: // Complete local device name
                    byte sb[] = new byte[length];
                    buffer.get(sb, 0, length);
                    // Name bytes are decoded with the platform default charset and trimmed of
                    // leading and trailing whitespace and control characters.
                    return new String(sb).trim();
                case (byte) 0xFF:
                    if (length >= 2) {
                        buffer.getShort();
                        length -= 2;
                    }
                    break;
                default: // skip
                    break;
            }
            // Whatever a case left unread is skipped, so every structure is consumed in full
            // whatever its type. The reads inside the cases only change this count.
            if (length > 0) {
                buffer.position(buffer.position() + length);
            }
        }
        return null;
    }

    //解析广播数据
    public static byte[] parseBroadcastData(byte[] scanRecord) {

        // Runs the same structure walk as parseDeviceName, but returns the data of the first
        // manufacturer-specific (0xFF) structure, starting right after its type byte. Example: 1b
        // ff followed by 26 bytes returns those 26 bytes (length 0x1b = 27, minus the type byte).
        // Returns null when the record is null or holds no such structure before the walk stops.
        byte[] data = null;
        if (scanRecord == null) {
            return null;
        }

        ByteBuffer buffer = ByteBuffer.wrap(scanRecord).order(ByteOrder.LITTLE_ENDIAN);

        // 逐段读取，直到找到厂商自定义数据(0xFF)
        while (buffer.remaining() > 2) {
            int length = buffer.get() & 0xFF;
            if (length == 0){
                break;
            }
            if (length > buffer.remaining()) {
                break;
            }
            byte type = buffer.get();
            length -= 1;
            if (type == (byte) 0xFF) {
                data = new byte[length];
                buffer.get(data, 0, length);
                return data;
            } else {
                switch (type) {
                    case 0x01: // Flags
                        if (length >= 1) {
                            buffer.get();
                            length -= 1;
                        }
                        break;
                    case 0x02: // Partial list of 16-bit UUIDs
                    case 0x03: // Complete list of 16-bit UUIDs
                    case 0x14: // List of 16-bit Service Solicitation UUIDs
                        while (length >= 2) {
                            buffer.getShort();
                            length -= 2;
                        }
                        break;
                    case 0x04: // Partial list of 32 bit service UUIDs
                    case 0x05: // Complete list of 32 bit service UUIDs
                        while (length >= 4) {
                            buffer.getInt();
                            length -= 4;
                        }
                        break;
                    case 0x06: // Partial list of 128-bit UUIDs
                    case 0x07: // Complete list of 128-bit UUIDs
                    case 0x15: // List of 128-bit Service Solicitation UUIDs
                        while (length >= 16) {
                            buffer.getLong();
                            buffer.getLong();
                            length -= 16;
                        }
                        break;
                    case 0x08: // Short local device name
                    case 0x09: // Complete local device name
                        byte sb[] = new byte[length];
                        buffer.get(sb, 0, length);
                        // The name is read only to move past it. length is set to zero so that the
                        // bytes are not skipped a second time below.
                        length = 0;
                        break;
                    default: // skip
                        break;
                }
                if (length > 0) {
                    buffer.position(buffer.position() + length);
                }
            }
        }
        return data;
    }

    /**
     * Enables notifications on the fixed service and characteristic in two stages. First it writes
     * the enable value into every descriptor, pausing 300 ms after each. Then, after a 200 ms
     * pause, it subscribes through BleManager.notify on the device stored by setBleDevice. The
     * success and failure events carry params back, so the caller can tell which request finished.
     * The pauses block the calling thread.
     */
    public static void openNotify(BluetoothGatt bluetoothGatt, String params) {

        BluetoothGatt gatt = bluetoothGatt;
        // getService and getCharacteristic return null when a UUID is absent, so the device must
        // expose both or the calls that follow throw.
        BluetoothGattService service = gatt.getService(UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb".toLowerCase()));
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID.fromString("dfd4416e-1810-47f7-8248-eb8be3dc47f9".toLowerCase()));

        List<BluetoothGattDescriptor> descriptors = characteristic.getDescriptors();
        for (BluetoothGattDescriptor bgd : descriptors) {
            bgd.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            gatt.writeDescriptor(bgd);
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        threadSleep();
        // BleManager registers the subscription and delivers each later characteristic change to
        // onCharacteristicChanged below.
        BleManager.getInstance().notify(
                getBleDevice(),
                "0000180a-0000-1000-8000-00805f9b34fb",
                "dfd4416e-1810-47f7-8248-eb8be3dc47f9",
                new BleNotifyCallback() {

                    @Override
                    public void onNotifySuccess() {
                        logI("FastBleOperationUtils.notify.onNotifySuccess=notify success");
                        FastBleOperationUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                //发送通知
                                EventBus.getDefault().post(new SittingCommonEvent(EventType.SITTING_OPEN_NOTIFY_SUCCESS, params));
                            }
                        });
                    }

                    @Override
                    public void onNotifyFailure(final BleException exception) {
                        logE("FastBleOperationUtils.notify.onNotifyFailure=" + exception.toString());

                        FastBleOperationUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                //发送通知
                                EventBus.getDefault().post(new SittingCommonEvent(EventType.SITTING_OPEN_NOTIFY_FAIL, params));
                            }
                        });
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        // Each packet is handed to the main thread, so onAnalysisData and the
                        // reassembly fields it shares handle one packet at a time, in posting
                        // order.
                        FastBleOperationUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                FastBleOperationUtils.onAnalysisData(data);
                            }
                        });
                    }
                });
    }


    //解析接收数据=============================================================
    private static void onAnalysisData(byte[] data) {
        // Each packet is handled as hex text: characters 0 to 8 are the 4-byte total length, 8 to
        // 14 the 3-byte type, and the rest the payload. Only packets longer than 7 bytes are
        // checked for a type. Shorter ones skip the dispatch and go straight to onAnalysisRetData
        // as continuation data.
        String hexData = HexUtil.formatHexString(data);
        if ( hexData.length() > 14 ) {
            //解析帧类型
            String headType = hexData.substring(8, 14); //帧类型

            // Authentication reply: a decoded payload longer than 5 characters is treated as
            // success and passed on in SITTING_AUTH_SUCCESS. Anything shorter posts
            // SITTING_AUTH_FAIL and at once sends a 000200 frame with payload "1".
            if ( headType.equals("000100") ) {
                String retVal = FastBleHexUtils.hexStr2Str(hexData.substring(14));       //dada:0~n
                String retClass = "";

                //鉴权返回=====================
                if ( retVal.length() > 5 ) {
                    retClass = "鉴权:APP端鉴权 OK,SN=" + retVal;
                    EventBus.getDefault().post(new SittingAuthEvent(EventType.SITTING_AUTH_SUCCESS, retVal));
                } else {
                    EventBus.getDefault().post(new SittingAuthEvent(EventType.SITTING_AUTH_FAIL, retVal));

                    //发送000200指令
                    String typeStr = "000200";
                    String type = "1";
                    // SetDeviceParamsStr records 000200 as the last type, so if writing this frame
                    // fails, SITTING_AUTH_WRITE_FAIL is posted.
                    FastBleOperationUtils.SetDeviceParamsStr(type, typeStr);
                    retClass = "鉴权:APP端鉴权 NO.";
                }
                logI("onAnalysisData.retClass=" + retClass + ";head_type=" + headType);
                return;
            } else if ( headType.equals("000200") ) {
                String retVal = FastBleHexUtils.hexStr2Str(hexData.substring(14));       //dada:0~n
                String retClass = "";
                // From here on, most replies decode the payload to text and treat exactly "0" as
                // success. That result only changes the log text, unless the branch also posts an
                // event.
                if ( retVal.equals("0") ) {
                    retClass = "鉴权:授权返回 OK=" + retVal;
                } else {
                    retClass = "鉴权:授权返回 NO=" + retVal;
                }
                logI("onAnalysisData.retClass=" + retClass + ";head_type=" + headType);
                return;
            } else if ( headType.equals("000300") ) {
                String retVal = FastBleHexUtils.hexStr2Str(hexData.substring(14));       //dada:0~n
                String retClass = "";
                if ( retVal.equals("0") ) {
                    retClass = "鉴权:已绑定设备鉴权 OK=" + retVal;
                } else {
                    retClass = "鉴权:已绑定设备鉴权 NO=" + retVal;
                }
                logI("onAnalysisData.retClass=" + retClass, "head_type=" + headType);
                return;
            } else if ( headType.equals("000400") ) {
                String retVal = FastBleHexUtils.hexStr2Str(hexData.substring(14));       //dada:0~n
                String retClass = "";
                if ( retVal.equals("0") ) {
                    retClass = "鉴权:前次绑定设备解绑完成 OK =" + retVal;
                    EventBus.getDefault().post(new SittingAuthEvent(EventType.SITTING_AUTH_CLEAR_SUCCESS, retVal));
                } else {
                    retClass = "鉴权:前次绑定设备解绑完成 NO=" + retVal;
                    EventBus.getDefault().post(new SittingAuthEvent(EventType.SITTING_AUTH_CLEAR_FAIL, retVal));
                }
                logI("onAnalysisData.retClass=" + retClass, "head_type=" + headType);
                return;
            } else if ( headType.equals("010000") ) {

                String retVal = FastBleHexUtils.hexStr2Str(hexData.substring(14));       //dada:0~n
                String retClass = "";
                if ( retVal.equals("0") ) {
                    retClass = "设定:音频:音量 OK=" + retVal;
                } else {
                    retClass = "设定:音频:音量 NO=" + retVal;
                }
                logI("onAnalysisData.retClass=" + retClass, "head_type=" + headType);
                return;
            } else if ( headType.equals("010001") ) {

                String retVal = FastBleHexUtils.hexStr2Str(hexData.substring(14));       //dada:0~n
                String retClass = "";
                if ( retVal.equals("0") ) {
                    retClass = "设定:音频:开关 OK=" + retVal;
                } else {
                    retClass = "设定:音频:开关 NO=" + retVal;
                }
                logI("onAnalysisData.retClass=" + retClass, "head_type=" + headType);
                return;
            } else if ( headType.equals("010100") ) {

                String retVal = FastBleHexUtils.hexStr2Str(hexData.substring(14));       //dada:0~n
                String retClass = "";
                if ( retVal.equals("0") ) {
                    retClass = "设定:激光灯:开关 OK=" + retVal;
                } else {
                    retClass = "设定:激光灯:开关 NO=" + retVal;
                }
                logI("onAnalysisData.retClass=" + retClass, "head_type=" + headType);
                return;
            } else if ( headType.equals("010101") ) {

                String retVal = FastBleHexUtils.hexStr2Str(hexData.substring(14));       //dada:0~n
                String retClass = "";
                if ( retVal.equals("0") ) {
                    retClass = "设定:激光灯:亮度 OK=" + retVal;
                } else {
                    retClass = "设定:激光灯:亮度 NO=" + retVal;
                }
                logI("onAnalysisData.retClass=" + retClass, "head_type=" + headType);
                return;
            } else if ( headType.equals("010200") ) {

                String retVal = FastBleHexUtils.hexStr2Str(hexData.substring(14));       //dada:0~n
                String retClass = "";
                if ( retVal.equals("0") ) {
                    retClass = "设定:提醒:灵敏度 OK=" + retVal;
                } else {
                    retClass = "设定:提醒:灵敏度 NO=" + retVal;
                }
                logI("onAnalysisData.retClass=" + retClass, "head_type=" + headType);
                return;
            } else if ( headType.equals("010201") ) {

                String retVal = FastBleHexUtils.hexStr2Str(hexData.substring(14));       //dada:0~n
                String retClass = "";
                if ( retVal.equals("0") ) {
                    retClass = "设定:提醒:坐姿开关 OK=" + retVal;
                } else {
                    retClass = "设定:提醒:坐姿开关 NO=" + retVal;
                }
                logI("onAnalysisData.retClass=" + retClass, "head_type=" + headType);
                return;
            } else if ( headType.equals("010202") ) {

                String retVal = FastBleHexUtils.hexStr2Str(hexData.substring(14));       //dada:0~n
                String retClass = "";
                if ( retVal.equals("0") ) {
                    retClass = "设定:提醒:久坐开关 OK=" + retVal;
                } else {
                    retClass = "设定:提醒:久坐开关 NO=" + retVal;
                }
                logI("onAnalysisData.retClass=" + retClass, "head_type=" + headType);
                return;
            } else if ( headType.equals("010203") ) {

                String retVal = FastBleHexUtils.hexStr2Str(hexData.substring(14));       //dada:0~n
                String retClass = "";
                if ( retVal.equals("0") ) {
                    retClass = "设定:提醒:久坐时长 OK=" + retVal;
                } else {
                    retClass = "设定:提醒:久坐时长 NO=" + retVal;
                }
                logI("onAnalysisData.retClass=" + retClass, "head_type=" + headType);
                return;
            } else if ( headType.equals("010300") ) {

                String retVal = FastBleHexUtils.hexStr2Str(hexData.substring(14));       //dada:0~n
                String retClass = "";
                if ( retVal.equals("0") ) {
                    retClass = "设定:解绑:00 OK=" + retVal;
                } else {
                    retClass = "设定:解绑:00 NO=" + retVal;
                }
                logI("onAnalysisData.retClass=" + retClass, "head_type=" + headType);
                return;
            } else if ( headType.equals("010400") ) {

                String retVal = FastBleHexUtils.hexStr2Str(hexData.substring(14));       //dada:0~n
                String retClass = "";
                // Among the 01xxxx replies, only this one posts separate success and failure
                // events. Its failure event is the same one writeMessage posts when a 010400 write
                // fails.
                if ( retVal.equals("0") ) {
                    retClass = "设定:语言时区:00 OK=" + retVal;
                    EventBus.getDefault().post(new SittingCommonEvent(EventType.SITTING_TIMEZONE_SUCCESS, retVal));
                } else {
                    retClass = "设定:语言时区:00 NO=" + retVal;
                    EventBus.getDefault().post(new SittingCommonEvent(EventType.SITTING_TIMEZONE_FAIL, retVal));
                }
                logI("onAnalysisData.retClass=" + retClass, "head_type=" + headType);
                return;
            } else if ( headType.equals("010500") ) {

                String retVal = FastBleHexUtils.hexStr2Str(hexData.substring(14));       //dada:0~n
                String retClass = "";
                if ( retVal.equals("0") ) {
                    retClass = "设定:参数设定:算法参数 OK=" + retVal;
                } else {
                    retClass = "设定:参数设定:算法参数 NO=" + retVal;
                }
                logI("onAnalysisData.retClass=" + retClass, "head_type=" + headType);
                return;
            } else if ( headType.equals("010501") ) {

                String retVal = FastBleHexUtils.hexStr2Str(hexData.substring(14));       //dada:0~n
                String retClass = "";
                if ( retVal.equals("0") ) {
                    retClass = "设定:参数设定:APP参数 OK=" + retVal;
                } else {
                    retClass = "设定:参数设定:APP参数 NO=" + retVal;
                }
                logI("onAnalysisData.retClass=" + retClass, "head_type=" + headType);
                return;
            } else if ( headType.equals("010502") ) {

                String retVal = FastBleHexUtils.hexStr2Str(hexData.substring(14));       //dada:0~n
                String retClass = "";
                if ( retVal.equals("0") ) {
                    retClass = "设定:参数设定:系统默认配置 OK=" + retVal;
                } else {
                    retClass = "设定:参数设定:系统默认配置 NO=" + retVal;
                }
                logI("onAnalysisData.retClass=" + retClass, "head_type=" + headType);
                return;
            } else if ( headType.equals("010600") ) {

                String retVal = FastBleHexUtils.hexStr2Str(hexData.substring(14));       //dada:0~n
                String retClass = "";
                if ( retVal.equals("0") ) {
                    retClass = "设定:坐姿录入:00 OK=" + retVal;
                } else {
                    retClass = "设定:坐姿录入:00 NO=" + retVal;
                }
                logI("onAnalysisData.retClass=" + retClass, "head_type=" + headType);
                return;
            } else if ( headType.equals("010700") ) {

                String retVal = FastBleHexUtils.hexStr2Str(hexData.substring(14));       //dada:0~n
                String retClass = "";
                if ( retVal.equals("0") ) {
                    retClass = "设定:设备命名:00 OK=" + retVal;
                } else {
                    retClass = "设定:设备命名:00 NO=" + retVal;
                }
                logI("onAnalysisData.retClass=" + retClass, "head_type=" + headType);
                return;
            } else if ( headType.equals("010800") ) {
                // Posts SITTING_EXPER_STATUS with the raw value, whether or not it is "0".
                String retVal = FastBleHexUtils.hexStr2Str(hexData.substring(14));       //dada:0~n
                String retClass = "";
                if ( retVal.equals("0") ) {
                    retClass = "设定:坐姿体验状态:00 OK=" + retVal;
                } else {
                    retClass = "设定:坐姿体验状态:00 NO=" + retVal;
                }
                //发送通知
                EventBus.getDefault().post(new SittingCommonEvent(EventType.SITTING_EXPER_STATUS, retVal));
                logI("onAnalysisData.retClass=" + retClass, "head_type=" + headType);
                return;
            } else if ( headType.equals("010900") ) {

                String retVal = FastBleHexUtils.hexStr2Str(hexData.substring(14));       //dada:0~n
                String retClass = "";
                if ( retVal.equals("0") ) {
                    retClass = "设定:adb后门:00 OK=" + retVal;
                } else {
                    retClass = "设定:adb后门:00 NO=" + retVal;
                }
                logI("onAnalysisData.retClass=" + retClass, "head_type=" + headType);
                return;
            } else if ( headType.equals("010a00") ) {

                // The four replies from 010a00 to 010d00 are only logged; there is no success
                // check and no event.
                String retVal = FastBleHexUtils.hexStr2Str(hexData.substring(14));       //dada:0~n
                String retClass = "设定:进入烧写模式:00=" + retVal;
                logI("onAnalysisData.retClass=" + retClass, "head_type=" + headType);
                return;
            } else if ( headType.equals("010b00") ) {

                String retVal = FastBleHexUtils.hexStr2Str(hexData.substring(14));       //dada:0~n
                String retClass = "设定:设定坐姿监控模式:00=" + retVal;
                logI("onAnalysisData.retClass=" + retClass, "head_type=" + headType);
                return;
            } else if ( headType.equals("010c00") ) {

                String retVal = FastBleHexUtils.hexStr2Str(hexData.substring(14));       //dada:0~n
                String retClass = "设定:错误坐姿收集开关:00=" + retVal;
                logI("onAnalysisData.retClass=" + retClass, "head_type=" + headType);
                return;
            } else if ( headType.equals("010d00") ) {

                String retVal = FastBleHexUtils.hexStr2Str(hexData.substring(14));       //dada:0~n
                String retClass = "设定:开心图片收集开关:00=" + retVal;
                logI("onAnalysisData.retClass=" + retClass, "head_type=" + headType);
                return;
            } else if ( headType.equals("020000") ) {

                String retVal = FastBleHexUtils.hexStr2Str(hexData.substring(14));       //dada:0~n
                String retClass = "APP获取:坐姿监控模式:00=" + retVal;
                //发送通知
                EventBus.getDefault().post(new SittingCommonEvent(EventType.SITTING_APPGET_STATUS, retVal));

                logI("onAnalysisData.retClass=" + retClass, "head_type=" + headType);
                return;
            } else if ( headType.equals("020600") ) {

                String retVal = FastBleHexUtils.hexStr2Str(hexData.substring(14));       //dada:0~n
                String retClass = "APP获取:历史报告发送状态:00=" + retVal;

                //发送通知
                EventBus.getDefault().post(new SittingCommonEvent(EventType.SITTING_APPGET_REPORT_HISTORY, retVal));
                logI("onAnalysisData.retClass=" + retClass, "head_type=" + headType);
                return;
            } else if ( headType.equals("020700") ) {

                String sValue = hexData.substring(14);
                String retVal = FastBleHexUtils.hexStr2Str(sValue);       //dada:0~n
                String retClass = "APP获取:静音状态:00=" + retVal;
                //发送通知
                EventBus.getDefault().post(new SittingCommonEvent(EventType.SITTING_APPGET_SILENT, retVal));

                logI("onAnalysisData.retClass=" + retClass, "head_type=" + headType);
                return;
            } else if ( headType.equals("020800") ) {

                // This branch does not return, so the frame falls through to onAnalysisRetData.
                // There it is reassembled as a multi-packet reply and finally posted as
                // SITTING_APPGET_ALGO.
                String retClass = "APP获取:算法更新json:00";
                logI("onAnalysisData.retClass=" + retClass, "head_type=" + headType);
            } else if ( headType.equals("030000") ) {

                // Frames of this type are logged only; the return keeps them out of
                // onAnalysisRetData even though getClassType lists the type.
                String retVal = FastBleHexUtils.hexStr2Str(hexData.substring(14));       //dada:0~n
                String retClass = "设备端发送:设备状态:00=" + retVal;

                logI("onAnalysisData.retClass=" + retClass, "head_type=" + headType);
                return;
            } else if ( headType.equals("040000") ) {

                String retVal = FastBleHexUtils.hexStr2Str(hexData.substring(14));       //dada:0~n
                String retClass = "设备反馈:配置结果:00=" + retVal;
                //发送通知
                EventBus.getDefault().post(new SittingCommonEvent(EventType.SITTING_FEEDBACK_SETTING, retVal));
                logI("onAnalysisData.retClass=" + retClass, "head_type=" + headType);
                return;
            } else if ( headType.equals("040100") ) {

                String retVal = FastBleHexUtils.hexStr2Str(hexData.substring(14));       //dada:0~n
                String retClass = "设备反馈:坐姿录入结果:00=" + retVal;
                //发送通知
                EventBus.getDefault().post(new SittingCommonEvent(EventType.SITTING_FEEDBACK_INPUT, retVal));

                logI("onAnalysisData.retClass=" + retClass, "head_type=" + headType);
                return;
            } else if ( headType.equals("040200") ) {

                String retVal = FastBleHexUtils.hexStr2Str(hexData.substring(14));       //dada:0~n
                String retClass = "设备反馈:退出坐姿体验:00=" + retVal;

                //发送体验退出通知
                EventBus.getDefault().post(new SittingCommonEvent(EventType.SITTING_EXPER_EXIT, retVal));
                logI("onAnalysisData.retClass=" + retClass, "head_type=" + headType);
                return;
            } else if ( headType.equals("040300") ) {

                String sValue = hexData.substring(14);
                String retVal = FastBleHexUtils.hexStr2Str(sValue);       //dada:0~n
                String retClass = "设备反馈:MTU协商结果:00=" + retVal;

                // The payload must be decimal text, or parseInt throws.
                int mtuNumber = Integer.parseInt(retVal);
                // Values above FastBleConstants.MAX_MTU_NUMBER are replaced by 512. For example, a
                // reported 600 becomes 512 whenever the constant is below 600.
                if ( mtuNumber >  FastBleConstants.MAX_MTU_NUMBER) {
                    mtuNumber = 512;
                }
                // The value becomes both the reassembly threshold and BleManager's split write
                // size, so later writes are cut into packets of at most that many bytes.
                FastBleOperationUtils.setNewMaxMtuNumber(mtuNumber);
                BleManager.getInstance().setSplitWriteNum(mtuNumber);

                //发送mtu通知
                EventBus.getDefault().post(new SittingCommonEvent(EventType.SITTING_FEEDBACK_MTU, String.valueOf(mtuNumber)));
                logI("onAnalysisData.retClass=" + retClass, "head_type=" + headType);
                return;
            } else if ( headType.equals("060000") ) {
                // Each firmware-update reply from here through 060900 posts its own event with the
                // decoded payload; none of them checks for success here.
                String retVal = FastBleHexUtils.hexStr2Str(hexData.substring(14));  //data:0-n
                String retClass = "固件升级:固件版本查询:00=" + retVal;
                EventBus.getDefault().post(new SittingCommonEvent(EventType.SITTING_UPDATE_QUERY, retVal));
                logI("onAnalysisData.retClass=" + retClass, "head_type=" + headType);
                return;
            } else if ( headType.equals("060400") ) {
                String retVal = FastBleHexUtils.hexStr2Str(hexData.substring(14));  //data:0-n
                String retClass = "固件升级:固件续发:00=" + retVal;
                EventBus.getDefault().post(new SittingCommonEvent(EventType.SITTING_UPDATE_RESEND, retVal));
                logI("onAnalysisData.retClass=" + retClass, "head_type=" + headType);
                return;
            } else if ( headType.equals("060500") ) {
                String retVal = FastBleHexUtils.hexStr2Str(hexData.substring(14));  //data:0-n
                String retClass = "固件升级:固件接收完毕:00=" + retVal;
                EventBus.getDefault().post(new SittingCommonEvent(EventType.SITTING_UPDATE_RECV_OK650, retVal));
                logI("onAnalysisData.retClass=" + retClass, "head_type=" + headType);
                return;
            } else if ( headType.equals("060600") ) {
                String retVal = FastBleHexUtils.hexStr2Str(hexData.substring(14));  //data:0-n
                String retClass = "固件升级:设备开始升级:00=" + retVal;
                EventBus.getDefault().post(new SittingCommonEvent(EventType.SITTING_UPDATE_UPDATEING660, retVal));
                logI("onAnalysisData.retClass=" + retClass, "head_type=" + headType);
                return;
            } else if ( headType.equals("060700") ) {
                String retVal = FastBleHexUtils.hexStr2Str(hexData.substring(14));  //data:0-n
                String retClass = "固件升级:设备升级结果:00=" + retVal;
                EventBus.getDefault().post(new SittingCommonEvent(EventType.SITTING_UPDATE_RESULT670, retVal));
                logI("onAnalysisData.retClass=" + retClass, "head_type=" + headType);
                return;
            } else if ( headType.equals("060800") ) {
                String retVal = FastBleHexUtils.hexStr2Str(hexData.substring(14));  //data:0-n
                String retClass = "固件升级:固件接收长度:00=" + retVal;
                EventBus.getDefault().post(new SittingCommonEvent(EventType.SITTING_UPDATE_RECV_SIZE, retVal));
                logI("onAnalysisData.retClass=" + retClass, "head_type=" + headType);
                return;
            } else if ( headType.equals("060900") ) {
                String retVal = FastBleHexUtils.hexStr2Str(hexData.substring(14));  //data:0-n
                String retClass = "固件升级:固件升级取消:00=" + retVal;
                EventBus.getDefault().post(new SittingCommonEvent(EventType.SITTING_UPDATE_CANCEL, retVal));
                logI("onAnalysisData.retClass=" + retClass, "head_type=" + headType);
                return;
            } else {
                // Only unlisted types reach this point; listed types other than 020800 return above
                // and never reach the reassembly in onAnalysisRetData.
                getClassType(headType);
                currentClassType = getCurrentClassType();
                retClassTypeName = getRetClassTypeName();
                logI("onAnalysisData.retClass=" + retClassTypeName, "head_type=" + currentClassType, "data.lenght=" + data.length);
            }

        }

        //处理内容数据
        onAnalysisRetData(hexData);

    }

    //解析接收报告数据===========================================================
    private static void onAnalysisRetData(String hexData) {

        // 是否需要分包累加
        boolean isSplit = true;
        // 是否为带包头的首包
        boolean isClassType = false;
        // Reassembles multi-packet replies across calls, using the static length and buffer
        // fields. A packet with a multi-packet type starts a new reply: the counters reset, the
        // total comes from its first 4 bytes, and only the payload after the 7-byte header is
        // kept.
        int countInt = 0;
        String quoHexData = "";
        if ( hexData.length() > 14 ) {
            String countHexLength = hexData.substring(0, 8);
            try {
                // The first eight hex characters are read as the total. A value that is not hex,
                // or that exceeds Integer.MAX_VALUE, throws and becomes 0, so such a header is
                // treated as a single-packet reply.
                countInt = Integer.valueOf(countHexLength, 16);
            } catch (Exception e) {
                countInt = 0;
            }

            //解析帧类型
            String headType = hexData.substring(8, 14);
            // getClassType updates currentClassType only for multi-packet types. For any other
            // packet, the type of the previous reply stays current.
            isClassType = getClassType(headType);

            //获取类别
            currentClassType = getCurrentClassType();
            retClassTypeName = getRetClassTypeName();
        }

        if ( isClassType ) {
            currentDataLength = 0;
            countDataLength = countInt;
            allReturnData = "";
            // A reply announced as shorter than newMaxMtuNumber is taken as complete in this
            // packet, so its payload replaces the buffer instead of being added to it.
            if ( countInt < getNewMaxMtuNumber() ) {
                isSplit = false;
            }

            //包头为4字节总长度+3字节帧类型，其后为数据
            quoHexData = hexData.substring(14);
        } else {
            // Packets without a multi-packet header are appended whole, including their first 7
            // bytes when they are longer than that.
            quoHexData = hexData;
        }
        // len is the byte count of the new data, at two hex characters per byte.
        int len = quoHexData.length() / 2;
        if ( !isSplit ) {
            currentDataLength = len;
            allReturnData = quoHexData;
        } else {
            // Example with newMaxMtuNumber at 200: a 020100 header announcing 300 is split,
            // because 300 is not below 200. If the header carries 100 payload bytes and two more
            // packets bring 100 and 93, the sums 100 and 200 stay below 300 - 7 = 293, so the
            // method waits. The sum 293 ends the wait, and SITTING_REPORT_NOW is posted.
            currentDataLength += len;
            allReturnData += quoHexData;
            //总长度含7字节包头，未收齐则继续等待
            if ( countDataLength - 7 > currentDataLength ) {
                return;
            }
        }
        // Reaching here means the reply is complete. Only the byte counter resets; allReturnData
        // keeps the finished text until the next header. Before any header has arrived,
        // countDataLength is 0 and the check above never waits, so each such packet is handled at
        // once under currentClassType.
        currentDataLength = 0;

        //处理指定类别
        if ( currentClassType.equals("020800") ) {

            //解析算法json=======
            reportAlgoJson = FastBleHexUtils.hexStr2Str(allReturnData);

            EventBus.getDefault().post(new SittingCommonEvent(EventType.SITTING_APPGET_ALGO, reportAlgoJson));
            return;
        } else if ( currentClassType.equals("020100") ) {
            //实时数据=======
            reportNowData = FastBleHexUtils.hexStr2Str(allReturnData);
            EventBus.getDefault().post(new SittingCommonEvent(EventType.SITTING_REPORT_NOW, reportNowData));
            return;
        } else if ( currentClassType.equals("020101") ) {
            //历史数据=======
            reportHistData = FastBleHexUtils.hexStr2Str(allReturnData);

            EventBus.getDefault().post(new SittingCommonEvent(EventType.SITTING_REPORT_HISTORY, reportHistData));
            return;
        } else {
            FastBleHexUtils.hexStr2Str(allReturnData);
        }
    }

    //判断自定义返回标记
    public static boolean getClassType(String bleHeaderType) {

        // Maps a 3-byte type to a log label and reports whether replies of that type span several
        // packets. Each of the ten listed types returns true and becomes currentClassType. Any
        // other type returns false, leaves currentClassType unchanged and gets the label
        // Other:00:00.
        String className = "";
        boolean isSplit = false;
        switch ( bleHeaderType ) {

            case "020100":
                //APP获取:报告:当前报告
                className = "APP获取:报告:当前报告";
                isSplit = true;
                break;
            case "020800":
                //APP获取:算法更新json:00
                className = "APP获取:算法更新json:00";
                isSplit = true;
                break;
            case "020101":
                //APP获取:报告:全部未传报告
                className = "APP获取:报告:全部未传报告";
                isSplit = true;
                break;
            case "020200":
                //APP获取:标准坐姿:00
                className = "APP获取:标准坐姿:00";
                isSplit = true;
                break;
            case "020300":
                //APP获取:错误坐姿:00
                className = "APP获取:错误坐姿:00";
                isSplit = true;
                break;
            case "020400":
                //APP获取:最开心图:00
                className = "APP获取:最开心图:00";
                isSplit = true;
                break;
            case "020500":
                //APP获取:标准坐姿错误图:00
                className = "APP获取:标准坐姿错误图:00";
                isSplit = true;
                break;
            case "030000":
                //设备端发送:设备状态:00
                className = "设备端发送:设备状态:00";
                isSplit = true;
                break;
            case "030100":
                //设备端发送:报告:当前报告
                className = "设备端发送:报告:当前报告";
                isSplit = true;
                break;
            case "030101":
                //设备端发送:报告:全部未传报告
                className = "设备端发送:报告:全部未传报告";
                isSplit = true;
                break;
            default:
                className = "Other:00:00";
        }

        if ( isSplit ) {
            FastBleOperationUtils.setCurrentClassType(bleHeaderType);
        }
        FastBleOperationUtils.setRetClassTypeName(className);

        return isSplit;
    }

    //开启通知=====
    public static void enableNotification() {
        // Enables notifications on the stored GATT, so setBluetoothGatt must have run first; a
        // null GATT throws at getService. The method returns quietly when the service or the
        // characteristic is missing.
        BluetoothGatt bluetoothGatt = FastBleOperationUtils.getBluetoothGatt();

        UUID serviceUUID = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
        UUID characteristicUUID = UUID.fromString("dfd4416e-1810-47f7-8248-eb8be3dc47f9");
        BluetoothGattService gattService = bluetoothGatt.getService(serviceUUID);
        if (gattService == null) {
            return;
        }
        BluetoothGattCharacteristic characteristic = findNotifyCharacteristic(gattService, characteristicUUID);
        if (characteristic == null) {
            return;
        }
        // If local registration fails, no descriptor is written. Otherwise each descriptor gets
        // the notify value when the characteristic supports notify, or else the indicate value.
        // Each write is followed by a 300 ms pause on the calling thread.
        if ( bluetoothGatt.setCharacteristicNotification(characteristic, true) ) {
            // 向特征的 CCC 配置描述符写入数据
            List<BluetoothGattDescriptor> gattDescriptors = characteristic.getDescriptors();
            for (BluetoothGattDescriptor gattDescriptor : gattDescriptors) {
                if (gattDescriptor != null) {
                    if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                        gattDescriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    } else if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0) {
                        gattDescriptor.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
                    }
                    bluetoothGatt.writeDescriptor(gattDescriptor);
                }
                try {
                    // 避免频繁调用导致失败
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 找到通知特征：先按 NOTIFY 属性查找，找不到再按 INDICATE 属性查找
     *
     * @return 通知的特征
     */
    private static BluetoothGattCharacteristic findNotifyCharacteristic(BluetoothGattService gattService, UUID characteristicUUID) {
        // 首先按照指定的 UUID 和 PROPERTY_NOTIFY 查找
        BluetoothGattCharacteristic characteristic = null;
        // Within each pass, the first match in the service's order is taken. Because the notify
        // pass runs first, notify wins when both properties are present. When neither pass
        // matches, the method returns null.
        List<BluetoothGattCharacteristic> gattCharacteristics = gattService.getCharacteristics();
        for (BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
            if ((gattCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0
                    && characteristicUUID.equals(gattCharacteristic.getUuid())) {
                characteristic = gattCharacteristic;
                break;
            }
        }
        if (characteristic != null) {
            return characteristic;
        }
        // 如果没找到，继续按照 PROPERTY_INDICATE 类型查找
        for (BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
            if ((gattCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0
                    && characteristicUUID.equals(gattCharacteristic.getUuid())) {
                characteristic = gattCharacteristic;
                break;
            }
        }
        return characteristic;
    }

    //写入功能=====
    //设置整型值
    public static void SetDeviceParams(int typeNumber, String typeStr) {

        // Sends a number as its decimal text, in the same frame layout as SetDeviceParamsStr.
        // Example: 25 becomes "25", two payload bytes, so the length field is 7 + 2 = 9. Unlike
        // SetDeviceParamsStr it leaves lastClassType unchanged, so a failed write is reported
        // according to the last string frame's type.
        String type = String.valueOf(typeNumber);

        //转成16进制
        String data = FastBleHexUtils.str2HexStr(type);       //转成16进制

        //总长度 = 7字节包头 + 数据字节数
        int length = 7 + (data.length()/2);

        data = FastBleHexUtils.tenToHex(length) + typeStr + data;

        logI("FastBleOperationUtils.SetDeviceParams.type=" + typeStr + ";send number=" + typeNumber);
        //发送写入指令
        writeMessage(data);
    }

    //设置字符串值
    public static void SetDeviceParamsStr(String type, String typeStr) {

        //转成16进制
        String data = FastBleHexUtils.str2HexStr(type);       //转成16进制

        // The type is recorded before sending, so the failure callback in writeMessage can tell a
        // 010400 frame from the rest.
        FastBleOperationUtils.lastClassType = typeStr;
        // The length counts the encoded payload bytes (two hex characters each). For example, "1"
        // gives 7 + 1 = 8.
        int length = 7 + (data.length()/2) ;
        String sendData = FastBleHexUtils.tenToHex(length) + typeStr + data;

        logI("FastBleOperationUtils.SetDeviceParamsStr.type=" + typeStr, "send str=" + type,"send hexStr=" + data,"send sendData=" + sendData, "length=" + length);
        //发送写入指令
        writeMessage(sendData);
    }

    //发送写入指令
    private static void writeMessage(String data){

        // When the stored device is not connected, the frame is dropped with only a log line.
        // Otherwise the calling thread waits 200 ms, and the hex text is converted to bytes and
        // written to the fixed write characteristic. BleManager splits the bytes by its split
        // write size and reports each packet to onWriteSuccess.
        if ( !BleManager.getInstance().isConnected(FastBleOperationUtils.getBleDevice()) ) {
            logI("FastBleOperationUtils.writeMessage==设备未连接");
            return;
        }
        FastBleOperationUtils.threadSleep();
        BleManager.getInstance().write(
                FastBleOperationUtils.getBleDevice(),
                "0000180a-0000-1000-8000-00805f9b34fb",
                "9884d812-1810-4a24-94d3-b2c11a851fac",
                FastBleHexUtils.hexStr2Bytes(data),
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(final int current, final int total, byte[] justWrite) {
                        logI("FastBleOperationUtils.write.onWriteSuccess.current=" + current, "total="+total,"size=" + justWrite.length);
                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {
                        // A failure after a 010400 frame posts SITTING_TIMEZONE_FAIL and clears
                        // lastClassType. Any other failure posts SITTING_AUTH_WRITE_FAIL,
                        // including later failures, until another 010400 frame is sent.
                        logE("FastBleOperationUtils.write.onWriteFailure=" + exception.toString());

                        //发送通知
                        if ( FastBleOperationUtils.lastClassType.equals("010400") ) {

                            EventBus.getDefault().post(new SittingAuthWriteEvent(EventType.SITTING_TIMEZONE_FAIL));
                            FastBleOperationUtils.lastClassType = "";
                        } else {
                            //发送写入失败通知
                            EventBus.getDefault().post(new SittingAuthWriteEvent(EventType.SITTING_AUTH_WRITE_FAIL));
                        }
                    }
                });
    }

    //请求mtu
    public static void setMtu(String params) {
        // Requests FastBleConstants.MAX_MTU_NUMBER, the same value newMaxMtuNumber starts with.
        setMtu(FastBleConstants.MAX_MTU_NUMBER, params);
    }

    public static void setMtu(int mtu, String params) {
        // Waits 200 ms on the calling thread, then asks BleManager for the given MTU on the stored
        // device. Both outcomes post an event with params, so the caller can match it to its
        // request. The granted mtu is only logged; newMaxMtuNumber follows the device's 040300
        // reply instead.
        final BleDevice exampleBleDevice = FastBleOperationUtils.getBleDevice();
        threadSleep(200);
        BleManager.getInstance().setMtu(exampleBleDevice, mtu, new BleMtuChangedCallback() {

            @Override
            public void onSetMTUFailure(BleException exception) {
                logE("FastBleOperationUtils.onSetMTUFailure="+exception.toString());
                EventBus.getDefault().post(new SittingCommonEvent(EventType.SITTING_MTU_FAIL, params));
            }

            @Override
            public void onMtuChanged(int mtu) {
                logI("FastBleOperationUtils.onMtuChanged.mtu1="+mtu);
                EventBus.getDefault().post(new SittingCommonEvent(EventType.SITTING_MTU_SUCCESS, params));
            }
        });
    }

    /**
     * 线程停顿
     */
    public static void threadSleep() {
        // Fixed 200 ms pause, used between GATT operations throughout this class.
        threadSleep(200);
    }

    /**
     * 线程停顿
     */
    public static void threadSleep(int times) {
        // Blocks the calling thread. An interrupt is printed and swallowed, and because catching
        // InterruptedException clears the flag, the caller cannot see it.
        try {
            Thread.sleep(times);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    //开线程，停顿指定毫秒
    public static void threadSleepThenRun(final int times) {

        // Returns at once. The started thread only sleeps for the given milliseconds and then
        // ends, without running anything afterwards.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(times);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }.start();
    }

    //设置系统语言和时区========================
    public static String getTimeZone(Context context) {
        // Returns JSON with the current time, language and time-zone data. timeZone is the
        // standard offset in minutes, without daylight saving: UTC+8 gives 28,800,000 ms / 1000 /
        // 60 = 480, and zones west of UTC give negative values. timeDst is the daylight-saving
        // amount in milliseconds, for example 3,600,000, or 0 where a zone has none.
        TimeZone tz = TimeZone.getDefault();

        int timeZone =  tz.getRawOffset() / 1000/ 60;
        int timeDst = tz.getDSTSavings();

        String lang = FastBleToolUtils.getCurrentLanguage(context);
        String dateTime = FastBleToolUtils.getCurrentSysTime();

        JSONObject jsonObj = new JSONObject();
        // A failure while filling the object is ignored, so the returned text then holds only the
        // keys added before it.
        try {
            jsonObj.put("dateTime", dateTime);
            jsonObj.put("timeZone", timeZone);
            jsonObj.put("timeDst", timeDst);
            jsonObj.put("lang", lang);
        }catch (Exception e){}

        String timeCountryStr = jsonObj.toString();

        return timeCountryStr;
    }

    //设置系统语言和时区
    public static String getTimeZoneNew() {
        // Builds the same JSON as getTimeZone, but takes the language from the application context
        // of the top activity. An activity must be showing, or getApplicationContext is called on
        // null.
        TimeZone tz = TimeZone.getDefault();

        int timeZone =  tz.getRawOffset() / 1000/ 60;
        int timeDst = tz.getDSTSavings();

        Activity currentActivity = ActivityUtils.getTopActivity();
        Context context = currentActivity.getApplicationContext();
        String lang = FastBleToolUtils.getCurrentLanguage(context);
        String dateTime = FastBleToolUtils.getCurrentSysTime();

        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("dateTime", dateTime);
            jsonObj.put("timeZone", timeZone);
            jsonObj.put("timeDst", timeDst);
            jsonObj.put("lang", lang);
        }catch (Exception e){}

        String timeCountryStr = jsonObj.toString();

        return timeCountryStr;
    }

    //获取数组中的下标，未找到返回-1=======
    public static int getValueInArrayIndex(int[] arr, int value) {

        // Scans from the last element backwards, so with duplicates the highest index wins: {3, 5,
        // 3} and 3 give 2. An empty array gives -1, and a null array throws.
        int arrValueIndex = -1;
        int arrLength = arr.length;

        while (arrLength-- > 0) {
            if (arr[arrLength] == value) {
                arrValueIndex = arrLength;
                break;
            }
        }
        return arrValueIndex;

    }

    //断开连接
    public static void setOffline() {

        // Only announces the offline state by posting the stored device model; the connection is
        // left as it is.
        SittingDeviceModel deviceModel = UserPreferences.getInstance().getSittingDeviceModel();
        EventBus.getDefault().post(new SittingModelChangeEvent(EventType.SITTING_OFFLINE, deviceModel));

    }

    //转换为实体类
    public static SyncSittingReportEntity setStringToReportBean(String jsonString) {

        // Cuts the text just after the first closing brace when that brace is neither the first
        // nor the last character, dropping any trailing bytes: {"a":1}xyz becomes {"a":1}. The cut
        // happens at the first brace whether or not it closes the outer object. Gson then maps the
        // result onto SyncSittingReportEntity.
        int jsonStringSpt = jsonString.indexOf("}");
        if (jsonStringSpt > 0 && jsonStringSpt < jsonString.length() - 1 ) {
            jsonStringSpt += 1;
            jsonString = jsonString.substring(0, jsonStringSpt);
        }
        Gson gson = new Gson();
        SyncSittingReportEntity reportBean = gson.fromJson(jsonString, SyncSittingReportEntity.class);
        return reportBean;
    }

    //转换为报告数组
    public static List<SyncSittingReportEntity> setStringToReportBeanList(String jsonString) {


        // Gson needs this TypeToken to keep the element type of the List at runtime, so that it
        // builds SyncSittingReportEntity items and not generic maps.
        Gson gson = new Gson();
        //通过gson对象和TypeToken对象对Json对象进行解析
        Type type = new TypeToken<List<SyncSittingReportEntity>>() {}.getType();

        List<SyncSittingReportEntity> reportBeanList = (List<SyncSittingReportEntity>) gson.fromJson(jsonString, type);
        // Each parsed report is printed to standard output before the list is returned.
        for (SyncSittingReportEntity report : reportBeanList) {
            System.out.println("把JSON格式的字符串转为List///" + report.toString());
        }
        return reportBeanList;
    }

    //显示标准坐姿提示框
    public static void showNoteDialog(Context context) {
        // Shows the dialog in the sittingDialog style. The close listener ignores the confirm
        // flag, so closing the dialog triggers nothing here.
        SittingStandarNoteDialog standarTipDialog = new SittingStandarNoteDialog(context, R.style.sittingDialog, new SittingStandarNoteDialog.OncloseListener() {
            @Override
            public void onClick(boolean confirm) {
            }

        });
        standarTipDialog.show();
    }

    //清空更新状态
    public static void clearUpdateModel() {
        // Replaces the saved update model with a freshly initialised one and sets
        // sittingUpdateStatus back to 0.
        SittingUpdateModel sittingUpdateModel = new SittingUpdateModel();
        sittingUpdateModel.initSittingUpdateModel();
        UserPreferences.getInstance().setSittingUpdateModel(sittingUpdateModel);
        FastBleOperationUtils.setSittingUpdateStatus(0);
    }

    //灰色/正常
    public static void setSettingItemDisable(boolean isUpdating) {

        // Sets isDeviceUpdating, marks the stored device model with the same flag and posts that
        // model in SITTING_DEVICE_UPDATING. setSittingDeviceModel is not called here, unlike in
        // onUpdateCancelOperation.
        FastBleOperationUtils.setIsDeviceUpdating(isUpdating);
        SittingDeviceModel deviceModel =  UserPreferences.getInstance().getSittingDeviceModel();
        deviceModel.setDeviceUpdating(isUpdating);

        //通知升级状态变化
        EventBus.getDefault().post(new  SittingModelChangeEvent(EventType.SITTING_DEVICE_UPDATING, deviceModel));
    }

    //取消升级
    public static void onUpdateCancelOperation() {

        // Cancel path: sets sittingUpdateStatus to 1 and saves the device model with its
        // update-cancel flag false. It then calls setSettingItemDisable(false), which reads the
        // saved model again, clears isDeviceUpdating and posts the change.
        FastBleOperationUtils.setSittingUpdateStatus(1);

        SittingDeviceModel deviceModel =  UserPreferences.getInstance().getSittingDeviceModel();
        //升级状态
        deviceModel.setUpdateCancel(false);
        UserPreferences.getInstance().setSittingDeviceModel(deviceModel);

        FastBleOperationUtils.setSettingItemDisable(false);
    }

}
