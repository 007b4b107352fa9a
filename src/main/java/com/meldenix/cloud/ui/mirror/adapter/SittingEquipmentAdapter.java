/*
 * Shows each sitting device as a scrollable page in a RecyclerView, or a single add-device card
 * when the list is empty. onBindViewHolder fills a NormalViewHolder from its SittingDeviceModel,
 * then calls setOnSettingItemEnable and setSettingItemDisenableForUpdating in that order, so the
 * second replaces the first's online-based row state with updating and network state. Report areas
 * and settings rows open activities with the model in the "deviceModel" extra, while refresh,
 * scroll, update, unbind and sensitivity taps go to listeners the host registers. Network
 * connectivity is read at bind time and again in report clicks, and one share timestamp is shared
 * by all pages.
 */
package com.meldenix.cloud.ui.mirror.adapter;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.common.CZURConstants;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.mirror.SittingDeviceNameActivity;
import com.meldenix.cloud.ui.mirror.SittingHappyReportActivity;
import com.meldenix.cloud.ui.mirror.SittingHomeShareActivity;
import com.meldenix.cloud.ui.mirror.SittingLightActivity;
import com.meldenix.cloud.ui.mirror.SittingLongReportActivity;
import com.meldenix.cloud.ui.mirror.SittingLongSitActivity;
import com.meldenix.cloud.ui.mirror.SittingModelActivity;
import com.meldenix.cloud.ui.mirror.SittingReportActivity;
import com.meldenix.cloud.ui.mirror.SittingVolumeActivity;
import com.meldenix.cloud.ui.mirror.comm.FastBleToolUtils;
import com.meldenix.cloud.ui.mirror.component.RoundProgress;
import com.meldenix.cloud.ui.mirror.model.SittingDeviceModel;
import com.meldenix.cloud.ui.mirror.mydialog.SittingSensitivityDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SittingEquipmentAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Minimum gap in milliseconds between two accepted share taps. The check compares the tap time
     * against lastTime, so a tap 600 ms after an accepted one is dropped, while a tap 1000 ms or
     * more later goes through.
     */
    public static final int MIN_CLICK_TIME = 1000;
    /**
     * View type for a device page inflated from activity_sitting_device_item; getItemViewType
     * returns it for every position that lies inside the list.
     */
    private static final int TYPE_NORMAL = 0;
    /**
     * View type for the add-device card from item_sitting_empty; with an empty list getItemCount
     * reports 1 and getItemViewType maps that single position here.
     */
    private static final int TYPE_ADD_EQUIPMENT = 1;
    private Realm realm;
    private Context context;
    /**
     * Backing list, never null after construction or refreshData. It is the caller's own list
     * object rather than a copy, so changes the caller makes appear once the adapter is notified.
     */
    private List<SittingDeviceModel> datas;
    /**
     * Public, and also assignable through setOnItemClickListener; a tap on the device card's root
     * layout reports the bound position and model to it.
     */
    public OnItemClickListener onItemClickListener;
    private OnItemAddClickListener onItemAddClickListener;
    private OnRefreshListener onRefreshListener;
    private OnItemScrollListener onItemScrollListener;
    private OnUpdateClickListener onUpdateClickListener;
    private OnUnbindClickListener onUnbindClickListener;
    private OnSensitivityClickListener onSensitivityClickListener;
    /**
     * Time of the last accepted share tap, in epoch milliseconds. There is one value for the whole
     * adapter, so an accepted share tap on any page blocks share taps on every other page for
     * MIN_CLICK_TIME.
     */
    private long lastTime = 0;

    /**
     * Keeps the realm and context as given. A null list becomes an empty ArrayList so that
     * getItemCount, getItemViewType and the add-card label can call size() without a null check.
     */
    public SittingEquipmentAdapter(BaseActivity context, List<SittingDeviceModel> datas, Realm realm) {
        this.realm = realm;
        this.context = context;
        if (datas == null) {
            this.datas = new ArrayList<>();
        } else {
            this.datas = datas;
        }
    }

    /**
     * Swaps in a new list and rebinds every row. A null argument is ignored, which leaves the
     * current list and views in place rather than clearing them.
     */
    public void refreshData(List<SittingDeviceModel> datas) {
        if (datas != null) {
            this.datas = datas;
            this.notifyDataSetChanged();
        }
    }

    /**
     * Caches every view of one device page so that binds do not repeat findViewById. mItem is the
     * model from the last bind, and the click listeners read it at tap time.
     */
    public static class NormalViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        /**
         * Declared under the same name as RecyclerView.ViewHolder.itemView, so holder.itemView in
         * this class and in the adapter refers to this card layout, not to the root view held by
         * the base class.
         */
        RelativeLayout itemView;
        NestedScrollView scroll;
        RelativeLayout loadingRl;
        ImageView loadingImg;
        /**
         * Rotation animator for the loading icon. It is kept per holder so that a later bind of
         * the recycled holder can cancel it before starting a new one.
         */
        ObjectAnimator loadingAnimator;
        SmartRefreshLayout refreshLayout;
        ClassicsHeader refreshHeader;
        TextView statusTv;
        SittingDeviceModel mItem;
        ImageView sittingHomeStateImg;
        TextView sittingHomeStateTv;
        TextView sittingHomeDeviceName;
        LinearLayout sittingHomeShareLl;
        RelativeLayout sittingHomeCircleRl;
        RoundProgress bigCircleRoundProgress;
        TextView sittingHomeTimeTv;
        TextView sitting_home_time;
        TextView socProgress_name;
        RelativeLayout sittingHomeSmallCircleLeftRl;
        RelativeLayout sittingHomeSmallCircleRightRl;
        TextView smallCircleLeftValue;
        TextView smallCircleLeftTitle;
        TextView smallCircleLeftPer;
        TextView smallCircleRightValue;
        TextView smallCircleRightTitle;
        TextView smallCircleRightPer;
        RelativeLayout sittingHomeModelSittingRl;
        TextView sittingHomeModelSittingTv;
        TextView sittingHomeModelSittingValueTv;
        ImageView sittingHomeModelNewImg;
        RelativeLayout sittingHomeStandarSittingRl;
        TextView sittingHomeStandarSittingTv;
        TextView sittingHomeStandarSittingValueTv;
        ImageView sittingHomeStandarSittingStatusImg;
        ImageView sittingHomeStandarSittingSmallImg;
        TextView sittingHomeSensitivityTv;
        TextView sittingHomeSensitivityValueTv;
        RelativeLayout sittingHomeSensitivityRl;
        ImageView sittingHomeSensitivityIv;
        LinearLayout sittingHomeDeviceSensitivityLevelLlEll;
        LinearLayout sittingHomeDeviceSensitivityLevelLlHll;
        LinearLayout sittingHomeDeviceSensitivityLevelLlMll;
        LinearLayout sittingHomeDeviceSensitivityLevelLlLll;
        ImageView sittingHomeDeviceSensitivityLevelLlE;
        ImageView sittingHomeDeviceSensitivityLevelLlH;
        ImageView sittingHomeDeviceSensitivityLevelLlM;
        ImageView sittingHomeDeviceSensitivityLevelLlL;
        LinearLayout sittingHomeDeviceSensitivityLL;
        RelativeLayout sittingHomeSittingLongRl;
        TextView sittingHomeSittingLongTv;
        TextView sittingHomeSittingLongValueTv;
        RelativeLayout sittingHomeSittingVolRl;
        TextView sittingHomeSittingVolTv;
        TextView sittingHomeSittingVolValueTv;
        RelativeLayout sittingHomeSittingLightRl;
        TextView sittingHomeSittingLightTv;
        TextView sittingHomeSittingLightValueTv;
        RelativeLayout sittingHomeDeviceNameRl;
        TextView sittingHomeDeviceNameTv;
        TextView sittingHomeDeviceNameValueTv;
        RelativeLayout sittingHomeHappyTimeRl;
        TextView sittingHomeHappyTimeTv;
        TextView sittingHomeHappyTimeValueTv;
        RelativeLayout sittingHomeDeviceUpdateRl;
        TextView sittingHomeDeviceUpdateTv;
        TextView sittingHomeDeviceUpdateValueTv;
        ImageView updateImg;
        RelativeLayout sittingHomeUnbindBtn;
        TextView setting_home_unbind_tv;

        NormalViewHolder(View view) {
            super(view);
            mView = view;
            itemView = mView.findViewById(R.id.sitting_home_device_rl);
            scroll = mView.findViewById(R.id.scroll);
            loadingRl = mView.findViewById(R.id.loading_rl);
            loadingImg = mView.findViewById(R.id.loading_img);
            refreshLayout = mView.findViewById(R.id.refresh_layout);
            refreshHeader = mView.findViewById(R.id.refresh_header);
            statusTv = mView.findViewById(R.id.refresh_header_status);
            sittingHomeStateImg = mView.findViewById(R.id.sitting_home_state_img);
            sittingHomeStateTv = mView.findViewById(R.id.sitting_home_state_tv);
            sittingHomeDeviceName = mView.findViewById(R.id.sitting_home_device_name);
            sittingHomeShareLl = mView.findViewById(R.id.sitting_home_share_ll);
            sittingHomeCircleRl = mView.findViewById(R.id.sitting_home_circle_rl);
            bigCircleRoundProgress = mView.findViewById(R.id.socProgress);
            sittingHomeTimeTv = mView.findViewById(R.id.sitting_home_time);
            socProgress_name = mView.findViewById(R.id.socProgress_name);
            sittingHomeSmallCircleLeftRl = mView.findViewById(R.id.jing_circle_small_left);
            sittingHomeSmallCircleRightRl = mView.findViewById(R.id.jing_circle_small_right);
            // Both small circles inflate the same sub-layout ids, so each lookup is scoped to its
            // own container. Searching mView instead would find the first match for both circles
            // and return one circle's views twice.
            smallCircleLeftValue = sittingHomeSmallCircleLeftRl.findViewById(R.id.jing_circle_small_value);
            smallCircleLeftTitle = sittingHomeSmallCircleLeftRl.findViewById(R.id.jing_circle_small_title);
            // The circle titles are set once here at construction; no bind changes them
            // afterwards.
            smallCircleLeftTitle.setText(R.string.sitting_home_sitting_long);
            smallCircleLeftPer = sittingHomeSmallCircleLeftRl.findViewById(R.id.jing_circle_small_per);
            // The left circle's percent label stays hidden for the holder's whole life; only the
            // right circle's label gets "%" when there is data.
            smallCircleLeftPer.setVisibility(View.GONE);
            smallCircleRightValue = sittingHomeSmallCircleRightRl.findViewById(R.id.jing_circle_small_value);
            smallCircleRightTitle = sittingHomeSmallCircleRightRl.findViewById(R.id.jing_circle_small_title);
            smallCircleRightTitle.setText(R.string.sitting_home_sitting_happy);
            smallCircleRightPer = sittingHomeSmallCircleRightRl.findViewById(R.id.jing_circle_small_per);
            sittingHomeModelSittingRl = mView.findViewById(R.id.jing_main_sitting_model_rl);
            sittingHomeModelSittingTv = mView.findViewById(R.id.jing_main_setting_model_tv);
            sittingHomeModelSittingValueTv = mView.findViewById(R.id.jing_main_setting_model_value_tv);
            sittingHomeModelNewImg = mView.findViewById(R.id.need_new_img);
            sittingHomeStandarSittingRl = mView.findViewById(R.id.jing_main_sitting_rl);
            sittingHomeStandarSittingTv = mView.findViewById(R.id.jing_main_setting_tv);
            sittingHomeStandarSittingValueTv = mView.findViewById(R.id.jing_main_setting_value_tv);
            sittingHomeStandarSittingStatusImg = mView.findViewById(R.id.jing_main_setting_statue_img);
            sittingHomeStandarSittingSmallImg = mView.findViewById(R.id.jing_main_setting_small_img);
            sittingHomeSensitivityTv = mView.findViewById(R.id.jing_main_sensitivity_tv);
            sittingHomeSensitivityValueTv = mView.findViewById(R.id.jing_main_sensitivity_value_tv);
            sittingHomeSensitivityRl = mView.findViewById(R.id.jing_main_sensitivity_title_rl);
            sittingHomeSensitivityIv = mView.findViewById(R.id.jing_main_sensitivity_title_img);
            sittingHomeDeviceSensitivityLevelLlEll = mView.findViewById(R.id.jing_main_sensitivity_level1_ll);
            sittingHomeDeviceSensitivityLevelLlHll = mView.findViewById(R.id.jing_main_sensitivity_level2_ll);
            sittingHomeDeviceSensitivityLevelLlMll = mView.findViewById(R.id.jing_main_sensitivity_level3_ll);
            sittingHomeDeviceSensitivityLevelLlLll = mView.findViewById(R.id.jing_main_sensitivity_level4_ll);
            sittingHomeDeviceSensitivityLevelLlE = mView.findViewById(R.id.jing_main_sensitivity_level1_iv);
            sittingHomeDeviceSensitivityLevelLlH = mView.findViewById(R.id.jing_main_sensitivity_level2_iv);
            sittingHomeDeviceSensitivityLevelLlM = mView.findViewById(R.id.jing_main_sensitivity_level3_iv);
            sittingHomeDeviceSensitivityLevelLlL = mView.findViewById(R.id.jing_main_sensitivity_level4_iv);
            sittingHomeDeviceSensitivityLL = mView.findViewById(R.id.jing_main_sensitivity_ll);
            sittingHomeSittingLongRl = mView.findViewById(R.id.jing_main_long_sit_rl1);
            sittingHomeSittingLongTv = mView.findViewById(R.id.jing_main_long_sit_tv);
            sittingHomeSittingLongValueTv = mView.findViewById(R.id.jing_main_long_sit_value_tv);
            sittingHomeSittingVolRl = mView.findViewById(R.id.jing_main_device_vol_rl);
            sittingHomeSittingVolTv = mView.findViewById(R.id.jing_main_device_vol_tv);
            sittingHomeSittingVolValueTv = mView.findViewById(R.id.jing_main_device_vol_value_tv);
            sittingHomeSittingLightRl = mView.findViewById(R.id.jing_main_device_light_rl);
            sittingHomeSittingLightTv = mView.findViewById(R.id.jing_main_device_light_tv);
            sittingHomeSittingLightValueTv = mView.findViewById(R.id.jing_main_device_light_value_tv);
            sittingHomeDeviceNameRl = mView.findViewById(R.id.jing_main_device_name_rl);
            sittingHomeDeviceNameTv = mView.findViewById(R.id.jing_main_device_name_tv);
            sittingHomeDeviceNameValueTv = mView.findViewById(R.id.jing_main_device_name_value_tv);
            sittingHomeHappyTimeRl = mView.findViewById(R.id.jing_main_happytime_rl);
            sittingHomeHappyTimeTv = mView.findViewById(R.id.jing_main_happytime_tv);
            sittingHomeHappyTimeValueTv = mView.findViewById(R.id.jing_main_happytime_value_tv);
            sittingHomeDeviceUpdateRl = mView.findViewById(R.id.jing_main_update_rl);
            sittingHomeDeviceUpdateTv = mView.findViewById(R.id.jing_main_update_tv);
            sittingHomeDeviceUpdateValueTv = mView.findViewById(R.id.jing_main_update_value_tv);
            updateImg = mView.findViewById(R.id.need_update_img);
            sittingHomeUnbindBtn = mView.findViewById(R.id.sitting_home_unbind_rl);
            setting_home_unbind_tv = mView.findViewById(R.id.setting_home_unbind_tv);
        }
    }

    /**
     * Holder for the add card: addView takes the tap and addSittingTv shows the label, with
     * itemView again hiding the inherited field of the same name.
     */
    public static class AddEquipmentViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        RelativeLayout itemView;
        TextView addSittingTv;
        LinearLayout addView;

        AddEquipmentViewHolder(View view) {
            super(view);
            mView = view;
            addSittingTv = mView.findViewById(R.id.add_sitting_tv);
            itemView = mView.findViewById(R.id.sitting_empty_rl);
            addView = mView.findViewById(R.id.sitting_home_empty_inner_rl);
        }
    }

    /**
     * Any view type other than TYPE_NORMAL inflates the add card. Passing false for attachToRoot
     * leaves the view detached so that RecyclerView can add it itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_NORMAL) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_sitting_device_item, parent, false);
            return new NormalViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sitting_empty, parent, false);
            return new AddEquipmentViewHolder(view);
        }
    }

    /**
     * Fills one page from the model at position. Each listener captures this position at bind
     * time, so onItemClick, onItemScroll and onItemAddClick report the index from the last bind
     * rather than a live adapter position; the lint warning about this is suppressed on the
     * parameter.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder p, @SuppressLint("RecyclerView") final int position) {

        if (p instanceof NormalViewHolder) {
            final NormalViewHolder holder = (NormalViewHolder) p;
            holder.mItem = datas.get(position);
            holder.scroll.setSmoothScrollingEnabled(true);

            // A recycled holder may still carry a running animator from an earlier bind.
            // Cancelling it first keeps two animators from rotating the same icon.
            holder.loadingImg.clearAnimation();
            if (holder.loadingAnimator != null) {
                holder.loadingAnimator.cancel();
            }

            // One full turn every 2000 ms with a linear interpolator and infinite repeats gives a
            // steady spin until the animator is cancelled.
            PropertyValuesHolder rotationHolder = PropertyValuesHolder.ofFloat("rotation", 0, 360);
            ObjectAnimator mAnimator = ObjectAnimator.ofPropertyValuesHolder(holder.loadingImg, rotationHolder);
            mAnimator.setDuration(2000);
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.start();
            holder.loadingAnimator = mAnimator;

            // Pull-to-refresh tuning: a drag rate of 0.5 moves the header half the finger
            // distance, and both the finish and rebound phases last 2000 ms.
            holder.refreshHeader.setFinishDuration(2000);
            holder.refreshLayout.setReboundDuration(2000);
            holder.refreshLayout.setDragRate(0.5f);
            // Each bind installs a fresh listener, which forwards the RefreshLayout to the host.
            // The adapter itself never ends a refresh.
            holder.refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {

                    if (onRefreshListener != null) {
                        onRefreshListener.onRefreshListener(refreshLayout);
                    }
                }
            });

            // Only the model's online flag picks the status text, colour and dot; network
            // connectivity is handled separately in the next block.
            if (holder.mItem.isOnline()) {
                holder.sittingHomeStateTv.setText(context.getString(R.string.sitting_main_status_OK));
                holder.sittingHomeStateTv.setTextColor(context.getColor(R.color.white));
                holder.sittingHomeStateImg.setImageResource(R.drawable.jing_main_dot_with_green);
            } else {
                holder.sittingHomeStateTv.setText(context.getString(R.string.sitting_main_status_NO));
                holder.sittingHomeStateTv.setTextColor(context.getColor(R.color.jing_main_dot_color_gray));
                holder.sittingHomeStateImg.setImageResource(R.drawable.jing_main_dot_with_gray);
            }

            // Without a network connection, the share, report circles and time text are greyed at
            // 0.7, the update and unbind rows are disabled, and the unbind label turns gray. The
            // connected branch undoes each of these. Later steps in this bind touch some of the
            // same views again, and the last call wins.
            if (!NetworkUtils.isConnected()) {
                FastBleToolUtils.setViewButtonGray(holder.sittingHomeShareLl, false, 0.7f);
                FastBleToolUtils.setViewButtonGray(holder.sittingHomeCircleRl, false, 0.7f);
                FastBleToolUtils.setViewButtonGray(holder.sittingHomeTimeTv, false, 0.7f);
                FastBleToolUtils.setViewButtonGray(holder.sittingHomeSmallCircleLeftRl, false, 0.7f);
                FastBleToolUtils.setViewButtonGray(holder.sittingHomeSmallCircleRightRl, false, 0.7f);
                FastBleToolUtils.setViewButtonEnable(holder.sittingHomeDeviceUpdateRl, false, 0.7f);
                holder.setting_home_unbind_tv.setTextColor(context.getColor(R.color.gray_99));
                FastBleToolUtils.setViewButtonEnable(holder.sittingHomeUnbindBtn, false, 0.7f);
            } else {
                FastBleToolUtils.setViewButtonGray(holder.sittingHomeShareLl, true, 0.7f);
                FastBleToolUtils.setViewButtonGray(holder.sittingHomeCircleRl, true, 0.7f);
                FastBleToolUtils.setViewButtonGray(holder.sittingHomeTimeTv, true, 0.7f);
                FastBleToolUtils.setViewButtonGray(holder.sittingHomeSmallCircleLeftRl, true, 0.7f);
                FastBleToolUtils.setViewButtonGray(holder.sittingHomeSmallCircleRightRl, true, 0.7f);
                FastBleToolUtils.setViewButtonEnable(holder.sittingHomeDeviceUpdateRl, true, 0.7f);
                holder.setting_home_unbind_tv.setTextColor(context.getColor(R.color.red_e44e4e));
                FastBleToolUtils.setViewButtonEnable(holder.sittingHomeUnbindBtn, true, 0.7f);
            }
            // Sets the settings rows from the online flag. Because it runs after the network
            // block, its alpha and enabled values for the update row replace the ones just applied
            // there.
            setOnSettingItemEnable(holder);
            holder.sittingHomeDeviceName.setText(holder.mItem.getAlias());

            // Stops the spinner and hides the loading overlay before the data is shown.
            // loadingAnimator cannot be null here, because it was assigned earlier in this same
            // bind.
            holder.loadingImg.clearAnimation();
            holder.loadingAnimator.cancel();
            holder.loadingRl.setVisibility(View.GONE);

            // With no data for today, the share entry is hidden, the big ring is zeroed with its
            // text turned off, and both small circles show the no-data string with empty percent
            // labels.
            if (!holder.mItem.isHaveDataToday()) {
                holder.sittingHomeShareLl.setVisibility(View.GONE);
                holder.bigCircleRoundProgress.setProgress(0, false);
                holder.bigCircleRoundProgress.setTextIsDisplayable(false);
                String time = context.getString(R.string.sitting_home_sitting_time) + context.getString(R.string.sitting_report_data_none);
                holder.socProgress_name.setVisibility(View.GONE);
                holder.sittingHomeTimeTv.setText(time);
                holder.smallCircleLeftValue.setText(context.getString(R.string.sitting_report_data_none));
                holder.smallCircleLeftPer.setText("");
                holder.smallCircleRightValue.setText(context.getString(R.string.sitting_report_data_none));
                holder.smallCircleRightPer.setText("");
            } else {
                holder.sittingHomeShareLl.setVisibility(View.VISIBLE);
                // The three percentages go straight to the views: perRight drives the big ring,
                // perLong the left circle, and perHappy the right circle with a "%" suffix.
                int perRight = holder.mItem.getPerRight();
                int perHappy = holder.mItem.getPerHappy();
                int perLong = holder.mItem.getPerLong();
                // getDayUsing is in milliseconds: dividing by 1000 gives seconds, and the next
                // line passes whole minutes. For example, 125000 ms gives 125 s and 2 minutes.
                // 45000 ms gives 45 s, which is 0 whole minutes, so the check below replaces the
                // text. 0 s keeps the formatter's result for 0.
                int allData = holder.mItem.getDayUsing() / 1000;
                String time = context.getString(R.string.sitting_home_sitting_time) + FastBleToolUtils.getDayUsingAllTime(allData / 60);
                // under one minute of use is shown as "1 min" instead of zero
                if (allData > 0 && allData < 60) {
                    time = context.getString(R.string.sitting_home_sitting_time) + context.getString(R.string.sitting_home_sitting_1min_time);
                }

                holder.socProgress_name.setVisibility(View.VISIBLE);
                holder.sittingHomeTimeTv.setText(time);
                // Concatenating with "" turns each int into text, because setText given a bare int
                // would treat it as a string resource id.
                holder.smallCircleLeftValue.setText(perLong + "");
                holder.smallCircleRightValue.setText(perHappy + "");
                holder.smallCircleRightPer.setText("%");
                holder.bigCircleRoundProgress.setProgress(perRight, false);
                holder.bigCircleRoundProgress.setTextIsDisplayable(true);
            }


            // getPostureMode is used directly as an index into SITTING_MODEL_HOME, so it must lie
            // within that array; any other value throws ArrayIndexOutOfBoundsException and aborts
            // the bind.
            int model = holder.mItem.getPostureMode();
            String modelName = CZURConstants.SITTING_MODEL_HOME[model];
            holder.sittingHomeModelSittingValueTv.setText(modelName);
            String volume = "" + holder.mItem.getSound();
            holder.sittingHomeSittingVolValueTv.setText(volume);
            String sensity = holder.mItem.getSensitivity();
            holder.sittingHomeSensitivityValueTv.setText(sensity);
            String longsit = holder.mItem.getLongSit();
            holder.sittingHomeSittingLongValueTv.setText(longsit);
            String name = holder.mItem.getAlias();
            holder.sittingHomeDeviceNameValueTv.setText(name);

            // getLevel chooses which of the four level icons is highlighted; setSensitivityStatus
            // holds the mapping.
            int sittingHomeHappyTimeStatus = holder.mItem.getLevel();
            setSensitivityStatus(holder, sittingHomeHappyTimeStatus);

            String device_light = holder.mItem.getLightName();
            holder.sittingHomeSittingLightValueTv.setText(device_light);

            // The update badge and text set here can be replaced by the updating message in
            // setSettingItemDisenableForUpdating, which runs right after.
            if (holder.mItem.isReadyForCheckUpdate()) {
                holder.updateImg.setVisibility(View.VISIBLE);
                holder.sittingHomeDeviceUpdateValueTv.setText(R.string.sitting_home_update_new);
            } else {
                holder.updateImg.setVisibility(View.GONE);
                holder.sittingHomeDeviceUpdateValueTv.setText(R.string.sitting_home_update_ok);
            }

            // Must run after setOnSettingItemEnable and after the update text above, because it
            // overrides both, for online devices and for offline devices while the network is up.
            setSettingItemDisenableForUpdating(holder);

            // A tap on the card root reports the bound position and holder.mItem, read at the
            // moment of the tap.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, holder.mItem);
                    }
                }
            });

            // Only the share button is throttled. A tap within MIN_CLICK_TIME of the last accepted
            // one returns early, and the timestamp is recorded before the network check, so a tap
            // refused for lack of network still opens a new 1000 ms window.
            holder.sittingHomeShareLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Calendar calendar = Calendar.getInstance();
                    long currentMillis = calendar.getTimeInMillis();
                    if (currentMillis - lastTime < MIN_CLICK_TIME) {
                        return;
                    }
                    lastTime = currentMillis;
                    if (!NetworkUtils.isConnected()) {
                        FastBleToolUtils.onNoNetWorkButtonClick();
                        return;
                    }

                    // Every report screen gets the same three extras: the model itself, its id
                    // converted to a string, and the equipment UID.
                    Intent intent = new Intent(v.getContext(), SittingHomeShareActivity.class);
                    intent.putExtra("deviceModel", holder.mItem);
                    intent.putExtra("deviceId", "" + holder.mItem.getId());
                    intent.putExtra("equipmentId", holder.mItem.getEquipmentUID());
                    ActivityUtils.startActivity(intent);
                }
            });

            // Unlike share, the report areas have no tap throttling. They only refuse to open
            // without a network, and then show the shared no-network feedback instead.
            holder.sittingHomeCircleRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!NetworkUtils.isConnected()) {
                        FastBleToolUtils.onNoNetWorkButtonClick();
                        return;
                    }
                    Intent intent = new Intent(v.getContext(), SittingReportActivity.class);
                    intent.putExtra("deviceModel", holder.mItem);
                    intent.putExtra("deviceId", "" + holder.mItem.getId());
                    intent.putExtra("equipmentId", holder.mItem.getEquipmentUID());
                    ActivityUtils.startActivity(intent);
                }
            });

            holder.sittingHomeSmallCircleLeftRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!NetworkUtils.isConnected()) {
                        FastBleToolUtils.onNoNetWorkButtonClick();
                        return;
                    }
                    Intent intent = new Intent(v.getContext(), SittingLongReportActivity.class);
                    intent.putExtra("deviceModel", holder.mItem);
                    intent.putExtra("deviceId", "" + holder.mItem.getId());
                    intent.putExtra("equipmentId", holder.mItem.getEquipmentUID());
                    ActivityUtils.startActivity(intent);
                }
            });

            holder.sittingHomeSmallCircleRightRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!NetworkUtils.isConnected()) {
                        FastBleToolUtils.onNoNetWorkButtonClick();
                        return;
                    }
                    Intent intent = new Intent(v.getContext(), SittingHappyReportActivity.class);
                    intent.putExtra("deviceModel", holder.mItem);
                    intent.putExtra("deviceId", "" + holder.mItem.getId());
                    intent.putExtra("equipmentId", holder.mItem.getEquipmentUID());
                    ActivityUtils.startActivity(intent);
                }
            });

            // The settings rows pass only the model and skip the network check. Whether they
            // respond at all depends on the enabled and clickable flags set by
            // setOnSettingItemEnable and setSettingItemDisenableForUpdating.
            holder.sittingHomeModelSittingRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), SittingModelActivity.class);
                    intent.putExtra("deviceModel", holder.mItem);
                    ActivityUtils.startActivity(intent);

                }
            });

            holder.sittingHomeSittingLongRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), SittingLongSitActivity.class);
                    intent.putExtra("deviceModel", holder.mItem);
                    ActivityUtils.startActivity(intent);
                }
            });
            // The sensitivity title opens only an explanatory one-button dialog, and neither
            // enable pass touches it, so it responds whether the device is online, offline or
            // updating.
            holder.sittingHomeSensitivityRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSettingSensitivityDialog(v.getContext());
                }
            });

            // Each level icon marks itself as the only selected one and passes itself to the host,
            // which tells the levels apart by view identity. The selection is visual only: the
            // model's level is not changed here, so a rebind restores the highlight from getLevel
            // unless the host updates the model.
            holder.sittingHomeDeviceSensitivityLevelLlE.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setAllButtonDisSelected(holder, v);
                    if (onSensitivityClickListener != null) {
                        onSensitivityClickListener.onSensitivityClickListener(v);
                    }
                }
            });
            holder.sittingHomeDeviceSensitivityLevelLlH.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setAllButtonDisSelected(holder, v);
                    if (onSensitivityClickListener != null) {
                        onSensitivityClickListener.onSensitivityClickListener(v);
                    }
                }
            });
            holder.sittingHomeDeviceSensitivityLevelLlM.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setAllButtonDisSelected(holder, v);
                    if (onSensitivityClickListener != null) {
                        onSensitivityClickListener.onSensitivityClickListener(v);
                    }
                }
            });
            holder.sittingHomeDeviceSensitivityLevelLlL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setAllButtonDisSelected(holder, v);
                    if (onSensitivityClickListener != null) {
                        onSensitivityClickListener.onSensitivityClickListener(v);
                    }
                }
            });

            holder.sittingHomeSittingVolRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), SittingVolumeActivity.class);
                    intent.putExtra("deviceModel", holder.mItem);
                    ActivityUtils.startActivity(intent);
                }
            });

            holder.sittingHomeSittingLightRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), SittingLightActivity.class);
                    intent.putExtra("deviceModel", holder.mItem);
                    ActivityUtils.startActivity(intent);
                }
            });
            holder.sittingHomeDeviceNameRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), SittingDeviceNameActivity.class);
                    intent.putExtra("deviceModel", holder.mItem);
                    ActivityUtils.startActivity(intent);
                }
            });
            // Update and unbind taps pass no position or model to their host listeners.
            holder.sittingHomeDeviceUpdateRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onUpdateClickListener != null) {
                        onUpdateClickListener.onUpdateClickListener();
                    }
                }
            });
            holder.sittingHomeUnbindBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onUnbindClickListener != null) {
                        onUnbindClickListener.onUnbindClickListener();
                    }
                }
            });
            // Reports each vertical scroll change of this page together with the position captured
            // at bind time.
            holder.scroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (onItemScrollListener != null) {
                        onItemScrollListener.onItemScroll(position, scrollY);
                    }
                }
            });
            // scrollTop is a one-shot request stored on the model. The page jumps to the top on
            // the next bind, and the flag is cleared so that later binds keep the user's scroll
            // offset.
            if (holder.mItem.isScrollTop()) {
                holder.scroll.scrollTo(0, 0);
                holder.mItem.setScrollTop(false);
            }
        } else if (p instanceof AddEquipmentViewHolder) {
            final AddEquipmentViewHolder holder = (AddEquipmentViewHolder) p;

            // The label switches to the "add again" string when the list already holds devices,
            // and to the plain add string when it is empty.
            holder.addSittingTv.setText((datas.size() > 0) ? R.string.sitting_home_add_text_again : R.string.sitting_home_add_text);
            // Only the inner layout takes the tap, not the whole card.
            holder.addView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemAddClickListener != null) {
                        onItemAddClickListener.onItemAddClick(position);
                    }
                }
            });
        }
    }

    /**
     * Shows an informational dialog with a single positive button. Its close callback is empty, so
     * closing the dialog triggers nothing in the adapter.
     */
    private void showSettingSensitivityDialog(Context context) {
        SittingSensitivityDialog SRCDialog = new SittingSensitivityDialog(context, R.style.sittingDialog, new SittingSensitivityDialog.OncloseListener() {
            @Override
            public void onClick(boolean isPositive) {

            }
        });
        SRCDialog.setOneButton(true);
        SRCDialog.setPositiveButton(context.getString(R.string.sitting_sensitivity_dialog_yes));
        SRCDialog.setTitle(context.getString(R.string.sitting_sensitivity_dialog_title));
        SRCDialog.setContent(context.getString(R.string.sitting_sensitivity_note));
        SRCDialog.create();
        SRCDialog.show();
    }

    /**
     * Clears all four level icons, then selects one according to the level: 0 selects LlL, 1
     * selects LlM, 2 selects LlH and 3 selects LlE. Any other value, whether negative or above 3,
     * leaves all four unselected.
     */
    private void setSensitivityStatus(NormalViewHolder holder, int sittingHomeHappyTimeStatus) {
        holder.sittingHomeDeviceSensitivityLevelLlE.setSelected(false);
        holder.sittingHomeDeviceSensitivityLevelLlH.setSelected(false);
        holder.sittingHomeDeviceSensitivityLevelLlM.setSelected(false);
        holder.sittingHomeDeviceSensitivityLevelLlL.setSelected(false);

        if (sittingHomeHappyTimeStatus == 0) {
            holder.sittingHomeDeviceSensitivityLevelLlL.setSelected(true);
        } else if (sittingHomeHappyTimeStatus == 1) {
            holder.sittingHomeDeviceSensitivityLevelLlM.setSelected(true);
        } else if (sittingHomeHappyTimeStatus == 2) {
            holder.sittingHomeDeviceSensitivityLevelLlH.setSelected(true);
        } else if (sittingHomeHappyTimeStatus == 3) {
            holder.sittingHomeDeviceSensitivityLevelLlE.setSelected(true);
        }
    }

    /**
     * Radio-style selection without a group: every level icon is cleared first, so only the tapped
     * one ends up selected, even if it was already selected.
     */
    private void setAllButtonDisSelected(NormalViewHolder holder, View selectedView) {
        holder.sittingHomeDeviceSensitivityLevelLlE.setSelected(false);
        holder.sittingHomeDeviceSensitivityLevelLlH.setSelected(false);
        holder.sittingHomeDeviceSensitivityLevelLlM.setSelected(false);
        holder.sittingHomeDeviceSensitivityLevelLlL.setSelected(false);
        selectedView.setSelected(true);
    }


    /**
     * With an empty list, the single position is the add card, and with one device that position
     * is the device. With more devices, positions inside the list are devices, and any position at
     * or past the end maps to the add card.
     */
    @Override
    public int getItemViewType(int position) {
        if (datas.size() == 0) {
            return TYPE_ADD_EQUIPMENT;
        } else if (datas.size() == 1) {
            return TYPE_NORMAL;
        } else {
            if (position >= 0 && position < datas.size()) {
                return TYPE_NORMAL;
            } else {
                return TYPE_ADD_EQUIPMENT;
            }
        }
    }

    /**
     * Never returns 0. An empty list still yields one row so that the add card appears; otherwise
     * there is one row per device and no extra add row.
     */
    @Override
    public int getItemCount() {
        if (datas.size() < 1) {
            return 1;
        } else {
            return datas.size();
        }
    }

    /**
     * Receives the add card's position when its inner layout is tapped.
     */
    public interface OnItemAddClickListener {
        void onItemAddClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, SittingDeviceModel sittingDeviceModel);
    }

    public void setOnItemAddClickListener(OnItemAddClickListener listener) {
        this.onItemAddClickListener = listener;
    }

    /**
     * Receives the RefreshLayout that was pulled; nothing in the adapter finishes the refresh on
     * its own.
     */
    public interface OnRefreshListener {
        void onRefreshListener(RefreshLayout refreshLayout);
    }

    public void setOnRefreshListener(SittingEquipmentAdapter.OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    /**
     * scrollY is the page's vertical offset as NestedScrollView reports it, paired with the
     * bind-time position.
     */
    public interface OnItemScrollListener {
        void onItemScroll(int position, int scrollY);
    }

    public void setOnItemScrollListener(OnItemScrollListener listener) {
        this.onItemScrollListener = listener;
    }

    public interface OnUpdateClickListener {
        void onUpdateClickListener();
    }

    public void setOnUpdateClickListener(OnUpdateClickListener listener) {
        this.onUpdateClickListener = listener;
    }

    public interface OnUnbindClickListener {
        void onUnbindClickListener();
    }

    public void setOnUnbindClickListener(OnUnbindClickListener listener) {
        this.onUnbindClickListener = listener;
    }

    /**
     * The view passed in is the tapped level icon, already marked as selected.
     */
    public interface OnSensitivityClickListener {
        void onSensitivityClickListener(View view);
    }

    public void setOnSensitivityClickListener(OnSensitivityClickListener listener) {
        this.onSensitivityClickListener = listener;
    }

    /**
     * Enables the settings rows only while the device is online: they get alpha 1 and are enabled,
     * or alpha 0.4 and disabled when offline. The four level containers get only alpha because
     * they have no click listeners; the clickable icons inside them also get the enabled flags.
     */
    private void setOnSettingItemEnable(NormalViewHolder holder) {
        boolean wayEnable = holder.mItem.isOnline();
        float aNum = (wayEnable) ? 1f : 0.4f;

        holder.sittingHomeModelSittingRl.setAlpha(aNum);
        holder.sittingHomeModelSittingRl.setEnabled(wayEnable);
        holder.sittingHomeModelSittingRl.setClickable(wayEnable);

        holder.sittingHomeDeviceSensitivityLevelLlE.setAlpha(aNum);
        holder.sittingHomeDeviceSensitivityLevelLlE.setEnabled(wayEnable);
        holder.sittingHomeDeviceSensitivityLevelLlE.setClickable(wayEnable);

        holder.sittingHomeDeviceSensitivityLevelLlH.setAlpha(aNum);
        holder.sittingHomeDeviceSensitivityLevelLlH.setEnabled(wayEnable);
        holder.sittingHomeDeviceSensitivityLevelLlH.setClickable(wayEnable);

        holder.sittingHomeDeviceSensitivityLevelLlM.setAlpha(aNum);
        holder.sittingHomeDeviceSensitivityLevelLlM.setEnabled(wayEnable);
        holder.sittingHomeDeviceSensitivityLevelLlM.setClickable(wayEnable);

        holder.sittingHomeDeviceSensitivityLevelLlL.setAlpha(aNum);
        holder.sittingHomeDeviceSensitivityLevelLlL.setEnabled(wayEnable);
        holder.sittingHomeDeviceSensitivityLevelLlL.setClickable(wayEnable);

        holder.sittingHomeDeviceSensitivityLevelLlEll.setAlpha(aNum);
        holder.sittingHomeDeviceSensitivityLevelLlHll.setAlpha(aNum);
        holder.sittingHomeDeviceSensitivityLevelLlMll.setAlpha(aNum);
        holder.sittingHomeDeviceSensitivityLevelLlLll.setAlpha(aNum);

        holder.sittingHomeSittingLongRl.setAlpha(aNum);
        holder.sittingHomeSittingLongRl.setEnabled(wayEnable);
        holder.sittingHomeSittingLongRl.setClickable(wayEnable);

        holder.sittingHomeSittingVolRl.setAlpha(aNum);
        holder.sittingHomeSittingVolRl.setEnabled(wayEnable);
        holder.sittingHomeSittingVolRl.setClickable(wayEnable);

        holder.sittingHomeSittingLightRl.setAlpha(aNum);
        holder.sittingHomeSittingLightRl.setEnabled(wayEnable);
        holder.sittingHomeSittingLightRl.setClickable(wayEnable);

        holder.sittingHomeDeviceNameRl.setAlpha(aNum);
        holder.sittingHomeDeviceNameRl.setEnabled(wayEnable);
        holder.sittingHomeDeviceNameRl.setClickable(wayEnable);

        // The happy-time row is set only in this method, so it follows the online flag alone and
        // never the updating state.
        holder.sittingHomeHappyTimeRl.setAlpha(aNum);
        holder.sittingHomeHappyTimeRl.setEnabled(wayEnable);
        holder.sittingHomeHappyTimeRl.setClickable(wayEnable);

        // The update row is included here, but for an online device the last step of
        // setSettingItemDisenableForUpdating sets it again from network connectivity.
        holder.sittingHomeDeviceUpdateRl.setAlpha(aNum);
        holder.sittingHomeDeviceUpdateRl.setEnabled(wayEnable);
        holder.sittingHomeDeviceUpdateRl.setClickable(wayEnable);
    }

    /**
     * Second pass over the settings rows, run after setOnSettingItemEnable. Offline with no
     * network, it changes nothing; offline with a network, it only re-enables the unbind row at
     * full alpha. Online, the rows follow the updating flag: an update in progress sets alpha 0.4
     * and disables them, otherwise they get alpha 1 and are enabled.
     */
    private void setSettingItemDisenableForUpdating(NormalViewHolder holder) {
        boolean onlineEnable = holder.mItem.isOnline();
        if (!onlineEnable) {
            if (!NetworkUtils.isConnected()) {
                return;
            }
            float aNum = 1.0f;
            holder.sittingHomeUnbindBtn.setAlpha(aNum);
            holder.sittingHomeUnbindBtn.setEnabled(true);
            holder.sittingHomeUnbindBtn.setClickable(true);
            return;
        }
        // While isDeviceUpdating is true, wayEnable is false, so every row below is dimmed and
        // disabled, including unbind when the network is up.
        boolean wayEnable = !holder.mItem.isDeviceUpdating();
        float aNum = (wayEnable) ? 1f : 0.4f;

        holder.sittingHomeModelSittingRl.setAlpha(aNum);
        holder.sittingHomeModelSittingRl.setEnabled(wayEnable);
        holder.sittingHomeModelSittingRl.setClickable(wayEnable);

        holder.sittingHomeDeviceSensitivityLevelLlE.setAlpha(aNum);
        holder.sittingHomeDeviceSensitivityLevelLlE.setEnabled(wayEnable);
        holder.sittingHomeDeviceSensitivityLevelLlE.setClickable(wayEnable);

        holder.sittingHomeDeviceSensitivityLevelLlH.setAlpha(aNum);
        holder.sittingHomeDeviceSensitivityLevelLlH.setEnabled(wayEnable);
        holder.sittingHomeDeviceSensitivityLevelLlH.setClickable(wayEnable);

        holder.sittingHomeDeviceSensitivityLevelLlM.setAlpha(aNum);
        holder.sittingHomeDeviceSensitivityLevelLlM.setEnabled(wayEnable);
        holder.sittingHomeDeviceSensitivityLevelLlM.setClickable(wayEnable);

        holder.sittingHomeDeviceSensitivityLevelLlL.setAlpha(aNum);
        holder.sittingHomeDeviceSensitivityLevelLlL.setEnabled(wayEnable);
        holder.sittingHomeDeviceSensitivityLevelLlL.setClickable(wayEnable);

        holder.sittingHomeDeviceSensitivityLevelLlEll.setAlpha(aNum);
        holder.sittingHomeDeviceSensitivityLevelLlHll.setAlpha(aNum);
        holder.sittingHomeDeviceSensitivityLevelLlMll.setAlpha(aNum);
        holder.sittingHomeDeviceSensitivityLevelLlLll.setAlpha(aNum);

        holder.sittingHomeSittingLongRl.setAlpha(aNum);
        holder.sittingHomeSittingLongRl.setEnabled(wayEnable);
        holder.sittingHomeSittingLongRl.setClickable(wayEnable);

        holder.sittingHomeSittingVolRl.setAlpha(aNum);
        holder.sittingHomeSittingVolRl.setEnabled(wayEnable);
        holder.sittingHomeSittingVolRl.setClickable(wayEnable);

        holder.sittingHomeSittingLightRl.setAlpha(aNum);
        holder.sittingHomeSittingLightRl.setEnabled(wayEnable);
        holder.sittingHomeSittingLightRl.setClickable(wayEnable);

        holder.sittingHomeDeviceNameRl.setAlpha(aNum);
        holder.sittingHomeDeviceNameRl.setEnabled(wayEnable);
        holder.sittingHomeDeviceNameRl.setClickable(wayEnable);

        // Replaces the update text set during bind, so while an update runs the row shows the
        // updating message even if a new version was flagged.
        if (!wayEnable) {
            holder.sittingHomeDeviceUpdateValueTv.setText(R.string.sitting_updating_msg);
        }

        // Without a network, the unbind row keeps the disabled state from the network block during
        // bind, whatever the updating flag says.
        if (NetworkUtils.isConnected()) {
            holder.sittingHomeUnbindBtn.setAlpha(aNum);
            holder.sittingHomeUnbindBtn.setEnabled(wayEnable);
            holder.sittingHomeUnbindBtn.setClickable(wayEnable);
        }

        // For online devices, the update row ends up following network connectivity alone, through
        // the two-argument form of setViewButtonEnable; the updating flag never reaches it.
        if (!NetworkUtils.isConnected()) {
            FastBleToolUtils.setViewButtonEnable(holder.sittingHomeDeviceUpdateRl, false);
        } else {
            FastBleToolUtils.setViewButtonEnable(holder.sittingHomeDeviceUpdateRl, true);
        }
    }
}
