/*
 * Runs the screen that lists the user's bound devices above a root-level document area with two
 * tabs. The documents tab shows folders and files, and the pictures tab shows files grouped under
 * sticky date headers. Background tasks from ThreadUtils fetch pages synchronously into shared
 * lists, and their main-thread callbacks push those lists into EtFolderAdapter. Paging continues
 * from cursors (seqNum with type, and seqPicNum) taken from the last loaded item. Events posted on
 * EventBus by other screens either trigger a full reload (resetToFresh followed by
 * getDevicesAndFolderList) or patch one item in place. Multi-select builds isCheckedMap, which
 * drives the bottom bar's rename, move, delete and PDF actions.
 */
package com.meldenix.cloud.ui.et;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.badoo.mobile.util.WeakHandler;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.adapter.EtDeviceAdapter;
import com.meldenix.cloud.adapter.EtFolderAdapter;
import com.meldenix.cloud.entity.EtEntity;
import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.event.CropSuccessEvent;
import com.meldenix.cloud.event.DeleteFilesEvent;
import com.meldenix.cloud.event.SwitchFlattenEvent;
import com.meldenix.cloud.model.CropModel;
import com.meldenix.cloud.model.EtEquipmentModel;
import com.meldenix.cloud.model.EtFileModel;
import com.meldenix.cloud.model.PdfModel;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.FirstPreferences;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.component.dialog.EtPickDateDialog;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopup;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants;
import com.meldenix.cloud.ui.component.popup.ETNewPromptPopup;
import com.meldenix.cloud.ui.component.popup.ETUpdatePromptPopup;
import com.meldenix.cloud.ui.component.popup.PDFSettingPopup;
import com.meldenix.cloud.ui.component.popup.ProgressPopup;
import com.meldenix.cloud.ui.component.progressbar.RoundedRectProgressBar;
import com.meldenix.cloud.ui.component.recyclerview.MaxHeightRecyclerView;
import com.meldenix.cloud.ui.component.stickydecoration.PowerfulStickyDecoration;
import com.meldenix.cloud.ui.component.stickydecoration.listener.OnGroupClickListener;
import com.meldenix.cloud.ui.component.stickydecoration.listener.PowerGroupListener;
import com.meldenix.cloud.util.EtUtils;
import com.meldenix.cloud.util.PermissionUtil;
import com.meldenix.cloud.util.validator.Validator;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements View.OnClickListener so that the single switch in onClick handles every view that
 * registerEvent wires to this activity.
 */
