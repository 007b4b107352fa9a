/*
 * Lists EtFileModel folders in a RecyclerView, one folder name per row, and reports the tapped
 * folder with its position to the optional listener. refreshData swaps in a new list reference and
 * redraws every row.
 */
package com.meldenix.cloud.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.model.EtFileModel;

import java.util.List;

public class MoveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<EtFileModel.FoldersBean> datas;
    private Activity mActivity;
    private LayoutInflater mInflater;
    private onItemClickListener onItemClickListener;


    private static final int ITEM_TYPE_NORMA = 0;


    public interface onItemClickListener {
        void onItemClick(int position, EtFileModel.FoldersBean bean);
    }


    public MoveAdapter(Activity mActivity, List<EtFileModel.FoldersBean> datas) {
        this.mActivity = mActivity;
        this.datas = datas;
        mInflater = LayoutInflater.from(mActivity);
    }


    /**
     * Keeps the given list reference rather than a copy, so the caller must not replace elements
     * without calling this again.
     */
    public void refreshData(List<EtFileModel.FoldersBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NormalViewHolder(mInflater.inflate(R.layout.item_move_folder, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NormalViewHolder) {
            final NormalViewHolder mHolder = (NormalViewHolder) holder;
            mHolder.mItem = datas.get(position);

            // For auto-created folders, every "New Doc" in the name is replaced with the localized
            // et_doc string, so "New Doc 2" shows in the user's language; other names are shown
            // unchanged. replaceAll reads its first argument as a regex, which here holds no
            // special characters and so matches literally.
            if (mHolder.mItem.isAutoCreate()){
                mHolder.itemEtMoveFolderNameTv.setText(mHolder.mItem.getName().replaceAll("New Doc",mActivity.getString(R.string.et_doc)));
            }else {
                mHolder.itemEtMoveFolderNameTv.setText(mHolder.mItem.getName());
            }




            // A new listener is attached on every bind so the tap carries this row's position and
            // folder; with no listener set the tap is ignored.
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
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
        // The list must not be null, since its size is read directly.
        return datas.size();
    }


    private class NormalViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        EtFileModel.FoldersBean mItem;
        TextView itemEtMoveFolderNameTv;

        NormalViewHolder(View mView) {
            super(mView);
            this.mView = mView;
            itemEtMoveFolderNameTv = (TextView) mView.findViewById(R.id.item_et_move_folder_name_tv);


        }
    }


    public void setOnItemClickListener(onItemClickListener listener) {
        this.onItemClickListener = listener;
    }


    /**
     * Ids are positions, so they name slots rather than folders.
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
