/*
 * Shows a list of PDF entries followed by one footer row, and in selection mode adds a checkbox to
 * each entry. Checked entries are tracked in isCheckedMap, keyed by PDF id. The checkbox,
 * long-press and refresh paths all write into that one map and hand the live map, together with
 * the entry count, to the listeners. The host switches modes through the refreshData overloads,
 * which rebind every row. It learns of taps, long presses and check changes through the three
 * listener interfaces. The footer row is created from its own layout and never bound to data.
 */
package com.meldenix.cloud.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.entity.realm.BookPdfEntity;

import java.util.LinkedHashMap;
import java.util.List;

public class BookPdfAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM_TYPE_NORMA = 0;
    private static final int ITEM_TYPE_FOOTER = 1;

    /**
     * When true, every entry shows its checkbox and hides the arrow, and long presses are consumed
     * with no effect; when false, the reverse, and a long press checks the row.
     */
    private boolean isSelectItem;

    private Activity mActivity;
    private List<BookPdfEntity> datas;

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private OnItemCheckListener onItemCheckListener;

    // 存放已选中的PDF id和标记
    private LinkedHashMap<String, Boolean> isCheckedMap = new LinkedHashMap<>();

    /**
     * The list is kept by reference and must be non-null, since getItemCount and getItemViewType
     * call size() on it.
     */
    public BookPdfAdapter(Activity activity, List<BookPdfEntity> datas, boolean isSelectItem) {
        this.mActivity = activity;
        this.isSelectItem = isSelectItem;
        this.datas = datas;
    }

    /**
     * Takes the caller's map as is, without copying. Later check changes are written straight into
     * that map. A null map is replaced by a new empty one, so every box starts unchecked on bind.
     */
    public void refreshData(List<BookPdfEntity> datas,
                            boolean isSelectItem, LinkedHashMap<String, Boolean> isCheckedMap) {
        this.isSelectItem = isSelectItem;
        this.datas = datas;
        this.isCheckedMap = isCheckedMap != null ? isCheckedMap : new LinkedHashMap<String, Boolean>();
        notifyDataSetChanged();
    }

    /**
     * Changes only the mode and keeps the current list and checked map, so boxes checked before
     * the switch are still checked after the rebind.
     */
    public void refreshData(boolean isSelectItem) {
        this.isSelectItem = isSelectItem;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_NORMA) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_pdf, parent, false);
            return new MyPdfHolder(view);
        } else if (viewType == ITEM_TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer_book_page, parent, false);
            return new FooterHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Positions 0 to datas.size()-1 get a MyPdfHolder; the one extra last position gets a
        // FooterHolder, which needs no binding.
        if (holder instanceof MyPdfHolder) {
            final MyPdfHolder mHolder = (MyPdfHolder) holder;

            mHolder.mItem = datas.get(position);
            mHolder.myPdfNameTv.setText(mHolder.mItem.getPdfName() + "");

            // The PDF id goes into the checkbox tag only in selection mode. The check listener
            // below looks the map up by this tag but adds and removes by the bound item's own id.
            if (isSelectItem) {
                mHolder.myPdfLeftArrow.setVisibility(View.GONE);
                mHolder.checkBox.setVisibility(View.VISIBLE);
                mHolder.checkBox.setTag(mHolder.mItem.getPdfId());
            } else {
                mHolder.myPdfLeftArrow.setVisibility(View.VISIBLE);
                mHolder.checkBox.setVisibility(View.GONE);
            }

            // The listener is replaced before the box state is restored below, so the setChecked
            // call only reaches this row's listener. It fires only when the recycled box's
            // previous state differs, and can then call onItemCheck during binding.
            mHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checking adds the id and unchecking removes it, so the map's keys alone mark
                    // the selection, kept in the order the boxes were checked.
                    if (isChecked) {
                        if (!isCheckedMap.containsKey(mHolder.checkBox.getTag())) {
                            isCheckedMap.put(mHolder.mItem.getPdfId(), true);
                        }
                    } else {
                        if (isCheckedMap.containsKey(mHolder.checkBox.getTag())) {
                            isCheckedMap.remove(mHolder.mItem.getPdfId());
                        }
                    }
                    // The listener receives the live map rather than a copy, plus datas.size(),
                    // which counts entries without the footer.
                    if (onItemCheckListener != null) {
                        onItemCheckListener.onItemCheck(position, mHolder.mItem, isCheckedMap, datas.size());
                    }
                }
            });

            // A box is checked exactly when its PDF id is a key in the map, whatever value is
            // stored for it.
            if (isCheckedMap != null) {
                mHolder.checkBox.setChecked(isCheckedMap.containsKey(mHolder.mItem.getPdfId()));
            } else {
                mHolder.checkBox.setChecked(false);
            }

            // The position is captured at bind time, so a click reports the index the row had when
            // it was last bound.
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onBookPdfEntityClick(mHolder.mItem, position, mHolder.checkBox);
                    }
                }
            });

            mHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Outside selection mode, a long press checks this row and records its id. The
                    // explicit put also covers a box that was already checked, where setChecked
                    // fires no change. Returning false leaves the long press unconsumed; in
                    // selection mode it is consumed with no change.
                    if (!isSelectItem) {//当前不是选择状态时
                        mHolder.checkBox.setChecked(true);

                        isCheckedMap.put(mHolder.mItem.getPdfId(), true);

                        if (onItemLongClickListener != null) {
                            onItemLongClickListener.onBookPdfEntityLongClick(position, mHolder.mItem, isCheckedMap, datas.size());
                        }
                        return false;
                    } else {
                        return true;
                    }
                }
            });
        } else if (holder instanceof FooterHolder) {
            FooterHolder footerHolder = (FooterHolder) holder;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any position from datas.size() on is the footer, which with getItemCount is exactly the
        // last row. For example, three entries give positions 0 to 2 as entries and 3 as the
        // footer.
        if (position >= 0 && position < datas.size()) {
            return ITEM_TYPE_NORMA;
        } else {
            return ITEM_TYPE_FOOTER;
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, so an empty list still shows the footer alone.
        return datas.size() + 1;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        this.onItemCheckListener = onItemCheckListener;
    }

    /**
     * Ids are the positions themselves, so they follow row slots rather than identifying a PDF.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface OnItemClickListener {
        void onBookPdfEntityClick(BookPdfEntity mItem, int position, CheckBox checkBox);
    }

    public interface OnItemCheckListener {
        void onItemCheck(int position, BookPdfEntity mItem, LinkedHashMap<String, Boolean> isCheckedMap, int dataSize);
    }

    public interface OnItemLongClickListener {
        void onBookPdfEntityLongClick(int position, BookPdfEntity mItem, LinkedHashMap<String, Boolean> isCheckedMap, int dataSize);
    }

    /**
     * Holds one entry row's views, looked up once when the holder is created, plus the entity last
     * bound to it, which the row's listeners read when they fire.
     */
    private class MyPdfHolder extends RecyclerView.ViewHolder {
        public final View mView;
        BookPdfEntity mItem;

        LinearLayout myPdfItem;
        TextView myPdfNameTv;
        CheckBox checkBox;
        ImageView myPdfLeftArrow;

        MyPdfHolder(View view) {
            super(view);
            mView = view;
            myPdfItem = mView.findViewById(R.id.item_my_pdf_rl);
            myPdfNameTv = mView.findViewById(R.id.my_pdf_name_tv);
            checkBox = mView.findViewById(R.id.check);
            myPdfLeftArrow = mView.findViewById(R.id.my_pdf_left_arrow);
        }
    }

    private class FooterHolder extends RecyclerView.ViewHolder {
        public final View mView;

        public FooterHolder(View view) {
            super(view);
            mView = view;
        }
    }
}
