/*
 * Shows a dialog that loads a user's summary days in the background and lists them in a
 * RecyclerView grouped under sticky year headers. onCreate binds the views, starts the load, then
 * attaches the close button and the header decoration. The background task fills the shared list
 * and finds the entry that matches the given date. Back on the UI thread it builds the adapter
 * around that index and scrolls so the selection shows near the top. Tapping an item goes to the
 * OnItemClickListener through the adapter.
 */
package com.meldenix.cloud.ui.component.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ThreadUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.adapter.EtPickDateAdapter;
import com.meldenix.cloud.entity.EtSummaryDayEntity;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.component.recyclerview.CustomRecyclerView;
import com.meldenix.cloud.ui.component.stickydecoration.PowerfulStickyDecoration;
import com.meldenix.cloud.ui.component.stickydecoration.listener.PowerGroupListener;
import com.google.gson.reflect.TypeToken;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class EtPickDateDialog extends Dialog implements View.OnClickListener {

    private BaseActivity activity;
    private TextView closeBtn;
    private CustomRecyclerView etPickDateRv;
    private LinearLayoutManager linearLayoutManager;
    private ProgressBar progressBar;
    private String date;
    /**
     * Written by the background task and read on the UI thread once the task succeeds, so the UI
     * code sees it only after doInBackground has finished.
     */
    private List<EtSummaryDayEntity> etSummaryDayEntityList;
    private PowerfulStickyDecoration decoration;
    private EtPickDateAdapter etPickDateAdapter;
    private OnItemClickListener onItemClickListener;

    /**
     * date is compared with each day after its dashes become dots. A server day such as
     * "2024-03-05" therefore matches only the argument "2024.03.05".
     */
    public EtPickDateDialog(BaseActivity activity, String date, OnItemClickListener onItemClickListener) {
        super(activity, R.style.Theme_AppCompat_Dialog);
        this.activity = activity;
        this.date = date;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_et_pick_date);
        // initView must run first because initData hides and shows the list and progress bar it
        // finds. The decoration added afterwards copes with the adapter still being null while the
        // load runs.
        initView();
        initData(date);
        initLister();
    }

    @Override
    public void show() {
        super.show();
        // The size is set after super.show() because the window attributes are changed here.
        // requireNonNull throws if the dialog has no window.
        WindowManager.LayoutParams params = Objects.requireNonNull(getWindow()).getAttributes();
        // The size is converted from dp to pixels. At a density of 2.0, 300 dp gives 600 px wide
        // and 330 dp gives 660 px high.
        params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300,
                activity.getResources().getDisplayMetrics());
        params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 330,
                activity.getResources().getDisplayMetrics());
        getWindow().setAttributes(params);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    private void initView() {
        closeBtn = findViewById(R.id.et_pick_date_btn);
        etPickDateRv = findViewById(R.id.et_pick_date_rv);
        linearLayoutManager = new LinearLayoutManager(activity);
        etPickDateRv.setLayoutManager(linearLayoutManager);
        progressBar = findViewById(R.id.et_pick_date_progress);

    }

    private void initLister() {
        closeBtn.setOnClickListener(this);
        // Both callbacks return null until the adapter exists or when position is past the data.
        // Each header's text is the first four characters of the day, which is the year.
        decoration = PowerfulStickyDecoration.Builder
                .init(new PowerGroupListener() {
                    @Override
                    public String getGroupName(int position) {
                        if (etPickDateAdapter != null && etPickDateAdapter.getData() != null && etPickDateAdapter.getData().size() > position) {
                            // Each day must have at least four characters, or substring throws.
                            return etPickDateAdapter.getData().get(position).getDay().substring(0, 4);
                        } else {
                            return null;
                        }
                    }

                    @Override
                    public View getGroupView(int position) {
                        if (etPickDateAdapter != null && etPickDateAdapter.getData() != null && etPickDateAdapter.getData().size() > position) {
                            String title = etPickDateAdapter.getData().get(position).getDay().substring(0, 4);
                            View view = getLayoutInflater().inflate(R.layout.item_et_pick_date_title, null, false);
                            ((TextView) view.findViewById(R.id.et_date_title)).setText(title);
                            return view;
                        } else {
                            return null;
                        }
                    }
                })
                .setGroupBackground(activity.getResources().getColor(R.color.white))
                .setGroupHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
                        activity.getResources().getDisplayMetrics()))
                .build();
        etPickDateRv.addItemDecoration(decoration);
    }

    private void initData(String date) {
        // The list stays hidden and the spinner shows until onSuccess or onFail swaps them.
        etPickDateRv.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            // Stays 0 when no day matches date. If several days match, the last match wins because
            // the loop does not stop.
            int selectIndex;

            @Override
            public Void doInBackground() {
                etSummaryDayEntityList = getSummaryDay();
                for (int i = 0; i < etSummaryDayEntityList.size(); i++) {
                    EtSummaryDayEntity item = etSummaryDayEntityList.get(i);
                    // Dashes become dots in place on the shared entities, so the adapter gets the
                    // dotted form.
                    item.setDay(item.getDay().replace("-", "."));
                    if (item.getDay().equals(date)) {
                        selectIndex = i;
                    }
                }
                return null;
            }

            @Override
            public void onSuccess(Void result) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        etPickDateAdapter = new EtPickDateAdapter(activity, etSummaryDayEntityList,
                                selectIndex, onItemClickListener);
                        etPickDateRv.setAdapter(etPickDateAdapter);
                        etPickDateRv.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        // Index 0 needs no scrolling. For years [2023, 2023, 2024, 2024] and
                        // selectIndex 2, the entry before is 2023, so row 2 goes to the top. With
                        // selectIndex 3, row 1 is 2023, so the else branch runs.
                        if (selectIndex > 0) {
                            if (!etSummaryDayEntityList.get(selectIndex - 1)
                                    .getDay().substring(0, 4)
                                    .equals(etSummaryDayEntityList.get(selectIndex)
                                            .getDay().substring(0, 4))) {// selected item starts a new year group
                                linearLayoutManager.scrollToPositionWithOffset(selectIndex, 0);
                            } else if (selectIndex != 1 &&
                                    (selectIndex <= 1 || etSummaryDayEntityList.get(selectIndex - 2).getDay().substring(0, 4)
                                            .equals(etSummaryDayEntityList.get(selectIndex).getDay().substring(0, 4)))
                            ) {
                                linearLayoutManager.scrollToPositionWithOffset(selectIndex - 1, 0);
                            } else {
                                // This is reached when selectIndex is 1 or the previous row is the
                                // first of its year group. That row is shifted up by one header
                                // height (30 dp).
                                linearLayoutManager.scrollToPositionWithOffset(selectIndex - 1,
                                        -(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
                                                activity.getResources().getDisplayMetrics()));
                            }

                        }
                    }
                });
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure only the spinner is hidden. The list stays GONE, so the
                        // dialog shows neither rows nor an error.
                        progressBar.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    private List<EtSummaryDayEntity> getSummaryDay() {
        MiaoHttpEntity<EtSummaryDayEntity> etSummaryDayBody = HttpManager.getInstance().request().getEtSummaryDaySync(
                UserPreferences.getInstance(getContext()).getUserId(), new TypeToken<List<EtSummaryDayEntity>>() {
                }.getType());
        // A null return is what doInBackground then iterates. The reversed body list becomes the
        // display order.
        if (etSummaryDayBody.getCode() == MiaoHttpManager.STATUS_SUCCESS) {
            List<EtSummaryDayEntity> list = etSummaryDayBody.getBodyList();
            // Reverses the list in place, so the first item shown is the last one the server sent.
            Collections.reverse(list);
            return list;
        } else {
            return null;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.et_pick_date_btn) {
            dismiss();
        }
    }

    public interface OnItemClickListener {
        void onClick(String date);
    }
}
