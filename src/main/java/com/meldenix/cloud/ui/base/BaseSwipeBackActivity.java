/*
 * A swipe-back base activity that gives subclasses window and bar styling, toasts, a
 * reference-counted progress dialog, a no-network dialog, sync-service launching, sticky-event
 * cleanup, a one-time server time fetch and a fixed font scale. Calls to show and hide the
 * progress dialog are paired through progressDialogRefCount, and both are posted to the UI thread.
 * The no-network dialog appears only after a subclass calls setNetListener; the listener is
 * unregistered in onDestroy. The static isActive flag is shared by all instances: onStop clears it
 * when the app leaves the foreground, and the next onResume sets it again and starts a sync.
 */
package com.meldenix.cloud.ui.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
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
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.books.sync.AutoSyncTimeCountService;
import com.meldenix.cloud.ui.books.sync.SyncService;
import com.meldenix.cloud.ui.component.NoNetworkDialogFragment;
import com.meldenix.cloud.ui.component.ProgressDialogFragment;
import com.meldenix.cloud.util.validator.Validator;
import com.meldenix.czurutils.log.CZURLogUtilsKt;
import com.google.gson.Gson;

import io.realm.Realm;

import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import org.greenrobot.eventbus.EventBus;

public class BaseSwipeBackActivity extends SwipeBackActivity {

    private final static String TAG = "BaseSwipeBackActivity";

    /**
     * Set to true in onDestroy and never reset; it is protected so that subclasses can test it.
     */
    protected boolean activityDestroyed = false;

    /**
     * Counts show calls that have not yet been matched by a hide, and is read and written only
     * inside runnables posted to the UI thread. Example: show, show, hide leaves 1 and the dialog
     * stays; a second hide reaches 0 and removes it.
     */
    private int progressDialogRefCount = 0;

    /**
     * Static, so every activity extending this class shares it; false means the app went to the
     * background and has not been resumed since.
     */
    public static boolean isActive = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dark navigation-bar icons on a light bar colour, and the soft keyboard is kept hidden
        // when the window opens.
        BarUtils.setNavBarLightMode(this, true);
        BarUtils.setNavBarColor(this,getColor(R.color.gary_f9));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    public void setStatusBarColor(@ColorRes int color) {
        // A resource id of 0 means no colour, so the status bar is left unchanged.
        if (color > 0) getWindow().setStatusBarColor(getResources().getColor(color));
    }


    protected void setStatusBarLightMode() {
        // The flags are assigned, not OR-ed, so any other system UI visibility flags set earlier
        // are cleared.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    protected UserPreferences getSp() {
       return UserPreferences.getInstance(this);
    }

    //传递对象。
    protected void gson(Object object) {
        // Serializes the object with a new Gson instance and logs the JSON at info level; nothing
        // is returned or forwarded.
        CZURLogUtilsKt.logI(new Gson().toJson(object));
    }

    //传递对象。
    protected void gson(List<Object> object) {
        CZURLogUtilsKt.logI(new Gson().toJson(object));
    }

    /**
     * Displays the given message
     */
    public void showMessage(int message) {
        ToastUtils.showShort(message);
    }

    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    /**
     * Displays the given formatted message using {@link String#format(String, Object...)}
     */
    public void showMessage(int format, Object... args) {
        ToastUtils.showShort(format, args);
    }

    public void showLongMessage(int message) {
        ToastUtils.showLong(message);
    }

    public void showLongMessage(String message) {
        ToastUtils.showLong(message);
    }

    /**
     * Displays the given formatted message using {@link String#format(String, Object...)}
     */
    public void showLongMessage(int format, Object... args) {
        ToastUtils.showLong(format, args);
    }


    /**
     * Shows a cancelable progress dialog.
     */
    public void showProgressDialog() {
        // Defaults: cancelable, not touchable, no message, light style.
        showProgressDialog(true, false, null, false);
    }

    /**
     * Shows a cancelable progress dialog, optionally in dark style.
     */
    public void showProgressDialog(boolean isDark) {
        showProgressDialog(true, false, null, isDark);
    }

