/*
 * Shows a grid of local image files as Fresco thumbnails. Each cell's root view has a fixed height
 * taken from EtUtils.getImageItemWidth, and each image is decoded downscaled to that size square.
 * A null or empty list is swapped for a new empty list, so getItemCount always has a list to read.
 * Taps on a thumbnail go to an optional listener with the item and its position.
 */
package com.meldenix.cloud.adapter;

import android.app.Activity;
import android.graphics.Point;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.meldenix.cloud.R;
import com.meldenix.cloud.entity.ImageItem;
import com.meldenix.cloud.ui.album.ImagePicker;
import com.meldenix.cloud.util.EtUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.ArrayList;

public class ImageRecyclerAdapter extends RecyclerView.Adapter<ViewHolder> {
    private Activity mActivity;
    private ArrayList<ImageItem> images;
    private LayoutInflater mInflater;
    private ImagePicker imagePicker;
    private ArrayList<ImageItem> mSelectedImages;

    private int mImageSize;
    private OnImageItemClickListener listener;

    public void setOnImageItemClickListener(OnImageItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * When the list is non-empty, the adapter keeps the caller's list itself, so later changes the
     * caller makes to it show up after the next notify.
     */
    public void refreshData(ArrayList<ImageItem> images) {
        if (images == null || images.size() == 0) {
            this.images = new ArrayList<>();
        } else {
            this.images = images;
        }
        notifyDataSetChanged();
    }

    public ImageRecyclerAdapter(Activity mActivity, ArrayList<ImageItem> images) {
        this.mActivity = mActivity;
        if (images == null || images.size() == 0) {
            this.images = new ArrayList<>();
        } else {
            this.images = images;
        }
        // The size is computed once, here. A change in screen size afterward does not update
        // mImageSize.
        mImageSize = EtUtils.getImageItemWidth(this.mActivity);
        imagePicker = ImagePicker.getInstance();
        mSelectedImages = imagePicker.getSelectedImages();
        mInflater = LayoutInflater.from(mActivity);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageViewHolder(mInflater.inflate(R.layout.item_image_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (holder instanceof ImageViewHolder) {
            ((ImageViewHolder) holder).bind(position);
        }
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public ImageItem getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id identifies a slot in the list, not an image.
        return position;
    }

    private class ImageViewHolder extends ViewHolder {
        SimpleDraweeView ivThumb;
        View rootView;

        ImageViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ivThumb = (SimpleDraweeView) rootView.findViewById(R.id.iv_thumb);
            // The root's height is fixed to mImageSize and its width fills the column, so every
            // cell has the same height.
            rootView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mImageSize));
        }

        void bind(final int position) {
            final ImageItem imageItem = getItem(position);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivThumb.getLayoutParams();
            // The height is derived from the width already in the layout params. Example: a width
            // of 110 px gives a height of 150 px. Because the width does not change, rebinding
            // yields the same height.
            params.height = params.width * 15 / 11;
            ivThumb.setLayoutParams(params);

            ivThumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onImageItemClick(rootView, imageItem, position);
                }
            });

            Uri uri = Uri.parse("file://" + imageItem.path);
            // ResizeOptions makes Fresco decode at about mImageSize square rather than at full
            // resolution.
            Point pointSize = new Point(mImageSize, mImageSize);
            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(uri)
                    .setResizeOptions(new ResizeOptions(pointSize.x, pointSize.y))
                    .build();

            // Passing the old controller lets Fresco reuse it for a recycled view instead of
            // building a fresh one.
            PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                    .setOldController(ivThumb.getController())
                    .setImageRequest(request)
                    .build();
            ivThumb.setController(controller);
        }
    }

    public interface OnImageItemClickListener {
        void onImageItemClick(View view, ImageItem imageItem, int position);
    }
}
