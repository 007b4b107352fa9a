/*
 * Shows the user's devices as cards followed by one trailing add row. Each device's key picks its
 * image and may replace the shown alias with a fixed string resource. Inactive devices are
 * collapsed to zero height instead of being removed, so positions still match datas. Card, shadow
 * and image heights are derived from the screen width to keep fixed proportions. Clicks and long
 * clicks on device cards go to a single listener that has both callbacks.
 */
package com.meldenix.cloud.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.model.IndexEquipmentModel;
import com.meldenix.cloud.ui.base.BaseActivity;

import java.util.List;

public class HomeEquipmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_ADD_EQUIPMENT = 1;
    private List<IndexEquipmentModel> datas;

    /**
     * Unlike refreshData, this does not notify the RecyclerView, so the list shows the new data
     * only after a later notify call.
     */
    public void setData(List<IndexEquipmentModel> datas) {
        this.datas = datas;
    }

    public void refreshData(List<IndexEquipmentModel> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }
    private BaseActivity context;

    public HomeEquipmentAdapter(BaseActivity context, List<IndexEquipmentModel> datas) {
        this.datas = datas;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_NORMAL) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_equipment_layout, parent, false);
            RecyclerView.ViewHolder holder = new HomeEquipmentAdapter.NormalViewHolder(view);
            return holder;
        } else if (viewType == TYPE_ADD_EQUIPMENT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_equipment_add_layout, parent, false);
            RecyclerView.ViewHolder holder = new HomeEquipmentAdapter.AddEquipmentViewHolder(view);
            return holder;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NormalViewHolder) {
            final NormalViewHolder mHolder = (NormalViewHolder) holder;
            // Only positions below datas.size() reach this branch.
            mHolder.mItem = datas.get(position);
            // All heights scale with the screen width in px, and integer division truncates. E.g.
            // at 1080 px and density 3: shadowWidth = 1035, cardWidth = 975, row 446, shadow 445, card
            // 387, image 647.
            int screenWidth = ScreenUtils.getScreenWidth();
            int shadowWidth = screenWidth - SizeUtils.dp2px(15);
            int cardWidth = screenWidth - SizeUtils.dp2px(35);

            // key must be non-null, or equals throws. Each key is compared against a literal or a
            // string resource, and the first match wins. A key that matches nothing keeps its own
            // alias. It also leaves equipmentImg with whatever image a recycled holder last
            // showed.
            String key = mHolder.mItem.getKey();
            String aliasStr = mHolder.mItem.getAlias();
            if (key.equals("Aura")) {
                mHolder.equipmentImg.setImageResource(R.mipmap.maura);
                aliasStr = context.getString(R.string.aura_1);
            } else if (key.equals(context.getString(R.string.ET))) {
                mHolder.equipmentImg.setImageResource(R.mipmap.met);
            } else if (key.equals(context.getString(R.string.AURA_HOME))) {
                aliasStr = context.getString(R.string.AURA_MATE);
                mHolder.equipmentImg.setImageResource(R.mipmap.mauramate);
            } else if (key.equals(context.getString(R.string.ETS))) {
                mHolder.equipmentImg.setImageResource(R.mipmap.mets);
            } else if (key.equals(context.getString(R.string.notebookCN))) {
                mHolder.equipmentImg.setImageResource(R.mipmap.mbook);
                aliasStr = context.getString(R.string.notebook);
            } else if (key.equals(context.getString(R.string.Mirror))) {
                aliasStr = context.getString(R.string.smart_sitting);
                mHolder.equipmentImg.setImageResource(R.mipmap.msitting);
            } else if (key.equals(context.getString(R.string.Starry))) {
                aliasStr = context.getString(R.string.smart_starry2);
                mHolder.equipmentImg.setImageResource(R.mipmap.mstarry);
            } else if (key.equals(context.getString(R.string.BelneNex))) {
                aliasStr = context.getString(R.string.smart_belnenex);
                mHolder.equipmentImg.setImageResource(R.mipmap.meshare);
            }
            // Here mHolder.itemView is the holder's own equipment_rl field, not the root view.
            // Setting its height to 0 hides the card while the row stays counted and bound.
            if (!mHolder.mItem.isIsActive()) {
//                未激活
                ViewGroup.LayoutParams layoutParams = mHolder.itemView.getLayoutParams();
                layoutParams.height = 0;
                mHolder.itemView.setLayoutParams(layoutParams);
            } else {
//                激活
                ViewGroup.LayoutParams layoutParams = mHolder.itemView.getLayoutParams();
                layoutParams.height = screenWidth * 155 / 375;
                mHolder.itemView.setLayoutParams(layoutParams);
            }

            // The cast requires the shadow image's parent in the layout to be a RelativeLayout, or
            // it throws ClassCastException. The same holds for the two casts below.
            RelativeLayout.LayoutParams itemShadowParams = (RelativeLayout.LayoutParams) mHolder.homeItemShadowImg.getLayoutParams();
            itemShadowParams.height = shadowWidth * 155 / 360;
            mHolder.homeItemShadowImg.setLayoutParams(itemShadowParams);

            RelativeLayout.LayoutParams itemParams = (RelativeLayout.LayoutParams) mHolder.homeItemRl.getLayoutParams();
            itemParams.height = cardWidth * 135 / 340;
            mHolder.homeItemRl.setLayoutParams(itemParams);
            RelativeLayout.LayoutParams equipmentParams = (RelativeLayout.LayoutParams) mHolder.equipmentImg.getLayoutParams();
            // The image height is scaled from the card height, not from the width, so the image is
            // about 1.67 times as tall as the card.
            equipmentParams.height = itemParams.height * 226 / 135;
            mHolder.equipmentImg.setLayoutParams(equipmentParams);
            mHolder.equipmentNameTv.setText(aliasStr);

            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The view passed is the holder's equipment_rl field, because
                        // NormalViewHolder's own itemView hides ViewHolder.itemView.
                        onItemClickListener.onItemClick(position, mHolder.itemView, mHolder.mItem);
                    }
                }
            });
            mHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The long press is consumed only when a listener is set. Without one it
                    // returns false and the event is left unhandled.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemLongClick(position, mHolder.mItem);
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        } else if(holder instanceof AddEquipmentViewHolder){
            AddEquipmentViewHolder addEquipmentViewHolder = (AddEquipmentViewHolder)holder;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to size-1 are devices. Position size is the add row.
        if (position >= 0 && position < datas.size()) {
            return TYPE_NORMAL;
        }
        return TYPE_ADD_EQUIPMENT;
    }

    @Override
    public int getItemCount() {
        // The +1 is the add row. An empty list still gives a count of 1, showing only that row.
        return datas.size() + 1;
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view, IndexEquipmentModel indexEquipmentModel);

        void onItemLongClick(int position, IndexEquipmentModel indexEquipmentModel);
    }

    public static class NormalViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        IndexEquipmentModel mItem;
        ImageView homeItemShadowImg;
        RelativeLayout homeItemRl;
        /**
         * This field hides RecyclerView.ViewHolder.itemView. Through a NormalViewHolder reference,
         * itemView means the equipment_rl layout, so the heights and listeners set in
         * onBindViewHolder apply to it rather than to the root view.
         */
        RelativeLayout itemView;
        ImageView equipmentImg;
        TextView equipmentNameTv;

        public NormalViewHolder(View view) {
            super(view);
            mView = view;
            homeItemShadowImg = (ImageView) mView.findViewById(R.id.home_item_shadow_img);
            homeItemRl = (RelativeLayout) mView.findViewById(R.id.home_item_rl);
            itemView = (RelativeLayout) mView.findViewById(R.id.equipment_rl);
            equipmentImg = (ImageView) mView.findViewById(R.id.equipment_name_img);
            equipmentNameTv = (TextView) mView.findViewById(R.id.equipment_name_tv);
        }

    }

    public static class AddEquipmentViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        /**
         * This field also hides ViewHolder.itemView. onBindViewHolder sets nothing on the add row,
         * so any tap handling for it is not set in this adapter.
         */
        LinearLayout itemView;

        AddEquipmentViewHolder(View view) {
            super(view);
            mView = view;
            itemView = (LinearLayout) mView.findViewById(R.id.add_equipment_ll);
        }

    }

}
