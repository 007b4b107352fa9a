/*
 * Shows the files of one folder in a three-column grid and lets the user select files, then
 * delete, move or merge them into a PDF. The first page comes from refreshFiles through listFiles
 * with the folder id and a page size of "50". Later pages come from loadMoreFiles, which passes
 * the last seqNum seen as a cursor and appends each page to the shared files list. The adapter
 * reports selection into selectedMap, keyed by file id with the flatten key as value, and every
 * action reads that map. Success events posted by other screens, such as move, crop and flatten,
 * are received over EventBus and update the list or single items.
 */
package com.meldenix.global.cloud.ui.et;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baoyz.widget.PullRefreshLayout;
import com.badoo.mobile.util.WeakHandler;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.c;
import com.blankj.utilcode.util.j;
import com.meldenix.global.cloud.R;
import com.meldenix.global.cloud.adapter.FileAdapter;
import com.meldenix.global.cloud.event.BaseEvent;
import com.meldenix.global.cloud.event.CropEvent;
import com.meldenix.global.cloud.event.EventType;
import com.meldenix.global.cloud.event.FlattenEvent;
import com.meldenix.global.cloud.event.OperationEvent;
import com.meldenix.global.cloud.model.CropModel;
import com.meldenix.global.cloud.model.EtFileModel;
import com.meldenix.global.cloud.model.EtFileModel.FilesBean;
import com.meldenix.global.cloud.model.FlattenImageModel;
import com.meldenix.global.cloud.model.PdfModel;
import com.meldenix.global.cloud.network.ApiClient;
import com.meldenix.global.cloud.network.core.HttpClientHolder;
import com.meldenix.global.cloud.network.core.MiaoHttpEntity;
import com.meldenix.global.cloud.prefs.SessionManager;
import com.meldenix.global.cloud.ui.base.BaseActivity;
import com.meldenix.global.cloud.ui.component.RefreshHeader;
import com.meldenix.global.cloud.ui.component.dialog.CommonDialog;
import com.meldenix.global.cloud.ui.component.dialog.DialogType;
import com.meldenix.global.cloud.ui.component.dialog.LoadingDialog;
import com.meldenix.global.cloud.ui.component.progressbar.RoundedRectProgressBar;
import com.meldenix.global.cloud.ui.component.recyclerview.LoadMoreListener;
import com.meldenix.global.cloud.util.LocaleUtils;
import com.meldenix.global.cloud.util.common.Validator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is the one click handler for the top-bar and bottom-bar buttons, and it dispatches
 * on the view id in onClick.
 */
