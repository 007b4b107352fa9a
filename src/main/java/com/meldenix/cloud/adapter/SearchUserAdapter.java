/*
 * Shows user search results in a RecyclerView, and each row holds a name and an avatar. The list
 * comes from the constructor or from refreshData, which replaces it and redraws every row. Taps
 * are reported through an optional listener with the bind-time position and the row's record.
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

public class SearchUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SearchUserModel> datas;
    private LayoutInflater mInflater;
    private static final int ITEM_TYPE_NORMA = 0;
    private onItemClickListener onItemClickListener;
    private Activity mActivity;

    public SearchUserAdapter(Activity activity, List<SearchUserModel> datas){
        this.mActivity = activity;
        this.datas = datas;
        mInflater = LayoutInflater.from(activity);
    }

    public void refreshData(List<SearchUserModel> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Row ids are only positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE_NORMA;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot set to false because RecyclerView attaches the row itself.
        return new NormalViewHolder(mInflater.inflate(R.layout.item_et_transfer_user_head, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NormalViewHolder) {
            final NormalViewHolder mHolder = (NormalViewHolder) holder;
            // Stores the record on the holder so the tap handler below can pass it on.
            mHolder.mItem = datas.get(position);

            mHolder.etUserHeadName.setText(mHolder.mItem.getName());

            // A null or empty photo string falls back to the bundled default icon. Otherwise the
            // Fresco view loads the image, treating the string as a URI.
            if(TextUtils.isEmpty(mHolder.mItem.getPhoto())){
                mHolder.etUserHeadImg.setImageResource(R.mipmap.user_default_icon);
            }else{
                mHolder.etUserHeadImg.setImageURI(mHolder.mItem.getPhoto());
            }

            // Each bind sets a new click listener, which captures the holder and the position
            // given to this bind. The adapter's listener field is read when the tap happens, so a
            // listener set after binding still receives taps.
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != onItemClickListener) {
                        onItemClickListener.onItemClick(position, mHolder.mItem);
                    }
                }
            });


        }
    }

    @Override
    public int getItemCount() {
        // Reads the current list size, so the list must not be null.
        return datas.size();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.onItemClickListener = listener;
    }


    private class NormalViewHolder extends RecyclerView.ViewHolder {
        SearchUserModel mItem;
        public final View mView;
        SimpleDraweeView etUserHeadImg;
        TextView etUserHeadName;

        NormalViewHolder(View view) {
            super(view);
            mView = view;
            etUserHeadImg = view.findViewById(R.id.et_user_head_img);
            etUserHeadName = view.findViewById(R.id.et_user_head_name);

        }
    }

    public interface onItemClickListener {
        /**
         * Receives the position this row had when it was bound, along with its record.
         */
        void onItemClick(int position, SearchUserModel model);
    }
}
