/*
 * Binds SPReportEntitySub records to RecyclerView rows, and each row shows a four-slice pie chart
 * with four percentage labels. The list comes from the constructor or a refreshData overload, and
 * either overload replaces it and redraws all rows. The Realm overload loads every stored record,
 * newest createTime first. A row is filled only when its fromEnd value is non-empty, and drawChart
 * builds the slices in the same value order the labels use.
 */
package com.meldenix.cloud.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.entity.realm.SPReportEntitySub;
import com.meldenix.cloud.util.validator.Validator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class ReportHorizontalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SPReportEntitySub> datas;
    private LayoutInflater mInflater;
    private static final int ITEM_TYPE_NORMA = 0;
    private ReportHorizontalAdapter.onItemClickListener onItemClickListener;
    private Activity mActivity;

    public ReportHorizontalAdapter(Activity activity, List<SPReportEntitySub> datas){
        this.mActivity = activity;
        this.datas = datas;
        mInflater = LayoutInflater.from(activity);
    }

    public void refreshData(List<SPReportEntitySub> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void refreshData(Realm realm) {
        // Queries every stored SPReportEntitySub in the given Realm, newest createTime first, and
        // the result becomes the list read by later binds.
        this.datas = realm.where(SPReportEntitySub.class).sort("createTime", Sort.DESCENDING).findAll();
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Row ids are only positions, so they do not follow a record when the data changes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Only one view type exists, so all rows share item_report_horizontal.
        return ITEM_TYPE_NORMA;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot set to false because RecyclerView attaches the row itself.
        return new NormalViewHolder(mInflater.inflate(R.layout.item_report_horizontal, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NormalViewHolder) {
            NormalViewHolder mHolder = (NormalViewHolder) holder;
            mHolder.mItem = datas.get(position);

            //时间使用频率
            if (Validator.isNotEmpty(mHolder.mItem.getFromEnd())) {
                drawChart(mHolder.pieChart, mHolder.mItem);
                mHolder.tvRight.setText(mHolder.mItem.getRightProportion()+"%");
                // The second label gets the moderate value and the third gets the mild value. This
                // matches the order of the second and third slices in drawChart, so each label
                // lines up with the slice color at its position.
                mHolder.tvMicroError.setText(mHolder.mItem.getModerateProportion()+"%");
                mHolder.tvError.setText(mHolder.mItem.getMildProportion()+"%");
                mHolder.tvSeriousError.setText(mHolder.mItem.getSeriousProportion()+"%");
            }

        }
    }

    @Override
    public int getItemCount() {
        // Reads the current list size, so the list must not be null.
        return datas.size();
    }

    public void setOnItemClickListener(ReportHorizontalAdapter.onItemClickListener listener) {
        this.onItemClickListener = listener;
    }


    /**
     * Static because the holder needs nothing from the adapter; it only caches the chart and the
     * four labels.
     */
    private static class NormalViewHolder extends RecyclerView.ViewHolder {
        SPReportEntitySub mItem;
        public final View mView;
        TextView tvRight;
        TextView tvMicroError;
        TextView tvError;
        TextView tvSeriousError;
        PieChart pieChart;

        NormalViewHolder(View view) {
            super(view);
            mView = view;
            tvRight = view.findViewById(R.id.tv_right);
            tvMicroError = view.findViewById(R.id.tv_micro_error);
            tvError = view.findViewById(R.id.tv_error);
            tvSeriousError = view.findViewById(R.id.tv_serious_error);
            pieChart = view.findViewById(R.id.pie_chart);

        }
    }

    /**
     * Sets the chart up for display only: a white hole at 60 percent radius, percentage mode, and
     * no labels, legend, description, rotation or tap highlighting.
     */
    private void drawChart(PieChart pieChart, SPReportEntitySub data) {
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setHoleRadius(60f);
        pieChart.setDrawCenterText(false);
        pieChart.setDrawEntryLabels(false);
        pieChart.setRotationAngle(-90);
        pieChart.getLegend().setEnabled(false);
        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(false);
        pieChart.setExtraOffsets(0f,0f,0f,0f);

        //输入数据
        List<PieEntry> yValues = new ArrayList<PieEntry>();
        // Slices go in the order right, moderate, mild, serious, and setColors below gives them
        // green, yellow, orange and red in that same order.
        yValues.add(new PieEntry(Float.parseFloat(data.getRightProportion())));
        yValues.add(new PieEntry(Float.parseFloat(data.getModerateProportion())));
        yValues.add(new PieEntry(Float.parseFloat(data.getMildProportion())));
        yValues.add(new PieEntry(Float.parseFloat(data.getSeriousProportion())));
        PieDataSet dataSet = new PieDataSet(yValues, "");//创建显示的数据集合，可以设置多组数据，这里没有用，所以任意一个字符串即可
        //设置分类显示内容的颜色
        dataSet.setColors(
                mActivity.getResources().getColor(R.color.green_8ae5b1),
                mActivity.getResources().getColor(R.color.yellow_faec94),
                mActivity.getResources().getColor(R.color.orange_fbb779),
                mActivity.getResources().getColor(R.color.red_f07575)
        );
        dataSet.setDrawValues(false);
        dataSet.setDrawIcons(false);

        // Turns off value drawing and highlighting on both the data set and the data object.
        PieData mPieData = new PieData(dataSet);
        mPieData.setDrawValues(false);
        mPieData.setHighlightEnabled(false);

        pieChart.setData(mPieData);

        //刷新
        pieChart.invalidate();
    }

    public interface onItemClickListener {
        /**
         * Callback shape, which passes a position and the record at it.
         */
        void onItemClick(int position, SPReportEntitySub text);
    }
}
