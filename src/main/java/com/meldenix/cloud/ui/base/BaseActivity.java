/*
 * Base activity for the app's screens. It logs lifecycle steps, styles the navigation bar, keeps
 * the font scale fixed, and offers toast helpers. It keeps a reference-counted progress dialog and
 * a separate "sitting" dialog, and shows a no-network dialog driven by a network listener. It
 * starts the auto-sync timer, sync and long-connection services only when login, network and
 * preference checks pass. The progress count, the no-network flag and the static `isActive` flag
 * are shared state that is changed only through these methods; `isActive` is shared across all
 * activities.
 */
package com.meldenix.cloud.ui.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.common.MobSDKUtils;
import com.meldenix.cloud.event.BooksOrPagesChangedEvent;
import com.meldenix.cloud.event.DownloadMp3FailedEvent;
import com.meldenix.cloud.event.DownloadMp3SuccessEvent;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.NoticeServiceEnoughStopEvent;
import com.meldenix.cloud.event.NoticeServiceIsStopEvent;
import com.meldenix.cloud.event.ResetTimeCountEvent;
import com.meldenix.cloud.event.StopSyncTimeCountEvent;
import com.meldenix.cloud.event.SyncFinishEvent;
import com.meldenix.cloud.event.SynchronizingEvent;
import com.meldenix.cloud.netty.observer.NettyService;
import com.meldenix.cloud.netty.observer.NettyUtils;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.books.sync.AutoSyncTimeCountService;
import com.meldenix.cloud.ui.books.sync.SyncService;
import com.meldenix.cloud.ui.component.NoNetworkDialogFragment;
import com.meldenix.cloud.ui.component.ProgressDialogFragment;
import com.meldenix.cloud.ui.mirror.component.DialogProgressFragment;
import com.meldenix.cloud.util.validator.StringUtilsKt;
import com.meldenix.cloud.util.validator.Validator;
import com.meldenix.czurutils.log.CZURLogUtilsKt;
import com.google.gson.Gson;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class BaseActivity extends AppCompatActivity {
    private static final String TAG = BaseActivity.class.getSimpleName();
    /**
     * Set to true in onDestroy; it is protected so subclasses can read it.
     */
    protected boolean activityDestroyed = false;
    /**
     * Number of outstanding showProgressDialog calls not yet balanced by a hide. It is read and
     * written only inside runOnUiThread runnables, so changes happen on the UI thread in posting
     * order.
     */
    private int progressDialogRefCount = 0;
    /**
     * True while the no-network dialog is believed to be shown; it keeps repeated disconnect
     * callbacks from adding a second dialog.
     */
    boolean isNoNetShow;
    /**
     * Static, so one value covers every activity: onStop clears it only when the whole app has
     * left the foreground, and onResume sets it again.
     */
    public static boolean isActive=true;
    /**
     * Stays null until setNetListener runs; onDestroy unregisters it only if it was set.
     */
    NetworkUtils.OnNetworkStatusChangedListener onNetworkStatusChangedListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CZURLogUtilsKt.logTagI(TAG,
                String.format("life-%s.onCreate()", this.getClass().getSimpleName()));
        // Light navigation bar mode draws dark icons, which stay visible on the light grey bar
        // color set next.
        BarUtils.setNavBarLightMode(this,true);
        BarUtils.setNavBarColor(this,getColor(R.color.gary_f9));
        // Keeps the soft keyboard hidden when the window first gets focus, even if a text field
        // takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public boolean moveTaskToBack(boolean nonRoot) {
        return super.moveTaskToBack(nonRoot);
    }

    public void setStatusBarColor(int rId) {
        // A resource id of 0 or less is skipped, so passing 0 leaves the current status bar color
        // unchanged.
        if (rId > 0) {
            getWindow().setStatusBarColor(getResources().getColor(rId));
        }
    }

    protected void setStatusBarLightMode(){
        View decorView = getWindow().getDecorView();
        // Asks for dark status bar icons and lets content lay out behind the status bar. Any other
        // system UI flags set on the decor view are replaced.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }


    /**
     * 获取SharedPrefsKey工具类
     */
    protected UserPreferences getSp(){
        return UserPreferences.getInstance(this);
    }

    /**
     * 使用Gson序列化对象，并打印日志
     *
     * @param obj 需要序列化的对象
     */
    protected void gson(Object obj) {
        CZURLogUtilsKt.logI(new Gson().toJson(obj));
    }

    /**
     * The overload is chosen at compile time, so only a value declared as List<Object> comes here.
     * Both versions log the same JSON.
     */
    protected void gson(List<Object> datas) {
        CZURLogUtilsKt.logI( new Gson().toJson(datas));
    }

    public void showMessage(int messageID) {
        ToastUtils.showShort(messageID);
    }

    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    public void showMessage(int message, Object... args) {
        ToastUtils.showShort(message, args);
    }

    public void showLongMessage(int message) {
        ToastUtils.showLong(message);
    }

    public void showLongMessage(String message) {
        ToastUtils.showLong(message);
    }

    public void showLongMessage(int message, Object... args) {
        ToastUtils.showLong(message, args);
    }

    public  void showProgressDialog() {
        showProgressDialog(true, false, null, false, false);
    }

    public void showProgressDialog(boolean isDark) {
        showProgressDialog(true, false, null, isDark, false);
    }

    public  void showProgressDialog(boolean isDark, boolean cancelable) {
        showProgressDialog(cancelable, false, null, isDark, false);
    }

    public void showProgressDialog(String message) {
        showProgressDialog(true, false, message, false, false);
    }

    public void showProgressDialogMoment() {
        showProgressDialog(true, false, null, false, true);
        // The hide runs on the Timer's background thread after 300 ms. hideProgressDialog posts
        // its work to the UI thread. If other callers still hold the dialog, this hide only lowers
        // the count.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                hideProgressDialog();
            }
        },300);
    }

    /**
     * Reference-counted show. Only the call that finds the count at 0 builds the fragment; later
     * calls just add to the count, and their arguments are ignored. Example: show, show gives
     * count 2 and one dialog; hide brings it to 1 and the dialog stays; a second hide removes it.
     */
    public  void showProgressDialog(final boolean cancelable, final boolean touchable, final String message, final boolean isDark, final boolean isMomentDialog) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressDialogRefCount == 0) {
                    FragmentTransaction ft = getSupportFragmentManager()
                            .beginTransaction();
                    // A stale fragment under the same tag is removed in the same transaction, so
                    // at most one ProgressDialogFragment with this tag is added.
                    ProgressDialogFragment prev = (ProgressDialogFragment) getSupportFragmentManager().findFragmentByTag("ProgressDialogFragment");
                    if (null != prev) {
                        ft.remove(prev);
                    }

                    ProgressDialogFragment mDialog = ProgressDialogFragment.newInstance(message);
                    mDialog.setIsDark(isDark);
                    mDialog.setCancelable(cancelable);
                    mDialog.setTouchable(touchable);
                    mDialog.setMomentDialog(isMomentDialog);
                    mDialog.setOnCancelListener(new ProgressDialogFragment.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog, String message) {
                            // Cancelling forces removal with immediately=true, which discards the
                            // count no matter how many callers still hold the dialog.
                            hideProgressDialog(true);
                        }
                    });
                    ft.add(mDialog, "ProgressDialogFragment");
                    // Allowing state loss lets the commit go through even after
                    // onSaveInstanceState. The cost is that the change may be lost if the activity
                    // is recreated.
                    ft.commitAllowingStateLoss();
                }
                progressDialogRefCount++;
            }
        });
    }

    /**
     * 网络监听
     */
    public void setNetListener(){
        // Disconnect shows the no-network dialog and reconnect removes it. The field keeps only
        // the most recent listener, and that is the one onDestroy unregisters.
        onNetworkStatusChangedListener = new NetworkUtils.OnNetworkStatusChangedListener() {
            @Override
            public void onDisconnected() {
                showNoNetDialog();
            }

            @Override
            public void onConnected(NetworkUtils.NetworkType networkType) {
                dismissNoNetDialog();
            }
        };
        NetworkUtils.registerNetworkStatusChangedListener(onNetworkStatusChangedListener);

    }

    private void showNoNetDialog(){
        if(!isNoNetShow){
            FragmentTransaction ft = getSupportFragmentManager()
                    .beginTransaction();
            // If a fragment with this tag already exists, it is reused through show() instead of
            // adding a second dialog, and the flag is set.
            Fragment prev =  getSupportFragmentManager().findFragmentByTag("NoNetworkDialogFragment");
            if(null != prev){
                ft.show(prev);
                isNoNetShow = true;
                return;
            }
            NoNetworkDialogFragment mDialog = NoNetworkDialogFragment.newInstance(null);
            // The dialog is not cancelable, so it normally goes away only through
            // dismissNoNetDialog when the connection returns.
            mDialog.setCancelable(false);
            mDialog.setOnCancelListener(new NoNetworkDialogFragment.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog, String message) {
                    dismissNoNetDialog();
                }
            });
            ft.add(mDialog, "NoNetworkDialogFragment");
            ft.commitAllowingStateLoss();
            isNoNetShow = true;
        }
    }
    private void dismissNoNetDialog(){
        if(isNoNetShow){
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("NoNetworkDialogFragment");
            // If the fragment is already gone, only the flag is cleared, so the next disconnect
            // can show the dialog again.
            if (fragment == null) {
                isNoNetShow = false;
                return;
            }
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.remove(fragment);
            ft.commitAllowingStateLoss();
            isNoNetShow = false;
        }
    }


    /**
     * Lowers the count by one. The dialog is removed when immediately is true or the count reaches
     * 0 or below. The count is then reset to 0, so extra hides never leave it negative. Example:
     * count 3 with immediately=true removes the dialog and sets the count to 0.
     */
    public  void hideProgressDialog(final boolean  immediately) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialogRefCount--;
                if (immediately || progressDialogRefCount <= 0) {
                    progressDialogRefCount = 0;
                    ProgressDialogFragment fragment = null;
                    try {
                        // A failed lookup or cast is treated as no dialog, so the method simply
                        // returns.
                        fragment = (ProgressDialogFragment) getSupportFragmentManager().findFragmentByTag("ProgressDialogFragment");
                    } catch (Exception e) {
                        fragment = null;
                    }
                    if (fragment == null) {
                        return;
                    }
                    // Cancels the dialog before removing the fragment in a state-loss-tolerant
                    // transaction.
                    fragment.getDialog().cancel();
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.remove(fragment);
                    ft.commitAllowingStateLoss();
                }
            }
        });
    }

    public void hideProgressDialog() {
        hideProgressDialog(false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        CZURLogUtilsKt.logTagI(TAG,
                String.format("life-%s.onResume()", this.getClass().getSimpleName()));
        MobSDKUtils.INSTANCE.onResume(this);
        // Marks the app active again after onStop had cleared the flag when the app went to the
        // background.
        if(!isActive){
            isActive=true;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobSDKUtils.INSTANCE.onPause(this);
        CZURLogUtilsKt.logTagI(TAG,
                String.format("life-%s.onPause()", this.getClass().getSimpleName()));

    }

    /**
     * 启动自动同步服务并开始计时
     */
    protected void startAutoSync() {
        // Starts only when the user is logged in, the network is connected and auto sync is
        // enabled. With the Wi-Fi-only preference it also needs Wi-Fi, and otherwise does nothing.
        if (UserPreferences.getInstance(BaseActivity.this).isUserLogin() && NetworkUtils.isConnected() && UserPreferences.getInstance(this).getIsAutoSync()) {
            if (UserPreferences.getInstance(BaseActivity.this).getIsSyncOnlyWifi()) {
                if (NetworkUtils.isWifiConnected()) {
                    //判断当前服务是否已经启动，如果启动，重置计时，否则，启动服务
                    if (ServiceUtils.isServiceRunning(AutoSyncTimeCountService.class)) {
                        // The timer service is already running, so an event resets its count
                        // instead of starting a second instance.
                        EventBus.getDefault().post(new ResetTimeCountEvent(EventType.RESET_TIME_COUNT));
                    } else {
                        startTimeCountService();
                    }
                }
            } else {
                //判断当前服务是否已经启动，如果启动，重置计时，否则，启动服务
                if (ServiceUtils.isServiceRunning(AutoSyncTimeCountService.class)) {
                    EventBus.getDefault().post(new ResetTimeCountEvent(EventType.RESET_TIME_COUNT));
                } else {
                    startTimeCountService();
                }
            }
        }
    }

    private void startTimeCountService() {
        Intent timeCountServiceIntent = new Intent(BaseActivity.this, AutoSyncTimeCountService.class);
        // The service is started as a foreground service; Android then requires it to call
        // startForeground soon after starting.
        startForegroundService(timeCountServiceIntent);
    }

    /**
     * 立即同步
     */
    protected void startSyncNow() {
        // Compared with startAutoSync, this also requires isHasAuraMate and that SyncService is
        // not already running, so a sync in progress is not started again.
        if (NetworkUtils.isConnected()  && UserPreferences.getInstance(BaseActivity.this).isUserLogin() && UserPreferences.getInstance(BaseActivity.this).isHasAuraMate() && !ServiceUtils.isServiceRunning(SyncService.class) && UserPreferences.getInstance(this).getIsAutoSync()) {
            if (UserPreferences.getInstance(BaseActivity.this).getIsSyncOnlyWifi()) {
                if (NetworkUtils.isWifiConnected()) {
                    startSyncService();
                }
            } else {
                startSyncService();
            }
        }
    }

    protected void startNetty(){

        UserPreferences userPreferences = UserPreferences.getInstance(BaseActivity.this);
        // Starts the long-connection service only with network, login and isHasAuraMate, and only
        // if NettyService is not already running.
        if(NetworkUtils.isConnected()  && userPreferences.isUserLogin() && userPreferences.isHasAuraMate() && !ServiceUtils.isServiceRunning(NettyService.class)){
            //启动长连接服务:
            NettyUtils.getInstance().startNettyService();
        }
    }

    /**
     * 移除之前的粘性事件，这里用于同步
     */
    protected void removeStickyEvent() {
        // Each of the seven sticky event types is removed only if one is stored. Afterwards, new
        // subscribers no longer get a stale sync or download result on registration. Only the two
        // download events are logged.
        SyncFinishEvent finishEvent = EventBus.getDefault().getStickyEvent(SyncFinishEvent.class);
        if (finishEvent != null) {
            EventBus.getDefault().removeStickyEvent(finishEvent);
        }

        SynchronizingEvent synchronizingEvent = EventBus.getDefault().getStickyEvent(SynchronizingEvent.class);
        if (synchronizingEvent != null) {
            EventBus.getDefault().removeStickyEvent(synchronizingEvent);
        }

        NoticeServiceIsStopEvent noticeServiceIsStopEvent = EventBus.getDefault().getStickyEvent(NoticeServiceIsStopEvent.class);
        if (noticeServiceIsStopEvent != null) {
            EventBus.getDefault().removeStickyEvent(noticeServiceIsStopEvent);
        }

        NoticeServiceEnoughStopEvent noticeServiceEnoughStopEvent = EventBus.getDefault().getStickyEvent(NoticeServiceEnoughStopEvent.class);
        if (noticeServiceEnoughStopEvent != null) {
            EventBus.getDefault().removeStickyEvent(noticeServiceEnoughStopEvent);
        }

        BooksOrPagesChangedEvent booksOrPagesChangedEvent = EventBus.getDefault().getStickyEvent(BooksOrPagesChangedEvent.class);
        if (booksOrPagesChangedEvent != null) {
            EventBus.getDefault().removeStickyEvent(booksOrPagesChangedEvent);
        }

        DownloadMp3FailedEvent downloadMp3FailedEvent = EventBus.getDefault().getStickyEvent(DownloadMp3FailedEvent.class);
        if (downloadMp3FailedEvent != null) {
            CZURLogUtilsKt.logI("removeStickyEvent DownloadMp3FailedEvent");
            EventBus.getDefault().removeStickyEvent(downloadMp3FailedEvent);
        }

        DownloadMp3SuccessEvent downloadMp3SuccessEvent = EventBus.getDefault().getStickyEvent(DownloadMp3SuccessEvent.class);
        if (downloadMp3SuccessEvent != null) {
            CZURLogUtilsKt.logI("removeStickyEvent DownloadMp3SuccessEvent");
            EventBus.getDefault().removeStickyEvent(downloadMp3SuccessEvent);
        }

    }

    protected void startSyncService() {
        // Posts an event to stop the auto-sync timer count before starting the sync. Unlike
        // startSyncNow, this method does not check network, login or preferences.
        if (ServiceUtils.isServiceRunning(AutoSyncTimeCountService.class)) {
            EventBus.getDefault().post(new StopSyncTimeCountEvent(EventType.STOP_SYNC_TIME_COUNT));
        }
        Intent syncServiceIntent = new Intent(this, SyncService.class);
        startForegroundService(syncServiceIntent);
    }



    @Override
    protected void onStop() {
        super.onStop();
        // Switching between the app's own activities keeps the app in the foreground, so isActive
        // stays true then.
        if(!AppUtils.isAppForeground()){
            isActive = false;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is set after super.onDestroy. The network listener is unregistered only if
        // setNetListener registered one.
        activityDestroyed = true;
        CZURLogUtilsKt.logTagI(TAG,
                String.format("life-%s.onDestroy()", this.getClass().getSimpleName()));
        if(null != onNetworkStatusChangedListener){
            NetworkUtils.unregisterNetworkStatusChangedListener(onNetworkStatusChangedListener);
        }

    }

    protected boolean isValidatorLoginName(String loginName) {
        // Returns the negation of isValidEmail: true exactly when the name fails that email check.
        return !StringUtilsKt.isValidEmail(loginName);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     *设置本地服务器时间:
     */
    public void setServerTime(){
        // Fetches only while the stored report time is empty, so once a value is saved, later
        // calls make no request.
        if(Validator.isEmpty(UserPreferences.getInstance(BaseActivity.this).getReportTime())){
            getServerTime();
        }
    }

    private void getServerTime() {
        final UserPreferences userPreferences = UserPreferences.getInstance(BaseActivity.this);
        HttpManager.getInstance().request().getReportServerTime(userPreferences.getUserId(),String.class, new MiaoHttpManager.Callback<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(MiaoHttpEntity<String> httpEntity) {
                String s = httpEntity.getBody();
                // The response body is stored unparsed as both the report time and the call time.
                userPreferences.setReportTime(s);
                userPreferences.setCallTime(s);
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> httpEntity) {
                // Failures and errors both lower the progress count through hideProgressDialog and
                // show the server-error toast.
                hideProgressDialog();
                showMessage(R.string.toast_server_error);

            }

            @Override
            public void onError(Exception e) {
                hideProgressDialog();
                showMessage(R.string.toast_server_error);

            }
        });
    }

    /**
     * 固定字体缩放比例为1，不随系统字体大小变化
     */
    @Override
    public Resources getResources() {
        // Runs on every getResources call. It writes only when the scale differs, for example a
        // system scale of 1.3 is reset to 1. Resources returned here, including status bar colors,
        // ignore the system font size setting.
        Resources res = super.getResources();
        Configuration config=res.getConfiguration();
        if(config.fontScale!=1){
        config.fontScale=1;
        res.updateConfiguration(config,res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * Not reference-counted: each call removes any existing DialogProgressFragment and adds a new
     * dark, cancelable, touchable one. A single hideProgressDialogSitting closes it.
     */
    public  void showProgressDialogSitting() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FragmentTransaction ft = getSupportFragmentManager()
                        .beginTransaction();
                DialogProgressFragment prev = (DialogProgressFragment) getSupportFragmentManager().findFragmentByTag("DialogProgressFragment");
                if (null != prev) {
                    ft.remove(prev);
                }

                DialogProgressFragment mDialog = DialogProgressFragment.newInstance(null);
                mDialog.setIsDark(true);
                mDialog.setCancelable(true);
                mDialog.setTouchable(true);
                mDialog.setOnCancelListener(new DialogProgressFragment.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog, String message) {
                        hideProgressDialogSitting();
                    }
                });
                ft.add(mDialog, "DialogProgressFragment");
                ft.commitAllowingStateLoss();
            }
        });
    }

    public  void hideProgressDialogSitting() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A failed lookup or cast is treated as no dialog. When a fragment is found, its
                // dialog is cancelled and the fragment removed without touching
                // progressDialogRefCount.
                DialogProgressFragment fragment = null;
                try {
                    fragment = (DialogProgressFragment) getSupportFragmentManager().findFragmentByTag("DialogProgressFragment");
                } catch (Exception e) {
                    fragment = null;
                }
                if (fragment == null) {
                    return;
                }
                fragment.getDialog().cancel();
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.remove(fragment);
                ft.commitAllowingStateLoss();
            }
        });
    }
}
