/*
 * Shows editable tag chips for AuraMateWrongTagModel entries, followed by one extra "add" cell
 * after the last tag. getItemCount reports one more than the list size, getItemViewType marks
 * positions inside the list as tags and the final position as the add cell, and onCreateViewHolder
 * inflates a layout to match. Chip taps, delete-button taps and add-cell taps go to three separate
 * optional listeners, each with its own setter, and refreshData swaps the list and redraws all
 * rows.
 */
package com.meldenix.cloud.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.entity.AuraMateWrongTagModel;

import java.util.List;

public class ManageQuestionTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<AuraMateWrongTagModel> datas;
    private Activity mActivity;
    private LayoutInflater mInflater;
    private OnTagItemClickListener onTagItemClickListener;


    /**
     * View type codes produced by getItemViewType and read by onCreateViewHolder.
     */
    private static final int ITEM_TYPE_TAG = 0;
    private static final int ITEM_TYPE_ADD = 1;
    private OnDeleteClickListener onDeleteClickListener;
    private AddTagListener addTagListener;


    public ManageQuestionTagAdapter(Activity mActivity, List<AuraMateWrongTagModel> datas) {
        this.mActivity = mActivity;
        this.datas = datas;
        mInflater = LayoutInflater.from(mActivity);
    }


    /**
     * Keeps the new list reference and redraws; the add cell follows the new last tag because its
     * position is derived from the size.
     */
    public void refreshData(List<AuraMateWrongTagModel> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than ITEM_TYPE_TAG gets the add layout.
        if (viewType == ITEM_TYPE_TAG)
            return new TagViewHolder(mInflater.inflate(R.layout.item_tag_normal_edit, parent, false));
        else
            return new AddTagsHolder(mInflater.inflate(R.layout.item_tag_add_edit, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TagViewHolder) {
            final TagViewHolder mHolder = (TagViewHolder) holder;
            mHolder.mItem = datas.get(position);
            mHolder.tagItemName.setText(mHolder.mItem.getTagName());
            // Background, text style, clickability and delete-button visibility are reset on every
            // bind so a recycled holder always shows the same edit look.
            mHolder.tagInnerItem.setBackgroundResource(R.drawable.btn_rect_6_bg_gray_ec);
            mHolder.tagItemName.setTextColor(mActivity.getResources().getColor(R.color.black_22));
            mHolder.tagItemName.setTypeface(Typeface.DEFAULT_BOLD);
            mHolder.tagInnerItem.setClickable(true);
            mHolder.tagInnerItem.setEnabled(true);
            mHolder.tagDeleteBtn.setVisibility(View.VISIBLE);


            // Tapping the chip body reports the bound model and its position; nothing happens if
            // no tag listener is set.
            mHolder.tagInnerItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagItemClickListener != null) {
                        onTagItemClickListener.onAuraWrongTagEntityClick(mHolder.mItem, position);
                    }
                }
            });

            // The delete button only reports the model and position; the adapter never removes the
            // tag itself, so the listener must change the list and call refreshData.
            mHolder.tagDeleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDeleteClickListener != null) {
                        onDeleteClickListener.onTagDeleteClick(mHolder.mItem, position);
                    }
                }
            });


        } else if (holder instanceof AddTagsHolder) {
            ((AddTagsHolder) holder).tagAddItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The add cell's position equals datas.size() at bind time, for example 3 when
                    // three tags are shown.
                    if (addTagListener != null) {
                        addTagListener.onAddTagClickListener(position);
                    }
                }
            });
        }
    }


    /**
     * Counts only the tags, leaving out the add cell that getItemCount includes.
     */
    public int getTotalSize() {
        return datas.size();
    }


    @Override
    public int getItemViewType(int position) {
        // With 3 tags, positions 0 to 2 are tag rows and position 3 is the add cell.
        if (position >= 0 && position < datas.size()) {
            return ITEM_TYPE_TAG;
        } else {
            return ITEM_TYPE_ADD;
        }
    }

    @Override
    public int getItemCount() {
        // The extra one is the add cell, so an empty list still shows a single add row.
        return datas.size() + 1;
    }


    private class TagViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        AuraMateWrongTagModel mItem;
        RelativeLayout tagItem;
        ImageView tagDeleteBtn;
        TextView tagItemName;
        RelativeLayout tagInnerItem;

        TagViewHolder(View mView) {
            super(mView);
            this.mView = mView;
            tagItem = (RelativeLayout) mView.findViewById(R.id.tag_inner_item);
            tagInnerItem = (RelativeLayout) mView.findViewById(R.id.tag_inner_item);
            tagDeleteBtn = (ImageView) mView.findViewById(R.id.tag_delete_btn);
            tagItemName = (TextView) mView.findViewById(R.id.tag_item_name);
        }
    }

    private class AddTagsHolder extends RecyclerView.ViewHolder {
        public final View mView;
        RelativeLayout tagAddItem;


        public AddTagsHolder(View mView) {
            super(mView);
            this.mView = mView;
            tagAddItem = (RelativeLayout) mView.findViewById(R.id.tag_add_item);

        }
    }


    public void setAddTagListener(AddTagListener addTagListener) {
        this.addTagListener = addTagListener;

    }

    public interface AddTagListener {
        void onAddTagClickListener(int position);
    }


    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public interface OnDeleteClickListener {
        void onTagDeleteClick(AuraMateWrongTagModel entity, int position);
    }

    public void setOnTagItemClickListener(OnTagItemClickListener onTagItemClickListener) {
        this.onTagItemClickListener = onTagItemClickListener;
    }

    public interface OnTagItemClickListener {
        void onAuraWrongTagEntityClick(AuraMateWrongTagModel entity, int position);
    }


    /**
     * Ids are positions, so they shift whenever tags are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
