/*
 * Binds a list of report records to RecyclerView rows. Every row uses one layout that holds two
 * alternative sections. onBindViewHolder picks the section from the record's type. A positive type
 * shows only a title row with an unread marker. Type zero or below fills the main section with the
 * push time, the time span, a four-slice pie chart with matching percentage labels, an unread
 * marker, and a prompt chosen from the overall proportion. The constructor or either refreshData
 * overload supplies the list, and taps reach the listener set by setOnItemClickListener with the
 * record under the tapped row.
 */
package com.meldenix.cloud.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.entity.realm.SPReportEntity;
import com.meldenix.cloud.ui.auramate.reportfragment.ReportUtil;
import com.meldenix.cloud.util.validator.Validator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the backing rows. refreshData replaces this list wholesale, and binding, counting and
     * tap handling all read from it.
     */
    private List<SPReportEntity> datas;
    private LayoutInflater mInflater;
    private static final int ITEM_TYPE_NORMA = 0;
    /**
     * Stays null until setOnItemClickListener is called, and taps are ignored while it is null.
     */
    private onItemClickListener mOnItemClickListener;
    /**
     * Inflates rows and supplies the string and color resources used for the bound text and the
     * chart.
     */
    private Activity mActivity;

    public ReportAdapter(Activity activity, List<SPReportEntity> datas){
        mActivity = activity;
        this.datas = datas;
        mInflater = LayoutInflater.from(activity);
    }

    public void refreshData(List<SPReportEntity> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void refreshData(Realm realm) {
        // Queries every stored SPReportEntity in the given Realm, newest createTime first. The
        // query result replaces the list, so later binds read from it.
        this.datas = realm.where(SPReportEntity.class).sort("createTime", Sort.DESCENDING).findAll();
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Row ids are only positions, so an id follows the slot rather than the record when the
        // data changes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Only one view type exists, so every row shares the same layout and holder.
        return ITEM_TYPE_NORMA;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot set to false because RecyclerView attaches the row itself.
        return new NormalViewHolder(mInflater.inflate(R.layout.item_report_all, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NormalViewHolder) {
            NormalViewHolder mHolder = (NormalViewHolder) holder;
            mHolder.mItem = datas.get(position);
            int type = mHolder.mItem.getType();

            // Resets to the main section first because holders are reused. Without this, a holder
            // last bound to a positive-type record would keep the main section hidden.
            mHolder.report_main_ll.setVisibility(View.VISIBLE);
            mHolder.report_other_rl.setVisibility(View.GONE);


            // Positive types show only the secondary section, with a formatted title and an unread
            // marker.
            if(type > 0){
                mHolder.report_main_ll.setVisibility(View.GONE);
                mHolder.report_other_rl.setVisibility(View.VISIBLE);

                // A haveRead value of zero means unread and shows the new marker, and any other
                // value hides it.
                if (mHolder.mItem.getHaveRead() == 0) {
                    mHolder.new_rl_other.setVisibility(View.VISIBLE);
                } else {
                    mHolder.new_rl_other.setVisibility(View.GONE);
                }

                String name = ReportUtil.getFormateReportTitle(mHolder.mItem.getTitle(), mHolder.mItem.getType()+"", 1);
                if(Validator.isNotEmpty(name)){
                    mHolder.report_use_time_title.setText(name);
                }



                // Returns here, so proportion parsing and chart drawing run only for type zero or
                // below.
                return;
            }



            // Proportion stays 0 when the string is empty, which selects the low prompt below. A
            // non-numeric value makes parseFloat throw NumberFormatException.
            float proportion = 0;
            if (Validator.isNotEmpty(mHolder.mItem.getProportion())) {
                proportion = Float.parseFloat(mHolder.mItem.getProportion());
            }

            //上报时间
            String pushTime = mHolder.mItem.getPushTime();
            if (Validator.isNotEmpty(pushTime)) {
                // Drops the last three characters. For a value shaped like yyyy-MM-dd HH:mm:ss,
                // this removes the trailing ":ss" so the time shows to the minute.
                mHolder.reportDateTv.setText(pushTime.substring(0, pushTime.length() - 3));
            }

            //时段时间
            String beginTime = mHolder.mItem.getBeginTime();
            String endTime = mHolder.mItem.getEndTime();
            if (Validator.isNotEmpty(beginTime) && Validator.isNotEmpty(endTime)) {
                // Takes characters 11 to 15 of each value, which is the HH:mm part of the
                // yyyy-MM-dd HH:mm:ss shape. Both strings need at least 16 characters, or
                // substring throws.
                mHolder.reportUseTime.setText(String.format(mActivity.getString(R.string.use_time), beginTime.substring(11, 16), endTime.substring(11, 16)));
            }

            //时间使用频率
            if (Validator.isNotEmpty(endTime)) {
                // The chart and percentage texts are filled only when an end time exists.
                // drawChart parses all four proportions and throws if any of them is not numeric.
                drawChart(mHolder.pieChart, mHolder.mItem);
                mHolder.reportUseTimeMain.setText(String.format(mActivity.getString(R.string.use_time_main),mHolder.mItem.getUsingDuration()+""));
                mHolder.reportUseTimeSub.setText(String.format(mActivity.getString(R.string.use_time_sub),
                        mHolder.mItem.getRightProportion()+"%",
                        mHolder.mItem.getMildProportion()+"%",
                        mHolder.mItem.getModerateProportion()+"%",
                        mHolder.mItem.getSeriousProportion()+"%"
                ));
                // The four labels follow the chart's slice order: right, mild, moderate, serious.
                mHolder.tvRight.setText(mHolder.mItem.getRightProportion()+"%");
                mHolder.tvMicroError.setText(mHolder.mItem.getMildProportion()+"%");
                mHolder.tvError.setText(mHolder.mItem.getModerateProportion()+"%");
                mHolder.tvSeriousError.setText(mHolder.mItem.getSeriousProportion()+"%");
            }

            //是否已读
            if (mHolder.mItem.getHaveRead() == 0) {
                // Uses the same unread rule as the secondary section: zero shows the marker.
                mHolder.newRl.setVisibility(View.VISIBLE);
            } else {
                mHolder.newRl.setVisibility(View.GONE);
            }


            //使用提升
            if (proportion <= 33.3f) {
                // Three bands apply: up to 33.3 is low, above 33.3 and up to 66.6 is middle, and
                // above 66.6 is high. For example, "50" parses to 50f and gets the middle prompt,
                // while "70" gets the high prompt.
                mHolder.reportPrompt.setText(mActivity.getString(R.string.sit_low_prompt));
            } else if (proportion > 33.3f && proportion <= 66.6f) {
                mHolder.reportPrompt.setText(mActivity.getString(R.string.sit_middle_prompt));
            } else {
                mHolder.reportPrompt.setText(mActivity.getString(R.string.sit_high_prompt));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Reads the current list size, so the list must not be null.
        return datas.size();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    /**
     * Not static, so the tap handler can reach the adapter's listener and its current list.
     */
    private class NormalViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the record bound most recently; every bind sets it.
         */
        SPReportEntity mItem;
        public final View mView;
        RelativeLayout newRl;
        RelativeLayout new_rl_other;
        TextView reportDateTv;
        TextView newReportTv;
        TextView reportUseTime;
        TextView reportUseTimeMain;
        TextView reportUseTimeSub;
        TextView reportPrompt;
        LinearLayout report_main_ll;
        RelativeLayout report_other_rl;
        TextView tvRight;
        TextView tvMicroError;
        TextView tvError;
        TextView tvSeriousError;
        PieChart pieChart;
        TextView report_use_time_title;

        /**
         * Looks up the child views once per holder, so each bind only sets values.
         */
        NormalViewHolder(View view) {
            super(view);
            mView = view;
            newRl = view.findViewById(R.id.new_rl);
            new_rl_other = view.findViewById(R.id.new_rl_other);
            reportDateTv = view.findViewById(R.id.report_date_tv);
            newReportTv = view.findViewById(R.id.new_report_tv);
            reportUseTime = view.findViewById(R.id.report_use_time);
            reportUseTimeMain = view.findViewById(R.id.report_use_time_main);
            reportUseTimeSub = view.findViewById(R.id.report_use_time_sub);
            reportPrompt = view.findViewById(R.id.report_prompt);
            report_main_ll = view.findViewById(R.id.report_main_ll);
            report_other_rl = view.findViewById(R.id.report_other_rl);
            tvRight = view.findViewById(R.id.tv_right);
            tvMicroError = view.findViewById(R.id.tv_micro_error);
            tvError = view.findViewById(R.id.tv_error);
            tvSeriousError = view.findViewById(R.id.tv_serious_error);
            pieChart = view.findViewById(R.id.pie_chart);
            report_use_time_title = view.findViewById(R.id.report_use_time_title);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        // getLayoutPosition is read when the tap happens. The record passed is
                        // therefore the one at the row's current layout position, not the one
                        // captured at bind time.
                        mOnItemClickListener.onItemClick(view, datas.get(getLayoutPosition()));
                    }
                }
            });
        }
    }

    /**
     * Sets the chart up for display only: percentage mode, a white hole at 60 percent radius, and
     * no labels, legend, description, rotation or tap highlighting. It then feeds the chart four
     * slices.
     */
    private void drawChart(PieChart pieChart, SPReportEntity data) {
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setHoleRadius(60f);
        pieChart.setDrawCenterText(false);
        pieChart.setDrawEntryLabels(false);
        // Minus 90 degrees equals 270 degrees modulo 360.
        pieChart.setRotationAngle(-90);
        pieChart.getLegend().setEnabled(false);
        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(false);
        pieChart.setExtraOffsets(0f,0f,0f,0f);

        //输入数据
        List<PieEntry> yValues = new ArrayList<PieEntry>();
        // Slices go in the order right, mild, moderate, serious. setColors assigns green, yellow,
        // orange and red in this same order, so reordering one list without the other mismatches
        // the colors.
        yValues.add(new PieEntry(Float.parseFloat(data.getRightProportion())));
        yValues.add(new PieEntry(Float.parseFloat(data.getMildProportion())));
        yValues.add(new PieEntry(Float.parseFloat(data.getModerateProportion())));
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

    /**
     * Callback for row taps, which receives the tapped row view and its record.
     */
    public interface onItemClickListener {
        void onItemClick(View view, SPReportEntity text);
    }
}
