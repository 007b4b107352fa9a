/*
 * Shows TagEntity records as tag chips in a RecyclerView with one add cell after the last tag, and
 * switches every chip between a normal mode and an edit mode through the isSelected flag.
 * getItemCount adds one row to the list size, and getItemViewType assigns that extra position to
 * the add type, which drives both onCreateViewHolder and onBindViewHolder. Each tag bind queries
 * the supplied Realm for non-deleted PageEntity rows with the same tag name and appends that count
 * to the label. Taps on a chip, its delete button or the add cell are forwarded to the listeners
 * set through the setters; the adapter itself changes no tag data.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.entity.realm.PageEntity;
import com.meldenix.cloud.entity.realm.TagEntity;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.LinkedHashMap;
import java.util.List;

public class EditTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * View type for a position that indexes into datas.
     */
    private static final int ITEM_TYPE_TAG = 0;
    /**
     * View type for the trailing add cell at position datas.size().
     */
    private static final int ITEM_TYPE_ADD = 1;

    /**
     * Held by reference; refreshData swaps it, and getItemCount, getItemViewType and binding all
     * read its current size.
     */
    private List<TagEntity> datas;
    private Activity mActivity;
    private int emptyItemCounts;
    private int shouldShowItemCounts;
    private android.view.LayoutInflater mInflater;
    /**
     * True puts every tag row in edit mode, with the delete button shown and the chip tap
     * disabled; false gives normal, clickable chips.
     */
    private boolean isSelected;
    private AddTagListener addTagListener;
    private OnDeleteClickListener onDeleteClickListener;
    private OnTagItemClickListener onTagItemClickListener;
    /**
     * Read on every tag bind; Realm instances are tied to the thread that opened them, so this one
     * must belong to the thread that binds rows.
     */
    private Realm realm;
    public EditTagAdapter(Activity activity, List<TagEntity> list, boolean isSelected, Realm realm) {
        this.realm = realm;
        this.mActivity = activity;
        this.isSelected = isSelected;
        this.datas = list;
        mInflater = LayoutInflater.from(activity);
    }

    /**
     * 刷新数据
     */
    public void refreshData(List<TagEntity> data,int currentPageCount, boolean isSelected, LinkedHashMap<String, Boolean> isSelectedMap) {

        // Stores the new list and mode and redraws every row, including the add cell at the new
        // end of the list.
        this.isSelected = isSelected;
        this.datas = data;
        notifyDataSetChanged();

    }

    /**
     * 刷新数据
     */
    public void refreshData(boolean isSelected) {

        // Switches between edit and normal mode on the current list, redrawing all rows so each
        // picks up the new styling.
        this.isSelected = isSelected;
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Any type other than ITEM_TYPE_TAG gets the add layout.
        if (viewType == ITEM_TYPE_TAG) {
            return new TagViewHolder(mInflater.inflate(R.layout.item_tag_normal_edit, parent, false));
        }else {
            return new AddTagsHolder(mInflater.inflate(R.layout.item_tag_add_edit, parent, false));
        }
    }

    /**
     * 设置数据
     * @param holder RecyclerView.ViewHolder
     * @param position item position
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The add cell holds no tag; its tap reports the position it was bound at, which is
        // datas.size() at that moment.
        if (holder instanceof AddTagsHolder) {
            AddTagsHolder addTagsHolder = (AddTagsHolder) holder;
            addTagsHolder.tagAddItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 新增标签
                    if (addTagListener != null) addTagListener.onAddTagClickListener(position);
                }
            });

        }else if (holder instanceof TagViewHolder) {

            final TagViewHolder tagHolder = (TagViewHolder) holder;
            tagHolder.mItem = datas.get(position);
            // 设置值
            RealmResults<PageEntity> realmResults = realm.where(PageEntity.class)
                    .equalTo("isDelete", 0)
                    .equalTo("tagName", tagHolder.mItem.getTagName())
                    .findAll();
            // The label is the tag name plus the count of pages with isDelete 0 and the same
            // tagName, queried from Realm on every bind and passed as a string through
            // repeat_name_format; for a tag on 2 such pages the format receives "2".
            tagHolder.tagItemName.setText(tagHolder.mItem.getTagName() + String.format(mActivity.getString(R.string.repeat_name_format), realmResults.size() + ""));
            // 判断标签时候处于编辑状态
            if (isSelected) {
                tagHolder.tagItemName.setTypeface(Typeface.DEFAULT_BOLD);
                // Disabling the chip keeps taps from reaching the click listener, which is
                // attached below in both modes.
                tagHolder.tagInnerItem.setClickable(false);
                tagHolder.tagInnerItem.setEnabled(false);
                // In edit mode, getIsSelf 0 keeps the gray background and any other value the blue
                // one; the text stays dark in both cases and the delete button shows.
                if (tagHolder.mItem.getIsSelf() == 0) {
                    tagHolder.tagInnerItem.setBackgroundResource(R.drawable.btn_rect_6_bg_gray_ec);
                    tagHolder.tagDeleteBtn.setVisibility(View.VISIBLE);
                    tagHolder.tagItemName.setTextColor(mActivity.getResources().getColor(R.color.black_22));
                }else {
                    tagHolder.tagInnerItem.setBackgroundResource(R.drawable.btn_rec_6_bg_with_code_blue);
                    tagHolder.tagDeleteBtn.setVisibility(View.VISIBLE);
                    tagHolder.tagItemName.setTextColor(mActivity.getResources().getColor(R.color.black_22));
                }

            }else {
                // Outside edit mode, getIsSelf 0 gives a gray chip with dark regular text, and any
                // other value gives a blue chip with bold white text.
                if (tagHolder.mItem.getIsSelf() == 0) {
                    tagHolder.tagInnerItem.setBackgroundResource(R.drawable.btn_rect_6_bg_gray_ec);
                    tagHolder.tagItemName.setTextColor(mActivity.getResources().getColor(R.color.black_22));
                    tagHolder.tagItemName.setTypeface(Typeface.DEFAULT);
                }else {
                    tagHolder.tagInnerItem.setBackgroundResource(R.drawable.btn_rec_6_bg_with_code_blue);
                    tagHolder.tagItemName.setTextColor(mActivity.getResources().getColor(R.color.white));
                    tagHolder.tagItemName.setTypeface(Typeface.DEFAULT_BOLD);
                }
                tagHolder.tagInnerItem.setClickable(true);
                tagHolder.tagInnerItem.setEnabled(true);
                // Delete buttons appear only in edit mode.
                tagHolder.tagDeleteBtn.setVisibility(View.GONE);
            }

            tagHolder.tagInnerItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Forwards the tap without changing any tag; the listener decides what
                    // happens.
                    if (onTagItemClickListener != null) onTagItemClickListener.onTagEntityClick(tagHolder.mItem, position);
                }
            });

            tagHolder.tagDeleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDeleteClickListener != null) onDeleteClickListener.onTagDeleteClick(tagHolder.mItem, position);
                }
            });
        }
    }

    /**
     * 返回list数据的数量
     * @return int
     */
    public int getTotalSize() {
        return datas.size();
    }

    /**
     * 获取item的类型（标签item or 添加item）
     * @param position 获得item的位置下标
     * @return int 类型
     */
    @Override
    public int getItemViewType(int position) {

        // With 3 tags, positions 0 to 2 are tags and position 3 is the add cell.
        if (position >= 0 && position < datas.size()) {
            return ITEM_TYPE_TAG;
        }else {
            return ITEM_TYPE_ADD;
        }
    }

    /**
     * 获得item的数量
     * @return item的数量
     */
    @Override
    public int getItemCount() {
        // One row more than the list for the add cell, so an empty list shows only that cell.
        return (datas.size() + 1);
    }

    private class TagViewHolder extends RecyclerView.ViewHolder {

        final View mView;
        TagEntity mItem;
        RelativeLayout tagItem;
        RelativeLayout tagInnerItem;
        ImageView tagDeleteBtn;
        TextView tagItemName;

        TagViewHolder(View view) {
            super(view);
            this.mView = view;
            tagItem = view.findViewById(R.id.tag_inner_item);
            tagInnerItem = view.findViewById(R.id.tag_inner_item);
            tagDeleteBtn = view.findViewById(R.id.tag_delete_btn);
            tagItemName = view.findViewById(R.id.tag_item_name);
        }
    }

    private class AddTagsHolder extends RecyclerView.ViewHolder {
        RelativeLayout tagAddItem;
        final View mView;

        public AddTagsHolder(View view) {
            super(view);
            this.mView = view;
            tagAddItem = view.findViewById(R.id.tag_add_item);
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so a tag's id shifts when rows before it change.
        return position;
    }

    public void setAddTagListener(AddTagListener addTagListener) {
        this.addTagListener = addTagListener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public interface AddTagListener{
        void onAddTagClickListener(int position);
    }

    public interface OnDeleteClickListener{
        /**
         * position is the row index captured when the row was bound.
         */
        void onTagDeleteClick(TagEntity tagEntity,int position);
    }

    public void setOnTagItemClickListener(OnTagItemClickListener onTagItemClickListener) {
        this.onTagItemClickListener = onTagItemClickListener;
    }

    public interface OnTagItemClickListener{
        void onTagEntityClick(TagEntity tagEntity, int position);
    }
}
