/*
 * Binds a list of shared users to rows showing photo and name, and passes the tapped row's
 * position and user to a listener set by the screen. The list is kept by reference and replaced as
 * a whole by refreshData, which rebinds every row.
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
import com.meldenix.cloud.model.UserShareModel;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * The users an ET is shared with, as candidates to take the device over: photo and name; a tap
 * hands the user to the transfer screen.
 */
public class TransferUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must not be null, since getItemCount calls size on it directly.
     */
    private List<UserShareModel> datas;
    private final LayoutInflater mInflater;
    private onItemClickListener onItemClickListener;

    public TransferUserAdapter(Activity activity, List<UserShareModel> datas) {
        this.datas = datas;
        mInflater = LayoutInflater.from(activity);
    }

    public void refreshData(List<UserShareModel> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NormalViewHolder(mInflater.inflate(R.layout.item_et_transfer_user_head, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final NormalViewHolder mHolder = (NormalViewHolder) holder;
        // mItem is set on each bind so the click below hands over the user now shown.
        mHolder.mItem = datas.get(position);
        mHolder.etUserHeadName.setText(mHolder.mItem.getName());
        // TextUtils.isEmpty covers both null and empty, so a user without a photo gets the default
        // icon instead of a failed load.
        if (TextUtils.isEmpty(mHolder.mItem.getPhoto())) {
            mHolder.etUserHeadImg.setImageResource(R.mipmap.user_default_icon);
        } else {
            // SimpleDraweeView loads the string as a URI through Fresco.
            mHolder.etUserHeadImg.setImageURI(mHolder.mItem.getPhoto());
        }
        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps made before a listener is set are ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, mHolder.mItem);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    private static class NormalViewHolder extends RecyclerView.ViewHolder {
        UserShareModel mItem;
        final SimpleDraweeView etUserHeadImg;
        final TextView etUserHeadName;

        NormalViewHolder(View view) {
            super(view);
            etUserHeadImg = view.findViewById(R.id.et_user_head_img);
            etUserHeadName = view.findViewById(R.id.et_user_head_name);
        }
    }

    public interface onItemClickListener {
        /**
         * The position is the one bound with the row, passed along with its user.
         */
        void onItemClick(int position, UserShareModel userShareModel);
    }
}
