/*
 * Lists share users in a popup where at most one can be selected, with a check image on the
 * selected row. The selection is kept on the model objects in the list the caller passed in. A
 * click toggles the clicked row, clears every other row, redraws, and tells the optional listener
 * whether the clicked row ended up selected. resetSelect clears all selections from outside.
 */
package com.meldenix.cloud.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.model.AuraMateShareUserModel;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class TransShareUserPopupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM_TYPE_NORMA = 0;
    private LayoutInflater mInflater;
    private Context mActivity;
    private List<AuraMateShareUserModel> datas;
    private onItemClickListener onItemClickListener;

    public TransShareUserPopupAdapter(Context activity, List<AuraMateShareUserModel> datas) {
        mActivity = activity;
        this.datas = datas;
        mInflater = LayoutInflater.from(activity);
    }

    public void refreshData(List<AuraMateShareUserModel> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one cell kind, so every view type gets the same layout.
        return new NormalViewHolder(mInflater.inflate(R.layout.item_aura_mate_transfer_share, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NormalViewHolder) {
            final NormalViewHolder mHolder = (NormalViewHolder) holder;
            mHolder.mItem = datas.get(position);
            mHolder.etUserHeadName.setText(mHolder.mItem.getMemberName());
            // An empty or null photo string falls back to the default icon instead of a URI load.
            if (TextUtils.isEmpty(mHolder.mItem.getMemberPhoto())) {
                mHolder.etUserHeadImg.setImageResource(R.mipmap.user_default_icon);
            } else {
                mHolder.etUserHeadImg.setImageURI(mHolder.mItem.getMemberPhoto());
            }
            // Both branches set visibility because recycled holders keep the previous row's check
            // image state.
            if (mHolder.mItem.isSelect()) {
                mHolder.auraHomePopupRight.setVisibility(View.VISIBLE);
            } else {
                mHolder.auraHomePopupRight.setVisibility(View.GONE);
            }
            // A one-element array lets the anonymous click listener write the flag; a fresh array
            // is made on each bind.
            final  boolean[] isEmpty = {true};
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // toggle the clicked item and clear every other selection
                    for (int i = 0; i < datas.size(); i++) {
                        // The clicked row flips. With row 1 selected, clicking row 1 leaves none
                        // selected and reports false. Clicking row 2 instead selects only row 2
                        // and reports true.
                        if (i == position) {
                            if (datas.get(i).isSelect()) {
                                datas.get(i).setSelect(false);
                                isEmpty[0] =false;


                            } else {
                                isEmpty[0] = true;
                                datas.get(i).setSelect(true);
                            }
                        } else {
                            datas.get(i).setSelect(false);
                        }

                    }
                    // Rebinds all rows so the check image follows the new selection and each row's
                    // listener gets its current position.
                    notifyDataSetChanged();
                    if (onItemClickListener != null) {
                        // The third argument is true when the clicked user is now selected and
                        // false when the click cleared it.
                        onItemClickListener.onItemClick(position, mHolder.mItem,isEmpty[0]);
                    }

                }
            });
        }
    }

    /**
     * Clears every selection and redraws, without calling the listener.
     */
    public void resetSelect() {
        for (int i = 0; i < datas.size(); i++) {
            datas.get(i).setSelect(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE_NORMA;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    public interface onItemClickListener {
        void onItemClick(int pos, AuraMateShareUserModel mAuraMateShareUserModel,boolean isSelect);
    }

    private class NormalViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        RelativeLayout auraHomePopupRl;
        SimpleDraweeView etUserHeadImg;
        TextView etUserHeadName;
        ImageView auraHomePopupRight;
        AuraMateShareUserModel mItem;

        NormalViewHolder(View view) {
            super(view);
            mView = view;
            auraHomePopupRl = (RelativeLayout) view.findViewById(R.id.aura_home_popup_rl);
            etUserHeadImg = (SimpleDraweeView) view.findViewById(R.id.et_user_head_img);
            etUserHeadName = (TextView) view.findViewById(R.id.et_user_head_name);
            auraHomePopupRight = (ImageView) view.findViewById(R.id.aura_home_popup_right);

        }

    }

}
