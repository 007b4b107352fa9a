/*
 * Shows one card per device in a RecyclerView, or a single add-device card when the list is empty,
 * and turns taps on a card into commands sent through the shared TCP client or into screens
 * started with the device's settings as intent extras. onBindViewHolder attaches an
 * AuraDeviceModel to a NormalViewHolder, styles the card by connection state and connection mode,
 * and installs listeners. The helpers switchLevel, switchMode and the four open* methods redraw
 * the card and, when their isCloud flag is true, also send the change to the device. The model
 * object is shared state: level changes and scroll offsets are written back into it, so a later
 * bind shows them. Unread sitting-position reports are counted by an asynchronous Realm query
 * whose listener drives a badge on the card.
 */
package com.meldenix.cloud.adapter;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.meldenix.cloud.R;
import com.meldenix.cloud.entity.realm.SPReportEntity;
import com.meldenix.cloud.model.AuraDeviceModel;
import com.meldenix.cloud.netty.CZURMessageConstants;
import com.meldenix.cloud.netty.core.CZURTcpClient;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.auramate.AuraMateRemoteVideoActivity;
import com.meldenix.cloud.ui.auramate.AuraMateReportActivity;
import com.meldenix.cloud.ui.auramate.AuraMateSettingActivity;
import com.meldenix.cloud.ui.auramate.AuraMateSittingActivity;
import com.meldenix.cloud.ui.auramate.SittingPositionMenuActivity;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.component.CustomClickListener;
import com.meldenix.cloud.ui.component.seekbar.BubbleSeekBar;
import com.github.iielse.switchbutton.SwitchView;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The list passed in is kept by reference, not copied. A caller that changes it must call
 * refreshData or a notify method before the cards follow.
 */
