/*
 * Shows a list of PdfModel rows followed by one extra footer row, with a selection mode in which
 * each row shows a check box instead of an arrow. Checked rows are tracked by id in an
 * insertion-ordered map, which the three refreshData overloads can replace or keep. Check changes
 * and long clicks update that map, then hand it and the data size to optional listeners; a
 * listener that is null is skipped. datas must be non-null before the RecyclerView asks for the
 * item count.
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
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.meldenix.cloud.R;
import com.meldenix.cloud.model.PdfModel;

import java.util.LinkedHashMap;
import java.util.List;

public class EtPdfAdapter extends RecyclerView.Adapter<ViewHolder> {
    private static final int ITEM_TYPE_NORMA = 0;
    private static final int ITEM_TYPE_FOOTER = 1;
    private Activity mActivity;
    private boolean isSelectItem;
    private List<PdfModel> datas;
    /**
     * Keys are PdfModel ids. Presence of a key means the row is checked, and the value stored here
     * is always true. LinkedHashMap keeps the order in which rows were checked.
     */
    private LinkedHashMap<String, Boolean> isCheckedMap = new LinkedHashMap<>();


    /**
     * Replaces the data, the mode and the checked map together. A null map becomes an empty one,
     * so later containsKey and put calls have a map to work on.
     */
    public void refreshData(List<PdfModel> datas, boolean isSelectItem, LinkedHashMap<String, Boolean> isCheckedMap) {
        this.isSelectItem = isSelectItem;
        this.datas = datas;
        this.isCheckedMap = isCheckedMap != null ? isCheckedMap : new LinkedHashMap<String, Boolean>();
        notifyDataSetChanged();
    }

    /**
     * Keeps the current mode and checked map. Ids of rows that are no longer in the new list stay
     * in the map.
     */
    public void refreshData(List<PdfModel> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Switches the mode without clearing the checked ids.
     */
    public void refreshData(boolean isSelectItem) {
        this.isSelectItem = isSelectItem;
        notifyDataSetChanged();
    }


    public EtPdfAdapter(Activity mActivity, List<PdfModel> datas, boolean isSelectItem) {
        this.mActivity = mActivity;
        this.isSelectItem = isSelectItem;
        this.datas = datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type comes from getItemViewType. Any other type returns null.
        if (viewType == ITEM_TYPE_NORMA) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_pdf, parent, false);
            ViewHolder holder = new MyPdfHolder(view);
            return holder;
        } else if (viewType == ITEM_TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer_book_page, parent, false);
            ViewHolder holder = new FooterHolder(view);
            return holder;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        if (holder instanceof MyPdfHolder) {
            final MyPdfHolder mHolder = (MyPdfHolder) holder;
            // Only positions below datas.size() get the normal type, so this get stays in range.
            mHolder.mItem = datas.get(position);
            // Appending "" turns a null file name into the text "null" instead of passing null to
            // setText.
            mHolder.myPdfNameTv.setText(mHolder.mItem.getFileName() + "");
            if (isSelectItem) {
                mHolder.myPdfLeftArrow.setVisibility(View.GONE);
                mHolder.checkBox.setVisibility(View.VISIBLE);
                // The tag is set only in selection mode, so outside it a recycled holder keeps
                // whatever tag it had before.
                mHolder.checkBox.setTag(mHolder.mItem.getId());
            } else {
                mHolder.myPdfLeftArrow.setVisibility(View.VISIBLE);
                mHolder.checkBox.setVisibility(View.GONE);
            }

            // This listener is installed before the check state is restored below. When restoring
            // changes the box, this listener runs too. The containsKey guards leave the map
            // unchanged in that case, but onItemCheckListener is still notified.
            mHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        if (!isCheckedMap.containsKey(mHolder.checkBox.getTag())) {
                            isCheckedMap.put(mHolder.mItem.getId(), true);
                        }
                    } else {
                        if (isCheckedMap.containsKey(mHolder.checkBox.getTag())) {
                            isCheckedMap.remove(mHolder.mItem.getId());
                        }
                    }
                    if (onItemCheckListener != null) {
                        // position is the value captured at bind time. datas.size() counts only
                        // the PDF rows, not the footer.
                        onItemCheckListener.onItemCheck(position, mHolder.mItem, isCheckedMap, datas.size());
                    }
                }
            });
            // The box is restored from the map on every bind, so a recycled holder does not keep
            // the previous row's check state.
            if (isCheckedMap != null) {
                boolean hasChecked = isCheckedMap.containsKey(mHolder.mItem.getId());
                mHolder.checkBox.setChecked(hasChecked);
            } else {
                mHolder.checkBox.setChecked(false);
            }
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The row's CheckBox is passed to the listener. Toggling it there fires
                        // the check listener above, which updates the map.
                        onItemClickListener.onPdfModelClick(mHolder.mItem, position, mHolder.checkBox);
                    }
                }
            });

            mHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // In selection mode the long press is consumed and nothing else happens.
                    if (isSelectItem) {
                        return true;
                    } else {

                        // The row is marked checked before the listener is notified, so the
                        // listener receives a map that already contains this id. Returning false
                        // leaves the long press unconsumed.
                        isCheckedMap.put(mHolder.mItem.getId(), true);
                        if (onItemLongClickListener != null) {
                            onItemLongClickListener.onPdfModelLongClick(position, mHolder.mItem, isCheckedMap, datas.size());
                        }
                        return false;
                    }
                }
            });
        } else if (holder instanceof FooterHolder) {
            FooterHolder footerHolder = (FooterHolder) holder;

        }
    }

    /**
     * Example with 3 items: the count is 4, positions 0–2 are PDF rows and position 3 is the
     * footer.
     */
    @Override
    public int getItemViewType(int position) {
        // 最后一个item设置为footerView
        if (position >= 0 && position < datas.size()) {
            return ITEM_TYPE_NORMA;
        } else {
            return ITEM_TYPE_FOOTER;
        }
    }

    @Override
    public int getItemCount() {
        // The +1 is the footer row. This call throws if datas is null.
        return datas.size() + 1;
    }

    private class MyPdfHolder extends ViewHolder {
        public final View mView;
        LinearLayout myPdfItem;
        PdfModel mItem;
        TextView myPdfNameTv;
        CheckBox checkBox;
        ImageView myPdfLeftArrow;

        MyPdfHolder(View view) {
            super(view);
            mView = view;
            myPdfItem = (LinearLayout) mView.findViewById(R.id.item_my_pdf_rl);
            myPdfNameTv = (TextView) mView.findViewById(R.id.my_pdf_name_tv);
            checkBox = (CheckBox) mView.findViewById(R.id.check);
            myPdfLeftArrow = mView.findViewById(R.id.my_pdf_left_arrow);
        }

    }

    private class FooterHolder extends ViewHolder {
        public final View mView;

        public FooterHolder(View view) {
            super(view);
            mView = view;
        }

    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onPdfModelClick(PdfModel pdfModel, int position, CheckBox checkBox);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemLongClickListener onItemLongClickListener;

    public interface OnItemLongClickListener {
        void onPdfModelLongClick(int position, PdfModel pdfModel, LinkedHashMap<String, Boolean> isCheckedMap, int nowSize);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    private OnItemCheckListener onItemCheckListener;

    public interface OnItemCheckListener {
        void onItemCheck(int position, PdfModel pdfModel, LinkedHashMap<String, Boolean> isCheckedMap, int nowSize);
    }

    public void setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        this.onItemCheckListener = onItemCheckListener;
    }

    /**
     * Ids equal positions, so an id follows the row's place in the list rather than the PdfModel.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
