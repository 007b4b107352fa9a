/*
 * Declares the device-side calls: finding and connecting to peers, joining Wi-Fi or opening an
 * access point, exchanging messages with a device or host, negotiating casts, listing, starting
 * and uninstalling apps, and passing extra info. Connection and discovery methods return void, so
 * their outcomes arrive through callbacks, while message calls return the reply as a string.
 */
package com.belnenex.api;

import android.net.wifi.ScanResult;

import com.belnenex.api.bean.Device;
import com.belnenex.api.bean.WifiItem;
import com.belnenex.api.callback.ConnectDeviceCallback;
import com.belnenex.api.callback.ExtraInfoCallback;
import com.belnenex.api.callback.FindDeviceCallback;
import com.belnenex.api.utils.BelneNexException;

import java.net.Socket;
import java.util.List;
import java.util.Map;

/**
 * Device discovery, connection, Wi-Fi and message calls, reached through BelneNexAPI.device().
 */
public interface IDevice {

    public void clearDevices();

    /**
     * The connectDevice overloads differ only in what goes with the target: nothing, a password, a
     * PIN, or a Device with a free data string. Each reports its result through the callback.
     */
    public void connectDevice(String address, ConnectDeviceCallback callback);

    public void connectDevice(final String address, final String psw, ConnectDeviceCallback callback);//set password when you connect device

    public void connectDeviceWithPin(String address, String pin, ConnectDeviceCallback callback);

    public void connectDevice(Device device, String data, ConnectDeviceCallback callback);

    /**
     * The Wi-Fi calls report failure by throwing BelneNexException rather than through a return
     * value.
     */
    public void connectWifi(String ssid, String bssid, String psw) throws BelneNexException;

    public void connectWifi(String hostssid, String hostbssid, String ssiPsd, String wifiDeviceIp) throws BelneNexException;

    /**
     * Takes the network from a scan result; the one-argument form below supplies no password.
     */
    public void connectWifi(ScanResult device, String pwd) throws BelneNexException;

    public void connectWifi(ScanResult device) throws BelneNexException;

    public List<WifiItem> getWifiList() throws BelneNexException;

    /**
     * Reports success as a boolean; sayHello and sayByebye below likewise take the peer's IP and
     * return a boolean.
     */
    public boolean sendMessage(final String message);

    public boolean sayHello(final String ip);

    public boolean sayByebye(final String ip);

    /**
     * Returns nothing, as does getListenedPort, so neither result is available from the call
     * itself.
     */
    public void getDeviceName();

    public String getPeerClients();

    public void getListenedPort();

    public void stopFindDevice();

    public void release();

    public boolean isDeviceConnect();

    public void findDevices(final FindDeviceCallback callback);//find all devices

    public void findDevices(final FindDeviceCallback callback, String deviceTpye,
                            final ConnectDeviceCallback connectDeviceCallback);//find devices of the given type

    public void disconnectDevice(String reason);

    //event
    public void exitFullScreen();

    public void openAp() throws BelneNexException;

    public String getCurrentWifi() throws BelneNexException;

    /**
     * May return null; BelneNexAPI checks for null before reading its IP address.
     */
    Device getCurrentDevice();

    /**
     * heartBeat and hostHeartBeat return strings; hostHeartBeat also takes a count.
     */
    public String heartBeat();

    boolean isDeviceWindows();

    //about data trans
    public String sendReceiveMessage(final String message, int timeout);

    public String sendReceiveMessage(String message);

    public byte[] getAppList();

    public boolean uninstallApp(String packageName);

    public boolean startApp(String packageName);

    public void reportInfo();

    public Map<String, Object> getDynamicPort();

    public String hostHeartBeat(int count);

    public String sendHostReceiveMessage(final String message, int timeout);

    public String sendHostReceiveMessage(String message);

    public void assignHost(String hostIp);

    /**
     * auth returns a boolean, authHost returns a string and authPassword takes a password, so the
     * three calls are not interchangeable.
     */
    public boolean auth();

    public void acceptHost(boolean accept);

    public Socket getHostSocket();

    public void assignCast(String hostIp);

    public void setClientName(String s);

    public void cancelConnect();

    public void allowCast(boolean allow, String hostIp);

    public void getFeatures(String message);

    public boolean isProDevice();

    boolean checkPassword();

    /**
     * Both cast-request calls identify the request by an int code.
     */
    void sendCastRequest(int reqcode);

    void acceptCastInvitation(int reqcode);

    public String authHost();

    public boolean authPassword(String password);

    public void disClientWithServer(String hostIp);

    public int getBroadcastPort();

    public void cancelCastRequest();

    /**
     * Like allowCast, takes an allow flag and the host IP.
     */
    public void assignFullCast(boolean allow, String hostIp);

    public void sendExtraInfo(String data);

    public String getExtraInfo();

    /**
     * Registers the callback for extra info; getExtraInfo returns it on demand instead.
     */
    public void setExtraCallback(ExtraInfoCallback callback);

    public void startCameraLive();

    public void stopCameraLive();

}
