/*
 * Lists the wrong-sitting-posture pictures of one device, date and relation id in a three-column
 * grid, and lets the user preview, multi-select, select all and delete them. Pages are fetched on
 * an I/O thread. A refresh asks for the first page with an empty cursor, and each load-more passes
 * seqNum, the id of the last item received so far. Results are appended to filesBeans before the
 * adapter is redrawn on the main thread. Selection state is shared between adapter callbacks and
 * the top bar handlers through isCheckedMap, fileIds, isMultiSelect and isSelectAll. A successful
 * delete drops the items locally and posts a DeleteFilesEvent. Nothing is fetched unless both the
 * intent flag and the user preference allow it.
 */
package com.meldenix.cloud.ui.auramate.siterror;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.event.DeleteFilesEvent;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.model.AuraErrorSitPictureModel;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.auramate.AuramateBaseActivity;
import com.meldenix.cloud.ui.auramate.reportfragment.ReportUtil;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopup;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants;
import com.meldenix.cloud.util.EtUtils;
import com.meldenix.cloud.util.validator.Validator;
import com.meldenix.czurutils.log.CZURLogUtilsKt;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuraMateErrorSitActivity extends AuramateBaseActivity implements View.OnClickListener {
    private HttpManager httpManager;
    private TextView etFilesNoTitleTv;
    private ImageView etFilesBackBtn;
    private TextView etFilesSelectAllBtn;
    private TextView etFilesTitleTv;
    private TextView etFilesCancelBtn;
    private RelativeLayout etFilesUnselectedTopBarRl;
    private RelativeLayout etFilesMultiSelectBtn;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout etFilesBottomLl;
    private RelativeLayout etFilesDeleteRl;
    private LinearLayout emptyLayout;

    private RecyclerView recyclerView;
    private AuraErrorSitAdapter auraFilesAdapter;

    /**
     * All items loaded so far, in the order pages arrived. A pull-to-refresh swaps in a new
     * instance, which the adapter only sees once refreshData passes it.
     */
    private List<AuraErrorSitPictureModel> filesBeans;
    /**
     * Result of the latest load-more: null means the request failed, an empty list means there are
     * no more pages.
     */
    private List<AuraErrorSitPictureModel> addFilesBeans;

    /**
     * Ids to delete, rebuilt from the keys of isCheckedMap by judgeToShowBottom; delete joins them
     * with EtUtils.transFiles.
     */
    private List<String> fileIds;

    /**
     * Paging cursor: the id, as a string, of the last item of the most recent non-empty page; it
     * stays null until a first non-empty page arrives.
     */
    private String seqNum;
    private UserPreferences userPreferences;
    private SimpleDateFormat formatter;

    /**
     * Checked items keyed by picture id, with the picture's errorImgOSSKey as value; insertion
     * order is kept, so fileIds follows the order in which entries were added.
     */
    private LinkedHashMap<String, String> isCheckedMap;

    /**
     * Overwritten from the user preference in onCreate; when false, nothing is fetched and the
     * alert title replaces the note title.
     */
    private boolean isShowWrongPicture = true; //错误图片开关
    /**
     * Intent flag; loading needs this and isShowWrongPicture to be true together.
     */
    private boolean isShowErrorPicture = false;
    private String showErrorPictureDate = "";
    private String showErrorPictureRelationId = "";


    private TextView noteTitle;
    private TextView alertTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.gary_f9);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_aura_errorsit);
        isShowErrorPicture = getIntent().getBooleanExtra("isShowErrorPicture", false);
        equipmentId = getIntent().getStringExtra("equipmentId");
        showErrorPictureRelationId = getIntent().getStringExtra("showErrorPictureRelationId");
        showErrorPictureDate = getIntent().getStringExtra("showErrorPictureDate");
        // A missing or empty date falls back to today's date formatted yyyy-MM-dd, so every
        // request carries a date.
        if (Validator.isEmpty(showErrorPictureDate) || showErrorPictureDate.equals("")) {
            showErrorPictureDate = ReportUtil.getNowDay("yyyy-MM-dd");
        }
        CZURLogUtilsKt.logI("AuraMateErrorSitActivity.isShowErrorPicture=" + isShowErrorPicture, "equipmentId=" + equipmentId, "showErrorPictureDate=" + showErrorPictureDate, "showErrorPictureRelationId=" + showErrorPictureRelationId);
        // initComponent must run first: it creates userPreferences and httpManager and finds the
        // views that the later calls and registerEvent use.
        initComponent();
        initEtFilesRecyclerView();
        registerEvent();
        isShowWrongPicture = userPreferences.isErrorsitAll();
        showWrongPictureUI();
        // When either flag is false, refreshBeans is cleared and, since filesBeans is still empty
        // here, the empty layout is shown instead of the grid.
        if (isShowWrongPicture && isShowErrorPicture) {
            getRefreshList();
        } else {
            refreshBeans = null;
            isShowEmptyPrompt();
        }
    }

    private void initComponent() {
        userPreferences = UserPreferences.getInstance(this);
        httpManager = HttpManager.getInstance();
        // Formats picture creation times for the preview screen.
        formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        etFilesBackBtn = findViewById(R.id.et_files_back_btn);
        etFilesSelectAllBtn = findViewById(R.id.et_files_select_all_btn);
        etFilesNoTitleTv = findViewById(R.id.et_files_no_title_tv);
        etFilesTitleTv = findViewById(R.id.et_files_title_tv);
        etFilesCancelBtn = findViewById(R.id.et_files_cancel_btn);
        etFilesUnselectedTopBarRl = findViewById(R.id.et_files_unselected_top_bar_rl);
        etFilesMultiSelectBtn = findViewById(R.id.et_files_multi_select_btn);
        recyclerView = findViewById(R.id.recycler_view);

        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableOverScrollBounce(false);
        // Load-more fires automatically near the end of the list but not when the first page does
        // not fill the screen, and the footer follows the content after the last page.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableNestedScroll(false);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                recyclerView.stopScroll();
                loadMore();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh first empties the list, ids and checks and clears the
                // no-more-data state, then loads the first page again with an empty cursor.
                resetToFresh();
                getRefreshList();
            }
        });

        etFilesBottomLl = findViewById(R.id.et_folder_bottom_ll);
        etFilesBottomLl.setVisibility(View.GONE);

        etFilesDeleteRl = findViewById(R.id.et_folder_delete_rl);
        emptyLayout = findViewById(R.id.ll_empty);
        etFilesNoTitleTv.setText("错误坐姿图像");
        etFilesNoTitleTv.setVisibility(View.VISIBLE);

        noteTitle = findViewById(R.id.et_note_title_tv);
        alertTitle = findViewById(R.id.et_alert_title_tv);
    }

    private void showWrongPictureUI() {
        int noteVisbile = View.VISIBLE;
        int alertVisbile = View.INVISIBLE;
        // INVISIBLE rather than GONE keeps both titles' space in the layout while swapping which
        // one is seen.
        if (!isShowWrongPicture) {
            noteVisbile = View.INVISIBLE;
            alertVisbile = View.VISIBLE;
        }
        noteTitle.setVisibility(noteVisbile);
        alertTitle.setVisibility(alertVisbile);
    }

    private void isShowEmptyPrompt() {

        // The grid is shown only when at least one item is loaded; a null or empty list shows the
        // empty layout.
        if (filesBeans != null && filesBeans.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initEtFilesRecyclerView() {
        fileIds = new ArrayList<>();
        filesBeans = new ArrayList<>();
        addFilesBeans = new ArrayList<>();
        isCheckedMap = new LinkedHashMap<>();
        // The adapter receives the same filesBeans instance; the trailing false starts it outside
        // multi-select mode.
        auraFilesAdapter = new AuraErrorSitAdapter(this, filesBeans, false);
        auraFilesAdapter.setOnItemCheckListener(onItemCheckListener);
        auraFilesAdapter.setOnEtFilesClickListener(onItemClickListener);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(auraFilesAdapter);
    }

    private AuraErrorSitAdapter.OnItemCheckListener onItemCheckListener = new AuraErrorSitAdapter.OnItemCheckListener() {
        @Override
        public void onItemCheck(int position, AuraErrorSitPictureModel etFile, LinkedHashMap<String, String> isCheckedMap, int totalSize) {
            // Adopts the map instance the adapter passes rather than copying it, then recomputes
            // ids, title, bottom bar and select-all state.
            AuraMateErrorSitActivity.this.isCheckedMap = isCheckedMap;
            checkSize(isCheckedMap, totalSize);
        }
    };
    private AuraErrorSitAdapter.OnEtFilesClickListener onItemClickListener = new AuraErrorSitAdapter.OnEtFilesClickListener() {
        @Override
        public void onEtFilesClick(AuraErrorSitPictureModel etFile, int position, CheckBox checkBox) {
            // In multi-select mode a tap only flips the item's checkbox; otherwise it opens the
            // preview for that picture with the same device, date and relation id.
            if (isMultiSelect) {
                boolean checked = checkBox.isChecked();
                checkBox.setChecked(!checked);
            } else {
                Intent i;
                i = new Intent(AuraMateErrorSitActivity.this, AuraMateSitPreviewActivity.class);
                i.putExtra("equipmentId", equipmentId);
                i.putExtra("showErrorPictureDate", showErrorPictureDate);
                i.putExtra("showErrorPictureRelationId", showErrorPictureRelationId);
                i.putExtra("seqNum", "" + etFile.getId());
                // createTime is read as epoch milliseconds and rendered as yyyy-MM-dd HH:mm:ss;
                // Long.parseLong throws NumberFormatException if it is not a plain number.
                Date date = new Date(Long.parseLong(etFile.getCreateTime()));
                i.putExtra("date", formatter.format(date));
                ActivityUtils.startActivity(i);
            }
        }
    };

    /**
     * Result of the latest refresh: null means the request failed or loading is disabled, empty
     * means the server returned no pictures.
     */
    List<AuraErrorSitPictureModel> refreshBeans;

    private void registerEvent() {
        etFilesSelectAllBtn.setOnClickListener(this);
        etFilesCancelBtn.setOnClickListener(this);
        etFilesMultiSelectBtn.setOnClickListener(this);
        etFilesDeleteRl.setOnClickListener(this);
        etFilesBackBtn.setOnClickListener(this);
        setNetListener();
    }

    private void loadMore() {
        // Paging is skipped entirely when loading is disabled; in that case the footer is not
        // finished here.
        if (isShowWrongPicture && isShowErrorPicture) {
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
                @Override
                public Void doInBackground() {
                    // Runs on an I/O thread; a page is appended to filesBeans and seqNum moves to
                    // its last id only when the page is non-empty.
                    addFilesBeans = getFilesLoadMore(seqNum);
                    if (addFilesBeans == null) {
                        return null;
                    }
                    if (Validator.isNotEmpty(addFilesBeans)) {
                        filesBeans.addAll(addFilesBeans);
                        getSeqNum(addFilesBeans);
                    }
                    return null;
                }

                @Override
                public void onSuccess(Void result) {
                    // Selection state is recomputed against the adapter's total size on the main
                    // thread before the footer is finished.
                    checkSize(isCheckedMap, auraFilesAdapter.getTotalSize());
                    // Three outcomes: null marks the load as failed, an empty page means the last
                    // page was reached, and a non-empty page is drawn and marked as loaded.
                    if (addFilesBeans == null) {
                        refreshLayout.finishLoadMore(false);
                    } else {
                        if (Validator.isEmpty(addFilesBeans)) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            auraFilesAdapter.refreshData(filesBeans);
                            refreshLayout.finishLoadMore(true);
                        }
                    }
                }
            });
        }
    }

    public void getRefreshList() {
        if (isShowWrongPicture && isShowErrorPicture) {
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
                @Override
                public Void doInBackground() {
                    // First-page request; on success its items are appended to the list that
                    // resetToFresh emptied, or to the initial empty list on first launch.
                    refreshBeans = getEtFiles();
                    if (Validator.isNotEmpty(refreshBeans)) {
                        filesBeans.addAll(refreshBeans);
                        getSeqNum(refreshBeans);
                    }
                    return null;
                }

                @Override
                public void onSuccess(Void result) {
                    // Each outcome ends the refresh; afterwards the empty prompt is re-evaluated
                    // and refreshFiles leaves multi-select mode and redraws the grid.
                    if (refreshBeans == null) {//接口异常
                        refreshLayout.finishRefresh(false);
                    } else if (!Validator.isNotEmpty(refreshBeans)) {//没数据
                        refreshLayout.finishRefresh();
                    } else {//正常
                        refreshLayout.finishRefresh();
                    }
                    isShowEmptyPrompt();
                    refreshFiles();
                }

                @Override
                public void onFail(Throwable t) {
                    super.onFail(t);
                    // A toast is only shown when there is no network connection; the refresh is
                    // ended as failed either way.
                    if (!NetworkUtils.isConnected()) {
                        showMessage(R.string.toast_no_connection_network);
                    }
                    refreshLayout.finishRefresh(false);
                }
            });
        } else {
            // With loading disabled the refresh indicator is still finished, so a pull-to-refresh
            // does not stay spinning.
            refreshLayout.finishRefresh();
        }
    }

    private void refreshFiles() {
        // Leaves multi-select mode and restores the normal top bar before the adapter gets the
        // current list, mode and checked map.
        isMultiSelect = false;
        isSelectAll = false;
        hideSelectTopBar();
        auraFilesAdapter.refreshData(filesBeans, isMultiSelect, isCheckedMap);//刷新列表
    }

    private void resetToFresh() {
        refreshLayout.resetNoMoreData();
        refreshLayout.closeHeaderOrFooter();
        // filesBeans gets a new instance, so the adapter only sees it once refreshFiles passes it
        // through refreshData.
        filesBeans = new ArrayList<>();
        fileIds = new ArrayList<>();
        // Clearing before replacing also empties the old map instance for any code still holding
        // it.
        isCheckedMap.clear();
        isCheckedMap = new LinkedHashMap<>();
    }

    private void resetCheckList() {
        fileIds = new ArrayList<>();
        isCheckedMap.clear();
        isCheckedMap = new LinkedHashMap<>();
        // The title then reads a count of zero.
        etFilesTitleTv.setText(String.format(getString(R.string.select_num_et), "" + isCheckedMap.size()));
    }

    private List<AuraErrorSitPictureModel> getEtFiles() {
        try {
            // An empty cursor asks for the first page of the given date and relation id.
            MiaoHttpEntity<AuraErrorSitPictureModel> result = httpManager.request().getAuraErrorSitPictureAfter(userPreferences.getUserId(), equipmentId, showErrorPictureDate, "", showErrorPictureRelationId, new TypeToken<List<AuraErrorSitPictureModel>>() {
            }.getType());
            // Only code 1000 counts as success; a null response, any other code or an exception
            // yields null, which callers treat as a failed request, unlike an empty list.
            if (result == null) {
                return null;
            } else if (result.getCode() == 1000) {
                return result.getBodyList();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }

    private void getSeqNum(List<AuraErrorSitPictureModel> etFiles) {
        if (etFiles.size() > 0) {
            // Example: a page whose last item has id 57 sets seqNum to "57", which is sent as the
            // cursor of the next load-more; empty pages leave seqNum unchanged.
            seqNum = "" + etFiles.get(etFiles.size() - 1).getId();
        }
    }

    private List<AuraErrorSitPictureModel> getFilesLoadMore(String seq) {
        try {
            // Same request as getEtFiles but carrying the cursor; the same null-for-failure rule
            // holds.
            MiaoHttpEntity<AuraErrorSitPictureModel> result = httpManager.request().getAuraErrorSitPictureAfter(userPreferences.getUserId(), equipmentId, showErrorPictureDate, seq, showErrorPictureRelationId, new TypeToken<List<AuraErrorSitPictureModel>>() {
            }.getType());
            if (result == null) {
                return null;
            } else if (result.getCode() == 1000) {
                return result.getBodyList();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }

    /**
     * Updates the title and bottom bar for the number of checked items.
     *
     * @param linkedHashMap the checked items
     * @param totalSize     the total size
     */
    private void checkSize(LinkedHashMap<String, String> linkedHashMap, int totalSize) {
        // fileIds is rebuilt first so it mirrors the map given here.
        judgeToShowBottom(linkedHashMap);
        // One checked item uses the singular title and two or more the formatted count. With none
        // checked, the title is set to zero and the bottom bar hidden only while in multi-select
        // mode; otherwise the bar is left as it is.
        if (linkedHashMap.size() == 1) {
            etFilesTitleTv.setText(R.string.select_one_et);
            etFilesBottomLl.setVisibility(View.VISIBLE);
        } else if (linkedHashMap.size() > 1) {
            etFilesTitleTv.setText(String.format(getString(R.string.select_num_et), "" + linkedHashMap.size()));
            etFilesBottomLl.setVisibility(View.VISIBLE);
        } else {
            if (isMultiSelect) {
                etFilesTitleTv.setText(String.format(getString(R.string.select_num_et), "" + linkedHashMap.size()));
                etFilesBottomLl.setVisibility(View.GONE);
            }
        }
        checkSelectAll(linkedHashMap);
    }

    /**
     * Collects the ids of the checked items.
     *
     * @param linkedHashMap the checked items
     */
    private void judgeToShowBottom(LinkedHashMap<String, String> linkedHashMap) {
        // A fresh list, not a clear, so ids of an earlier selection never linger; ids come in the
        // map's insertion order.
        fileIds = new ArrayList<>();
        for (Map.Entry<String, String> entry : linkedHashMap.entrySet()) {
            fileIds.add(entry.getKey());
        }
    }

    /**
     * Check select all.
     *
     * @param linkedHashMap the map
     */
    private void checkSelectAll(LinkedHashMap<String, String> linkedHashMap) {
        // Example: with 9 items in the adapter, 8 checked keeps the select-all label and clears
        // isSelectAll, while 9 checked flips the label and sets it; an empty adapter with nothing
        // checked also counts as all selected.
        if (linkedHashMap.size() < auraFilesAdapter.getTotalSize()) {
            etFilesSelectAllBtn.setText(R.string.select_all);
            isSelectAll = false;
        } else {
            etFilesSelectAllBtn.setText(R.string.not_select_all);
            isSelectAll = true;
        }
    }

    /**
     * Multi select.
     */
    private void multiSelect() {
        // Toggling does nothing while no items are loaded, so the select bar cannot open on an
        // empty grid.
        if (Validator.isNotEmpty(filesBeans)) {
            isMultiSelect = !isMultiSelect;
            auraFilesAdapter.refreshData(isMultiSelect);//更新列表
            if (isMultiSelect) {
                showSelectTopBar();
            } else {
                hideSelectTopBar();
            }
        }
    }

    private boolean isMultiSelect = false;
    private boolean isSelectAll = false;

    @Override
    public void onClick(View view) {
        // Each view registered in registerEvent maps to one action; other ids are ignored.
        switch (view.getId()) {
            case R.id.et_files_cancel_btn:
                cancelEvent();
                break;
            case R.id.et_files_multi_select_btn:
                multiSelect();
                break;
            case R.id.et_files_select_all_btn:
                selectAll();
                break;
            case R.id.et_files_back_btn:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.et_folder_delete_rl:
                confirmDeleteDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Show select top bar.
     */
    private void showSelectTopBar() {
        etFilesBackBtn.setVisibility(View.GONE);
        etFilesUnselectedTopBarRl.setVisibility(View.GONE);
        etFilesCancelBtn.setVisibility(View.VISIBLE);
        etFilesSelectAllBtn.setVisibility(View.VISIBLE);
        etFilesCancelBtn.setText(R.string.cancel);
        etFilesTitleTv.setVisibility(View.VISIBLE);
        etFilesTitleTv.setText(String.format(getString(R.string.select_num_et), "" + isCheckedMap.size()));
        etFilesNoTitleTv.setVisibility(View.GONE);
        etFilesSelectAllBtn.setText(R.string.select_all);
    }

    /**
     * Hide select top bar.
     */
    private void hideSelectTopBar() {
        etFilesBottomLl.setVisibility(View.GONE);
        etFilesUnselectedTopBarRl.setVisibility(View.VISIBLE);
        etFilesBackBtn.setVisibility(View.VISIBLE);
        etFilesCancelBtn.setVisibility(View.GONE);
        etFilesSelectAllBtn.setVisibility(View.GONE);
        etFilesTitleTv.setVisibility(View.GONE);
        etFilesNoTitleTv.setVisibility(View.VISIBLE);
    }

    /**
     * Confirm delete dialog.
     */
    private void confirmDeleteDialog() {
        CloudCommonPopup.Builder builderMobile = new CloudCommonPopup.Builder(this, CloudCommonPopupConstants.COMMON_TWO_BUTTON);
        builderMobile.setTitle(getResources().getString(R.string.prompt));
        builderMobile.setMessage(getResources().getString(R.string.confirm_delete));
        // Only the positive button starts delete, after dismissing the dialog; the negative one
        // just closes it.
        builderMobile.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                delete();
            }
        });
        builderMobile.setOnNegativeListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builderMobile.create().show();
    }

    /**
     * Select all.
     */
    private void selectAll() {
        if (!isSelectAll) {
            // Only items loaded so far are added, and ids already present keep their entry;
            // example: 3 of 6 loaded items checked becomes 6, and the title shows 6.
            for (int i = 0; i < filesBeans.size(); i++) {
                if (!isCheckedMap.containsKey(filesBeans.get(i).getId())) {
                    isCheckedMap.put(filesBeans.get(i).getId(), filesBeans.get(i).getErrorImgOSSKey());
                }
            }
            etFilesBottomLl.setVisibility(View.VISIBLE);
            etFilesSelectAllBtn.setText(R.string.not_select_all);
            isSelectAll = true;
        } else {
            // Deselecting empties the map before replacing it and hides the bottom bar.
            etFilesBottomLl.setVisibility(View.GONE);
            isCheckedMap.clear();
            isCheckedMap = new LinkedHashMap<>();
            etFilesSelectAllBtn.setText(R.string.select_all);
            isSelectAll = false;
        }
        etFilesTitleTv.setText(String.format(getString(R.string.select_num_et), "" + isCheckedMap.size()));
        // The adapter is redrawn in multi-select mode with the new map.
        auraFilesAdapter.refreshData(filesBeans, true, isCheckedMap);//刷新列表
    }

    /**
     * Cancel event.
     */
    private void cancelEvent() {
        // Resets every piece of selection state, then redraws the adapter outside multi-select
        // mode and restores the normal top bar.
        fileIds = new ArrayList<>();
        isMultiSelect = false;
        isSelectAll = false;
        isCheckedMap.clear();
        isCheckedMap = new LinkedHashMap<>();
        auraFilesAdapter.refreshData(filesBeans, isMultiSelect, isCheckedMap);//更新列表
        hideSelectTopBar();
    }

    /**
     * Delete.
     */
    private void delete() {
        // The ids in fileIds are joined by EtUtils.transFiles and sent with the user id and
        // relation id; the progress dialog is shown on start and hidden on every outcome except no
        // network.
        httpManager.request().deleteAuraErrorSitPicture(userPreferences.getUserId(), showErrorPictureRelationId, EtUtils.transFiles(fileIds), String.class, new MiaoHttpManager.CallbackNetwork<String>() {

            @Override
            public void onNoNetwork() {
                showMessage(R.string.toast_no_connection_network);
            }

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onResponse(MiaoHttpEntity<String> entity) {
                String allIds = EtUtils.transFiles(fileIds);
                hideProgressDialog();
                // The joined ids both drop the items locally and travel in the DeleteFilesEvent
                // for subscribers.
                refreshAfterDeleteSuccess(allIds);
                EventBus.getDefault().post(new DeleteFilesEvent(EventType.AURA_DELETE_FILE, allIds));
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> entity) {
                // On failure or error nothing is removed locally; the checks are cleared and the
                // grid leaves multi-select mode.
                hideProgressDialog();
                resetCheckList();
                refreshFiles();
            }

            @Override
            public void onError(Exception error) {
                hideProgressDialog();
                resetCheckList();
                refreshFiles();
            }
        });
    }

    private void refreshAfterDeleteSuccess(String allIds) {
        // Iterator.remove lets items be dropped during the traversal without a
        // ConcurrentModificationException.
        Iterator<AuraErrorSitPictureModel> iterator = filesBeans.iterator();
        while (iterator.hasNext()) {
            AuraErrorSitPictureModel next = iterator.next();
            // An item is removed when its id occurs anywhere inside the joined id string, as
            // String.contains matches substrings.
            if (allIds.contains(next.getId())) {
                iterator.remove();
            }
        }
        // cancelEvent clears the selection and redraws the shortened list; isShowEmptyPrompt then
        // swaps in the empty layout if nothing remains.
        cancelEvent();//更新ui
        isShowEmptyPrompt();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent v) {
    }

    @Override
    public boolean PCNeedFinish() {
        return false;
    }
}
