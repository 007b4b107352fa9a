/*
 * Shows the ET root as one grid in which folder cells come before scan cells, or as a grid of
 * pictures only, depending on which refreshData overload was called last. The view type is picked
 * from the position alone and onBindViewHolder maps the position back into one of the two lists,
 * so neither list may change without a refresh. Checkbox changes store an EtEntity per checked id
 * in the shared map and report the whole map, the tab and the folder name through
 * OnItemCheckListener; taps pass the folder or the scan, with the other one null, to
 * OnEtFolderClickListener.
 */
package com.meldenix.cloud.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.entity.EtEntity;
import com.meldenix.cloud.model.EtFileModel;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The ET root list. In the document tab it holds the folders first, then the loose scans
 * (position p is folder p while p < folders, otherwise scan p - folders); in the picture tab it
 * holds only the pictures. Checked items are kept in isCheckedMap by id: folders as type 0,
 * document scans as type 1 and pictures as type 2, scans with their flattened image.
 */
public class EtFolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types returned by getItemViewType; they differ from the entity types 0, 1 and 2 stored
     * in the checked map.
     */
    private static final int ITEM_TYPE_FOLDER = 0;
    private static final int ITEM_TYPE_FILE = 1;

    private final Context context;
    private final LayoutInflater mInflater;
    /**
     * Neither list may be null: getTotalSize and getItemViewType call size on both from the first
     * layout on.
     */
    private List<EtFileModel.FoldersBean> folderDatas;
    private List<EtFileModel.FilesBean> filesDatas;
    /**
     * Set only by the refreshData overloads, true after the picture one and false after the
     * document one; the constructor leaves it false.
     */
    private boolean isPic;
    private boolean isSelectItem;
    private LinkedHashMap<String, EtEntity> isCheckedMap = new LinkedHashMap<>();
    private OnEtFolderClickListener onEtFolderClickListener;
    private OnItemCheckListener onItemCheckListener;

    public EtFolderAdapter(Context context, List<EtFileModel.FoldersBean> folders, List<EtFileModel.FilesBean> files, boolean isSelectItem) {
        this.context = context;
        this.folderDatas = folders;
        this.filesDatas = files;
        this.isSelectItem = isSelectItem;
        mInflater = LayoutInflater.from(context);
    }

    /** The document tab: folders and loose scans. */
    public void refreshData(List<EtFileModel.FoldersBean> folders, List<EtFileModel.FilesBean> files) {
        isPic = false;
        folderDatas = folders;
        filesDatas = files;
        notifyDataSetChanged();
    }

    /** The picture tab: pictures only. */
    public void refreshData(List<EtFileModel.FilesBean> pics) {
        isPic = true;
        // An empty folder list makes every position a file cell, so position p shows pics[p].
        folderDatas = new ArrayList<>();
        filesDatas = pics;
        notifyDataSetChanged();
    }

    /** The given map replaces the adapter's own and is written to by later checks. */
    public void refreshData(List<EtFileModel.FoldersBean> folders, List<EtFileModel.FilesBean> files, boolean isSelectItem, LinkedHashMap<String, EtEntity> isCheckedMap) {
        // Select mode and map are set first, since the inner refreshData does the single notify.
        this.isSelectItem = isSelectItem;
        this.isCheckedMap = isCheckedMap != null ? isCheckedMap : new LinkedHashMap<String, EtEntity>();
        refreshData(folders, files);
    }

    public void refreshData(List<EtFileModel.FilesBean> pics, boolean isSelectItem, LinkedHashMap<String, EtEntity> isCheckedMap) {
        this.isSelectItem = isSelectItem;
        this.isCheckedMap = isCheckedMap != null ? isCheckedMap : new LinkedHashMap<String, EtEntity>();
        refreshData(pics);
    }

    /**
     * Shows or hides the checkboxes only; lists, tab and checked map are kept.
     */
    public void refreshData(boolean isSelectItem) {
        this.isSelectItem = isSelectItem;
        notifyDataSetChanged();
    }

    public int getTotalSize() {
        return folderDatas.size() + filesDatas.size();
    }

    @Override
    public int getItemCount() {
        return getTotalSize();
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 folders and 3 scans, positions 0 and 1 are folders and 2 to 4 are scans, so
        // position 3 binds scan 3 - 2 = 1.
        return position < folderDatas.size() ? ITEM_TYPE_FOLDER : ITEM_TYPE_FILE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_FOLDER) {
            return new FolderHolder(mInflater.inflate(R.layout.item_et_folder, parent, false));
        }
        return new FileHolder(mInflater.inflate(R.layout.item_et_files, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final CheckBox checkBox;
        final String id;
        final EtFileModel.FoldersBean folder;
        final EtFileModel.FilesBean file;
        if (holder instanceof FolderHolder) {
            FolderHolder folderHolder = (FolderHolder) holder;
            folder = folderDatas.get(position);
            file = null;
            id = folder.getId();
            checkBox = folderHolder.checkBox;
            // Auto-created folders have each "New Doc" in their name swapped for the localized
            // et_doc string; replaceAll reads it as a regex, which this text matches literally.
            folderHolder.itemNameTv.setText(folder.isAutoCreate()
                    ? folder.getName().replaceAll("New Doc", context.getString(R.string.et_doc)) : folder.getName());
            // The count is turned into a string before formatting, so item_picture_count receives
            // it as text.
            folderHolder.itemSizeTv.setText(String.format(context.getString(R.string.item_picture_count), folder.getFileCounts() + ""));
        } else {
            FileHolder fileHolder = (FileHolder) holder;
            folder = null;
            file = filesDatas.get(position - folderDatas.size());
            id = file.getId();
            checkBox = fileHolder.checkBox;
            if (file.getSmall() != null) {
                fileHolder.etFilesImg.setImageURI(Uri.parse(file.getSmall()));
            }
        }
        checkBox.setVisibility(isSelectItem ? View.VISIBLE : View.GONE);
        // The listener is set before the checked state is restored, so a state changed from
        // outside (select all) reaches onItemCheck and the screen's selection.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    EtEntity entity = new EtEntity();
                    // 0 for a folder, 2 for a picture and 1 for a document scan; only scans carry
                    // a flattened image.
                    entity.setType(folder != null ? 0 : isPic ? 2 : 1);
                    if (file != null) {
                        entity.setFlatten(file.getFlatten());
                    }
                    isCheckedMap.put(id, entity);
                } else {
                    isCheckedMap.remove(id);
                }
                if (onItemCheckListener != null) {
                    // The third argument is 0 in the picture tab and 1 in the document tab; the
                    // name is given only for folders.
                    onItemCheckListener.onItemCheck(position, isCheckedMap, isPic ? 0 : 1, folder != null ? folder.getName() : null);
                }
            }
        });
        // Changing the checked state here runs the listener above, so rebinding a recycled cell
        // whose state differs reports an onItemCheck for the item now shown.
        checkBox.setChecked(isCheckedMap != null && isCheckedMap.containsKey(id));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEtFolderClickListener != null) {
                    // Exactly one of folder and file is non-null, telling the screen which kind of
                    // cell was tapped.
                    onEtFolderClickListener.onEtFolderClick(folder, file, position, checkBox);
                }
            }
        });
    }

    public void setOnEtFolderClickListener(OnEtFolderClickListener onEtFolderClickListener) {
        this.onEtFolderClickListener = onEtFolderClickListener;
    }

    public void setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        this.onItemCheckListener = onItemCheckListener;
    }

    /**
     * Both cell kinds get the same size so folders and scans line up in three columns: 1080px wide
     * at density 3 gives 344 by 457px.
     */
    private static void sizeCell(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(16)) / 3;
        params.height = (int) (params.width * 1.33f);
        view.setLayoutParams(params);
    }

    private static class FolderHolder extends RecyclerView.ViewHolder {
        final TextView itemNameTv;
        final TextView itemSizeTv;
        final CheckBox checkBox;

        FolderHolder(View view) {
            super(view);
            checkBox = view.findViewById(R.id.check);
            itemNameTv = view.findViewById(R.id.item_name_tv);
            itemSizeTv = view.findViewById(R.id.item_size_tv);
            sizeCell(view);
        }
    }

    private static class FileHolder extends RecyclerView.ViewHolder {
        final SimpleDraweeView etFilesImg;
        final CheckBox checkBox;

        FileHolder(View view) {
            super(view);
            etFilesImg = view.findViewById(R.id.et_files_img);
            checkBox = view.findViewById(R.id.check);
            sizeCell(view);
        }
    }

    public interface OnEtFolderClickListener {
        void onEtFolderClick(EtFileModel.FoldersBean folderBean, EtFileModel.FilesBean fileBean, int position, CheckBox checkBox);
    }

    public interface OnItemCheckListener {
        void onItemCheck(int position, LinkedHashMap<String, EtEntity> isCheckedMap, int isDoc, String name);
    }
}
