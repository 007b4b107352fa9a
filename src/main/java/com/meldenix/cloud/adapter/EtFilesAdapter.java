/*
 * Shows a list of scans supplied by its screen as a three-column grid of fixed-ratio thumbnails,
 * with a checkbox in each cell that shows only in select mode. Each bind wires the checkbox, tap
 * and long press of that cell. Checkbox changes and long presses both write the shared
 * isCheckedMap and report it through OnItemCheckListener together with the list size, so the
 * screen can compare the count of checked scans with the total. The screen fills the list through
 * getDatas and must refresh the adapter itself, since there is no setter for the list.
 */
package com.meldenix.cloud.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.model.EtFileModel;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The scans of one ET folder or day as a grid of thumbnails with optional checkboxes. The list is
 * the adapter's own (getDatas), filled by its screen. Checked scans are kept in isCheckedMap,
 * keyed by file id, with the flattened image as value (used for PDFs).
 */
public class EtFilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Final and handed out by getDatas, so the screen edits this very list; callers add to it
     * rather than replace it.
     */
    private final List<EtFileModel.FilesBean> datas = new ArrayList<>();
    private final LayoutInflater mInflater;
    private boolean isSelectItem;
    /**
     * Insertion-ordered, so iterating it gives scans in the order they were checked; keys are file
     * ids, values the flattened image.
     */
    private LinkedHashMap<String, String> isCheckedMap = new LinkedHashMap<>();
    private OnEtFilesClickListener onEtFilesClickListener;
    private OnEtFilesLongClickListener onEtFilesLongClickListener;
    private OnItemCheckListener onItemCheckListener;

    public EtFilesAdapter(Context context, boolean isSelectItem) {
        this.isSelectItem = isSelectItem;
        mInflater = LayoutInflater.from(context);
    }

    public List<EtFileModel.FilesBean> getDatas() {
        return datas;
    }

    /**
     * Switches select mode only; the checked map and the list stay as they are while every visible
     * cell rebinds.
     */
    public void refreshData(boolean isSelectItem) {
        this.isSelectItem = isSelectItem;
        notifyDataSetChanged();
    }

    /** The given map replaces the adapter's own and is written to by later checks. */
    public void refreshData(boolean isSelectItem, LinkedHashMap<String, String> isCheckedMap) {
        this.isSelectItem = isSelectItem;
        this.isCheckedMap = isCheckedMap != null ? isCheckedMap : new LinkedHashMap<String, String>();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EtFilesHolder(mInflater.inflate(R.layout.item_et_files, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Only EtFilesHolder is ever created, so the cast holds for every holder.
        final EtFilesHolder mHolder = (EtFilesHolder) holder;
        mHolder.mItem = datas.get(position);
        // Only scans with a small image URL load one; Fresco fetches it from the parsed URI.
        if (mHolder.mItem.getSmall() != null) {
            mHolder.etFilesImg.setImageURI(Uri.parse(mHolder.mItem.getSmall()));
        }
        mHolder.checkBox.setVisibility(isSelectItem ? View.VISIBLE : View.GONE);
        // The listener is set before the checked state is restored, so a state changed from
        // outside (select all) reaches onItemCheck and the screen's selected ids.
        mHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isCheckedMap.put(mHolder.mItem.getId(), mHolder.mItem.getFlatten());
                } else {
                    isCheckedMap.remove(mHolder.mItem.getId());
                }
                if (onItemCheckListener != null) {
                    onItemCheckListener.onItemCheck(position, mHolder.mItem, isCheckedMap, datas.size());
                }
            }
        });
        // setChecked runs the listener only when the state really changes: a recycled cell that
        // was checked and now shows an unchecked scan turns off, removes that scan's absent id and
        // still calls onItemCheck.
        mHolder.checkBox.setChecked(isCheckedMap != null && isCheckedMap.containsKey(mHolder.mItem.getId()));
        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox is passed so the screen can toggle it on a tap, which then runs the
                // change listener above.
                if (onEtFilesClickListener != null) {
                    onEtFilesClickListener.onEtFilesClick(mHolder.mItem, position, mHolder.checkBox);
                }
            }
        });
        mHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press starts multi-select with the pressed scan checked.
                if (isSelectItem || onEtFilesLongClickListener == null) {
                    // In select mode, or with no long-press listener, the press is left unhandled
                    // and no scan is added.
                    return false;
                }
                // The map is written directly, not through the checkbox, so the change listener
                // does not run; onItemCheck is called below to report the same way a check would.
                isCheckedMap.put(mHolder.mItem.getId(), mHolder.mItem.getFlatten());
                onEtFilesLongClickListener.OnEtFilesLongClick(position, mHolder.mItem, isCheckedMap);
                if (onItemCheckListener != null) {
                    onItemCheckListener.onItemCheck(position, mHolder.mItem, isCheckedMap, datas.size());
                }
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setOnEtFilesClickListener(OnEtFilesClickListener onEtFilesClickListener) {
        this.onEtFilesClickListener = onEtFilesClickListener;
    }

    public void setOnEtFilesLongClickListener(OnEtFilesLongClickListener onEtFilesLongClickListener) {
        this.onEtFilesLongClickListener = onEtFilesLongClickListener;
    }

    public void setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        this.onItemCheckListener = onItemCheckListener;
    }

    /**
     * mItem is reset on every bind, so the listeners read the scan this cell currently shows.
     */
    private static class EtFilesHolder extends RecyclerView.ViewHolder {
        EtFileModel.FilesBean mItem;
        final SimpleDraweeView etFilesImg;
        final CheckBox checkBox;

        EtFilesHolder(View view) {
            super(view);
            etFilesImg = view.findViewById(R.id.et_files_img);
            checkBox = view.findViewById(R.id.check);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Three columns across the screen less 16dp: a 1080px screen at density 3 gives (1080
            // - 48) / 3 = 344px wide and 344 * 1.33 = 457px tall.
            params.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(16)) / 3;
            params.height = (int) (params.width * 1.33f);
            view.setLayoutParams(params);
        }
    }

    public interface OnEtFilesClickListener {
        void onEtFilesClick(EtFileModel.FilesBean filesBean, int position, CheckBox checkBox);
    }

    public interface OnEtFilesLongClickListener {
        void OnEtFilesLongClick(int position, EtFileModel.FilesBean filesBean, LinkedHashMap<String, String> isCheckedMap);
    }

    public interface OnItemCheckListener {
        /**
         * size is the full list length, letting the listener compare it with the map size to tell
         * whether every scan is checked.
         */
        void onItemCheck(int position, EtFileModel.FilesBean filesBean, LinkedHashMap<String, String> isCheckedMap, int size);
    }
}
