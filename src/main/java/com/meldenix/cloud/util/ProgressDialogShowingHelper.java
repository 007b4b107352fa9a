/*
 * Shows one shared progress dialog, a fragment tagged "ProgressDialogFragment", guarded by a
 * reference count. Each show increments the count and adds the fragment only when the count was
 * zero. Each hide decrements it and removes the fragment once the count reaches zero, or at once
 * when hideCompletely is set. All count changes run inside runOnUiThread, so the count is read and
 * written only on the UI thread. Calls are expected to come in show/hide pairs on the same
 * activity.
 */
package com.meldenix.cloud.util;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.meldenix.cloud.ui.component.ProgressDialogFragment;

import java.util.Timer;
import java.util.TimerTask;

public class ProgressDialogShowingHelper {

    private static final String TAG = "BaseActivity";
    /**
     * 页面是否处于活动状态
     */
    public static boolean isActive = true;
    /**
     * view是否已经销毁
     */
    protected boolean activityDestroyed = false;
    /**
     * 等待框显示请求的引用计数
     */
    private int progressDialogRefCount = 0;

    /**
     * 显示等待滚动框
     */
    public void showProgressDialog(final AppCompatActivity activity) {
        showProgressDialog(activity, true, false, null, false, false);
    }

    public void showProgressDialog(final AppCompatActivity activity, boolean isDark) {
        showProgressDialog(activity, true, false, null, isDark, false);
    }

    public void showProgressDialog(final AppCompatActivity activity, boolean isDark, boolean cancelable) {
        showProgressDialog(activity, cancelable, false, null, isDark, false);
    }

    public void showProgressDialog(final AppCompatActivity activity, String tag) {
        showProgressDialog(activity, true, false, tag, false, false);
    }

    /**
     * The 300 ms timer calls hide from its own thread, and hide then posts the work to the UI
     * thread. If another show arrives within that time, the count goes 0, 1, 2 and back to 1, so
     * the dialog stays up.
     */
    public void showProgressDialogMoment(final AppCompatActivity activity) {
        showProgressDialog(activity, true, false, null, false, true);
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                hideProgressDialog(activity);
            }
        }, 300);
    }

    /**
     * 显示等待滚动框
     */
    public void showProgressDialog(final AppCompatActivity activity, final boolean cancelable, final boolean touchable, final String path, final boolean isDark, final boolean isMomentDialog) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //如果当前已经显示了ProgressDialogFragment，则不显示
                if (progressDialogRefCount == 0) {
                    FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                    // A fragment left under the tag while the count is zero is removed in the same
                    // transaction, before the new one is added.
                    ProgressDialogFragment progressDialogFragment = (ProgressDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ProgressDialogFragment");
                    if (progressDialogFragment != null) {
                        fragmentTransaction.remove(progressDialogFragment);
                    }
                    progressDialogFragment = ProgressDialogFragment.newInstance(path);
                    progressDialogFragment.setIsDark(isDark);
                    progressDialogFragment.setCancelable(cancelable);
                    progressDialogFragment.setTouchable(touchable);
                    progressDialogFragment.setMomentDialog(isMomentDialog);
                    progressDialogFragment.setOnCancelListener(new ProgressDialogFragment.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog, String tag) {
                            // A user cancel forces a complete hide, which sets the count to zero
                            // no matter how many shows are outstanding.
                            hideProgressDialog(activity, true);
                        }
                    });
                    fragmentTransaction.add(progressDialogFragment, "ProgressDialogFragment");
                    // commitAllowingStateLoss lets the commit go ahead even after the activity
                    // state has been saved, at the cost of losing it if that state is later
                    // restored.
                    fragmentTransaction.commitAllowingStateLoss();
                }
                // The count is incremented even when a dialog is already showing, and that later
                // call's options are ignored. Example: two shows followed by one hide leave the
                // count at 1 and the dialog visible.
                progressDialogRefCount++;
            }
        });

    }

    /**
     * 隐藏滚动框,引用计数归零时才隐藏
     */
    public void hideProgressDialog(final AppCompatActivity activity) {
        hideProgressDialog(activity, false);
    }

    /**
     * 隐藏滚动框
     *
     * @param hideCompletely 是否立即隐藏
     */
    public void hideProgressDialog(final AppCompatActivity activity, final boolean hideCompletely) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An unmatched hide drives the count below zero, and the next step clamps it back
                // to 0.
                progressDialogRefCount--;
                if (hideCompletely || progressDialogRefCount <= 0) {
                    progressDialogRefCount = 0;
                    ProgressDialogFragment progressDialogFragment = null;
                    try {
                        // Running pending transactions first lets the lookup find a fragment whose
                        // add was committed but not yet executed. Any exception here leaves the
                        // fragment null, and the method returns without removing anything.
                        activity.getSupportFragmentManager().executePendingTransactions();
                        progressDialogFragment = (ProgressDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ProgressDialogFragment");
                    } catch (Exception ignored) {
                    }
                    if (progressDialogFragment == null) {
                        return;
                    }
                    // The dialog is cancelled first and the fragment is then removed.
                    progressDialogFragment.getDialog().cancel();
                    FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.remove(progressDialogFragment);
                    fragmentTransaction.commitAllowingStateLoss();
                }
            }
        });

    }

}