public class AuraMateEquipmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types from getItemViewType. With the item count defined below, TYPE_ADD_EQUIPMENT comes
     * out for the single slot shown when the device list is empty.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_ADD_EQUIPMENT = 1;
    /**
     * The activity given to the constructor. It supplies resources and colors, is the source for
     * intents, and is passed to every TCP call.
     */
    private Context context;
    private List<AuraDeviceModel> datas;
    /**
     * Realm instance owned by the caller. Each bind queries it on the binding thread for unread
     * reports, so it must stay open while cards are bound.
     */
    private Realm realm;
    /**
     * Process-wide client singleton. All light, mode, level and power commands go through it.
     */
    private final CZURTcpClient client;
    /**
     * Minimum gap in milliseconds between two accepted taps on a card's settings entry. lastTime
     * holds the last accepted tap and is shared by every card of this adapter.
     */
    public static final int MIN_CLICK_TIME = 1000;
    private long lastTime = 0;
    /**
     * Level of the last finished seek-bar drag that sent a command.
     */
    private int lastProgress;

    /**
     * A null list is replaced by an empty one. refreshData also ignores null, so datas is never
     * null when the count and view-type methods read it.
     */
    public AuraMateEquipmentAdapter(BaseActivity context, List<AuraDeviceModel> datas, Realm realm) {
        this.realm = realm;
        this.context = context;
        client = CZURTcpClient.getInstance();
        if (datas == null) {
            this.datas = new ArrayList<>();
        } else {
            this.datas = datas;
        }
    }

    /**
     * Null is ignored and the current list is kept. Otherwise the list is swapped and every card
     * is rebound, which re-runs the report query and restarts the spinner for each bound card.
     */
    public void refreshData(List<AuraDeviceModel> datas) {
        if (datas != null) {
            this.datas = datas;
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Picks the layout by view type. attachToRoot is false because RecyclerView attaches the
        // item view itself.
        if (viewType == TYPE_NORMAL) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_aura_mate_device, parent, false);
            return new NormalViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_aura_mate_empty, parent, false);
            return new AddEquipmentViewHolder(view);
        }
    }

    /**
     * Disables and dims the remote-video entry and swaps the settings row for the PC panel.
     * onBindViewHolder calls this before setOnline, and setOnline does not re-enable video for
     * "USB-PC", so the entry stays dimmed for PC-connected devices even when they are online.
     */
    private void setPCMode(NormalViewHolder mHolder) {
        mHolder.auraHomeRemoteVideoRl.setEnabled(false);
        mHolder.auraHomeRemoteVideoRl.setClickable(false);
        mHolder.auraHomeRemoteVideoRl.setAlpha(0.5f);
        mHolder.auraHomePcLl.setVisibility(View.VISIBLE);
        mHolder.auraHomeSettingLl.setVisibility(View.GONE);
    }

    /**
     * Only swaps the two panels back. The remote-video entry keeps its current state until
     * setOnline or setOffline decides it.
     */
    private void setNormalMode(NormalViewHolder mHolder) {
        mHolder.auraHomePcLl.setVisibility(View.GONE);
        mHolder.auraHomeSettingLl.setVisibility(View.VISIBLE);
    }

    /**
     * Greys every control row: blue-tinted labels, offline arrows, half alpha and no clicks on the
     * sitting-position, sedentary and smart power rows. It also marks the status dot and text as
     * offline.
     */
    private void setOffline(NormalViewHolder mHolder) {
        mHolder.auraHomeStateImg.setImageResource(R.drawable.circle_with_gray);
        mHolder.auraHomeStateTv.setText(context.getResources().getString(R.string.offline));
        mHolder.auraHomeOfflineLl.setVisibility(View.VISIBLE);
        mHolder.auraHomeRemoteVideoRl.setEnabled(false);
        mHolder.auraHomeRemoteVideoRl.setClickable(false);
        mHolder.auraHomeRemoteVideoRl.setAlpha(0.5f);

        mHolder.positionTv.setTextColor(context.getColor(R.color.blue_94d7eb));
        mHolder.sittingSwitchTv.setTextColor(context.getColor(R.color.blue_94d7eb));
        mHolder.sittingPositionImg.setImageResource(R.mipmap.offline_right_img);
        mHolder.auraHomeSittingPositionRl.setClickable(false);
        mHolder.auraHomeSittingPositionRl.setEnabled(false);
        mHolder.auraHomeSittingPositionRl.setAlpha(0.5f);

        mHolder.sittingLongTv.setTextColor(context.getColor(R.color.blue_94d7eb));
        mHolder.sittingLongSwitchTv.setTextColor(context.getColor(R.color.blue_94d7eb));
        mHolder.sittingLongImg.setImageResource(R.mipmap.offline_right_img);
        mHolder.auraHomeSittingLongRl.setClickable(false);
        mHolder.auraHomeSittingLongRl.setEnabled(false);
        mHolder.auraHomeSittingLongRl.setAlpha(0.5f);

        mHolder.smartPowerTv.setTextColor(context.getColor(R.color.blue_94d7eb));
        mHolder.smartPowerDetailTv.setTextColor(context.getColor(R.color.blue_94d7eb));
        // The switch is drawn off here. In onBindViewHolder, setOpened runs after this method and
        // sets the switch again from the model, so the off state lasts only until that step.
        mHolder.smartPowerSwitch.toggleSwitch(false);
        mHolder.auraHomeSmartPowerRl.setClickable(false);
        mHolder.auraHomeSmartPowerRl.setEnabled(false);
        mHolder.auraHomeSmartPowerRl.setAlpha(0.5f);

        mHolder.loadingRl.setVisibility(View.GONE);
    }

    /**
     * Restores white labels, arrows, full alpha and clicks on the three setting rows. Remote video
     * is enabled only when device_mode is empty or exactly "Normal". For "USB-PC" or any other
     * mode string, it keeps whatever state it already had. The smart power switch position is not
     * touched here.
     */
    private void setOnline(NormalViewHolder mHolder) {
        mHolder.auraHomeStateImg.setImageResource(R.drawable.circle_with_green);
        mHolder.auraHomeStateTv.setText(context.getResources().getString(R.string.online));
        mHolder.auraHomeOfflineLl.setVisibility(View.GONE);
        if (TextUtils.isEmpty(mHolder.mItem.getDevice_mode()) || mHolder.mItem.getDevice_mode().equals("Normal")) {
            mHolder.auraHomeRemoteVideoRl.setEnabled(true);
            mHolder.auraHomeRemoteVideoRl.setClickable(true);
            mHolder.auraHomeRemoteVideoRl.setAlpha(1f);
        }

        mHolder.positionTv.setTextColor(context.getColor(R.color.white));
        mHolder.sittingSwitchTv.setTextColor(context.getColor(R.color.white));
        mHolder.sittingPositionImg.setImageResource(R.mipmap.white_arrow);
        mHolder.auraHomeSittingPositionRl.setClickable(true);
        mHolder.auraHomeSittingPositionRl.setEnabled(true);
        mHolder.auraHomeSittingPositionRl.setAlpha(1f);

        mHolder.sittingLongTv.setTextColor(context.getColor(R.color.white));
        mHolder.sittingLongSwitchTv.setTextColor(context.getColor(R.color.white));
        mHolder.sittingLongImg.setImageResource(R.mipmap.white_arrow);
        mHolder.auraHomeSittingLongRl.setClickable(true);
        mHolder.auraHomeSittingLongRl.setEnabled(true);
        mHolder.auraHomeSittingLongRl.setAlpha(1f);

        mHolder.smartPowerTv.setTextColor(context.getColor(R.color.white));
        mHolder.smartPowerDetailTv.setTextColor(context.getColor(R.color.white));
        mHolder.auraHomeSmartPowerRl.setClickable(true);
        mHolder.auraHomeSmartPowerRl.setEnabled(true);
        mHolder.auraHomeSmartPowerRl.setAlpha(1f);

        mHolder.loadingRl.setVisibility(View.GONE);
    }

    /**
     * Names the level the device is leaving when a new level is sent. Stored levels 10 to 50 map
     * to LEVEL_1 through LEVEL_5. Every other value maps to LEVEL_6, including 60 and off-step
     * values such as 0 or 35.
     */
    private String getCurLevel(int level) {
        if (level == 10) {
            return CZURMessageConstants.LightLevel.LEVEL_1.getLevel();
        } else if (level == 20) {
            return CZURMessageConstants.LightLevel.LEVEL_2.getLevel();
        } else if (level == 30) {
            return CZURMessageConstants.LightLevel.LEVEL_3.getLevel();
        } else if (level == 40) {
            return CZURMessageConstants.LightLevel.LEVEL_4.getLevel();
        } else if (level == 50) {
            return CZURMessageConstants.LightLevel.LEVEL_5.getLevel();
        } else {
            return CZURMessageConstants.LightLevel.LEVEL_6.getLevel();
        }

    }

    /**
     * Static, so it is shared by every adapter instance and every card. A remote-video request
     * from any card blocks the next one from any card for 4000 ms.
     */
    private static long lastClickTime;

    /**
     * Requests the camera and microphone permission groups through PermissionUtils. The video
     * screen starts only from onGranted.
     */
    private void openCamera(String equipmentUID, String ownerId) {
        PermissionUtils.permission("CAMERA", "MICROPHONE")
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        ToastUtils.showShort(R.string.denied_camera);
                        // On a rationale prompt, a toast is shown and the request is repeated at
                        // once.
                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        Intent intent = new Intent(context, AuraMateRemoteVideoActivity.class);
                        // NEW_TASK lets the start work from a non-activity context.
                        // EXCLUDE_FROM_RECENTS keeps the video screen out of the recent-apps list.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        intent.putExtra("ownerId", ownerId);
                        intent.putExtra("isCallIn", false);
                        // The same equipment UID fills both udidFrom and equipmentId. isCallIn is
                        // false for requests started from this card.
                        intent.putExtra("udidFrom", equipmentUID);
                        intent.putExtra("equipmentId", equipmentUID);
                        ActivityUtils.startActivity(intent);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // Denied and denied-forever both get the same toast, and there is no
                        // retry.
                        ToastUtils.showShort(R.string.denied_camera);
                    }
                })
                .theme(new PermissionUtils.ThemeCallback() {
                    @Override
                    public void onActivityCreate(Activity activity) {
                        // Makes the helper activity that PermissionUtils opens for the request
                        // full screen.
                        ScreenUtils.setFullScreen(activity);
                    }
                }).request();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NormalViewHolder) {
            NormalViewHolder mHolder = (NormalViewHolder) holder;
            // The list element itself, not a copy. Setters called on it below, such as the level
            // and scrollY, change the caller's list entry.
            mHolder.mItem = datas.get(position);
            mHolder.scroll.setSmoothScrollingEnabled(true);

            //旋转动画
            mHolder.loadingImg.clearAnimation();
            // Spins loadingImg from 0 to 360 degrees every 2000 ms. The linear interpolator keeps
            // the speed constant, and the INFINITE repeat count keeps it running until cancelled.
            PropertyValuesHolder valuesHolder = PropertyValuesHolder.ofFloat("rotation", 0f, 360f);
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(mHolder.loadingImg, valuesHolder);
            animator.setDuration(2000);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(Animation.INFINITE);
            animator.start();

            mHolder.auraHomeReportRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides the unread badge at once before opening the report screen. The Realm
                    // listener shows it again when the query next reports unread rows.
                    mHolder.reportCount.setVisibility(View.GONE);
                    Intent intent = new Intent(context, AuraMateReportActivity.class);
                    intent.putExtra("equipmentId", mHolder.mItem.getEquipmentUID());
                    ActivityUtils.startActivity(intent);
                }
            });

            // While loading, the overlay is shown and binding stops here. Name, controls, styling
            // and every listener below keep whatever an earlier bind of this holder set.
            if (mHolder.mItem.isShowLoading()) {
                mHolder.loadingRl.setVisibility(View.VISIBLE);
                return;
            } else {
                mHolder.loadingRl.setVisibility(View.GONE);
            }

            mHolder.auraHomeDeviceName.setText(mHolder.mItem.getAlias());
            if (mHolder.mItem.isSitting_position_switch()) {
                mHolder.sittingSwitchTv.setText(context.getString(R.string.open));
            } else {
                mHolder.sittingSwitchTv.setText(context.getString(R.string.close));
            }

            // Unread rows have haveRead == 0 and belong to this device's UID. findAllAsync returns
            // at once; its listener fires when results load and again on each change. The result
            // is stored in the holder before the listener is attached, so the guard below can tell
            // it apart from results of earlier binds.
            mHolder.reportResults = realm.where(SPReportEntity.class)
                    .equalTo("equipmentUuid", mHolder.mItem.getEquipmentUID())
                    .equalTo("haveRead", 0).findAllAsync();
            mHolder.reportResults.addChangeListener(new RealmChangeListener<RealmResults<SPReportEntity>>() {
                @Override
                public void onChange(@NonNull RealmResults<SPReportEntity> object) {
                    // A listener from an earlier bind of this holder no longer owns the badge.
                    if (object != mHolder.reportResults) {
                        return;
                    }
                    if (object != null && object.size() > 0) {
                        mHolder.reportCount.setVisibility(View.VISIBLE);
                        // Example: 3 unread rows show the badge "3", and 0 rows hide it. The count
                        // is concatenated into a string because setText(int) would look up a
                        // string resource instead.
                        mHolder.reportCount.setText("" + object.size());
                    } else {
                        mHolder.reportCount.setVisibility(View.GONE);
                    }
                }
            });

            mHolder.auraHomeSittingPositionRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, SittingPositionMenuActivity.class);
                    // isCalibrate is true only when has_calibrated_sp is exactly 1. The UID and
                    // level are turned into text by concatenation with "", so a null value arrives
                    // as the text "null".
                    intent.putExtra("isCalibrate", mHolder.mItem.getHas_calibrated_sp() == 1);
                    intent.putExtra("equipmentId", "" + mHolder.mItem.getEquipmentUID());
                    intent.putExtra("sittingPositionLevel", "" + mHolder.mItem.getSitting_position_level());
                    intent.putExtra("volume", mHolder.mItem.getSp_reminder_sensitivity_volume());
                    intent.putExtra("sittingPositionSwitch", mHolder.mItem.isSitting_position_switch());
                    ActivityUtils.startActivity(intent);
                }
            });

            mHolder.auraHomeSittingLongRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AuraMateSittingActivity.class);
                    intent.putExtra("equipmentId", mHolder.mItem.getEquipmentUID());
                    // Both sedentary settings are passed as the model stores them, the switch as
                    // its raw string.
                    intent.putExtra("sedentaryReminderSwitch", mHolder.mItem.getSedentary_reminder_switch());
                    intent.putExtra("sedentaryReminderDuration", mHolder.mItem.getSedentary_reminder_duration());
                    ActivityUtils.startActivity(intent);
                }
            });

            //判断是不是PC连接模式
            if (!TextUtils.isEmpty(mHolder.mItem.getDevice_mode()) && mHolder.mItem.getDevice_mode().equals("USB-PC")) {
                // TextUtils.isEmpty guards against null before equals. Any value other than
                // "USB-PC", null included, takes normal mode. This must run before the online
                // styling because setOnline leaves video disabled for PC mode.
                setPCMode(mHolder);
            }else {
                setNormalMode(mHolder);
            }

            //是否在线显示
            if (mHolder.mItem.isOffline()) {
                //离线，不显示加载动画
                mHolder.loadingRl.setVisibility(View.GONE);
                // Offline devices get the offline styling.
                setOffline(mHolder);
            }else {
                // A device that is not offline but has light_is_online false is also styled as
                // offline. Only the combination of not offline and light online gives the online
                // styling.
                if (mHolder.mItem.isLight_is_online()) {
                    setOnline(mHolder);
                }else {
                    //显示加载动画
                    mHolder.loadingRl.setVisibility(View.VISIBLE);
                    setOffline(mHolder);
                }
            }


            //开关显示
            if (mHolder.mItem.getLight_switch()) {
                // light_switch picks between the on panel (auraHomeOnlineLl) and the off panel.
                // The on and off tap handlers below flip the same two panels.
                mHolder.auraHomeOffLl.setVisibility(View.GONE);
                mHolder.auraHomeOnlineLl.setVisibility(View.VISIBLE);
            } else {
                mHolder.auraHomeOffLl.setVisibility(View.VISIBLE);
                mHolder.auraHomeOnlineLl.setVisibility(View.GONE);
            }

            //坐姿提醒开关
            if (mHolder.mItem.isSitting_position_switch()) {
                mHolder.sittingSwitchTv.setText(context.getResources().getString(R.string.open));
            } else {
                mHolder.sittingSwitchTv.setText(context.getResources().getString(R.string.close));
            }
            //智能省电
            if (!TextUtils.isEmpty(mHolder.mItem.getSmart_power_saving_switch()) && mHolder.mItem.getSmart_power_saving_switch().equals("On")) {
                // Only the exact string "On" opens the switch; null, empty or any other text
                // closes it. This runs after setOffline, so the switch follows the model even on
                // offline cards.
                mHolder.smartPowerSwitch.setOpened(true);
            } else {
                mHolder.smartPowerSwitch.setOpened(false);
            }

            //久坐开关
            if (!TextUtils.isEmpty(mHolder.mItem.getSedentary_reminder_switch()) && mHolder.mItem.getSedentary_reminder_switch().equals("On")) {
                // Same rule: only "On" shows the open text.
                mHolder.sittingLongSwitchTv.setText(context.getResources().getString(R.string.open));
            } else {
                mHolder.sittingLongSwitchTv.setText(context.getResources().getString(R.string.close));
            }

            // Both calls only redraw from the model. They pass isCloud false or never reach the
            // client, so nothing is sent.
            switchMode(mHolder);
            switchLevel(mHolder);
            // Of the four callbacks, only getProgressOnFinally acts.
            mHolder.seekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
                @Override
                public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

                }

                @Override
                public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

                }

                @Override
                public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                    // Changes not made by the user are ignored. A drag that ends on the
                    // device's current level sends nothing.
                    if (fromUser) {
                        // Example: model at 30, drag ends at 50. getCurLevel(30) gives LEVEL_3,
                        // and switchLevel stores 50, sends LEVEL_5 with LEVEL_3 and shows level_5.
                        // An end value off the 10-step grid, such as 35, falls into switchLevel's
                        // default, which stores and sends level 1.
                        if (progress != mHolder.mItem.getLight_level()) {
                            switchLevel(progress, getCurLevel(mHolder.mItem.getLight_level()), mHolder, fromUser);
                            lastProgress = progress;
                        }
                    }
                }

                @Override
                public void onProgressActionDown(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

                }
            });

            //开灯
            mHolder.auraHomeOnBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends LIGHT_SWITCH_ON with OFF as the state being left, then shows the on
                    // panel at once without waiting for a reply. The model's light_switch is not
                    // changed here, so the panel drawn on the next bind comes from the model.
                    client.lightSwitch(context, mHolder.mItem.getEquipmentUID(), CZURMessageConstants.LightSwitch.LIGHT_SWITCH_ON.getLightSwitch(), CZURMessageConstants.LightSwitch.LIGHT_SWITCH_OFF.getLightSwitch());
                    mHolder.auraHomeOffLl.setVisibility(View.GONE);
                    mHolder.auraHomeOnlineLl.setVisibility(View.VISIBLE);
                }
            });

            //关灯
            mHolder.auraHomeOffBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mirror of the on handler: sends OFF with ON as the state being left and
                    // shows the off panel.
                    client.lightSwitch(context, mHolder.mItem.getEquipmentUID(), CZURMessageConstants.LightSwitch.LIGHT_SWITCH_OFF.getLightSwitch(), CZURMessageConstants.LightSwitch.LIGHT_SWITCH_ON.getLightSwitch());
                    mHolder.auraHomeOffLl.setVisibility(View.VISIBLE);
                    mHolder.auraHomeOnlineLl.setVisibility(View.GONE);
                }
            });

            //加，大于等于60不能增
            mHolder.auraHomePlusBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stops at 60. Example: level 40 becomes 50, the seek bar moves to 50, and
                    // switchLevel(50, getCurLevel(40)) sends LEVEL_5 with LEVEL_4. Because the
                    // model is raised before the call, the previous level is rebuilt by
                    // subtracting 10.
                    if (mHolder.mItem.getLight_level() >= 60) {
                    } else {
                        mHolder.mItem.setLight_level(mHolder.mItem.getLight_level() + 10);
                        mHolder.seekBar.setProgress(mHolder.mItem.getLight_level());
                        switchLevel(mHolder.mItem.getLight_level(), getCurLevel(mHolder.mItem.getLight_level() - 10), mHolder, true);
                    }
                }
            });
            //减，小于等于10不能减
            mHolder.auraHomeMinusBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stops at 10. Example: level 20 becomes 10, and switchLevel(10,
                    // getCurLevel(20)) sends LEVEL_1 with LEVEL_2. The previous level is rebuilt
                    // by adding 10 back.
                    if (mHolder.mItem.getLight_level() <= 10) {
                    } else {
                        mHolder.mItem.setLight_level(mHolder.mItem.getLight_level() - 10);
                        mHolder.seekBar.setProgress(mHolder.mItem.getLight_level());
                        switchLevel(mHolder.mItem.getLight_level(), getCurLevel(mHolder.mItem.getLight_level() + 10), mHolder, true);
                    }
                }
            });

            // itemView here is the holder's own field, the inner aura_home_device_rl layout, which
            // hides RecyclerView.ViewHolder.itemView. Clicks are therefore caught on that inner
            // layout. The listener receives the position this holder was bound at.
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, mHolder.mItem);
                    }
                }
            });

            mHolder.auraHomeSettingLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: an accepted tap at 10000 ms makes a tap at 10400 drop (400 < 1000).
                    // A tap at 11200 passes and becomes the new lastTime.
                    long cur = Calendar.getInstance().getTimeInMillis();
                    if ((cur - lastTime) < MIN_CLICK_TIME) {
                        return;
                    } else {
                        lastTime = cur;
                    }
                    Intent intent = new Intent(context, AuraMateSettingActivity.class);
                    // The binder id is turned into text and compared with the stored user id. Any
                    // mismatch, a null stored id included, marks the device as shared. ownerId is
                    // the binder's id either way.
                    String bindUserId = mHolder.mItem.getBindUserId() + "";
                    String currentUserId = UserPreferences.getInstance(context).getUserId();
                    String ownerId=bindUserId;
                    boolean isShared = !bindUserId.equals(currentUserId);
                    //获取表id
                    String mId = mHolder.mItem.getId() + "";
                    intent.putExtra("isShared", isShared);
                    intent.putExtra("isOnline", mHolder.mItem.isLight_is_online());
                    intent.putExtra("ownerId", ownerId);
                    intent.putExtra("name", mHolder.mItem.getAlias());
                    intent.putExtra("deviceId", mId);
                    intent.putExtra("language", mHolder.mItem.getSystem_language());
                    intent.putExtra("equipmentId", mHolder.mItem.getEquipmentUID());
                    // Firmware and Wi-Fi extras are added only for online lights, so the settings
                    // screen gets none of them for offline devices. isNeedUpdate is true only when
                    // the stored flag is exactly "1".
                    if (mHolder.mItem.isLight_is_online()) {
                        //更新固件
                        intent.putExtra("isNeedUpdate", mHolder.mItem.getFirmware_need_update().equals("1"));
                        intent.putExtra("currentVersion", mHolder.mItem.getFirmware_current_version());
                        intent.putExtra("ssid", mHolder.mItem.getWifi_ssid());
                        intent.putExtra("updateVersion", mHolder.mItem.getFirmware_update_version());
                    }
                    ActivityUtils.startActivity(intent);

                }
            });

            mHolder.auraHomeEyeRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each mode row sends its mode with the model's current light_mode as the mode
                    // being left, then moves the highlight. The model's light_mode is not written
                    // by these handlers.
                    openEye(mHolder, true, mHolder.mItem.getLight_mode());
                }
            });

            mHolder.auraHomeReadRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openRead(mHolder, true, mHolder.mItem.getLight_mode());
                }
            });

            mHolder.auraHomeComputerRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openComputer(mHolder, true, mHolder.mItem.getLight_mode());
                }
            });

            mHolder.auraHomeLightRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openLight(mHolder, true, mHolder.mItem.getLight_mode());
                }
            });

            mHolder.auraHomeRemoteVideoRl.setOnClickListener(new CustomClickListener() {
                @Override
                protected void onSingleClick() {
                    // Besides whatever CustomClickListener sends to onFastClick (left empty), this
                    // uses the static 4000 ms window. Example: a request at 0 is accepted, one at
                    // 3000 is ignored and one at 4500 is accepted. lastClickTime starts at 0, so
                    // the first request passes.
                    long time = System.currentTimeMillis();
                    if ((time - lastClickTime) > 4000) {
                        lastClickTime = time;
                        openCamera(mHolder.mItem.getEquipmentUID(), mHolder.mItem.getBindUserId() + "");
                    }
                }

                @Override
                protected void onFastClick() {

                }
            });

            // scrollY comes from the model, so each device's card keeps its own scroll offset when
            // a holder is reused. The listener reports every change with the bind-time position,
            // then writes it back into the model.
            mHolder.scroll.setScrollY(mHolder.mItem.getScrollY());
            mHolder.scroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (onItemScrollListener != null) {
                        onItemScrollListener.onItemScroll(position, scrollY);
                    }
                    mHolder.mItem.setScrollY(scrollY);
                }
            });

            mHolder.smartPowerSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends "On" when the switch reports opened and "Off" otherwise, with the
                    // opposite value as the second argument. The model's smart_power_saving_switch
                    // is not updated here.
                    boolean opened = mHolder.smartPowerSwitch.isOpened();
                    client.smartPowerSwitch(context, mHolder.mItem.getEquipmentUID(), opened ? "On" : "Off", opened ? "Off" : "On");
                }
            });

        } else if (holder instanceof AddEquipmentViewHolder) {
            AddEquipmentViewHolder mHolder =
                    (AddEquipmentViewHolder) holder;
            // Picks the "again" text when the list holds devices, otherwise the first-time text.
            // The click reports the bind-time position.
            mHolder.addAuraMateTv.setText(datas.size() > 0 ? R.string.aura_home_add_text_again : R.string.aura_home_add_text);
            mHolder.addView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemAddClickListener != null) {
                        onItemAddClickListener.onItemAddClick(position);
                    }
                }
            });
        }

    }

    /**
     * Maps progress values 10 to 60 to LEVEL_1 through LEVEL_6. It stores progress in the model,
     * updates the label and, only when isCloud is true, sends the new level with curLevel as the
     * level being left. Any other progress stores 10 and sends LEVEL_1. It does not move the seek
     * bar; callers do that. Example: (20, LEVEL_3, holder, true) stores 20, sends LEVEL_2 with
     * LEVEL_3 and shows level_2.
     */
    private void switchLevel(int progress, String curLevel, NormalViewHolder mHolder, boolean isCloud) {
        switch (progress) {
            case 10:
                mHolder.mItem.setLight_level(progress);
                if (isCloud)
                    client.lightLevel(context, mHolder.mItem.getEquipmentUID(), CZURMessageConstants.LightLevel.LEVEL_1.getLevel(), curLevel);
                mHolder.auraHomeLightLevelTv.setText(context.getResources().getString(R.string.level_1));
                break;
            case 20:
                mHolder.mItem.setLight_level(progress);
                if (isCloud)
                    client.lightLevel(context, mHolder.mItem.getEquipmentUID(), CZURMessageConstants.LightLevel.LEVEL_2.getLevel(), curLevel);
                mHolder.auraHomeLightLevelTv.setText(context.getResources().getString(R.string.level_2));
                break;
            case 30:
                mHolder.mItem.setLight_level(progress);
                if (isCloud)
                    client.lightLevel(context, mHolder.mItem.getEquipmentUID(), CZURMessageConstants.LightLevel.LEVEL_3.getLevel(), curLevel);
                mHolder.auraHomeLightLevelTv.setText(context.getResources().getString(R.string.level_3));
                break;
            case 40:
                mHolder.mItem.setLight_level(progress);
                if (isCloud)
                    client.lightLevel(context, mHolder.mItem.getEquipmentUID(), CZURMessageConstants.LightLevel.LEVEL_4.getLevel(), curLevel);
                mHolder.auraHomeLightLevelTv.setText(context.getResources().getString(R.string.level_4));
                break;
            case 50:
                mHolder.mItem.setLight_level(progress);
                if (isCloud)
                    client.lightLevel(context, mHolder.mItem.getEquipmentUID(), CZURMessageConstants.LightLevel.LEVEL_5.getLevel(), curLevel);
                mHolder.auraHomeLightLevelTv.setText(context.getResources().getString(R.string.level_5));
                break;
            case 60:
                mHolder.mItem.setLight_level(progress);
                if (isCloud)
                    client.lightLevel(context, mHolder.mItem.getEquipmentUID(), CZURMessageConstants.LightLevel.LEVEL_6.getLevel(), curLevel);
                mHolder.auraHomeLightLevelTv.setText(context.getResources().getString(R.string.level_6));
                break;
            default:
                mHolder.mItem.setLight_level(10);
                if (isCloud)
                    client.lightLevel(context, mHolder.mItem.getEquipmentUID(), CZURMessageConstants.LightLevel.LEVEL_1.getLevel(), curLevel);
                mHolder.auraHomeLightLevelTv.setText(context.getResources().getString(R.string.level_1));
                break;
        }
    }

    /**
     * Redraw only, from the model. Levels 10 to 60 set the seek bar and the matching label. Any
     * other stored level, such as 0 or 35, shows progress 10 and level_1, while the model keeps
     * its number.
     */
    private void switchLevel(NormalViewHolder mHolder) {
        switch (mHolder.mItem.getLight_level()) {
            case 10:
                mHolder.seekBar.setProgress(mHolder.mItem.getLight_level());
                mHolder.auraHomeLightLevelTv.setText(context.getResources().getString(R.string.level_1));
                break;
            case 20:
                mHolder.seekBar.setProgress(mHolder.mItem.getLight_level());
                mHolder.auraHomeLightLevelTv.setText(context.getResources().getString(R.string.level_2));
                break;
            case 30:
                mHolder.seekBar.setProgress(mHolder.mItem.getLight_level());
                mHolder.auraHomeLightLevelTv.setText(context.getResources().getString(R.string.level_3));
                break;
            case 40:
                mHolder.seekBar.setProgress(mHolder.mItem.getLight_level());
                mHolder.auraHomeLightLevelTv.setText(context.getResources().getString(R.string.level_4));
                break;
            case 50:
                mHolder.seekBar.setProgress(mHolder.mItem.getLight_level());
                mHolder.auraHomeLightLevelTv.setText(context.getResources().getString(R.string.level_5));
                break;
            case 60:
                mHolder.seekBar.setProgress(mHolder.mItem.getLight_level());
                mHolder.auraHomeLightLevelTv.setText(context.getResources().getString(R.string.level_6));
                break;
            default:
                mHolder.seekBar.setProgress(10);
                mHolder.auraHomeLightLevelTv.setText(context.getResources().getString(R.string.level_1));
                break;
        }


    }

    /**
     * Compares light_mode against four mode constants with equals. The night constant, any unknown
     * string and null all highlight the eye row. Nothing is sent because isCloud is false, so the
     * empty luxMode is never read.
     */
    private void switchMode(NormalViewHolder mHolder) {
        if (mHolder.mItem.getLight_mode() != null) {
            if (mHolder.mItem.getLight_mode().equals(CZURMessageConstants.LightMode.LIGHT_MODE_Read.getMode())) {
                openRead(mHolder, false, "");
            } else if (mHolder.mItem.getLight_mode().equals(CZURMessageConstants.LightMode.LIGHT_MODE_COMPUTER.getMode())) {
                openComputer(mHolder, false, "");
            } else if (mHolder.mItem.getLight_mode().equals(CZURMessageConstants.LightMode.LIGHT_MODE_NATURAL.getMode())) {
                openLight(mHolder, false, "");
            } else if (mHolder.mItem.getLight_mode().equals(CZURMessageConstants.LightMode.LIGHT_MODE_NIGHT.getMode())) {
                openEye(mHolder, false, "");
            } else {
                openEye(mHolder, false, "");
            }
        } else {
            openEye(mHolder, false, "");
        }
    }


    /**
     * Example: 0 devices gives a count of 1, and position 0 gets the add type. 3 devices give a
     * count of 3, and positions 0 to 2 each get TYPE_NORMAL.
     */
    @Override
    public int getItemViewType(int position) {
        if (datas.size() == 0) {
            return TYPE_ADD_EQUIPMENT;
        }

        if (datas.size() == 1) {
            return TYPE_NORMAL;
        }

        if (position >= 0 && position < datas.size()) {
            return TYPE_NORMAL;
        } else {
            return TYPE_ADD_EQUIPMENT;
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one slot, which holds the add card.
        return datas.size() < 1 ? 1 : datas.size();
    }

    /**
     * Pattern shared by the four open* methods: an optional send of the new mode with luxMode as
     * the mode being left, then exactly one icon selected and one label bold. Here the eye row is
     * selected and the night mode is sent.
     */
    private void openEye(NormalViewHolder mHolder, boolean isCloud, String luxMode) {
        if (isCloud)
            client.lightMode(context, mHolder.mItem.getEquipmentUID(), CZURMessageConstants.LightMode.LIGHT_MODE_NIGHT.getMode(), luxMode);
        mHolder.auraHomeEyeImg.setSelected(true);
        mHolder.auraHomeComputerImg.setSelected(false);
        mHolder.auraHomeReadImg.setSelected(false);
        mHolder.auraHomeLightImg.setSelected(false);

        mHolder.auraHomeEyeTv.setTypeface(Typeface.DEFAULT_BOLD);
        mHolder.auraHomeComputerTv.setTypeface(Typeface.DEFAULT);
        mHolder.auraHomeReadTv.setTypeface(Typeface.DEFAULT);
        mHolder.auraHomeLightTv.setTypeface(Typeface.DEFAULT);

    }

    /**
     * Selects the light row and sends the natural mode when isCloud is true.
     */
    private void openLight(NormalViewHolder mHolder, boolean isCloud, String luxMode) {
        if (isCloud)
            client.lightMode(context, mHolder.mItem.getEquipmentUID(), CZURMessageConstants.LightMode.LIGHT_MODE_NATURAL.getMode(), luxMode);
        mHolder.auraHomeEyeTv.setTypeface(Typeface.DEFAULT);
        mHolder.auraHomeComputerTv.setTypeface(Typeface.DEFAULT);
        mHolder.auraHomeReadTv.setTypeface(Typeface.DEFAULT);
        mHolder.auraHomeLightTv.setTypeface(Typeface.DEFAULT_BOLD);

        mHolder.auraHomeEyeImg.setSelected(false);
        mHolder.auraHomeComputerImg.setSelected(false);
        mHolder.auraHomeReadImg.setSelected(false);
        mHolder.auraHomeLightImg.setSelected(true);

    }


    /**
     * Selects the computer row and sends the computer mode when isCloud is true.
     */
    private void openComputer(NormalViewHolder mHolder, boolean isCloud, String luxMode) {
        if (isCloud)
            client.lightMode(context, mHolder.mItem.getEquipmentUID(), CZURMessageConstants.LightMode.LIGHT_MODE_COMPUTER.getMode(), luxMode);
        mHolder.auraHomeEyeImg.setSelected(false);
        mHolder.auraHomeComputerImg.setSelected(true);
        mHolder.auraHomeReadImg.setSelected(false);
        mHolder.auraHomeLightImg.setSelected(false);

        mHolder.auraHomeEyeTv.setTypeface(Typeface.DEFAULT);
        mHolder.auraHomeComputerTv.setTypeface(Typeface.DEFAULT_BOLD);
        mHolder.auraHomeReadTv.setTypeface(Typeface.DEFAULT);
        mHolder.auraHomeLightTv.setTypeface(Typeface.DEFAULT);
    }


    /**
     * Selects the read row and sends the read mode when isCloud is true.
     */
    private void openRead(NormalViewHolder mHolder, boolean isCloud, String luxMode) {
        if (isCloud)
            client.lightMode(context, mHolder.mItem.getEquipmentUID(), CZURMessageConstants.LightMode.LIGHT_MODE_Read.getMode(), luxMode);
        mHolder.auraHomeEyeImg.setSelected(false);
        mHolder.auraHomeComputerImg.setSelected(false);
        mHolder.auraHomeReadImg.setSelected(true);
        mHolder.auraHomeLightImg.setSelected(false);

        mHolder.auraHomeEyeTv.setTypeface(Typeface.DEFAULT);
        mHolder.auraHomeComputerTv.setTypeface(Typeface.DEFAULT);
        mHolder.auraHomeReadTv.setTypeface(Typeface.DEFAULT_BOLD);
        mHolder.auraHomeLightTv.setTypeface(Typeface.DEFAULT);
    }


    //视频
    private OnVideoItemClickListener onVideoItemClickListener;

    /**
     * Callback type for a video tap on a given position; it is stored by the setter below.
     */
    public interface OnVideoItemClickListener {
        void onVideoItemClick(int position);
    }

    public void setOnVideoItemClickListener(OnVideoItemClickListener onVideoItemClickListener) {
        this.onVideoItemClickListener = onVideoItemClickListener;
    }


    //normal
    public OnItemClickListener onItemClickListener;

    /**
     * Receives the bind-time position and the model object of the tapped card.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, AuraDeviceModel device);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    //add
    private OnItemAddClickListener onItemAddClickListener;

    /**
     * Receives the bind-time position of the add card.
     */
    public interface OnItemAddClickListener {
        void onItemAddClick(int position);
    }

    public void setOnItemAddClickListener(OnItemAddClickListener onItemAddClickListener) {
        this.onItemAddClickListener = onItemAddClickListener;
    }


    /**
     * View fields are looked up once when the holder is created. mItem and reportResults change on
     * every bind.
     */
    public static class NormalViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        /**
         * Device currently bound to this holder. Click handlers read it at tap time.
         */
        AuraDeviceModel mItem;
        /**
         * Hides the base class's public itemView field with the inner device layout. Code that
         * uses mHolder.itemView gets this layout, not the root view.
         */
        RelativeLayout itemView;
        ImageView auraHomeItemShadowImg;
        TextView auraHomeDeviceName;
        NestedScrollView scroll;
        ImageView auraHomeStateImg;
        TextView auraHomeStateTv;
        LinearLayout auraHomeSettingLl;


        RelativeLayout auraHomeRemoteVideoRl;
        LinearLayout auraHomeOnlineLl;
        LinearLayout auraHomeOffLl;
        LinearLayout auraHomePcLl;
        LinearLayout auraHomeOfflineLl;

        TextView auraHomeOnBtn;
        RelativeLayout auraHomeOffBtn;
        ImageView auraHomeMinusBtn;
        ImageView auraHomePlusBtn;
        BubbleSeekBar seekBar;
        TextView auraHomeLightLevelTv;


        RelativeLayout auraHomeEyeRl;
        RelativeLayout auraHomeLightRl;
        RelativeLayout auraHomeReadRl;
        RelativeLayout auraHomeComputerRl;

        ImageView auraHomeEyeImg;
        ImageView auraHomeLightImg;
        ImageView auraHomeReadImg;
        ImageView auraHomeComputerImg;

        TextView auraHomeEyeTv;
        TextView auraHomeLightTv;
        TextView auraHomeReadTv;
        TextView auraHomeComputerTv;

        RelativeLayout auraHomeSittingPositionRl;
        RelativeLayout auraHomeSittingLongRl;
        RelativeLayout auraHomeSmartPowerRl;
        RelativeLayout auraHomeReportRl;

        TextView positionTv;
        TextView sittingSwitchTv;

        ImageView sittingPositionImg;


        TextView sittingLongTv;
        TextView sittingLongSwitchTv;

        ImageView sittingLongImg;

        TextView smartPowerTv;
        TextView smartPowerDetailTv;
        SwitchView smartPowerSwitch;

        TextView reportCount;
        /**
         * Latest unread-report query for this holder. Report listeners compare their results with
         * it to decide whether they still own the badge.
         */
        RealmResults<SPReportEntity> reportResults;

        RelativeLayout loadingRl;
        ImageView loadingImg;

        NormalViewHolder(View view) {
            super(view);
            mView = view;
            itemView = (RelativeLayout) view.findViewById(R.id.aura_home_device_rl);
            scroll = (NestedScrollView) view.findViewById(R.id.scroll);
            auraHomeItemShadowImg = view.findViewById(R.id.aura_home_item_shadow_img);
            auraHomeRemoteVideoRl = view.findViewById(R.id.aura_home_remote_video_rl);
            // Remote video starts disabled and dimmed. In this class, only setOnline enables it.
            auraHomeRemoteVideoRl.setEnabled(false);
            auraHomeRemoteVideoRl.setClickable(false);
            auraHomeRemoteVideoRl.setAlpha(0.5f);

            auraHomeOnlineLl = view.findViewById(R.id.aura_home_online_ll);
            auraHomeOffLl = view.findViewById(R.id.aura_home_off_ll);
            auraHomePcLl = view.findViewById(R.id.aura_home_pc_ll);
            auraHomeOfflineLl = view.findViewById(R.id.aura_home_offline_ll);
            auraHomeOnBtn = view.findViewById(R.id.aura_home_on_btn);

            positionTv = view.findViewById(R.id.position_tv);
            sittingSwitchTv = view.findViewById(R.id.sitting_switch_tv);
            sittingPositionImg=view.findViewById(R.id.sitting_position_img);

            sittingLongTv = view.findViewById(R.id.sitting_long_tv);
            sittingLongSwitchTv = view.findViewById(R.id.sitting_long_switch_tv);
            sittingLongImg=view.findViewById(R.id.sitting_long_img);
            smartPowerTv = view.findViewById(R.id.smart_power_tv);
            smartPowerDetailTv = view.findViewById(R.id.smart_power_detail_tv);
            smartPowerSwitch = view.findViewById(R.id.smart_power_switch);


            seekBar = (BubbleSeekBar) view.findViewById(R.id.seekBar);

            auraHomeStateImg = view.findViewById(R.id.aura_home_state_img);
            auraHomeStateTv = view.findViewById(R.id.aura_home_state_tv);
            auraHomeDeviceName = view.findViewById(R.id.aura_home_device_name);
            auraHomeSettingLl = view.findViewById(R.id.aura_home_setting_ll);


            auraHomeOffBtn = view.findViewById(R.id.aura_home_off_btn);
            auraHomeMinusBtn = view.findViewById(R.id.aura_home_minus_btn);
            auraHomeLightLevelTv = view.findViewById(R.id.aura_home_light_level_tv);
            auraHomePlusBtn = view.findViewById(R.id.aura_home_plus_btn);

            auraHomeEyeRl = view.findViewById(R.id.aura_home_eye_rl);
            auraHomeEyeImg = view.findViewById(R.id.aura_home_eye_img);
            auraHomeEyeTv = view.findViewById(R.id.aura_home_eye_tv);

            auraHomeLightRl = view.findViewById(R.id.aura_home_light_rl);
            auraHomeLightImg = view.findViewById(R.id.aura_home_light_img);
            auraHomeLightTv = view.findViewById(R.id.aura_home_light_tv);

            auraHomeReadRl = view.findViewById(R.id.aura_home_read_rl);
            auraHomeReadImg = view.findViewById(R.id.aura_home_read_img);
            auraHomeReadTv = view.findViewById(R.id.aura_home_read_tv);

            auraHomeComputerRl = view.findViewById(R.id.aura_home_computer_rl);
            auraHomeComputerImg = view.findViewById(R.id.aura_home_computer_img);
            auraHomeComputerTv = view.findViewById(R.id.aura_home_computer_tv);

            auraHomeSittingPositionRl = view.findViewById(R.id.aura_home_sitting_position_rl);
            auraHomeSittingLongRl = view.findViewById(R.id.aura_home_long_sitting_rl);
            auraHomeSmartPowerRl = view.findViewById(R.id.aura_home_smart_rl);
            auraHomeReportRl = view.findViewById(R.id.aura_home_report_rl);

            reportCount = view.findViewById(R.id.report_count);

            loadingRl = view.findViewById(R.id.loading_rl);
            loadingImg = view.findViewById(R.id.loading_img);
        }
    }

    public static class AddEquipmentViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        /**
         * Like NormalViewHolder, declares its own itemView field, here the empty-card layout,
         * which hides the base class field. addView is the click target.
         */
        RelativeLayout itemView;
        TextView addAuraMateTv;
        LinearLayout addView;

        AddEquipmentViewHolder(View view) {
            super(view);
            mView = view;
            addAuraMateTv = (TextView) view.findViewById(R.id.add_aura_mate_tv);
            itemView = (RelativeLayout) view.findViewById(R.id.aura_mate_empty_rl);
            addView = view.findViewById(R.id.aura_home_empty_inner_rl);
        }
    }


    //item滚动监听
    private OnItemScrollListener onItemScrollListener;

    /**
     * Called on each scroll change of a card with the bind-time position and the new scrollY,
     * before the model stores that offset.
     */
    public interface OnItemScrollListener {
        void onItemScroll(int position, int scrollY);
    }

    public void setOnItemScrollListener(OnItemScrollListener onItemScrollListener) {
        this.onItemScrollListener = onItemScrollListener;
    }

}
