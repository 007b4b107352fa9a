/*
 * Binds a list of wrong-question models to rows that show each question's small picture through
 * Fresco and, in selection mode, a checkbox. Check state lives in isCheckedMap rather than in the
 * views, so it survives row recycling: every bind reads the map to set the box, and every box
 * change writes the map and reports the whole map with the list size to OnItemCheckListener. A row
 * tap goes to OnWrongQuestionClickListener together with that row's checkbox. The three
 * refreshData overloads swap the list, the mode or the map, then redraw every row.
 */
package com.meldenix.cloud.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.cache.WrongQuestionImageRequest;
import com.meldenix.cloud.entity.AuraMateWrongQuestionModel;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * The wrong questions of one tag, one picture per row, with optional checkboxes. Checked
 * questions are held in isCheckedMap, keyed by "" + question id, with the small picture link
 * as the value.
 */
public class WrongQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must not be null: getItemCount, getTotalSize and the check callback all call size() on it.
     */
    private List<AuraMateWrongQuestionModel> datas;
    private boolean isSelectItem;
    private Activity mActivity;
    private LayoutInflater mInflater;
    private OnWrongQuestionClickListener onWrongQuestionClickListener;
    private OnItemCheckListener onItemCheckListener;
    /**
     * Insertion order is kept, so iteration lists questions in the order they were first checked.
     */
    private LinkedHashMap<String, String> isCheckedMap = new LinkedHashMap<>();

    public WrongQuestionAdapter(Activity mActivity, List<AuraMateWrongQuestionModel> mDataList, boolean isSelectItem) {
        this.mActivity = mActivity;
        this.isSelectItem = isSelectItem;
        this.datas = mDataList;
        mInflater = LayoutInflater.from(mActivity);
    }

    /**
     * Changes only the mode. Checked entries stay in the map, so turning selection off and on
     * again shows the same boxes checked.
     */
    public void refreshData(boolean isSelectItem) {
        this.isSelectItem = isSelectItem;
        notifyDataSetChanged();
    }

    /**
     * The given map replaces the adapter's own and is written to by later checks.
     */
    public void refreshData(List<AuraMateWrongQuestionModel> datas, boolean isSelectItem, LinkedHashMap<String, String> isCheckedMap) {
        this.datas = datas;
        this.isSelectItem = isSelectItem;
        // A null map becomes a fresh empty one, so the containsKey, put and remove calls in
        // onBindViewHolder never meet null.
        this.isCheckedMap = isCheckedMap != null ? isCheckedMap : new LinkedHashMap<String, String>();
        notifyDataSetChanged();
    }

    /**
     * Keeps the mode and the checked map. Entries for ids missing from the new list stay in the
     * map.
     */
    public void refreshData(List<AuraMateWrongQuestionModel> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WrongQuestionHolder(mInflater.inflate(R.layout.item_wrong_question, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof WrongQuestionHolder) {
            final WrongQuestionHolder mHolder = (WrongQuestionHolder) holder;
            // Stored on the holder so the listeners below read the question now bound, not the one
            // the recycled holder had before.
            mHolder.mItem = datas.get(position);
            // An id of 42 gives the key "42".
            final String key = "" + mHolder.mItem.getId();
            WrongQuestionImageRequest imageRequest = new WrongQuestionImageRequest(
                    ImageRequestBuilder.newBuilderWithSource(Uri.parse(mHolder.mItem.getSmallOssKeyUrl())));
            // Type 1 with object "small" makes CustomCacheKeyFactory key the disk cache by the
            // link without its query plus "#small". For example "/p.jpg?sig=a" and "/p.jpg?sig=b"
            // both map to "/p.jpg#small", so a re-signed link reuses the cached picture.
            imageRequest.setImageRequestType(1);
            imageRequest.setImageRequestObject("small");
            // Passing the old controller lets Fresco reuse the recycled view's controller instead
            // of building a new one.
            AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(imageRequest)
                    .setOldController(mHolder.wrongQuestionImg.getController())
                    .build();
            mHolder.wrongQuestionImg.setController(draweeController);
            mHolder.checkBox.setVisibility(isSelectItem ? View.VISIBLE : View.GONE);
            // Replaced before setChecked below, so a recycled holder's old listener does not fire
            // for the previous question.
            mHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // The guard keeps the first-stored link and order if the same key is
                        // checked again.
                        if (!isCheckedMap.containsKey(key)) {
                            isCheckedMap.put(key, mHolder.mItem.getSmallOssKeyUrl());
                        }
                    } else {
                        isCheckedMap.remove(key);
                    }
                    if (onItemCheckListener != null) {
                        // Position is the one captured at bind time. The listener gets the
                        // adapter's own map object, so changes it makes show up in later binds.
                        onItemCheckListener.onItemCheck(position, mHolder.mItem, isCheckedMap, datas.size());
                    }
                }
            });
            // setChecked only calls the listener when the state flips. A recycled box moving from
            // checked to unchecked therefore runs remove (a no-op here) and still fires
            // onItemCheck during binding.
            mHolder.checkBox.setChecked(isCheckedMap != null && isCheckedMap.containsKey(key));
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onWrongQuestionClickListener != null) {
                        // The receiver gets the row's own box; any setChecked it makes runs the
                        // listener above and updates the map.
                        onWrongQuestionClickListener.onEtFilesClick(mHolder.mItem, position, mHolder.checkBox);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public int getTotalSize() {
        return datas.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they do not follow a question when the list changes.
        return position;
    }

    public void setOnWrongQuestionClickListener(OnWrongQuestionClickListener onWrongQuestionClickListener) {
        this.onWrongQuestionClickListener = onWrongQuestionClickListener;
    }

    public void setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        this.onItemCheckListener = onItemCheckListener;
    }

    private static class WrongQuestionHolder extends RecyclerView.ViewHolder {
        public final View mView;
        AuraMateWrongQuestionModel mItem;
        SimpleDraweeView wrongQuestionImg;
        CheckBox checkBox;

        WrongQuestionHolder(View view) {
            super(view);
            mView = view;
            wrongQuestionImg = (SimpleDraweeView) mView.findViewById(R.id.wrong_question_img);
            checkBox = (CheckBox) mView.findViewById(R.id.check);
        }
    }

    public interface OnWrongQuestionClickListener {
        void onEtFilesClick(AuraMateWrongQuestionModel data, int position, CheckBox checkBox);
    }

    public interface OnItemCheckListener {
        void onItemCheck(int position, AuraMateWrongQuestionModel data, LinkedHashMap<String, String> isCheckedMap, int totalSize);
    }
}
