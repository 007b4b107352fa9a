/*
 * Shows error-site pictures in a RecyclerView as thumbnails, each loaded through Fresco from the
 * model's small image URL, with an optional checkbox per item. While selection mode is on,
 * checking a box records the item's id and OSS key in a shared insertion-ordered map, and each
 * check change reports the map and item count to an optional listener. A tap on an item goes to a
 * separate click listener. The refreshData overloads swap in new data, the mode or the map and
 * then redraw every row.
 */
package com.meldenix.cloud.ui.auramate.siterror;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.cache.AuraCustomImageRequest;
import com.meldenix.cloud.model.AuraErrorSitPictureModel;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.LinkedHashMap;
import java.util.List;

public class AuraErrorSitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity mActivity;
    /**
     * Selection mode: decides whether the checkboxes are shown and whether each box is tagged with
     * its item's id.
     */
    private boolean isSelectItem;
    private LayoutInflater mInflater;
    private List<AuraErrorSitPictureModel> datas;
    private OnEtFilesClickListener onEtFilesClickListener;
    private OnItemCheckListener onItemCheckListener;

    /**
     * Maps item id to the picture's OSS key, in the order the items were checked; the same map
     * object is passed to onItemCheck, so the listener sees later changes too.
     */
    private LinkedHashMap<String, String> isCheckedMap = new LinkedHashMap<>();

    public interface OnEtFilesClickListener {
        void onEtFilesClick(AuraErrorSitPictureModel item, int position, CheckBox checkBox);
    }

    public interface OnItemCheckListener {
        void onItemCheck(int position, AuraErrorSitPictureModel item, LinkedHashMap<String, String> isCheckedMap, int totalCount);
    }

    public AuraErrorSitAdapter(Activity mActivity, List<AuraErrorSitPictureModel> datas, boolean isSelectItem) {
        this.mActivity = mActivity;
        this.isSelectItem = isSelectItem;
        this.datas = datas;
        mInflater = LayoutInflater.from(mActivity);
    }

    public void refreshData(boolean isSelectItem) {
        this.isSelectItem = isSelectItem;
        notifyDataSetChanged();
    }

    /**
     * Adopts the caller's map by reference, so outside edits and the adapter's edits share one
     * map; a null argument starts an empty selection.
     */
    public void refreshData(List<AuraErrorSitPictureModel> datas, boolean isSelectItem, LinkedHashMap<String, String> isCheckedMap) {
        this.datas = datas;
        this.isSelectItem = isSelectItem;
        this.isCheckedMap = isCheckedMap != null ? isCheckedMap : new LinkedHashMap<String, String>();
        notifyDataSetChanged();
    }

    public void refreshData(List<AuraErrorSitPictureModel> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Returns null for a zero or negative resource id; otherwise the view is inflated with no
     * parent, so its root layout params are not applied.
     */
    public View inflate(Context context, int resId) {
        if (resId <= 0) {
            return null;
        }
        return LayoutInflater.from(context).inflate(resId, null);
    }

    /**
     * Same value as getItemCount.
     */
    public int getTotalSize() {
        return datas.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new EtFilesHolder(mInflater.inflate(R.layout.item_aura_errorsit, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof EtFilesHolder) {
            final EtFilesHolder mHolder = (EtFilesHolder) viewHolder;
            // The holder keeps the bound model so the listeners below act on the item currently
            // shown rather than on a captured list index.
            mHolder.mItem = datas.get(position);
            Uri uri = Uri.parse(getSmallUrl(mHolder.mItem));
            AuraCustomImageRequest imageRequest = new AuraCustomImageRequest(ImageRequestBuilder.newBuilderWithSource(uri));
            // Passing the old controller lets Fresco reuse the recycled view's controller instead
            // of building a new one each bind.
            imageRequest.setImageRequestType(1);
            imageRequest.setImageRequestObject("small");
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(imageRequest)
                    .setOldController(mHolder.etFilesImg.getController())
                    .build();
            mHolder.etFilesImg.setController(controller);

            if (isSelectItem) {
                mHolder.checkBox.setVisibility(View.VISIBLE);
                mHolder.checkBox.setTag(mHolder.mItem.getId());
            } else {
                mHolder.checkBox.setVisibility(View.GONE);
            }
            // A new listener replaces the recycled one before setChecked runs below, so a state
            // change made while binding also reaches onItemCheck.
            mHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // The lookup uses the checkbox tag while the insert uses the model id; the
                        // two are the same only when the tag was set in selection mode.
                        if (!isCheckedMap.containsKey(mHolder.checkBox.getTag())) {
                            isCheckedMap.put(mHolder.mItem.getId(), getOssKey(mHolder.mItem));
                        }
                    } else {
                        if (isCheckedMap.containsKey(mHolder.checkBox.getTag())) {
                            isCheckedMap.remove(mHolder.mItem.getId());
                        }
                    }
                    // totalCount is the full list size, which lets the listener compare it with
                    // the map size, for example to tell whether all items are selected.
                    if (onItemCheckListener != null) {
                        onItemCheckListener.onItemCheck(position, mHolder.mItem, isCheckedMap, datas.size());
                    }
                }
            });
            // refreshData replaces a null map with an empty one, so every box then shows
            // unchecked.
            if (isCheckedMap != null) {
                mHolder.checkBox.setChecked(isCheckedMap.containsKey(mHolder.mItem.getId()));
            } else {
                mHolder.checkBox.setChecked(false);
            }

            // The click listener is rebuilt on each bind, so the reported position is the one from
            // the latest binding of this row.
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onEtFilesClickListener != null) {
                        onEtFilesClickListener.onEtFilesClick(mHolder.mItem, position, mHolder.checkBox);
                    }
                }
            });
        }
    }

    private String getSmallUrl(AuraErrorSitPictureModel data) {
        return data.getSmallErrorImgUrl();
    }

    private String getOssKey(AuraErrorSitPictureModel data) {
        return data.getErrorImgOSSKey();
    }

    /**
     * Ids are list positions, so an item's id changes whenever the list is replaced or reordered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    private static class EtFilesHolder extends RecyclerView.ViewHolder {
        public final View mView;
        SimpleDraweeView etFilesImg;
        CheckBox checkBox;
        AuraErrorSitPictureModel mItem;

        EtFilesHolder(View view) {
            super(view);
            mView = view;
            etFilesImg = mView.findViewById(R.id.et_files_img);
            checkBox = mView.findViewById(R.id.check);

            // Depends on the item layout having params, which holds because onCreateViewHolder
            // inflates with the parent and attachToRoot false.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Three columns sharing the screen width minus 16dp; for example a 1080px screen at
            // density 3 gives (1080 - 48) / 3 = 344px wide and (int)(344 * 1.33) = 457px tall.
            layoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(16)) / 3;
            layoutParams.height = (int) (layoutParams.width * 1.33f);
            view.setLayoutParams(layoutParams);
        }
    }

    public void setOnEtFilesClickListener(OnEtFilesClickListener onEtFilesClickListener) {
        this.onEtFilesClickListener = onEtFilesClickListener;
    }

    /**
     * Pass null to stop check reports; the callback fires for both checking and unchecking.
     */
    public void setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        this.onItemCheckListener = onItemCheckListener;
    }
}
