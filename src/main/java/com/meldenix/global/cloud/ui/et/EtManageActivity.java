/*
 * Shows a screen with the user's devices above a paged, three-column grid of root-level folders
 * and files, and lets the user select items to rename, delete, move or merge into a PDF. onCreate
 * builds the views and adapters, then loadFiles fetches devices and the first page.
 * refreshFileView then at once asks loadMoreFiles for the next page, using the seqNum/seqType
 * cursor that updateSeqNum keeps. Selection lives in selectedEntities, fed by the adapter's
 * listener; updateButtons derives fileIds, folderNames and flattenKeys from it, and those lists
 * feed the delete, move and PDF requests. EventBus events either trigger reloads or patch single
 * files in place.
 */
package com.meldenix.global.cloud.ui.et;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.badoo.mobile.util.WeakHandler;
import com.baoyz.widget.PullRefreshLayout;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.meldenix.global.cloud.R;
import com.meldenix.global.cloud.adapter.EtEmptyAdapter;
import com.meldenix.global.cloud.adapter.EtEquipmentAdapter;
import com.meldenix.global.cloud.adapter.EtFilesAdapter;
import com.meldenix.global.cloud.event.BaseEvent;
import com.meldenix.global.cloud.event.CropEvent;
import com.meldenix.global.cloud.event.FlattenEvent;
import com.meldenix.global.cloud.entity.EtEntity;
import com.meldenix.global.cloud.model.CropModel;
import com.meldenix.global.cloud.model.EtEquipmentModel;
import com.meldenix.global.cloud.model.EtFileModel;
import com.meldenix.global.cloud.model.FlattenImageModel;
import com.meldenix.global.cloud.model.PdfModel;
import com.meldenix.global.cloud.network.ApiClient;
import com.meldenix.global.cloud.network.core.HttpClientHolder;
import com.meldenix.global.cloud.network.core.MiaoHttpEntity;
import com.meldenix.global.cloud.prefs.SessionManager;
import com.meldenix.global.cloud.ui.base.BaseActivity;
import com.meldenix.global.cloud.ui.component.AppBarScrollListener;
import com.meldenix.global.cloud.ui.component.AppBarStateChangeListener;
import com.meldenix.global.cloud.ui.component.LoadingView;
import com.meldenix.global.cloud.ui.component.RefreshHeader;
import com.meldenix.global.cloud.ui.component.dialog.CommonDialog;
import com.meldenix.global.cloud.ui.component.dialog.DialogType;
import com.meldenix.global.cloud.ui.component.dialog.LoadingDialog;
import com.meldenix.global.cloud.ui.component.progressbar.RoundedRectProgressBar;
import com.meldenix.global.cloud.ui.component.recyclerview.LoadMoreListener;
import com.meldenix.global.cloud.util.LocaleUtils;
import com.meldenix.global.cloud.util.util.Validator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements View.OnClickListener so that one onClick method dispatches every toolbar and
 * bottom-bar button by view id; bindClickListeners registers them all.
 */
