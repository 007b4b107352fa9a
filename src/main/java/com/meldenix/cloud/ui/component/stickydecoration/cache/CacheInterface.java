/*
 * Cache contract keyed by group position, so callers can store, remove, look up and clear values.
 */
package com.meldenix.cloud.ui.component.stickydecoration.cache;

/**
 * 可以自行实现的缓存接口
 */
public interface CacheInterface<T> {
    //缓存方法
    void put(int groupPosition, T groupName);

    void remove(int groupPosition);

    //获取缓存
    T get(int groupPosition);

    //清空缓存
    void clean();
}
