/*
 * Shows a list of LanguageEntity rows in a RecyclerView, each with a self name, a Chinese name and
 * a check image that is visible only while the entry's isSelect flag is true. The caller owns the
 * list: refreshData swaps the reference and redraws every row, and row taps go to the listener set
 * by setOnItemClickListener, which can change the select flags and call refreshData again.
 */
package com.meldenix.cloud.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.entity.LanguageEntity;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read directly by getItemCount and onBindViewHolder, so it must not be null.
     */
    private List<LanguageEntity> datas;
    private Activity mActivity;
    private LayoutInflater mInflater;
    private onItemClickListener onItemClickListener;


    private static final int ITEM_TYPE_NORMA = 0;


    /**
     * Receives the tapped adapter position together with the entity bound to that row.
     */
    public interface onItemClickListener {
        void onItemClick(int position, LanguageEntity entity);
    }


    public LanguageAdapter(Activity mActivity, List<LanguageEntity> datas) {
        this.mActivity = mActivity;
        this.datas = datas;
        mInflater = LayoutInflater.from(mActivity);
    }


    /**
     * Keeps the given list reference rather than a copy and rebinds all rows, so select-flag
     * changes show without tracking which rows changed.
     */
    public void refreshData(List<LanguageEntity> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NormalViewHolder(mInflater.inflate(R.layout.item_select_language, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only ever builds NormalViewHolder, so this check always passes.
        if (holder instanceof NormalViewHolder) {
            final NormalViewHolder mHolder = (NormalViewHolder) holder;
            mHolder.mItem = datas.get(position);
            // Visibility is set in both branches because a recycled holder keeps whatever state
            // its previous row left behind.
            if (mHolder.mItem.isSelect()) {
                mHolder.selectImg.setVisibility(View.VISIBLE);
            } else {
                mHolder.selectImg.setVisibility(View.GONE);
            }
            mHolder.selfTv.setText(mHolder.mItem.getName());
            mHolder.chineseTv.setText(mHolder.mItem.getCnName());

            // A new listener is attached on every bind so the tap carries this row's position and
            // item; with no listener set the tap is ignored.
            mHolder.languageRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, mHolder.mItem);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    private class NormalViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        LanguageEntity mItem;
        LinearLayout languageRl;
        TextView chineseTv;
        TextView selfTv;
        ImageView selectImg;

        NormalViewHolder(View mView) {
            super(mView);
            this.mView = mView;
            languageRl = (LinearLayout) mView.findViewById(R.id.language_rl);
            chineseTv = (TextView) mView.findViewById(R.id.chinese_tv);
            selfTv = (TextView) mView.findViewById(R.id.self_tv);
            selectImg = (ImageView) mView.findViewById(R.id.select_img);


        }
    }


    public void setOnItemClickListener(onItemClickListener listener) {
        this.onItemClickListener = listener;
    }


    /**
     * Ids are positions, so they name slots rather than particular languages.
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
