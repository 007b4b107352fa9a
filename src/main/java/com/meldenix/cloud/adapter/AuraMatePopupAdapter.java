/*
 * Populates a popup list of devices. The selected device gets a check mark and a highlight colour,
 * and a new-file dot is shown from a Realm lookup. Each bind looks up the AuraMateNewFileRemind
 * whose releationId matches the device; the dot shows only when such a record exists and is
 * unread. Tapping a row makes it the only selected device and calls the listener. If a listener is
 * set and the record is unread, the tap also marks it read in a Realm transaction, then every row
 * is redrawn. The Realm instance comes from the caller and must stay open while the adapter
 * queries and writes through it.
 */
package com.meldenix.cloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.model.AuraMateDeviceModel;
import com.meldenix.cloud.model.AuraMateNewFileRemind;

import io.realm.Realm;

import java.util.List;

public class AuraMatePopupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM_TYPE_NORMA = 0;
    private onItemClickListener onItemClickListener;
    private Context mActivity;
    private LayoutInflater mInflater;
    private List<AuraMateDeviceModel> datas;
    /**
     * Owned by the caller; every bind queries it and a tap may write through it.
     */
    private Realm realm;

    public AuraMatePopupAdapter(Context activity, List<AuraMateDeviceModel> datas, Realm realm) {
        this.mActivity = activity;
        this.datas = datas;
        mInflater = LayoutInflater.from(activity);
        this.realm = realm;
    }


    public void refreshData(List<AuraMateDeviceModel> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE_NORMA;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int itemType) {
        return new NormalViewHolder(mInflater.inflate(R.layout.item_aura_home_popup, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NormalViewHolder) {
            NormalViewHolder mHolder = (NormalViewHolder) holder;
            mHolder.mItem = datas.get(position);
            mHolder.auraHomePopupName.setText(mHolder.mItem.getDeviceName());
            // The selection flag lives on the model, so it survives recycling and refreshData
            // keeps whatever flags the new list carries.
            if (mHolder.mItem.isSelect()) {
                mHolder.auraHomePopupRight.setVisibility(View.VISIBLE);
                mHolder.auraHomePopupName.setTextColor(mActivity.getResources().getColor(R.color.blue_33c5e4));
            } else {
                mHolder.auraHomePopupRight.setVisibility(View.GONE);
                mHolder.auraHomePopupName.setTextColor(mActivity.getResources().getColor(R.color.normal_blue));
            }
            // Runs one query per bind; findFirst gives null when the device has no record, which
            // hides the dot below.
            AuraMateNewFileRemind remind = realm.where(AuraMateNewFileRemind.class).equalTo("releationId", mHolder.mItem.getReleationId()).findFirst();
            if (remind != null) {
                // INVISIBLE rather than GONE keeps the dot's space, so names line up whether or
                // not the dot shows.
                if (remind.isHaveRead()){
                    mHolder.newFileTip.setVisibility(View.INVISIBLE);
                }else {
                    mHolder.newFileTip.setVisibility(View.VISIBLE);
                }
            }else {
                mHolder.newFileTip.setVisibility(View.INVISIBLE);
            }

            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing every other flag keeps exactly one device selected: with three
                    // devices and a tap on index 1, the flags become false, true, false.
                    for (int i = 0; i < datas.size(); i++) {
                        if (i == position) {
                            datas.get(i).setSelect(true);
                        } else {
                            datas.get(i).setSelect(false);
                        }
                    }
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, mHolder.mItem);
                        // The read mark sits inside the listener check, so with no listener set
                        // the dot stays unread after a tap.
                        if (remind != null && !remind.isHaveRead()){
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(@NonNull Realm realm) {
                                    remind.setHaveRead(true);
                                }
                            });
                        }
                    }
                    // Rebinding every row redraws the check marks and reruns each Realm query, so
                    // a dot just marked read disappears.
                    notifyDataSetChanged();
                }
            });


        }

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    private static class NormalViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        AuraMateDeviceModel mItem;
        TextView auraHomePopupName;
        ImageView auraHomePopupRight;
        RelativeLayout auraHomePopupRl;
        View newFileTip;

        NormalViewHolder(View mView) {
            super(mView);
            this.mView = mView;
            auraHomePopupRl = mView.findViewById(R.id.aura_home_popup_rl);
            auraHomePopupName = mView.findViewById(R.id.aura_home_popup_name);
            auraHomePopupRight = mView.findViewById(R.id.aura_home_popup_right);
            newFileTip = mView.findViewById(R.id.new_file_tip);
        }
    }

    public interface onItemClickListener {
        void onItemClick(int position, AuraMateDeviceModel item);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids shift whenever refreshData changes the order.
        return position;
    }
}
