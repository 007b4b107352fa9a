/*
 * Shows a single-choice list of languages in which the selected row gets a highlighted text colour
 * and a visible check image. The selection is stored on the LanguageModel objects themselves.
 * lastPosition remembers which index holds it, so a click can clear the old row and mark the new
 * one. The whole list is then redrawn and the optional listener is told which language was picked.
 */
package com.meldenix.cloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.model.LanguageModel;
import com.meldenix.cloud.preferences.UserPreferences;

import java.util.List;

public class SelectLanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_ADD_EQUIPMENT = 1;
    /**
     * Index in datas of the currently selected language; it starts from the constructor argument,
     * so that argument must be a valid index by the time a row is clicked.
     */
    private int lastPosition;
    private List<LanguageModel> datas;
    private Context context;
    private final UserPreferences userPreferences;
    public OnItemClickListener onItemClickListener;

    public SelectLanguageAdapter(Context context, List<LanguageModel> datas, int selectLanguage) {

        this.datas = datas;
        this.context = context;
        this.lastPosition = selectLanguage;
        userPreferences = UserPreferences.getInstance(context);

    }

    /**
     * Swaps the backing list without notifying, so the caller must trigger a redraw itself;
     * refreshData does both.
     */
    public void setData(List<LanguageModel> datas) {
        this.datas = datas;
    }

    public void refreshData(List<LanguageModel> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // getItemViewType always returns TYPE_NORMAL, so this branch is the one taken for every
        // row.
        if (viewType == TYPE_NORMAL) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_language, parent, false);
            return new NormalViewHolder(view);
        } else {
            return null;
        }

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NormalViewHolder) {
            final NormalViewHolder mHolder = (NormalViewHolder) holder;
            mHolder.mItem = datas.get(position);
            mHolder.selectTv.setText(mHolder.mItem.getName());
            // Both branches set colour and visibility because a recycled holder keeps whatever a
            // previous row left on it.
            if (mHolder.mItem.isSelected()){
                mHolder.selectTv.setTextColor(context.getResources().getColor(R.color.blue_29b0d7));
                mHolder.selectImg.setVisibility(View.VISIBLE);

            }else {
                mHolder.selectTv.setTextColor(context.getResources().getColor(R.color.normal_blue));
                mHolder.selectImg.setVisibility(View.GONE);
            }

            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Moves the selection: with lastPosition 0 and row 2 clicked, row 0 is
                    // cleared, row 2 is set and lastPosition becomes 2. Every row then rebinds, so
                    // the old highlight disappears.
                    datas.get(lastPosition).setSelected(false);
                    datas.get(position).setSelected(true);
                    lastPosition = position;
                    notifyDataSetChanged();
                    if (onItemClickListener != null) {
                        // position is the value captured when this row was bound; because
                        // notifyDataSetChanged rebinds all rows, each row's click listener is
                        // replaced with one holding its current index.
                        onItemClickListener.onItemClick(position, mHolder.mItem);
                    }
                }
            });

        }
    }



    @Override
    public int getItemViewType(int position) {

        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setOnItemClickListener(SelectLanguageAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos, LanguageModel language);
    }

    public class NormalViewHolder extends RecyclerView.ViewHolder {

        public final View mView;
        LanguageModel mItem;
        LinearLayout itemView;
        TextView selectTv;
        ImageView selectImg;

        public NormalViewHolder(View view) {
            super(view);
            mView = view;
            itemView = (LinearLayout) view.findViewById(R.id.language_rl);
            selectTv = (TextView) view.findViewById(R.id.chinese_tv);
            selectImg = (ImageView) view.findViewById(R.id.select_img);

        }
    }

}
