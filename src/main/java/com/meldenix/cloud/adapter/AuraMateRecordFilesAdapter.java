/*
 * Lists recorded files with a name and a mm:ss duration, in one of two modes. Browse mode shows a
 * blue icon and an arrow. Check mode shows a checkbox on each row and greys the text. Callers set
 * the list with refreshData, switch modes with setCheckMode and read the same list back with
 * getDatas. Checkbox state comes from each item's isChecked, so a caller changes that flag on the
 * model and then refreshes. Row taps only report the current adapter position to the listener; the
 * adapter never changes check state itself.
 */
package com.meldenix.cloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.model.AuraRecordModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * auramate文件录制中心
 */
public class AuraMateRecordFilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM_TYPE_NORMA = 0;
    private onItemClickListener onItemClickListener;
    private Context mActivity;
    private LayoutInflater mInflater;
    /**
     * Starts empty, so the list has no rows until the first refreshData.
     */
    private ArrayList<AuraRecordModel.ResultDTO> datas = new ArrayList<>();
    private boolean isCheckMode = false;
    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);

    public AuraMateRecordFilesAdapter(Context activity) {
        this.mActivity = activity;
        mInflater = LayoutInflater.from(activity);
    }


    /**
     * Keeps the caller's list by reference, so getDatas returns that same instance and changes to
     * its items show after the next refresh.
     */
    public void refreshData(ArrayList<AuraRecordModel.ResultDTO> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row, since each row's icon, colours, checkbox and arrow all depend on the
     * mode.
     */
    public void setCheckMode(boolean checkMode) {
        isCheckMode = checkMode;
        notifyDataSetChanged();
    }

    public ArrayList<AuraRecordModel.ResultDTO> getDatas() {
        return datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int itemType) {
        return new NormalViewHolder(mInflater.inflate(R.layout.item_aura_record_file, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NormalViewHolder mHolder = (NormalViewHolder) holder;
        // During binding the binding-adapter position equals the position argument.
        AuraRecordModel.ResultDTO resultDTO = datas.get(holder.getBindingAdapterPosition());
        if (isCheckMode) {
            mHolder.fileCb.setVisibility(View.VISIBLE);
            mHolder.movieIv.setImageResource(R.mipmap.ic_aura_files_movie_grey);
            mHolder.fileNameTv.setTextColor(mActivity.getColor(R.color.grey_EAEAEA));
            mHolder.duringTimeTv.setTextColor(mActivity.getColor(R.color.grey_EAEAEA));
            mHolder.arrowIv.setVisibility(View.GONE);
        } else {
            mHolder.fileCb.setVisibility(View.GONE);
            mHolder.movieIv.setImageResource(R.mipmap.ic_aura_files_movie_blue);
            mHolder.fileNameTv.setTextColor(mActivity.getColor(R.color.grey_989898));
            mHolder.duringTimeTv.setTextColor(mActivity.getColor(R.color.grey_989898));
            mHolder.arrowIv.setVisibility(View.VISIBLE);
        }

        // The duration is end minus start in milliseconds, formatted in UTC so the device's offset
        // does not shift the Date. For example, 95,000 ms shows 01:35. Hours are not printed, so
        // 3,660,000 ms (61 minutes) shows 01:00.
        long duringTime = resultDTO.getEndTime() - resultDTO.getStartTime();
        Date date = new Date(duringTime);
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        mHolder.fileNameTv.setText(resultDTO.getFileName());
        mHolder.duringTimeTv.setText(sdf.format(date));
        // The tick is always taken from the model, so a recycled row never keeps another item's
        // checkbox state.
        mHolder.fileCb.setChecked(resultDTO.isChecked());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not captured, so it stays right after items
                // move. A listener must already be set, because it is called without a null check.
                onItemClickListener.onItemClick(holder.getBindingAdapterPosition());
            }
        });

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }


    private static class NormalViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        CheckBox fileCb;
        ImageView movieIv;
        TextView fileNameTv, duringTimeTv;
        ImageView arrowIv;

        NormalViewHolder(View mView) {
            super(mView);
            this.mView = mView;
            fileCb = mView.findViewById(R.id.file_cb);
            movieIv = mView.findViewById(R.id.movie_iv);
            fileNameTv = mView.findViewById(R.id.file_name_tv);
            duringTimeTv = mView.findViewById(R.id.during_time_tv);
            arrowIv = mView.findViewById(R.id.arrow_iv);
        }
    }


    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids are not stable across refreshData calls.
        return position;
    }
}
