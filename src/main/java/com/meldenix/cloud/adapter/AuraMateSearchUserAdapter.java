/*
 * Shows user search results, each row with an avatar, a name and an add button. The add button
 * passes the row position and the user model to the registered listener. An empty or null photo
 * string falls back to a default icon. refreshData replaces the list by reference and rebinds
 * every row.
 */
package com.meldenix.cloud.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.model.SearchUserModel;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class AuraMateSearchUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final static int ITEM_TYPE_NORMA = 0;
    private onItemClickListener onItemClickListener;
    private Activity mActivity;
    private List<SearchUserModel> datas;
    private LayoutInflater mInflater;

    public AuraMateSearchUserAdapter(Activity activity, List<SearchUserModel> datas) {
        this.mActivity = activity;
        this.datas = datas;
        mInflater = LayoutInflater.from(activity);
    }


    public void refreshData(List<SearchUserModel> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type, so both branches of onCreateViewHolder inflate the same layout.
        return ITEM_TYPE_NORMA;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int itemType) {
        if (itemType == ITEM_TYPE_NORMA) {
            return new NormalViewHolder(mInflater.inflate(R.layout.item_aura_mate_transfer, viewGroup, false));
        }
        return new NormalViewHolder(mInflater.inflate(R.layout.item_aura_mate_transfer, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NormalViewHolder) {
            NormalViewHolder mHolder = (NormalViewHolder) holder;
            mHolder.mItem = datas.get(position);
            mHolder.etUserHeadName.setText(mHolder.mItem.getName());
            // TextUtils.isEmpty is true for both null and an empty string; either shows the
            // bundled default icon instead of a remote image.
            if (TextUtils.isEmpty(mHolder.mItem.getPhoto())) {
                mHolder.etUserHeadImg.setImageResource(R.mipmap.user_default_icon);
            } else {
                mHolder.etUserHeadImg.setImageURI(mHolder.mItem.getPhoto());
            }

            // The listener field is read when the button is tapped, so a listener set after
            // binding still receives taps.
            mHolder.addShareUserBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null){
                        onItemClickListener.onItemClick(position,mHolder.mItem);
                    }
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

    /**
     * Unlike the other holders, this class is not static, so each holder keeps a reference to its
     * adapter even though it reads no adapter state.
     */
    private class NormalViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        SearchUserModel mItem;
        SimpleDraweeView etUserHeadImg;
        TextView etUserHeadName;
        TextView addShareUserBtn;

        NormalViewHolder(View view) {
            super(view);
            mView = view;
            etUserHeadImg = view.findViewById(R.id.et_user_head_img);
            etUserHeadName = view.findViewById(R.id.et_user_head_name);
            addShareUserBtn = view.findViewById(R.id.add_share_user_btn);
        }
    }

    public interface onItemClickListener {
        void onItemClick(int position,SearchUserModel searchUserModel);
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position and changes whenever the list is replaced.
        return position;
    }
}
