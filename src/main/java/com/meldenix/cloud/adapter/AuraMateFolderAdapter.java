/*
 * Shows one RecyclerView list of folders followed by files from AuraHomeFileModel. Folder cells
 * show a name and file count, and file cells show a Fresco-loaded thumbnail. getItemViewType picks
 * the kind by position and file rows are indexed after subtracting the folder count, so both lists
 * share one position space. In selection mode each cell shows a checkbox, and both kinds write
 * into one map from item id to an AuraEntity, type 0 for a folder and type 1 with the file key for
 * a file. Check changes and taps go to two optional listeners.
 */
package com.meldenix.cloud.adapter;

import android.app.Activity;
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
import com.meldenix.cloud.cache.AuraCustomImageRequest;
import com.meldenix.cloud.entity.AuraEntity;
import com.meldenix.cloud.model.AuraHomeFileModel;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.LinkedHashMap;
import java.util.List;

public class AuraMateFolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM_TYPE_FOLDER = 0;
    private static final int ITEM_TYPE_FILE = 1;
    private List<AuraHomeFileModel.FilesBean> filesDatas;
    private List<AuraHomeFileModel.FoldersBean> folderDatas;
    private boolean isSelectItem;
    private Activity mActivity;
    private LayoutInflater mInflater;
    private OnAuraFolderClickListener onAuraFolderClickListener;
    private OnItemCheckListener onItemCheckListener;
    /**
     * Shared by folder and file cells and keyed by id alone. It may become null through
     * refreshData; binding then shows every box unchecked, and the first check creates a fresh
     * map.
     */
    private LinkedHashMap<String, AuraEntity> isCheckedMap = new LinkedHashMap<>();

    public AuraMateFolderAdapter(Activity mActivity,List<AuraHomeFileModel.FilesBean> mfileList, List<AuraHomeFileModel.FoldersBean> folderList, boolean isSelectItem) {
        this.mActivity = mActivity;
        this.isSelectItem = isSelectItem;
        this.filesDatas = mfileList;
        this.folderDatas = folderList;
        mInflater = LayoutInflater.from(mActivity);
    }

    /**
     * Replaces all state at once. The checked map is stored by reference and may be null.
     */
    public void refreshData(List<AuraHomeFileModel.FilesBean> mfileList, List<AuraHomeFileModel.FoldersBean> folderList, boolean isSelectItem, LinkedHashMap<String, AuraEntity> isCheckedMap) {
        this.isSelectItem = isSelectItem;
        this.filesDatas = mfileList;
        this.folderDatas = folderList;
        this.isCheckedMap = isCheckedMap;
        notifyDataSetChanged();
    }

    public void refreshData(boolean isSelectItem) {
        this.isSelectItem = isSelectItem;
        notifyDataSetChanged();
    }

    /**
     * Only the file list is replaced. Folders, selection mode and the checked map stay as they
     * were.
     */
    public void refreshData(int sortType, List<AuraHomeFileModel.FilesBean> dataList) {
        this.filesDatas = dataList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Folder rows inflate item_et_folder, and every other view type gets a file cell.
        if (viewType == ITEM_TYPE_FOLDER) {
            viewHolder = new ETFolderHolder(mInflater.inflate(R.layout.item_et_folder, parent, false));
        } else {
            viewHolder = new EtFilesHolder(mInflater.inflate(R.layout.item_et_files, parent, false));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ETFolderHolder) {
            final ETFolderHolder mHolder = (ETFolderHolder) holder;
            mHolder.mItem = folderDatas.get(position);
            mHolder.itemNameTv.setText(mHolder.mItem.getName());
            // The count is turned into a string and placed into the item_picture_count resource
            // format.
            mHolder.itemSizeTv.setText(String.format(mActivity.getString(R.string.item_picture_count), mHolder.mItem.getFileCounts() + ""));
            if (isSelectItem) {
                mHolder.checkBox.setVisibility(View.VISIBLE);
                mHolder.checkBox.setTag(mHolder.mItem.getId());
            } else {
                mHolder.checkBox.setVisibility(View.GONE);
            }
            // Attached before setChecked below, so restoring a recycled checkbox's state can fire
            // this listener for the current folder while binding.
            mHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isCheckedMap == null) {
                        isCheckedMap = new LinkedHashMap<>();
                    }
                    if (isChecked) {
                        if (!isCheckedMap.containsKey(mHolder.checkBox.getTag())) {
                            // Folder entries carry only type 0, with no key set.
                            AuraEntity entity = new AuraEntity();
                            entity.setType(0);
                            isCheckedMap.put(mHolder.mItem.getId(), entity);
                        }
                    } else {
                        if (isCheckedMap.containsKey(mHolder.checkBox.getTag())) {
                            isCheckedMap.remove(mHolder.mItem.getId());
                        }
                    }
                    if (onItemCheckListener != null) {
                        // For folders the total passed is the folder count, and the folder's name
                        // is included.
                        onItemCheckListener.onItemCheck(position, isCheckedMap, folderDatas.size(), mHolder.mItem.getName());
                    }
                }
            });
            if (isCheckedMap != null) {
                mHolder.checkBox.setChecked(isCheckedMap.containsKey(mHolder.mItem.getId()));
            } else {
                mHolder.checkBox.setChecked(false);
            }
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAuraFolderClickListener != null) {
                        // The folder goes in the first slot and the file slot is null. File cells
                        // do the reverse, so the receiver tells the kinds apart by which one is
                        // set.
                        onAuraFolderClickListener.onAuraFolderClick(mHolder.mItem, null, position, mHolder.checkBox);
                    }
                }
            });
        }
        if (holder instanceof EtFilesHolder) {
            final EtFilesHolder mHolder = (EtFilesHolder) holder;
            // Files follow the folders, so with 3 folders and 5 files, position 4 maps to file
            // index 1.
            mHolder.mItem = filesDatas.get(position - folderDatas.size());
            Uri uri = Uri.parse(mHolder.mItem.getSmall());
            // Same request setup as file cells elsewhere: type 1, object "small", and the old
            // controller handed over for reuse.
            AuraCustomImageRequest auraCustomImageRequest = new AuraCustomImageRequest(
                    ImageRequestBuilder
                            .newBuilderWithSource(uri));
            auraCustomImageRequest.setImageRequestType(1);
            auraCustomImageRequest.setImageRequestObject("small");
            AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(auraCustomImageRequest)
                    .setOldController(mHolder.etFilesImg.getController())
                    .build();
            mHolder.etFilesImg.setController(draweeController);
            if (isSelectItem) {
                mHolder.checkBox.setVisibility(View.VISIBLE);
                mHolder.checkBox.setTag(mHolder.mItem.getId());
            } else {
                mHolder.checkBox.setVisibility(View.GONE);
            }
            mHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isCheckedMap == null) {
                        isCheckedMap = new LinkedHashMap<>();
                    }
                    if (isChecked) {
                        if (!isCheckedMap.containsKey(mHolder.checkBox.getTag())) {
                            AuraEntity entity = new AuraEntity();
                            entity.setType(1);
                            // File entries are type 1 and also record the key from getSingleKey.
                            entity.setOsskey(mHolder.mItem.getSingleKey());
                            isCheckedMap.put(mHolder.mItem.getId(), entity);
                        }
                    } else {
                        if (isCheckedMap.containsKey(mHolder.checkBox.getTag())) {
                            isCheckedMap.remove(mHolder.mItem.getId());
                        }
                    }
                    if (onItemCheckListener != null) {
                        // For files the total is the file count only, and the name is null.
                        onItemCheckListener.onItemCheck(position, isCheckedMap, filesDatas.size(), null);
                    }
                }
            });
            if (isCheckedMap != null) {
                mHolder.checkBox.setChecked(isCheckedMap.containsKey(mHolder.mItem.getId()));
            } else {
                mHolder.checkBox.setChecked(false);
            }
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAuraFolderClickListener != null) {
                        onAuraFolderClickListener.onAuraFolderClick(null, mHolder.mItem, position, mHolder.checkBox);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Folders plus files; both lists must be non-null because each size is read.
        return filesDatas.size() + folderDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to folderDatas.size() - 1 are folders, and every other position, including
        // out-of-range ones, counts as a file.
        if (position >= 0 && position < folderDatas.size()) {
            return ITEM_TYPE_FOLDER;
        } else {
            return ITEM_TYPE_FILE;
        }
    }

    /**
     * The first argument is the file list and the second the folder list. Both are replaced and
     * all rows redrawn, while selection mode and the checked map stay.
     */
    public void setLoadMoreData(List<AuraHomeFileModel.FilesBean> dataList1, List<AuraHomeFileModel.FoldersBean> dataList) {
        this.filesDatas = dataList1;
        this.folderDatas = dataList;
        notifyDataSetChanged();
    }

    public int getTotalSize() {
        return filesDatas.size() + folderDatas.size();
    }

    /**
     * Returns null for a non-positive resource id. Otherwise it inflates with no parent, so the
     * root view gets no layout params from a container.
     */
    public View inflate(Context context, int resource) {
        if (resource <= 0) {
            return null;
        }
        final LayoutInflater inflater = LayoutInflater.from(context);
        return inflater.inflate(resource, null);
    }

    public void setOnAuraFolderClickListener(OnAuraFolderClickListener onAuraFolderClickListener) {
        this.onAuraFolderClickListener = onAuraFolderClickListener;
    }

    public void setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        this.onItemCheckListener = onItemCheckListener;
    }

    private static class ETFolderHolder extends RecyclerView.ViewHolder {
        public final View mView;
        private TextView itemNameTv;
        private TextView itemSizeTv;
        private CheckBox checkBox;
        AuraHomeFileModel.FoldersBean mItem;

        ETFolderHolder(View view) {
            super(view);
            mView = view;
            checkBox = (CheckBox) mView.findViewById(R.id.check);
            itemNameTv = (TextView) mView.findViewById(R.id.item_name_tv);
            itemSizeTv = (TextView) mView.findViewById(R.id.item_size_tv);
            ViewGroup.LayoutParams params = mView.getLayoutParams();
            // Same sizing as file cells, one third of the screen width minus 16 dp and 1.33 times
            // as tall, so folders and files line up. The params exist because onCreateViewHolder
            // inflates against the parent.
            params.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(16)) / 3;
            params.height = (int) (params.width * 1.33f);
            mView.setLayoutParams(params);
        }
    }

    private static class EtFilesHolder extends RecyclerView.ViewHolder {
        public final View mView;
        AuraHomeFileModel.FilesBean mItem;
        SimpleDraweeView etFilesImg;
        CheckBox checkBox;

        EtFilesHolder(View view) {
            super(view);
            mView = view;
            etFilesImg = (SimpleDraweeView) mView.findViewById(R.id.et_files_img);
            checkBox = (CheckBox) mView.findViewById(R.id.check);
            ViewGroup.LayoutParams params = mView.getLayoutParams();
            params.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(16)) / 3;
            params.height = (int) (params.width * 1.33f);
            mView.setLayoutParams(params);
        }
    }

    public interface OnAuraFolderClickListener {
        void onAuraFolderClick(AuraHomeFileModel.FoldersBean item, AuraHomeFileModel.FilesBean item1, int position, CheckBox checkBox);
    }

    /**
     * The map is the adapter's own. totalCount is the size of the list the changed item belongs
     * to, not of both lists together.
     */
    public interface OnItemCheckListener {
        void onItemCheck(int position, LinkedHashMap<String, AuraEntity> isCheckedMap, int totalCount, String name);
    }
}
