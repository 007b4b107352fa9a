/*
 * Serializes start, stop and restart requests for NettyService on the main looper, debouncing them
 * so that bursts collapse into one action. Public methods post an add-task message, and the
 * handler merges it into the pending nextTask and reschedules a dispatch 1200 ms ahead. On
 * dispatch, a still-running action (lastWorkingType not NOTHING) pushes the dispatch back again;
 * otherwise start() takes nextTask and doWork carries it out through ServiceUtils. Start and
 * restart are dropped unless setNettyState has set NORMAL_STATE, while stop is always queued.
 */
package com.meldenix.cloud.netty.observer;

import android.os.Looper;
import android.os.Message;

import com.badoo.mobile.util.WeakHandler;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ServiceUtils;

public class NettyUtils {

    private static final String TAG = "NettyUtils";
    public static final int START = 0;
    public static final int STOP = 1;
    public static final int RESTART = 2;

    //网络正常状态
    public static final int NORMAL_STATE = 0;
    //保持断开
    public static final int KEEP_STOP = 1;

    private static final long DEBOUNCE_TIME = 1200;

    /**
     * 没有任务
     */
    public static final int NOTHING = -1;

    private static NettyUtils singleton;
    private static WeakHandler handler;

    public static int lastWorkingType = NOTHING;

    //派发任务
    private static final int MSG_WHAT_DISPATCH = 1;
    //添加任务
    private static final int MSG_WHAT_ADD_TASK = 2;

    /**
     * Null means no request is pending.
     */
    private Integer nextTask = null;

    //网络正常状态才 开启  否则完全关闭
    private int nettyState = KEEP_STOP;

    /**
     * 单例模式，获取实例化对象
     */
    public static NettyUtils getInstance() {
        if (singleton == null) {
            synchronized (NettyUtils.class) {
                if (singleton == null) {
                    singleton = new NettyUtils();
                }
            }
        }
        return singleton;
    }

    private NettyUtils() {
        handler = new WeakHandler(Looper.getMainLooper(), msg -> {
            switch (msg.what) {
                case MSG_WHAT_ADD_TASK:
                    //处理业务逻辑
                    int task = msg.arg1;
                    // Each request cancels the scheduled dispatch, so it fires 1200 ms after the
                    // last request. Merge example: a pending STOP followed by START becomes
                    // RESTART; a pending START or RESTART plus START is kept; STOP or RESTART
                    // overwrites anything.
                    handler.removeMessages(MSG_WHAT_DISPATCH);

                    if (nextTask == null) {
                        nextTask = task;
                    } else if (task == START) {
                        if (nextTask == STOP) {
                            nextTask = RESTART;
                        }
                    } else nextTask = task;

                    handler.sendEmptyMessageDelayed(MSG_WHAT_DISPATCH, DEBOUNCE_TIME);
                    break;
                case MSG_WHAT_DISPATCH:
                    //处理业务逻辑
                    if (lastWorkingType != NOTHING) {
                        // A RESTART is still in progress, so the dispatch is postponed another
                        // 1200 ms and nextTask keeps collecting requests.
                        handler.removeMessages(MSG_WHAT_DISPATCH);
                        //重回栈底
                        handler.sendEmptyMessageDelayed(MSG_WHAT_DISPATCH, DEBOUNCE_TIME);
                    } else {
                        start();
                    }
                    break;
            }
            return false;
        });

    }

    public void setNettyState(int netty_state){
        this.nettyState=netty_state;
    }

    /**
     * 启动
     */
    public void startNettyService() {
        //网络正常才 开启
        if (nettyState == NORMAL_STATE) {
            add(START);
        }
    }


    /**
     * 停止
     */
    public void stopNettyService() {
        add(STOP);
    }

    /**
     * 重启
     */
    public void restartNettyService() {
        //网络正常才 重启
        if (nettyState == NORMAL_STATE) {
            add(RESTART);
        }
    }

    /**
     * 插入任务
     */
    private void add(int type) {
        Message message = Message.obtain();
        message.what = MSG_WHAT_ADD_TASK;
        message.arg1 = type;
        handler.sendMessage(message);
    }

    /**
     * 任务启动
     */
    private void start() {
        // A dispatch with nothing queued only resets lastWorkingType.
        if (nextTask == null) {
            lastWorkingType = NOTHING;
        } else {
            int workingType = nextTask;
            nextTask = null;
            //记录当前启动的任务，如果后面有类型变化就插入到栈底
            lastWorkingType = workingType;
            doWork(workingType);
        }
    }

    /**
     * 任务执行
     */
    private void doWork(int workType) {
        if (workType == START) {
            //必须在网络正常的时候才能启动
            if (NetworkUtils.isConnected()) {
                // Offline, START is consumed without starting the service.
                ServiceUtils.startService(NettyService.class);
            }
            lastWorkingType = NOTHING;
        }

        else if (workType == STOP) {
            if (ServiceUtils.isServiceRunning(NettyService.class)) {
                ServiceUtils.stopService(NettyService.class);
            }
            lastWorkingType = NOTHING;
        } else if (workType == RESTART) {
            // On a successful stop it starts again after 300 ms. If the stop fails and the service
            // is still running, it retries the restart every 300 ms. lastWorkingType stays RESTART
            // until doWork(START) clears it, which holds back queued dispatches meanwhile.
            if (ServiceUtils.stopService(NettyService.class)) {
                //停止成功，开启
                handler.postDelayed(() -> doWork(START), 300);
            } else {
                //停止失败，仍在运行则重试，否则直接开启
                if (ServiceUtils.isServiceRunning(NettyService.class)) {
                    handler.postDelayed(() -> doWork(RESTART), 300);
                } else {
                    doWork(START);
                }
            }
        }

    }
}