public class EtFilesActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Loop guard for the PDF status thread. pollPdfStatus sets it to true, and onPdfGenerated or
     * onPdfFailed set it back to false on the UI thread.
     */
    private boolean pdfPolling = true;
    /**
     * A pull-down refresh calls reloadFiles before refreshFiles. refreshFiles appends to files, so
     * without the reset first, the new first page would be added after the old rows.
     */
    private PullRefreshLayout.OnRefreshListener refreshListener = new PullRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            reloadFiles();
            refreshFiles();
        }
    };
    private LoadMoreListener loadMoreListener = new LoadMoreListener() {
        @Override
        public void onLoadMore(boolean isReload) {
            // Picks the footer layout: the _bottom variant only when multi-select is on and at
            // least one file is selected. For example, with 2 selected it uses
            // load_loading_bottom, and with 0 selected it uses load_loading.
            adapter.showLoadingFooter(multiSelectMode&&selectedMap.size()>0?R.layout.load_loading_bottom:R.layout.load_loading);
            loadMoreFiles();
        }
    };

    private FileAdapter.OnSelectionChangedListener selectionListener = new FileAdapter.OnSelectionChangedListener() {
        @Override
        public void onSelectionChanged(int position, FilesBean model, LinkedHashMap<String, String> selectedMap, int total) {
            // Keeps the adapter's map as the activity's selectedMap, so toolbar actions and
            // select-all work on the same selection the grid shows.
            EtFilesActivity.this.selectedMap = selectedMap;
            LogUtils.b(new Gson().toJson(EtFilesActivity.this.selectedMap));
            EtFilesActivity.this.onSelectionChanged(selectedMap, total);
        }
    };

    private FileAdapter.OnItemClickListener itemClickListener = new FileAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(FilesBean file, int position, CheckBox checkbox) {
            // In multi-select mode a tap flips the item's checkbox instead of opening the preview.
            if (multiSelectMode) {
                checkbox.setChecked(!checkbox.isChecked());
            } else {
                Intent intent = new Intent(EtFilesActivity.this, EtPreviewActivity.class);
                intent.putExtra("folderId", folderId);
                intent.putExtra("mode", file.getUserSelectMode());
                // seqNum is sent as a String by appending "" to the value.
                intent.putExtra("seqNum", file.getSeqNum() + "");
                intent.putExtra("date", file.getLocaleDate());
                ActivityUtils.a(intent);
            }
        }
    };

    /**
     * Listener with no overridden methods, registered so the adapter has a non-null event
     * listener.
     */
    private FileAdapter.OnAdapterEventListener adapterEventListener = new FileAdapter.OnAdapterEventListener() {
    };
    private FileAdapter adapter;
    /**
     * files collects every page loaded so far. newFiles holds only the latest page and is null
     * when the server code was not 1000.
     */
    private List<FilesBean> files,newFiles;
    /**
     * The map is a LinkedHashMap, so iteration follows insertion order. rebuildSelectedLists
     * depends on that to keep ids and flatten keys at matching indexes.
     */
    private LinkedHashMap<String, String> selectedMap;
    private boolean isLoading = false;
    private PullRefreshLayout swipeRefreshLayout;

    private RecyclerView recyclerView;
    private RelativeLayout emptyView;
    private boolean multiSelectMode = false;
    private boolean allSelected = false;
    private boolean autoLoad = true;
    private boolean hasPendingAction = false;
    /**
     * Set when refreshFiles starts fetching. It is used to measure how long the request took.
     */
    private long requestStartTime;
    /**
     * Paging cursor: the seqNum of the last file loaded, as a String. It stays unchanged when a
     * page comes back null or empty.
     */
    private String seqNum;
    private SessionManager sessionManager;
    private ApiClient apiClient;
    private String folderId;
    private String folderName;
    private ImageView backButton;
    private RelativeLayout multiSelectButton;
    private TextView cancelButton;
    private TextView selectAllButton;
    private RelativeLayout deleteButton;
    private RelativeLayout moveButton;
    private RelativeLayout pdfButton;
    private RelativeLayout shareButton;
    private TextView titleText;
    private TextView folderNameText;
    private EditText pdfNameInput;
    private LoadingDialog progressDialog;
    private RoundedRectProgressBar progressBar;
    private TextView progressTitle;
    private LinearLayout bottomBar;
    private RelativeLayout topBar;
    private RelativeLayout unselectedTopBar;
    private SimpleDateFormat dateFormat;
    /**
     * elapsedMillis is the refresh duration. minDisplayDelay is the delay still needed so the
     * spinner shows for at least one second.
     */
    private long elapsedMillis;
    private long minDisplayDelay;
    /**
     * Parallel lists rebuilt from selectedMap: the ids go to delete and move, the flatten keys go
     * to PDF creation.
     */
    private List<String> selectedIds;
    private List<String> selectedFlattens;
    private RefreshHeader refreshDrawable;
    private WeakHandler uiHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.gary_f9);
        c.a(this,true);
        setContentView(R.layout.activity_et_files);
        initViews();
        initAdapter();
        bindClickListeners();
        // The initial load must follow initAdapter, because refreshFiles appends to the files list
        // that initAdapter creates and hands to the adapter.
        refreshFiles();
    }

    private void initViews() {
        folderName=getIntent().getStringExtra("folderName");
        folderId=getIntent().getStringExtra("folderId");
        LogUtils.b(folderId);
        sessionManager = SessionManager.getInstance(this);
        apiClient = ApiClient.getInstance();
        // Registers for onEvent. onDestroy removes the registration.
        EventBus.getDefault().register(this);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        uiHandler = new WeakHandler();
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this.refreshListener);
        // The custom RefreshHeader is the pull-down drawable. refreshFiles checks its isRunning
        // state to decide whether to delay hiding the spinner.
        this.refreshDrawable = new RefreshHeader(this, swipeRefreshLayout);
        this.swipeRefreshLayout.setRefreshDrawable(this.refreshDrawable);

        topBar=findViewById(R.id.et_files_inside_top_bar);
        backButton = findViewById(R.id.et_files_back_btn);
        selectAllButton = findViewById(R.id.et_files_select_all_btn);
        folderNameText=findViewById(R.id.et_files_no_title_tv);
        titleText=findViewById(R.id.et_files_title_tv);
        cancelButton = findViewById(R.id.et_files_cancel_btn);
        unselectedTopBar = findViewById(R.id.et_files_unselected_top_bar_rl);
        multiSelectButton = findViewById(R.id.et_files_multi_select_btn);
        recyclerView = findViewById(R.id.et_files_recyclerView);

        bottomBar=findViewById(R.id.et_folder_bottom_ll);
        deleteButton=findViewById(R.id.et_folder_delete_rl);
        pdfButton=findViewById(R.id.et_folder_pdf_rl);
        shareButton=findViewById(R.id.et_folder_share_rl);
        // The share action is always hidden here and gets no click listener.
        shareButton.setVisibility(View.GONE);
        moveButton=findViewById(R.id.et_folder_move_rl);

        emptyView = (RelativeLayout) findViewById(R.id.et_files_empty_rl);
        folderNameText.setText(folderName);
    }

    private void updateEmptyState() {
        // Shows the empty view only for a non-null list with no items. A null list leaves the grid
        // visible.
        if (files!=null&&files.size() <= 0) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        // ThreadMode.MAIN delivers these events on the main thread, so views and files can be
        // changed directly.
        switch (event.getType()) {
            case MOVE_SUCCESS:
                // A move removes files from this folder, so the whole list is reset and the first
                // page is fetched again.
                reloadFiles();
                refreshFiles();
                break;
            case CROP_SUCCESS: {
                // The event's position indexes straight into files. It assumes the list has not
                // been reloaded since the crop screen opened.
                CropEvent cropEvent= (CropEvent) event;
                if (cropEvent.isSuccess()) {
                    int position=cropEvent.getPosition();
                    CropModel cropModel=cropEvent.getModel();
                    // Replaces the item's image keys and URLs with the cropped result, then asks
                    // the adapter to redraw only that position.
                    files.get(position).setFlatten(cropModel.getOssKey());
                    files.get(position).setSmallOssKey(cropModel.getOssSmallKey());
                    files.get(position).setMiddleOssKey(cropModel.getOssMiddleKey());
                    files.get(position).setSmall(cropModel.getOssSmallKeyUrl());
                    files.get(position).setMiddle(cropModel.getOssMiddleKeyUrl());
                    adapter.updateItem(position, files);
                }
                break;
            }
            case SWITCH_FLATTEN_SUCCESS: {
                FlattenEvent flattenEvent= (FlattenEvent) event;
                if (flattenEvent.isSuccess()) {
                    FlattenImageModel fim=flattenEvent.getModel();
                    int position=flattenEvent.getPosition();
                    // Unlike the crop case, the middle key and middle URL take the full-size
                    // ossKey and url, and the flatten size is also updated.
                    files.get(position).setFlatten(fim.getOssKey());
                    files.get(position).setSmallOssKey(fim.getOssSmallKey());
                    files.get(position).setMiddleOssKey(fim.getOssKey());
                    files.get(position).setSmall(fim.getOssSmallKeyUrl());
                    files.get(position).setMiddle(fim.getUrl());
                    files.get(position).setFlattenSize(fim.getFlattenSize());
                    adapter.updateItem(position, files);
                }
                break;
            }
            case SWITCH_FLATTEN_FAILED: {
                FlattenEvent flattenEventFailed= (FlattenEvent) event;
                // The same field updates as the success case, run only when the event's
                // isSuccess() is true.
                if (flattenEventFailed.isSuccess()) {
                    FlattenImageModel fim=flattenEventFailed.getModel();
                    int position=flattenEventFailed.getPosition();
                    files.get(position).setFlatten(fim.getOssKey());
                    files.get(position).setSmallOssKey(fim.getOssSmallKey());
                    files.get(position).setMiddleOssKey(fim.getOssKey());
                    files.get(position).setSmall(fim.getOssSmallKeyUrl());
                    files.get(position).setMiddle(fim.getUrl());
                    files.get(position).setFlattenSize(fim.getFlattenSize());
                    adapter.updateItem(position, files);
                }
                break;
            }
            default:
                break;
        }
    }

    private void initAdapter() {
        // The adapter receives the same files list object. Code that replaces files with a new
        // list must pass it to the adapter again, which finishLoading does through refreshList.
        selectedIds=new ArrayList<>();
        selectedFlattens=new ArrayList<>();
        files = new ArrayList<>();
        newFiles = new ArrayList<>();
        selectedMap = new LinkedHashMap<>();
        adapter = new FileAdapter(this, files,false) ;
        adapter.setOnSelectionChangedListener(selectionListener);
        adapter.setOnItemClickListener(itemClickListener);
        adapter.setOnLoadMoreListener(loadMoreListener);
        adapter.setOnAdapterEventListener(adapterEventListener);
        recyclerView.setHasFixedSize(true);
        // Three columns per row. setHasFixedSize tells the RecyclerView that item changes do not
        // change its own size.
        recyclerView.setLayoutManager(new GridLayoutManager(this,3));
        recyclerView.setAdapter(adapter);
    }

    private void bindClickListeners() {
        selectAllButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        multiSelectButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        moveButton.setOnClickListener(this);
        pdfButton.setOnClickListener(this);

    }


    private void loadMoreFiles(){
        // When j.a() returns false, the failed footer is shown at once, and the fetch below still
        // runs.
        if (!j.a()){
            LogUtils.b("手动加载");
            adapter
                    .showFailedFooter(multiSelectMode&&selectedMap.size()>0?R.layout.load_failed_bottom:R.layout.load_failed);
        }
        // a() fetches the page after seqNum, appends it to files and advances the cursor. a(Void)
        // then refreshes the selection state for the new total and picks the footer from the page
        // result.
        ThreadUtils.a(new ThreadUtils.b<Void>() {
            @Override
            public Void a() {
                newFiles=fetchFilesPage(seqNum);
                if (newFiles != null) {
                    files.addAll(newFiles);
                }
                LogUtils.b(files.size(),new Gson().toJson(newFiles));
                // updateSeqNum ignores null or empty pages, so a failed or final page keeps the
                // previous cursor for the next attempt.
                updateSeqNum(newFiles);
                return null;
            }

            @Override
            public void a(Void result) {
                // Re-run so the title and the select-all label reflect the new file count. For
                // example, 10 selected of 10 shows "not select all", and after 50 more arrive it
                // shows "select all".
                onSelectionChanged(selectedMap, adapter.getFileCount());
                // Three outcomes: null means the request failed (failed footer), empty means no
                // more pages (end footer), and otherwise the loading footer stays and the adapter
                // receives the grown list.
                if (newFiles==null){
                    LogUtils.b("手动加载");
                    adapter
                            .showFailedFooter(multiSelectMode&&selectedMap.size()>0?R.layout.load_failed_bottom:R.layout.load_failed);
                }else if(Validator.isEmpty(newFiles)) {
                    LogUtils.b("没有更多了");
                    adapter.showEndFooter(multiSelectMode&&selectedMap.size()>0?R.layout.load_end_bottom:R.layout.load_end);
                }else {
                    LogUtils.b("正在加载",new Gson().toJson(newFiles));
                    adapter.showLoadingFooter(multiSelectMode&&selectedMap.size()>0?R.layout.load_loading_bottom:R.layout.load_loading);
                    adapter.setData(files);
                }
            }
        });
    }
    /**
     * Fetches the first page with no cursor and appends it to files. Callers other than onCreate
     * run reloadFiles first so the list starts empty.
     */
    public void refreshFiles() {
        ThreadUtils.b(new ThreadUtils.b<Void>() {
            @Override
            public Void a() {
                requestStartTime = System.currentTimeMillis();
                List<FilesBean> refreshFiles=fetchFiles();
                files.addAll(refreshFiles);
                updateSeqNum(refreshFiles);
                return null;
            }

            @Override
            public void a(Void result) {
                // Example: a request taking 300 ms gives a delay of 700 ms, and one taking 1500 ms
                // gives 1 ms. The spinner then stays up for at least a second in total.
                elapsedMillis = System.currentTimeMillis() - requestStartTime;
                // keep the refresh animation visible for at least one second
                if (elapsedMillis >= 1000) {
                    minDisplayDelay = 1l;
                } else {
                    minDisplayDelay = 1000 - elapsedMillis;
                }
                // While the refresh drawable is animating, hiding is passed minDisplayDelay;
                // otherwise the runnable is passed with no delay.
                if (refreshDrawable.isRunning()) {
                    uiHandler.a(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(false);
                            updateEmptyState();
                            // finishLoading leaves multi-select, hands files to the adapter and
                            // then calls loadMoreFiles. One refresh therefore also requests the
                            // page after the first.
                            finishLoading();
                        }
                    }, minDisplayDelay);
                } else {
                    uiHandler.a(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(false);
                            updateEmptyState();
                            finishLoading();
                        }
                    });
                }
            }
            @Override
            public void a(Throwable t) {
                super.a(t);
                uiHandler.a(new Runnable() {
                    @Override
                    public void run() {
                        if(!j.a()){
                            showToast(R.string.toast_no_connection_network);
                        }
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, minDisplayDelay);
            }
        });
    }

    /**
     * Shared end step after refresh, move, PDF and delete. It resets the selection flags and top
     * bar, passes the current files object to the adapter, then starts loading the next page.
     */
    private void finishLoading() {
        multiSelectMode=false;
        allSelected=false;
        exitMultiSelect();
        adapter.refreshList(files,true,multiSelectMode,selectedMap);
        // Because loadMoreFiles uses seqNum from the last loaded file, this continues from where
        // the current list ends.
        loadMoreFiles();
    }

    /**
     * Replaces files and the selection lists with new objects. The adapter keeps the old list
     * until finishLoading passes the new one. The map is cleared before it is replaced, so any
     * holder of the old map sees it empty.
     */
    private void reloadFiles(){
        adapter.showLoadingFooter(multiSelectMode?R.layout.load_loading_bottom:R.layout.load_loading);
        files =new ArrayList<>();
        selectedIds =new ArrayList<>();
        selectedFlattens=new ArrayList<>();
        selectedMap.clear();
        selectedMap =new LinkedHashMap<>();
    }

    /**
     * Same as reloadFiles but keeps the loaded files, so only the selection is dropped.
     */
    private void resetSelection() {
        adapter.showLoadingFooter(multiSelectMode?R.layout.load_loading_bottom:R.layout.load_loading);
        selectedIds =new ArrayList<>();
        selectedFlattens=new ArrayList<>();
        selectedMap.clear();
        selectedMap =new LinkedHashMap<>();
    }

    /**
     * Requests up to "50" files of this folder. It returns the files on code 1000 and null for any
     * other code.
     */
    private List<FilesBean> fetchFiles() {
        LogUtils.b("refresh seqNuM: " + seqNum);
        MiaoHttpEntity<EtFileModel> http = apiClient.getApi().listFiles(folderId,"50",sessionManager.getToken(),EtFileModel.class);
        if (http.getCode()==1000){
            LogUtils.b("etFileEntity",new Gson().toJson(http.getData()));
            return http.getData().getFiles();
        }else return null;
    }


    /**
     * Example: a page whose last item has seqNum 87 sets the cursor to "87". A null or empty page
     * leaves it unchanged.
     */
    private void updateSeqNum(List<FilesBean> files) {
        if (files != null && files.size() >0) {
            seqNum = files.get(files.size() - 1).getSeqNum()+"";
            LogUtils.b("seqNum:  :"+seqNum);
        }
    }

    /**
     * Same paging size as fetchFiles, but the response is parsed as a list through a Gson
     * TypeToken and read with getDataList. Null is returned on any code other than 1000.
     */
    private List<FilesBean> fetchFilesPage(String seqNum) {
        LogUtils.b("refresh seqNuM: " + seqNum);
        MiaoHttpEntity<FilesBean> http = apiClient.getApi().listFiles(folderId, seqNum + "","50",sessionManager.getToken(), new TypeToken<List<FilesBean>>(){}.getType());
        if (http.getCode()==1000){
            LogUtils.b("etFileEntity",new Gson().toJson(http.getDataList()));
            return http.getDataList();
        }else return null;
    }

    /**
     * Rebuilds the id and flatten lists, then sets the title and bottom bar by selection size: 1
     * gives the single-item title, more gives the counted title, and 0 in multi-select hides the
     * bottom bar. Footers switch to the _bottom layouts whenever the bar is shown.
     */
    private void onSelectionChanged(LinkedHashMap<String, String> selectedMap, int total) {
        rebuildSelectedLists(selectedMap);
        if (selectedMap.size() == 1) {
            titleText.setText(R.string.select_one_et);
            bottomBar.setVisibility(View.VISIBLE);
            updateBottomFooterState();
        }  else if (selectedMap.size() > 1){
            titleText.setText(String.format(getString( R.string.select_num_et), selectedMap.size() + ""));
            bottomBar.setVisibility(View.VISIBLE);
            updateBottomFooterState();
        }else {
            if (multiSelectMode){
                updateFooterState();
                titleText.setText(String.format(getString( R.string.select_num_et), selectedMap.size() + ""));
                bottomBar.setVisibility(View.GONE);
            }
        }
        updateSelectAllButton(selectedMap);
    }

    /**
     * Walks the map in insertion order, so selectedIds.get(i) and selectedFlattens.get(i) belong
     * to the same file.
     */
    private void rebuildSelectedLists(LinkedHashMap<String, String> selectedMap) {
        selectedFlattens =new ArrayList<>();
        selectedIds =new ArrayList<>();
        for (Map.Entry<String, String> entry : selectedMap.entrySet()) {
            selectedIds.add(entry.getKey());
            selectedFlattens.add(entry.getValue());
        }
    }

    /**
     * Compares the selection count with the adapter's file count. For example, 3 of 5 shows
     * "select all" with allSelected false, and 5 of 5 shows "not select all" with allSelected
     * true.
     */
    private void updateSelectAllButton(LinkedHashMap<String, String> selectedMap) {
        if (selectedMap.size() < adapter.getFileCount()) {
            selectAllButton.setText(R.string.select_all);
            allSelected = false;
        } else {
            selectAllButton.setText(R.string.not_select_all);
            allSelected = true;
        }
    }

    // footer states: 1 loading, 2 failed, 3 end
    private void updateFooterState() {
        switch (adapter.getFooterState()) {
            case 1:
                adapter.showLoadingFooter(R.layout.load_loading);
                break;
            case 2:
                adapter.showFailedFooter(R.layout.load_failed);
                break;
            case 3:
                adapter.showEndFooter(R.layout.load_end);
                break;
            default:
                break;
        }
    }
    /**
     * Same mapping from footer state to layout as updateFooterState, but it uses the _bottom
     * layouts while the bottom bar is visible.
     */
    private void updateBottomFooterState() {
        switch (adapter.getFooterState()) {
            case 1:
                adapter.showLoadingFooter(R.layout.load_loading_bottom);
                break;
            case 2:
                adapter.showFailedFooter(R.layout.load_failed_bottom);
                break;
            case 3:
                adapter.showEndFooter(R.layout.load_end_bottom);
                break;
            default:
                break;
        }
    }



    private void toggleMultiSelect() {
        if (!Validator.isNotEmpty(files)){
            //多选无效果(files、files==null
            return;
        }
        // The adapter is told the new mode before the top bar changes, so the grid and the toolbar
        // switch together.
        multiSelectMode = !multiSelectMode;
        adapter.setMultiSelectMode(multiSelectMode);
        if (multiSelectMode) {
            enterMultiSelect();
        } else {
            exitMultiSelect();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_files_cancel_btn:
                cancelMultiSelect();
                break;
            case R.id.et_files_multi_select_btn:
                toggleMultiSelect();
                break;
            case R.id.et_files_select_all_btn:
                toggleSelectAll();
                break;
            case R.id.et_folder_delete_rl:
                confirmDelete();
                break;
            case R.id.et_folder_move_rl:
                // Sends the selected ids to the move screen, then clears the selection and resets
                // the grid here. The list itself is reloaded when the MOVE_SUCCESS event arrives.
                Intent intent=new Intent(this,EtMoveActivity.class);
                String filesStr= LocaleUtils.listToString(selectedIds);
                LogUtils.c(filesStr);
                intent.putExtra("isRoot",false);
                intent.putExtra("files",filesStr);
                intent.putExtra("folderId",folderId);
                ActivityUtils.a(intent);
                resetSelection();
                finishLoading();
                break;
            case R.id.et_folder_pdf_rl:
                // The limit is on selected files. For example, 101 selected shows the tip, and 100
                // opens the name dialog.
                if (selectedFlattens.size()>100){
                    showToast(R.string.pdf_100_files_tip);
                }else {
                    showPdfNameDialog();
                }
                break;
            case R.id.et_files_back_btn:
                ActivityUtils.a(this);
                break;
            default:
                break;
        }
    }
    /**
     * pdfNameInput is looked up from the created dialog's window before show. The positive button
     * shows a toast for an empty name, opens a second dialog for illegal symbols while the name
     * dialog stays open, and otherwise starts the PDF progress and dismisses.
     */
    private void showPdfNameDialog() {

        final CommonDialog.Builder builder = new CommonDialog.Builder(this, DialogType.EDT_TWO_BUTTON);
        builder.setTitle(getResources().getString(R.string.prompt));
        builder.setMessage(getResources().getString(R.string.input_pdf_name));
        builder.setPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (Validator.isNotEmpty(pdfNameInput.getText().toString())){
                    if (LocaleUtils.hasIllegalSymbol(pdfNameInput.getText().toString())) {
                        final CommonDialog.Builder builder = new CommonDialog.Builder(EtFilesActivity.this, DialogType.COMMON_ONE_BUTTON);
                        builder.setTitle(getResources().getString(R.string.prompt));
                        builder.setMessage(getResources().getString(R.string.nickname_toast_symbol));
                        builder.setPositiveListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        CommonDialog dg = builder.create();
                        dg.show();
                    }else {
                        showPdfProgress();
                        dialog.dismiss();
                    }
                }else {
                    showToast(R.string.tip_file_rename_length_toast);
                }

            }
        });
        builder.setNegativeListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        CommonDialog dialog = builder.create();
        pdfNameInput=dialog.getWindow().findViewById(R.id.edt);
        dialog.show();
    }


    /**
     * The progress bar and title are stored in fields so the polling thread can update them
     * through runOnUiThread.
     */
    private void showPdfProgress() {
        LoadingDialog.Builder builder=new LoadingDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.pdf_ready_text));
        builder.setProgress(0);
        progressDialog = builder.create();
        progressBar = (RoundedRectProgressBar) progressDialog.getWindow().findViewById(R.id.progress);
        progressTitle = (TextView) progressDialog.getWindow().findViewById(R.id.title);
        progressDialog.show();
        pollPdfStatus();
    }

    /**
     * Runs on a new Thread. It submits the selected flatten keys and the typed name with
     * createPdf, then polls queryPdfStatus using the job's id and randomKey until the flag is
     * cleared or a branch breaks out.
     */
    private void pollPdfStatus() {
        pdfPolling = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    LogUtils.b(LocaleUtils.listToString(selectedFlattens));
                    MiaoHttpEntity<PdfModel> http = ApiClient
                            .getInstance().getApi()
                            .createPdf(sessionManager.getToken(), LocaleUtils.listToString(selectedFlattens),pdfNameInput.getText().toString(),PdfModel.class);
                    if (http.getCode()==1000){
                        while (pdfPolling) {
                            MiaoHttpEntity<PdfModel> queryHttp = ApiClient.getInstance().getApi()
                                    .queryPdfStatus(sessionManager.getToken(),http.getData().getId(),http.getData().getRandomKey(),PdfModel.class);
                            // 1039: not ready yet, ask again after a second
                            if (queryHttp.getCode()==1039){
                                Thread.sleep(1000);
                            }else if (queryHttp.getCode()==1000){
                                final PdfModel data = queryHttp.getData();
                                if (data.getPercent()!=null){
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The percent string is rounded for display with
                                            // "%.0f". For example, "42.6" is shown as 43%.
                                            progressTitle.setText(getString(R.string.pdf_server_generating)+ String.format("%.0f", Double.parseDouble(data.getPercent())) + "%");
                                            progressBar.setProgress(LocaleUtils.toInt(data.getPercent()));
                                        }
                                    });
                                }else {
                                    onPdfGenerated();
                                    break;
                                }
                            }else {
                                onPdfFailed();
                                break;
                            }
                        }
                    } else {
                        onPdfFailed();
                    }
                } catch (Exception e) {
                    onPdfFailed();
                }
            }
        }).start();
    }


    /**
     * Runs on the UI thread. It stops the polling loop, closes the progress dialog, shows a
     * server-error toast and resets the selection and grid.
     */
    private void onPdfFailed() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pdfPolling = false;
                progressDialog.dismiss();
                showToast(R.string.request_server_error);
                resetSelection();
                finishLoading();
            }
        });

    }
    /**
     * On success it does the same reset as failure, then opens the PDF list screen.
     */
    private void onPdfGenerated() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pdfPolling = false;
                progressDialog.dismiss();
                showToast(R.string.pdf_server_generating_success);
                resetSelection();
                finishLoading();
                ActivityUtils.a(EtPdfActivity.class);
            }
        });

    }


    /**
     * Switches the top bar to selection controls: back and the plain bar are hidden, cancel and
     * select-all appear, and the title shows the current count.
     */
    private void enterMultiSelect() {
        backButton.setVisibility(View.GONE);
        unselectedTopBar.setVisibility(View.GONE);
        cancelButton.setVisibility(View.VISIBLE);
        selectAllButton.setVisibility(View.VISIBLE);
        cancelButton.setText(R.string.cancel);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(String.format(getString( R.string.select_num_et), selectedMap.size() + ""));
        folderNameText.setVisibility(View.GONE);
        selectAllButton.setText(R.string.select_all);
    }


    /**
     * Restores the normal top bar with the folder name and hides the bottom action bar. It does
     * not change multiSelectMode, which callers set themselves.
     */
    private void exitMultiSelect() {
        bottomBar.setVisibility(View.GONE);
        unselectedTopBar.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.GONE);
        selectAllButton.setVisibility(View.GONE);
        titleText.setVisibility(View.GONE);
        folderNameText.setVisibility(View.VISIBLE);
        folderNameText.setText(folderName);
    }



    /**
     * Deletion starts only from the positive button, after the confirm dialog is dismissed.
     */
    private void confirmDelete() {
        final CommonDialog.Builder builder = new CommonDialog.Builder(this, DialogType.COMMON_TWO_BUTTON);
        builder.setTitle(getResources().getString(R.string.prompt));
        builder.setMessage(getResources().getString(R.string.confirm_delete));
        builder.setPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                deleteSelectedFiles();
            }
        });
        builder.setNegativeListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        CommonDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Select-all adds each missing file id with its flatten key and keeps existing entries.
     * Deselect clears the map and swaps in a new one. The adapter then receives the resulting map.
     */
    private void toggleSelectAll() {
        if (!allSelected) {
            for (int i = 0; i < files.size(); i++) {
                if (!selectedMap.containsKey(files.get(i).getId())) {
                    selectedMap.put(files.get(i).getId(), files.get(i).getFlatten());
                }
            }
            bottomBar.setVisibility(View.VISIBLE);
            selectAllButton.setText(R.string.not_select_all);
            allSelected = true;
        } else {
            bottomBar.setVisibility(View.GONE);
            selectedMap.clear();
            selectedMap = new LinkedHashMap<>();
            selectAllButton.setText(R.string.select_all);
            allSelected = false;
        }
        titleText.setText(String.format(getString( R.string.select_num_et), selectedMap.size() + ""));
        adapter.refreshList(files,-1,true,selectedMap);
    }

    /**
     * Leaves multi-select without changing files. The adapter is passed false and a new empty map.
     */
    private void cancelMultiSelect() {
        selectedIds = new ArrayList<>();
        selectedFlattens = new ArrayList<>();
        multiSelectMode = false;
        allSelected = false;
        selectedMap.clear();
        selectedMap = new LinkedHashMap<>();
        adapter.refreshList(files,-1,false,selectedMap);
        exitMultiSelect();
    }

    /**
     * Sends the selected ids to deleteFiles. On success the list is fetched again and a
     * DELETE_FILE OperationEvent is posted for other subscribers. On failure or error only the
     * selection and grid are reset.
     */
    private void deleteSelectedFiles() {
        apiClient.getApi().deleteFiles(sessionManager.getToken(), LocaleUtils.listToString(selectedIds), "",String.class, new HttpClientHolder.DataCallback<String>() {
            @Override
            public void onNoNetwork() {
                showToast(R.string.toast_no_connection_network);
            }
            @Override
            public void onStart() {
                showLoading();
            }
            @Override
            public void onSuccess(MiaoHttpEntity<String> http) {
                hideLoading();
                reloadFiles();
                refreshFiles();
                EventBus.getDefault().post(new OperationEvent(EventType.DELETE_FILE));
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> http) {
                hideLoading();
                resetSelection();
                finishLoading();
            }

            @Override
            public void onError(Exception exception) {
                hideLoading();
                resetSelection();
                finishLoading();
            }
        });
    }


    /**
     * Unregisters only if still registered, matching the registration made in initViews.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
