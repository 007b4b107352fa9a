/*
 * Lists tags, each labelled with how many non-deleted pages carry it, followed by one trailing
 * cell for adding a tag. Binding a tag cell queries the Realm instance passed in, so that instance
 * must stay open while the list is shown. A boolean mode flag decides whether each tag shows its
 * delete button, and refreshData(boolean) switches the flag and redraws. Clicks on a tag, its
 * delete button and the add cell go to three optional listeners, and tag clicks are throttled
 * through one timestamp shared by all rows.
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
import com.meldenix.cloud.entity.realm.PageEntity;
import com.meldenix.cloud.entity.realm.TagEntity;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class TagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM_TYPE_TAG = 0;
    private static final int ITEM_TYPE_ADD = 1;
    private LayoutInflater mInflater;
    private Activity mActivity;
    private List<TagEntity> datas;
    private AddTagListener addTagListener;
    /**
     * Edit-mode flag: when true, every tag cell shows its delete button.
     */
    private boolean isSelected;
    private OnDeleteClickListener onDeleteClickListener;
    private Realm realm;
    private OnTagItemClickListener onTagItemClickListener;
    /**
     * Time of the last tag click passed on to the listener, shared by all rows; the starting value
     * of zero lets the first click through.
     */
    private long currentClickTime = 0;

    private int shouldShowItemCounts;
    private int emptyItemCounts;

    public TagAdapter(Activity activity, List<TagEntity> datas, boolean isSelected,Realm realm) {
        this.realm = realm;
        this.mActivity = activity;
        this.isSelected = isSelected;
        this.datas = datas;
        mInflater = LayoutInflater.from(activity);

    }

    /**
     * Replaces the tag list and redraws every row; the mode flag keeps its current value.
     */
    public void refreshData(List<TagEntity> newDatas) {
        isSelected = isSelected;
        this.datas = newDatas;
        notifyDataSetChanged();
    }

    public void refreshData(boolean isSelected) {
        this.isSelected = isSelected;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than a tag maps to the add cell.
        if (viewType == ITEM_TYPE_TAG) {

            return new TagViewHolder(mInflater.inflate(R.layout.item_tag_normal, parent, false));

        } else {
            return new AddTagsHolder(mInflater.inflate(R.layout.item_tag_add, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TagViewHolder) {
            final TagViewHolder mHolder = (TagViewHolder) holder;
            mHolder.mItem = datas.get(position);

            // count of non-deleted pages carrying this tag
            RealmResults<PageEntity> contents = realm.where(PageEntity.class)
                    .equalTo("isDelete",0)
                    .equalTo("tagName",mHolder.mItem.getTagName())
                    .findAll();

            // The page count is looked up again on every bind, on the binding thread, so the label
            // follows the current database content at the cost of one query per bound row. It is
            // formatted through repeat_name_format and appended to the tag name.
            mHolder.tagItemName.setText(mHolder.mItem.getTagName()+String.format(mActivity.getString(R.string.repeat_name_format),""+contents.size()));

            // In edit mode both branches below show the delete button with bold dark text.
            if (isSelected) {
                mHolder.tagItemName.setTypeface(Typeface.DEFAULT_BOLD);
                mHolder.tagInnerItem.setBackgroundResource(R.drawable.btn_rect_6_bg_gray_ec);
                if (mHolder.mItem.getIsSelf() == 0) {
                    mHolder.tagDeleteBtn.setVisibility(View.VISIBLE);
                    mHolder.tagItemName.setTextColor(mActivity.getResources().getColor(R.color.black_22));

                } else {
                    mHolder.tagDeleteBtn.setVisibility(View.VISIBLE);
                    mHolder.tagItemName.setTextColor(mActivity.getResources().getColor(R.color.black_22));


                }

            } else {
                // The non-edit branch sets every attribute the edit branch touches, because a
                // recycled holder may come from an edit-mode bind with the delete button visible.
                mHolder.tagInnerItem.setClickable(true);
                mHolder.tagInnerItem.setEnabled(true);
                mHolder.tagInnerItem.setBackgroundResource(R.drawable.btn_rect_6_bg_gray_ec);
                mHolder.tagItemName.setTextColor(mActivity.getResources().getColor(R.color.black_22));
                mHolder.tagItemName.setTypeface(Typeface.DEFAULT_BOLD);
                mHolder.tagDeleteBtn.setVisibility(View.GONE);
            }

            mHolder.tagInnerItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagItemClickListener != null) {
                        // Drops tag clicks that come less than 500 ms after the last delivered
                        // one. A click at 1000 ms is delivered, one at 1300 ms is dropped (300 ms
                        // later), and one at 1600 ms is delivered (600 ms later). The timestamp
                        // only moves when a click is delivered.
                        if (System.currentTimeMillis() - currentClickTime > 500) {
                            // getAdapterPosition is read at click time, so the reported position
                            // reflects any changes made since binding.
                            onTagItemClickListener.onTagEntityClick(mHolder.mItem, holder.getAdapterPosition());
                            currentClickTime = System.currentTimeMillis();
                        }
                    }
                }
            });

            mHolder.tagDeleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDeleteClickListener != null) {
                        // The delete click is not throttled and also reports the position current
                        // at click time.
                        onDeleteClickListener.onTagDeleteClick(mHolder.mItem, holder.getAdapterPosition());
                    }
                }
            });
        } else if (holder instanceof AddTagsHolder) {
            ((AddTagsHolder) holder).tagAddItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addTagListener != null) {
                        // The add cell reports its own position, which equals the tag count.
                        addTagListener.onAddTagClickListener(holder.getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Number of tags, without the trailing add cell that getItemCount includes.
     */
    public int getTotalSize(){
        return datas.size() ;
    }

    @Override
    public int getItemViewType(int position) {

        // Positions 0 to size-1 are tags; with 4 tags, position 4 is the add cell.
        if (position >= 0 && position < datas.size()) {
            return ITEM_TYPE_TAG;
        } else {
            return ITEM_TYPE_ADD;
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the add cell, so an empty list still shows it.
        return datas.size() + 1;
    }

    public void setAddTagListener(AddTagListener addTagListener) {
        this.addTagListener = addTagListener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener mListener) {
        onDeleteClickListener = mListener;
    }

    public void setOnTagItemClickListener(OnTagItemClickListener mListener) {
        onTagItemClickListener = mListener;
    }

    public interface AddTagListener {
        void onAddTagClickListener(int position);
    }

    public interface OnTagItemClickListener {
        void onTagEntityClick(TagEntity entity, int position);
    }

    public interface OnDeleteClickListener {
        void onTagDeleteClick(TagEntity entity, int position);
    }

    @Override
    public long getItemId(int position) {

        // Ids equal positions, so an id names a slot, not a tag.
        return position;
    }

    private class TagViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        TagEntity mItem;
        RelativeLayout tagItem;
        RelativeLayout tagInnerItem;
        ImageView tagDeleteBtn;
        TextView tagItemName;

        TagViewHolder(View view) {
            super(view);
            mView = view;
            tagItem = (RelativeLayout) view.findViewById(R.id.tag_inner_item);
            tagInnerItem = (RelativeLayout) view.findViewById(R.id.tag_inner_item);
            tagDeleteBtn = (ImageView) view.findViewById(R.id.tag_delete_btn);
            tagItemName = (TextView) view.findViewById(R.id.tag_item_name);

        }

    }

    private class AddTagsHolder extends RecyclerView.ViewHolder {
        public final View mView;
        RelativeLayout tagAddItem;

        public AddTagsHolder(View view) {
            super(view);
            mView = view;
            tagAddItem = (RelativeLayout) view.findViewById(R.id.tag_add_item);


        }
    }

}
