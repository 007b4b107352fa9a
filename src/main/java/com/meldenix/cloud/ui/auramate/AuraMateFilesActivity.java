/*
 * Shows one folder's files in a three-column grid and lets the user open, multi-select, delete,
 * move or turn selected files into a PDF. Files are fetched in pages of 50 on IO threads:
 * getRefreshList loads the first page and loadMore appends the next one, using seqNum, which holds
 * the seqNum of the last file received. The selection lives in isCheckedMap, which maps file id to
 * single key; judgeToShowBottom splits it into fileIds for delete and move, and pdfIds for PDF
 * creation. EventBus events patch single items in filesBeans or trigger a full reload. Every
 * reload after the first runs resetToFresh beforehand so that pages are not appended twice.
 */
package com.meldenix.cloud.ui.auramate;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.meldenix.cloud.adapter.AuraFilesAdapter;
import com.meldenix.cloud.event.AuraCropSuccessEvent;
import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.event.DeleteFilesEvent;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.SwitchAuraFlattenEvent;
import com.meldenix.cloud.event.SwitchAuraMateColorEvent;
import com.meldenix.cloud.model.AuraCropModel;
import com.meldenix.cloud.model.AuraHomeFileModel;
import com.meldenix.cloud.model.AuraMateColorModel;
import com.meldenix.cloud.model.AuraResultModel;
import com.meldenix.cloud.model.PdfModel;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopup;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants;
import com.meldenix.cloud.ui.component.popup.ProgressPopup;
import com.meldenix.cloud.ui.component.progressbar.RoundedRectProgressBar;
import com.meldenix.cloud.util.EtUtils;
import com.meldenix.cloud.util.validator.Validator;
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

public class AuraMateFilesActivity extends AuramateBaseActivity implements View.OnClickListener {

    /**
     * Current selection as file id to single key, kept in insertion order. The adapter's check
     * callback replaces this field with the adapter's own map. Several methods clear it and then
     * assign a new map, which the adapter only receives on its next refreshData call.
     */
    private LinkedHashMap<String, String> isCheckedMap;

    private TextView etFilesSelectAllBtn;
    private TextView etFilesCancelBtn;
    private TextView etFilesTitleTv;
    private RoundedRectProgressBar progressBar;
    private TextView etFilesNoTitleTv;
    private RelativeLayout etFilesMultiSelectBtn;
    /**
     * Paging cursor, held as a string. For example, if the last of 50 received files has seqNum
     * 873, this becomes "873" and the next loadMore request passes "873".
     */
    private String seqNum;
    /**
     * Result of the latest loadMore request. Null means the request failed and an empty list means
     * there are no more pages; onSuccess reads it on the main thread to decide how to finish
     * loading.
     */
    private List<AuraHomeFileModel.FilesBean> addFilesBeans;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;

    private boolean isMultiSelect;//是否处于多选模式 true 是
    private boolean isSelectAll;//是否已经全选 true 是
    private String folderName;
    private LinearLayout etFilesBottomLl;
    private RelativeLayout etFilesDeleteRl;
    private RelativeLayout etFilesMoveRl;
    private RelativeLayout etFilesPdfRl;
    private RelativeLayout etFilesShareRl;
    private HttpManager httpManager;
    private UserPreferences userPreferences;
    /**
     * Rebuilt from isCheckedMap keys in judgeToShowBottom. Joined by EtUtils.transFiles, it is
     * sent for delete and move.
     */
    private List<String> fileIds;
    /**
     * Rebuilt from isCheckedMap values in the same pass as fileIds, so index i of both lists
     * belongs to the same file. Joined, it is sent to create the PDF.
     */
    private List<String> pdfIds;
    private ImageView etFilesBackBtn;
    private String folderId;
    private LinearLayout emptyLayout;
    private String ownerId;
    private RelativeLayout etFilesUnselectedTopBarRl;
    private SimpleDateFormat formatter;
    /**
     * Guards the polling loop in requestServerProgress. It is set true before each run and cleared
     * by success or failure, and the loop stops once it is false.
     */
    private boolean isPdfRun = true;
    private TextView pdfDialogTitle;
    private ProgressPopup progressPopup;
    /**
     * Found in generatePdfDialog. It is read by the positive button for validation and later on
     * the background thread as the PDF name.
     */
    private EditText dialogEdt;
    private AuraFilesAdapter auraFilesAdapter;
    private List<AuraHomeFileModel.FilesBean> filesBeans;
    /**
     * First-page result read by onSuccess: null means the request failed, while an empty or
     * non-empty list both count as success.
     */
    List<AuraHomeFileModel.FilesBean> refreshBeans;

