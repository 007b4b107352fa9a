/*
 * A Runnable that stops the Netty service through NettyUtils and keeps the HomeFragment given to
 * its constructor.
 */
package com.meldenix.cloud.ui.home;

import com.meldenix.cloud.netty.observer.NettyUtils;

class StopNettyTask implements Runnable {

    final HomeFragment homeFragment;

    StopNettyTask(HomeFragment fragment) {
        homeFragment = fragment;
    }

    @Override
    public void run() {
        NettyUtils.getInstance().stopNettyService();
    }
}
