/*
 * Shows the files of one folder in a three-column grid, loads them from the server in pages, and
 * lets the user select files to delete, move or turn into a PDF. The first page comes from
 * getEtFiles. Later pages come from getFilesLoadMore, which uses seqNum (the sequence number of
 * the last loaded item) as a cursor. Both run on an IO thread and are appended to the adapter's
 * list on the main thread. Selection lives in isCheckedMap, a map from file id to flatten key;
 * judgeToShowBottom copies it into fileIds and pdfIds, which the delete, move and PDF actions
 * read. EventBus events from other screens either reload the list or patch one item in place; a
 * worker thread polls the server for PDF progress.
 */
package com.meldenix.cloud.ui.et;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.adapter.EtFilesAdapter;
import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.event.CropSuccessEvent;
import com.meldenix.cloud.event.DeleteFilesEvent;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.SwitchFlattenEvent;
import com.meldenix.cloud.model.CropModel;
import com.meldenix.cloud.model.EtFileModel;
import com.meldenix.cloud.model.PdfModel;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopup;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants;
import com.meldenix.cloud.ui.component.popup.PDFSettingPopup;
import com.meldenix.cloud.ui.component.popup.ProgressPopup;
import com.meldenix.cloud.ui.component.progressbar.RoundedRectProgressBar;
import com.meldenix.cloud.util.EtUtils;
import com.meldenix.cloud.util.validator.Validator;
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

public class EtFilesActivity extends BaseActivity implements View.OnClickListener {
    private EtFilesAdapter etFilesAdapter;
    /**
     * Ids of the selected files, in the map's insertion order; the move and delete requests use
     * this list.
     */
    private List<String> fileIds;
    /**
     * Flatten keys of the selected files, built in parallel with fileIds so that the same index
     * refers to the same file; the PDF request and the 100-file limit read this list.
     */
    private List<String> pdfIds;
    /**
     * Selected file id mapped to that file's flatten key. onItemCheck replaces this reference with
     * the map the adapter passes in. The reset paths call clear() before assigning a new map, so
     * the old instance is also emptied wherever else it is still referenced.
     */
    private LinkedHashMap<String, String> isCheckedMap;
    private RecyclerView etRecyclerView;

    private ImageView etFilesBackBtn;
    private TextView etFilesSelectAllBtn;
    private TextView etFilesNoTitleTv;
    private TextView etFilesTitleTv;
    private TextView etFilesCancelBtn;
    private RelativeLayout etFilesUnselectedTopBarRl;
    private RelativeLayout etFilesMultiSelectBtn;
    private LinearLayout etFilesBottomLl;
    private RelativeLayout etFilesDeleteRl;
    private RelativeLayout etFilesPdfRl;
    private RelativeLayout etFilesMoveRl;
    private RelativeLayout etFilesEmptyRl;
    private TextView etFolderPdfTv;
    private TextView etFolderMoveTv;
    private TextView etFolderDeleteTv;
    private ImageView etFolderPdfImg;
    private ImageView etFolderMoveImg;
    private ImageView etFolderDeleteImg;

    private SmartRefreshLayout refreshLayout;
    private UserPreferences userPreferences;
    private HttpManager httpManager;

    private boolean isMultiSelect;
    private boolean isSelectAll;
    /**
     * Sequence number of the last loaded item, kept as a string; it stays null until a non-empty
     * page arrives.
     */
    private String seqNum;
    /**
     * Page size for load-more requests; getEtFiles sends the same count as the literal "51". The
     * switch events also use it to decide how far back to reload.
     */
    private final int SIZE = 51;
    private String folderId;
    private String folderName;

