/*
 * Lists the members of a device share, each with a name, an avatar and one action button whose
 * label, colour and behaviour depend on the row. The owner's row, where the owner id equals the
 * member id, shows an administrator label that does nothing when tapped. For other rows, isShare
 * picks between a quit button, shown only on the logged-in user's own row, and a remove button. In
 * both cases a tap goes to the registered listener with the position and the model. refreshData
 * swaps the whole list and rebinds every row.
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
import com.meldenix.cloud.model.AuraMateShareUserModel;
import com.meldenix.cloud.preferences.UserPreferences;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class AuraMateManageUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM_TYPE_NORMA = 0;
    private onItemClickListener onItemClickListener;
    private Activity mActivity;
    private LayoutInflater mInflater;
    private List<AuraMateShareUserModel> datas;
    /**
     * Chooses the non-owner button: quit, visible only on the local user's row, when true, or
     * remove when false.
     */
    private boolean isShare;
    /**
     * Read on every bind to compare each member id with the logged-in user's id.
     */
    private final UserPreferences userPreferences;

    public AuraMateManageUserAdapter(Activity activity, boolean isShare, List<AuraMateShareUserModel> datas) {
        this.isShare = isShare;
        this.mActivity = activity;
        this.datas = datas;
        userPreferences = UserPreferences.getInstance(mActivity);
        mInflater = LayoutInflater.from(activity);
    }


    /**
     * Replaces the list by reference and rebinds every row, with no per-item diffing.
     */
    public void refreshData(List<AuraMateShareUserModel> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has this one type, so both branches of onCreateViewHolder inflate the same
        // layout.
        return ITEM_TYPE_NORMA;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int itemType) {
        if (itemType == ITEM_TYPE_NORMA) {
            return new NormalViewHolder(mInflater.inflate(R.layout.item_aura_mate_manage_share_user, viewGroup, false));
        }
        return new NormalViewHolder(mInflater.inflate(R.layout.item_aura_mate_manage_share_user, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NormalViewHolder) {
            NormalViewHolder mHolder = (NormalViewHolder) holder;
            mHolder.mItem = datas.get(position);
            mHolder.etUserHeadName.setText(mHolder.mItem.getMemberName());
            // An empty or null photo URI falls back to the bundled default avatar instead of
            // leaving the previous row's image in place.
            if (TextUtils.isEmpty(mHolder.mItem.getMemberPhoto())) {
                mHolder.etUserHeadImg.setImageResource(R.mipmap.user_default_icon);
            } else {
                mHolder.etUserHeadImg.setImageURI(mHolder.mItem.getMemberPhoto());
            }
            // Clearing the listener on the owner row stops a recycled view from keeping a quit or
            // remove action it had for another member.
            if (mHolder.mItem.getOwnerId() == mHolder.mItem.getMemberId()) {
                mHolder.operateBtn.setVisibility(View.VISIBLE);
                mHolder.operateBtn.setText(mActivity.getString(R.string.administrator));
                mHolder.operateBtn.setTextColor(mActivity.getResources().getColor(R.color.blue_29b0d7));
                mHolder.operateBtn.setOnClickListener(null);
            } else {
                if (isShare) {
                    mHolder.operateBtn.setText(mActivity.getString(R.string.quit));
                    // Only the logged-in member may quit a share, so other members' rows hide the
                    // button when isShare is true.
                    if (mHolder.mItem.getMemberId() == Integer.valueOf(userPreferences.getUserId())) {//local user
                        mHolder.operateBtn.setVisibility(View.VISIBLE);
                    } else {
                        mHolder.operateBtn.setVisibility(View.GONE);
                    }
                } else {
                    mHolder.operateBtn.setText(mActivity.getString(R.string.remove));
                }
                // Quit and remove share the red colour, while the administrator label uses blue.
                mHolder.operateBtn.setTextColor(mActivity.getResources().getColor(R.color.red_de4d4d));


                // The position and model are captured at bind time; refreshData rebinds every row,
                // so they stay in step with the current list.
                mHolder.operateBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(position, mHolder.mItem);
                        }
                    }
                });
            }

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
        AuraMateShareUserModel mItem;
        SimpleDraweeView etUserHeadImg;
        TextView etUserHeadName;
        TextView operateBtn;

        NormalViewHolder(View view) {
            super(view);
            mView = view;
            etUserHeadImg = view.findViewById(R.id.et_user_head_img);
            etUserHeadName = view.findViewById(R.id.et_user_head_name);
            operateBtn = view.findViewById(R.id.operate_btn);
        }
    }

    public interface onItemClickListener {
        void onItemClick(int position, AuraMateShareUserModel shareUserModel);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable when the list changes.
        return position;
    }
}
