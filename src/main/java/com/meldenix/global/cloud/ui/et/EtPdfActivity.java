/*
 * Lists the signed-in account's PDFs in a pull-to-refresh RecyclerView, and lets the user open one
 * for preview or select several and delete them. A load runs through loadPdfs, which fetches with
 * the session token in fetchPdfList, works out how much longer the refresh animation must stay,
 * and then hands the result to updateList to fill the adapter and the empty view. Selection state
 * is shared between the adapter's callbacks and the toolbar buttons through selectedMap,
 * selectedIds, multiSelectMode and allSelected. After a successful delete the list is reloaded
 * with reset set to true, which also leaves multi-select mode.
 */
package com.meldenix.global.cloud.ui.et;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baoyz.widget.PullRefreshLayout;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.i;
import com.blankj.utilcode.util.r;
import com.meldenix.global.cloud.R;
import com.meldenix.global.cloud.adapter.PdfAdapter;
import com.meldenix.global.cloud.prefs.SessionManager;
import com.meldenix.global.cloud.util.LocaleUtils;
import com.meldenix.global.cloud.util.validator.Validator;
import com.meldenix.global.cloud.model.PdfModel;
import com.meldenix.global.cloud.network.ApiClient;
import com.meldenix.global.cloud.network.core.HttpClientHolder;
import com.meldenix.global.cloud.network.core.MiaoHttpEntity;
import com.meldenix.global.cloud.ui.base.BaseActivity;
import com.meldenix.global.cloud.ui.component.RefreshHeader;
import com.meldenix.global.cloud.ui.component.dialog.CommonDialog;
import com.meldenix.global.cloud.ui.component.dialog.DialogType;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class EtPdfActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backButton;
    private TextView selectAllButton;
    private TextView titleText;
    private TextView cancelButton;
    private RelativeLayout multiSelectButton;
    private RecyclerView recyclerView;
    private LinearLayout bottomLayout;
    private RelativeLayout emptyLayout;
    private RelativeLayout deleteLayout;
    private PullRefreshLayout refreshLayout;
    private RefreshHeader refreshDrawable;

    private List<PdfModel> pdfList;
    private PdfAdapter adapter;
    /**
     * Ids of the selected items, rebuilt only in onSelectionChanged from the adapter's map; it
     * stays null until that callback first fires, and deletePdfs joins it into the delete request.
     */
    private List<String> selectedIds;
    /**
     * Maps each selected item id to true; its size drives the count shown in the title, and it is
     * swapped for the adapter's map on each selection change and for a fresh empty map whenever a
     * selection is cleared.
     */
    private LinkedHashMap<String, Boolean> selectedMap;
    private boolean multiSelectMode = false;
    private boolean allSelected = false;

    /**
     * Set when a fetch starts; computeRemainingDelay subtracts it from the current time to fill
     * elapsedMillis and minDelayMillis.
     */
    private long startTimeMillis;
    private long elapsedMillis;
    private long minDelayMillis;
    private com.badoo.mobile.util.a_2 handler;
    private ApiClient httpClient;
    private SessionManager account;

    /**
     * Pull-to-refresh reloads with reset set to false, so a multi-select session in progress is
     * kept and only the items are replaced.
     */
    private PullRefreshLayout.OnRefreshListener refreshListener = new PullRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadPdfs(false);
        }
    };

    /**
     * A long press enters multi-select mode if it is not already on, and shows the
     * single-selection title and bottom bar; the adapter is switched to multi-select even when
     * toggleMultiSelect did nothing because the list was empty.
     */
    private PdfAdapter.LongPressListener longPressListener = new PdfAdapter.LongPressListener() {
        @Override
        public void onLongPress(int idx, PdfModel item,
                                LinkedHashMap<String, Boolean> map, int total) {
            if (!multiSelectMode) {
                toggleMultiSelect();
            }
            updateSelectAllButton(map, total);
            titleText.setText(R.string.select_one_pdf);
            bottomLayout.setVisibility(View.VISIBLE);
            adapter.setMultiSelectMode(true);
        }
    };

    private PdfAdapter.ClickListener clickListener = new PdfAdapter.ClickListener() {
        @Override
        public void onClick(PdfModel item, int idx, CheckBox checkBox) {
            // In multi-select mode a tap toggles the row's checkbox instead of opening the PDF.
            if (multiSelectMode) {
                checkBox.setChecked(!checkBox.isChecked());
            } else {
                openPdf(item);
            }
        }
    };

    private PdfAdapter.SelectionListener selectionListener = new PdfAdapter.SelectionListener() {
        @Override
        public void onSelectionChanged(int idx, PdfModel item,
                                       LinkedHashMap<String, Boolean> map, int total) {
            // Keeps the adapter's own map object, so toggleSelectAll and the clearing methods act
            // on the same entries the adapter reported.
            selectedMap = map;
            i.b(new Object[]{new Gson().toJson(selectedMap)});
            // Rebuilt on every change in the map's insertion order; the Boolean values are ignored
            // and only the keys become ids.
            selectedIds = new ArrayList<>();
            for (String key : map.keySet()) {
                selectedIds.add(key);
            }

            // One selected item gets the fixed single-item title; two or more get the count
            // format, for example 3 fills select_num_pdf with "3". Zero shows the count and hides
            // the bottom bar, but only while multi-select mode is on.
            if (map.size() == 1) {
                titleText.setText(R.string.select_one_pdf);
                bottomLayout.setVisibility(View.VISIBLE);
            } else if (map.size() > 1) {
                titleText.setText(String.format(getString(R.string.select_num_pdf),
                        map.size() + ""));
                bottomLayout.setVisibility(View.VISIBLE);
            } else {
                if (multiSelectMode) {
                    titleText.setText(String.format(getString(R.string.select_num_pdf),
                            map.size() + ""));
                    bottomLayout.setVisibility(View.GONE);
                }
            }
            updateSelectAllButton(map, total);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: initViews must find the views before initAdapter sets up the
        // RecyclerView, and bindListeners must create refreshDrawable before any load result
        // reaches updateList.
        super.onCreate(savedInstanceState);
        setStatusBarColorRes(R.color.gary_f9);
        com.blankj.utilcode.util.c.a(this, true);
        setContentView(R.layout.activity_et_pdf);

        initViews();
        initAdapter();
        bindListeners();
        loadPdfs(false);
    }

    private void initViews() {
        httpClient = ApiClient.getInstance();
        account = SessionManager.getInstance(this);
        refreshLayout = (PullRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        handler = new com.badoo.mobile.util.a_2();

        emptyLayout = (RelativeLayout) findViewById(R.id.pdf_empty_rl);
        deleteLayout = (RelativeLayout) findViewById(R.id.my_pdf_delete_rl);
        bottomLayout = (LinearLayout) findViewById(R.id.my_pdf_bottom_ll);
        backButton = (ImageView) findViewById(R.id.my_pdf_back_btn);
        selectAllButton = (TextView) findViewById(R.id.my_pdf_top_select_all_btn);
        titleText = (TextView) findViewById(R.id.my_pdf_title);
        cancelButton = (TextView) findViewById(R.id.my_pdf_cancel_btn);
        multiSelectButton = (RelativeLayout) findViewById(R.id.my_pdf_multi_select_btn);
        recyclerView = (RecyclerView) findViewById(R.id.my_pdf_recyclerView);

        titleText.setText(R.string.my_pdf);
    }

    private void bindListeners() {
        selectAllButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        multiSelectButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(refreshListener);
        // updateList and finishRefreshDelayed ask this drawable whether it is running, so it must
        // exist before the first load completes.
        refreshDrawable = new RefreshHeader(this, refreshLayout);
        refreshLayout.setRefreshDrawable(refreshDrawable);
    }

    /**
     * If the refresh animation is running, the list is applied after minDelayMillis so the spinner
     * stays up at least one second from the start of the fetch; otherwise the runnable is handed
     * to handler with no delay. With reset set, resetSelection leaves multi-select and refreshes
     * the adapter; without it, setItems replaces the items and keeps the current mode.
     */
    private void updateList(final boolean reset) {
        if (refreshDrawable.isRunning()) {
            i.b(minDelayMillis);
            handler.a(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setRefreshing(false);
                    updateEmptyView();
                    i.b(new Object[]{new Gson().toJson(pdfList)});

                    if (reset) {
                        resetSelection();
                    } else {
                        adapter.setItems(pdfList);
                    }
                }
            }, minDelayMillis);
        } else {
            handler.a(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setRefreshing(false);
                    updateEmptyView();
                    i.b(new Object[]{new Gson().toJson(pdfList)});

                    if (reset) {
                        resetSelection();
                    } else {
                        adapter.setItems(pdfList);
                    }
                }
            });
        }
    }

    /**
     * Returns the data list only when the response code equals 1000; any other code gives an empty
     * list, so the screen shows the empty view rather than old items.
     */
    private List<PdfModel> fetchPdfList() {
        MiaoHttpEntity<PdfModel> entity = httpClient.getHttpClient().get(account.getToken(),
                new TypeToken<List<PdfModel>>() {
                }.getType());
        if (entity.getCode() == 1000) {
            i.b(new Object[]{"pdf list", new Gson().toJson(entity.getDataList())});
            return entity.getDataList();
        }
        return new ArrayList<>();
    }

    /**
     * The first callback records the start time and fetches; the success callback works out the
     * remaining delay and applies the list. The failure callback also works out the delay but only
     * stops the refresh, so pdfList and the adapter keep their previous contents.
     */
    private void loadPdfs(final boolean reset) {
        r.a(new r.b<Void>() {
            @Override
            public Void a() {
                startTimeMillis = System.currentTimeMillis();
                pdfList = fetchPdfList();
                return null;
            }

            @Override
            public void a(Void nothing) {
                computeRemainingDelay();
                updateList(reset);
            }

            @Override
            public void a(Throwable cause) {
                super.a(cause);
                computeRemainingDelay();
                finishRefreshDelayed();
            }
        });
    }

    /**
     * selectedMap is passed on as it is; on the delete-success path clearSelection has already
     * replaced it with an empty map.
     */
    private void resetSelection() {
        multiSelectMode = false;
        allSelected = false;
        exitMultiSelectUi();
        adapter.updateItems(pdfList, multiSelectMode, selectedMap);
    }

    // Keeps the refresh animation visible for at least one second.
    private void computeRemainingDelay() {
        // For example, a fetch that took 350 ms leaves minDelayMillis at 650, while one that took
        // 1200 ms gives 1.
        elapsedMillis = System.currentTimeMillis() - startTimeMillis;
        if (elapsedMillis >= 1000L) {
            // Set to 1 rather than 0 once a second or more has passed, so no extra wait is added.
            minDelayMillis = 1L;
        } else {
            minDelayMillis = 1000L - elapsedMillis;
        }
    }

    private void finishRefreshDelayed() {
        // Acts only while the animation runs; if it is not running, nothing here changes the views
        // after a failed load.
        if (refreshDrawable.isRunning()) {
            handler.a(new Runnable() {
                @Override
                public void run() {
                    updateEmptyView();
                    refreshLayout.setRefreshing(false);
                }
            }, minDelayMillis);
        }
    }

    private void updateEmptyView() {
        // An empty list hides the RecyclerView and shows the empty layout; otherwise the reverse.
        if (pdfList.size() <= 0) {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
    }

    private void initAdapter() {
        // The adapter starts with this empty list; later loads assign new list objects to pdfList,
        // which reach the adapter only through setItems or updateItems.
        pdfList = new ArrayList<>();
        selectedMap = new LinkedHashMap<>();
        adapter = new PdfAdapter(this, pdfList, false);
        adapter.setSelectionListener(selectionListener);
        adapter.setClickListener(clickListener);
        adapter.setLongPressListener(longPressListener);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Asks for the read and write external storage permissions. When the rationale callback fires
     * it shows a toast and passes true to shouldRequest. When granted it starts the preview screen
     * with the "pdfUrl" and "pdfName" extras, and when denied it shows the same toast.
     */
    private void openPdf(final PdfModel pdf) {
        PermissionUtils.a("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE")
                .a(new PermissionUtils.b() {
                    @Override
                    public void a(PermissionUtils.b.a_2 shouldRequest) {
                        showToast(R.string.denied_PDF_preview);
                        shouldRequest.a(true);
                    }
                })
                .a(new PermissionUtils.a_2() {
                    @Override
                    public void a(List<String> granted) {
                        i.b(granted);
                        Intent intent = new Intent(EtPdfActivity.this, EtPdfPreviewActivity.class);
                        intent.putExtra("pdfUrl", pdf.getUrl());
                        i.b(new Object[]{pdf.getUrl()});
                        intent.putExtra("pdfName", pdf.getFileName());
                        com.blankj.utilcode.util.a_2.a(intent);
                    }

                    @Override
                    public void a(List<String> deniedForever, List<String> denied) {
                        showToast(R.string.denied_PDF_preview);
                        i.b(deniedForever, denied);
                    }
                })
                .b();
    }

    /**
     * For example, 2 of 5 selected shows select_all and clears allSelected, while 5 of 5 shows
     * not_select_all and sets it. With 0 items and an empty map, 0 < 0 is false, so it also shows
     * not_select_all.
     */
    private void updateSelectAllButton(LinkedHashMap<String, Boolean> map, int total) {
        if (map.size() < total) {
            selectAllButton.setText(R.string.select_all);
            allSelected = false;
        } else {
            selectAllButton.setText(R.string.not_select_all);
            allSelected = true;
        }
    }

    private void toggleMultiSelect() {
        // Does nothing when the list is empty, so the toolbar cannot switch into selection mode
        // with nothing to select.
        if (Validator.isNotEmpty(pdfList)) {
            multiSelectMode = !multiSelectMode;
            adapter.setMultiSelectMode(multiSelectMode);
            if (multiSelectMode) {
                enterMultiSelectUi();
            } else {
                exitMultiSelectUi();
            }
        }
    }

    /**
     * Selecting all adds every id not yet in the map and keeps the entries already there;
     * deselecting clears the map and replaces it. The title then shows the new count, for example
     * 4 for four items, and the adapter is always refreshed in multi-select mode.
     */
    private void toggleSelectAll() {
        if (!allSelected) {
            for (int index = 0; index < pdfList.size(); index++) {
                if (!selectedMap.containsKey(pdfList.get(index).getId())) {
                    selectedMap.put(pdfList.get(index).getId(), true);
                }
            }
            bottomLayout.setVisibility(View.VISIBLE);
            selectAllButton.setText(R.string.not_select_all);
            allSelected = true;
        } else {
            bottomLayout.setVisibility(View.GONE);
            selectedMap.clear();
            selectedMap = new LinkedHashMap<>();
            selectAllButton.setText(R.string.select_all);
            allSelected = false;
        }
        titleText.setText(String.format(getString(R.string.select_num_pdf),
                selectedMap.size() + ""));
        i.b("select all", new Object[]{new Gson().toJson(selectedMap)});
        adapter.updateItems(pdfList, true, selectedMap);
    }

    /**
     * Leaves multi-select entirely: both flags reset, the map is emptied and replaced, and the
     * adapter redraws the items without checkboxes before the toolbar is restored.
     */
    private void cancelSelection() {
        multiSelectMode = false;
        allSelected = false;
        selectedMap.clear();
        selectedMap = new LinkedHashMap<>();
        adapter.updateItems(pdfList, false, selectedMap);
        exitMultiSelectUi();
    }

    /**
     * Swaps the back and multi-select buttons for cancel and select-all, and shows the current
     * selection count in the title.
     */
    private void enterMultiSelectUi() {
        multiSelectButton.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.VISIBLE);
        selectAllButton.setVisibility(View.VISIBLE);
        cancelButton.setText(R.string.cancel);
        selectAllButton.setText(R.string.select_all);
        titleText.setText(String.format(getString(R.string.select_num_pdf),
                selectedMap.size() + ""));
    }

    /**
     * Restores the normal toolbar, hides the delete bar and puts back the default title; it does
     * not touch the flags or the adapter, so callers must reset those themselves.
     */
    private void exitMultiSelectUi() {
        bottomLayout.setVisibility(View.GONE);
        multiSelectButton.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.GONE);
        selectAllButton.setVisibility(View.GONE);
        titleText.setText(R.string.my_pdf);
    }

    @Override
    public void onClick(View v) {
        // Sends each toolbar and bottom-bar click to its handler; a view id not listed here is
        // ignored.
        switch (v.getId()) {
            case R.id.my_pdf_back_btn:
                com.blankj.utilcode.util.a_2.a(this);
                break;
            case R.id.my_pdf_cancel_btn:
                cancelSelection();
                break;
            case R.id.my_pdf_delete_rl:
                showDeleteDialog();
                break;
            case R.id.my_pdf_multi_select_btn:
                toggleMultiSelect();
                break;
            case R.id.my_pdf_top_select_all_btn:
                toggleSelectAll();
                break;
        }
    }

    /**
     * Only the positive button starts the delete; the negative button just dismisses the dialog.
     */
    private void showDeleteDialog() {
        final CommonDialog.Builder builder = new CommonDialog.Builder(this,
                DialogType.COMMON_TWO_BUTTON);
        builder.setTitle(getResources().getString(R.string.prompt));
        builder.setMessage(getResources().getString(R.string.confirm_delete));
        builder.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                deletePdfs();
            }
        });
        builder.setNegativeButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void deletePdfs() {
        i.b(new Object[]{LocaleUtils.joinIds(selectedIds)});
        // The selected ids are joined by LocaleUtils.joinIds into one delete request sent with the
        // session token.
        ApiClient.getInstance().getHttpClient().delete(account.getToken(),
                LocaleUtils.joinIds(selectedIds), String.class,
                new HttpClientHolder.RequestCallback<String>() {

                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onSuccess(MiaoHttpEntity<String> entity) {
                        // On success the selection is dropped and the list is reloaded with reset
                        // set to true, so multi-select mode ends once the new data arrives.
                        hideLoading();
                        clearSelection();
                        loadPdfs(true);
                    }

                    @Override
                    public void onFailure(MiaoHttpEntity<String> entity) {
                        // On failure the selection is dropped and multi-select ends right away,
                        // and the adapter is redrawn with the current, unchanged list.
                        hideLoading();
                        clearSelection();
                        resetSelection();
                    }

                    @Override
                    public void onError(Exception error) {
                        hideLoading();
                        clearSelection();
                        resetSelection();
                    }
                });
    }


    private void clearSelection() {
        // The old map is cleared before it is replaced, so anything still holding that map object
        // also sees it empty.
        selectedIds = new ArrayList<>();
        selectedMap.clear();
        selectedMap = new LinkedHashMap<>();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
