/*
 * Lists EtEquipmentModel devices in a RecyclerView, padding the list with blank cells or, when it
 * is empty, showing only an add cell. getItemCount and getItemViewType together fix the rows: no
 * devices gives one add row, one or two devices are followed by blank rows up to three, and three
 * or more are followed by one blank row. Each device row shows the alias and a use button whose
 * text and colors come from the firmware update flag, the shared flag and whether the current user
 * from UserPreferences is the one using the device. Taps on the more button, the use button and
 * the add cell are forwarded to listeners that callers set through the setters or the public
 * fields.
 */
package com.meldenix.cloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.model.EtEquipmentModel;
import com.meldenix.cloud.preferences.UserPreferences;

import java.util.List;

public class EtDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row types chosen by getItemViewType: blank filler, device row and add cell.
     */
    private static final int TYPE_EMPTY = 1;
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_ADD = 2;

    /**
     * Held by reference; refreshData and refreshItem replace it.
     */
    private List<EtEquipmentModel> datas;
    private Context context;
    /**
     * Public, so callers may assign it directly as well as through the setter.
     */
    public OnItemClickListener onItemClickListener;
    public OnAddItemClickListner onAddItemClickListener;
    public OnItemUseEtClickListener onItemUseEtClickListener;
    /**
     * Read when binding a device row to compare the using user with the current user.
     */
    private final UserPreferences userPreferences;
    public EtDeviceAdapter(Context context, List<EtEquipmentModel> listDatas){
        this.userPreferences = UserPreferences.getInstance(context);
        this.datas =listDatas;
        this.context = context;
    }

    /**
     * 刷新数据
     */
    public void refreshData(List<EtEquipmentModel> list){
        // Redraws every row so the padding and the add cell are recomputed for the new size.
        this.datas = list;
        notifyDataSetChanged();
    }

    /**
     * 刷新item
     */
    public void refreshItem(List<EtEquipmentModel> list, int position){
        // Swaps the list but redraws only the given position; other rows keep what they showed
        // until rebound, so this suits a change to one entry with the size unchanged.
        this.datas = list;
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Each of the three types from getItemViewType has its own layout.
        if (i == TYPE_NORMAL) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_et_device, viewGroup, false);
            return new NormalViewHolder(view);
        }else if (i == TYPE_EMPTY) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_et_device_empty, viewGroup, false);
            return new EmptyHolder(view);
        }else if (i == TYPE_ADD) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_et_device_add, viewGroup, false);
            return new AddHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof NormalViewHolder) {

            NormalViewHolder mHolder = (NormalViewHolder) holder;
            mHolder.mItem = datas.get(position);
            mHolder.etDeviceNameTv.setText(mHolder.mItem.getAlias());

            /*
             设置正在使用该设备
             */
            if (mHolder.mItem.isNeedUpdateFw()) {
                // A needed firmware update takes priority: the button is shown in red with the
                // update text whatever the shared and using state.
                mHolder.etDeviceToUseBtn.setVisibility(View.VISIBLE);
                mHolder.etDeviceToUseBtn.setText(context.getString(R.string.need_update_fw));
                mHolder.etDeviceToUseBtn.setTextColor(context.getResources().getColor(R.color.white));
                mHolder.etDeviceToUseBtn.setBackground(context.getResources().getDrawable(R.drawable.btn_rec_5_bg_with_red_d4));
            }else {

                // The white background is set again because a recycled holder may still carry the
                // red one from an earlier bind.
                mHolder.etDeviceToUseBtn.setBackground(context.getResources().getDrawable(R.drawable.btn_rec_5_bg_with_white));

                // Unshared devices show no use button.
                if (!mHolder.mItem.isIsShared()) {
                    mHolder.etDeviceToUseBtn.setVisibility(View.GONE);
                }else {
                    mHolder.etDeviceToUseBtn.setVisibility(View.VISIBLE);
                    // getUserId must hold a decimal integer here, or parseInt throws
                    // NumberFormatException; when the ids match the button offers to stop using
                    // the device, otherwise to start.
                    if (mHolder.mItem.getInUsingUserId() == Integer.parseInt(userPreferences.getUserId())) {
                        mHolder.etDeviceToUseBtn.setText(context.getString(R.string.stop_use));
                        mHolder.etDeviceToUseBtn.setTextColor(context.getResources().getColor(R.color.red_update));
                    }else {
                        mHolder.etDeviceToUseBtn.setText(context.getString(R.string.start_use));
                        mHolder.etDeviceToUseBtn.setTextColor(context.getResources().getColor(R.color.blue_29b0d7));
                    }
                }

            }

            mHolder.etDeviceMoreBtn.setVisibility(View.VISIBLE);

            // isOwner is true when the bound user id, turned into a string, equals the stored user
            // id string.
            if (("" + mHolder.mItem.getBindUserId()).equals(UserPreferences.getInstance(context).getUserId())) {

                mHolder.etDeviceMoreBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (onItemClickListener != null ) onItemClickListener.onItemClick(position, mHolder.mItem, true);
                    }
                });
            }else {
                mHolder.etDeviceMoreBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (onItemClickListener != null ) onItemClickListener.onItemClick(position, mHolder.mItem, false);
                    }
                });
            }

            // The use tap is forwarded in every state, including the update case, so the listener
            // has to check the model's flags itself.
            mHolder.etDeviceToUseBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemUseEtClickListener != null) onItemUseEtClickListener.onUseEtClick(position, mHolder.mItem);
                }
            });

        }else if (holder instanceof EmptyHolder) {

        }else if (holder instanceof AddHolder) {

            // The add cell carries no device, so its listener receives no arguments.
            AddHolder addHolder = (AddHolder) holder;

            addHolder.etDeviceAddBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (onAddItemClickListener != null) onAddItemClickListener.onAddItemClick();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {

        // With no devices every position is the add type, and getItemCount then reports a single
        // row.
        if (datas.size() == 0) {

            return TYPE_ADD;
        }

        // Positions past the list are blank filler; e.g. 2 devices give the types normal, normal,
        // empty.
        if (position >= 0 && position < datas.size()) {
            return TYPE_NORMAL;
        }else {

            return TYPE_EMPTY;
        }
    }

    @Override
    public int getItemCount() {

        // Empty list: only the add cell.
        if (datas.size() == 0) {
            return 1;
        }

        // One or two devices are padded to three rows; e.g. 1 device shows 1 device row and 2
        // blank rows.
        if (datas.size() < 3) {
            return 3;
        }

        // Three or more devices get one blank row after them; e.g. 5 devices give 6 rows.
        return datas.size() + 1;
    }

    public class NormalViewHolder extends RecyclerView.ViewHolder {

        public final View mView;
        EtEquipmentModel mItem;
        ConstraintLayout itemView;
        TextView etDeviceWifiBtn;
        TextView etDeviceNameTv;
        ImageView etDeviceMoreBtn;
        TextView etDeviceToUseBtn;

        public NormalViewHolder(View mView) {
            super(mView);
            this.mView = mView;
            this.itemView = mView.findViewById(R.id.equipment_rl);
            this.etDeviceWifiBtn = mView.findViewById(R.id.et_device_wifi_btn);
            this.etDeviceNameTv = mView.findViewById(R.id.et_device_name_tv);
            this.etDeviceMoreBtn = mView.findViewById(R.id.et_device_more_btn);
            this.etDeviceToUseBtn = mView.findViewById(R.id.et_device_to_use_btn);
        }
    }

    /**
     * Bound with no data; its layout is shown as is.
     */
    public static class EmptyHolder extends RecyclerView.ViewHolder {

        public final View mView;
        public EmptyHolder(View mView) {
            super(mView);
            this.mView = mView;
        }
    }

    public static class AddHolder extends RecyclerView.ViewHolder {

        public final View mView;
        ImageView etDeviceAddBtn;
        public AddHolder(View mView) {
            super(mView);
            this.mView = mView;
            this.etDeviceAddBtn = mView.findViewById(R.id.et_device_add_btn);
        }

    }

    public interface OnItemClickListener {

        /**
         * isOwner reflects the comparison made when the row was bound.
         */
        void onItemClick(int position, EtEquipmentModel etEquipmentModel, boolean isOwner);
    }

    public interface OnAddItemClickListner {

        void onAddItemClick();
    }

    public interface OnItemUseEtClickListener {

        void onUseEtClick(int position, EtEquipmentModel etEquipmentModel);
    }

    public void setOnItemClickListener (OnItemClickListener onItemClickListener) {

        this.onItemClickListener = onItemClickListener;
    }

    public void setOnAddItemClickListener (OnAddItemClickListner onAddItemClickListener) {

        this.onAddItemClickListener = onAddItemClickListener;
    }

    public void setOnItemUseEtClickListener (OnItemUseEtClickListener onItemUseEtClickListener) {

        this.onItemUseEtClickListener = onItemUseEtClickListener;
    }

}