    /**
     * After each toggle the adapter reports its whole checked map and its item count. The activity
     * adopts that map so that selectAll, delete, move and PDF act on it, then updates the title,
     * the bottom bar and the select-all button through checkSize.
     */
    private AuraFilesAdapter.OnItemCheckListener onItemCheckListener = new AuraFilesAdapter.OnItemCheckListener() {
        @Override
        public void onItemCheck(int position, AuraHomeFileModel.FilesBean item, LinkedHashMap<String, String> v, int totalSize) {
            isCheckedMap = v;
            checkSize(v, totalSize);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: initComponent finds recyclerView, which initEtFilesRecyclerView then
        // configures, and registerEvent needs the buttons. getRefreshList runs last because it
        // needs the adapter and the lists. resetToFresh is not needed here because the lists start
        // empty.
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.gary_f9);
        BarUtils.setStatusBarLightMode(this,true);
        setContentView(R.layout.activity_aura_files);
        initComponent();
        initEtFilesRecyclerView();
        registerEvent();
        getRefreshList();
    }

    private void initComponent() {
        // folderId and ownerId come from the Intent and are sent with every list, delete, move and
        // PDF request. folderName becomes the title shown outside multi-select.
        folderName = getIntent().getStringExtra("folderName");
        folderId = getIntent().getStringExtra("folderId");
        ownerId = getIntent().getStringExtra("ownerId");
        getIntent().getStringExtra("folderId");
        userPreferences = UserPreferences.getInstance(this);
        httpManager = HttpManager.getInstance();
        //存储图片日期格式化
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
        // Load more fires automatically while scrolling but not when the content does not fill the
        // screen, so a short folder only offers pull-to-refresh. The footer follows the content
        // once there is no more data.
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableNestedScroll(false);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Halts any fling before the next page is requested and appended.
                recyclerView.stopScroll();
                loadMore();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh task appends to filesBeans. Without a new list from resetToFresh,
                // the first page would be added again after the items already loaded.
                resetToFresh();
                getRefreshList();
            }
        });
        etFilesBottomLl = findViewById(R.id.et_folder_bottom_ll);
        etFilesDeleteRl = findViewById(R.id.et_folder_delete_rl);
        etFilesPdfRl = findViewById(R.id.et_folder_pdf_rl);
        etFilesShareRl = findViewById(R.id.et_folder_share_rl);
        etFilesShareRl.setVisibility(View.GONE);
        etFilesMoveRl = findViewById(R.id.et_folder_move_rl);
        emptyLayout = findViewById(R.id.ll_empty);
        etFilesNoTitleTv.setText(folderName);
        etFilesNoTitleTv.setSelected(true);
    }


    /**
     * 判断是否显示空提示
     */
    private void isShowEmptyPrompt() {
        // The empty layout shows for both a null list and zero items. This runs after the first
        // page loads and after a delete.
        if (filesBeans != null && filesBeans.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        switch (event.getEventType()) {

            case AURA_SWITCH_COLOR_FAILED:
            case AURA_SWITCH_COLOR_SUCCESS: {
                SwitchAuraMateColorEvent switchAuraMateColorEvent = (SwitchAuraMateColorEvent) event;
                // Only events flagged isFolder are applied. The position indexes filesBeans
                // directly, so it must match the adapter's order; an out-of-range position throws
                // IndexOutOfBoundsException.
                if (switchAuraMateColorEvent.isFolder()) {
                    AuraMateColorModel auraMateColorModel = switchAuraMateColorEvent.getAuraMateColorModel();
                    int position = switchAuraMateColorEvent.getPosition();
                    // Failure and success color events are handled alike. The three image sizes,
                    // the single variants and the single key are all replaced, then the whole list
                    // is handed to the adapter again.
                    filesBeans.get(position).setMiddle(auraMateColorModel.getOssMiddleKeyUrl());
                    filesBeans.get(position).setSmall(auraMateColorModel.getOssSmallKeyUrl());
                    filesBeans.get(position).setBig(auraMateColorModel.getUrl());
                    filesBeans.get(position).setSingleKey(auraMateColorModel.getOssKey());
                    filesBeans.get(position).setSingle(auraMateColorModel.getUrl());
                    filesBeans.get(position).setMiddleSingle(auraMateColorModel.getOssMiddleKeyUrl());
                    filesBeans.get(position).setSmallSingle(auraMateColorModel.getOssSmallKeyUrl());
                    // getFileSize returns a boxed number; intValue narrows it to the int the bean
                    // stores.
                    filesBeans.get(position).setFileSize(auraMateColorModel.getFileSize().intValue());
                    auraFilesAdapter.refreshData(filesBeans);
                }
                break;
            }
            case AURA_MOVE_SUCCESS:
                //强制刷新
                resetToFresh();
                //移动成功
                getRefreshList();
                break;
            case AURA_CROP_SUCCESS: {
                AuraCropSuccessEvent auraCropSuccessEvent = (AuraCropSuccessEvent) event;
                if (auraCropSuccessEvent.isFolder()) {
                    int position = auraCropSuccessEvent.getPosition();
                    auraCropSuccessEvent.getPosition();
                    AuraCropModel auraCropModel = auraCropSuccessEvent.getCropModel();
                    filesBeans.get(position).setMiddle(auraCropModel.getOssMiddleKeyUrl());
                    filesBeans.get(position).setSmall(auraCropModel.getOssSmallKeyUrl());
                    filesBeans.get(position).setSingleKey(auraCropModel.getOssKey());
                    // Crop also replaces the item's id, so later selection, delete and move use
                    // the new id.
                    filesBeans.get(position).setId(auraCropModel.getFileId());
                    filesBeans.get(position).setBig(auraCropModel.getOssKeyUrl());
                    filesBeans.get(position).setSingle(auraCropModel.getOssKeyUrl());
                    filesBeans.get(position).setMiddleSingle(auraCropModel.getOssMiddleKeyUrl());
                    filesBeans.get(position).setSmallSingle(auraCropModel.getOssSmallKeyUrl());
                    // The file size arrives as a string; a non-numeric value throws
                    // NumberFormatException here.
                    filesBeans.get(position).setFileSize(Integer.parseInt(auraCropModel.getFileSize()));
                    auraFilesAdapter.refreshData(filesBeans);
                }
                break;
            }
            case AURA_SWITCH_FLATTEN_SUCCESS: {
                SwitchAuraFlattenEvent switchAuraFlattenEvent = (SwitchAuraFlattenEvent) event;
                if (switchAuraFlattenEvent.isFolder()) {
                    AuraResultModel flattenImageModel = switchAuraFlattenEvent.getFlattenImageModel();
                    int position = switchAuraFlattenEvent.getPosition();
                    filesBeans.get(position).setMiddle(flattenImageModel.getOssMiddleKeyUrl());
                    filesBeans.get(position).setSmall(flattenImageModel.getOssSmallKeyUrl());
                    filesBeans.get(position).setBig(flattenImageModel.getUrl());
                    filesBeans.get(position).setSingle(flattenImageModel.getUrl());
                    filesBeans.get(position).setMiddleSingle(flattenImageModel.getOssMiddleKeyUrl());
                    filesBeans.get(position).setSmallSingle(flattenImageModel.getOssSmallKeyUrl());
                    // Flattening also stores the user-select mode, which the preview intent later
                    // passes as "mode".
                    filesBeans.get(position).setUserSelectMode(switchAuraFlattenEvent.getUserSelectMode());
                    filesBeans.get(position).setFileSize(flattenImageModel.getFileSize());
                    filesBeans.get(position).setSingleKey(flattenImageModel.getOssKey());
                    auraFilesAdapter.refreshData(filesBeans);
                }
                break;
            }
        }
    }

    /**
     * 初始化RecyclerView
     */
    private void initEtFilesRecyclerView() {
        fileIds = new ArrayList<>();
        pdfIds = new ArrayList<>();
        filesBeans = new ArrayList<>();
        addFilesBeans = new ArrayList<>();
        isCheckedMap = new LinkedHashMap<>();
        // The adapter starts with this filesBeans instance. Later code replaces filesBeans with
        // new lists and passes them through refreshData.
        auraFilesAdapter = new AuraFilesAdapter(this, filesBeans, false);
        auraFilesAdapter.setOnItemCheckListener(onItemCheckListener);
        auraFilesAdapter.setOnEtFilesClickListener(onItemClickListener);
        recyclerView.setHasFixedSize(true);
        // Three columns per row.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(auraFilesAdapter);
    }

    private void registerEvent() {
        etFilesSelectAllBtn.setOnClickListener(this);
        etFilesCancelBtn.setOnClickListener(this);
        etFilesMultiSelectBtn.setOnClickListener(this);
        etFilesDeleteRl.setOnClickListener(this);
        etFilesBackBtn.setOnClickListener(this);
        etFilesMoveRl.setOnClickListener(this);
        etFilesPdfRl.setOnClickListener(this);
        setNetListener();
    }

    @Override
    public boolean PCNeedFinish() {
        return false;
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() {
                // The request and the append happen on an IO thread; finishing the footer and
                // refreshing the adapter happen on the main thread in onSuccess.
                addFilesBeans = getFilesLoadMore(seqNum);
                // On failure nothing is appended and seqNum stays unchanged, so the next load more
                // retries from the same cursor.
                if (addFilesBeans == null) {
                    return null;
                }
                //list不为空 有数据才去组装
                if (Validator.isNotEmpty(addFilesBeans)) {
                    filesBeans.addAll(addFilesBeans);
                    getSeqNum(addFilesBeans);
                }
                return null;
            }

            @Override
            public void onSuccess(Void result) {
                //这段代码处理选择功能，必须放在主线程中
                checkSize(isCheckedMap, auraFilesAdapter.getTotalSize());
                // There are three outcomes: a null result closes the footer as failed, an empty
                // list marks no more data, and a non-empty list pushes the grown list to the
                // adapter.
                if (addFilesBeans == null) {
                    refreshLayout.finishLoadMore(false);
                } else if (Validator.isEmpty(addFilesBeans)) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    auraFilesAdapter.refreshData(filesBeans);
                    refreshLayout.finishLoadMore(true);
                }
            }
        });
    }

    /**
     * 重新刷新
     */
    public void getRefreshList() {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() {
                // Appends the first page to filesBeans and moves seqNum to its last item. After
                // the first load, callers run resetToFresh before this.
                refreshBeans = getEtFiles();
                if (Validator.isNotEmpty(refreshBeans)) {
                    filesBeans.addAll(refreshBeans);
                    getSeqNum(refreshBeans);
                }
                return null;
            }

            @Override
            public void onSuccess(Void result) {
                // Only a null result counts as failure; both remaining branches finish the refresh
                // successfully. refreshFiles then leaves multi-select.
                if (refreshBeans == null) {
                    refreshLayout.finishRefresh(false);
                } else if (!Validator.isNotEmpty(refreshBeans)) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishRefresh();
                }
                isShowEmptyPrompt();
                refreshFiles();
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                // The offline toast is shown only when there is no connection, but the header is
                // always closed as failed.
                if (!NetworkUtils.isConnected()) {
                    showMessage(R.string.toast_no_connection_network);
                }
                refreshLayout.finishRefresh(false);
            }
        });
    }


    /**
     * 刷新当前数据
     */
    private void refreshFiles() {
        // Leaves multi-select and pushes the list and the current map to the adapter. It does not
        // empty the map itself; resetCheckList, cancelEvent or resetToFresh do that.
        isMultiSelect = false;
        isSelectAll = false;
        hideSelectTopBar();
        auraFilesAdapter.refreshData(filesBeans, isMultiSelect, isCheckedMap);
    }

    /**
     * 重置为刷新状态
     */
    private void resetToFresh() {
        // Re-enables load more after a no-more-data state, closes the header or footer, and starts
        // empty lists and an empty selection for the reload.
        refreshLayout.resetNoMoreData();
        refreshLayout.closeHeaderOrFooter();
        filesBeans = new ArrayList<>();
        fileIds = new ArrayList<>();
        pdfIds = new ArrayList<>();
        isCheckedMap.clear();
        isCheckedMap = new LinkedHashMap<>();
    }

    /**
     * 重置选择列表
     */
    private void resetCheckList() {
        fileIds = new ArrayList<>();
        pdfIds = new ArrayList<>();
        isCheckedMap.clear();
        isCheckedMap = new LinkedHashMap<>();
        // The count shown is now always 0 because the map was just replaced.
        etFilesTitleTv.setText(String.format(getString(R.string.select_num_et), isCheckedMap.size() + ""));
    }

    /**
     * 获取第一页快照图片
     */
    private List<AuraHomeFileModel.FilesBean> getEtFiles() {
        // The first call sets seqNum to "root", while the request itself asks for page "0" of size
        // "50". A null entity, any response code other than 1000, or an exception all yield null,
        // which callers treat as failure.
        if (seqNum == null) {
            seqNum = "root";
        }
        try {
            MiaoHttpEntity<AuraHomeFileModel> auraHomeFileModelMiaoHttpEntity = httpManager.request().getAuraHomeFileSync(equipmentId,
                    folderId, "0", "50", "1", userPreferences.getUserId(), ownerId, AuraHomeFileModel.class);
            if(auraHomeFileModelMiaoHttpEntity==null){
                return null;
            }else {
                if (auraHomeFileModelMiaoHttpEntity.getCode() == 1000) {
                    AuraHomeFileModel auraHomeFileModel = auraHomeFileModelMiaoHttpEntity.getBody();
                    return auraHomeFileModel.getFiles();
                } else {
                    return null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取Seq
     */
    private void getSeqNum(List<AuraHomeFileModel.FilesBean> mFilesList) {
        // The cursor advances only on a non-empty list, so an empty page leaves it where it was.
        if (mFilesList.size() > 0) {
            seqNum = mFilesList.get(mFilesList.size() - 1).getSeqNum() + "";
        }
    }

    /**
     * 分页获取快照图片
     */
    private List<AuraHomeFileModel.FilesBean> getFilesLoadMore(String seq) {
        try {
            // This is the same request as getEtFiles but starts from the cursor seq. It has the
            // same null result on a null entity, a code other than 1000, or an exception.
            MiaoHttpEntity<AuraHomeFileModel> auraHomeFileModelMiaoHttpEntity = httpManager.request().getAuraHomeFileSync(equipmentId, folderId, seq, "50", "1", userPreferences.getUserId(), ownerId, AuraHomeFileModel.class);
            if(auraHomeFileModelMiaoHttpEntity==null){
                return null;
            }else {
                if (auraHomeFileModelMiaoHttpEntity.getCode() == 1000) {
                    AuraHomeFileModel auraHomeFileModel = auraHomeFileModelMiaoHttpEntity.getBody();
                    return auraHomeFileModel.getFiles();
                } else {
                    return null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 检测目标是否被选择
     */
    private void checkSize(LinkedHashMap<String, String> groupCheckedMap, int totalSize) {
        // Rebuilds the id lists first. The title then follows the count: 1 shows the singular
        // text, 2 or more shows the formatted count, and 0 in multi-select shows a count of 0 and
        // hides the bottom bar. With 0 outside multi-select, the title is left alone.
        judgeToShowBottom(groupCheckedMap);
        if (groupCheckedMap.size() == 1) {
            etFilesTitleTv.setText(R.string.select_one_et);
            etFilesBottomLl.setVisibility(View.VISIBLE);
        } else if (groupCheckedMap.size() > 1) {
            etFilesTitleTv.setText(String.format(getString(R.string.select_num_et), groupCheckedMap.size() + ""));
            etFilesBottomLl.setVisibility(View.VISIBLE);
        } else {
            if (isMultiSelect) {
                etFilesTitleTv.setText(String.format(getString(R.string.select_num_et), groupCheckedMap.size() + ""));
                etFilesBottomLl.setVisibility(View.GONE);
            }
        }
        checkSelectAll(groupCheckedMap);
    }

    /**
     * 判断是否显示Bottom
     */
    private void judgeToShowBottom(LinkedHashMap<String, String> groupCheckedMap) {
        // New lists are built on every call. LinkedHashMap iterates in insertion order, so fileIds
        // and pdfIds stay aligned by index.
        pdfIds = new ArrayList<>();
        fileIds = new ArrayList<>();
        Iterator<Map.Entry<String, String>> iterator = groupCheckedMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            fileIds.add(entry.getKey());
            pdfIds.add(entry.getValue());
        }
    }

    /**
     * 检查是否全选
     *
     * @param groupCheckedMap 存储选中信息
     */
    private void checkSelectAll(LinkedHashMap<String, String> groupCheckedMap) {
        // For example, 3 of 5 checked shows select_all and sets isSelectAll to false, while 5 of 5
        // shows not_select_all. With 0 items and 0 checked, the size is not smaller, so
        // isSelectAll becomes true.
        if (groupCheckedMap.size() < auraFilesAdapter.getTotalSize()) {
            etFilesSelectAllBtn.setText(R.string.select_all);
            isSelectAll = false;
        } else {
            etFilesSelectAllBtn.setText(R.string.not_select_all);
            isSelectAll = true;
        }
    }

    /**
     * 点击事件接口实现方法
     */
    private AuraFilesAdapter.OnEtFilesClickListener onItemClickListener = new AuraFilesAdapter.OnEtFilesClickListener() {
        @Override
        public void onEtFilesClick(AuraHomeFileModel.FilesBean filesBean, int selectMode, CheckBox et_files_item_cb) {
            // In multi-select a tap toggles the item's checkbox instead of opening it. Otherwise
            // the preview opens with the owner, folder, size, mode and seqNum. takeOn is parsed as
            // epoch milliseconds, so a non-numeric value throws NumberFormatException.
            if (isMultiSelect) {
                et_files_item_cb.setChecked(!et_files_item_cb.isChecked());
            } else {
                Intent filesIntent = new Intent(AuraMateFilesActivity.this, AuraMatePreviewActivity.class);
                filesIntent.putExtra("ownerId", ownerId);
                filesIntent.putExtra("size", filesBean.getFileSize() + "");
                filesIntent.putExtra("equipmentId", equipmentId);
                filesIntent.putExtra("mode", filesBean.getUserSelectMode());
                filesIntent.putExtra("folderId", folderId);
                filesIntent.putExtra("seqNum", filesBean.getSeqNum() + "");
                Date date = new Date(Long.parseLong(filesBean.getTakeOn()));
                filesIntent.putExtra("date", formatter.format(date));
                ActivityUtils.startActivity(filesIntent);
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_files_multi_select_btn:
                //更多进入选择模式
                multiSelect();
                break;
            case R.id.et_files_select_all_btn:
                selectAll();
                break;
            case R.id.et_files_cancel_btn:
                //取消选择或者退出选择模式
                cancelEvent();
                break;
            case R.id.et_folder_delete_rl:
                //弹出删除提示框
                confirmDeleteDialog();
                break;
            case R.id.et_folder_move_rl:
                Intent intent = new Intent(AuraMateFilesActivity.this, AuraMateMoveActivity.class);
                // Sends the selected ids joined by EtUtils.transFiles. The selection is cleared
                // right away, and the list reloads when AURA_MOVE_SUCCESS arrives.
                String filesId = EtUtils.transFiles(fileIds);
                intent.putExtra("equipmentId", equipmentId);
                intent.putExtra("isRoot", false);
                intent.putExtra("files", filesId);
                intent.putExtra("ownerId", ownerId);
                intent.putExtra("folderId", folderId);
                ActivityUtils.startActivity(intent);
                resetCheckList();
                refreshFiles();
                break;
            case R.id.et_folder_pdf_rl:
                // With 101 files selected the limit tip shows; with 100 or fewer the name dialog
                // opens.
                if (pdfIds.size() > 100) {
                    showMessage(R.string.pdf_100_files_tip);
                } else {
                    generatePdfDialog();
                }
                break;
            case R.id.et_files_back_btn:
                ActivityUtils.finishActivity(this);
                break;
        }
    }

    /**
     * 生成PDF
     */
    private void generatePdfDialog() {
        CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(AuraMateFilesActivity.this, CloudCommonPopupConstants.EDT_TWO_BUTTON);
        builder.setTitle(getResources().getString(R.string.prompt));
        builder.setMessage(getResources().getString(R.string.input_pdf_name));
        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // An empty name shows a toast, and a name with emoji opens a second popup; in both
                // cases the name dialog stays open. Only a valid name starts generatePdf and
                // dismisses it.
                if (Validator.isNotEmpty(dialogEdt.getText().toString())) {
                    if(EtUtils.containsEmoji(dialogEdt.getText().toString())){
                        CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(AuraMateFilesActivity.this, CloudCommonPopupConstants.COMMON_ONE_BUTTON);
                        builder.setTitle(getResources().getString(R.string.prompt));
                        builder.setMessage(getResources().getString(R.string.nickname_toast_symbol));
                        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        CloudCommonPopup cloudCommonPopup = builder.create();
                        cloudCommonPopup.show();
                    }else{
                        generatePdf();
                        dialog.dismiss();
                    }
                } else {
                    showMessage(R.string.tip_file_rename_length_toast);
                }
            }
        });
        builder.setOnNegativeListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        CloudCommonPopup dialog = builder.create();
        // The edit text is looked up on the created dialog's window before show. The positive
        // listener and the background request read the typed name from it.
        dialogEdt = (EditText) dialog.getWindow().findViewById(R.id.edt);
        dialog.show();
    }

    /**
     * 调用自定义进度条
     */
    private void generatePdf() {
        ProgressPopup.Builder builder = new ProgressPopup.Builder(this);
        builder.setTitle(getResources().getString(R.string.pdf_ready_text));
        builder.setProgress(0);
        // Keeps the progress bar and the title view so requestServerProgress can update them, then
        // starts the request.
        progressPopup = builder.create();
        progressBar = progressPopup.getWindow().findViewById(R.id.progress);
        //获取标题View
        pdfDialogTitle = progressPopup.getWindow().findViewById(R.id.title);
        progressPopup.show();
        //请求服务器
        requestServerProgress();
    }

    /**
     * 请求服务器生产pdf
     */
    private void requestServerProgress() {
        // Reset to true before the thread starts so the polling loop runs. The create call and the
        // polling happen on a plain thread, and UI changes go through runOnUiThread.
        isPdfRun = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    MiaoHttpEntity<PdfModel> auraPdfCreateModelModelMiaoHttpEntity = HttpManager.getInstance().request().auraPdf(userPreferences.getUserId(), EtUtils.transFiles(pdfIds), dialogEdt.getText().toString(), ownerId, PdfModel.class);
                    if (auraPdfCreateModelModelMiaoHttpEntity == null) {
                        generatePdfFailed();
                    } else {
                        if (auraPdfCreateModelModelMiaoHttpEntity.getCode() == 1000) {
                            // A 1000 response with a percent updates the title and the bar, then
                            // polls again without waiting. A 1000 response without a percent means
                            // the PDF is finished. Any other code reports failure, and the loop
                            // ends once isPdfRun is false.
                            while (isPdfRun) {
                                MiaoHttpEntity<PdfModel> auraPdfResultModelMiaoHttpEntity = HttpManager.getInstance().request().auraPdfResult(userPreferences.getUserId(), auraPdfCreateModelModelMiaoHttpEntity.getBody().getId(), auraPdfCreateModelModelMiaoHttpEntity.getBody().getRandomKey(), ownerId, PdfModel.class);
                                if (auraPdfResultModelMiaoHttpEntity.getCode() == 1039) {
                                    //服务器仍在处理，稍后再查询
                                    Thread.sleep(1000);
                                } else {
                                    if (auraPdfResultModelMiaoHttpEntity.getCode() == 1000) {
                                        PdfModel pdfModel = auraPdfResultModelMiaoHttpEntity.getBody();
                                        if (pdfModel.getPercent() != null) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // The percent string is shown with no decimals, for
                                                    // example "42.6" becomes "43".
                                                    pdfDialogTitle.setText(getString(R.string.pdf_server_generating) + String.format("%.0f", Double.parseDouble(pdfModel.getPercent())) + "%");
                                                    progressBar.setProgress(EtUtils.stringToInt(pdfModel.getPercent()));
                                                }
                                            });
                                        } else {
                                            isPdfRun = false;
                                            generatePdfSuccess();
                                        }

                                    } else {
                                        generatePdfFailed();
                                    }

                                }
                            }
                        } else {
                            generatePdfFailed();
                        }
                    }

                } catch (Exception e) {
                    // Any exception ends here, including a null result entity (getCode throws
                    // NullPointerException) or an interrupted sleep.
                    generatePdfFailed();
                }

            }
        }).start();
    }

    /**
     * 生成PDF失败
     */
    private void generatePdfFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clears isPdfRun so the loop stops, closes the popup, drops the selection and
                // leaves multi-select.
                isPdfRun = false;
                progressPopup.dismiss();
                showMessage(R.string.request_server_error);
                resetCheckList();
                refreshFiles();
            }
        });
    }

    /**
     * 生成PDF成功
     */
    private void generatePdfSuccess() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Does the same cleanup as a failure, then opens the PDF list screen.
                isPdfRun = false;
                progressPopup.dismiss();
                showMessage(R.string.pdf_server_generating_success);
                resetCheckList();
                refreshFiles();
                ActivityUtils.startActivity(AuraMatePdfActivity.class);
            }
        });
    }

    /**
     * 多选模式
     */
    private void multiSelect() {
        // Toggles only when files are loaded. Entering multi-select shows the count and resets the
        // select-all text.
        if (Validator.isNotEmpty(filesBeans)) {
            isMultiSelect = !isMultiSelect;
            auraFilesAdapter.refreshData(isMultiSelect);
            if (isMultiSelect) {
                showSelectTopBar();
            } else {
                hideSelectTopBar();
            }
        }
    }

    /**
     * 显示当前title
     */
    private void showSelectTopBar() {
        // Swaps the normal bar (back button and folder name) for cancel, select-all and the
        // selection count.
        etFilesBackBtn.setVisibility(View.GONE);
        etFilesUnselectedTopBarRl.setVisibility(View.GONE);
        etFilesCancelBtn.setVisibility(View.VISIBLE);
        etFilesSelectAllBtn.setVisibility(View.VISIBLE);
        etFilesCancelBtn.setText(R.string.cancel);
        etFilesTitleTv.setVisibility(View.VISIBLE);
        etFilesTitleTv.setText(String.format(getString(R.string.select_num_et), isCheckedMap.size() + ""));
        etFilesNoTitleTv.setVisibility(View.GONE);
        //重置为全选
        etFilesSelectAllBtn.setText(R.string.select_all);
    }

    /**
     * 隐藏当前titile
     */
    private void hideSelectTopBar() {
        // Also hides the bottom action bar, so leaving multi-select never leaves the actions
        // visible.
        etFilesBottomLl.setVisibility(View.GONE);
        etFilesUnselectedTopBarRl.setVisibility(View.VISIBLE);
        etFilesBackBtn.setVisibility(View.VISIBLE);
        etFilesCancelBtn.setVisibility(View.GONE);
        etFilesSelectAllBtn.setVisibility(View.GONE);
        etFilesTitleTv.setVisibility(View.GONE);
        etFilesNoTitleTv.setVisibility(View.VISIBLE);
        etFilesNoTitleTv.setText(folderName);
    }

    /**
     * 删除文件提示框
     */
    private void confirmDeleteDialog() {
        CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(AuraMateFilesActivity.this, CloudCommonPopupConstants.COMMON_TWO_BUTTON);
        // Delete runs only after the positive button is pressed; the negative button just closes
        // the dialog.
        builder.setTitle(getResources().getString(R.string.prompt))
                .setMessage(getResources().getString(R.string.confirm_delete))
                .setOnPositiveListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        delete();
                    }
                })
                .setOnNegativeListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    /**
     * 全选事件
     */
    private void selectAll() {
        // Adds only ids not yet checked and keeps earlier entries first. For example, with 2 of 5
        // checked, 3 are added to make 5. A second press clears everything. The id lists, the
        // title and the adapter are then updated, keeping multi-select on.
        if (!isSelectAll) {
            for(int i=0;i<filesBeans.size();i++){
                if(!isCheckedMap.containsKey(filesBeans.get(i).getId())){
                    isCheckedMap.put(filesBeans.get(i).getId(),filesBeans.get(i).getSingleKey());
                }
            }
            etFilesBottomLl.setVisibility(View.VISIBLE);
            etFilesSelectAllBtn.setText(R.string.not_select_all);
            isSelectAll = true;
        } else {
            etFilesBottomLl.setVisibility(View.GONE);
            isCheckedMap.clear();
            isCheckedMap = new LinkedHashMap<>();
            etFilesSelectAllBtn.setText(R.string.select_all);
            isSelectAll = false;
        }
        judgeToShowBottom(isCheckedMap);
        etFilesTitleTv.setText(String.format(getString(R.string.select_num_et), isCheckedMap.size() + ""));
        auraFilesAdapter.refreshData(filesBeans, true, isCheckedMap);
    }

    /**
     * 取消全选事件，退出多选模式
     */
    private void cancelEvent() {
        // Drops both id lists, the flags and the selection, then shows the normal bar.
        fileIds = new ArrayList<>();
        pdfIds = new ArrayList<>();
        isMultiSelect = false;
        isSelectAll = false;
        isCheckedMap.clear();
        isCheckedMap = new LinkedHashMap<>();
        auraFilesAdapter.refreshData(filesBeans, false, isCheckedMap);
        hideSelectTopBar();
    }

    /**
     * 删除照片
     */
    private void delete() {
        // Sends the selected ids joined by EtUtils.transFiles with an empty string as the third
        // argument.
        httpManager.request().deleteAuraFolder(userPreferences.getUserId(), EtUtils.transFiles(fileIds), "", ownerId, String.class, new MiaoHttpManager.CallbackNetwork<String>() {
            @Override
            public void onNoNetwork() {
                showMessage(R.string.toast_no_connection_network);
            }

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onResponse(MiaoHttpEntity<String> result) {
                // ids_str is computed first because refreshAfterDeleteSuccess calls cancelEvent,
                // which replaces fileIds. This way the posted DeleteFilesEvent still carries the
                // deleted ids.
                String ids_str = EtUtils.transFiles(fileIds);
                hideProgressDialog();
                refreshAfterDeleteSuccess(ids_str);
                EventBus.getDefault().post(new DeleteFilesEvent(EventType.AURA_DELETE_FILE, ids_str));
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> result) {
                // On failure or error the list is unchanged; only the selection is dropped and
                // multi-select left.
                hideProgressDialog();
                resetCheckList();
                refreshFiles();
            }

            @Override
            public void onError(Exception e) {
                hideProgressDialog();
                resetCheckList();
                refreshFiles();
            }
        });
    }

    /**
     * 删除成功后重新刷新
     */
    private void refreshAfterDeleteSuccess(String ids_str) {
        // Removes each bean whose id occurs as text inside the joined id string. It then leaves
        // multi-select, and the empty layout shows if nothing remains.
        Iterator<AuraHomeFileModel.FilesBean> filesBeanIterator = filesBeans.iterator();
        while (filesBeanIterator.hasNext()) {
            if (ids_str.contains(filesBeanIterator.next().getId())) {
                filesBeanIterator.remove();
            }
        }
        cancelEvent();
        isShowEmptyPrompt();
    }
}
