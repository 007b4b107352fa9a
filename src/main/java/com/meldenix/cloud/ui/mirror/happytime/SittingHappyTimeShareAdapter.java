/*
 * Shows a list of pictures as small square Fresco thumbnails, built with the same small-image
 * request setup as the selection grid. It holds only the list, with no checked state and no click
 * or check listeners. refreshData swaps the list reference and redraws every cell.
 */
package com.meldenix.cloud.ui.mirror.happytime;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.cache.AuraCustomImageRequest;
import com.meldenix.cloud.ui.mirror.model.SittingHappyTimePictureModel;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.List;

public class SittingHappyTimeShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity mActivity;

    private List<SittingHappyTimePictureModel> datas;

    private LayoutInflater mInflater;


    public SittingHappyTimeShareAdapter(Activity activity, List<SittingHappyTimePictureModel> datas) {

        mActivity = activity;

        this.datas = datas;
        mInflater = LayoutInflater.from(activity);

    }


    public void refreshData(List<SittingHappyTimePictureModel> datas) {

        // The list is held by reference, so later changes to it show up the next time cells are
        // bound.
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EtFilesHolder(mInflater.inflate(R.layout.item_sitting_happy_picture_share, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder coreHolder, final int position) {

        if (coreHolder instanceof EtFilesHolder) {

            final EtFilesHolder mHolder = (EtFilesHolder) coreHolder;

            // The holder keeps the item, but only its small image URL is used here.
            mHolder.mItem = datas.get(position);

            Uri uri = Uri.parse(getSmallUrl(mHolder.mItem));

            AuraCustomImageRequest imageRequest = new AuraCustomImageRequest(ImageRequestBuilder.newBuilderWithSource(uri));
            imageRequest.setImageRequestType(1);
            imageRequest.setImageRequestObject("small");

            // Reusing the recycled view's controller avoids building a new one for every bind.
            AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder().setImageRequest(imageRequest)

                    .setOldController(mHolder.etFilesImg.getController()).build();

            mHolder.etFilesImg.setController(draweeController);

        }

    }


    private String getSmallUrl(SittingHappyTimePictureModel mile) {

        return mile.getSmallImgUrl();

    }


    @Override
    public long getItemId(int i) {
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


        EtFilesHolder(View holderView) {
            super(holderView);
            mView = holderView;

            etFilesImg = (SimpleDraweeView) holderView.findViewById(R.id.et_files_img);

            ViewGroup.LayoutParams layoutParams = holderView.getLayoutParams();
            // One sixth of the screen width. The integer division happens before the float
            // multiply, so a 1080px screen gives 180px and a 1000px screen gives 166px. Height
            // equals width, making each cell square.
            layoutParams.width = (int) (ScreenUtils.getScreenWidth() / 6 * 1.f);

            layoutParams.height = (int) (layoutParams.width * 1.f);
            holderView.setLayoutParams(layoutParams);

        }
    }


    /**
     * Same helper as in the selection adapter: null for a non-positive id, otherwise inflated
     * without a parent.
     */
    public View inflate(Context context, int resId) {
        if (resId <= 0) {
            return null;
        }
        return LayoutInflater.from(context).inflate(resId, null);
    }

}