    private RoundedRectProgressBar progressBar;
    /**
     * Guards the PDF polling loop on the worker thread; generatePdfSuccess, generatePdfFailed and
     * onDestroy clear it.
     */
    private volatile boolean isPdfRun = true;
    private ProgressPopup progressPopup;
    private TextView pdfDialogTitle;
    /**
     * Name field of the PDF dialog; the polling thread reads its text after the dialog closes.
     */
    private EditText dialogEdt;
    /**
     * Id of the file last opened in preview. SWITCH_FLATTEN_SUCCESS and SWITCH_COLOR_SUCCESS use
     * it to find that file in the list.
     */
    private String tempId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.gary_f9);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_et_files);
        initComponent();
        initEtFilesRecyclerView();
        registerEvent();
        showProgressDialog();
        getEtRefreshList();
    }

    private void initComponent() {
        folderName = getIntent().getStringExtra("folderName");
        folderId = getIntent().getStringExtra("folderId");
        userPreferences = UserPreferences.getInstance(this);
        httpManager = HttpManager.getInstance();

        // The guard prevents a second registration of this instance; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        etFilesBackBtn = findViewById(R.id.et_files_back_btn);
        etFilesSelectAllBtn = findViewById(R.id.et_files_select_all_btn);
        etFilesNoTitleTv = findViewById(R.id.et_files_no_title_tv);
        etFilesTitleTv = findViewById(R.id.et_files_title_tv);
        etFilesCancelBtn = findViewById(R.id.et_files_cancel_btn);
        etFilesUnselectedTopBarRl = findViewById(R.id.et_files_unselected_top_bar_rl);
        etFilesMultiSelectBtn = findViewById(R.id.et_files_multi_select_btn);
        etRecyclerView = findViewById(R.id.et_files_recyclerView);
        etFilesBottomLl = findViewById(R.id.et_folder_bottom_ll);
        etFilesDeleteRl = findViewById(R.id.et_folder_delete_rl);
        etFilesPdfRl = findViewById(R.id.et_folder_pdf_rl);
        etFilesMoveRl = findViewById(R.id.et_folder_move_rl);
        etFilesEmptyRl = findViewById(R.id.et_files_empty_rl);
        etFolderPdfTv = findViewById(R.id.et_folder_pdf_tv);
        etFolderMoveTv = findViewById(R.id.et_folder_move_tv);
        etFolderDeleteTv = findViewById(R.id.et_folder_delete_tv);
        etFolderPdfImg = findViewById(R.id.et_folder_pdf_img);
        etFolderMoveImg = findViewById(R.id.et_folder_move_img);
        etFolderDeleteImg = findViewById(R.id.et_folder_delete_img);

        etFilesNoTitleTv.setText(folderName);
        etFilesNoTitleTv.setSelected(true);

        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableOverScrollBounce(false);

        // Load-more fires automatically when the footer is reached, but not while the content is
        // shorter than the screen.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableNestedScroll(false);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Any fling is stopped before the next page is appended.
                etRecyclerView.stopScroll();
                loadMore(SIZE);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // getEtRefreshList appends to the current list, so the list and the selection are
                // cleared first.
                resetToFresh();
                getEtRefreshList();
            }
        });
    }

    /**
     * Shows the grid when the adapter holds at least one item; otherwise it shows the empty
     * placeholder. A null data list counts as empty.
     */
    private void isShowEmptyPrompt() {
        if (etFilesAdapter.getDatas() != null && etFilesAdapter.getDatas().size() > 0) {
            etRecyclerView.setVisibility(View.VISIBLE);
            etFilesEmptyRl.setVisibility(View.GONE);
        } else {
            etRecyclerView.setVisibility(View.GONE);
            etFilesEmptyRl.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final BaseEvent event) {
        switch (event.getEventType()) {
            case MOVE_SUCCESS:
                // After a move, the whole list is reloaded from the first page with a fresh
                // selection.
                showProgressDialog();
                resetToFresh();
                getEtRefreshList();
                break;
            case CROP_SUCCESS:
                CropSuccessEvent cropSuccessEvent = (CropSuccessEvent) event;
                // Only events marked as coming from a folder view are handled; the item is updated
                // in place with the new keys and URLs instead of being reloaded. A file that is not
                // in the loaded list changes nothing.
                if (cropSuccessEvent.isFolder()) {
                    int temp = -1;
                    CropModel cropModel = cropSuccessEvent.getCropModel();
                    for (EtFileModel.FilesBean filesBean : etFilesAdapter.getDatas()) {
                        if (filesBean.getId().equals(cropModel.getFileId())) {
                            temp = etFilesAdapter.getDatas().indexOf(filesBean);
                            break;
                        }
                    }
                    if (temp < 0) {
                        break;
                    }
                    etFilesAdapter.getDatas().get(temp).setFlatten(cropModel.getOssKey());
                    etFilesAdapter.getDatas().get(temp).setSmallOssKey(cropModel.getOssSmallKey());
                    etFilesAdapter.getDatas().get(temp).setMiddleOssKey(cropModel.getOssMiddleKey());
                    etFilesAdapter.getDatas().get(temp).setSmall(cropModel.getOssSmallKeyUrl());
                    etFilesAdapter.getDatas().get(temp).setMiddle(cropModel.getOssMiddleKeyUrl());
                    etFilesAdapter.notifyDataSetChanged();
                }
                break;
            case SWITCH_FLATTEN_SUCCESS:
            case SWITCH_COLOR_SUCCESS:
                // index starts at 0, so if tempId is not found the else branch below reloads
                // everything.
                int index = 0;
                SwitchFlattenEvent switchFlattenEvent = (SwitchFlattenEvent) event;
                if (switchFlattenEvent.isFolder()) {
                    for (EtFileModel.FilesBean filesBean : etFilesAdapter.getDatas()) {
                        if (filesBean.getId().equals(tempId)) {
                            index = etFilesAdapter.getDatas().indexOf(filesBean);
                            break;
                        }
                    }
                    // When the previewed file is more than SIZE positions down, only the tail from
                    // index - SIZE onward is dropped and refetched. For example, with index 120,
                    // items 69 and later are removed, seqNum becomes the sequence number of item
                    // 68, and loadMore asks for 103 (2 × 51 + 1) items after it. That covers the
                    // changed file without reloading from the top.
                    if (index > SIZE) {
                        List<EtFileModel.FilesBean> filesBeans = etFilesAdapter.getDatas().subList(index - SIZE, etFilesAdapter.getDatas().size());
                        etFilesAdapter.getDatas().removeAll(filesBeans);
                        getSeqNum(etFilesAdapter.getDatas());
                        loadMore(103);
                    } else {
                        // A file near the top triggers a full reload. The list is cleared here
                        // because getEtRefreshList only appends.
                        showProgressDialog();
                        etFilesAdapter.getDatas().clear();
                        getEtRefreshList();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Creates the three id and selection containers before the adapter can report checks, then
     * attaches the item check, click and long-click listeners and a three-column grid.
     */
    private void initEtFilesRecyclerView() {
        fileIds = new ArrayList<>();
        pdfIds = new ArrayList<>();
        isCheckedMap = new LinkedHashMap<>();

        etFilesAdapter = new EtFilesAdapter(this, false);
        etFilesAdapter.setOnItemCheckListener(onItemCheckListener);
        etFilesAdapter.setOnEtFilesClickListener(onItemClickListener);
        etFilesAdapter.setOnEtFilesLongClickListener(longClickListener);

        etRecyclerView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        etRecyclerView.setLayoutManager(gridLayoutManager);
        etRecyclerView.setAdapter(etFilesAdapter);
    }

    private void registerEvent() {
        etFilesSelectAllBtn.setOnClickListener(this);
        etFilesCancelBtn.setOnClickListener(this);
        etFilesMultiSelectBtn.setOnClickListener(this);
        etFilesDeleteRl.setOnClickListener(this);
        etFilesBackBtn.setOnClickListener(this);
        etFilesMoveRl.setOnClickListener(this);
        etFilesPdfRl.setOnClickListener(this);
    }

    /**
     * Fetches size items after seqNum on an IO thread and appends them on the main thread. A null
     * result means the server returned a code other than 1000, which is reported as a failed load.
     * An empty result marks the end of the data. Otherwise the items are appended, the cursor
     * moves to the new last item, and the grid is notified.
     */
    private void loadMore(int size) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            // Written on the IO thread in doInBackground and read on the main thread in onSuccess.
            List<EtFileModel.FilesBean> addFilesBeans;
            @Override
            public Void doInBackground() {
                addFilesBeans = getFilesLoadMore(seqNum, size);
                return null;
            }

            @Override
            public void onSuccess(Void result) {
                if (addFilesBeans != null && addFilesBeans.size() > 0) {
                    etFilesAdapter.getDatas().addAll(addFilesBeans);
                    getSeqNum(addFilesBeans);
                }
                // Runs on every result so the select-all label follows the new item count. For
                // example, with 51 items all checked, appending 51 more gives 51 < 102, and the
                // button goes back to select-all.
                checkSize(isCheckedMap, etFilesAdapter.getDatas().size());
                if (addFilesBeans == null) {
                    refreshLayout.finishLoadMore(false);
                } else if(addFilesBeans.size() == 0) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    etFilesAdapter.notifyDataSetChanged();
                    refreshLayout.finishLoadMore(true);
                }
                isShowEmptyPrompt();
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                refreshLayout.finishLoadMore(false);
            }
        });
    }

    private EtFilesAdapter.OnItemCheckListener onItemCheckListener = new EtFilesAdapter.OnItemCheckListener() {
        @Override
        public void onItemCheck(int position, EtFileModel.FilesBean filesBean, LinkedHashMap<String, String> isCheckedMap, int size) {
            EtFilesActivity.this.isCheckedMap = isCheckedMap;
            checkSize(isCheckedMap, size);
        }
    };

    private EtFilesAdapter.OnEtFilesClickListener onItemClickListener = new EtFilesAdapter.OnEtFilesClickListener() {
        @Override
        public void onEtFilesClick(EtFileModel.FilesBean filesBean, int position, CheckBox imageView) {
            // In selection mode a tap flips the item's CheckBox instead of opening the preview.
            if (isMultiSelect) {
                imageView.setChecked(!imageView.isChecked());
            } else {
                Intent intent = new Intent(EtFilesActivity.this, EtPreviewActivity.class);
                intent.putExtra("isPic", false);
                intent.putExtra("folderId", folderId);
                intent.putExtra("mode", filesBean.getUserSelectMode());
                intent.putExtra("seqNum", "" + filesBean.getSeqNum());
                intent.putExtra("date", filesBean.getLocaleDate());
                // Recorded so that a flatten or color switch made in the preview can find this
                // file when its event comes back.
                tempId = filesBean.getId();
                ActivityUtils.startActivity(intent);
            }
        }
    };

    private EtFilesAdapter.OnEtFilesLongClickListener longClickListener = new EtFilesAdapter.OnEtFilesLongClickListener() {
        @Override
        public void OnEtFilesLongClick(int position, EtFileModel.FilesBean filesBean, LinkedHashMap<String, String> isCheckedMap) {
            // multiSelect toggles the mode and does nothing on an empty list. The title then takes
            // R.string.select_one_et, the same text checkSize uses when exactly one item is
            // checked.
            multiSelect();
            etFilesTitleTv.setText(R.string.select_one_et);
            etFilesAdapter.refreshData(true);
        }
    };

    /**
     * Loads the first page on an IO thread and appends it, so every caller empties the list first.
     * On success it sets the cursor, updates the empty placeholder, leaves selection mode, and
     * ends the pull-to-refresh and the progress dialog. A null page adds nothing.
     */
    public void getEtRefreshList() {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            List<EtFileModel.FilesBean> filesBeans;
            @Override
            public Void doInBackground() {
                filesBeans = getEtFiles();
                return null;
            }

            @Override
            public void onSuccess(Void result) {
                if (filesBeans != null && filesBeans.size() > 0) {
                    etFilesAdapter.getDatas().addAll(filesBeans);
                    getSeqNum(filesBeans);
                }
                isShowEmptyPrompt();
                refreshFiles();
                refreshLayout.finishRefresh();
                hideProgressDialog();
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                // The no-network message appears only when the device is offline; other failures
                // just end the refresh.
                if (!NetworkUtils.isConnected())
                showMessage(R.string.toast_no_connection_network);
                refreshLayout.finishRefresh(false);
                hideProgressDialog();
            }
        });
    }

    /**
     * Leaves selection mode and redraws the adapter with the current map; isCheckedMap itself is
     * not cleared here.
     */
    private void refreshFiles() {
        isMultiSelect = false;
        isSelectAll = false;
        hideSelectTopBar();
        etFilesAdapter.refreshData(isMultiSelect, isCheckedMap);
    }

    /**
     * Drops the selection without touching the loaded items. It is usually followed by
     * refreshFiles to redraw the grid.
     */
    private void resetCheckList() {
        fileIds = new ArrayList<>();
        pdfIds = new ArrayList<>();
        isCheckedMap.clear();
        isCheckedMap = new LinkedHashMap<>();
    }

    /**
     * A synchronous request, so it runs only inside doInBackground. It asks for the first 51 files
     * of folderId. Code 1000 means success; any other code returns null, which callers treat as
     * "nothing loaded".
     */
    private List<EtFileModel.FilesBean> getEtFiles() {
        MiaoHttpEntity<EtFileModel> entity = httpManager.request().getEtFileSync(folderId,"51",userPreferences.getUserId(),EtFileModel.class);
        if (entity.getCode() == 1000) {
            return entity.getBody().getFiles();
        }
        return null;
    }

    /**
     * Empties the list and the selection and calls resetNoMoreData, so that load-more works again
     * after an earlier end-of-data state.
     */
    private void resetToFresh() {
        etFilesAdapter.getDatas().clear();
        fileIds = new ArrayList<>();
        pdfIds = new ArrayList<>();
        isCheckedMap.clear();
        isCheckedMap = new LinkedHashMap<>();
        refreshLayout.resetNoMoreData();
        refreshLayout.closeHeaderOrFooter();
    }

    /**
     * The cursor is the sequence number of the list's last item. An empty list leaves seqNum at
     * its previous value.
     */
    private void getSeqNum(List<EtFileModel.FilesBean> list) {
        if (list.size() > 0) {
            seqNum = "" + list.get(list.size() - 1).getSeqNum();
        }
    }

    /**
     * Same request pattern as getEtFiles, but the body is parsed as a bare list through the
     * TypeToken and read with getBodyList.
     */
    private List<EtFileModel.FilesBean> getFilesLoadMore(String seqNum, int size) {
        MiaoHttpEntity<EtFileModel.FilesBean> entity = httpManager.request().getFilesLoadMore(
                folderId, seqNum + "", size + "",
                userPreferences.getUserId(),
                new TypeToken<List<EtFileModel.FilesBean>>() {
                }.getType()
        );
        if (entity.getCode() == 1000) {
            return entity.getBodyList();
        }
        return null;
    }

    /**
     * Rebuilds the id lists and the bottom-bar state, then picks the title. One checked item gives
     * the singular text, more give the count, and zero gives a count of 0 but only while selection
     * mode is on. Finally it updates the select-all label.
     */
    private void checkSize(LinkedHashMap<String, String> isCheckedMap, int size) {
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
     * Copies keys into fileIds and values into pdfIds in the map's insertion order, replacing both
     * lists. One entry or more enables delete, PDF and move; none disables all three.
     */
    private void judgeToShowBottom(LinkedHashMap<String, String> isCheck) {
        int i = 0;
        pdfIds = new ArrayList<>();
        fileIds = new ArrayList<>();
        for (Map.Entry<String, String> entry : isCheck.entrySet()) {
            i++;
            fileIds.add(entry.getKey());
            pdfIds.add(entry.getValue());
        }
        if (i > 0) {
            showAll();
        } else {
            darkAll();
        }
    }

    /**
     * Compares counts only. With 3 of 5 checked, the button offers select-all and isSelectAll is
     * false. With 5 of 5 it offers deselect and isSelectAll is true. An empty list with nothing
     * checked also counts as all selected.
     */
    private void checkSelectAll(LinkedHashMap<String, String> isCheckedMap) {
        if (isCheckedMap.size() < etFilesAdapter.getDatas().size()) {
            etFilesSelectAllBtn.setText(R.string.select_all);
            isSelectAll = false;
        } else {
            etFilesSelectAllBtn.setText(R.string.not_select_all);
            isSelectAll = true;
        }
    }

    /**
     * Does nothing when no files are loaded, so selection mode can't start on an empty folder.
     */
    private void multiSelect() {
        if (!Validator.isNotEmpty(etFilesAdapter.getDatas())) {
            return;
        }
        isMultiSelect = !isMultiSelect;
        etFilesAdapter.refreshData(isMultiSelect);
        if (isMultiSelect) {
            showSelectTopBar();
        } else {
            hideSelectTopBar();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_files_back_btn:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.et_files_cancel_btn:
                cancelEvent();
                break;
            case R.id.et_files_multi_select_btn:
                multiSelect();
                break;
            case R.id.et_files_select_all_btn:
                selectAll();
                break;
            case R.id.et_folder_delete_rl:
                confirmDeleteDialog();
                break;
            case R.id.et_folder_pdf_rl:
                // The PDF request accepts up to 100 files: 100 selected proceeds, 101 shows the
                // limit message.
                if (pdfIds.size() > 100) {
                    showMessage(R.string.pdf_100_files_tip);
                } else {
                    generatePdfDialog();
                }
                break;
            case R.id.et_folder_move_rl:
                // Selected ids are joined by EtUtils.transFiles and passed to the move screen. The
                // selection is cleared right away; the list reloads when MOVE_SUCCESS arrives.
                Intent intent = new Intent(this, EtMoveActivity.class);
                String files = EtUtils.transFiles(fileIds);
                intent.putExtra("isRoot", false);
                intent.putExtra("files", files);
                intent.putExtra("folderId", folderId);
                ActivityUtils.startActivity(intent);
                resetCheckList();
                refreshFiles();
                break;
            default:
                break;
        }
    }

    /**
     * Asks for the PDF name. An empty name shows a toast. A name with emoji opens a one-button
     * notice, and the PDF dialog stays open so the name can be edited. Any other name starts
     * generation and closes the dialog. dialogEdt is taken from the popup window after create() so
     * that the listener and the polling thread can read it.
     */
    private void generatePdfDialog() {
        PDFSettingPopup.Builder pdfBuilder = new PDFSettingPopup.Builder(this, CloudCommonPopupConstants.COMMON_TWO_BUTTON);
        pdfBuilder.setOnPdfClickListener(new PDFSettingPopup.Builder.OnPdfClickListener() {
            @Override
            public void onClick(DialogInterface dialog) {
                if (Validator.isNotEmpty(dialogEdt.getText().toString())) {
                    if (EtUtils.containsEmoji(dialogEdt.getText().toString())) {
                        CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(EtFilesActivity.this, CloudCommonPopupConstants.COMMON_ONE_BUTTON);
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
                        generatePdf();
                        dialog.dismiss();
                    }
                } else {
                    showMessage(R.string.tip_file_rename_length_toast);
                }
            }
        });
        pdfBuilder.setOnNegativeListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        PDFSettingPopup pdfPopup = pdfBuilder.create();
        dialogEdt = pdfPopup.getWindow().findViewById(R.id.create_pdf_edt);
        pdfPopup.show();
    }

    /**
     * Keeps the progress popup, its bar and its title in fields, because the polling thread
     * updates them through runOnUiThread.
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
     * isPdfRun is set back to true because the previous run, or its callbacks, left it false.
     */
    private void requestServerProgress() {
        isPdfRun = true;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    MiaoHttpEntity<PdfModel> entity = HttpManager.getInstance().request().pdf(
                            userPreferences.getUserId(),
                            EtUtils.transFiles(pdfIds),
                            dialogEdt.getText().toString(),
                            userPreferences.getPdfType() + "",
                            userPreferences.getPdfQuality() + "",
                            userPreferences.getPdfIsHorizontal() + "",
                            PdfModel.class
                    );
                    // Code 1000 returns the job id and random key that each poll needs; any other
                    // code fails at once.
                    if (entity.getCode() == 1000) {
                        // Poll the server until the PDF is generated or fails
                        while (isPdfRun) {
                            MiaoHttpEntity<PdfModel> resultEntity = HttpManager.getInstance().request().pdfResult(
                                    userPreferences.getUserId(),
                                    entity.getBody().getId(),
                                    entity.getBody().getRandomKey(),
                                    PdfModel.class
                            );
                            // Code 1039 means the job is not ready: wait one second and poll
                            // again. Code 1000 with a percent updates the popup and polls again at
                            // once. Code 1000 without a percent means the PDF is finished. Any
                            // other code is a failure.
                            if (resultEntity.getCode() == 1039) {
                                Thread.sleep(1000);
                            } else if (resultEntity.getCode() == 1000) {
                                final PdfModel pdfModel = resultEntity.getBody();
                                if (pdfModel.getPercent() != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The percent string is parsed as a double and printed
                                            // with no decimals; for example, "42.6" shows as 43%.
                                            pdfDialogTitle.setText(getString(R.string.pdf_server_generating) + String.format("%.0f", Double.parseDouble(pdfModel.getPercent())) + "%");
                                            progressBar.setProgress(EtUtils.stringToInt(pdfModel.getPercent()));
                                        }
                                    });
                                } else {
                                    generatePdfSuccess();
                                    break;
                                }
                            } else {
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
        });
        thread.start();
    }

    /**
     * Runs on the UI thread: it stops polling, closes the progress popup, reports the error, and
     * drops the selection so the screen leaves selection mode.
     */
    private void generatePdfFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isPdfRun = false;
                progressPopup.dismiss();
                showMessage(R.string.request_server_error);
                resetCheckList();
                refreshFiles();
            }
        });
    }

    /**
     * Same cleanup as a failure, then it opens EtPdfActivity to show the generated files.
     */
    private void generatePdfSuccess() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isPdfRun = false;
                progressPopup.dismiss();
                showMessage(R.string.pdf_server_generating_success);
                resetCheckList();
                refreshFiles();
                ActivityUtils.startActivity(EtPdfActivity.class);
            }
        });
    }

    /**
     * Replaces the normal bar (back button and folder name) with cancel, select-all and a count
     * title. The count reflects whatever isCheckedMap already holds.
     */
    private void showSelectTopBar() {
        etFilesBottomLl.setVisibility(View.VISIBLE);
        etFilesBackBtn.setVisibility(View.GONE);
        etFilesUnselectedTopBarRl.setVisibility(View.GONE);
        etFilesCancelBtn.setVisibility(View.VISIBLE);
        etFilesSelectAllBtn.setVisibility(View.VISIBLE);
        etFilesCancelBtn.setText(R.string.cancel);
        etFilesTitleTv.setVisibility(View.VISIBLE);
        etFilesTitleTv.setText(String.format(getString(R.string.select_num_et), isCheckedMap.size() + ""));
        etFilesNoTitleTv.setVisibility(View.GONE);
        etFilesSelectAllBtn.setText(R.string.select_all);
    }

    /**
     * Restores the normal bar and the folder name; the bottom action bar is hidden as well.
     */
    private void hideSelectTopBar() {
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
     * Confirm delete dialog of selected files
     */
    private void confirmDeleteDialog() {
        // fileIds is read when the user confirms, so it reflects the selection at that moment.
        CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(this, CloudCommonPopupConstants.COMMON_TWO_BUTTON);
        builder.setTitle(getResources().getString(R.string.prompt));
        builder.setMessage(getResources().getString(R.string.confirm_delete));
        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                delete(EtUtils.transFiles(fileIds));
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
     * If not everything is selected, this adds every loaded file that is missing from the map,
     * together with its flatten key, and leaves existing entries alone. Otherwise it empties the
     * map. Only files already loaded can be selected this way. It then updates the title, the
     * adapter and the bottom bar.
     */
    private void selectAll() {
        if (!isSelectAll) {
            for (int i = 0; i < etFilesAdapter.getDatas().size(); i++) {
                if (!isCheckedMap.containsKey(etFilesAdapter.getDatas().get(i).getId())) {
                    isCheckedMap.put(etFilesAdapter.getDatas().get(i).getId(), etFilesAdapter.getDatas().get(i).getFlatten());
                }
            }
            etFilesSelectAllBtn.setText(R.string.not_select_all);
            isSelectAll = true;
        } else {
            isCheckedMap.clear();
            isCheckedMap = new LinkedHashMap<>();
            etFilesSelectAllBtn.setText(R.string.select_all);
            isSelectAll = false;
        }
        etFilesTitleTv.setText(String.format(getString(R.string.select_num_et), isCheckedMap.size() + ""));
        etFilesAdapter.refreshData(true, isCheckedMap);
        judgeToShowBottom(isCheckedMap);
    }

    /**
     * Fully exits selection mode: disables the actions, clears both id lists and the map, and
     * redraws the grid without checkboxes.
     */
    private void cancelEvent() {
        darkAll();
        etFilesBottomLl.setVisibility(View.GONE);
        fileIds = new ArrayList<>();
        pdfIds = new ArrayList<>();
        isMultiSelect = false;
        isSelectAll = false;
        isCheckedMap.clear();
        isCheckedMap = new LinkedHashMap<>();
        etFilesAdapter.refreshData(false, isCheckedMap);
        hideSelectTopBar();
    }

    /**
     * The parameter is the joined id string and hides the field of the same name. Any response
     * that reaches onResponse is treated as success: the list is pruned and DeleteFilesEvent
     * carries the same string to other screens. Failures and errors keep the list but drop the
     * selection.
     */
    private void delete(final String fileIds) {
        httpManager.request().deleteFiles(userPreferences.getUserId(), fileIds, "", String.class, new MiaoHttpManager.CallbackNetwork<String>() {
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
                refreshAfterDeleteSuccess(fileIds);
                hideProgressDialog();
                EventBus.getDefault().post(new DeleteFilesEvent(EventType.DELETE_FILE, fileIds));
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> entity) {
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

    /**
     * Removes each loaded item whose id appears in the joined string, tested with String.contains.
     * It then exits selection mode, moves the cursor to the last remaining item, and loads one
     * more page to refill the grid.
     */
    private void refreshAfterDeleteSuccess(String fileIds) {
        Iterator<EtFileModel.FilesBean> iterator = etFilesAdapter.getDatas().iterator();
        while (iterator.hasNext()) {
            EtFileModel.FilesBean scan = iterator.next();
            if (fileIds.contains(scan.getId())) {
                iterator.remove();
            }
        }
        cancelEvent();
        getSeqNum(etFilesAdapter.getDatas());
        loadMore(SIZE);
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus, pairing with the registration in initComponent.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // PDF polling stops, and its progress popup goes with the activity.
        isPdfRun = false;
        if (progressPopup != null && progressPopup.isShowing()) {
            progressPopup.dismiss();
        }
    }

    /**
     * Disables every bottom action; darkSave is the one that covers the move button.
     */
    private void darkAll() {
        darkPdf();
        darkSave();
        darkDelete();
    }

    private void showAll() {
        showDelete();
        showPdf();
        showMove();
    }

    /**
     * Each show/dark pair enables or disables one bottom action. Enabled means clickable, a
     * selected icon state and white text; disabled means not clickable, an unselected icon and
     * dark text.
     */
    private void showMove() {
        etFilesMoveRl.setClickable(true);
        etFilesMoveRl.setEnabled(true);
        etFolderMoveImg.setSelected(true);
        etFolderMoveTv.setTextColor(getResources().getColor(R.color.white));
    }

    private void darkSave() {
        etFilesMoveRl.setClickable(false);
        etFilesMoveRl.setEnabled(false);
        etFolderMoveImg.setSelected(false);
        etFolderMoveTv.setTextColor(getResources().getColor(R.color.dark_text));
    }

    private void showDelete() {
        etFilesDeleteRl.setClickable(true);
        etFilesDeleteRl.setEnabled(true);
        etFolderDeleteImg.setSelected(true);
        etFolderDeleteTv.setTextColor(getResources().getColor(R.color.white));
    }

    private void darkDelete() {
        etFilesDeleteRl.setClickable(false);
        etFilesDeleteRl.setEnabled(false);
        etFolderDeleteImg.setSelected(false);
        etFolderDeleteTv.setTextColor(getResources().getColor(R.color.dark_text));
    }

    private void showPdf() {
        etFilesPdfRl.setClickable(true);
        etFilesPdfRl.setEnabled(true);
        etFolderPdfImg.setSelected(true);
        etFolderPdfTv.setTextColor(getResources().getColor(R.color.white));
    }

    private void darkPdf() {
        etFilesPdfRl.setClickable(false);
        etFilesPdfRl.setEnabled(false);
        etFolderPdfImg.setSelected(false);
        etFolderPdfTv.setTextColor(getResources().getColor(R.color.dark_text));
    }
}
