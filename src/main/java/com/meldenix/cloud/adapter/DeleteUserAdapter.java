/*
 * Lists users with an avatar, a name and a checkbox. Every list given to the constructor or
 * refreshData loses its first element in place before it is shown. Checked users are kept in
 * isCheckedMap, keyed by user id. Each check change updates that map and passes the live map, the
 * new state and the shown count to OnItemCheckListener. Taps on a row go to the separate click
 * listener along with the row's checkbox.
 */
package com.meldenix.cloud.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.model.UserShareModel;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;

import java.util.LinkedHashMap;
import java.util.List;

public class DeleteUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM_TYPE_NORMA = 0;

    private Activity mActivity;
    private List<UserShareModel> datas;

    private DeleteUserAdapter.onItemClickListener onItemClickListener;

    private LayoutInflater mInflater;

    private OnItemCheckListener onItemCheckListener;
    // 存放已选中的对象
    private LinkedHashMap<String, Boolean> isCheckedMap = new LinkedHashMap<>();

    /**
     * The caller's list is shortened in place and then kept by reference, so the caller sees the
     * removal too.
     */
    public DeleteUserAdapter(Activity activity, List<UserShareModel> datas) {
        mActivity = activity;
        cutDatas(datas);
        this.datas = datas;
        mInflater = LayoutInflater.from(activity);
    }

    /**
     * The checked map is not cleared here, so ids checked earlier stay checked if they appear
     * again. Passing a list already given to this adapter removes one more element from it.
     */
    public void refreshData(List<UserShareModel> datas) {
        cutDatas(datas);
        this.datas = datas;
        notifyDataSetChanged();
    }

    // 去掉列表中的第一项
    private void cutDatas(List<UserShareModel> datas) {
        // Only index 0 is ever removed, so exactly one element leaves a non-empty list and an
        // empty list is untouched. For example, [a, b, c] becomes [b, c] and the loop then finds
        // nothing more to remove.
        if (datas.size() >= 1) {
            for (int i = 0; i < datas.size(); i++) {
                if (i == 0) {
                    datas.remove(i);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NormalViewHolder(mInflater.inflate(R.layout.item_et_delete, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NormalViewHolder) {
            final NormalViewHolder mHolder = (NormalViewHolder) holder;

            mHolder.mItem = datas.get(position);

            mHolder.etUserHeadName.setText(mHolder.mItem.getName());

            Uri uri;
            if (mHolder.mItem.getPhoto() == null) {
                uri = null;
            } else {
                uri = Uri.parse(mHolder.mItem.getPhoto());
            }
            // Passing the holder's current controller as the old one lets Fresco reuse it when the
            // row is rebound.
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(ImageRequest.fromUri(uri))
                    .setOldController(mHolder.etUserHeadImg.getController())
                    .build();
            mHolder.etUserHeadImg.setController(controller);


            mHolder.checkBox.setTag(mHolder.mItem.getUserId());
            // Clearing the listener first stops setChecked from firing the listener left by this
            // holder's previous row, which would add or remove that row's user id in the map.
            mHolder.checkBox.setOnCheckedChangeListener(null);
            mHolder.checkBox.setChecked(isCheckedMap.containsKey(mHolder.mItem.getUserId()));

            mHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Keys alone mark the selection: checking adds the id, unchecking removes it,
                    // and the map keeps the order in which users were checked.
                    if (isChecked) {
                        if (!isCheckedMap.containsKey(mHolder.checkBox.getTag())) {
                            isCheckedMap.put(mHolder.mItem.getUserId(), true);
                        }
                    } else {
                        if (isCheckedMap.containsKey(mHolder.checkBox.getTag())) {
                            isCheckedMap.remove(mHolder.mItem.getUserId());
                        }
                    }
                    // The listener gets the live map rather than a copy, the new state, and
                    // datas.size(), the count after the first element was removed.
                    if (onItemCheckListener != null) {
                        onItemCheckListener.onItemCheck(position, mHolder.mItem, isChecked, isCheckedMap, datas.size());
                    }
                }
            });

            // The position is the bind-time index, so it reports where the row was when it was
            // last bound.
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, mHolder.mItem, mHolder.checkBox);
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

    public void setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        this.onItemCheckListener = onItemCheckListener;
    }

    /**
     * Ids equal positions, so they follow row slots rather than users.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE_NORMA;
    }

    public interface onItemClickListener {
        void onItemClick(int position, UserShareModel mItem, CheckBox checkBox);
    }

    public interface OnItemCheckListener {
        void onItemCheck(int position, UserShareModel mItem, boolean isChecked, LinkedHashMap<String, Boolean> isCheckedMap, int dataSize);
    }

    /**
     * Holds a row's views, found once at creation, and the user last bound to it, which both row
     * listeners read when they fire.
     */
    private class NormalViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        UserShareModel mItem;

        SimpleDraweeView etUserHeadImg;
        TextView etUserHeadName;
        CheckBox checkBox;

        NormalViewHolder(View view) {
            super(view);
            mView = view;
            etUserHeadImg = mView.findViewById(R.id.et_user_head_img);
            etUserHeadName = mView.findViewById(R.id.et_user_head_name);
            checkBox = mView.findViewById(R.id.check);
        }
    }
}
