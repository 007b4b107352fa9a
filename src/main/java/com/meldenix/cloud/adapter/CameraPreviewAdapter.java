/*
 * Shows captured pages as thumbnail tiles with their page numbers, sized from screen dimensions
 * supplied through setBackgroundHW. The host passes each new list through refreshData along with a
 * flag and a position. While that flag is set, binding the tile at that position plays a scale-up
 * animation on its image. Taps on a tile's image go to OnItemClickListener with the page and its
 * current adapter position.
 */
package com.meldenix.cloud.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.entity.realm.PageEntity;
import com.meldenix.cloud.ui.camera.CameraActivity;
import com.meldenix.cloud.util.ScreenAdaptationUtils;

import java.util.ArrayList;
import java.util.List;

public class CameraPreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM_TYPE_NORMA = 0;

    private CameraActivity mActivity;
    private List<PageEntity> datas;
    private OnItemClickListener onItemClickListener;
    /**
     * Read once when the adapter is created; it selects which of two item layouts
     * onCreateViewHolder inflates for every tile.
     */
    private boolean isVivoNotch = ScreenAdaptationUtils.hasLiuHaiInVivo();
    //需要播放添加动画的位置
    private int position;
    //是否增加，用于添加动画
    private boolean isListAdd;
    // 动态设置屏幕的高度和宽度
    private int height = 0;
    private int width = 0;

    /**
     * A null list is replaced by an empty one so getItemCount can still call size().
     */
    public CameraPreviewAdapter(CameraActivity activity, List<PageEntity> datas) {
        this.mActivity = activity;
        isListAdd = false;
        if (datas != null) {
            this.datas = datas;
        } else {
            this.datas = new ArrayList<>();
        }
    }

    /**
     * Unlike the constructor, this takes the list as given, so null is not replaced. The flag and
     * position stay in effect for every later bind until the next call, so a tile rebound after
     * scrolling back animates again.
     */
    public void refreshData(List<PageEntity> datas, boolean isListAdd, int position) {
        this.isListAdd = isListAdd;
        this.datas = datas;
        this.position = position;
        notifyDataSetChanged();
    }

    /**
     * Stores the screen size used to size tiles. onBindViewHolder reads these values on every
     * bind, so call this before the list is bound; the zero defaults give no usable size.
     */
    public void setBackgroundHW(int width, int height) {
        this.height = height;
        this.width = width;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_NORMA) {
            View view;
            if (isVivoNotch) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_camera_preview_vivo_notch, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_camera_preview, parent, false);
            }
            return new NormalViewHolder(view);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NormalViewHolder) {
            final NormalViewHolder mHolder = (NormalViewHolder) holder;

            // The adapter position is read from the holder here and again in the click handler,
            // where it reflects any moves made since binding.
            mHolder.mItem = datas.get(holder.getAdapterPosition());

            ViewGroup.LayoutParams layoutParams = mHolder.cameraPreviewItemRl.getLayoutParams();
            // The tile gets the height left after a 4:3 area as wide as the screen and a fixed
            // 86dp, and a width of 34/39 of that height, all in integer arithmetic. Example: 1080
            // by 2000 px at density 3 gives 2000 - 1440 - 258 = 302 high and 302*34/39 = 263 wide.
            layoutParams.height = height - width * 4 / 3 - SizeUtils.dp2px(86);
            layoutParams.width = layoutParams.height * 34 / 39;
            mHolder.cameraPreviewItemRl.setLayoutParams(layoutParams);

            // Only the tile at the position passed to refreshData animates, and only while that
            // call's flag was true.
            if (isListAdd && holder.getAdapterPosition() == this.position) {
                addItemAnim(mHolder);
            }

            mHolder.cameraPageNumTv.setText(mHolder.mItem.getPageNum() + "");
            mHolder.cameraPreviewItemImg.refreshDrawableState();

            // The thumbnail is decoded from the stored small-picture path on every bind.
            mHolder.cameraPreviewItemImg.setImageBitmap(ImageUtils.getBitmap(mHolder.mItem.getSmallPicUrl()));

            mHolder.cameraPreviewItemImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(mHolder.mItem, holder.getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * 增加动画
     */
    private void addItemAnim(NormalViewHolder holder) {
        AnimatorSet animatorSet = new AnimatorSet();
        // The image grows from zero to 110% and settles at full size over 600 ms, on both axes
        // together, slowing toward the end.
        ObjectAnimator scaleXAni = ObjectAnimator.ofFloat(holder.cameraPreviewItemImg, "scaleX", 0f, 1.1f, 1f);
        ObjectAnimator scaleYAni = ObjectAnimator.ofFloat(holder.cameraPreviewItemImg, "scaleY", 0f, 1.1f, 1f);
        animatorSet.setDuration(600);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.play(scaleXAni).with(scaleYAni);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });
        animatorSet.start();
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Ids equal positions, so they identify slots rather than pages.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface OnItemClickListener {
        void onItemClick(PageEntity mItem, int position);
    }

    /**
     * Holds a tile's views, found once at creation, and the page last bound to it, which the click
     * handler reports.
     */
    private class NormalViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        PageEntity mItem;

        ImageView cameraPreviewItemImg;
        TextView cameraPageNumTv;
        RelativeLayout cameraPreviewItemRl;

        NormalViewHolder(View view) {
            super(view);
            mView = view;
            cameraPreviewItemImg = mView.findViewById(R.id.camera_preview_item_img);
            cameraPageNumTv = mView.findViewById(R.id.camera_preview_page_num_tv);
            cameraPreviewItemRl = mView.findViewById(R.id.item_camera_rl);
        }
    }

}
