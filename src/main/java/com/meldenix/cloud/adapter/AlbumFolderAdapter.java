/*
 * Feeds a RecyclerView with image folders, each row showing the folder's cover loaded through
 * Fresco as a square thumbnail and the folder name followed by its image count in parentheses. The
 * adapter keeps its own list, which refreshData repopulates in place and setData swaps out, and
 * forwards row taps to one optional listener with the bound position and folder.
 */
package com.meldenix.cloud.adapter;

import android.app.Activity;
import android.graphics.Point;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.entity.ImageFolder;
import com.meldenix.cloud.util.EtUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.ArrayList;
import java.util.List;

public class AlbumFolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;
    private List<ImageFolder> datas;
    public AlbumFolderAdapter.OnItemClickListener onItemClickListener;
    private int lastSelected = 0;
    private int mImageSize;

    /**
     * A null or empty list is replaced by a fresh ArrayList, so datas is never null afterwards and
     * refreshData can clear and add to it. A non-empty list is kept by reference, not copied. The
     * thumbnail edge length is computed once here.
     */
    public AlbumFolderAdapter(Activity context, List<ImageFolder> datas) {
        this.context = context;
        if (datas != null && datas.size() > 0) {
            this.datas = datas;
        } else {
            this.datas = new ArrayList<>();
        }
        this.mImageSize = EtUtils.getImageItemWidth(context);
    }

    /**
     * Null or empty input is ignored and the current rows stay. The input is copied first because
     * it may be the very list this adapter holds, and clearing that before addAll would leave
     * nothing to add. The view hears of the clear, then of all new rows inserted from 0.
     */
    public void refreshData(List<ImageFolder> datas) {
        if (datas != null && datas.size() > 0) {
            List<ImageFolder> newDatas = new ArrayList<>(datas);
            this.datas.clear();
            notifyDataSetChanged();
            this.datas.addAll(newDatas);
            notifyItemRangeInserted(0, this.datas.size());
        }
    }

    /**
     * Swaps the list reference without notifying the RecyclerView, so the caller must trigger a
     * redraw. The list must be non-null because getItemCount reads its size.
     */
    public void setData(List<ImageFolder> datas) {
        this.datas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_folder_layout, parent, false);
        return new AlbumFolderAdapter.NormalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final NormalViewHolder mHolder = (NormalViewHolder) holder;
        mHolder.mItem = datas.get(position);
        String name = mHolder.mItem.name;
        // For a folder named Camera with 12 images, the label becomes Camera(12).
        String count = String.format("(%s)", mHolder.mItem.images.size());
        // The cover path is read as a local file, and the resize options ask Fresco to decode it
        // at mImageSize by mImageSize pixels rather than at full size.
        Uri uri = Uri.parse("file://" + mHolder.mItem.cover.path);
        Point targetSize = new Point(mImageSize, mImageSize);
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(targetSize.x, targetSize.y))
                .build();
        // Passing the holder's current controller lets Fresco reuse it when a recycled row gets a
        // new image.
        PipelineDraweeController draweeController = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setOldController(mHolder.albumFirstPhoto.getController())
                .setImageRequest(request)
                .build();
        mHolder.albumFirstPhoto.setController(draweeController);
        mHolder.albumFolderNameTv.setText(name + count);
        // The listener field is read at click time, so a listener set after binding still gets
        // taps. The position passed is the one captured when this row was bound.
        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position, mHolder.mItem);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setOnItemClickListener(AlbumFolderAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int position, ImageFolder folder);
    }

    public class NormalViewHolder extends RecyclerView.ViewHolder {

        public final View mView;
        ImageFolder mItem;
        /**
         * This field hides the base ViewHolder.itemView, so here itemView means the RelativeLayout
         * found by id, and that is where the click listener is attached.
         */
        RelativeLayout itemView;
        SimpleDraweeView albumFirstPhoto;
        TextView albumFolderNameTv;

        public NormalViewHolder(View view) {
            super(view);
            mView = view;
            itemView = (RelativeLayout) view.findViewById(R.id.item_album_folder_rl);
            albumFirstPhoto = (SimpleDraweeView) view.findViewById(R.id.album_folder_first_photo);
            albumFolderNameTv = (TextView) view.findViewById(R.id.album_folder_name_tv);
        }
    }
}
