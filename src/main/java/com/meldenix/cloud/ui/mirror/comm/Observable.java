package com.meldenix.cloud.ui.mirror.comm;

import com.clj.fastble.data.BleDevice;

/**
 * 可以被观察的接口
 */
public interface Observable {
    /*
     * 增加一个观察者
     */
    void addObserver(Observer o);

    /*
     * 删除一个观察者
     */
    void deleteObserver(Observer o);

    /*
     * 通知观察者
     */
    void notifyObserver(BleDevice result);

}
