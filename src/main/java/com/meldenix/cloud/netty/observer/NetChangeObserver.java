package com.meldenix.cloud.netty.observer;

/**
 * Callbacks for network connection changes and Wi-Fi state changes. Implementers must handle all
 * four.
 */
public interface NetChangeObserver {
    /**
     * 网络变化的回调
     *
     * @param type 变成的网络类型
     */
    void onNetConnected(NetUtils.NetType type);

    /**
     * wifi 断开连接的回调
     */
    void onNetDisConnect();

    void onWifiEnabled();

    void onWifiDisabling();
}
