/*
 * Lists shared members (AuraMateShareUserModel) in a RecyclerView, each row showing the member's
 * name and a photo in a Fresco SimpleDraweeView. The caller supplies the list and can swap it
 * through refreshData; tapping a row requests a full redraw and then reports the row's position
 * and model to the optional listener.
 */
package com.meldenix.cloud.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.model.AuraMateShareUserModel;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class MemberPopupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<AuraMateShareUserModel> datas;
    /**
     * A plain Context is enough here because it is only used to obtain the LayoutInflater.
     */
    private Context mActivity;
    private LayoutInflater mInflater;
    private onItemClickListener onItemClickListener;


    private static final int ITEM_TYPE_NORMA = 0;


    public interface onItemClickListener {
        void onItemClick(int position, AuraMateShareUserModel entity);
    }


    public MemberPopupAdapter(Context mActivity, List<AuraMateShareUserModel> datas) {
        this.mActivity = mActivity;
        this.datas = datas;
        mInflater = LayoutInflater.from(mActivity);
    }


    /**
     * Keeps the given list reference rather than a copy and redraws every row.
     */
    public void refreshData(List<AuraMateShareUserModel> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NormalViewHolder(mInflater.inflate(R.layout.item_aura_mate_member, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NormalViewHolder) {
            final NormalViewHolder mHolder = (NormalViewHolder) holder;
            mHolder.mItem = datas.get(position);
            mHolder.etUserHeadName.setText(mHolder.mItem.getMemberName());
            // A null or empty photo string falls back to the bundled default icon, otherwise
            // Fresco loads the URI string; both branches run on every bind so a recycled row never
            // keeps another member's picture.
            if (TextUtils.isEmpty(mHolder.mItem.getMemberPhoto())) {
                mHolder.etUserHeadImg.setImageResource(R.mipmap.user_default_icon);
            } else {
                mHolder.etUserHeadImg.setImageURI(mHolder.mItem.getMemberPhoto());
            }

            // The listener sits on the whole row view, so a tap anywhere on the row counts.
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // notifyDataSetChanged only schedules a rebind for the next layout pass, so
                    // changes the listener makes to the list or its items during this click are
                    // still drawn.
                    notifyDataSetChanged();
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, mHolder.mItem);
                    }
                }

            });


        }
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read directly.
        return datas.size();
    }


    private class NormalViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        AuraMateShareUserModel mItem;
        RelativeLayout auraHomePopupRl;
        SimpleDraweeView etUserHeadImg;
        TextView etUserHeadName;

        NormalViewHolder(View mView) {
            super(mView);
            this.mView = mView;
            auraHomePopupRl = (RelativeLayout) mView.findViewById(R.id.aura_home_popup_rl);
            etUserHeadImg = (SimpleDraweeView) mView.findViewById(R.id.et_user_head_img);
            etUserHeadName = (TextView) mView.findViewById(R.id.et_user_head_name);
        }
    }


    public void setOnItemClickListener(onItemClickListener listener) {
        this.onItemClickListener = listener;
    }


    /**
     * Ids are positions, so they name slots rather than members.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE_NORMA;
    }
}