public class EtManageActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView equipmentRecyclerView;
    private EtEquipmentAdapter equipmentAdapter;
    /**
     * fetchEquipments replaces this list whole on each successful fetch. The adapter only sees the
     * new list once refreshEquipmentAdapter hands it the current reference.
     */
    private List<EtEquipmentModel> equipmentList;
    private RelativeLayout equipmentMoreBtn;
    private ImageView equipmentBackBtn;
    private RecyclerView emptyRecyclerView;
    private EtEmptyAdapter emptyAdapter;
    private TextView filesCancelBtn;
    private RelativeLayout multiSelectBtn;
    private TextView filesTitle;
    private RelativeLayout unselectedTopBar;
    private TextView filesEmptyTitle;
    private ImageView filesBackBtn;
    private ImageView filesLineImg;
    private TextView selectAllBtn;
    private TextView equipmentTitle;
    private RecyclerView filesRecyclerView;
    private EtFilesAdapter filesAdapter;
    private LinearLayout bottomBar;
    private RelativeLayout addBtn;
    private RelativeLayout renameBtn;
    private RelativeLayout deleteBtn;
    private RelativeLayout pdfBtn;
    private RelativeLayout shareBtn;
    private RelativeLayout moveBtn;
    private LoadingView loadingView;
    private AppBarLayout appBar;
    private PullRefreshLayout refreshLayout;
    private CollapsingToolbarLayout collapsingToolbar;
    private CoordinatorLayout coordinatorLayout;


    private EditText nameEdit;
    private RefreshHeader refreshDrawable;
    private SessionManager accountManager;

    private ApiClient apiService;
    private WeakHandler mainHandler;
    private SimpleDateFormat dateFormat;

    /**
     * Timestamps and derived delays that loadFiles uses to keep the refresh animation and the
     * loading overlay visible for a minimum time; the arithmetic is in loadFiles.
     */
    private long loadStartTime;
    private long fetchStartTime;
    private long fetchElapsed;
    private long fetchElapsedSinceStart;
    private long minRefreshDelay;
    private long minLoadingDelay;

    /**
     * Set once the full-screen LoadingView reports it has finished; until then the app-bar offset
     * listener leaves the status-bar colour alone.
     */
    private AtomicBoolean loadingFinished;
    /**
     * Name of the entity when exactly one is selected; renameFile compares the new name against it
     * to reject an unchanged name.
     */
    private String singleEntityName;

    /**
     * Records whether the last completed loadFiles ended a pull-to-refresh (true) or the initial
     * loading overlay (false).
     */
    private boolean refreshCompleted;
    private boolean initialized = false;
    /**
     * True only while the app bar is scrolled fully up. It decides which of filesBackBtn or
     * filesLineImg is shown and which status-bar colour updateAppBarColor picks.
     */
    private boolean appBarCollapsed;

    /**
     * Updated by appBarStateListener; only the fully expanded and fully collapsed states change
     * these, and any other state leaves them as they were.
     */
    private boolean appBarStateCollapsed = false;
    private boolean appBarStateSettled = true;

    /**
     * Paging cursor for the next page. seqNum is the seq value of the last item received, and
     * seqType says which kind of item it came from: "1" for a file, "0" for a folder.
     */
    private String seqNum;
    private String seqType;
    private boolean hasData;

    /**
     * Pages accumulated for the grid. resetFileState swaps in fresh lists before a reload, so the
     * adapter gets them again through refreshData.
     */
    private List<EtFileModel.FilesBean> files;
    private List<EtFileModel.FoldersBean> folders;
    /**
     * Last page fetched by loadMoreFiles. Both null means the fetch failed; both empty means there
     * are no more pages.
     */
    private List<EtFileModel.FilesBean> newFiles;
    private List<EtFileModel.FoldersBean> newFolders;
    /**
     * Keys are folder or file ids. Each EtEntity records type 0 for a folder or 1 for a file, plus
     * the flatten key for files. LinkedHashMap keeps insertion order.
     */
    private LinkedHashMap<String,EtEntity> selectedEntities;
    /**
     * updateButtons derives these three lists from selectedEntities: fileIds holds ids of selected
     * files, folderNames holds ids of selected folders (the map keys), and flattenKeys holds the
     * flatten keys of selected files for the PDF request.
     */
    private List<String> fileIds;
    private List<String> flattenKeys;
    private List<String> folderNames;
    private List<EtEquipmentModel> latestEquipments;
    private EtFileModel latestFileModel;

    private LoadingDialog pdfDialog;
    private RoundedRectProgressBar pdfProgressBar;
    private TextView pdfProgressTitle;

    /**
     * Loop flag for the PDF progress thread. It is volatile because the main thread clears it (on
     * success, on failure or in onDestroy) while the worker thread reads it.
     */
    private volatile boolean pdfPolling = true;
    private boolean multiSelectMode = false;
    private boolean allSelected = false;
    private boolean unusedFlag = false;

    /**
     * Shows the loading footer before fetching. The _bottom layout variants are used whenever
     * multi-select is on with at least one item chosen, which is exactly when updateSelection
     * makes the bottom action bar visible.
     */
    private LoadMoreListener loadMoreListener = new LoadMoreListener() {
        @Override
        public void onLoadMore(boolean isErrorAutoLoad) {
            filesAdapter.setLoadingView(multiSelectMode && selectedEntities.size()>0 ? R.layout.load_loading_bottom : R.layout.load_loading);
            loadMoreFiles();
        }
    };
    /**
     * Pull-to-refresh clears the lists and the selection first, so the reload's addAll starts from
     * empty lists instead of appending duplicates of what is already shown.
     */
    private PullRefreshLayout.a_2 refreshListener = new PullRefreshLayout.a_2() {
        @Override
        public void a() {
            resetFileState();
            loadFiles();
        }
    };
    /**
     * Called when the full-screen loading view finishes. From then on the offset listener may
     * recolour the status bar through updateAppBarColor.
     */
    private LoadingView.OnLoadingFinishListener loadingFinishListener = new LoadingView.OnLoadingFinishListener() {
        @Override
        public void onFinish() {
            setStatusBarColor(R.color.blue_29b0d7);
            loadingFinished.set(true);
            LogUtils.b(new Object[]{"blue_29b0d7"});
        }
    };
    /**
     * Turns the vertical offset into a collapse fraction. With a total scroll range of 300, an
     * offset of -300 gives 1.0 and counts as collapsed; -150 gives 0.5, and anything short of
     * exactly 1.0 counts as expanded.
     */
    private AppBarLayout.a_2 appBarOffsetListener = new AppBarLayout.a_2() {
        @Override
        public void a(AppBarLayout appBarLayout, int verticalOffset) {
            int scrollTop = appBarLayout.getTotalScrollRange();
            float percent = (float) Math.abs(verticalOffset) * 1.0f / (float) scrollTop;
            LogUtils.b(percent);
            if(percent == 1.0f){
                appBarCollapsed = true;
                // In multi-select mode enterMultiSelect owns the header buttons, so here the
                // offset change only updates the flag.
                if(!multiSelectMode){
                    filesBackBtn.setVisibility(View.VISIBLE);
                    filesLineImg.setVisibility(View.GONE);
                }
            }else{
                appBarCollapsed = false;
                if(!multiSelectMode){
                    filesBackBtn.setVisibility(View.GONE);
                    filesLineImg.setVisibility(View.VISIBLE);
                }
            }
            // Until the loading view has finished, the status bar keeps the colour set in
            // onCreate.
            if(loadingFinished.get()){
                updateAppBarColor();
            }

        }
    };

    private AppBarStateChangeListener appBarStateListener = new AppBarStateChangeListener() {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, AppBarStateChangeListener.State state) {
            Log.d("STATE", state.name());
            if(state == AppBarStateChangeListener.State.EXPANDED) {
                appBarStateCollapsed = false;
                appBarStateSettled = true;
            } else if(state == AppBarStateChangeListener.State.COLLAPSED) {
                appBarStateCollapsed = true;
                appBarStateSettled = true;
            }

        }
    };
    /**
     * Opens the user-management screen for the tapped device. It passes the device's public flag,
     * the admin flag from the adapter, its id as a string, its type as realName and its alias as
     * deviceName.
     */
    private EtEquipmentAdapter.OnManageClickListener deviceClickListener = new EtEquipmentAdapter.OnManageClickListener() {
        @Override
        public void onManageClick(int position, EtEquipmentModel model, boolean isAdmin) {
            Intent intent = new Intent(EtManageActivity.this,EtUserManageActivity.class);
            intent.putExtra("isPublic",model.isIsPublic());
            intent.putExtra("isAdmin",isAdmin);
            intent.putExtra("id",""+model.getId());
            intent.putExtra("realName",model.getType());
            intent.putExtra("deviceName",model.getAlias());
            startActivity(intent);
        }
    };
    private EtEquipmentAdapter.OnApplyClickListener deviceSelectListener = new EtEquipmentAdapter.OnApplyClickListener() {
        @Override
        public void onApplyClick(int position, EtEquipmentModel model) {
            // If the device is already held by the signed-in user (ids compared as ints), no
            // request is sent. showDeviceInUse(null) then shows the generic message instead of a
            // user name.
            if(model.getInUsingUserId()
                    == Integer.valueOf(accountManager.getUserId()).intValue()){
                showDeviceInUse(null);
            }else{
                applyForDevice(position,model);
            }

        }
    };
    private EtEquipmentAdapter.OnScanClickListener scanListener = new EtEquipmentAdapter.OnScanClickListener() {
        @Override
        public void onScanClick() {
            requestScanPermission();
        }
    };
    /**
     * The adapter passes its own selection map, which replaces the activity's reference. The
     * entity name is kept only when a single item is selected, for the rename check.
     */
    private EtFilesAdapter.OnSelectionChangedListener fileLoadListener = new EtFilesAdapter.OnSelectionChangedListener() {
        @Override
        public void onSelectionChanged(int id, LinkedHashMap<String, EtEntity> map,final int total,String entityName) {
            selectedEntities = map;
            LogUtils.b(new Object[]{new Gson().toJson(selectedEntities)});
            if(map.size()==1){
                singleEntityName = entityName;
            }
            updateSelection(map,total);
        }
    };
    private EtFilesAdapter.OnItemClickListener fileItemClickListener = new EtFilesAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(EtFileModel.FoldersBean foldersBean, EtFileModel.FilesBean filesBean, int position,CheckBox checkBox) {
            // In multi-select, a tap anywhere on the cell toggles its checkbox instead of opening
            // the item.
            if(multiSelectMode){
                checkBox.setChecked(!checkBox.isChecked());
            }else {
                if(foldersBean != null){
                    Intent intent = new Intent(EtManageActivity.this,EtFilesActivity.class);
                    // For auto-created folders, the literal text "New Doc" in the name is replaced
                    // with the localised et_doc string before it is passed as the title.
                    if(foldersBean.isAutoCreate()){
                        intent.putExtra("folderName",foldersBean.getName().replaceAll("New Doc",getString(R.string.et_doc)));
                    }else {
                        intent.putExtra("folderName",foldersBean.getName());
                    }
                    intent.putExtra("folderId",foldersBean.getId());
                    ActivityUtils.a(intent);
                }else if(filesBean != null){
                    // Files open in the preview screen scoped to the root folder, identified by
                    // their seqNum as a string and carrying their selection mode and locale date.
                    Intent intent = new Intent(EtManageActivity.this,EtPreviewActivity.class);
                    intent.putExtra("mode",filesBean.getUserSelectMode());
                    intent.putExtra("folderId","root");
                    intent.putExtra("seqNum",""+filesBean.getSeqNum());
                    intent.putExtra("date",filesBean.getLocaleDate());
                    ActivityUtils.a(intent);
                }
            }
        }
    };
    private EtFilesAdapter.OnEmptyListener fileEmptyListener = new EtFilesAdapter.OnEmptyListener() {

    };

    /**
     * initViews must run before the adapters and listeners are set up, because they use the views
     * it finds. loadFiles comes last because it appends to the lists that initFilesAdapter
     * creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        com.blankj.utilcode.util.c.a(this,true);

        loadingFinished = new AtomicBoolean(false);
        loadingView = LoadingView.createAndAttach(this, (ViewGroup) findViewById(android.R.id.content).getRootView());
        // The overlay is shown before the content layout is set, and hideLoading in loadFiles is
        // what ends it.
        loadingView.showLoading();
        loadingView.setOnLoadingFinishListener(loadingFinishListener);
        setContentView(R.layout.activity_etmanage);
        EventBus.getDefault().register(this);

        initViews();
        initEmptyAdapter();
        initEquipmentAdapter();
        initFilesAdapter();
        bindClickListeners();
        loadFiles();
    }

    /**
     * Looks up every view and shared service. shareBtn is hidden here, and no other method in this
     * class changes its visibility.
     */
    private void initViews() {
        accountManager = SessionManager.getInstance(this);
        apiService = ApiClient.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        mainHandler = new WeakHandler();
        refreshLayout = findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setOnRefreshListener(refreshListener);
        refreshDrawable = new RefreshHeader(this, refreshLayout);
        refreshLayout.setRefreshDrawable(refreshDrawable);

        appBar = findViewById(R.id.appbar);
        coordinatorLayout = findViewById(R.id.coordinator);
        collapsingToolbar = findViewById(R.id.collapsing);
        equipmentRecyclerView = findViewById(R.id.et_equipment_recyclerView);
        equipmentBackBtn = findViewById(R.id.et_equipment_top_bar_back_btn);
        filesBackBtn = findViewById(R.id.et_files_back_btn);
        filesLineImg = findViewById(R.id.et_files_line_img);
        emptyRecyclerView = findViewById(R.id.et_folder_empty_rl);
        equipmentMoreBtn = findViewById(R.id.et_equipment_top_bar_more_btn);
        equipmentTitle = findViewById(R.id.et_equipment_title_tv);
        filesCancelBtn = findViewById(R.id.et_files_cancel_btn);
        multiSelectBtn = findViewById(R.id.et_files_multi_select_btn);
        selectAllBtn = findViewById(R.id.et_files_select_all_btn);
        unselectedTopBar = findViewById(R.id.et_files_unselected_top_bar_rl);
        filesTitle = findViewById(R.id.et_files_title_tv);
        filesEmptyTitle = findViewById(R.id.et_files_no_title_tv);
        filesRecyclerView = findViewById(R.id.et_files_recyclerView);
        bottomBar = findViewById(R.id.et_folder_bottom_ll);
        renameBtn = findViewById(R.id.et_folder_rename_rl);
        deleteBtn = findViewById(R.id.et_folder_delete_rl);
        pdfBtn = findViewById(R.id.et_folder_pdf_rl);
        shareBtn = findViewById(R.id.et_folder_share_rl);
        shareBtn.setVisibility(View.GONE);
        moveBtn = findViewById(R.id.et_folder_move_rl);
        addBtn = findViewById(R.id.et_files_add_btn);
        filesEmptyTitle.setText(R.string.et_files_list);
    }

    /**
     * Every button routes to onClick. The two app-bar listeners are attached here so the collapse
     * flags start updating once the views exist.
     */
    private void bindClickListeners() {
        addBtn.setOnClickListener(this);
        selectAllBtn.setOnClickListener(this);
        filesCancelBtn.setOnClickListener(this);
        equipmentMoreBtn.setOnClickListener(this);
        multiSelectBtn.setOnClickListener(this);
        renameBtn.setOnClickListener(this);
        deleteBtn.setOnClickListener(this);
        filesBackBtn.setOnClickListener(this);
        moveBtn.setOnClickListener(this);
        pdfBtn.setOnClickListener(this);
        equipmentBackBtn.setOnClickListener(this);
        appBar.a(appBarStateListener);
        appBar.a(appBarOffsetListener);
    }

    /**
     * Receives events on the main thread. Device-related events only refetch the device list, and
     * file-list events reset and reload everything. Flatten and crop events patch one entry of
     * files at the event's position and redraw just that item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        switch (event.getEventType()) {
            case BIND_SUCCESS:
            case UNBIND_DEVICE:
            case RENAME_DEVICE:
            case TRANSFER_SHARE_USER:
            case ADD_SHARE_USER:
            case CHANGE_PUBLIC_STATUS:
                refreshEquipments(0);
                break;
            // There is no break here: DELETE_FILE falls through to MOVE_SUCCESS, so both reset the
            // file state and reload from the first page.
            case DELETE_FILE:
                /**刷新文件列表*/
            case MOVE_SUCCESS:
                resetFileState();
                loadFiles();
                break;
            case SWITCH_FLATTEN_SUCCESS:
                FlattenEvent flattenEvent = (FlattenEvent) event;
                // Folder-level events are ignored here. The position indexes into files, the list
                // of root files shown in the grid.
                if (!flattenEvent.isFolder()) {
                    FlattenImageModel model = flattenEvent.getFlattenImageModel();
                    int position = flattenEvent.getPosition();
                    // The flatten key is also stored as the middle key, and the model's url
                    // becomes the middle image.
                    files.get(position).setFlatten(model.getOssKey());
                    files.get(position).setSmallOssKey(model.getOssSmallKey());
                    files.get(position).setMiddleOssKey(model.getOssKey());
                    files.get(position).setSmall(model.getOssSmallKeyUrl());
                    files.get(position).setMiddle(model.getUrl());
                    files.get(position).setFlattenSize(model.getFlattenSize());
                    filesAdapter.refreshItem(position,files);
                }
                break;

            case SWITCH_FLATTEN_FAILED:
                FlattenEvent flattenFailedEvent = (FlattenEvent) event;
                if (!flattenFailedEvent.isFolder()) {
                    FlattenImageModel model = flattenFailedEvent.getFlattenImageModel();
                    int position = flattenFailedEvent.getPosition();
                    files.get(position).setFlatten(model.getOssKey());
                    files.get(position).setSmallOssKey(model.getOssSmallKey());
                    files.get(position).setMiddleOssKey(model.getOssKey());
                    files.get(position).setSmall(model.getOssSmallKeyUrl());
                    files.get(position).setMiddle(model.getUrl());
                    files.get(position).setFlattenSize(model.getFlattenSize());
                    filesAdapter.refreshItem(position,files);
                }
                break;

            // Unlike flatten, a crop supplies a separate middle key and middle URL and leaves the
            // flatten size untouched.
            case CROP_SUCCESS:
                CropEvent cropEvent = (CropEvent) event;
                if (!cropEvent.isFolder()) {
                    int position = cropEvent.getPosition();
                    CropModel model = cropEvent.getCropModel();
                    files.get(position).setFlatten(model.getOssKey());
                    files.get(position).setSmallOssKey(model.getOssSmallKey());
                    files.get(position).setMiddleOssKey(model.getOssMiddleKey());
                    files.get(position).setSmall(model.getOssSmallKeyUrl());
                    files.get(position).setMiddle(model.getOssMiddleKeyUrl());
                    filesAdapter.refreshItem(position,files);
                }
                break;
                default:
                    break;
        }
    }

    /**
     * Creates every selection and page list before the adapter, so the adapter and the later
     * addAll calls get non-null lists. The grid has three columns: seven items fill two rows and
     * one cell of a third.
     */
    private void initFilesAdapter() {
        folderNames = new ArrayList<>();
        fileIds = new ArrayList<>();
        flattenKeys = new ArrayList<>();
        files = new ArrayList<>();
        folders = new ArrayList<>();
        newFiles = new ArrayList<>();
        newFolders = new ArrayList<>();
        selectedEntities = new LinkedHashMap<>();
        filesAdapter = new EtFilesAdapter(this,files,folders,false);
        filesAdapter.setOnSelectionChangedListener(fileLoadListener);
        filesAdapter.setOnItemClickListener(fileItemClickListener);
        filesAdapter.setOnEmptyListener(fileEmptyListener);
        filesAdapter.setOnLoadMoreListener(loadMoreListener);
        filesRecyclerView.setHasFixedSize(true);
        filesRecyclerView.getItemAnimator().a(0);
        filesRecyclerView.setLayoutManager(new GridLayoutManager(this,3));
        filesRecyclerView.setAdapter(filesAdapter);

    }

    /**
     * The device list gets an AppBarScrollListener built from the app bar, the refresh layout and
     * the list itself.
     */
    private void initEquipmentAdapter() {
        equipmentList = new ArrayList<>();
        equipmentAdapter = new EtEquipmentAdapter(this,equipmentList);
        equipmentAdapter.setOnApplyClickListener(deviceSelectListener);
        equipmentAdapter.setOnManageClickListener(deviceClickListener);
        equipmentAdapter.setOnScanClickListener(scanListener);
        equipmentRecyclerView.setAdapter(equipmentAdapter);
        equipmentRecyclerView.setHasFixedSize(true);
        equipmentRecyclerView.a(new AppBarScrollListener(appBar, refreshLayout,equipmentRecyclerView));
        equipmentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * The empty-state list is given one placeholder entry, so EtEmptyAdapter has exactly one row
     * to render.
     */
    private void initEmptyAdapter() {
        List<String> emptyList = new ArrayList<>();
        emptyList.add("1");
        emptyAdapter = new EtEmptyAdapter(this,emptyList);
        emptyRecyclerView.setAdapter(emptyAdapter);
        emptyRecyclerView.setHasFixedSize(true);
        emptyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Refetches only the device list. The second override refreshes the adapter only when the
     * fetch returned a list; a failed fetch leaves equipmentList and the shown rows unchanged.
     */
    private void refreshEquipments(int position){
        ThreadUtils.a(new ThreadUtils.b<Void>() {
            @Override
            public Void a() {
                /**获取设备列表*/
                latestEquipments = fetchEquipments();
                return null;
            }

            @Override
            public void a(Void aVoid) {
                if(latestEquipments != null){
                    refreshEquipmentAdapter();
                }
            }
        });
    }

    /** 加载设备列表与文件列表*/
    private void loadFiles() {
        // Marks the start point for the overlay's 500 ms minimum.
        loadStartTime = System.currentTimeMillis();
        // Records whether anything was loaded before this call; the flag is only ever set here.
        if(files.size()>0 || folders.size()>0){
            hasData = true;
        }
        ThreadUtils.b(new ThreadUtils.b<Void>() {
            @Override
            public Void a() {
                // Fetches the device list, then the first page with "root" as the cursor value.
                // The page is appended to the activity's lists (the local names shadow the
                // fields), and updateSeqNum sets the cursor for the next page.
                fetchStartTime = System.currentTimeMillis();
                /**获取设备列表*/
                latestEquipments = fetchEquipments();
                /**获取第一页文件列表*/
                EtFileModel data = fetchFiles("root");
                LogUtils.b(new Object[]{new Gson().toJson(data)});
                List<EtFileModel.FilesBean> files = data.getFiles();
                List<EtFileModel.FoldersBean> folders = data.getFolders();
                // Appends rather than replaces: callers empty the lists first with resetFileState,
                // and in onCreate they start empty.
                EtManageActivity.this.files.addAll(files);
                EtManageActivity.this.folders.addAll(folders);
                updateSeqNum(files,folders);
                return null;
            }

            @Override
            public void a(Void aVoid) {
                // Worked example: a fetch that took 300 ms gives minRefreshDelay 700, so the
                // refresh animation lasts at least one second. A fetch of 1200 ms gives 1 ms.
                fetchElapsed = System.currentTimeMillis() - fetchStartTime;
                /**确定刷新动画执行时间且至少执行1s*/
                if(fetchElapsed>=1000){
                    minRefreshDelay = 1;
                }else {
                    minRefreshDelay = 1000 - fetchElapsed;
                }

                /**确定加载动画执行时间且至少执行500ms*/
                fetchElapsedSinceStart = System.currentTimeMillis() - loadStartTime;
                if (fetchElapsedSinceStart >= 500) {
                    minLoadingDelay = 1;
                } else {
                    minLoadingDelay = 500 - fetchElapsedSinceStart;
                }
                // A running refresh drawable means the user pulled to refresh, so that branch ends
                // the refresh and recolours the app bar. Otherwise this was the initial load, so
                // the overlay is hidden and the status bar turned blue.
                if (refreshDrawable.isRunning()) {
                    mainHandler.a(new Runnable() {
                        @Override
                        public void run() {
                            refreshCompleted = true;
                            refreshLayout.setRefreshing(false);
                            updateAppBarColor();
                            updateEmptyView();
                            refreshEquipmentAdapter();
                            // refreshFileView(true) also leaves multi-select and requests the
                            // second page straight away.
                            refreshFileView(true);
                        }
                    }, minRefreshDelay);
                } else {
                    LogUtils.b(minLoadingDelay);
                    mainHandler.a(new Runnable() {
                        @Override
                        public void run() {
                            refreshCompleted = false;
                            loadingView.hideLoading();
                            setStatusBarColor(R.color.blue_29b0d7);
                            refreshLayout.setRefreshing(false);
                            updateEmptyView();
                            refreshEquipmentAdapter();
                            refreshFileView(true);
                        }
                    }, minLoadingDelay);
                }
            }

            // On failure, the no-connection toast appears only when there is no network. The
            // spinners stop after minRefreshDelay, which holds whatever the last successful load
            // left, or 0 if none has succeeded yet.
            @Override
            public void a(Throwable t) {
                super.a(t);
                mainHandler.a(new Runnable() {
                    @Override
                    public void run() {
                        if(!NetworkUtils.a()){
                            showMessage(R.string.toast_no_connection_network);
                        }
                        refreshLayout.setRefreshing(false);
                        loadingView.hideLoading();
                        setStatusBarColor(R.color.blue_29b0d7);
                    }
                },minRefreshDelay);
            }
        });
    }

    /**
     * Moves the paging cursor to the last item of the page just received, with files taking
     * priority. A page whose last file has seqNum 42 sets seqNum "42" and seqType "1". A page with
     * folders but no files uses the last folder's seqId and type "0". An empty page leaves the
     * cursor unchanged.
     */
    private void updateSeqNum(List<EtFileModel.FilesBean> files,List<EtFileModel.FoldersBean> folders){
        if(files.size() > 0){
            seqNum = "" + files.get(files.size()-1).getSeqNum();
            seqType = "1";
            LogUtils.b(new Object[]{"seqNum:  :" + seqNum});
        }else if(files.size() <= 0 && folders.size()>0){
            seqNum = "" + folders.get(folders.size()-1).getSeqId();
            seqType = "0";
            LogUtils.b(new Object[]{"seqId: :" + seqNum,"type:  "+ seqType});
        }
    }

    /**
     * Requests up to 50 items after the given cursor, using the current seqType. Any response code
     * other than 1000 yields null and leaves latestFileModel as it was. A success also stores the
     * model, which updateEmptyView checks.
     */
    private EtFileModel fetchFiles(String seqNum) {
        LogUtils.b(new Object[]{"refresh seqNuM: "+seqNum});
        MiaoHttpEntity<EtFileModel> response = apiService.getApi().getEtFiles(seqNum,"50",""+seqType,accountManager.getUserId(),EtFileModel.class);
        if(response.getCode() == 1000){
            latestFileModel = response.getData();
            return latestFileModel;
        }
        return null;
    }

    /**
     * On code 1000, replaces equipmentList with the returned list and returns it. Any other code
     * returns null and keeps the previous list.
     */
    private List<EtEquipmentModel> fetchEquipments() {
        MiaoHttpEntity<EtEquipmentModel> response = apiService.getApi().getEtDevices(accountManager.getUserId(),new TypeToken<List<EtEquipmentModel>>(){}.getType());
        if(response.getCode() == 1000){
            LogUtils.b(new Object[]{"et devices",new Gson().toJson(response.getDataList())});
            equipmentList = response.getDataList();
            return equipmentList;
        }
        return null;
    }

    /**
     * Always leaves multi-select and pushes the current lists and selection to the adapter. With
     * force true it then asks for the next page at once, so the second page is requested without
     * the user scrolling.
     */
    private void refreshFileView(boolean force) {
        multiSelectMode = false;
        allSelected = false;
        exitMultiSelect();
        filesAdapter.refreshData(files,folders,true,multiSelectMode,selectedEntities);
        if(force){
            loadMoreFiles();
        }
    }


    /** 加载更多文件列表*/
    private void loadMoreFiles(){
        // When offline, the failed footer is shown first, but the fetch is still attempted and its
        // result decides the final footer.
        boolean isOffLine = !NetworkUtils.a();
        if(isOffLine){
            LogUtils.b(new Object[]{"手动加载"});
            filesAdapter.setLoadFailedView(multiSelectMode && selectedEntities.size()>0 ? R.layout.load_failed_bottom : R.layout.load_failed);
        }
        ThreadUtils.a(new ThreadUtils.b<Void>() {
            @Override
            public Void a() {
                // Null data means the request failed, and both page lists become null as a marker
                // for the second override. Otherwise missing lists become empty ones, so the
                // checks below can tell "no more" apart from failure.
                EtFileModel data = fetchFiles(seqNum);
                if (data == null) {
                    newFiles = null;
                    newFolders = null;
                    return null;
                }
                newFiles = data.getFiles() != null ? data.getFiles() : new ArrayList<EtFileModel.FilesBean>();
                newFolders = data.getFolders() != null ? data.getFolders() : new ArrayList<EtFileModel.FoldersBean>();
                files.addAll(newFiles);
                folders.addAll(newFolders);
                LogUtils.b(files.size(),folders.size(),new Gson().toJson(newFolders));
                // The cursor moves only when the page has items, so after an empty or failed page
                // the next request starts from the same point.
                updateSeqNum(newFiles,newFolders);
                return null;
            }

            @Override
            public void a(Void aVoid) {
                // Refreshes the selection title and the select-all label against the new item
                // count before the footer is chosen.
                updateSelection(selectedEntities,filesAdapter.getDataCount());
                // There are three outcomes. A failure shows the failed footer, and an empty page
                // shows the end footer. Anything else shows the loading footer again and hands the
                // adapter the full accumulated lists.
                if (newFiles == null && newFolders == null) {
                    LogUtils.b(new Object[]{"手动加载"});
                    filesAdapter.setLoadFailedView(multiSelectMode && selectedEntities.size()>0 ? R.layout.load_failed_bottom : R.layout.load_failed);
                } else if (Validator.isEmpty(newFiles) && Validator.isEmpty(newFolders)) {
                    LogUtils.b(new Object[]{"没有更多了"});
                    filesAdapter.setLoadEndView(multiSelectMode && selectedEntities.size()>0 ? R.layout.load_end_bottom : R.layout.load_end);
                } else {
                    LogUtils.b(new Object[]{"正在加载"});
                    filesAdapter.setLoadingView(multiSelectMode && selectedEntities.size()>0 ? R.layout.load_loading_bottom : R.layout.load_loading);
                    filesAdapter.setLoadMoreData(files, folders);
                }
            }
        });
    }

    /**
     * Picks the status-bar colour from two flags. Expanded with the overlay still loading gives
     * white, and expanded otherwise gives blue. Collapsed during a pull-to-refresh gives blue, and
     * collapsed otherwise gives gary_f9.
     */
    public void updateAppBarColor() {
        if(!appBarCollapsed){
            if(loadingView.isLoading()){
                LogUtils.b(new Object[]{"WHITE"});
                setStatusBarColor(R.color.white);
            }else {
                LogUtils.b(new Object[]{"blue_29b0d7"});
                setStatusBarColor(R.color.blue_29b0d7);
            }
        }else {
            if(refreshDrawable.isRunning()){
                LogUtils.b(new Object[]{"blue_29b0d7"});
                setStatusBarColor(R.color.blue_29b0d7);
            }else {
                LogUtils.b(new Object[]{"gary_f9"});
                setStatusBarColor(R.color.gary_f9);
            }
        }
    }

    /**
     * Asks for camera, external-storage read and vibrate permissions. The callback that receives
     * the granted list opens ScanActivity; the one receiving the denied lists, and the one
     * receiving a request object, both show denied_camera.
     */
    private void requestScanPermission() {
        PermissionUtils.a("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.VIBRATE")
                .a(new PermissionUtils.b() {
                    @Override
                    public void a(final PermissionUtils.b.a_2 request) {
                        showMessage(R.string.denied_camera);
                        request.a(true);
                    }
                })
                .a(new PermissionUtils.a_2() {
                    @Override
                    public void a(List<String> granted) {
                        LogUtils.b(granted);
                        ActivityUtils.a(ScanActivity.class);
                    }

                    @Override
                    public void a(List<String> deniedForever, List<String> denied) {
                        showMessage(R.string.denied_camera);
                        LogUtils.b(deniedForever, denied);
                    }
                })
                .a(new PermissionUtils.d() {
                    @Override
                    public void a(Activity activity) {
                        ScreenUtils.a(activity);
                    }
                })
                .b();
    }

    /**
     * Recomputes button visibility from the selection, then sets the title and the bottom bar. One
     * item shows the single-selection title. Three items show the select_num_et text filled with
     * "3". With nothing selected in multi-select, the bar is hidden and the footers switch back to
     * the top variants.
     */
    private void updateSelection(LinkedHashMap<String,EtEntity> map, final int total){
        updateButtons(map);
        if(map.size() == 1){
            filesTitle.setText(R.string.select_one_et);
            bottomBar.setVisibility(View.VISIBLE);
            restoreBottomLoadState();
        }else if(map.size()>1){
            filesTitle.setText(String.format(getString(R.string.select_num_et),""+map.size()));
            bottomBar.setVisibility(View.VISIBLE);
            restoreBottomLoadState();
        }else {
            // With nothing selected outside multi-select, the header is left as exitMultiSelect
            // set it.
            if(multiSelectMode){
                restoreTopLoadState();
                filesTitle.setText(String.format(getString(R.string.select_num_et),""+map.size()));
                bottomBar.setVisibility(View.GONE);
            }
        }
        updateSelectAllText(map);
    }

    /**
     * type selects the action on confirm: 0 creates a folder, 1 renames the selection, and 2
     * builds a PDF; only type 2 changes the prompt text. nameEdit is looked up from the dialog
     * window before show(). The confirm handler, createFolder, renameFile and pollPdfStatus read
     * it later.
     */
    private void showInputDialog(final int type){
        CommonDialog.Builder builder = new CommonDialog.Builder(this, DialogType.EDT_TWO_BUTTON);
        builder.setTitle(getResources().getString(R.string.prompt));
        if(type == 2){
            builder.setMessage(getResources().getString(R.string.input_pdf_name));
        }else {
            builder.setMessage(getResources().getString(R.string.input_folder_name));
        }
        builder.setPositiveButton(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Empty input shows a toast and leaves the dialog open. Input with special
                // characters opens a one-button warning on top, also without dismissing, so the
                // user can correct the name.
                if(Validator.isNotEmpty(nameEdit.getText().toString())){
                    if(LocaleUtils.hasSpecialChar(nameEdit.getText().toString())){
                        CommonDialog.Builder builder = new CommonDialog.Builder(EtManageActivity.this, DialogType.COMMON_ONE_BUTTON);
                        builder.setTitle(getResources().getString(R.string.prompt));
                        builder.setMessage(getResources().getString(R.string.nickname_toast_symbol));
                        builder.setPositiveButton(new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }else {
                        onInputDialogAction(type);
                        dialog.dismiss();
                    }
                }else {
                    showMessage(R.string.tip_file_rename_length_toast);
                }
            }
        });
        builder.setNegativeButton(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        CommonDialog dialog = builder.create();
        nameEdit = (EditText) dialog.getWindow().findViewById(R.id.edt);
        dialog.show();
    }

    /**
     * PDFs are capped by selection size: 101 selected items shows pdf_100_files_tip and sends no
     * request, while 100 goes ahead.
     */
    private void onInputDialogAction(int type){

        switch (type){
            case 0:
                createFolder();
                break;
            case 1:
                renameFile(nameEdit.getText().toString());
                break;
            case 2:
                if(selectedEntities.size()>100){
                    showMessage(R.string.pdf_100_files_tip);
                }else {
                    showPdfDialog();
                }
                break;
                default:
                    break;
        }
    }

    /**
     * Keeps references to the dialog's progress bar and title so the polling thread can update
     * them through runOnUiThread.
     */
    private void showPdfDialog() {
        LoadingDialog.Builder loadingDialogBuilder = new LoadingDialog.Builder(this);
        loadingDialogBuilder.setMessage(getResources().getString(R.string.pdf_ready_text));
        loadingDialogBuilder.setProgress(0);
        pdfDialog = loadingDialogBuilder.create();
        pdfProgressBar = pdfDialog.getWindow().findViewById(R.id.progress);
        pdfProgressTitle = pdfDialog.getWindow().findViewById(R.id.title);
        pdfDialog.show();
        pollPdfStatus();

    }

    /**
     * Runs on a new thread. It sends one createPdf request with the joined flattenKeys and the
     * entered name. While pdfPolling stays true, it then queries progress with the returned id and
     * random key. Code 1039 waits one second and asks again. Code 1000 with a percent updates the
     * dialog, while 1000 without a percent ends in onPdfSuccess. Any other code, or any exception,
     * ends in onPdfFailed.
     */
    private void pollPdfStatus() {
        pdfPolling = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    MiaoHttpEntity<PdfModel> response = ApiClient.getInstance().getApi().createPdf(accountManager.getUserId(), LocaleUtils.listToString(flattenKeys),nameEdit.getText().toString(),PdfModel.class);
                    if(response.getCode() == 1000){
                        /**获取生成进度*/
                        while (pdfPolling){
                            MiaoHttpEntity<PdfModel> pdfResponse = ApiClient.getInstance().getApi().getPdfProgress(accountManager.getUserId(), response.getData().getId(),response.getData().getRandomKey(), PdfModel.class);
                            if(pdfResponse.getCode() == 1039){
                                Thread.sleep(1000);
                            }else if(pdfResponse.getCode() == 1000){
                                final PdfModel baseModel = pdfResponse.getData();
                                if(baseModel.getPercent() != null){
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The percent string is parsed as a double and printed
                                            // with no decimals, so "37.6" becomes "38%". The bar
                                            // gets LocaleUtils.toInt of the same string.
                                            pdfProgressTitle.setText(getString(R.string.pdf_server_generating)+String.format("%.0f", Double.parseDouble(baseModel.getPercent()))+"%");
                                            pdfProgressBar.setProgress(LocaleUtils.toInt(baseModel.getPercent()));
                                        }
                                    });
                                }else {
                                    onPdfSuccess();
                                    break;
                                }

                            }else {
                                onPdfFailed();
                                break;
                            }
                        }
                    }else {
                        onPdfFailed();
                    }
                } catch (Exception e) {
                    onPdfFailed();
                }

            }
            }).start();
    }

    /**
     * Both completion handlers run on the UI thread. They stop the loop, close the dialog, clear
     * the selection and redraw the grid, which also requests the next page; success also opens
     * EtPdfActivity.
     */
    private void onPdfFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pdfPolling = false;
                pdfDialog.dismiss();
                showMessage(R.string.request_server_error);
                resetSelection();
                refreshFileView(true);
            }
        });
    }

    private void onPdfSuccess() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pdfPolling = false;
                pdfDialog.dismiss();
                showMessage(R.string.pdf_server_generating_success);
                resetSelection();
                refreshFileView(true);
                ActivityUtils.a(EtPdfActivity.class);
            }
        });
    }

    /**
     * Sends the joined file ids and folder ids in one request. A response leaves multi-select,
     * resets everything and reloads from the first page. A failure or error only clears the
     * selection and redraws the current lists.
     */
    private void deleteSelected(){
        LogUtils.b(new Object[]{LocaleUtils.listToString(folderNames)});
        apiService.getApi()
                .deleteFiles(accountManager.getUserId(),LocaleUtils.listToString(fileIds),LocaleUtils.listToString(folderNames),String.class,new HttpClientHolder.DataCallback<String>() {
                    @Override
                    public void onNoNetwork() {
                        showMessage(R.string.toast_no_connection_network);
                    }

                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onResponse(MiaoHttpEntity<String> response) {
                        hideProgressDialog();
                        exitMultiSelect();
                        resetFileState();
                        loadFiles();
                    }

                    @Override
                    public void onFailure(MiaoHttpEntity<String> response) {
                        hideProgressDialog();
                        resetSelection();
                        refreshFileView(true);
                    }

                    @Override
                    public void onError(Exception e) {
                        hideProgressDialog();
                        resetSelection();
                        refreshFileView(true);}
                });
    }

    @Override
    public void onClick(View v) {

        int i = v.getId();
        if (i == R.id.et_equipment_top_bar_more_btn) {
            ActivityUtils.a(EtMenuActivity.class);

        } else if (i == R.id.et_files_add_btn) {
            showInputDialog(0);

        } else if (i == R.id.et_files_multi_select_btn) {
            toggleMultiSelect();

        } else if (i == R.id.et_files_cancel_btn) {
            cancelSelect();

        } else if (i == R.id.et_folder_rename_rl) {
            showInputDialog(1);

        } else if (i == R.id.et_folder_delete_rl) {
            confirmDelete();

        } else if (i == R.id.et_equipment_top_bar_back_btn || i == R.id.et_files_back_btn) {
            ActivityUtils.a(EtManageActivity.this);

        } else if (i == R.id.et_folder_move_rl) {
            Intent intent = new Intent(EtManageActivity.this, EtMoveActivity.class);
            String filesStr = LocaleUtils.listToString(fileIds);
            intent.putExtra("isRoot", true);
            intent.putExtra("files", filesStr);
            ActivityUtils.a(intent);
            resetSelection();
            refreshFileView(true);

        } else if (i == R.id.et_folder_pdf_rl) {
            showInputDialog(2);

        } else if (i == R.id.et_files_select_all_btn) {
            selectAll();
        }

    }

    /**
     * Walks the selection to its last key. Rename is visible only when exactly one folder is
     * selected, so that key is the folder's id. A name equal to singleEntityName is rejected with
     * a toast, and no request is sent.
     */
    private void renameFile(final String newName){
        String key = "";
        Iterator iterator = selectedEntities.keySet().iterator();
        while(iterator.hasNext()){
            key = (String)iterator.next();
        }
        if(newName.equals(singleEntityName)){
            showMessage(R.string.tip_file_rename_toast);
        }else {
            final String finalKey = key;
            apiService.getApi()
                    .renameFolder(accountManager.getUserId(), finalKey, newName, String.class, new HttpClientHolder.RequestCallback<String>() {
                        @Override
                        public void onStart() {
                            showProgressDialog();
                        }

                        @Override
                        public void onResponse(MiaoHttpEntity<String> response) {
                            hideProgressDialog();
                            showMessage(R.string.tip_file_rename_success);
                            resetFileState();
                            loadFiles();
                        }

                        @Override
                        public void onFailure(MiaoHttpEntity<String> response) {
                            hideProgressDialog();
                            resetSelection();
                            refreshFileView(true);
                        }

                        @Override
                        public void onError(Exception e) {
                            hideProgressDialog();
                            resetSelection();
                            refreshFileView(true);

                        }
                    });
        }
    }

    /**
     * Uses the text in nameEdit. On success the list is reset and reloaded; on failure or error
     * only the progress dialog closes, leaving the list and selection as they were.
     */
    private void createFolder(){
        apiService.getApi()
                .createFolder(accountManager.getUserId(),nameEdit.getText().toString(),String.class,new HttpClientHolder.RequestCallback<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onResponse(MiaoHttpEntity<String> response) {
                        hideProgressDialog();
                        resetFileState();
                        loadFiles();
                    }

                    @Override
                    public void onFailure(MiaoHttpEntity<String> response) {
                        hideProgressDialog();
                    }

                    @Override
                    public void onError(Exception e) {
                        hideProgressDialog();
                    }

                });
    }

    /**
     * Picks the confirm_delete_folder wording whenever any folder is selected, judged by
     * folderNames as updateButtons last rebuilt it.
     */
    private void confirmDelete(){

        CommonDialog.Builder builder = new CommonDialog.Builder(this, DialogType.COMMON_TWO_BUTTON);
        builder.setTitle(getResources().getString(R.string.prompt));
        if(folderNames.size()>0){
            builder.setMessage(getResources().getString(R.string.confirm_delete_folder));
        }else {
            builder.setMessage(getResources().getString(R.string.confirm_delete));
        }
        builder.setPositiveButton(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                deleteSelected();
            }
        });
        builder.setNegativeButton(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Rebuilds folderNames, flattenKeys and fileIds from scratch on every call. Entries are split
     * by EtEntity type: 0 is a folder, any other value a file. Delete is always visible; the other
     * buttons depend on the mix.
     */
    private void updateButtons(LinkedHashMap<String, EtEntity> selectedEntities) {
        folderNames = new ArrayList<>();
        flattenKeys = new ArrayList<>();
        fileIds = new ArrayList<>();
        int folderCount = 0;
        int fileCount = 0;
        Iterator iter = selectedEntities.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            if(((EtEntity)entry.getValue()).getType() ==0){
                folderCount = folderCount+1;
                folderNames.add((String) entry.getKey());
            }else {
                fileCount = fileCount+1;
                flattenKeys.add(((EtEntity)entry.getValue()).getFlatten());
                fileIds.add((String) entry.getKey());
            }
        }
        deleteBtn.setVisibility(View.VISIBLE);
        //仅有文件
        if(folderCount == 0){
            renameBtn.setVisibility(View.GONE);
            moveBtn.setVisibility(View.VISIBLE);
            pdfBtn.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams delBtnParams = deleteBtn.getLayoutParams();
            delBtnParams.width = 0;
            deleteBtn.setLayoutParams(delBtnParams);
            //仅有一个文件夹
        }else if(folderCount == 1 && fileCount ==0){
            renameBtn.setVisibility(View.VISIBLE);
            moveBtn.setVisibility(View.GONE);
            pdfBtn.setVisibility(View.GONE);
            ViewGroup.LayoutParams delBtnParams = deleteBtn.getLayoutParams();
            delBtnParams.width = 0;
            deleteBtn.setLayoutParams(delBtnParams);

            //多个文件夹，或文件夹与文件同时选中
        }else {
            moveBtn.setVisibility(View.GONE);
            renameBtn.setVisibility(View.GONE);
            pdfBtn.setVisibility(View.GONE);
            ViewGroup.LayoutParams delBtnParams = deleteBtn.getLayoutParams();
            delBtnParams.width = ScreenUtils.a();
            deleteBtn.setLayoutParams(delBtnParams);
        }

    }

    /**
     * Compares the selection size with the adapter's item count. 5 of 12 shows select_all and
     * clears allSelected. 12 of 12 shows not_select_all and sets it, so the next tap deselects
     * everything.
     */
    private void updateSelectAllText(LinkedHashMap<String,EtEntity> map) {
        if(map.size()< filesAdapter.getDataCount()){
            selectAllBtn.setText(R.string.select_all);
            allSelected = false;
        }else {
            selectAllBtn.setText(R.string.not_select_all);
            allSelected = true;
        }
    }

    /**
     * Data that is null, empty or the text "null" counts as a granted application and refreshes
     * the devices. Any other data is passed to showDeviceInUse as the name to show.
     */
    private void applyForDevice(final int position,EtEquipmentModel devicesBean) {
        ApiClient.getInstance().getApi()
                .applyDevice(""+devicesBean.getId(), accountManager.getUserId(),String.class,new HttpClientHolder.RequestCallback<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onResponse(MiaoHttpEntity<String> response) {
                        LogUtils.b(new Object[]{new Gson().toJson(response)});
                        hideProgressDialog();
                        if(response.getData() == null || response.getData().equals("") || response.getData().equals("null")){
                            refreshEquipments(position);
                            showMessage(R.string.toast_device_successful_application);
                        }else {
                            LogUtils.b(new Object[]{new Gson().toJson(response)});
                            showDeviceInUse(response.getData());
                        }

                    }

                    @Override
                    public void onFailure(MiaoHttpEntity<String> response) {
                        hideProgressDialog();
                        showMessage(R.string.request_failed_alert);
                    }

                    @Override
                    public void onError(Exception e) {
                        hideProgressDialog();
                        showMessage(R.string.request_failed_alert);
                    }
                });
    }

    /**
     * With a non-empty user, the message names them through the toast_device_using_by_people
     * format; otherwise the generic message is used.
     */
    private void showDeviceInUse(String user){
        LogUtils.b(new Object[]{user});
        CommonDialog.Builder builder = new CommonDialog.Builder(this, DialogType.COMMON_ONE_BUTTON);
        builder.setTitle(getResources().getString(R.string.prompt));
        builder.setMessage(Validator.isNotEmpty(user) ? String.format(getResources().getString(R.string.toast_device_using_by_people),user) : getResources().getString(R.string.toast_device_always_put_stop_use));
        builder.setPositiveButton(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**当重新获取服务器数据时，重置文件列表状态*/
    private void resetFileState() {
        // Used before a full reload. The footer goes back to loading, new page lists mean the next
        // loadFiles appends to empty lists, and the selection is cleared. The map is cleared
        // before it is replaced, so any holder of the old instance, such as the adapter after
        // refreshData, also sees it empty.
        filesAdapter.setLoadingView(multiSelectMode ? R.layout.load_loading_bottom : R.layout.load_loading);
        files = new ArrayList<>();
        folders = new ArrayList<>();
        folderNames = new ArrayList<>();
        fileIds = new ArrayList<>();
        flattenKeys = new ArrayList<>();
        selectedEntities.clear();
        selectedEntities = new LinkedHashMap<>();
    }

    /**重置文件选择状态*/
    private void resetSelection(){
        // Same as resetFileState except that files and folders are kept, for when only the
        // selection should be dropped.
        filesAdapter.setLoadingView(multiSelectMode ? R.layout.load_loading_bottom : R.layout.load_loading);
        folderNames = new ArrayList<>();
        fileIds = new ArrayList<>();
        flattenKeys = new ArrayList<>();
        selectedEntities.clear();
        selectedEntities = new LinkedHashMap<>();
    }
    private void updateEmptyView(){
        // The empty placeholder appears only after a page has been fetched successfully and both
        // lists are empty. Before any successful fetch, the grid stays visible.
        if(latestFileModel != null && files.size()<=0 && folders.size() <= 0) {
            filesRecyclerView.setVisibility(View.GONE);
            emptyRecyclerView.setVisibility(View.VISIBLE);
        } else {
            filesRecyclerView.setVisibility(View.VISIBLE);
            emptyRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Switches the header into selection mode, showing the current count ("0" on entry), and
     * resets the select-all label.
     */
    private void enterMultiSelect(){
        filesBackBtn.setVisibility(View.GONE);
        filesLineImg.setVisibility(View.GONE);
        appBar.a(false,false);
        unselectedTopBar.setVisibility(View.GONE);
        filesCancelBtn.setVisibility(View.VISIBLE);
        selectAllBtn.setVisibility(View.VISIBLE);
        filesCancelBtn.setText(R.string.cancel);
        filesTitle.setVisibility(View.VISIBLE);
        filesTitle.setText(String.format(getString(R.string.select_num_et),""+selectedEntities.size()));
        filesEmptyTitle.setVisibility(View.GONE);
        selectAllBtn.setText(R.string.select_all);
    }

    /**
     * Restores the normal header. Whether the back button or the divider shows follows
     * appBarCollapsed, matching what the offset listener shows. The footers switch back to the top
     * variants because the bottom bar is hidden.
     */
    private void exitMultiSelect(){
        if(appBarCollapsed){
            filesBackBtn.setVisibility(View.VISIBLE);
            filesLineImg.setVisibility(View.GONE);
        }else {
            filesLineImg.setVisibility(View.VISIBLE);
            filesBackBtn.setVisibility(View.GONE);
        }
        restoreTopLoadState();
        bottomBar.setVisibility(View.GONE);
        unselectedTopBar.setVisibility(View.VISIBLE);
        filesCancelBtn.setVisibility(View.GONE);
        selectAllBtn.setVisibility(View.GONE);
        filesTitle.setVisibility(View.GONE);
        filesEmptyTitle.setVisibility(View.VISIBLE);
        filesEmptyTitle.setText(R.string.et_files_list);
    }

    /**切换多选模式*/
    private void toggleMultiSelect() {
        // Ignored while both lists are empty, so multi-select can only start when there is
        // something to select.
        if(Validator.isNotEmpty(files) || Validator.isNotEmpty(folders)){
            multiSelectMode = !multiSelectMode;
            filesAdapter.setMultiSelect(multiSelectMode);
            if(multiSelectMode){
                enterMultiSelect();
            }else {
                exitMultiSelect();
            }
        }
    }

    /**全选*/
    private void selectAll() {
        // If not everything is selected, adds every loaded folder (type 0) and every loaded file
        // (type 1, with its flatten key) that is not yet in the map, keeping existing entries and
        // their order. Otherwise it clears the selection. Only loaded pages count: with 50 of 80
        // items loaded, 50 are selected.
        if(!allSelected){
            /**全选文件夹*/
            for (int i = 0,len = folders.size() ; i < len; i++) {
                if(!selectedEntities.containsKey(folders.get(i).getId())){
                    EtEntity etEntity = new EtEntity();
                    etEntity.setType(0);
                    selectedEntities.put(folders.get(i).getId(),etEntity);
                }
            }
            /**全选文件*/
            for (int i = 0, len = files.size(); i < len; i++) {
                if(!selectedEntities.containsKey(files.get(i).getId())){
                    EtEntity etEntity = new EtEntity();
                    etEntity.setType(1);
                    etEntity.setFlatten(files.get(i).getFlatten());
                    selectedEntities.put(files.get(i).getId(),etEntity);
                }
            }
            bottomBar.setVisibility(View.VISIBLE);
            restoreBottomLoadState();
            selectAllBtn.setText(R.string.not_select_all);
            allSelected = true;
        }else {
            restoreTopLoadState();
            bottomBar.setVisibility(View.GONE);
            selectedEntities.clear();
            selectedEntities = new LinkedHashMap<>();
            selectAllBtn.setText(R.string.select_all);
            allSelected = false;
        }
        filesTitle.setText(String.format(getString(R.string.select_num_et),""+selectedEntities.size()));
        LogUtils.b("select all",new Object[]{new Gson().toJson(selectedEntities)});
        // The adapter receives the same map instance that this method just filled or replaced.
        filesAdapter.refreshSelection(files,folders,true,selectedEntities);
    }

    /**退出多选模式*/
    private void cancelSelect() {
        // Drops the selection and the derived lists and leaves multi-select, without touching
        // files, folders or the footer's load state.
        folderNames = new ArrayList<>();
        fileIds = new ArrayList<>();
        flattenKeys = new ArrayList<>();
        multiSelectMode = false;
        allSelected = false;
        selectedEntities.clear();
        selectedEntities = new LinkedHashMap<>();
        filesAdapter.refreshSelection(files,folders,false,selectedEntities);
        exitMultiSelect();
    }

    private void restoreTopLoadState() {
        // Re-applies the adapter's current footer state with the normal layouts: 1 is loading, 2
        // failed, 3 end, and other states are left alone.
        switch (filesAdapter.getLoadState()) {
            case 1:
                filesAdapter.setLoadingView(R.layout.load_loading);
                break;
            case 2:
                filesAdapter.setLoadFailedView(R.layout.load_failed);
                break;
            case 3:
                filesAdapter.setLoadEndView(R.layout.load_end);
                break;
            default:
                break;
        }
    }

    private void restoreBottomLoadState() {
        // The same mapping as restoreTopLoadState, but to the _bottom layouts, for when the action
        // bar is showing.
        switch (filesAdapter.getLoadState()) {
            case 1:
                filesAdapter.setLoadingView(R.layout.load_loading_bottom);
                break;
            case 2:
                filesAdapter.setLoadFailedView(R.layout.load_failed_bottom);
                break;
            case 3:
                filesAdapter.setLoadEndView(R.layout.load_end_bottom);
                break;
            default:
                break;
        }
    }
    private void refreshEquipmentAdapter(){
        // Hands the adapter whatever list fetchEquipments stored last.
        equipmentAdapter.refreshData(equipmentList);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus only if registered. Clearing pdfPolling ends a running
        // progress loop at its next check.
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        pdfPolling = false;
    }
}
