/*
 * Shows a numbered list of text lines, one string per row, each prefixed with its 1-based index.
 * The list is held by reference, and a null list gives no rows.
 */
package com.meldenix.cloud.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.ui.base.BaseActivity;

import java.util.List;

public class AuraMateUpdateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

   private List<String> strings;
   private BaseActivity activity;

    public AuraMateUpdateAdapter(List<String> strings,BaseActivity activity) {
        this.strings = strings;
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(activity.getLayoutInflater().inflate(R.layout.item_auramate_update,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Converts the 0-based position to a 1-based label: position 0 shows "1. " and position 4
        // shows "5. ".
        viewHolder.tvIndex.setText(String.format("%d. ",(position+1)));
        viewHolder.tvContent.setText(strings.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows nothing and never reaches
        // strings.get.
        if (strings == null){
            return 0;
        }
        return strings.size();
    }

    private static class ViewHolder extends RecyclerView.ViewHolder{

        TextView tvContent,tvIndex;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvIndex = itemView.findViewById(R.id.tv_index);
        }

    }
}
