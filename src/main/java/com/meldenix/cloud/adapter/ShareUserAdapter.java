/*
 * Shows the users an item is shared with as avatar cells, followed by two fixed action cells for
 * adding and removing a shared user. getItemCount reserves the two extra slots, and
 * getItemViewType maps each position to one of the three cell kinds. onCreateViewHolder turns each
 * kind into a matching holder. User cells load their photo through a Fresco controller, while the
 * action cells only forward clicks to listeners set from outside.
 */
package com.meldenix.cloud.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.model.UserShareModel;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;

import java.util.List;

public class ShareUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM_TYPE_NORMA = 0;
    private static final int ITEM_TYPE_ADD = 1;
    private static final int ITEM_TYPE_MINUS = 2;
    private LayoutInflater mInflater;
    private Activity mActivity;
    private List<UserShareModel> datas;
    private AddShareUserClickListener addShareUserClickListener;
    private DeleteShareUserClickListener deleteShareUserClickListener;

    public ShareUserAdapter(Activity activity, List<UserShareModel> datas) {
        mActivity = activity;
        this.datas = datas;
        mInflater = LayoutInflater.from(activity);
    }

    public void refreshData(List<UserShareModel> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any unexpected view type falls back to the user cell layout.
        if (viewType == ITEM_TYPE_NORMA) {
            return new NormalViewHolder(mInflater.inflate(R.layout.item_et_user_head, parent, false));
        } else if (viewType == ITEM_TYPE_ADD) {
            return new AddUserHolder(mInflater.inflate(R.layout.item_et_share_user_add, parent, false));
        } else if (viewType == ITEM_TYPE_MINUS) {
            return new DeleteUserHolder(mInflater.inflate(R.layout.item_et_share_user_delete, parent, false));
        } else {
            return new NormalViewHolder(mInflater.inflate(R.layout.item_et_user_head, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NormalViewHolder) {
            NormalViewHolder userHolder = (NormalViewHolder) holder;
            userHolder.mItem = datas.get(position);
            // A missing photo is kept as a null Uri instead of being parsed.
            Uri uri = userHolder.mItem.getPhoto() == null ? null : Uri.parse(userHolder.mItem.getPhoto());
            userHolder.etUserHeadName.setText(userHolder.mItem.getName());
            // Passing the holder's current controller as the old controller lets Fresco reuse it
            // when the view is recycled, rather than starting from nothing.
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(ImageRequest.fromUri(uri))
                    .setOldController(userHolder.etUserHeadImg.getController())
                    .build();
            userHolder.etUserHeadImg.setController(controller);
        } else if (holder instanceof AddUserHolder) {
            ((AddUserHolder) holder).mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, so a listener set after binding
                    // still takes effect, and clicks made while none is set are ignored.
                    if (addShareUserClickListener != null) {
                        addShareUserClickListener.onAddShareUser();
                    }
                }
            });
        } else if (holder instanceof DeleteUserHolder) {
            ((DeleteUserHolder) holder).mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same as the add cell: the delete listener is looked up when the click
                    // happens, not when the cell is bound.
                    if (deleteShareUserClickListener != null) {
                        deleteShareUserClickListener.onDeleteShareUser();
                    }
                }
            });
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Positions map like this: with 3 users, 0 to 2 are user cells, 3 is the add cell and 4 is
        // the delete cell; with an empty list, 0 is add and 1 is delete.
        if (position >= 0 && position < datas.size()) {
            return ITEM_TYPE_NORMA;
        } else if (position == datas.size()) {
            return ITEM_TYPE_ADD;
        } else if (position == datas.size() + 1) {
            return ITEM_TYPE_MINUS;
        }
        // Any other position, such as a negative one, is treated as a user cell.
        return ITEM_TYPE_NORMA;
    }

    @Override
    public int getItemCount() {
        // Two extra slots for the add and delete cells, so the count is never below 2.
        return datas.size() + 2;
    }

    public void setAddShareUserClickListener(AddShareUserClickListener addShareUserClickListener) {
        this.addShareUserClickListener = addShareUserClickListener;
    }

    public void setDeleteShareUserClickListener(DeleteShareUserClickListener deleteShareUserClickListener) {
        this.deleteShareUserClickListener = deleteShareUserClickListener;
    }

    @Override
    public long getItemId(int position) {

        // Ids equal positions, so an id follows the slot rather than the user shown in it.
        return position;
    }

    public interface AddShareUserClickListener {
        void onAddShareUser();
    }

    public interface DeleteShareUserClickListener {
        void onDeleteShareUser();
    }

    private class NormalViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        SimpleDraweeView etUserHeadImg;
        TextView etUserHeadName;
        UserShareModel mItem;

        NormalViewHolder(View view) {
            super(view);
            mView = view;
            etUserHeadImg = (SimpleDraweeView) view.findViewById(R.id.et_user_head_img);
            etUserHeadName = (TextView) view.findViewById(R.id.et_user_head_name);
        }

    }

    /**
     * Holds the add cell's root view, which is the whole click target.
     */
    private class AddUserHolder extends RecyclerView.ViewHolder {
        public final View mView;

        public AddUserHolder(View view) {
            super(view);
            mView = view;

        }
    }

    /**
     * Holds the delete cell's root view, which is the whole click target.
     */
    private class DeleteUserHolder extends RecyclerView.ViewHolder {
        public final View mView;

        public DeleteUserHolder(View view) {
            super(view);
            mView = view;

        }
    }

}
