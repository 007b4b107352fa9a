/*
 * Lists missed video calls stored in Realm as MissedCallEntity rows, each with the device name, a
 * relative date and an unread dot. The call-now button requests camera and microphone permission
 * through PermissionUtils, opens AuraMateRemoteVideoActivity for the call's equipment UUID once
 * granted, and at once marks the matching Realm record as read inside a write transaction.
 * refreshData reloads every record from Realm sorted newest first, so the Realm instances passed
 * in must stay open while rows are bound or clicked.
 */
package com.meldenix.cloud.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.meldenix.cloud.R;
import com.meldenix.cloud.entity.realm.MissedCallEntity;
import com.meldenix.cloud.ui.auramate.AuraMateRemoteVideoActivity;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MissedCallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MissedCallEntity> datas;
    private Activity mActivity;
    private LayoutInflater mInflater;
    private OnClickListener onClickListener;


    private static final int ITEM_TYPE_NORMAL = 0;

    private String time;
    /**
     * Full date-time pattern used for calls older than yesterday; SimpleDateFormat keeps internal
     * state, and here it is only used while binding rows.
     */
    private final SimpleDateFormat formatter;
    private final SimpleDateFormat formatter1;
    /**
     * Used by the click handler to look up and update records; Realm instances are confined to the
     * thread that opened them, so clicks must arrive on that thread.
     */
    private Realm realm;

    public interface OnClickListener {
        void onTagDeleteClick(MissedCallEntity entity, int position);
    }


    public MissedCallAdapter(Activity mActivity, List<MissedCallEntity> datas, Realm realm) {
        this.realm = realm;
        this.mActivity = mActivity;
        this.datas = datas;
        mInflater = LayoutInflater.from(mActivity);
        formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        formatter1 = new SimpleDateFormat("HH:mm:ss");
    }


    /**
     * Ignores any earlier list and queries all MissedCallEntity records sorted by createTime
     * descending, so a call at 10:00 sits above one at 09:00; the RealmResults returned is live
     * and reflects later writes.
     */
    public void refreshData(String time, Realm realm) {
        this.time = time;
        this.datas = realm.where(MissedCallEntity.class).sort("createTime", Sort.DESCENDING).findAll();
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MissedCallViewHolder(mInflater.inflate(R.layout.item_missed_video, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MissedCallViewHolder) {
            final MissedCallViewHolder mHolder = (MissedCallViewHolder) holder;
            mHolder.mItem = datas.get(position);

            mHolder.missedVideoName.setText(String.format(mActivity.getString(R.string.from_aura_mate),mHolder.mItem.getDeviceName()));
            // createTime is treated as epoch milliseconds by getFriendlyTimeSpanByNow.
            mHolder.missedVideoDate.setText(getFriendlyTimeSpanByNow(mHolder.mItem.getCreateTime()));



            // haveRead 0 means unread; any other value hides the dot with INVISIBLE, which keeps
            // its space so the row does not shift.
            if (mHolder.mItem.getHaveRead() == 0) {
                mHolder.missedVideoPoint.setVisibility(View.VISIBLE);
            } else {
                mHolder.missedVideoPoint.setVisibility(View.INVISIBLE);
            }



            mHolder.callNowBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A call with a null or empty equipment UUID does nothing on tap: no call and
                    // no change to the read flag.
                    if (!TextUtils.isEmpty(mHolder.mItem.getEquipmentUuid())) {
                        // openCamera only starts the permission request, so the record below is
                        // marked read right away whether or not permission is later granted.
                        openCamera(mHolder.mItem.getEquipmentUuid());
                        // mark the stored entry of this call as read
                        RealmResults<MissedCallEntity> results = realm.where(MissedCallEntity.class).findAll();
                        // Checks every stored record and updates the first one whose id equals the
                        // bound item's id, then stops.
                        for (final MissedCallEntity missedCallEntity : results) {
                            if (missedCallEntity.getId() == mHolder.mItem.getId()) {
                                // Realm only accepts changes to managed objects inside a write
                                // transaction; executeTransaction commits it, or cancels it if
                                // execute throws.
                                realm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        missedCallEntity.setHaveRead(1);
                                    }
                                });
                                // The rebind hides the dot, because the live list now reports
                                // haveRead 1 for this call.
                                notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                }
            });


        }
    }

    /**
     * Chooses a label by comparing against local midnight: at or after midnight T gives the today
     * string, at or after T minus 86,400,000 ms gives the yesterday string, older gives the full
     * date. For example, 3 hours before T is labelled yesterday and 30 hours before T gets the
     * full date; both short labels receive the raw millisecond value as their format argument.
     */
    private String getFriendlyTimeSpanByNow(long date) {
        long now = System.currentTimeMillis();
        long today = getWeeOfToday();
        if (date >= today) {
            return String.format(mActivity.getString(R.string.today), date);
        } else if (date >= (today - 24 * 60 * 60 * 1000)) {
            return String.format(mActivity.getString(R.string.yesterday), date);
        } else {
            return formatter.format(new Date(date));
        }
    }


    /**
     * Zeroes the hour, minute, second and millisecond of the current local Calendar to get today's
     * midnight in epoch milliseconds.
     */
    private long getWeeOfToday() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }


    private void openCamera(final String equipmentUID) {


        // After a denial, rationale shows a toast and again(true) carries on with the request.
        PermissionUtils.permission("CAMERA","MICROPHONE")
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                        ToastUtils.showShort(R.string.denied_camera);
                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        Intent intent = new Intent(mActivity, AuraMateRemoteVideoActivity.class);
                        intent.putExtra("isCallIn",false);
                        intent.putExtra("udidFrom", equipmentUID);
                        // NEW_TASK allows the start from outside an activity task, and
                        // EXCLUDE_FROM_RECENTS keeps the call screen out of the recents list.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        intent.putExtra("equipmentId", equipmentUID);
                        ActivityUtils.startActivity(intent);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        ToastUtils.showShort(R.string.denied_camera);
                    }
                })
                .theme(new PermissionUtils.ThemeCallback() {
                    @Override
                    public void onActivityCreate(Activity activity) {
                        // Makes the helper activity that hosts the permission request full screen.
                        ScreenUtils.setFullScreen(activity);
                    }
                })
                .request();


    }








    /**
     * Same count as getItemCount, since there are no extra cells.
     */
    public int getTotalSize() {
        return datas.size();
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }


    private static class MissedCallViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        MissedCallEntity mItem;
        ImageView missedVideoPoint;
        TextView missedVideoName;
        TextView missedVideoDate;
        TextView callNowBtn;

        MissedCallViewHolder(View mView) {
            super(mView);
            this.mView = mView;
            missedVideoPoint = (ImageView) mView.findViewById(R.id.missed_video_point);
            missedVideoName = (TextView) mView.findViewById(R.id.missed_video_name);
            missedVideoDate = (TextView) mView.findViewById(R.id.missed_video_date);
            callNowBtn = (TextView) mView.findViewById(R.id.call_now_btn);

        }
    }

    private class AddTagsHolder extends RecyclerView.ViewHolder {
        public final View mView;
        RelativeLayout tagAddItem;


        public AddTagsHolder(View mView) {
            super(mView);
            this.mView = mView;
            tagAddItem = (RelativeLayout) mView.findViewById(R.id.tag_add_item);

        }
    }


    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    /**
     * Ids are positions, so they change as new calls are added at the top.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


}
