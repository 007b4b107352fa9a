/*
 * Shows a single-choice list of strings. The row whose index equals position is drawn selected and
 * bold, with a check image. Tapping a row stores its index as position, redraws every row, then
 * reports the index to the OnItemPickListener if one is set. setPosition and setData move the
 * selection from outside without calling the listener.
 */
package com.meldenix.cloud.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.ui.base.BaseActivity;

import java.util.List;

public class AuraMateSittingPickAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   
    private BaseActivity activity;
    private List<String> list;
    private OnItemPickListener onItemPickListener;
    /**
     * Index of the selected row. A value outside 0..size-1, such as -1, leaves no row selected.
     */
    private int position;

    public AuraMateSittingPickAdapter(BaseActivity activity, List<String> list, int position) {
        this.activity = activity;
        this.list = list;
        this.position = position;
    }

    public void setOnItemPickListener(OnItemPickListener onItemPickListener) {
        this.onItemPickListener = onItemPickListener;
    }

    public void setPosition(int position){
        this.position = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        final ItemHolder itemHolder = new ItemHolder(activity.getLayoutInflater().inflate(R.layout.item_aura_mate_sitting, viewGroup, false));
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int index) {
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.textView.setText(list.get(index));
        // Both branches set the selected state, the bold paint and the check image, so a recycled
        // row keeps none of its previous selection.
        if (position == index) {
            itemHolder.textView.setSelected(true);
            itemHolder.textView.getPaint().setFakeBoldText(true);
            itemHolder.imageView.setVisibility(View.VISIBLE);
        } else {
            itemHolder.textView.setSelected(false);
            itemHolder.textView.getPaint().setFakeBoldText(false);
            itemHolder.imageView.setVisibility(View.GONE);
        }

        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is stored before the rebind is requested, so the next bind highlights
                // the tapped row; the listener is called after that.
                position = index;
                notifyDataSetChanged();
                if (onItemPickListener != null)
                    onItemPickListener.onItemPick(index);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Does the same as setPosition: it moves the selection and rebinds without notifying the
     * listener.
     */
    public void setData(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    private static class ItemHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ImageView imageView;

        ItemHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_item);
            imageView = itemView.findViewById(R.id.img_check);
        }

    }

    public interface OnItemPickListener {
        void onItemPick(int position);
    }
}
