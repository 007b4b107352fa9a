/*
 * Background service that watches the system clipboard and clears it when the copied content is
 * recognised as join-meeting text. onCreate registers a listener, and each clipboard change calls
 * getClipboardContent. That method reads the primary clip, extracts its content through the Kotlin
 * helper and clears the clipboard on a match. onDestroy unregisters the same listener instance.
 */
package com.meldenix.cloud.ui.starry.service;

import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.meldenix.cloud.ui.starry.utils.ClipboardUtiKt;

public class ClipboardMonitorService extends Service {

    private ClipboardManager mClipboardManager;

    @Override
    public void onCreate() {
        super.onCreate();
        //获取剪切板管理器
        mClipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        //添加剪切板变化监听器
        mClipboardManager.addPrimaryClipChangedListener(mOnPrimaryClipChangedListener);
        LogUtils.i("ClipboardMonitorService started running..");
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so clients can only start this service.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mClipboardManager != null) {
            // The exact instance that was registered must be removed, or the clipboard manager
            // keeps a reference to this destroyed service.
            mClipboardManager.removePrimaryClipChangedListener(mOnPrimaryClipChangedListener);
        }
        LogUtils.i("ClipboardMonitorService stop.");
    }

    /**
     * Field initializers run before onCreate, so this listener already exists when onCreate
     * registers it.
     */
    private ClipboardManager.OnPrimaryClipChangedListener mOnPrimaryClipChangedListener
            = new ClipboardManager.OnPrimaryClipChangedListener() {
        @Override
        public void onPrimaryClipChanged() {
            getClipboardContent();
        }
    };

    private void getClipboardContent() {
        // 获取系统剪贴板
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // 返回数据
        ClipData clipData = clipboard.getPrimaryClip();
        Log.i("ClipboardMonitorService", "ClipboardMonitorService.getClipboardContent.clipData=" + clipData);
        if (ClipboardUtiKt.isJoinMeetingText(ClipboardUtiKt.getContent(clipData))) {
            Log.i("ClipboardMonitorService", "ClipboardMonitorService.getClipboardContent.ret OK");
            ClipboardUtiKt.clearContent(clipboard);
        }
    }
}
