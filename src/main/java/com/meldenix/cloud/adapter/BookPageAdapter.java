/*
 * Shows the pages of a book as a three-column grid: page cells first, then blank placeholders that
 * complete the last row, then one footer cell. Each page cell shows its number, a thumbnail loaded
 * from the page's small-picture path, and a star mark outside select mode. In select mode a
 * checkbox appears, and checked pages are tracked by pageId in a map that the caller supplies
 * through refreshData and receives back through onItemCheck. The placeholder count is recomputed
 * on construction and on full refresh, and getItemCount, getItemViewType and isFooter read it.
 */
package com.meldenix.cloud.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.entity.realm.PageEntity;

import java.util.LinkedHashMap;
import java.util.List;

public class BookPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM_TYPE_NORMA = 0;
    private static final int ITEM_TYPE_EMPTY = 1;
    private static final int ITEM_TYPE_FOOTER = 2;
    private List<PageEntity> datas;
    private Activity mActivity;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private OnItemCheckListener onItemCheckListener;
    private int emptyItemCounts;
    private boolean isSelectItem;   // 是否显示多选框

    // 被选中的Item集合，key为pageId
    private LinkedHashMap<String, Boolean> isCheckedMap = new LinkedHashMap<>();

    public BookPageAdapter(Activity mActivity, List<PageEntity> datas, boolean isSelectItem) {
        this.mActivity = mActivity;
        this.isSelectItem = isSelectItem;
        this.datas = datas;
        // The list must be non-null; its size decides how many placeholders fill the last row.
        emptyItemCounts = calculateEmptyRows(datas.size());
    }

    // 补齐最后一行（每行3个）所需的占位Item数目
    private int calculateEmptyRows(int dataSize) {
        // The remainder of a non-negative size is always 0, 1 or 2. Example: 7 pages gives 7 % 3 =
        // 1, so 2 placeholders make 9 cells.
        switch (datas.size() % 3) {
            case 1:
                return 2;
            case 2:
                return 1;
            case 0:
                return 0;
            default:
                return -1;
        }
    }

    public void refreshData(List<PageEntity> list, boolean isSelectItem, LinkedHashMap<String, Boolean> isCheckedMap) {
        this.isSelectItem = isSelectItem;
        this.datas = list;
        // The adapter keeps the caller's map object itself, so check changes are written into that
        // same map.
        this.isCheckedMap = isCheckedMap;

        emptyItemCounts = calculateEmptyRows(datas.size());
        notifyDataSetChanged();
    }

    /**
     * Only switches the star and checkbox display; the list, the map and the placeholder count are
     * kept.
     */
    public void refreshData(boolean isSelectItem) {
        this.isSelectItem = isSelectItem;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_NORMA) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_page_list, parent, false);
            return new PagesViewHolder(view);
        } else if (viewType == ITEM_TYPE_EMPTY) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty_book_page_list, parent, false);
            return new EmptyHolder(view);
        } else if (viewType == ITEM_TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer_book_page, parent, false);
            return new FooterHolder(view);
        }
        // Reached only for a view type outside 0–2, which getItemViewType never returns.
        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof PagesViewHolder) {
            final PagesViewHolder mHolder = (PagesViewHolder) holder;
            mHolder.mItem = datas.get(position);
            mHolder.itemNumTv.setText("" + mHolder.mItem.getPageNum());

            // A new bitmap is produced from the page's small-picture path every time the cell is
            // bound.
            mHolder.itemPageImg.setImageBitmap(ImageUtils.getBitmap(mHolder.mItem.getSmallPicUrl()));
            if (isSelectItem) {
                mHolder.bookPageStarImg.setVisibility(View.GONE);   // 选择状态下，不显示星标记
                mHolder.checkBox.setVisibility(View.VISIBLE);
                // The tag holds the pageId that the check handler looks up. It is set only in
                // select mode.
                mHolder.checkBox.setTag(mHolder.mItem.getPageId());
            } else {
                // Outside select mode the star is visible only when isStar equals 1.
                mHolder.bookPageStarImg.setVisibility(mHolder.mItem.getIsStar() == 1 ? View.VISIBLE : View.GONE);
                mHolder.checkBox.setVisibility(View.GONE);
            }

            // The listener is attached before the saved state is restored below, so that restore
            // can trigger this handler on a reused cell.
            mHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isCheckedMap == null) {
                        isCheckedMap = new LinkedHashMap<>();
                    }
                    if (isChecked) {
                        mHolder.shadowImg.setVisibility(View.VISIBLE);
                        // In this map a key is only ever present with the value true; selection
                        // means the pageId is present.
                        if (!isCheckedMap.containsKey(mHolder.checkBox.getTag())) {//当该tag不存在
                            isCheckedMap.put(mHolder.mItem.getPageId(), true);
                        }
                    } else {
                        mHolder.shadowImg.setVisibility(View.GONE);
                        if (isCheckedMap.containsKey(mHolder.checkBox.getTag())) {//该值存在于isCheckedMap中
                            isCheckedMap.remove(mHolder.mItem.getPageId());
                        }
                    }
                    if (onItemCheckListener != null) {
                        // The handler passes the whole map and the page count, so the listener can
                        // compare the number selected with the total.
                        onItemCheckListener.onItemCheck(position, mHolder.mItem, isCheckedMap, datas.size());
                    }
                }
            });

            if (isCheckedMap != null) {
                // A page is shown as checked when its pageId is a key in the map. If the new state
                // differs from the reused checkbox's state, the handler above runs and calls
                // onItemCheck.
                mHolder.checkBox.setChecked(isCheckedMap.containsKey(mHolder.mItem.getPageId()));
            } else {
                mHolder.checkBox.setChecked(false);
            }

            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The checkbox is passed along, so the listener can toggle the selection
                        // itself when a cell is tapped.
                        onItemClickListener.onPageEntityClick(mHolder.mItem, position, mHolder.checkBox);
                    }
                }
            });

        } else if (holder instanceof EmptyHolder) {//empty item
            final EmptyHolder emptyHolder = (EmptyHolder) holder;
        } else if (holder instanceof FooterHolder) {//footer item
            final FooterHolder footerHolder = (FooterHolder) holder;
        }
    }

    public int getTotalSize() {
        return datas.size();
    }

    private class PagesViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        PageEntity mItem;
        RelativeLayout bookPageItem;

        TextView itemNumTv;
        ImageView shadowImg;
        CheckBox checkBox;
        ImageView itemPageImg;
        ImageView bookPageStarImg;

        PagesViewHolder(View view) {
            super(view);
            this.mView = view;
            bookPageItem = mView.findViewById(R.id.book_page_item);
            itemNumTv = mView.findViewById(R.id.item_num_tv);
            shadowImg = mView.findViewById(R.id.item_page_shadow);
            checkBox = mView.findViewById(R.id.check);
            itemPageImg = mView.findViewById(R.id.item_page_img);
            bookPageStarImg = mView.findViewById(R.id.book_page_star_img);
        }

    }

    private class FooterHolder extends RecyclerView.ViewHolder {
        public final View mView;
        RelativeLayout footerPageItem;

        public FooterHolder(View view) {
            super(view);
            this.mView = view;
            footerPageItem = itemView.findViewById(R.id.book_page_footer_item);
        }
    }

    private class EmptyHolder extends RecyclerView.ViewHolder {
        public final View mView;

        public EmptyHolder(View view) {
            super(view);
            this.mView = view;
        }
    }

    //判断是否是footer
    public boolean isFooter(int position) {
        // With 7 pages and 2 placeholders, the footer sits at 7 + 2 = 9, which is the last index.
        return position == datas.size() + emptyItemCounts;
    }

    @Override
    public int getItemCount() {//显示正常数据+emptyCount+1的数据
        // Pages, plus placeholders, plus one footer. For 7 pages that is 10.
        return datas.size() + 1 + emptyItemCounts;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public interface OnItemClickListener {
        void onPageEntityClick(PageEntity pageEntity, int pos, CheckBox checkBox);
    }

    public interface OnItemLongClickListener {
        void onPageEntityLongClick(int pos, PageEntity pageEntity, LinkedHashMap<String, Boolean> isCheckedMap, int allPageTotal);
    }
    /**
     * get item viewType
     *
     * @param position item index
     * @return 0:page 1:empty 2:footer
     */
    @Override
    public int getItemViewType(int position) {
        // With 7 pages, positions 0–6 are pages, 7–8 are placeholders and 9 is the footer. With a
        // multiple of three there are no placeholders, and position size is the footer.
        if (position >= 0 && position < datas.size()) {
            return ITEM_TYPE_NORMA;
        } else if (position >= datas.size() && position < (datas.size() + emptyItemCounts)) {
            return ITEM_TYPE_EMPTY;
        } else {
            return ITEM_TYPE_FOOTER;
        }
    }

    public void setOnItemCheckListener(OnItemCheckListener listener) {
        this.onItemCheckListener = listener;
    }

    /* 选择状态监听 */
    public interface OnItemCheckListener {
        void onItemCheck(int position, PageEntity pageEntity, LinkedHashMap<String, Boolean> isCheckedMap, int allPagesTotal);
    }

    @Override
    public long getItemId(int position) {
        // The id is the adapter index itself, so ids follow position rather than pageId.
        return position;
    }
}
