/*
 * Lists folders as a RecyclerView of one row type, showing each folder's name and reporting taps
 * to a single registered listener. The adapter keeps a reference to the caller's list, and
 * refreshData swaps that reference and redraws every row. Rows are inflated from one layout and
 * bound by list index. The click listener can be set at any time because it is read only when a
 * tap happens.
 */
package com.meldenix.cloud.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.model.AuraMateFilesModel;

import java.util.List;

public class AuraMoveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM_TYPE_NORMA = 0;
    private Activity mActivity;
    private List<AuraMateFilesModel> datas;
    private LayoutInflater mInflater;
    /**
     * Null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    private onItemClickListener onItemClickListener;

    public AuraMoveAdapter(Activity activity, List<AuraMateFilesModel> list) {
        this.mActivity = activity;
        this.datas = list;
        mInflater = LayoutInflater.from(mActivity);
    }

    /**
     * Stores the given list as is and redraws all rows, so later size and get calls read the new
     * list.
     */
    public void refreshData(List<AuraMateFilesModel> list) {
        this.datas = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NormalViewHolder(mInflater.inflate(R.layout.item_move_folder, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
        if (rawHolder instanceof NormalViewHolder) {
            final NormalViewHolder mHolder = (NormalViewHolder) rawHolder;
            // The holder keeps the bound model so the click handler reports the item this row
            // currently shows.
            mHolder.mItem = datas.get(position);

            mHolder.itemEtMoveFolderNameTv.setText(mHolder.mItem.getName());

            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The listener receives the bind-time position together with the folder
                        // model.
                        onItemClickListener.onItemClick(position, mHolder.mItem);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The data list must be non-null, because its size is the row count with no extra header
        // or footer rows.
        return datas.size();
    }

    /********************************************************************************
     * 自定义内部类和接口
     ********************************************************************************/

    private class NormalViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        AuraMateFilesModel mItem;
        TextView itemEtMoveFolderNameTv;

        NormalViewHolder(View view) {
            super(view);
            this.mView = view;
            itemEtMoveFolderNameTv = mView.findViewById(R.id.item_et_move_folder_name_tv);
        }
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void onItemClick(int position, AuraMateFilesModel item);
    }

    /**
     * get item viewType
     *
     * @param position item index
     * @return 始终为0：文件夹
     */
    @Override
    public int getItemViewType(int position) {
        // Every row uses the one folder layout, so the viewType passed to onCreateViewHolder is
        // always 0.
        return ITEM_TYPE_NORMA;
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the adapter index, so an item's id changes when the list is reordered.
        return position;
    }
}
