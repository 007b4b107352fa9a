/*
 * Base screen for device pages that react when a device switches into USB-PC mode. onCreate reads
 * equipmentId from the intent and registers with the event bus; onDestroy unregisters and cancels
 * the popup. MODE_CHANGE events are turned into a popup whose confirm button may unwind the
 * activity stack. Each subclass decides through PCNeedFinish whether that unwinding happens.
 */
package com.meldenix.cloud.ui.auramate;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.meldenix.cloud.event.aurahome.ATCheckDeviceIsOnlineEvent;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.component.popup.AuraMatePCPopup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AuramateBaseActivity extends BaseActivity {

    private AuraMatePCPopup pcPopup;
    /**
     * True while the popup counts as shown, which blocks repeat popups. Only the cancel listener,
     * attached when needFinish is false, resets it.
     */
    protected boolean hasShowPcPopup;
    protected String equipmentId;
    protected abstract boolean PCNeedFinish();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before a subclass's onCreate continues past its super call, so PCNeedFinish and
        // subclass code can rely on it.
        equipmentId = getIntent().getStringExtra("equipmentId");
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (pcPopup != null) {
            pcPopup.cancel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ATCheckDeviceIsOnlineEvent event){
        switch (event.getEventType()) {
            case MODE_CHANGE:
                showPCModeDialog(event, PCNeedFinish());
                break;
            default:
                break;
        }
    }

    protected void showPCModeDialog(final ATCheckDeviceIsOnlineEvent event, final boolean needFinish){
        Activity activity = ActivityUtils.getTopActivity();
        // Only an instance whose class matches the top activity (or when no top activity is known)
        // reacts. Stacked screens of other classes therefore do not each open a popup.
        if (activity == null || activity.getClass() == getClass()) {
            if (event.getStatusBean().getDevice_mode().equals("USB-PC")) {
                // When bound to a device, events from any other device udid are ignored.
                if (!TextUtils.isEmpty(equipmentId) && !event.getDeviceUdid().equals(equipmentId)) {
                    return;
                }
                if (hasShowPcPopup) {
                    return;
                }
                // The popup is built once and reused. The needFinish value captured here fixes its
                // confirm and cancel behaviour for all later events.
                if (pcPopup == null) {
                    pcPopup = new AuraMatePCPopup.Builder(this)
                            .setOnPositiveListener(new AuraMatePCPopup.Builder.OnEnsureClickListener() {
                                @Override
                                public void onEnsureClick() {
                                    // Confirm unwinds to AuraMateActivity if it is in the stack,
                                    // otherwise it closes this screen. A remote video screen with
                                    // a missed-call screen in the stack simply closes itself.
                                    if (needFinish){
                                        if (AuramateBaseActivity.this instanceof AuraMateRemoteVideoActivity) {
                                            if (ActivityUtils.isActivityExistsInStack(AuraMateMissedCallActivity.class)) {
                                                ActivityUtils.finishActivity(AuramateBaseActivity.this);
                                            } else {
                                                if (ActivityUtils.isActivityExistsInStack(AuraMateActivity.class)) {
                                                    ActivityUtils.finishToActivity(AuraMateActivity.class,false);
                                                }else {
                                                    ActivityUtils.finishActivity(AuramateBaseActivity.this);
                                                }
                                            }
                                        } else {
                                            if (ActivityUtils.isActivityExistsInStack(AuraMateActivity.class)) {
                                                ActivityUtils.finishToActivity(AuraMateActivity.class,false);
                                            }else {
                                                ActivityUtils.finishActivity(AuramateBaseActivity.this);
                                            }
                                        }
                                    }
                                }
                            }).create();
                    // Without finishing, cancelling the popup clears the flag so a later USB-PC
                    // event can show it again. When finishing, the flag stays true.
                    if (!needFinish) {
                        pcPopup.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                hasShowPcPopup = false;
                            }
                        });
                    }
                }
                // Skips showing a dialog on a window that is already closing.
                if (!isFinishing()) {
                    pcPopup.show();
                    hasShowPcPopup = true;
                }
            } else {
                if (pcPopup != null) {
                    // Leaving USB-PC mode dismisses the popup only on screens that do not finish
                    // on confirm. cancel() also fires the listener that clears hasShowPcPopup.
                    if (!PCNeedFinish()) {
                        pcPopup.cancel();
                    }
                }
            }
        }
    }
}
