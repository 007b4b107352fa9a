/*
 * Binds file thumbnails, each loaded through Fresco from the item's small image address, with a
 * checkbox shown only while selection mode is on. Checked items live in an insertion-ordered map
 * from file id to the key from getSingleKey. The check listener changes that map and hands it,
 * with the total item count, to the caller on each change. Callers drive state through the
 * refreshData overloads, which swap the list, the selection flag or the map and redraw all rows,
 * and cell taps go to a separate click listener.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.cache.AuraCustomImageRequest;
import com.meldenix.cloud.model.AuraHomeFileModel;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.LinkedHashMap;
import java.util.List;

public class AuraFilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<AuraHomeFileModel.FilesBean> datas;
    private boolean isSelectItem;
    private Activity mActivity;
    private LayoutInflater mInflater;
    private OnEtFilesClickListener onEtFilesClickListener;
    private OnItemCheckListener onItemCheckListener;
    /**
     * Insertion order is kept, so iterating yields files in the order they were checked.
     */
    private LinkedHashMap<String, String> isCheckedMap = new LinkedHashMap<>();

    public AuraFilesAdapter(Activity mActivity, List<AuraHomeFileModel.FilesBean> mDataList, boolean isSelectItem) {
        this.mActivity = mActivity;
        this.isSelectItem = isSelectItem;
        this.datas = mDataList;
        mInflater = LayoutInflater.from(mActivity);
    }

    public void refreshData(boolean isSelectItem) {
        this.isSelectItem = isSelectItem;
        notifyDataSetChanged();
    }

    /**
     * A null map becomes an empty one, so the check listener can always read and write it.
     */
    public void refreshData(List<AuraHomeFileModel.FilesBean> datas, boolean isSelectItem, LinkedHashMap<String, String> isCheckedMap) {
        this.datas = datas;
        this.isSelectItem = isSelectItem;
        this.isCheckedMap = isCheckedMap != null ? isCheckedMap : new LinkedHashMap<String, String>();
        notifyDataSetChanged();
    }

    /**
     * Only the list changes. Selection mode and the checked map stay, so ids checked earlier
     * remain in the map even if absent from the new list.
     */
    public void refreshData(List<AuraHomeFileModel.FilesBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EtFilesHolder(mInflater.inflate(R.layout.item_et_files, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof EtFilesHolder) {
            final EtFilesHolder mHolder = (EtFilesHolder) holder;
            mHolder.mItem = datas.get(position);
            Uri uri = Uri.parse(getSmallUrl(mHolder.mItem));
            // The request is given type 1 and the object "small" through AuraCustomImageRequest.
            // Reusing the old controller lets Fresco recycle it for the new image.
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
            // The tag is set to the item id only in selection mode, and the listener tests it
            // against the map before putting or removing.
            if (isSelectItem) {
                mHolder.checkBox.setVisibility(View.VISIBLE);
                mHolder.checkBox.setTag(mHolder.mItem.getId());
            } else {
                mHolder.checkBox.setVisibility(View.GONE);
            }
            // Replaced on every bind, so the reported position matches this binding. Because it is
            // attached before setChecked below, restoring a recycled checkbox's state can fire it
            // during binding, which also reaches onItemCheckListener.
            mHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checking an id already in the map keeps its existing key, and unchecking
                    // removes it. Either way the whole map and datas.size() are reported.
                    if (isChecked) {
                        if (!isCheckedMap.containsKey(mHolder.checkBox.getTag())) {
                            isCheckedMap.put(mHolder.mItem.getId(), getOssKey(mHolder.mItem));
                        }
                    } else {
                        if (isCheckedMap.containsKey(mHolder.checkBox.getTag())) {
                            isCheckedMap.remove(mHolder.mItem.getId());
                        }
                    }
                    if (onItemCheckListener != null) {
                        onItemCheckListener.onItemCheck(position, mHolder.mItem, isCheckedMap, datas.size());
                    }
                }
            });
            // Restores each box from the map, so checks survive scrolling and view recycling.
            if (isCheckedMap != null) {
                mHolder.checkBox.setChecked(isCheckedMap.containsKey(mHolder.mItem.getId()));
            } else {
                mHolder.checkBox.setChecked(false);
            }
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onEtFilesClickListener != null) {
                        onEtFilesClickListener.onEtFilesClick(mHolder.mItem, position, mHolder.checkBox);
                    }
                }
            });
        }
    }

    /**
     * Thumbnails come from getSmallSingle, while the checked map stores getSingleKey.
     */
    private String getSmallUrl(AuraHomeFileModel.FilesBean item) {
        return item.getSmallSingle();
    }

    private String getOssKey(AuraHomeFileModel.FilesBean item) {
        return item.getSingleKey();
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public int getTotalSize() {
        return datas.size();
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

    /**
     * Ids are positions, so an item's id changes whenever items shift.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setOnEtFilesClickListener(OnEtFilesClickListener onEtFilesClickListener) {
        this.onEtFilesClickListener = onEtFilesClickListener;
    }

    public void setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        this.onItemCheckListener = onItemCheckListener;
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
            // Three cells across the screen width minus 16 dp, with height 1.33 times width. On a
            // 1080 px screen at 3x density that gives (1080 - 48) / 3 = 344 wide and (int)(344 *
            // 1.33) = 457 high. getLayoutParams is non-null because onCreateViewHolder inflates
            // against the parent.
            params.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(16)) / 3;
            params.height = (int) (params.width * 1.33f);
            mView.setLayoutParams(params);
        }
    }

    public interface OnEtFilesClickListener {
        void onEtFilesClick(AuraHomeFileModel.FilesBean item, int position, CheckBox checkBox);
    }

    /**
     * isCheckedMap is the adapter's own map, so changes the receiver makes to it show on the next
     * bind.
     */
    public interface OnItemCheckListener {
        void onItemCheck(int position, AuraHomeFileModel.FilesBean item, LinkedHashMap<String, String> isCheckedMap, int totalCount);
    }
}
