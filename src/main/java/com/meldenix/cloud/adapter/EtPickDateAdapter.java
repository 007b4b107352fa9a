/*
 * Lists days with their entry counts for a date picker and highlights the row at selectIndex with
 * an icon, a blue colour and bold text. A tap hands the tapped day, with dots turned into dashes,
 * to the dialog's click listener. selectIndex is fixed in the constructor and nothing here changes
 * it, so a tap does not move the highlight.
 */
package com.meldenix.cloud.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.entity.EtSummaryDayEntity;
import com.meldenix.cloud.ui.component.dialog.EtPickDateDialog;

import java.util.List;

public class EtPickDateAdapter extends RecyclerView.Adapter<EtPickDateAdapter.DateHolder> {

    private List<EtSummaryDayEntity> etSummaryDayEntityList;

    public List<EtSummaryDayEntity> getData(){
        return etSummaryDayEntityList;
    }

    private Context context;

    private int selectIndex;

    private EtPickDateDialog.OnItemClickListener onItemClickListener;

    /**
     * onItemClickListener is called on every tap without a null check, so a non-null listener must
     * be passed in.
     */
    public EtPickDateAdapter(Context context, List<EtSummaryDayEntity> etSummaryDayEntityList, int selectIndex, EtPickDateDialog.OnItemClickListener onItemClickListener) {
        this.context = context;
        this.etSummaryDayEntityList = etSummaryDayEntityList;
        this.selectIndex = selectIndex;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public DateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DateHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_et_pick_date, parent, false));
    }

    @Override
    public void onBindViewHolder(final DateHolder holder, final int position) {
        final EtSummaryDayEntity etSummaryDayEntity = etSummaryDayEntityList.get(position);
        // Example: a day with count 12 shows as the day text, two spaces, then "(12)".
        holder.etDateTv.setText(String.format("%s  (%d)", etSummaryDayEntity.getDay(), etSummaryDayEntity.getCount()));
        // At most one row is styled as selected. An index outside the list leaves every row plain.
        // The else branch resets all three properties, so a recycled holder does not keep the
        // highlight.
        if (selectIndex == position) {
            holder.etDateImg.setVisibility(View.VISIBLE);
            holder.etDateTv.setTextColor(context.getResources().getColor(R.color.blue_29b0d7));
            holder.etDateTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            holder.etDateImg.setVisibility(View.INVISIBLE);
            holder.etDateTv.setTextColor(context.getResources().getColor(R.color.black_22));
            holder.etDateTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every "." in the day string is replaced by "-" before it is handed to the
                // listener.
                String day = etSummaryDayEntity.getDay().replace(".","-");
                onItemClickListener.onClick(day);
            }
        });
    }

    @Override
    public int getItemCount() {
        return etSummaryDayEntityList.size();
    }

    static class DateHolder extends RecyclerView.ViewHolder {
        ImageView etDateImg;
        TextView etDateTv;

        DateHolder(View view) {
            super(view);
            etDateImg = (ImageView) view.findViewById(R.id.et_date_img);
            etDateTv = (TextView) view.findViewById(R.id.et_date_tv);
        }
    }
}