    public void showProgressDialog(boolean isDark, boolean cancelable) {
        // The flags are reordered here: the four-argument overload takes cancelable first and
        // isDark last.
        showProgressDialog(cancelable, false, null, isDark);
    }

    /**
     * Shows a cancelable progress dialog with the given message.
     */
    public void showProgressDialog(String message) {
        showProgressDialog(true, false, message, false);
    }

    /**
     * Shows the progress dialog; calls are reference counted against {@link #hideProgressDialog(boolean)}.
     */
    public void showProgressDialog(boolean cancelable, boolean touchable, String message, boolean isDark) {
        // Posting to the UI thread lets background threads call this method, and it keeps the
        // counter changes in main-looper order with hideProgressDialog.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressDialogRefCount == 0) { // 避免 ProgressDialogFragment 创建多个实例
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

                    // A fragment with this tag can still exist while the count is 0, for example
                    // when a forced hide's removal is still pending; it is removed in the same
                    // transaction that adds the new one.
                    ProgressDialogFragment progressDialogFragment = (ProgressDialogFragment) getSupportFragmentManager().findFragmentByTag("ProgressDialogFragment");
                    if (progressDialogFragment != null) {
                        // Make sure that we don't have multiple dialogs displayed at the same time
                        fragmentTransaction.remove(progressDialogFragment);
                    }

                    progressDialogFragment = ProgressDialogFragment.newInstance(message);
                    progressDialogFragment.setIsDark(isDark);
                    progressDialogFragment.setCancelable(cancelable);
                    progressDialogFragment.setTouchable(touchable);

                    // A user cancel forces a hide, so the count drops to 0 however many shows are
                    // outstanding.
                    progressDialogFragment.setOnCancelListener(new ProgressDialogFragment.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog, String message) {
                            hideProgressDialog(true);
                        }
                    });

                    fragmentTransaction.add(progressDialogFragment, "ProgressDialogFragment");
                    // Allowing state loss lets the commit run after onSaveInstanceState without
                    // throwing, but the dialog is then not restored with the activity.
                    fragmentTransaction.commitAllowingStateLoss();
                }

                // The count rises on every call, even when the dialog is already showing, so each
                // show needs a matching hide.
                progressDialogRefCount++;
            }
        });

    }

    /**
     * Guards against adding a second no-network dialog while one is already considered visible.
     */
    boolean isNoNetShow;
    NetworkUtils.OnNetworkStatusChangedListener onNetworkStatusChangedListener;

    /**
     * Nothing shows the no-network dialog until a subclass calls this; the listener kept in the
     * field is the one unregistered in onDestroy.
     */
    public void setNetListener() {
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

    private void showNoNetDialog() {
        if (!isNoNetShow) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

            Fragment existingFragment = getSupportFragmentManager().findFragmentByTag("NoNetworkDialogFragment");
            // When a tagged fragment already exists, no new one is created; the flag is set and
            // the method returns.
            if (existingFragment != null) {
                fragmentTransaction.show(existingFragment);
                isNoNetShow = true;
                return;
            }

            NoNetworkDialogFragment noNetworkDialogFragment = NoNetworkDialogFragment.newInstance(null);
            // The dialog is not cancelable, so it closes when onConnected calls
            // dismissNoNetDialog.
            noNetworkDialogFragment.setCancelable(false);

            noNetworkDialogFragment.setOnCancelListener(new NoNetworkDialogFragment.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog, String message) {
                    dismissNoNetDialog();
                }
            });

            fragmentTransaction.add(noNetworkDialogFragment, "NoNetworkDialogFragment");
            fragmentTransaction.commitAllowingStateLoss();

            isNoNetShow = true;
        }
    }


    private void dismissNoNetDialog() {
        if (isNoNetShow) {
            Fragment noNetworkDialogFragment = getSupportFragmentManager().findFragmentByTag("NoNetworkDialogFragment");
            // The fragment is already gone, so only the flag needs clearing.
            if (noNetworkDialogFragment == null) {
                isNoNetShow = false;
                return;
            }

            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

            fragmentTransaction.remove(noNetworkDialogFragment);
            fragmentTransaction.commitAllowingStateLoss();

            isNoNetShow = false;
        }
    }

    /**
     * Hide progress dialog
     */
    public void hideProgressDialog(boolean isForce) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The count is decremented first. A non-forced hide returns while the count is
                // still positive. A forced hide, or a count that has reached zero or below, resets
                // it to 0 and removes the dialog. Example: count 3 and hide(false) gives 2 and
                // returns; hide(true) then gives 0 and removal.
                progressDialogRefCount--;
                if (!isForce && progressDialogRefCount > 0) {
                    return;
                } else {
                    progressDialogRefCount = 0;
                }

                ProgressDialogFragment progressDialogFragment = null;
                try {
                    // A show committed just before is still pending; it is run first so the lookup
                    // finds its fragment. Inside a running transaction this throws, and the lookup
                    // below still sees the fragments already added.
                    getSupportFragmentManager().executePendingTransactions();
                } catch (IllegalStateException e) {
                }
                // If the lookup throws, the method gives up without removing anything; the count
                // has already been reset.
                try {
                    progressDialogFragment = (ProgressDialogFragment) getSupportFragmentManager().findFragmentByTag("ProgressDialogFragment");
                } catch (Exception e) {
                    return;
                }

                // With no dialog present, the method ends here with the count still reset to 0.
                if (progressDialogFragment == null) {
                    return;
                }

                if (progressDialogFragment.getDialog() != null) {
                    // Cancels the visible dialog at once instead of waiting for the fragment
                    // removal to be applied.
                    progressDialogFragment.getDialog().cancel();
                }

                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.remove(progressDialogFragment);
                fragmentTransaction.commitAllowingStateLoss();
            }
        });
    }

    /**
     * Hide progress dialog
     */
    public void hideProgressDialog() {
        // A non-forced hide, which removes the dialog only when the last outstanding show is
        // matched.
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
        MobSDKUtils.INSTANCE.onResume(this);
        // The first activity resumed after the app returned from the background restores the flag
        // and, for a valid user, starts a sync; later resumes skip this block.
        if (!isActive) {
            isActive = true;
            UserPreferences userPreferences = UserPreferences.getInstance(BaseSwipeBackActivity.this);
            if (userPreferences.isValidUser()) startSyncNow();
        }
        Realm.getDefaultConfiguration();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobSDKUtils.INSTANCE.onPause(this);
    }

    /**
     * Acts only when the user is logged in, the network is connected and auto sync is enabled;
     * with the Wi-Fi-only setting, Wi-Fi is also required. A running countdown service is reset by
     * an event; otherwise the service is started.
     */
    protected void startAutoSync() {
        UserPreferences userPreferences = UserPreferences.getInstance(BaseSwipeBackActivity.this);
        if (userPreferences.isUserLogin()
                && NetworkUtils.isConnected()
                && userPreferences.getIsAutoSync()) {
            if (userPreferences.getIsSyncOnlyWifi()) {
                if (NetworkUtils.isWifiConnected()) {
                    if (ServiceUtils.isServiceRunning(AutoSyncTimeCountService.class)) {
                        EventBus.getDefault().post(new ResetTimeCountEvent(EventType.RESET_TIME_COUNT));
                    } else {
                        startTimeCountService();
                    }
                }
            } else {
                if (ServiceUtils.isServiceRunning(AutoSyncTimeCountService.class)) {
                    EventBus.getDefault().post(new ResetTimeCountEvent(EventType.RESET_TIME_COUNT));
                } else {
                    startTimeCountService();
                }
            }
        }
    }

    private void startTimeCountService() {
        Intent intent = new Intent(BaseSwipeBackActivity.this, AutoSyncTimeCountService.class);
        // As a foreground-service start, the platform requires the service to call startForeground
        // soon after it begins.
        startForegroundService(intent);
    }

    /**
     * Unlike startAutoSync, this also requires isHasAuraMate and that SyncService is not already
     * running, so a running sync is never started twice. The Wi-Fi-only setting is applied in the
     * same way.
     */
    protected void startSyncNow() {
        UserPreferences userPreferences = UserPreferences.getInstance(BaseSwipeBackActivity.this);
        if (NetworkUtils.isConnected()
                && userPreferences.isUserLogin()
                && userPreferences.isHasAuraMate()
                && !ServiceUtils.isServiceRunning(SyncService.class)
                && userPreferences.getIsAutoSync()) {
            if (userPreferences.getIsSyncOnlyWifi()) {
                if (NetworkUtils.isWifiConnected()) {
                    startSyncService();
                }
            } else {
                startSyncService();
            }
        }
    }

    /**
     * Removes the sticky sync and download events.
     */
    protected void removeStickyEvent() {
        // Each of the seven sticky event types is looked up and removed if present, so a
        // subscriber that registers for sticky events later does not receive a stale sync or
        // download result.
        SyncFinishEvent syncFinishEvent = EventBus.getDefault().getStickyEvent(SyncFinishEvent.class);
        if (syncFinishEvent != null) {
            EventBus.getDefault().removeStickyEvent(syncFinishEvent);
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
            EventBus.getDefault().removeStickyEvent(downloadMp3FailedEvent);
        }
        DownloadMp3SuccessEvent downloadMp3SuccessEvent = EventBus.getDefault().getStickyEvent(DownloadMp3SuccessEvent.class);
        if (downloadMp3SuccessEvent != null) {
            EventBus.getDefault().removeStickyEvent(downloadMp3SuccessEvent);
        }
    }

    protected void startSyncService() {
        // A running countdown service is told to stop through an event before the sync service is
        // started.
        if (ServiceUtils.isServiceRunning(AutoSyncTimeCountService.class)) {
            EventBus.getDefault().post(new StopSyncTimeCountEvent(EventType.STOP_SYNC_TIME_COUNT));
        }
        Intent intent = new Intent(BaseSwipeBackActivity.this, SyncService.class);
        startForegroundService(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Switching between activities of this app leaves the app in the foreground, so only a
        // real move to the background clears the flag.
        if (!AppUtils.isAppForeground()) {
            isActive = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activityDestroyed = true;
        // The field stays null when setNetListener was never called, so there is nothing to
        // unregister.
        if (onNetworkStatusChangedListener != null) {
            NetworkUtils.unregisterNetworkStatusChangedListener(onNetworkStatusChangedListener);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    public void setServerTime() {
        // The server time is fetched only while no report time is stored; once stored, it is never
        // refetched here.
        if (Validator.isEmpty(getSp().getReportTime())) getServerTime();
    }

    private void getServerTime() {
        final UserPreferences userPreferences = getSp();
        HttpManager.getInstance().request().getReportServerTime(userPreferences.getUserId(), String.class,
                new MiaoHttpManager.Callback<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onResponse(MiaoHttpEntity<String> response) {
                        // The response body is stored as both the report time and the call time,
                        // which stops setServerTime from fetching again.
                        String serverTime = response.getBody();
                        userPreferences.setReportTime(serverTime);
                        userPreferences.setCallTime(serverTime);
                    }

                    @Override
                    public void onFailure(MiaoHttpEntity<String> response) {
                        // Failure and error are handled the same way: a non-forced hide decrements
                        // the shared progress count, and a short server-error toast appears. No
                        // preference is written, so the next setServerTime call retries.
                        hideProgressDialog();
                        showMessage(R.string.toast_server_error);
                    }

                    @Override
                    public void onError(Exception t) {
                        hideProgressDialog();
                        showMessage(R.string.toast_server_error);
                    }
                });
    }

    // Keeps the font scale fixed at 1.0 regardless of the system setting
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        // The shared Configuration is changed in place and pushed through updateConfiguration.
        // Example: a system font scale of 1.3 is reset to 1.0, so sp text sizes render at their
        // default size. Once the scale is 1.0, later calls skip the update.
        if (configuration.fontScale != 1.0f){
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }

        return resources;
    }
}
