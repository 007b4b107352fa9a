/*
 * Lays out a bookshelf grid of three cells per row: one cell per book, then an "add book" cell,
 * then blank placeholders that fill the last row, then one footer. The placeholder count is
 * computed from rows and the list size in the constructor and in refreshData, and getItemCount,
 * getItemViewType and isFooter all derive positions from it. In select mode each book shows a
 * checkbox, and checked books are recorded by bookId in a map that the caller passes to
 * refreshData and gets back through onItemCheck. Taps on books go through a 500 ms debounce before
 * reaching the click listener.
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

import com.meldenix.cloud.R;
import com.meldenix.cloud.entity.realm.BookEntity;

import java.util.LinkedHashMap;
import java.util.List;

public class BookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM_TYPE_NORMA = 0;

    private static final int ITEM_TYPE_ADD = 1; //  添加书籍
    private static final int ITEM_TYPE_EMPTY = 2; // 占位布局
    private static final int ITEM_TYPE_FOOTER = 3; // 底部布局
    private List<BookEntity> datas;
    private Activity mActivity;
    private LayoutInflater mInflater;
    private AddBookClickListener addBookClickListener;
    private OnBookItemClickListener onBookItemClickListener;
    private OnBookItemLongClickListener onBookItemLongClickListener;
    private OnItemCheckListener onItemCheckListener;
    /**
     * Time of the last tap forwarded to the book click listener; starting at 0 lets the first tap
     * through.
     */
    private long currentClickTime = 0;

    private int shouldShowItemCounts; // 每一页应该显示的Item数目
    private int emptyItemCounts;  // 空占位Item数目 空白的Item数量
    private boolean isSelectItem;   // 是否显示多选框
    /**
     * Minimum number of grid rows to fill; refreshData leaves the layout counts unchanged when it
     * is passed -1.
     */
    private int rows;

    // 被选中的Item集合，key为bookId
    private LinkedHashMap<String, Boolean> isCheckedMap = new LinkedHashMap<>();


    public BookAdapter(Activity activity, List<BookEntity> list, boolean isSelectItem, int rows) {
        this.mActivity = activity;
        this.isSelectItem = isSelectItem;
        this.rows = rows;
        this.datas = list;

        // Worked example with rows = 2, giving 6 cells. With 4 books, tempCount = 2 and there is 1
        // placeholder, so 4 books + add + 1 placeholder fill 6 cells. With 7 books, tempCount =
        // -1, and 2 - 7 % 3 = 1 placeholder makes 9 cells. With 0 books there are 5 placeholders.
        // The list must be non-null here.
        shouldShowItemCounts = 3 * rows;
        int tempCount = shouldShowItemCounts - list.size();
        if (tempCount > 0) {
            emptyItemCounts = tempCount - 1;// 减去添加书籍的一项
        } else {
            // Once the minimum is reached, the add cell plus placeholders round the grid up to a
            // multiple of three. With 6 books that gives 2 placeholders (9 cells), and with 8
            // books it gives 0 (9 cells).
            emptyItemCounts = 2 - list.size() % 3;
        }
        mInflater = LayoutInflater.from(mActivity);
    }

    public void refreshData(List<BookEntity> list, int rows, boolean isSelectItem, LinkedHashMap<String, Boolean> isCheckedMap) {
        this.rows = rows;
        this.isSelectItem = isSelectItem;
        this.datas = list;
        // The adapter keeps the caller's map object itself, so later check changes are written
        // into that same map.
        this.isCheckedMap = isCheckedMap;
        if (rows != -1) {
            shouldShowItemCounts = 3 * rows;
            int tempCount = shouldShowItemCounts - datas.size();
            if (tempCount > 0) {
                emptyItemCounts = tempCount - 1;// 减去添加书籍的一项
            } else {
                emptyItemCounts = 2 - datas.size() % 3;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Only toggles checkbox visibility and the add cell's enabled state; the list and placeholder
     * counts stay as they are.
     */
    public void refreshData(boolean isSelectItem) {
        this.isSelectItem = isSelectItem;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_NORMA) {  //正常项
            return new BooksViewHolder(mInflater.inflate(R.layout.item_book_shelf_list_item, parent, false));
        } else if (viewType == ITEM_TYPE_ADD) { // 创建书籍
            return new AddBooksHolder(mInflater.inflate(R.layout.item_add_book_shelf_list_item, parent, false));
        } else if (viewType == ITEM_TYPE_EMPTY) {   // 占位
            return new EmptyHolder(mInflater.inflate(R.layout.item_empty_book_shelf_list_item, parent, false));
        } else {    // Footer
            return new FooterHolder(mInflater.inflate(R.layout.item_footer_book_shelf, parent, false));
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rawHolder, final int position) {
        if (rawHolder instanceof BooksViewHolder) {//正常项
            final BooksViewHolder mHolder = (BooksViewHolder) rawHolder;
            mHolder.mItem = datas.get(position);
            mHolder.itemNameTv.setText(mHolder.mItem.getBookName());

            if (isSelectItem) {
                mHolder.checkBox.setVisibility(View.VISIBLE);
                // The tag holds the bookId that the check handler looks up in the map. It is set
                // only in select mode.
                mHolder.checkBox.setTag(mHolder.mItem.getBookId());
            } else {
                mHolder.checkBox.setVisibility(View.GONE);
            }

            // The state is restored with no listener attached, so a rebind calls no onItemCheck; the
            // shadow follows the restored state.
            mHolder.checkBox.setOnCheckedChangeListener(null);
            if (isCheckedMap != null) {
                mHolder.checkBox.setChecked(isCheckedMap.containsKey(mHolder.mItem.getBookId()));
            } else {
                mHolder.checkBox.setChecked(false);
            }
            mHolder.shadow.setVisibility(mHolder.checkBox.isChecked() ? View.VISIBLE : View.GONE);

            // Map values are always true; the presence of the bookId is what marks a book as checked.
            mHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isCheckedMap == null) {
                        isCheckedMap = new LinkedHashMap<>();
                    }
                    if (isChecked) {
                        mHolder.shadow.setVisibility(View.VISIBLE);
                        // In this map a key is only ever present with the value true, so putting
                        // it again changes nothing.
                        if (!isCheckedMap.containsKey(mHolder.checkBox.getTag())) {//当该tag不存在
                            isCheckedMap.put(mHolder.mItem.getBookId(), true);
                        }
                    } else {
                        mHolder.shadow.setVisibility(View.GONE);
                        if (isCheckedMap.containsKey(mHolder.checkBox.getTag())) {//该值存在于isCheckedMap中
                            isCheckedMap.remove(mHolder.mItem.getBookId());
                        }
                    }
                    if (onItemCheckListener != null) {
                        // The handler passes the whole map and the book count, so the listener can
                        // compare the number selected with the total.
                        onItemCheckListener.onItemCheck(position, mHolder.mItem, isCheckedMap, datas.size());
                    }
                }
            });

            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Debounce example: after a tap forwarded at time T, taps at T+300 are dropped
                    // and a tap at T+600 goes through. Dropped taps do not reset the timer.
                    if (onBookItemClickListener != null && (System.currentTimeMillis() - currentClickTime) > 500) {// 防抖：500毫秒内忽略重复点击
                        onBookItemClickListener.onBookEntityClick(mHolder.mItem, position, mHolder.checkBox);
                        currentClickTime = System.currentTimeMillis();
                    }
                }
            });

        } else if (rawHolder instanceof AddBooksHolder) {//添加页
            final AddBooksHolder addHolder = (AddBooksHolder) rawHolder;

            // In select mode the add cell is hidden and disabled, so a tap on it cannot start
            // adding a book while books are being chosen.
            if (isSelectItem) {
                addHolder.bookAddBg.setVisibility(View.GONE);
                addHolder.bookAddItem.setClickable(false);
                addHolder.bookAddItem.setEnabled(false);
            } else {
                addHolder.bookAddBg.setVisibility(View.VISIBLE);
                addHolder.bookAddItem.setClickable(true);
                addHolder.bookAddItem.setEnabled(true);
            }

            addHolder.bookAddItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (addBookClickListener != null) {
                        // The position given is the add cell's index, which equals the number of
                        // books.
                        addBookClickListener.onAddBookClick(position);
                    }
                }
            });
        } else if (rawHolder instanceof EmptyHolder) {//占位页
            final EmptyHolder emptyHolder = (EmptyHolder) rawHolder;
            // Registering a listener makes the placeholder clickable, so a tap on it is taken by
            // the placeholder and does nothing.
            emptyHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else if (rawHolder instanceof FooterHolder) {//底部页
            final FooterHolder footerHolder = (FooterHolder) rawHolder;
        }

    }

    /**
     * Counts books only, without the add cell, placeholders or footer.
     */
    public int getTotalSize() {
        return datas.size();
    }

    private class BooksViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        BookEntity mItem;
        RelativeLayout bookItem;
        ImageView shadow;
        TextView itemNameTv;
        RelativeLayout itemBookSelectCircle;
        CheckBox checkBox;

        BooksViewHolder(View view) {
            super(view);
            this.mView = view;
            shadow = mView.findViewById(R.id.item_book_shadow);
            bookItem = mView.findViewById(R.id.book_item);
            itemNameTv = mView.findViewById(R.id.item_name_tv);
            itemBookSelectCircle = mView.findViewById(R.id.item_book_select_circle);
            checkBox = mView.findViewById(R.id.check);
        }

    }

    private class AddBooksHolder extends RecyclerView.ViewHolder {
        public final View mView;
        RelativeLayout bookAddItem;
        RelativeLayout bookAddBg;

        public AddBooksHolder(View view) {
            super(view);
            this.mView = view;
            bookAddItem = mView.findViewById(R.id.book_add_item);
            bookAddBg = mView.findViewById(R.id.add_book_rl);
        }
    }

    private class EmptyHolder extends RecyclerView.ViewHolder {
        public final View mView;

        public EmptyHolder(View view) {
            super(view);
            this.mView = view;
        }
    }

    private class FooterHolder extends RecyclerView.ViewHolder {
        public final View mView;

        public FooterHolder(View view) {
            super(view);
            this.mView = view;
        }
    }

    public interface AddBookClickListener {
        void onAddBookClick(int position);
    }

    public void setAddBookClickListener(AddBookClickListener addBookClickListener) {
        this.addBookClickListener = addBookClickListener;
    }

    public interface OnBookItemClickListener {
        void onBookEntityClick(BookEntity book, int pos, CheckBox checkBox);
    }

    public interface OnBookItemLongClickListener {
        void onBookEntityLongClick(int pos, BookEntity book, LinkedHashMap<String, Boolean> isCheckedMap, int allPagesTotal);
    }

    public void setOnBookItemClickListener(OnBookItemClickListener onBookItemClickListener) {
        this.onBookItemClickListener = onBookItemClickListener;
    }

    public void setOnBookItemLongClickListener(OnBookItemLongClickListener onBookItemLongClickListener) {
        this.onBookItemLongClickListener = onBookItemLongClickListener;
    }

    //判断是否是footer
    public boolean isFooter(int position) {
        // The footer is the last index. For example, 4 books with 1 placeholder put the footer at
        // 4 + 1 + 1 = 6.
        return position == datas.size() + 1 + emptyItemCounts;
    }

    @Override
    public int getItemCount() {
        // Books, plus the add cell, plus placeholders, plus the footer. For 4 books and 1
        // placeholder that is 7.
        return datas.size() + 1 + emptyItemCounts + 1;// 给底部空出一个Item
    }


    /**
     * get item viewType
     *
     * @param position item index
     * @return 0:book 1:add 2:empty 3:footer
     */
    @Override
    public int getItemViewType(int position) {
        // With 4 books and 1 placeholder, positions 0–3 are books, 4 is the add cell, 5 is a
        // placeholder and 6 is the footer.
        if (position >= 0 && position < datas.size()) {
            return ITEM_TYPE_NORMA;
        } else if (position == datas.size()) {//已经浏览到datas的最后
            return ITEM_TYPE_ADD;
        } else if (position > datas.size() && position < (datas.size() + 1 + emptyItemCounts)) {
            return ITEM_TYPE_EMPTY;
        } else {
            return ITEM_TYPE_FOOTER;
        }
    }

    //判断阴影是否可见，即是否被选中
    private boolean isChecked(ImageView imageview) {
        return imageview.getVisibility() == View.VISIBLE;
    }

    public void setOnItemCheckListener(OnItemCheckListener listener) {
        this.onItemCheckListener = listener;
    }

    /* 选择状态监听 */
    public interface OnItemCheckListener {
        void onItemCheck(int position, BookEntity book, LinkedHashMap<String, Boolean> isCheckedMap, int allBooksTotal);
    }

    @Override
    public long getItemId(int position) {
        // The id is the adapter index itself, so ids follow position rather than bookId.
        return position;
    }
}
