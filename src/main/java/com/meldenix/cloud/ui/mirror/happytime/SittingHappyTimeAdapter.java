/*
 * Shows a three-column grid of square thumbnails loaded through Fresco, with an optional selection
 * mode that reveals a checkbox on each cell. Checked items live in an insertion-ordered map from
 * item id to small image URL. Each bind restores its box from that map, so selections survive view
 * recycling. Callers switch mode or swap the list and the map through the refreshData overloads.
 * They learn of taps and check changes through the two listener interfaces.
 */
package com.meldenix.cloud.ui.mirror.happytime;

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
import com.meldenix.cloud.ui.mirror.model.SittingHappyTimePictureModel;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.LinkedHashMap;
import java.util.List;

public class SittingHappyTimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity mActivity;
    private boolean isSelectItem;
    private List<SittingHappyTimePictureModel> datas;
    /**
     * Keyed by item id, with the item's small image URL as the value. Iteration follows the order
     * in which items were checked. The same instance is handed to onItemCheck, so the receiver
     * holds the adapter's own state.
     */
    private LinkedHashMap<String, String> isCheckedMap = new LinkedHashMap<>();
    private LayoutInflater mInflater;
    private OnEtFilesClickListener onEtFilesClickListener;

    private OnItemCheckListener onItemCheckListener;

    public SittingHappyTimeAdapter(Activity activity, List<SittingHappyTimePictureModel> datas, boolean isSelectItem) {

        mActivity = activity;
        this.isSelectItem = isSelectItem;
        this.datas = datas;
        mInflater = LayoutInflater.from(activity);

    }

    /**
     * Switches selection mode and keeps the current list and checked map.
     */
    public void refreshData(boolean isSelectItem) {

        this.isSelectItem = isSelectItem;

        notifyDataSetChanged();
    }

    public void refreshData(List<SittingHappyTimePictureModel> datas, boolean isSelectItem, LinkedHashMap<String, String> isCheckedMap) {

        this.datas = datas;

        this.isSelectItem = isSelectItem;

        // A null argument becomes an empty map, so the check listener and bind code always have a
        // map to query.
        this.isCheckedMap = isCheckedMap != null ? isCheckedMap : new LinkedHashMap<String, String>();


        notifyDataSetChanged();
    }

    /**
     * Keeps the existing checked map, so ids checked earlier stay checked if they reappear in the
     * new list.
     */
    public void refreshData(List<SittingHappyTimePictureModel> datas) {

        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EtFilesHolder(mInflater.inflate(R.layout.item_sitting_happy_picture, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder coreHolder, final int position) {

        if (coreHolder instanceof EtFilesHolder) {

            final EtFilesHolder mHolder = (EtFilesHolder) coreHolder;

            mHolder.mItem = datas.get(position);

            Uri uri = Uri.parse(getSmallUrl(mHolder.mItem));

            AuraCustomImageRequest imageRequest = new AuraCustomImageRequest( ImageRequestBuilder.newBuilderWithSource(uri));
            imageRequest.setImageRequestType(1);
            imageRequest.setImageRequestObject("small");

            // Passing the recycled view's old controller lets Fresco reuse it instead of starting
            // from scratch on every bind.
            AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder().setImageRequest(imageRequest)

                            .setOldController(mHolder.etFilesImg.getController()).build();

            mHolder.etFilesImg.setController( draweeController );

            if (isSelectItem) {

                mHolder.checkBox.setVisibility(View.VISIBLE);

                // The tag holds the item id that the check listener compares against the map. It
                // is refreshed only in selection mode.
                mHolder.checkBox.setTag(mHolder.mItem.getId());
            } else {

                mHolder.checkBox.setVisibility(View.GONE);

            }

            // This listener is attached before the box state is restored below, so the restore can
            // fire it when a recycled box changes state. In selection mode the tag and map already
            // agree with that state, so the guards leave the map unchanged, though onItemCheck is
            // still called.
            mHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if (isChecked) {

                        if (!isCheckedMap.containsKey(mHolder.checkBox.getTag())) {

                            isCheckedMap.put(mHolder.mItem.getId(), getSmallUrl(mHolder.mItem));
                        }

                    } else {

                        if (isCheckedMap.containsKey(mHolder.checkBox.getTag())) {

                            isCheckedMap.remove(mHolder.mItem.getId());
                        }
                    }

                    if (onItemCheckListener != null) {

                        // Sends the full list size along with the live map and the position
                        // captured at bind time.
                        onItemCheckListener.onItemCheck(position, mHolder.mItem, isCheckedMap, datas.size());
                    }


                }
            });

            if (isCheckedMap != null)
                mHolder.checkBox.setChecked(isCheckedMap.containsKey(mHolder.mItem.getId()));
            else
                mHolder.checkBox.setChecked(false);


            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (onEtFilesClickListener != null) {

                        // Also hands over the checkbox, so the receiver can toggle it, which runs
                        // the check listener above.
                        onEtFilesClickListener.onEtFilesClick(mHolder.mItem, position, mHolder.checkBox);
                    }
                }
            });
        }

    }

    private String getSmallUrl(SittingHappyTimePictureModel mile) {

        return mile.getSmallImgUrl();

    }

    @Override
    public long getItemId(int i) {
        // The adapter position serves as the item id.
        return i;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public int getTotalSize() {
        return datas.size();
    }


    private static class EtFilesHolder extends RecyclerView.ViewHolder {

        public final View mView;
        SittingHappyTimePictureModel mItem;
        SimpleDraweeView etFilesImg;
        CheckBox checkBox;

        EtFilesHolder(View holderView) {
            super(holderView);
            mView = holderView;

            etFilesImg = (SimpleDraweeView) holderView.findViewById(R.id.et_files_img);
            checkBox = (CheckBox) holderView.findViewById(R.id.check);

            ViewGroup.LayoutParams layoutParams = holderView.getLayoutParams();
            // Fits three square cells per row after 16dp is subtracted. On a 1080px screen at
            // density 3, 16dp is 48px, giving (1080 - 48) / 3 = 344px for both width and height.
            // Integer division drops any remainder.
            layoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(16)) / 3;

            layoutParams.height = (int) (layoutParams.width * 1.f);
            holderView.setLayoutParams(layoutParams);

        }
    }


    /**
     * Returns null for a non-positive resource id. Otherwise it inflates with no parent, so the
     * root's XML layout params are not applied.
     */
    public View inflate(Context context, int resId) {
        if (resId <= 0) {
            return null;
        }
        return LayoutInflater.from(context).inflate(resId, null);
    }


    public interface OnEtFilesClickListener {
        void onEtFilesClick(SittingHappyTimePictureModel model, int position, CheckBox checkBox);
    }

    public void setOnEtFilesClickListener(OnEtFilesClickListener onEtFilesClickListener) {
        this.onEtFilesClickListener = onEtFilesClickListener;
    }


    public interface OnItemCheckListener {
        void onItemCheck(int position, SittingHappyTimePictureModel data, LinkedHashMap<String, String> isCheckedMap, int totalCount);
    }

    public void setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        this.onItemCheckListener = onItemCheckListener;
    }

}
