/*
 * Shows a list of AuraMateWrongTagModel entries as tag chips in a RecyclerView, followed by one
 * add cell after the last entry. getItemCount reports one more row than the list holds, and
 * getItemViewType sends every position past the list to the add type, so onCreateViewHolder and
 * onBindViewHolder both branch on that type. When a tag listener is set, tapping a chip toggles
 * that entry, clears the select flag of every other entry in the shared list, redraws, and then
 * reports the result. Add and delete taps are only forwarded to their listeners, which callers
 * install through the setters.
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
import com.meldenix.cloud.entity.AuraMateWrongTagModel;

import java.util.List;

public class EditQuestionTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * View type for a position that indexes into datas.
     */
    private static final int ITEM_TYPE_TAG = 0;
    /**
     * View type for the trailing add cell at position datas.size().
     */
    private static final int ITEM_TYPE_ADD = 1;

    /**
     * Held by reference, not copied: tag taps write select flags into these same elements, so the
     * caller's objects see the change.
     */
    private List<AuraMateWrongTagModel> datas;
    private Activity mActivity;
    private android.view.LayoutInflater mInflater;
    private AddTagListener addTagListener;
    private OnDeleteClickListener onDeleteClickListener;
    private OnTagItemClickListener onTagItemClickListener;
    /**
     * The inflater is built once from the activity and reused for every row created later.
     */
    public EditQuestionTagAdapter(Activity activity, List<AuraMateWrongTagModel> list) {
        this.mActivity = activity;
        this.datas = list;
        mInflater = LayoutInflater.from(activity);
    }

    /**
     * 刷新数据
     */
    public void refreshData(List<AuraMateWrongTagModel> data) {
        // Replaces the list reference and redraws all rows, which also moves the add cell to the
        // new datas.size().
        this.datas = data;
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

        // The add cell carries no entry; its tap reports the position it was bound at, which is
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
            // Only positions below datas.size() are tag rows, so this get stays in range.
            tagHolder.mItem = datas.get(position);
            // 设置值
            tagHolder.tagItemName.setText(tagHolder.mItem.getTagName());
            // 根据选中状态设置样式
                if (tagHolder.mItem.isSelect()) {
                    // Selected entries are drawn blue with white text, all others gray with dark
                    // text.
                    tagHolder.tagInnerItem.setBackgroundResource(R.drawable.btn_rec_6_bg_with_code_blue);
                    tagHolder.tagItemName.setTextColor(mActivity.getResources().getColor(R.color.white));
                }else {
                    tagHolder.tagInnerItem.setBackgroundResource(R.drawable.btn_rect_6_bg_gray_ec);
                    tagHolder.tagItemName.setTextColor(mActivity.getResources().getColor(R.color.black_22));
                }
            // Every tag row is bold, enabled and clickable, with its delete button hidden.
            tagHolder.tagItemName.setTypeface(Typeface.DEFAULT_BOLD);
            tagHolder.tagInnerItem.setClickable(true);
            tagHolder.tagInnerItem.setEnabled(true);
            tagHolder.tagDeleteBtn.setVisibility(View.GONE);

            tagHolder.tagInnerItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener the tap changes nothing, not even the selection.
                    if (onTagItemClickListener != null) {
                        boolean select = false;
                        // Toggles the tapped entry and clears all the others; e.g. with A selected
                        // and B not, tapping B leaves A false, B true and select true, and tapping
                        // B again leaves both false with select false.
                        for (int i = 0; i < datas.size(); i++) {
                                if (i == position) {
                                    if (datas.get(i).isSelect()) {
                                        datas.get(i).setSelect(false);
                                    }else {
                                        datas.get(i).setSelect(true);
                                        select = true;
                                    }
                                }else {
                                    datas.get(i).setSelect(false);
                                }
                        }
                        // All rows are redrawn because any of them may have lost its selection.
                        notifyDataSetChanged();
                        // select tells the listener whether the tapped entry is now selected.
                        onTagItemClickListener.onAuraWrongTagEntityClick(tagHolder.mItem, position, select);
                    }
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

        // With 3 entries, positions 0 to 2 are tags and position 3 is the add cell.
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
        // The extra row is the add cell, so an empty list still shows one row.
        return (datas.size() + 1);
    }

    private class TagViewHolder extends RecyclerView.ViewHolder {

        final View mView;
        /**
         * Reassigned on each bind; the click handlers read it at tap time, so they see the entry
         * the holder currently shows.
         */
        AuraMateWrongTagModel mItem;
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
        // Ids are the positions themselves, so an entry's id changes when rows before it are added
        // or removed.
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
        void onTagDeleteClick(AuraMateWrongTagModel auraMateWrongTagModel, int position);
    }

    public void setOnTagItemClickListener(OnTagItemClickListener onTagItemClickListener) {
        this.onTagItemClickListener = onTagItemClickListener;
    }

    public interface OnTagItemClickListener{
        /**
         * select is true only when the tap left that entry selected.
         */
        void onAuraWrongTagEntityClick(AuraMateWrongTagModel auraMateWrongTagModel, int position, boolean select);
    }
}