public class EtManageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Used only by getPicList's failure path, which posts its UI work through this handler.
     */
    private WeakHandler handler;
    /**
     * True only while the app bar is fully collapsed, as set by offsetChangedListener.
     * refreshFolders and hideSelectTopBar read it to decide whether the back button in the files
     * header should reappear.
     */
    private boolean isAnimFolded;
    private MaxHeightRecyclerView etEquipmentRecyclerView;
    private EtDeviceAdapter etDeviceAdapter;
    /**
     * Result of the latest device fetch. It is null when the request code was not 1000, and in
     * that case getSnCode and the firmware prompt are skipped.
     */
    private List<EtEquipmentModel> etDevices;
    /**
     * Assigned inside getEtDevices only on success, so after a failed fetch refreshDevices still
     * shows the previous list.
     */
    private List<EtEquipmentModel> etEquipmentList;
    private SmartRefreshLayout refreshLayout;
    private SmartRefreshLayout refreshLayoutRv;
    private ImageView etEquipmentTopBarBackBtn, etFilesBackBtn;
    private RelativeLayout etEquipmentTopBarMoreBtn;
    private RecyclerView etRecyclerView;
    private TextView etDeviceCancelBtn, etFilesTitleTv, etDeviceSelectAllBtn;
    private RelativeLayout etDeviceMultiSelectBtn, etDeviceUnselectedTopBarRl;
    private LinearLayout etBottomLl, docPicLl;
    private RelativeLayout etRenameRl, etFolderDeleteRl, etFolderPdfRl, etFolderShareRl, etFolderMoveRl, etFilesAddBtn;
    private TextView etFolderRenameTv, etFolderPdfTv, etFolderMoveTv, etFolderDeleteTv;
    private ImageView etFolderRenameImg, etFolderPdfImg, etFolderMoveImg, etFolderDeleteImg;
    private EtFolderAdapter etFolderAdapter;
    /**
     * Documents-tab data, appended page by page. resetToFresh swaps in new instances, so the
     * adapter sees them only after the next refreshData call.
     */
    private List<EtFileModel.FoldersBean> foldersBeans;
    private List<EtFileModel.FilesBean> filesBeans;
    /**
     * Pictures-tab data, kept separately so that switching tabs can reuse what was already loaded.
     */
    private List<EtFileModel.FilesBean> filesPicBeans;
    /**
     * Rebuilt from isCheckedMap on every check change by judgeToShowBottom. pdfIds holds each
     * checked file's flatten value, not its id.
     */
    private List<String> folderIds;
    private List<String> fileIds;
    private List<String> pdfIds;
    private HttpManager httpManager;
    private UserPreferences userPreferences;
    /**
     * seqNum and type are the documents-tab paging cursor, and seqPicNum is the pictures-tab
     * cursor. folderName is the name of the single checked item. tempId is the id of the file last
     * opened in preview, which the flatten and color events search for.
     */
    private String sn, seqNum, folderName, type, tempId, seqPicNum;
    private View llEmpty;
    private LinearLayout etDocLl, etPicLl;
    /**
     * Selects the tab. Nearly every list operation branches on it to choose between the folder and
     * file lists and filesPicBeans.
     */
    private boolean isPic = false;
    private PowerfulStickyDecoration decoration;
    private EtPickDateDialog pickDateDialog;
    private EditText dialogEdt, pdfEdt;
    private View etDocLine, etPicLine;
    private ProgressPopup progressPopup;
    private RoundedRectProgressBar progressBar;
    private TextView pdfDialogTitle;
    /**
     * Keeps the PDF progress polling loop running. It is cleared on success, on failure and in
     * onDestroy, and the loop checks it before each poll.
     */
    private boolean isPdfRun = true;
    private AppBarLayout appBarLayout;
    /**
     * Page size sent with every list request. The refresh-around-an-item path asks for 2 * 51 + 1
     * = 103 items.
     */
    private final int SIZE = 51;
    private WindowInsetsControllerCompat insetsController;
    /**
     * Last bottom navigation-bar inset seen, in pixels. applyBottomInsets applies it as a margin
     * or as padding.
     */
    private int navBarInsetBottom = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_et_manage);
        // Draws content behind the status and navigation bars, so both insets listeners below have
        // to apply spacing by hand.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
        getWindow().setNavigationBarColor(android.graphics.Color.TRANSPARENT);
        // 使用 WindowInsetsControllerCompat 设置状态栏图标颜色
        insetsController = new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());

        // Starts with light-content (white) status icons. offsetChangedListener and the select bar
        // later switch them to dark and back.
        insetsController.setAppearanceLightStatusBars(false); // 确保默认颜色正确
        if (insetsController != null) {
            insetsController.setAppearanceLightStatusBars(false); // 白色图标
        }
        // Registered before any loading so that events posted by screens opened from here are
        // received. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // 应用状态栏高度
        View statusBarSpacer = findViewById(R.id.status_bar_spacer);
        if (statusBarSpacer != null) {
            final View finalStatusBarSpacer = statusBarSpacer;
            // Sizes the spacer view to the status bar's top inset so the header starts just below
            // the bar.
            ViewCompat.setOnApplyWindowInsetsListener(finalStatusBarSpacer, (v, insets) -> {
                androidx.core.graphics.Insets statusBars = insets.getInsets(
                    WindowInsetsCompat.Type.statusBars()
                );
                int statusBarHeight = statusBars.top;
                ViewGroup.LayoutParams params = finalStatusBarSpacer.getLayoutParams();
                // Changes the layout params only when the height differs, which avoids a relayout
                // on every insets dispatch.
                if (params.height != statusBarHeight) {
                    params.height = statusBarHeight;
                    finalStatusBarSpacer.setLayoutParams(params);
                }
                return insets;
            });
        }
        View rootContainer = findViewById(R.id.root_container);
        if (rootContainer != null) {
            ViewCompat.setOnApplyWindowInsetsListener(rootContainer, (v, insets) -> {
                // Takes the navigation bar size even while the bar is hidden, so the bottom
                // spacing stays stable when the bar toggles.
                androidx.core.graphics.Insets navBarInsets = insets.getInsetsIgnoringVisibility(
                        WindowInsetsCompat.Type.navigationBars());
                int bottom = navBarInsets.bottom;
                // Re-applies margins and padding only when the inset actually changed.
                if (bottom != navBarInsetBottom) {
                    navBarInsetBottom = bottom;
                    applyBottomInsets();
                }
                return insets;
            });
        }
        // Order matters: views must be found before listeners and adapters use them, and
        // initEtFolderRecyclerView creates the lists, the map and the decoration that the first
        // load and resetToFresh touch.
        initComponent();
        initEtRecyclerView();
        initEtFolderRecyclerView();
        registerEvent();
        // This progress dialog is closed by getDevicesAndFolderList's onSuccess or onFail.
        showProgressDialog();
        getDevicesAndFolderList();
    }

    private void initComponent() {
        // Without a connection it only shows a toast. Setup and the first load still go ahead.
        if (!NetworkUtils.isConnected()) {
            showMessage(R.string.toast_no_connection_network);
        }
        userPreferences = UserPreferences.getInstance(this);
        httpManager = HttpManager.getInstance();
        handler = new WeakHandler();
        appBarLayout = findViewById(R.id.appbar);
        etEquipmentRecyclerView = findViewById(R.id.et_equipment_recyclerView);
        etEquipmentTopBarBackBtn = findViewById(R.id.et_equipment_top_bar_back_btn);
        etFilesBackBtn = findViewById(R.id.et_files_back_btn);
        llEmpty = findViewById(R.id.ll_empty);
        etEquipmentTopBarMoreBtn = findViewById(R.id.et_equipment_top_bar_more_btn);
        etDeviceCancelBtn = findViewById(R.id.et_files_cancel_btn);
        etDeviceMultiSelectBtn = findViewById(R.id.et_files_multi_select_btn);
        etDeviceSelectAllBtn = findViewById(R.id.et_files_select_all_btn);
        etDeviceUnselectedTopBarRl = findViewById(R.id.et_files_unselected_top_bar_rl);
        etFilesTitleTv = findViewById(R.id.et_files_title_tv);
        etRecyclerView = findViewById(R.id.et_files_recyclerView);
        etBottomLl = findViewById(R.id.et_folder_bottom_ll);
        etRenameRl = findViewById(R.id.et_folder_rename_rl);
        etFolderDeleteRl = findViewById(R.id.et_folder_delete_rl);
        etFolderPdfRl = findViewById(R.id.et_folder_pdf_rl);
        etFolderShareRl = findViewById(R.id.et_folder_share_rl);
        // 隐藏分享功能
        etFolderShareRl.setVisibility(View.GONE);
        etFolderMoveRl = findViewById(R.id.et_folder_move_rl);
        etFilesAddBtn = findViewById(R.id.et_files_add_btn);
        etFolderRenameTv = findViewById(R.id.et_folder_rename_tv);
        etFolderPdfTv = findViewById(R.id.et_folder_pdf_tv);
        etFolderMoveTv = findViewById(R.id.et_folder_move_tv);
        etFolderDeleteTv = findViewById(R.id.et_folder_delete_tv);
        etFolderRenameImg = findViewById(R.id.et_folder_rename_img);
        etFolderPdfImg = findViewById(R.id.et_folder_pdf_img);
        etFolderMoveImg = findViewById(R.id.et_folder_move_img);
        etFolderDeleteImg = findViewById(R.id.et_folder_delete_img);
        docPicLl = findViewById(R.id.doc_pic_ll);
        etDocLl = findViewById(R.id.et_doc_ll);
        etDocLine = findViewById(R.id.et_doc_line);
        etPicLl = findViewById(R.id.et_pic_ll);
        etPicLine = findViewById(R.id.et_pic_line);
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayoutRv = findViewById(R.id.refresh_layout_rv);
        // Pulling up on the inner list halts any fling and requests the next page of SIZE items
        // from the current tab's cursor. The result is merged in loadMore's onSuccess.
        refreshLayoutRv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                etRecyclerView.stopScroll();
                loadMore(SIZE);
            }
        });

        // Pull-to-refresh on the outer layout drops all loaded data and selection, then reloads
        // the devices and the first page of both tabs.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                resetToFresh();
                getDevicesAndFolderList();
            }
        });
    }

    private void registerEvent() {
        etDocLl.setOnClickListener(this);
        etPicLl.setOnClickListener(this);
        etFilesAddBtn.setOnClickListener(this);
        etDeviceSelectAllBtn.setOnClickListener(this);
        etDeviceCancelBtn.setOnClickListener(this);
        etEquipmentTopBarMoreBtn.setOnClickListener(this);
        etDeviceMultiSelectBtn.setOnClickListener(this);
        etRenameRl.setOnClickListener(this);
        etFolderDeleteRl.setOnClickListener(this);
        etFilesBackBtn.setOnClickListener(this);
        etFolderMoveRl.setOnClickListener(this);
        etFolderPdfRl.setOnClickListener(this);
        etEquipmentTopBarBackBtn.setOnClickListener(this);
        // The app bar offset decides the folded state, the back button and the status icon color.
        appBarLayout.addOnOffsetChangedListener(offsetChangedListener);
    }

    /**
     * Receives events on the main thread. Device events reload only the device list, while file
     * events either reload everything or patch or refill the loaded lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        // Starts at 0, so a file that is not found behaves like one at index 0 and falls into the
        // full-reload branch.
        int tempIndex = 0;
        switch (event.getEventType()) {
            // Every device-related change refreshes only the device list. File lists and the
            // selection are kept.
            case UNBIND_DEVICE:
            case TRANSFER_SHARE_USER:
            case RENAME_DEVICE:
            case CHANGE_PUBLIC_STATUS:
            case ADD_SHARE_USER:
            case BIND_SUCCESS:
                getDevicesList(0);
                break;
            case MOVE_SUCCESS:
                resetToFresh();
                getDevicesAndFolderList();
                break;
            case DELETE_FILE:
                // The event carries keys in the same form that delete() builds, and both go
                // through refreshAfterDeleteSuccess.
                refreshAfterDeleteSuccess(((DeleteFilesEvent) event).getKey());
                break;
            case SWITCH_FLATTEN_SUCCESS:
                // For a single file, only the part of the list around it is refetched so the user
                // keeps their scroll depth. Example: with the file at index 120, the tail from
                // index 69 is dropped, the cursor moves to item 68, and loadMore(103) refetches
                // items 69 to 171, which covers the file and 51 items after it.
                if (!((SwitchFlattenEvent) event).isFolder()) {
                    if (!isPic) {
                        for (EtFileModel.FilesBean filesBean : filesBeans) {
                            if (filesBean.getId().equals(tempId)) {
                                tempIndex = filesBeans.indexOf(filesBean);
                                break;
                            }
                        }
                        // When the file sits within the first 52 items, the whole first page is
                        // reloaded instead.
                        if (tempIndex > SIZE) {
                            List<EtFileModel.FilesBean> filesBeanList = filesBeans.subList(tempIndex - SIZE, filesBeans.size());
                            filesBeans.removeAll(filesBeanList);
                            // The cursor must be recomputed from the shortened list before
                            // loadMore, because loadMore continues after seqNum and type.
                            getSeqNum(filesBeans, foldersBeans);
                            int tempSize = 2 * SIZE + 1;
                            loadMore(tempSize);
                        } else {
                            resetToFresh();
                            getDevicesAndFolderList();
                        }
                    } else {
                        // Same refresh-around logic for the pictures tab, using filesPicBeans and
                        // seqPicNum.
                        for (EtFileModel.FilesBean filesBean : filesPicBeans) {
                            if (filesBean.getId().equals(tempId)) {
                                tempIndex = filesPicBeans.indexOf(filesBean);
                                break;
                            }
                        }
                        if (tempIndex > SIZE) {
                            List<EtFileModel.FilesBean> filesBeanList = filesPicBeans.subList(tempIndex - SIZE, filesPicBeans.size());
                            filesPicBeans.removeAll(filesBeanList);
                            getPicSeqNum(filesPicBeans);
                            int tempSize = 2 * SIZE + 1;
                            loadMore(tempSize);
                        } else {
                            resetToFresh();
                            getDevicesAndFolderList();
                        }
                    }
                } else {
                    resetToFresh();
                    getDevicesAndFolderList();
                }
                // 处理完毕，不再执行下面的分支
                break;
            case SWITCH_COLOR_SUCCESS:
                // Mirrors the flatten case for a file, but first shows a progress dialog.
                // loadMore's completion or the full reload hides it. A color switch on a folder
                // changes nothing here.
                if (!((SwitchFlattenEvent) event).isFolder()) {
                    showProgressDialog();
                    tempIndex = 0;
                    if (!isPic) {
                        for (EtFileModel.FilesBean filesBean : filesBeans) {
                            if (filesBean.getId().equals(tempId)) {
                                tempIndex = filesBeans.indexOf(filesBean);
                                break;
                            }
                        }
                        if (tempIndex > SIZE) {
                            List<EtFileModel.FilesBean> filesBeanList = filesBeans.subList(tempIndex - SIZE, filesBeans.size());
                            filesBeans.removeAll(filesBeanList);
                            getSeqNum(filesBeans, foldersBeans);
                            int tempSize = 2 * SIZE + 1;
                            loadMore(tempSize);
                        } else {
                            resetToFresh();
                            getDevicesAndFolderList();
                        }
                    } else {
                        for (EtFileModel.FilesBean filesBean : filesPicBeans) {
                            if (filesBean.getId().equals(tempId)) {
                                tempIndex = filesPicBeans.indexOf(filesBean);
                                break;
                            }
                        }
                        if (tempIndex > SIZE) {
                            List<EtFileModel.FilesBean> filesBeanList = filesPicBeans.subList(tempIndex - SIZE, filesPicBeans.size());
                            filesPicBeans.removeAll(filesBeanList);
                            getPicSeqNum(filesPicBeans);
                            int tempSize = 2 * SIZE + 1;
                            loadMore(tempSize);
                        } else {
                            resetToFresh();
                            getDevicesAndFolderList();
                        }
                    }
                }
                break;
            case CROP_SUCCESS:
                // A crop patches the matching loaded item in place, with no network request. The
                // -1 start means a file that is not loaded is skipped.
                if (!((CropSuccessEvent) event).isFolder()) {
                    CropModel cropModel = ((CropSuccessEvent) event).getCropModel();
                    tempIndex = -1;
                    if (!isPic) {
                        for (EtFileModel.FilesBean filesBean : filesBeans) {
                            if (filesBean.getId().equals(cropModel.getFileId())) {
                                tempIndex = filesBeans.indexOf(filesBean);
                                break;
                            }
                        }
                        if (tempIndex >= 0) {
                            // Copies the new image keys and URLs from the crop result so the
                            // thumbnails show the cropped image.
                            filesBeans.get(tempIndex).setFlatten(cropModel.getOssKey());
                            filesBeans.get(tempIndex).setSmallOssKey(cropModel.getOssSmallKey());
                            filesBeans.get(tempIndex).setMiddleOssKey(cropModel.getOssMiddleKey());
                            filesBeans.get(tempIndex).setSmall(cropModel.getOssSmallKeyUrl());
                            filesBeans.get(tempIndex).setMiddle(cropModel.getOssMiddleKeyUrl());
                        }
                    } else {
                        for (EtFileModel.FilesBean filesBean : filesPicBeans) {
                            if (filesBean.getId().equals(cropModel.getFileId())) {
                                tempIndex = filesPicBeans.indexOf(filesBean);
                                break;
                            }
                        }
                        if (tempIndex >= 0) {
                            filesPicBeans.get(tempIndex).setFlatten(cropModel.getOssKey());
                            filesPicBeans.get(tempIndex).setSmallOssKey(cropModel.getOssSmallKey());
                            filesPicBeans.get(tempIndex).setMiddleOssKey(cropModel.getOssMiddleKey());
                            filesPicBeans.get(tempIndex).setSmall(cropModel.getOssSmallKeyUrl());
                            filesPicBeans.get(tempIndex).setMiddle(cropModel.getOssMiddleKeyUrl());
                        }
                    }
                    // Redraws the adapter with the patched lists of the current tab.
                    refreshCheckIsPic();
                }
            default:
        }
    }

    /**
     * Hands the adapter the lists of the current tab without touching selection state.
     */
    private void refreshCheckIsPic() {
        if (!isPic) {
            etFolderAdapter.refreshData(foldersBeans, filesBeans);
        } else {
            etFolderAdapter.refreshData(filesPicBeans);
        }
    }

    /**
     * The adapter passes its own map, which becomes isCheckedMap, so the activity and the adapter
     * work on the same selection instance. The name is remembered only when exactly one item is
     * checked, and renameFolder compares against it.
     */
    private EtFolderAdapter.OnItemCheckListener onItemCheckListener = new EtFolderAdapter.OnItemCheckListener() {
        @Override
        public void onItemCheck(int position, LinkedHashMap<String, EtEntity> isCheckedMap, int isDoc, String name) {
            EtManageActivity.this.isCheckedMap = isCheckedMap;
            if (isCheckedMap.size() == 1) {
                folderName = name;
            }
            checkSize(isCheckedMap);
        }
    };

    private EtFolderAdapter.OnEtFolderClickListener onItemClickListener = new EtFolderAdapter.OnEtFolderClickListener() {
        @Override
        public void onEtFolderClick(EtFileModel.FoldersBean folderBean, EtFileModel.FilesBean fileBean, int position, CheckBox checkBox) {
            // In multi-select mode a tap toggles the row's checkbox instead of navigating.
            if (isMultiSelect) {
                checkBox.setChecked(!checkBox.isChecked());
            } else {
                if (folderBean != null) {
                    Intent intent = new Intent(EtManageActivity.this, EtFilesActivity.class);
                    // For auto-created folders, every "New Doc" in the name is replaced with the
                    // localized R.string.et_doc text before it is passed on.
                    if (folderBean.isAutoCreate()) {
                        intent.putExtra("folderName", folderBean.getName().replaceAll("New Doc", getString(R.string.et_doc)));
                    } else {
                        intent.putExtra("folderName", folderBean.getName());
                    }
                    intent.putExtra("folderId", folderBean.getId());
                    ActivityUtils.startActivity(intent);
                } else {
                    if (fileBean != null) {
                        Intent intent = new Intent(EtManageActivity.this, EtPreviewActivity.class);
                        intent.putExtra("isPic", isPic);
                        intent.putExtra("mode", fileBean.getUserSelectMode());
                        // Preview opens at the root with the file's seqNum and date. tempId is
                        // recorded after the start so later flatten or color events can find this
                        // file.
                        intent.putExtra("folderId", "root");
                        intent.putExtra("seqNum", "" + fileBean.getSeqNum());
                        intent.putExtra("date", fileBean.getLocaleDate());
                        ActivityUtils.startActivity(intent);
                        tempId = fileBean.getId();
                    }
                }
            }
        }
    };

    /**
     * Creates every list and the selection map before the adapter, so the adapter, the decoration
     * callbacks and resetToFresh never see null. The adapter starts in documents mode.
     */
    private void initEtFolderRecyclerView() {
        folderIds = new ArrayList<>();
        fileIds = new ArrayList<>();
        filesPicBeans = new ArrayList<>();
        pdfIds = new ArrayList<>();
        filesBeans = new ArrayList<>();
        foldersBeans = new ArrayList<>();
        isCheckedMap = new LinkedHashMap<>();
        etFolderAdapter = new EtFolderAdapter(this, foldersBeans, filesBeans, false);
        etFolderAdapter.setOnItemCheckListener(onItemCheckListener);
        etFolderAdapter.setOnEtFolderClickListener(onItemClickListener);
        etRecyclerView.setHasFixedSize(true);
        // Groups picture items by their getDate value for sticky headers. Positions past the end
        // of filesPicBeans return null, so no header is made there.
        PowerGroupListener listener = new PowerGroupListener() {
            @Override
            public String getGroupName(int position) {
                if (filesPicBeans.size() > position) {
                    return filesPicBeans.get(position).getDate();
                }
                return null;
            }

            @Override
            public View getGroupView(int position) {
                if (filesPicBeans.size() > position) {
                    // Inserts dots after the fourth and sixth characters, so an eight-character
                    // value "abcdefgh" is shown as "abcd.ef.gh".
                    StringBuffer date = new StringBuffer(filesPicBeans.get(position).getDate());
                    date.insert(4, ".");
                    date.insert(7, ".");
                    View view = getLayoutInflater().inflate(R.layout.item_et_files_title, etRecyclerView, false);
                    TextView tv = view.findViewById(R.id.et_files_time_tv);
                    tv.setText(date);
                    return view;
                }
                return null;
            }
        };
        // Three columns. changeSpan decides how many columns each item takes.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        etRecyclerView.setLayoutManager(gridLayoutManager);
        decoration = PowerfulStickyDecoration.Builder
                .init(listener)
                .setGroupBackground(getColor(R.color.gary_f9))
                .setDivideColor(getColor(R.color.gary_f9))
                .setCacheEnable(false)
                .setGroupHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, this.getResources().getDisplayMetrics()))
                .setOnClickListener(new OnGroupClickListener() {
                    @Override
                    public void onClick(int groupPosition, int selectedChildPosition) {
                        // Acts only while the activity is active and the decoration is attached,
                        // which changeSpan does only on the pictures tab.
                        if (isActive && etRecyclerView.getItemDecorationCount() > 0) {
                            StringBuffer date = new StringBuffer(filesPicBeans.get(groupPosition).getDate());
                            date.insert(4, ".");
                            date.insert(7, ".");
                            // Dismisses any open date dialog first, so at most one is showing and
                            // the field refers to the current one.
                            if (pickDateDialog != null && pickDateDialog.isShowing()) {
                                pickDateDialog.dismiss();
                                pickDateDialog = null;
                            }
                            pickDateDialog = new EtPickDateDialog(EtManageActivity.this, date.toString(), new EtPickDateDialog.OnItemClickListener() {
                                @Override
                                public void onClick(String day) {
                                    // The chosen day opens EtPicsActivity, and the dialog then
                                    // closes itself.
                                    Intent intent = new Intent(EtManageActivity.this, EtPicsActivity.class);
                                    intent.putExtra("day", day);
                                    ActivityUtils.startActivity(intent);
                                    pickDateDialog.dismiss();
                                }
                            });
                            pickDateDialog.show();
                        }
                    }
                })
                .build();
        etRecyclerView.setAdapter(etFolderAdapter);
        // Applies the documents-tab layout, because isPic starts false.
        changeSpan();
    }

    /**
     * The pictures tab attaches the sticky date decoration and lets it reset the grid's span
     * lookup. The documents tab removes it and gives every item one of the three spans.
     */
    private void changeSpan() {
        if (isPic) {
            etRecyclerView.addItemDecoration(decoration);
            decoration.resetSpan(etRecyclerView, (GridLayoutManager) etRecyclerView.getLayoutManager());
        } else {
            etRecyclerView.removeItemDecoration(decoration);
            GridLayoutManager layoutManager = (GridLayoutManager) etRecyclerView.getLayoutManager();
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return 1;
                }
            });
        }
    }

    private void initEtRecyclerView() {
        etEquipmentList = new ArrayList<>();
        etEquipmentRecyclerView.setHasFixedSize(true);
        // The device adapter is not set here. refreshDevices creates it on the first load.
        etEquipmentRecyclerView.setLayoutManager(new LinearLayoutManager(EtManageActivity.this));
    }

    /**
     * Reloads only the device list in the background. On the main thread it rebuilds sn, may show
     * the firmware prompt, and refreshes the device adapter.
     */
    private void getDevicesList(int position) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() {
                etDevices = getEtDevices();
                return null;
            }

            @Override
            public void onSuccess(Void result) {
                // sn and the firmware prompt are updated only on a successful fetch.
                // refreshDevices always runs, with etEquipmentList keeping its previous contents
                // on failure.
                if (etDevices != null) {
                    getSnCode();
                    showUpdateFwPrompt(false);
                }
                refreshDevices();
            }
        });
    }

    /**
     * Collects getSn from every device in order and stores the EtUtils.transFiles result in sn,
     * which the menu button passes to EtMenuActivity.
     */
    private void getSnCode() {
        List<String> sns = new ArrayList<>();
        for (int i = 0; i < etDevices.size(); i++) {
            sns.add(etDevices.get(i).getSn());
        }
        sn = EtUtils.transFiles(sns);
    }

    /**
     * Loads the first pictures page when that tab is opened with nothing cached. The page is
     * appended to filesPicBeans and seqPicNum moves to its last item.
     */
    private void getPicList() {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() {
                List<EtFileModel.FilesBean> files = getPicFile();
                if (files != null) {
                    filesPicBeans.addAll(files);
                    getPicSeqNum(files);
                }
                return null;
            }

            @Override
            public void onSuccess(Void result) {
                showPrompt();
                isShowEmptyPrompt();
                refreshFolders();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                // Failure handling goes through the handler: a toast when offline, then the
                // refresh is marked as failed.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetworkUtils.isConnected()) {
                            showMessage(R.string.toast_no_connection_network);
                        }
                        refreshLayout.finishRefresh(false);
                    }
                });
            }
        });
    }

    /**
     * Loads the first documents page under "root" when the documents tab is opened empty. The
     * cursor is set from the response's lists.
     */
    private void getNormalList() {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() {
                EtFileModel etFileModel = getEtFolders("root", SIZE);
                if (etFileModel != null) {
                    List<EtFileModel.FilesBean> filesBeans = etFileModel.getFiles();
                    List<EtFileModel.FoldersBean> foldersBeans = etFileModel.getFolders();
                    if (Validator.isNotEmpty(filesBeans)) {
                        EtManageActivity.this.filesBeans.addAll(filesBeans);
                    }
                    if (Validator.isNotEmpty(foldersBeans)) {
                        EtManageActivity.this.foldersBeans.addAll(foldersBeans);
                    }
                    getSeqNum(filesBeans, foldersBeans);
                }
                return null;
            }

            @Override
            public void onSuccess(Void result) {
                showPrompt();
                isShowEmptyPrompt();
                refreshFolders();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFail(Throwable t) {
                if (!NetworkUtils.isConnected()) {
                    showMessage(R.string.toast_no_connection_network);
                }
                refreshLayout.finishRefresh(false);
            }
        });
    }

    /**
     * One background task loads devices, the first root documents page and the first pictures page
     * in that order. The pictures page is requested only when the documents page came back.
     */
    private void getDevicesAndFolderList() {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() {
                etDevices = getEtDevices();
                EtFileModel etFileModel = getEtFolders("root", SIZE);
                if (etFileModel != null) {
                    List<EtFileModel.FilesBean> filesBeans = etFileModel.getFiles();
                    List<EtFileModel.FoldersBean> foldersBeans = etFileModel.getFolders();
                    // The containsAll check skips appending a page whose items are all already
                    // present in the list.
                    if (Validator.isNotEmpty(filesBeans) && !EtManageActivity.this.filesBeans.containsAll(filesBeans)) {
                        EtManageActivity.this.filesBeans.addAll(filesBeans);
                    }
                    if (Validator.isNotEmpty(foldersBeans) && !EtManageActivity.this.foldersBeans.containsAll(foldersBeans)) {
                        EtManageActivity.this.foldersBeans.addAll(foldersBeans);
                    }
                    getSeqNum(filesBeans, foldersBeans);
                    List<EtFileModel.FilesBean> files = getPicFile();
                    if (files != null) {
                        filesPicBeans.addAll(files);
                        getPicSeqNum(files);
                    }
                }
                return null;
            }

            @Override
            public void onSuccess(Void result) {
                // The main thread then rebuilds sn, shows the one-time prompts, toggles the empty
                // view, redraws both adapters and closes the progress dialog started by the
                // caller.
                if (etDevices != null) {
                    getSnCode();
                    showUpdateFwPrompt(false);
                }
                showPrompt();
                isShowEmptyPrompt();
                refreshDevices();
                refreshFolders();
                hideProgressDialog();
                // Forces white status icons again after loading, whatever earlier state the bars
                // were left in.
                if (insetsController != null) {
                    insetsController.setAppearanceLightStatusBars(false); // 白色图标
                }

                refreshLayout.finishRefresh();
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                hideProgressDialog();
                if (insetsController != null) {
                    insetsController.setAppearanceLightStatusBars(false); // 白色图标
                }
                refreshLayout.finishRefresh(false);
            }
        });
    }

    /**
     * Returns true as soon as any loaded device reports isNeedUpdateFw. Callers invoke it only
     * after etDevices has been fetched.
     */
    private boolean checkHasNeedUpdate() {
        for (EtEquipmentModel model : etDevices) {
            if (model.isNeedUpdateFw()) {
                return true;
            }
        }
        return false;
    }

    /**
     * With isFW true, as from a device's use button, the popup always shows. Otherwise it shows
     * only when the first-use prompt is already done, the firmware flag is still on, and some
     * device needs an update. Confirming turns the flag off for good.
     */
    private void showUpdateFwPrompt(boolean isFW) {
        ETUpdatePromptPopup.Builder builder = new ETUpdatePromptPopup.Builder(this, CloudCommonPopupConstants.COMMON_ONE_BUTTON);
        builder.setTitle(getResources().getString(R.string.statement));
        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                FirstPreferences.getInstance(EtManageActivity.this).setIsUpdateFwPrompt(false);
                dialog.dismiss();
            }
        });
        ETUpdatePromptPopup dialog = builder.create();
        if (isFW) {
            dialog.show();
        } else {
            FirstPreferences preferences = FirstPreferences.getInstance(this);
            boolean isPrompt = preferences.isEtPrompt();
            boolean isUpdatePrompt = preferences.isUpdateFwPrompt();
            if (!isPrompt && isUpdatePrompt && checkHasNeedUpdate()) {
                dialog.show();
            }
        }
    }

    /**
     * Sets the documents cursor from the last item: a null files list uses the last folder's seqId
     * with type "0", and otherwise a non-empty files list wins with its last seqNum and type "1".
     * Example: 3 folders and 2 files give the second file's seqNum with type "1". Two empty lists
     * leave the cursor unchanged.
     */
    private void getSeqNum(List<EtFileModel.FilesBean> files, List<EtFileModel.FoldersBean> folders) {
        if (files == null) {
            seqNum = "" + folders.get(folders.size() - 1).getSeqId();
            type = "0";
        } else {
            if (folders == null) {
                seqNum = "" + files.get(files.size() - 1).getSeqNum();
                type = "1";
            } else {
                if (files.size() > 0) {
                    seqNum = "" + files.get(files.size() - 1).getSeqNum();
                    type = "1";
                } else {
                    if (folders.size() > 0) {
                        seqNum = "" + folders.get(folders.size() - 1).getSeqId();
                        type = "0";
                    }
                }
            }
        }
    }

    /**
     * An empty page leaves seqPicNum unchanged, so the next request repeats from the same point.
     */
    private void getPicSeqNum(List<EtFileModel.FilesBean> filesBean) {
        if (filesBean.size() > 0) {
            seqPicNum = "" + filesBean.get(filesBean.size() - 1).getSeqNum();
        }
    }

    /**
     * Synchronous request, so it is called only from background tasks. A code of 1000 returns the
     * body and any other code returns null. loadMore passes the cursor seqNum in place of "root"
     * and sends the current type along.
     */
    private EtFileModel getEtFolders(String folderId, int size) {
        MiaoHttpEntity<EtFileModel> entity = httpManager.request().getEtFolderAndFilesSync(folderId, "" + size, "" + type, userPreferences.getUserId(), EtFileModel.class);
        if (entity.getCode() == 1000) {
            return entity.getBody();
        }
        return null;
    }

    /**
     * Synchronous. On a 1000 code it also stores the list in etEquipmentList, which refreshDevices
     * displays.
     */
    private List<EtEquipmentModel> getEtDevices() {
        MiaoHttpEntity<EtEquipmentModel> entity = httpManager.request().getDeviceSync(
                userPreferences.getUserId(), new TypeToken<List<EtEquipmentModel>>() {
                }.getType());
        if (entity.getCode() == 1000) {
            etEquipmentList = entity.getBodyList();
            return etEquipmentList;
        }
        return null;
    }

    /**
     * Synchronous first pictures page of SIZE files by time. Returns null unless the code is 1000.
     */
    private List<EtFileModel.FilesBean> getPicFile() {
        MiaoHttpEntity<EtFileModel.FilesBean> entity = httpManager.request().getFileByTime(SIZE + "", userPreferences.getUserId(), new TypeToken<List<EtFileModel.FilesBean>>() {
        }.getType());
        if (entity.getCode() == 1000) {
            return entity.getBodyList();
        }
        return null;
    }

    /**
     * Synchronous next pictures page after seqPicNum, used by loadMore. Returns null unless the
     * code is 1000.
     */
    private List<EtFileModel.FilesBean> getPicAddFile(int size) {
        MiaoHttpEntity<EtFileModel.FilesBean> entity = httpManager.request().getFileByTimeAfter(seqPicNum, size + "", userPreferences.getUserId(), new TypeToken<List<EtFileModel.FilesBean>>() {
        }.getType());
        if (entity.getCode() == 1000) {
            return entity.getBodyList();
        }
        return null;
    }

    /**
     * Fetches the next page of the current tab in the background and keeps the result in the
     * task's fields. onSuccess then merges it into the shared lists on the main thread and
     * finishes the load-more footer.
     */
    private void loadMore(int size) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            List<EtFileModel.FilesBean> addFilesBeans;
            List<EtFileModel.FoldersBean> addFoldersBeans;
            List<EtFileModel.FilesBean> addFilesPicBeans;

            @Override
            public Void doInBackground() {
                if (!isPic) {
                    EtFileModel etFileModel = getEtFolders(seqNum, size);
                    if (etFileModel != null) {
                        addFilesBeans = etFileModel.getFiles();
                        addFoldersBeans = etFileModel.getFolders();
                        // The cursor advances here in the background, even before onSuccess merges
                        // the page.
                        getSeqNum(addFilesBeans, addFoldersBeans);
                    }
                } else {
                    addFilesPicBeans = getPicAddFile(size);
                }
                return null;
            }

            @Override
            public void onSuccess(Void result) {
                // The lists held by the adapter are only changed here, on the main thread.
                if (Validator.isNotEmpty(addFilesBeans) && !filesBeans.containsAll(addFilesBeans)) {
                    filesBeans.addAll(addFilesBeans);
                }
                if (Validator.isNotEmpty(addFoldersBeans) && !foldersBeans.containsAll(addFoldersBeans)) {
                    foldersBeans.addAll(addFoldersBeans);
                }
                if (addFilesPicBeans != null && !filesPicBeans.containsAll(addFilesPicBeans)) {
                    filesPicBeans.addAll(addFilesPicBeans);
                    getPicSeqNum(addFilesPicBeans);
                }
                // Recomputes the bottom-bar state and select-all label, because the item count may
                // have changed.
                checkSize(isCheckedMap);
                if (!isPic) {
                    // null lists mean the request failed, two empty lists mean no more data, and
                    // anything else redraws the adapter. Example: folders [] with files [] ends
                    // paging, while folders [] with 5 files redraws.
                    if (addFilesBeans == null && addFoldersBeans == null) {
                        refreshLayoutRv.finishLoadMore(false);
                    } else if (addFoldersBeans != null && addFoldersBeans.size() == 0 && (addFilesBeans != null && addFilesBeans.size() == 0)) {
                        refreshLayoutRv.finishLoadMoreWithNoMoreData();
                    } else {
                        etFolderAdapter.refreshData(foldersBeans, filesBeans);
                        refreshLayoutRv.finishLoadMore(true);
                    }
                } else {
                    if (addFilesPicBeans == null) {
                        refreshLayoutRv.finishLoadMore(false);
                    } else if (addFilesPicBeans.size() == 0) {
                        refreshLayoutRv.finishLoadMoreWithNoMoreData();
                    } else {
                        etFolderAdapter.refreshData(filesPicBeans);
                        refreshLayoutRv.finishLoadMore(true);
                    }
                }
                // Closes the progress dialog that a color switch may have opened, then updates the
                // empty view for the merged data.
                hideProgressDialog(true);
                isShowEmptyPrompt();
            }

            @Override
            public void onFail(Throwable t) {
                hideProgressDialog(true);
                refreshLayoutRv.finishLoadMore(false);
            }
        });
    }

    /**
     * Leaves multi-select and restores the normal header and tabs, then redraws the adapter with
     * the current tab's lists and selection map.
     */
    private void refreshFolders() {
        isMultiSelect = false;
        isSelectAll = false;
        docPicLl.setVisibility(View.VISIBLE);
        // While the app bar is collapsed, the files-header back button stays visible outside
        // select mode.
        if (isAnimFolded) {
            applyBottomInsets();
            etFilesBackBtn.setVisibility(View.VISIBLE);
        } else {
            etFilesBackBtn.setVisibility(View.GONE);
        }
        etBottomLl.setVisibility(View.GONE);
        etDeviceUnselectedTopBarRl.setVisibility(View.VISIBLE);
        etDeviceCancelBtn.setVisibility(View.GONE);
        etDeviceSelectAllBtn.setVisibility(View.GONE);
        etFilesTitleTv.setVisibility(View.GONE);
        if (!isPic) {
            etFolderAdapter.refreshData(foldersBeans, filesBeans, isMultiSelect, isCheckedMap);
        } else {
            etFolderAdapter.refreshData(filesPicBeans, isMultiSelect, isCheckedMap);
        }
    }

    /**
     * Goes through PermissionUtil's request flow, which opens ScanActivity when granted and only
     * logs on denial.
     */
    private void openCamera(String[] permission) {
        PermissionUtil.useToolsRequestPermission(
                permission,
                () -> ActivityUtils.startActivity(ScanActivity.class),
                () -> Log.d("TAG", "openCamera: 拒绝了")
        );
    }

    /**
     * Updates the bottom bar and the title from the checked count: 1 shows the single-item text, 2
     * or more show the count, and 0 shows "0" only while in multi-select. It then syncs the
     * select-all label.
     */
    private void checkSize(LinkedHashMap<String, EtEntity> isCheckedMap) {
        judgeToShowBottom(isCheckedMap);
        if (isCheckedMap.size() == 1) {
            etFilesTitleTv.setText(R.string.select_one_et);
        } else if (isCheckedMap.size() > 1) {
            etFilesTitleTv.setText(String.format(getString(R.string.select_num_et), isCheckedMap.size() + ""));
        } else {
            if (isMultiSelect) {
                etFilesTitleTv.setText(String.format(getString(R.string.select_num_et), isCheckedMap.size() + ""));
            }
        }
        checkSelectAll(isCheckedMap);
    }

    /**
     * Shows one edit dialog for all three uses, changing only its message between the PDF name and
     * the folder name.
     */
    private void createOrRenameFolder(int type) {//0为文件夹新建，1为文件夹重命名，2为创建pdf名
        CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(this, CloudCommonPopupConstants.EDT_TWO_BUTTON);
        builder.setTitle(getResources().getString(R.string.prompt));
        if (type == 2) {
            builder.setMessage(getResources().getString(R.string.input_pdf_name));
        } else {
            builder.setMessage(getResources().getString(R.string.input_folder_name));
        }
        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Empty input shows a toast and emoji input opens an error popup, and in both
                // cases the edit dialog stays open. Valid input runs the action and then closes
                // it.
                if (Validator.isNotEmpty(dialogEdt.getText().toString())) {
                    if (EtUtils.containsEmoji(dialogEdt.getText().toString())) {
                        CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(EtManageActivity.this, CloudCommonPopupConstants.COMMON_ONE_BUTTON);
                        builder.setTitle(getResources().getString(R.string.prompt));
                        builder.setMessage(getResources().getString(R.string.nickname_toast_symbol));
                        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    } else {
                        chooseType(type);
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
        // The edit field is looked up after create() and kept in a field, so the listener and
        // createFolder or renameFolder can read its text.
        dialogEdt = (EditText) dialog.getWindow().findViewById(R.id.edt);
        dialog.show();
    }

    /**
     * Dispatches the typed name to create (0), rename (1) or PDF generation (2).
     */
    private void chooseType(int type) {
        switch (type) {
            case 0:
                createFolder();
                break;
            case 1:
                renameFolder(dialogEdt.getText().toString());
                break;
            case 2:
                // Rejects more than 100 checked items again before a PDF is started.
                if (isCheckedMap.size() > 100) {
                    showMessage(R.string.pdf_100_files_tip);
                } else {
                    generatePdf();
                }

            default:
        }
    }

    /**
     * Opens a progress popup at 0% and keeps its bar and title views so the polling thread can
     * update them through runOnUiThread.
     */
    private void generatePdf() {
        ProgressPopup.Builder builder = new ProgressPopup.Builder(this);
        builder.setTitle(getResources().getString(R.string.pdf_ready_text));
        builder.setProgress(0);
        progressPopup = builder.create();
        progressBar = progressPopup.getWindow().findViewById(R.id.progress);
        pdfDialogTitle = progressPopup.getWindow().findViewById(R.id.title);
        progressPopup.show();
        requestServerProgress();
    }

    /**
     * Starts the PDF job on a new thread and polls its result until completion or failure, or
     * until isPdfRun is cleared.
     */
    private void requestServerProgress() {
        isPdfRun = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Sends the pdfIds, the name typed in pdfEdt, and the type, quality and
                    // orientation stored in UserPreferences.
                    MiaoHttpEntity<PdfModel> entity = HttpManager.getInstance().request()
                            .pdf(userPreferences.getUserId(), EtUtils.transFiles(pdfIds), pdfEdt.getText().toString(),
                                    userPreferences.getPdfType() + "", userPreferences.getPdfQuality() + "",
                                    userPreferences.getPdfIsHorizontal() + "", PdfModel.class);
                    if (entity.getCode() == 1000) {
                        while (isPdfRun) {
                            MiaoHttpEntity<PdfModel> progress = HttpManager.getInstance().request()
                                    .pdfResult(userPreferences.getUserId(), entity.getBody().getId(), entity.getBody().getRandomKey(), PdfModel.class);
                            // A 1039 reply waits one second and polls again without touching the
                            // UI.
                            if (progress.getCode() == 1039) {
                                Thread.sleep(1000);
                                continue;
                            }
                            if (progress.getCode() == 1000) {
                                PdfModel pdfModel = progress.getBody();
                                // A 1000 reply with a percent means the job is still running: the
                                // UI is updated and polling continues at once, with no pause. A
                                // missing percent means the job is done.
                                if (pdfModel.getPercent() != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The percent string is shown rounded to a whole
                                            // number, so "42.6" displays as "43%". The bar value
                                            // comes from EtUtils.stringToInt of the same string.
                                            pdfDialogTitle.setText(getString(R.string.pdf_server_generating) + String.format("%.0f", Double.parseDouble(pdfModel.getPercent())) + "%");
                                            progressBar.setProgress(EtUtils.stringToInt(pdfModel.getPercent()));
                                        }
                                    });
                                } else {
                                    generatePdfSuccess();
                                    break;
                                }
                            } else {
                                // Any code other than 1039 or 1000 stops polling as a failure.
                                // Exceptions thrown while requesting or sleeping end the same way.
                                generatePdfFailed();
                                break;
                            }
                        }
                    } else {
                        generatePdfFailed();
                    }
                } catch (Exception e) {
                    generatePdfFailed();
                }
            }
        }).start();
    }

    /**
     * Runs on the UI thread: stops polling, closes the popup, shows an error, and drops the
     * selection and multi-select.
     */
    private void generatePdfFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isPdfRun = false;
                progressPopup.dismiss();
                showMessage(R.string.request_server_error);
                resetCheckList();
                refreshFolders();
            }
        });
    }

    /**
     * Same cleanup as on failure, then opens EtPdfActivity.
     */
    private void generatePdfSuccess() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isPdfRun = false;
                progressPopup.dismiss();
                showMessage(R.string.pdf_server_generating_success);
                resetCheckList();
                refreshFolders();
                ActivityUtils.startActivity(EtPdfActivity.class);
            }
        });
    }

    /**
     * While the first-use flag is set, it shows the new-user popup. Confirming clears the flag and
     * then tries the firmware prompt, so the two popups appear one after the other.
     */
    private void showPrompt() {
        FirstPreferences preferences = FirstPreferences.getInstance(this);
        if (preferences.isEtPrompt()) {
            ETNewPromptPopup.Builder builder = new ETNewPromptPopup.Builder(this, CloudCommonPopupConstants.COMMON_ONE_BUTTON);
            builder.setTitle(getResources().getString(R.string.prompt));
            builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    FirstPreferences.getInstance(EtManageActivity.this).setIsEtPrompt(false);
                    showUpdateFwPrompt(false);
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    // 文件和文件夹删除接口
    private void delete() {
        // Sends the checked file ids and folder ids in one request. The view state changes only in
        // the callbacks.
        httpManager.request().deleteFiles(userPreferences.getUserId(), EtUtils.transFiles(fileIds), EtUtils.transFiles(folderIds), String.class, new MiaoHttpManager.CallbackNetwork<String>() {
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
                // Builds the key string from the folder ids and the file ids joined by a comma,
                // which refreshAfterDeleteSuccess searches.
                refreshAfterDeleteSuccess(EtUtils.transFiles(folderIds) + "," + EtUtils.transFiles(fileIds));
                hideProgressDialog();
                hideSelectTopBar();
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> entity) {
                // On failure, selection and multi-select are dropped and the lists are redrawn
                // unchanged.
                hideProgressDialog();
                resetCheckList();
                refreshFolders();
            }

            @Override
            public void onError(Exception e) {
                hideProgressDialog();
                resetCheckList();
                refreshFolders();
            }
        });
    }

    /**
     * Removes every loaded item of the current tab whose id occurs in keys, using String.contains.
     * It then moves the cursor to the new last item and loads SIZE more, so the list refills past
     * what was removed.
     */
    private void refreshAfterDeleteSuccess(String keys) {
        if (!isPic) {
            Iterator<EtFileModel.FilesBean> iterator = filesBeans.iterator();
            while (iterator.hasNext()) {
                if (keys.contains(iterator.next().getId())) {
                    iterator.remove();
                }
            }

            Iterator<EtFileModel.FoldersBean> iteratorFolder = foldersBeans.iterator();
            while (iteratorFolder.hasNext()) {
                if (keys.contains(iteratorFolder.next().getId())) {
                    iteratorFolder.remove();
                }
            }
            // The cursor must reflect the shortened list, or loadMore would continue after a
            // deleted item.
            getSeqNum(filesBeans, foldersBeans);
        } else {
            Iterator<EtFileModel.FilesBean> iterator = filesPicBeans.iterator();
            while (iterator.hasNext()) {
                if (keys.contains(iterator.next().getId())) {
                    iterator.remove();
                }
            }
            // Headers are keyed by position, and removing items shifts positions.
            decoration.clearCache();
            getPicSeqNum(filesPicBeans);
        }
        // cancelEvent runs before loadMore, so the merge sees an empty selection.
        cancelEvent();
        loadMore(SIZE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_equipment_top_bar_back_btn:
            case R.id.et_files_back_btn:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.et_equipment_top_bar_more_btn:
                Intent intent = new Intent(this, EtMenuActivity.class);
                // Hands the menu the sn string built from all devices in getSnCode.
                intent.putExtra("sn", sn);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.et_files_add_btn:
                createOrRenameFolder(0);
                break;
            case R.id.et_files_multi_select_btn:
                multiSelect();
                break;
            case R.id.et_files_cancel_btn:
                cancelEvent();
                break;
            case R.id.et_files_select_all_btn:
                selectAll();
                break;
            case R.id.et_doc_ll:
                changeDocTab();
                break;
            case R.id.et_pic_ll:
                changePicTab();
                break;
            case R.id.et_folder_pdf_rl:
                // The 100-item limit is checked before the settings dialog opens and again in
                // chooseType.
                if (isCheckedMap.size() > 100) {
                    showMessage(R.string.pdf_100_files_tip);
                } else {
                    showPdfDialog();
                }
                break;
            case R.id.et_folder_rename_rl:
                createOrRenameFolder(1);
                break;
            case R.id.et_folder_move_rl:
                // Move passes only the file ids with isRoot set. The selection is cleared right
                // after starting the move screen, and the MOVE_SUCCESS event later reloads the
                // lists.
                Intent moveIntent = new Intent(this, EtMoveActivity.class);
                String files = EtUtils.transFiles(fileIds);
                moveIntent.putExtra("isRoot", true);
                moveIntent.putExtra("files", files);
                ActivityUtils.startActivity(moveIntent);
                resetCheckList();
                refreshFolders();
                break;
            case R.id.et_folder_delete_rl:
                showConfirmDeleteDialog();
                break;
            default:
        }
    }

    /**
     * Acts only when coming from the documents tab. It resets the footer's no-more-data state,
     * reuses cached pictures or fetches the first page, then switches the grid to date headers.
     */
    private void changePicTab() {
        if (!isPic) {
            refreshLayoutRv.resetNoMoreData();
            isPic = true;
            etDocLine.setVisibility(View.INVISIBLE);
            etPicLine.setVisibility(View.VISIBLE);
            isShowEmptyPrompt();
            if (filesPicBeans.size() > 0) {
                etFolderAdapter.refreshData(filesPicBeans, false, isCheckedMap);
            } else {
                getPicList();
            }
            changeSpan();
        }
    }

    /**
     * Acts only when coming from the pictures tab. It fetches the first documents page only when
     * both folder and file lists are empty, otherwise it redraws from cache.
     */
    private void changeDocTab() {
        if (isPic) {
            refreshLayoutRv.resetNoMoreData();
            isPic = false;
            etDocLine.setVisibility(View.VISIBLE);
            etPicLine.setVisibility(View.INVISIBLE);
            isShowEmptyPrompt();
            if (filesBeans.size() <= 0 && foldersBeans.size() <= 0) {
                getNormalList();
            } else {
                etFolderAdapter.refreshData(foldersBeans, filesBeans, false, isCheckedMap);
            }
            changeSpan();
        }
    }

    private void showPdfDialog() {
        PDFSettingPopup.Builder builder = new PDFSettingPopup.Builder(this, CloudCommonPopupConstants.COMMON_TWO_BUTTON);
        builder.setOnPdfClickListener(new PDFSettingPopup.Builder.OnPdfClickListener() {
            @Override
            public void onClick(DialogInterface dialog) {
                // Same validation as createOrRenameFolder: empty input gives a toast, emoji gives
                // a popup, and only valid input calls chooseType(2) and closes the dialog.
                if (Validator.isNotEmpty(pdfEdt.getText().toString())) {
                    if (EtUtils.containsEmoji(pdfEdt.getText().toString())) {
                        CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(EtManageActivity.this, CloudCommonPopupConstants.COMMON_ONE_BUTTON);
                        builder.setTitle(getResources().getString(R.string.prompt));
                        builder.setMessage(getResources().getString(R.string.nickname_toast_symbol));
                        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    } else {
                        chooseType(2);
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
        PDFSettingPopup dialog = builder.create();
        // pdfEdt is kept in a field because the PDF polling thread reads its text when it builds
        // the request.
        pdfEdt = (EditText) dialog.getWindow().findViewById(R.id.create_pdf_edt);
        dialog.show();
    }


    /**
     * Takes the last key in the map's insertion order. Rename is enabled only when exactly one
     * folder is checked, so that key is the folder's id.
     */
    private void renameFolder(String name) {
        String oneFolderId = "";
        Iterator<String> iterator = isCheckedMap.keySet().iterator();
        while (iterator.hasNext()) {
            oneFolderId = iterator.next();
        }
        // An unchanged name shows a toast and sends no request.
        if (name.equals(folderName)) {
            showMessage(R.string.tip_file_rename_toast);
        } else {
            httpManager.request().fileRename(userPreferences.getUserId(), oneFolderId, name, String.class, new MiaoHttpManager.Callback<String>() {
                @Override
                public void onStart() {
                    showProgressDialog();
                }

                @Override
                public void onResponse(MiaoHttpEntity<String> entity) {
                    hideProgressDialog();
                    showMessage(R.string.tip_file_rename_success);
                    // Success reloads everything, which also drops selection and multi-select.
                    resetToFresh();
                    getDevicesAndFolderList();
                }

                @Override
                public void onFailure(MiaoHttpEntity<String> entity) {
                    hideProgressDialog();
                    resetCheckList();
                    refreshFolders();
                }

                @Override
                public void onError(Exception e) {
                    hideProgressDialog();
                    resetCheckList();
                    refreshFolders();
                }
            });
        }
    }

    private void createFolder() {
        httpManager.request().createFolder(userPreferences.getUserId(), dialogEdt.getText().toString(), String.class, new MiaoHttpManager.Callback<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onResponse(MiaoHttpEntity<String> entity) {
                hideProgressDialog();
                // On the pictures tab it switches to documents first so the new folder is visible
                // after the reload.
                if (isPic) {
                    changeDocTab();
                }
                resetToFresh();
                getDevicesAndFolderList();
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> entity) {
                hideProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                hideProgressDialog();
            }
        });
    }

    private void showConfirmDeleteDialog() {
        CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(this, CloudCommonPopupConstants.COMMON_TWO_BUTTON);
        builder.setTitle(getResources().getString(R.string.prompt));
        // The confirmation text differs when any folder is among the checked items.
        if (folderIds.size() > 0) {
            builder.setMessage(getResources().getString(R.string.confirm_delete_folder));
        } else {
            builder.setMessage(getResources().getString(R.string.confirm_delete));
        }
        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                delete();
            }
        });
        builder.setOnNegativeListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Splits the checked entries into folder ids, file ids and pdfIds, then picks the bottom-bar
     * state from the counts. The lists are replaced rather than cleared.
     */
    private void judgeToShowBottom(LinkedHashMap<String, EtEntity> isCheckedMap) {
        folderIds = new ArrayList<>();
        pdfIds = new ArrayList<>();
        fileIds = new ArrayList<>();
        int folderSize = 0;
        int fileSize = 0;

        for (Map.Entry<String, EtEntity> entry : isCheckedMap.entrySet()) {
            // Type 0 is a folder. Types 1 and 2 (document and picture files) are both counted as
            // files and add their flatten value to pdfIds.
            if (entry.getValue().getType() == 0) {
                folderSize += 1;
                folderIds.add(entry.getKey());
            } else {
                if (entry.getValue().getType() == 1) {
                    fileSize += 1;
                    pdfIds.add(entry.getValue().getFlatten());
                    fileIds.add(entry.getKey());
                } else {
                    fileSize += 1;
                    pdfIds.add(entry.getValue().getFlatten());
                    fileIds.add(entry.getKey());
                }
            }
        }

        // 0 and 0 disables all buttons, one folder with no files allows rename and delete, files
        // only allow delete, PDF and move, and any other mix allows delete only. Example: 2
        // folders and 1 file enables only delete.
        if (folderSize == 0 && fileSize == 0) {
            darkAll();
        } else if (folderSize == 1 && fileSize == 0) {
            oneCategoryOperate();
        } else if (folderSize == 0 && fileSize > 0) {
            picOperate();
        } else {
            moreCategoryOperate();
        }
        // On the pictures tab, rename and move are hidden whatever their enabled state.
        if (isPic) {
            etRenameRl.setVisibility(View.GONE);
            etFolderMoveRl.setVisibility(View.GONE);
        } else {
            etRenameRl.setVisibility(View.VISIBLE);
            etFolderMoveRl.setVisibility(View.VISIBLE);
        }
    }

    private void checkSelectAll(LinkedHashMap<String, EtEntity> isCheckedMap) {
        // Select-all counts as active once the checked count reaches the adapter's getTotalSize.
        if (isCheckedMap.size() < etFolderAdapter.getTotalSize()) {
            etDeviceSelectAllBtn.setText(R.string.select_all);
            isSelectAll = false;
        } else {
            etDeviceSelectAllBtn.setText(R.string.not_select_all);
            isSelectAll = true;
        }
    }

    private EtDeviceAdapter.OnItemClickListener onDeviceItemClickListener = new EtDeviceAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position, EtEquipmentModel etEquipmentModel, boolean isAdmin) {
            // Opens the device's user-management screen with its public flag, admin flag, id, type
            // and alias.
            Intent intent = new Intent(EtManageActivity.this, EtUserManageActivity.class);
            intent.putExtra("isPublic", etEquipmentModel.isIsPublic());
            intent.putExtra("isAdmin", isAdmin);
            intent.putExtra("id", "" + etEquipmentModel.getId());
            intent.putExtra("realName", etEquipmentModel.getType());
            intent.putExtra("deviceName", etEquipmentModel.getAlias());
            startActivity(intent);
        }
    };

    private EtDeviceAdapter.OnItemUseEtClickListener onItemUseEtClickListener = new EtDeviceAdapter.OnItemUseEtClickListener() {
        @Override
        public void onUseEtClick(int position, EtEquipmentModel etEquipmentModel) {
            // A device needing firmware always shows the update popup. A device already used by
            // the current user gets the stop-use message, and any other device is applied for.
            if (etEquipmentModel.isNeedUpdateFw()) {
                showUpdateFwPrompt(true);
            } else if (etEquipmentModel.getInUsingUserId() == Integer.parseInt(userPreferences.getUserId())) {
                showStopUseDialog(null);
            } else {
                startUse(position, etEquipmentModel);
            }
        }
    };

    private void startUse(int position, EtEquipmentModel etEquipmentModel) {
        HttpManager.getInstance().request().applyDevice("" + etEquipmentModel.getId(),
                userPreferences.getUserId(),
                String.class,
                new MiaoHttpManager.Callback<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onResponse(MiaoHttpEntity<String> entity) {
                        hideProgressDialog();
                        // An empty or "null" body means the application succeeded and the device
                        // list is reloaded. Any other body is shown as the name of the current
                        // user of the device.
                        if (entity.getBody() == null || entity.getBody().equals("") || entity.getBody().equals("null")) {
                            getDevicesList(position);
                            showMessage(R.string.toast_device_successful_application);
                        } else {
                            showStopUseDialog(entity.getBody());
                        }
                    }

                    @Override
                    public void onFailure(MiaoHttpEntity<String> entity) {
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

    private EtDeviceAdapter.OnAddItemClickListner onAddItemClickListner = new EtDeviceAdapter.OnAddItemClickListner() {
        @Override
        public void onAddItemClick() {
            // Asks for the storage permissions plus camera and vibrate. If any are missing, an
            // explanation dialog appears first, and a non-null view from it goes on to the camera
            // request.
            String[] permission = PermissionUtil.getStoragePermission(Manifest.permission.CAMERA, Manifest.permission.VIBRATE);
            if (PermissionUtils.isGranted(permission)) {
                openCamera(permission);
            } else {
                PermissionUtil.checkPermissionWithDialog(
                        EtManageActivity.this,
                        getString(R.string.starry_popupwindow_title),
                        getString(R.string.czur_permission_camera_store),
                        getString(R.string.starry_go_open_permission),
                        getString(R.string.starry_background_start_msg_cancel),
                        view -> {
                            if (view != null) {
                                openCamera(permission);
                            }
                        }
                );
            }
        }
    };

    private void showStopUseDialog(String userName) {
        CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(this, CloudCommonPopupConstants.COMMON_ONE_BUTTON);
        builder.setTitle(getResources().getString(R.string.prompt));
        // A non-empty name fills the "in use by" message. null or empty falls back to the generic
        // stop-use message.
        builder.setMessage(Validator.isNotEmpty(userName) ? String.format(getResources().getString(R.string.toast_device_using_by_people), userName) : getResources().getString(R.string.toast_device_always_put_stop_use));
        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Closes the refresh headers and footers and resets no-more-data. It then replaces every data
     * list and the selection map with new instances, so callers must follow with a load whose
     * callback hands the new lists to the adapter.
     */
    private void resetToFresh() {
        refreshLayoutRv.closeHeaderOrFooter();
        refreshLayoutRv.resetNoMoreData();
        refreshLayout.closeHeaderOrFooter();
        filesBeans = new ArrayList<>();
        this.filesPicBeans = new ArrayList<>();
        foldersBeans = new ArrayList<>();
        folderIds = new ArrayList<>();
        fileIds = new ArrayList<>();
        pdfIds = new ArrayList<>();
        // Clears the old map first, so anything still holding that instance sees it empty, then
        // swaps in a new one.
        isCheckedMap.clear();
        isCheckedMap = new LinkedHashMap<>();
        decoration.clearCache();
    }

    /**
     * Drops only the selection: the id lists and the checked map. The loaded data is kept.
     */
    private void resetCheckList() {
        folderIds = new ArrayList<>();
        fileIds = new ArrayList<>();
        pdfIds = new ArrayList<>();
        isCheckedMap.clear();
        isCheckedMap = new LinkedHashMap<>();
    }

    /**
     * Shows the empty view when the current tab has no items. The documents tab counts folders and
     * files together.
     */
    private void isShowEmptyPrompt() {
        if (!isPic) {
            if ((filesBeans == null || filesBeans.size() <= 0) && (foldersBeans == null || foldersBeans.size() <= 0)) {
                llEmpty.setVisibility(View.VISIBLE);
            } else {
                llEmpty.setVisibility(View.GONE);
            }
        } else {
            if (filesPicBeans == null || !(filesPicBeans.size() > 0)) {
                llEmpty.setVisibility(View.VISIBLE);
            } else {
                llEmpty.setVisibility(View.GONE);
            }
        }
    }

    private AppBarLayout.OnOffsetChangedListener offsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            int offsetRange = appBarLayout.getTotalScrollRange();
            // Collapse ratio: a range of 300 with an offset of -300 gives 1 (folded), while -150
            // gives 0.5 (not folded).
            float alpha = Math.abs(verticalOffset) * 1.0f / offsetRange;
            if (alpha == 1) {
                isAnimFolded = true;
                // The files-header back button is not shown while the select bar's cancel button
                // is visible.
                if (etDeviceCancelBtn.getVisibility() != View.VISIBLE) {
                    etFilesBackBtn.setVisibility(View.VISIBLE);
                }
                if (insetsController != null) {
                    insetsController.setAppearanceLightStatusBars(true); // 黑色图标
                }
                return;
            }
            isAnimFolded = false;
            etFilesBackBtn.setVisibility(View.GONE);
            if (insetsController != null) {
                insetsController.setAppearanceLightStatusBars(false); // 白色图标
            }
        }
    };

    /**
     * Enters select mode: hides the tabs and the back button, shows the bottom bar and the
     * selection header with a count, and uses dark status icons.
     */
    private void showSelectTopBar() {
        etFilesBackBtn.setVisibility(View.GONE);
        docPicLl.setVisibility(View.GONE);
        etBottomLl.setVisibility(View.VISIBLE);
        if (isPic) {
            etRenameRl.setVisibility(View.GONE);
            etFolderMoveRl.setVisibility(View.GONE);
        } else {
            etRenameRl.setVisibility(View.VISIBLE);
            etFolderMoveRl.setVisibility(View.VISIBLE);
        }
        etDeviceUnselectedTopBarRl.setVisibility(View.GONE);
        etDeviceCancelBtn.setVisibility(View.VISIBLE);
        etDeviceSelectAllBtn.setVisibility(View.VISIBLE);
        etDeviceCancelBtn.setText(R.string.cancel);
        etFilesTitleTv.setVisibility(View.VISIBLE);
        etFilesTitleTv.setText(String.format(getString(R.string.select_num_et), "" + isCheckedMap.size()));
        etDeviceSelectAllBtn.setText(R.string.select_all);
        if (insetsController != null) {
            insetsController.setAppearanceLightStatusBars(true); // 黑色图标
        }
        // Called after the bottom bar becomes visible, so the lists drop their bottom padding and
        // the bar takes the navigation inset as margin.
        applyBottomInsets();
        // Collapses the app bar at once, without animation.
        appBarLayout.setExpanded(false, false);
    }

    /**
     * Leaves select mode. The back button reappears only if the app bar is folded.
     */
    private void hideSelectTopBar() {
        docPicLl.setVisibility(View.VISIBLE);
        if (isAnimFolded) {
            etFilesBackBtn.setVisibility(View.VISIBLE);
        } else {
            etFilesBackBtn.setVisibility(View.GONE);
        }
        etBottomLl.setVisibility(View.GONE);
        etDeviceUnselectedTopBarRl.setVisibility(View.VISIBLE);
        etDeviceCancelBtn.setVisibility(View.GONE);
        etDeviceSelectAllBtn.setVisibility(View.GONE);
        etFilesTitleTv.setVisibility(View.GONE);
        if (insetsController != null) {
            insetsController.setAppearanceLightStatusBars(true); // 黑色图标
        }
        applyBottomInsets();
    }

    /**
     * The bottom bar always gets the navigation inset as its bottom margin. The lists get it as
     * bottom padding only while the bar is hidden. Example: with a 48 px inset and the bar
     * visible, the bar's margin is 48 and the list padding is 0, and with the bar hidden the list
     * padding becomes 48.
     */
    private void applyBottomInsets() {
        if (etBottomLl != null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) etBottomLl.getLayoutParams();
            if (params.bottomMargin != navBarInsetBottom) {
                params.bottomMargin = navBarInsetBottom;
                etBottomLl.setLayoutParams(params);
            }
        }
        int listBottom = (etBottomLl != null && etBottomLl.getVisibility() == View.VISIBLE)
                ? 0
                : navBarInsetBottom;
        if (refreshLayout != null) {
            // With padding clipping off, items scroll into the padded area instead of being cut at
            // it.
            refreshLayout.setClipToPadding(false);
            refreshLayout.setPadding(refreshLayout.getPaddingLeft(),
                    refreshLayout.getPaddingTop(),
                    refreshLayout.getPaddingRight(),
                    listBottom);
        }
        if (refreshLayoutRv != null) {
            refreshLayoutRv.setClipToPadding(false);
            refreshLayoutRv.setPadding(refreshLayoutRv.getPaddingLeft(),
                    refreshLayoutRv.getPaddingTop(),
                    refreshLayoutRv.getPaddingRight(),
                    listBottom);
        }
    }

    /**
     * Multi-select mode and select-all state. refreshFolders, cancelEvent and selectAll reset or
     * update them.
     */
    private boolean isMultiSelect = false;
    private boolean isSelectAll = false;

    /**
     * Enters or leaves select mode only when the current tab has at least one item.
     */
    private void multiSelect() {
        if (!isPic) {
            if (Validator.isNotEmpty(filesBeans) || Validator.isNotEmpty(foldersBeans)) {
                multiSelectOperate();
            }
        } else {
            if (Validator.isNotEmpty(filesPicBeans)) {
                multiSelectOperate();
            }
        }
    }

    /**
     * Toggles the mode, tells the adapter to show or hide checkboxes, and swaps the headers.
     */
    private void multiSelectOperate() {
        isMultiSelect = !isMultiSelect;
        etFolderAdapter.refreshData(isMultiSelect);
        if (isMultiSelect) {
            showSelectTopBar();
        } else {
            hideSelectTopBar();
        }
    }

    /**
     * Selecting adds an entry for every loaded item not yet checked: files as type 1, folders as
     * type 0 and pictures as type 2 with their flatten value. Deselecting replaces the map with an
     * empty one. The adapter is then redrawn in select mode.
     */
    private void selectAll() {
        if (!isSelectAll) {
            if (!isPic) {
                for (int i = 0; i < filesBeans.size(); i++) {
                    if (!isCheckedMap.containsKey(filesBeans.get(i).getId())) {
                        EtEntity etEntity = new EtEntity();
                        etEntity.setType(1);
                        etEntity.setFlatten(filesBeans.get(i).getFlatten());
                        isCheckedMap.put(filesBeans.get(i).getId(), etEntity);
                    }
                }
                for (int i = 0; i < foldersBeans.size(); i++) {
                    if (!isCheckedMap.containsKey(foldersBeans.get(i).getId())) {
                        EtEntity etEntity = new EtEntity();
                        etEntity.setType(0);
                        isCheckedMap.put(foldersBeans.get(i).getId(), etEntity);
                    }
                }
            } else {
                for (int i = 0; i < filesPicBeans.size(); i++) {
                    if (!isCheckedMap.containsKey(filesPicBeans.get(i).getId())) {
                        EtEntity etEntity = new EtEntity();
                        etEntity.setType(2);
                        etEntity.setFlatten(filesPicBeans.get(i).getFlatten());
                        isCheckedMap.put(filesPicBeans.get(i).getId(), etEntity);
                    }
                }
            }
            etDeviceSelectAllBtn.setText(R.string.not_select_all);
            isSelectAll = true;
        } else {
            isCheckedMap.clear();
            isCheckedMap = new LinkedHashMap<>();
            etDeviceSelectAllBtn.setText(R.string.select_all);
            isSelectAll = false;
        }
        etFilesTitleTv.setText(String.format(getString(R.string.select_num_et), "" + isCheckedMap.size()));
        if (!isPic) {
            etFolderAdapter.refreshData(foldersBeans, filesBeans, true, isCheckedMap);
        } else {
            etFolderAdapter.refreshData(filesPicBeans, true, isCheckedMap);
        }
    }

    /**
     * Maps each checked item's id to its kind and flatten value. The adapter supplies it through
     * onItemCheck, and the reset methods replace it.
     */
    private LinkedHashMap<String, EtEntity> isCheckedMap;

    /**
     * Disables all actions, drops every selection list, replaces the map, redraws the adapter
     * without checkboxes, and restores the normal header.
     */
    private void cancelEvent() {
        darkAll();
        etBottomLl.setVisibility(View.GONE);
        folderIds = new ArrayList<>();
        fileIds = new ArrayList<>();
        pdfIds = new ArrayList<>();
        isMultiSelect = false;
        isSelectAll = false;
        isCheckedMap.clear();
        LinkedHashMap<String, EtEntity> newHashMap = new LinkedHashMap<>();
        isCheckedMap = newHashMap;
        if (!isPic) {
            etFolderAdapter.refreshData(foldersBeans, filesBeans, false, newHashMap);
        } else {
            etFolderAdapter.refreshData(filesPicBeans, false, newHashMap);
        }
        hideSelectTopBar();
    }

    /**
     * Creates the device adapter and its three listeners on the first call, and afterwards only
     * refreshes its data.
     */
    private void refreshDevices() {
        if (etEquipmentRecyclerView.getAdapter() == null) {
            etDeviceAdapter = new EtDeviceAdapter(this, etEquipmentList);
            etDeviceAdapter.setOnItemUseEtClickListener(onItemUseEtClickListener);
            etDeviceAdapter.setOnItemClickListener(onDeviceItemClickListener);
            etDeviceAdapter.setOnAddItemClickListener(onAddItemClickListner);
            etEquipmentRecyclerView.setAdapter(etDeviceAdapter);
        } else {
            ((EtDeviceAdapter) etEquipmentRecyclerView.getAdapter()).refreshData(etEquipmentList);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (pickDateDialog != null && pickDateDialog.isShowing()) {
            pickDateDialog.dismiss();
        }
        // Makes the PDF polling thread stop at its next loop check instead of polling after the
        // screen is gone.
        isPdfRun = false;
    }

    /**
     * Disables the PDF, move, rename and delete buttons.
     */
    private void darkAll() {
        darkPdf();
        darkSave();
        darkRename();
        darkDelete();
    }

    /**
     * Several kinds of items selected: only delete stays enabled.
     */
    private void moreCategoryOperate() {
        darkPdf();
        darkSave();
        darkRename();
        showDelete();
    }

    /**
     * Exactly one folder selected: rename and delete are enabled, PDF and move are disabled.
     */
    private void oneCategoryOperate() {
        darkPdf();
        darkSave();
        showRename();
        showDelete();
    }

    /**
     * Files only: delete, PDF and move are enabled, and rename stays disabled.
     */
    private void picOperate() {
        darkRename();
        showDelete();
        showPdf();
        showMove();
    }

    private void showMove() {
        etFolderMoveRl.setClickable(true);
        etFolderMoveRl.setEnabled(true);
        etFolderMoveImg.setSelected(true);
        etFolderMoveTv.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Disables the move button, reversing showMove.
     */
    private void darkSave() {
        etFolderMoveRl.setClickable(false);
        etFolderMoveRl.setEnabled(false);
        etFolderMoveImg.setSelected(false);
        etFolderMoveTv.setTextColor(getResources().getColor(R.color.dark_text));
    }

    private void showRename() {
        etRenameRl.setClickable(true);
        etRenameRl.setEnabled(true);
        etFolderRenameImg.setSelected(true);
        etFolderRenameTv.setTextColor(getResources().getColor(R.color.white));
    }

    private void darkRename() {
        etRenameRl.setClickable(false);
        etRenameRl.setEnabled(false);
        etFolderRenameImg.setSelected(false);
        etFolderRenameTv.setTextColor(getResources().getColor(R.color.dark_text));
    }

    private void showDelete() {
        etFolderDeleteRl.setClickable(true);
        etFolderDeleteRl.setEnabled(true);
        etFolderDeleteImg.setSelected(true);
        etFolderDeleteTv.setTextColor(getResources().getColor(R.color.white));
    }

    private void darkDelete() {
        etFolderDeleteRl.setClickable(false);
        etFolderDeleteRl.setEnabled(false);
        etFolderDeleteImg.setSelected(false);
        etFolderDeleteTv.setTextColor(getResources().getColor(R.color.dark_text));
    }

    private void showPdf() {
        etFolderPdfRl.setClickable(true);
        etFolderPdfRl.setEnabled(true);
        etFolderPdfImg.setSelected(true);
        etFolderPdfTv.setTextColor(getResources().getColor(R.color.white));
    }

    private void darkPdf() {
        etFolderPdfRl.setClickable(false);
        etFolderPdfRl.setEnabled(false);
        etFolderPdfImg.setSelected(false);
        etFolderPdfTv.setTextColor(getResources().getColor(R.color.dark_text));
    }

}
