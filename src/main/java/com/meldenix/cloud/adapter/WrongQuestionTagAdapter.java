/*
 * Lists wrong-question tags by name and highlights the one at selectPosition in blue bold, drawing
 * the rest in black regular. A tap moves selectPosition to that row, redraws all rows and then
 * reports the tag and its position to OnTagItemClickListener. refreshData replaces the list and
 * the selection together.
 */
package com.meldenix.cloud.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.entity.AuraMateWrongTagModel;

import java.util.List;

/**
 * The horizontal strip of wrong-question tags; the tag at selectPosition is shown as selected.
 */
public class WrongQuestionTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<AuraMateWrongTagModel> datas;
    private Activity mActivity;
    private LayoutInflater mInflater;
    /**
     * Index into datas; starts at 0, so the first tag is highlighted. A value outside the list
     * highlights nothing.
     */
    private int selectPosition = 0;
    private OnTagItemClickListener onTagItemClickListener;

    public WrongQuestionTagAdapter(Activity activity, List<AuraMateWrongTagModel> list) {
        this.mActivity = activity;
        this.datas = list;
        mInflater = LayoutInflater.from(activity);
    }

    /**
     * The new index should fit the new list; with an index of 5 and three tags, no row is
     * highlighted.
     */
    public void refreshData(List<AuraMateWrongTagModel> data, int selectPosition) {
        this.datas = data;
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TagHolder(mInflater.inflate(R.layout.item_wrong_quetion_object, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TagHolder) {
            final TagHolder mHolder = (TagHolder) holder;
            mHolder.mItem = datas.get(position);
            mHolder.objectName.setText(mHolder.mItem.getTagName());
            // Both branches set colour and typeface because a recycled holder keeps the styling of
            // the row it showed before.
            if (position == selectPosition) {
                mHolder.objectName.setTextColor(mActivity.getResources().getColor(R.color.blue_29b0d7));
                mHolder.objectName.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                mHolder.objectName.setTextColor(mActivity.getResources().getColor(R.color.black_22));
                mHolder.objectName.setTypeface(Typeface.DEFAULT);
            }
            mHolder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time. The full redraw is what removes the
                    // highlight from the previously selected row; the callback runs after it is
                    // requested.
                    selectPosition = position;
                    notifyDataSetChanged();
                    if (onTagItemClickListener != null) {
                        onTagItemClickListener.onTagClick(mHolder.mItem, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they do not follow a tag when the list changes.
        return position;
    }

    public void setOnTagItemClickListener(OnTagItemClickListener onTagItemClickListener) {
        this.onTagItemClickListener = onTagItemClickListener;
    }

    private static class TagHolder extends RecyclerView.ViewHolder {
        AuraMateWrongTagModel mItem;
        LinearLayout item;
        TextView objectName;

        TagHolder(View view) {
            super(view);
            item = view.findViewById(R.id.item);
            objectName = view.findViewById(R.id.object_name);
        }
    }

    public interface OnTagItemClickListener {
        void onTagClick(AuraMateWrongTagModel data, int dataPosition);
    }
}
