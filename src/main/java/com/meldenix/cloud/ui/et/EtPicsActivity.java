/*
 * Shows the pictures of one day, taken from the "day" extra, in a three-column grid. Pages through
 * them from the server by the seqNum of the last loaded item. Pull-to-refresh clears the list and
 * fetches the first page again, and load-more appends the items after the current seqNum. A long
 * press or the multi-select button turns on check mode. In that mode isCheckedMap (id to value) is
 * rebuilt into fileIds and pdfIds, which drive a delete request or a PDF task; the PDF task is
 * polled on a background thread. EventBus events from other screens either patch one loaded item
 * in place or reload the list.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.badoo.mobile.util.WeakHandler;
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
import com.meldenix.cloud.ui.component.dialog.EtPickDateDialog;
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

/**
 * Network calls run on background threads. Every change to the adapter list and the views is
 * posted back to the main thread.
 */
public class EtPicsActivity extends BaseActivity implements View.OnClickListener {


    /**
     * This flag controls the PDF polling loop. It is true while a task is being polled and false
     * once success or failure has been handled, or once the screen is destroyed.
     */
    private volatile boolean isPdfRun = true;

    /**===================================component for et_files_activity start==================================*/

    //recycler view
    private RecyclerView etRecyclerView;
    private RelativeLayout etFilesEmptyRl;

    //top bar
    private ImageView etFilesBackBtn;
    private TextView etFilesSelectAllBtn;
    private TextView etFilesTitleTv;
    private TextView etFilesCancelBtn;
    private RelativeLayout etFilesUnselectedTopBarRl;
    private RelativeLayout etFilesMultiSelectBtn;
    private LinearLayout etFilesBottomLl;
    private RelativeLayout etFilesDeleteRl;
    private RelativeLayout etFilesPdfRl;
    private TextView etFolderPdfTv;
    private TextView etFolderDeleteTv;
    private ImageView etFolderPdfImg;
    private ImageView etFolderDeleteImg;

    private RelativeLayout etPickDateRl;
    private TextView etDateTitleTv;

    //files adapter
    private EtFilesAdapter etFilesAdapter;
    /**
     * Id of the item last opened in preview. The switch events use it to find that item's
     * position, because they do not name the file themselves.
     */
    private String tempId;
    /**
     * Called by the adapter when a checkbox changes. The activity takes over the map the adapter
     * passes and then rebuilds the id lists, the bottom buttons, the title and the select-all
     * label from it.
     */
    private EtFilesAdapter.OnItemCheckListener onItemCheckListener = new EtFilesAdapter.OnItemCheckListener() {

        //checkbox的回调事件监听
        @Override
        public void onItemCheck(int position, EtFileModel.FilesBean item, LinkedHashMap<String, String> isCheckedMap, int etFilesAdapterDataSize) {
            // Replaces the activity's own reference, so selectAll and cancelEvent later work on
            // the same map the adapter reported.
            EtPicsActivity.this.isCheckedMap = isCheckedMap;
            checkSize(isCheckedMap,etFilesAdapterDataSize);
        }
    };
    /**
     * In multi-select a tap only flips the item's checkbox. Otherwise it opens a single-page
     * preview of that item.
     */
    private EtFilesAdapter.OnEtFilesClickListener onItemClickListener = new EtFilesAdapter.OnEtFilesClickListener() {

        @Override
        public void onEtFilesClick(EtFileModel.FilesBean filesBean, int position, CheckBox cb) {
            if(isMultiSelect) {
                cb.setChecked(!cb.isChecked());
            }else {
                //平铺为单页预览
                Intent intent = new Intent(EtPicsActivity.this, EtPreviewActivity.class);
                intent.putExtra("isPic",true);
                intent.putExtra("mode",filesBean.getUserSelectMode());
                // The preview receives seqNum as a string, built by concatenating it with an empty
                // string.
                intent.putExtra("seqNum",""+filesBean.getSeqNum());
                intent.putExtra("date",filesBean.getLocaleDate());
                tempId = filesBean.getId();
                ActivityUtils.startActivity(intent);
            }
        }
    };
    /**
     * Enters check mode from a long press and shows the single-selection title.
     */
    private EtFilesAdapter.OnEtFilesLongClickListener longClickListener = new EtFilesAdapter.OnEtFilesLongClickListener() {
        @Override
        public void OnEtFilesLongClick(int position, EtFileModel.FilesBean filesBean, LinkedHashMap<String, String> isCheckedMap) {
            //进入多选模式
            multiSelect();
            etFilesTitleTv.setText(R.string.select_one_et);
            etFilesAdapter.refreshData(true);
        }
    };

    //DATA
    private String day;//时间日期
    /**
     * Main-thread handler; the load-more task posts its list update through it.
     */
    private WeakHandler handler;//主线程Handler
    /**
     * Ids of the checked items, sent to the delete request after joining by EtUtils.transFiles.
     */
    private List<String> fileIds;//用于删除的集合
    /**
     * Values of the checked entries (selectAll stores each item's flatten key), sent to the PDF
     * request. Its size is compared against 100 before the PDF dialog opens.
     */
    private List<String> pdfIds;//用于生成pdf的集合
    private boolean isMultiSelect = false;
    /**
     * Selection keyed by file id. Being a LinkedHashMap, it keeps the order in which items were
     * checked, so fileIds and pdfIds come out aligned pair by pair.
     */
    private LinkedHashMap<String,String> isCheckedMap;
    //Server Interaction
    private UserPreferences userPreferences;
    private HttpManager httpManager;
    //PDF
    private ProgressPopup progressPopup;
    private RoundedRectProgressBar progressBar;
    private TextView pdfDialogTitle;
    //下拉刷新
    private SmartRefreshLayout refreshLayout;
    /**
     * Paging cursor: the seqNum of the last item loaded. Each load-more request asks for items
     * after it.
     */
    private String seqNum;
    //条件筛选
    private EtPickDateDialog pickDateDialog;
    private EditText dialogEdt;

    /**
     * Page size for load-more. The first-page request passes the same count as the literal "51",
     * and the switch events reuse the value as a position threshold.
     */
    private final int SIZE = 51;
    private boolean isSelectAll = false;

    /**===================================component for et_files_activity end==================================*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.gary_f9);
        BarUtils.setStatusBarLightMode(this,true);//设置状态栏字体颜色为黑色
        setContentView(R.layout.activity_et_pics);

        // Views must be found before the adapter and click listeners are attached, and both must
        // exist before the first fetch fills the list.
        initComponent();
        initEtFilesRecyclerView();
        registerEvent();
        // The spinner shown here is hidden in the first fetch's success or failure callback.
        showProgressDialog();
        getEtRefreshList();
    }

    /**
     * 初始化组件
     */
    private void initComponent() {

        // A missing "day" extra leaves day null, and the StringBuffer constructor below then
        // throws NullPointerException.
        day = getIntent().getStringExtra("day");
        userPreferences = UserPreferences.getInstance(this);
        httpManager  = HttpManager.getInstance();
        // Registers only once. EventBus throws if the same subscriber is registered twice.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        handler = new WeakHandler();

        etFilesBackBtn = findViewById(R.id.et_files_back_btn);
        etFilesSelectAllBtn = findViewById(R.id.et_files_select_all_btn);
        etFilesTitleTv = findViewById(R.id.et_files_title_tv);
        etFilesCancelBtn = findViewById(R.id.et_files_cancel_btn);
        etFilesUnselectedTopBarRl = findViewById(R.id.et_files_unselected_top_bar_rl);
        etFilesMultiSelectBtn = findViewById(R.id.et_files_multi_select_btn);
        etRecyclerView = findViewById(R.id.et_files_recyclerView);
        etFilesBottomLl = findViewById(R.id.et_folder_bottom_ll);
        etFilesDeleteRl = findViewById(R.id.et_folder_delete_rl);
        etFilesPdfRl = findViewById(R.id.et_folder_pdf_rl);
        etFilesEmptyRl = findViewById(R.id.et_files_empty_rl);
        etFolderPdfTv = findViewById(R.id.et_folder_pdf_tv);
        etFolderDeleteTv = findViewById(R.id.et_folder_delete_tv);
        etFolderPdfImg = findViewById(R.id.et_folder_pdf_img);
        etFolderDeleteImg = findViewById(R.id.et_folder_delete_img);

        etDateTitleTv = findViewById(R.id.et_date_title_tv);
        etPickDateRl = findViewById(R.id.et_pick_date_rl);

        StringBuffer stringBuffer = new StringBuffer(day);
        // The title shows the date with each dash replaced by a dot.
        etDateTitleTv.setText(stringBuffer.toString().replace("-","."));

        refreshLayout = findViewById(R.id.refresh_layout);
        //是否开启越界拖动
        refreshLayout.setEnableOverScrollDrag(false);
        //是否到达底部有回弹效果
        refreshLayout.setEnableOverScrollBounce(false);

        refreshLayout.setEnableAutoLoadMore(true);
        //是否开启下拉刷新
        refreshLayout.setEnableRefresh(true);
        //是否启用嵌套滚动
        refreshLayout.setEnableNestedScroll(false);
        //没有更多数据时footer是否跟随内容
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        //内容不满一页时是否可以上拉加载更多
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        //是否开启上拉加载更多功能
        refreshLayout.setEnableLoadMore(true);
        // Stops any fling first so the grid does not keep scrolling while new rows are appended,
        // then asks for SIZE more items after seqNum.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                etRecyclerView.stopScroll();//停止RecyclerView的滚动
                loadMore(SIZE);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Clearing before refetching is needed because getEtRefreshList appends to the
                // adapter list rather than replacing it.
                resetToFresh();
                getEtRefreshList();
            }
        });
    }

    /**
     * 检查是否需要展示空白页提示用户导入文件
     */
    private void isShowEmptyPrompt(){
        // A null or empty list hides the grid and shows the empty-state layout instead.
        if (etFilesAdapter.getDatas() == null || etFilesAdapter.getDatas().size() <= 0) {
            etRecyclerView.setVisibility(View.GONE);
            etFilesEmptyRl.setVisibility(View.VISIBLE);
        } else {
            etRecyclerView.setVisibility(View.VISIBLE);
            etFilesEmptyRl.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        // Runs on the main thread, so it can change the adapter list directly.
        switch (event.getEventType()) {
            case CROP_SUCCESS:
                // -1 marks "not found" so the loop result can be told apart from index 0.
                int cropEtFileIndex = -1;
                CropSuccessEvent cropSuccessEvent = (CropSuccessEvent) event;
                // Folder crops are ignored. For a single file, the item with the cropped id takes
                // the new flatten key and the small and middle keys and URLs. A file that is not
                // in the loaded list changes nothing.
                if(!cropSuccessEvent.isFolder()){
                    CropModel cropModel = cropSuccessEvent.getCropModel();
                    for (EtFileModel.FilesBean etFiles:etFilesAdapter.getDatas()) {
                        if(etFiles.getId().equals(cropModel.getFileId())){
                            cropEtFileIndex = etFilesAdapter.getDatas().indexOf(etFiles);
                            break;
                        }
                    }
                    // The break here leaves the switch, skipping the update when the cropped file
                    // is not loaded.
                    if(cropEtFileIndex < 0){
                        break;
                    }
                    etFilesAdapter.getDatas().get(cropEtFileIndex).setFlatten(cropModel.getOssKey());
                    etFilesAdapter.getDatas().get(cropEtFileIndex).setSmallOssKey(cropModel.getOssSmallKey());
                    etFilesAdapter.getDatas().get(cropEtFileIndex).setMiddleOssKey(cropModel.getOssMiddleKey());
                    etFilesAdapter.getDatas().get(cropEtFileIndex).setSmall(cropModel.getOssSmallKeyUrl());
                    etFilesAdapter.getDatas().get(cropEtFileIndex).setMiddle(cropModel.getOssMiddleKeyUrl());
                    etFilesAdapter.notifyDataSetChanged();
                }
                break;
            case SWITCH_FLATTEN_SUCCESS:
            case SWITCH_COLOR_SUCCESS:
                SwitchFlattenEvent switchFlatEvent = (SwitchFlattenEvent) event;
                // Defaults to 0, so if tempId is no longer in the list the else branch below
                // reloads the first page.
                int rankFile = 0;
                if(!switchFlatEvent.isFolder()) {
                    for (EtFileModel.FilesBean etFiles:etFilesAdapter.getDatas()) {
                        if(etFiles.getId().equals(tempId)){
                            rankFile = etFilesAdapter.getDatas().indexOf(etFiles);
                            break;
                        }
                    }
                    // Example: the item sits at position 60, so index is 9. Items 9 to the end are
                    // dropped, seqNum moves to the item at 8, and loadMore(103) refetches the
                    // items after it, the edited one included. Positions up to 51 take the full
                    // reload instead.
                    if(rankFile>SIZE) {
                        int index = rankFile-SIZE;
                        List<EtFileModel.FilesBean> filesBeans = etFilesAdapter.getDatas().subList(index,etFilesAdapter.getDatas().size());
                        etFilesAdapter.getDatas().removeAll(filesBeans);
                        getSeqNum(etFilesAdapter.getDatas());
                        loadMore(103);
                    }else {
                        // This path clears the list without resetToFresh. The footer's
                        // no-more-data state and the selection map are left as they are, and
                        // refreshFiles in the fetch callback leaves multi-select.
                        showProgressDialog();
                        etFilesAdapter.getDatas().clear();
                        getEtRefreshList();
                    }
                }
                break;
            // A move changes which files belong to this day, so the whole list, selection and
            // footer state are reset before refetching.
            case MOVE_SUCCESS:
                showProgressDialog();
                resetToFresh();
                getEtRefreshList();
                break;
            default:
                break;
        }
    }

    /**
     * 初始化et展示页面
     */
    private void initEtFilesRecyclerView() {
        fileIds = new ArrayList<>();
        pdfIds = new ArrayList<>();
        isCheckedMap = new LinkedHashMap<>();
        // The adapter starts in normal mode; multiSelect and refreshFiles switch it later through
        // refreshData.
        etFilesAdapter = new EtFilesAdapter(this,false);
        etFilesAdapter.setOnItemCheckListener(onItemCheckListener);
        etFilesAdapter.setOnEtFilesClickListener(onItemClickListener);
        etRecyclerView.setHasFixedSize(true);
        // Three columns; the layout size is fixed so appending items does not remeasure the
        // RecyclerView itself.
        etRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        etRecyclerView.setAdapter(etFilesAdapter);
    }

    /**
     * 注册事件
     */
    private void registerEvent() {
        etFilesSelectAllBtn.setOnClickListener(this);
        etFilesCancelBtn.setOnClickListener(this);
        etFilesMultiSelectBtn.setOnClickListener(this);
        etFilesDeleteRl.setOnClickListener(this);
        etFilesBackBtn.setOnClickListener(this);
        etFilesPdfRl.setOnClickListener(this);
        etPickDateRl.setOnClickListener(this);
    }
    /**
     * 获取指定长度的集合数目
     */
    private void loadMore(int size){

        // Fetches in an IO task into a field of the task, then applies the result on the main
        // thread. A null result ends load-more as failed, an empty list marks no more data so the
        // footer stops firing, and a non-empty list is appended.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {

            private List<EtFileModel.FilesBean> addFilesBeans;
            @Override
            public Void doInBackground() {
                addFilesBeans =  getFilesLoadMore(seqNum,size);
                return null;
            }

            @Override
            public void onSuccess(Void result) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (addFilesBeans != null && addFilesBeans.size() > 0) {
                            // Appending before getSeqNum moves the cursor to the last new item, so
                            // the next load-more continues after it.
                            etFilesAdapter.getDatas().addAll(addFilesBeans);
                            getSeqNum(addFilesBeans);
                        }
                        // Runs even on failure. The list size may have grown, so the select-all
                        // label must be recomputed against the new count.
                        checkSize(isCheckedMap,etFilesAdapter.getDatas().size());
                        //更新界面
                        if (addFilesBeans == null) {
                            refreshLayout.finishLoadMore(false);
                        } else if (addFilesBeans.size() == 0) {
                            refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                        }else {
                            etFilesAdapter.notifyDataSetChanged();
                            refreshLayout.finishLoadMore(true);
                        }
                        isShowEmptyPrompt();
                    }
                });
            }
        });
    }

    /**
     * 获取下拉刷新集合
     */
    public void getEtRefreshList(){

        // Loads the first page for the current day. seqNum is set from that page in the background
        // so load-more can continue after it.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {

            private List<EtFileModel.FilesBean> filesBeans;
            @Override
            public Void doInBackground() {
                filesBeans = getEtFiles();
                getSeqNum(filesBeans);
                return null;
            }

            @Override
            public void onSuccess(Void result) {
                // Appends, so callers clear the list first. In onCreate the list starts empty.
                etFilesAdapter.getDatas().addAll(filesBeans);
                isShowEmptyPrompt();
                // Leaves multi-select and passes the current selection map to the adapter.
                refreshFiles();
                refreshLayout.finishRefresh();
                hideProgressDialog();
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                // The toast is shown only when the device is offline; other failures just end the
                // refresh and hide the spinner.
                if (!NetworkUtils.isConnected()) {
                    showMessage(R.string.toast_no_connection_network);
                }
                refreshLayout.finishRefresh(false);
                hideProgressDialog();
            }
        });
    }

    /**
     * 更新Et file Activity视图
     */
    private void refreshFiles(){
        // Leaves check mode: flags cleared, normal top bar restored and the adapter redrawn
        // without checkboxes.
        isMultiSelect = false;
        isSelectAll = false;
        hideSelectTopBar();
        etFilesAdapter.refreshData(isMultiSelect,isCheckedMap);
    }

    /**
     * 重置集合选择
     */
    private void resetCheckList(){
        // Clearing the old map in place before replacing the reference empties it for any other
        // holder of that same instance too.
        fileIds = new ArrayList<>();
        pdfIds = new ArrayList<>();
        isCheckedMap.clear();
        isCheckedMap = new LinkedHashMap<>();
    }
    /**
     * 从服务端获取指定日期下的文件集合
     */
    private List<EtFileModel.FilesBean> getEtFiles(){

        // Blocking request, called only from the IO task in getEtRefreshList. Any response code
        // other than 1000 gives null.
        MiaoHttpEntity<EtFileModel.FilesBean> etFilesMiaoHttpEntity = httpManager.request().getEtFileByDaySync(day,"51",userPreferences.getUserId(), new TypeToken<List<EtFileModel.FilesBean>>(){}.getType());
        List<EtFileModel.FilesBean> filesBeans = null;
        if(etFilesMiaoHttpEntity.getCode() == 1000){
            filesBeans = etFilesMiaoHttpEntity.getBodyList();
        }
        return filesBeans;
    }

    /**
     * 重置刷新
     */
    private void resetToFresh(){
        // Besides emptying the list and selection, this resets the footer's no-more-data state so
        // load-more can fire again for the new data.
        etFilesAdapter.getDatas().clear();
        fileIds = new ArrayList<>();
        pdfIds = new ArrayList<>();
        isCheckedMap.clear();
        isCheckedMap = new LinkedHashMap<>();
        refreshLayout.resetNoMoreData();
        refreshLayout.closeHeaderOrFooter();
    }

    /**
     * 获取最后一张图片的seqNum
     */
    private void getSeqNum(List<EtFileModel.FilesBean> filesBeans) {
        // An empty list leaves seqNum unchanged, so paging continues from the previous cursor.
        if (filesBeans.size() > 0) {
            seqNum = ""+filesBeans.get(filesBeans.size()-1).getSeqNum();
        }
    }

    /**
     * 获取指定长度的集合
     * @param seqNum
     * @param limit
     */
    private List<EtFileModel.FilesBean> getFilesLoadMore(String seqNum,int limit) {

        List<EtFileModel.FilesBean> addFilesBeans = null;
        // Blocking request for up to limit items after seqNum on the current day. As with
        // getEtFiles, only code 1000 yields a list and anything else gives null.
        MiaoHttpEntity<EtFileModel.FilesBean> addFilesMiaoHttpEntity = httpManager.request().getFilesLoadMoreByDay(day,""+seqNum,""+limit,userPreferences.getUserId(), new TypeToken<List<EtFileModel.FilesBean>>(){}.getType());
        if(addFilesMiaoHttpEntity.getCode() == 1000){
            addFilesBeans = addFilesMiaoHttpEntity.getBodyList();
        }
        return addFilesBeans;
    }

    /**
     * 检查用户选择图片的数量，根据size判断标题是否全选，显示下方功能栏
     * @param isCheckedMap
     * @param etFilesAdapterDataSize
     */
    private void checkSize(LinkedHashMap<String, String> isCheckedMap,int etFilesAdapterDataSize){
        // Title: one checked item shows the single-item text, more show the count, and zero shows
        // a count of 0 only while in multi-select.
        judgeToShowBottom(isCheckedMap);
        if (isCheckedMap.size() == 1) {
            etFilesTitleTv.setText(R.string.select_one_et);
        } else if (isCheckedMap.size() > 1){
            etFilesTitleTv.setText(String.format(getString(R.string.select_num_et), "" + isCheckedMap.size()));
        }else {
            if(isMultiSelect) {
                etFilesTitleTv.setText(String.format(getString(R.string.select_num_et), "" + isCheckedMap.size()));
            }
        }
        checkSelectAll(isCheckedMap);
    }


    /**
     * 判断显示哪些按钮可点击
     * @param isCheckedMap
     */
    private void judgeToShowBottom(LinkedHashMap<String, String> isCheckedMap) {
        // Both lists are rebuilt from scratch each time so they always match the map. Any checked
        // item enables delete and PDF, and none greys them out.
        pdfIds = new ArrayList<>();
        fileIds = new ArrayList<>();
        int size = 0;
        for (Map.Entry<String, String> entry: isCheckedMap.entrySet()) {
            size++;
            fileIds.add(entry.getKey());
            pdfIds.add(entry.getValue());
        }
        if(size>0){
            showAll();
        }else {
            darkAll();
        }
    }

    /**
     * 是否将全选按钮图片置为全选或者取消全选
     * @param isCheckedMap
     */
    private void checkSelectAll(LinkedHashMap<String, String> isCheckedMap) {
        // Fewer checked entries than loaded items shows "select all"; otherwise the label offers
        // to unselect. With both at 0 the comparison fails, so the label switches to "not select
        // all".
        if(isCheckedMap.size()<etFilesAdapter.getDatas().size()){
            etFilesSelectAllBtn.setText(R.string.select_all);
            isSelectAll = false;
        }else {
            etFilesSelectAllBtn.setText(R.string.not_select_all);
            isSelectAll = true;
        }
    }

    /**
     * 进入多选模式
     */
    private void multiSelect() {
        // Toggles only when the list has items, so an empty day cannot enter check mode.
        if(Validator.isNotEmpty(etFilesAdapter.getDatas())){
            isMultiSelect = !isMultiSelect;//切换多选模式
            etFilesAdapter.refreshData(isMultiSelect);//刷新数据，并通知adapter显示有无checkbox
            if (isMultiSelect) {
                showSelectTopBar();
            } else {
                hideSelectTopBar();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.et_files_back_btn:
                ActivityUtils.finishActivity(this);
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
            case R.id.et_folder_delete_rl:
                confirmDeleteDialog();
                break;
            case R.id.et_pick_date_rl:
                showPickDateDialog();
                break;
            case R.id.et_folder_pdf_rl:
                // More than 100 selected pictures are refused with a toast before the PDF dialog
                // opens.
                if(pdfIds.size() > 100){
                    showMessage(R.string.pdf_100_files_tip);
                }else {
                    generatePdfDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 展示日期选择对话框
     */
    private void showPickDateDialog(){
        // Any dialog still showing is closed before a new one is built, so only one date picker is
        // on screen.
        if(pickDateDialog != null && pickDateDialog.isShowing()){
            pickDateDialog.dismiss();
            pickDateDialog = null;
        }
        StringBuffer stringBuffer = new StringBuffer(day);
        pickDateDialog = new EtPickDateDialog(this, stringBuffer.toString().replace("-","."), new EtPickDateDialog.OnItemClickListener() {
            @Override
            public void onClick(String localDate) {
                // Stores the picked date as the dialog returns it and shows it with dots, then
                // resets the list and loads the first page for that day.
                EtPicsActivity.this.day = localDate;
                etDateTitleTv.setText(localDate.replace("-","."));
                resetToFresh();
                getEtRefreshList();
                pickDateDialog.dismiss();
            }
        });
        pickDateDialog.show();
    }


    /**
     * 生成pdf对话框
     */
    private void generatePdfDialog() {
        // Validates the PDF name on confirm. An empty name shows a toast, and a name with emoji
        // opens an error popup and keeps the dialog open; only a valid name starts generation and
        // closes the dialog.
        PDFSettingPopup.Builder builder = new PDFSettingPopup.Builder(this, CloudCommonPopupConstants.COMMON_TWO_BUTTON);
        builder.setOnPdfClickListener(new PDFSettingPopup.Builder.OnPdfClickListener() {
            @Override
            public void onClick(DialogInterface dialog) {
                if (Validator.isNotEmpty(dialogEdt.getText().toString())){
                    if (EtUtils.containsEmoji(dialogEdt.getText().toString())){
                        CloudCommonPopup.Builder pdfErrorBuilder = new CloudCommonPopup.Builder(EtPicsActivity.this, CloudCommonPopupConstants.COMMON_ONE_BUTTON);
                        pdfErrorBuilder.setTitle(getResources().getString(R.string.prompt));
                        pdfErrorBuilder.setMessage(getResources().getString(R.string.nickname_toast_symbol));
                        pdfErrorBuilder.setOnPositiveListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        pdfErrorBuilder.create().show();
                    }else {
                        generatePdf();
                        dialog.dismiss();
                    }
                }else{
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
        PDFSettingPopup popup = builder.create();
        // The EditText is looked up from the created popup's window. requestServerProgress reads
        // the PDF name from it later.
        dialogEdt = popup.getWindow().findViewById(R.id.create_pdf_edt);
        popup.show();
    }


    /**
     * 生成pdf的主方法
     */
    private void generatePdf() {
        // Builds the progress popup at 0 and keeps its bar and title so the polling thread can
        // update them through runOnUiThread.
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
     * pdf任务进度条轮询请求监听
     */
    private void requestServerProgress() {
        // Set before the thread starts, so a false left over from an earlier run cannot end the
        // new loop at once.
        isPdfRun = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
               try{
                   // Creates the server task from the selected values, the typed name and the
                   // stored PDF type, quality and orientation. The returned id and random key
                   // identify the task in every poll.
                   final MiaoHttpEntity<PdfModel> pdfModelMiaoHttpEntity = HttpManager.getInstance().request().pdf(userPreferences.getUserId(), EtUtils.transFiles(pdfIds), dialogEdt.getText().toString(), "" + userPreferences.getPdfType(), "" + userPreferences.getPdfQuality(), ""+userPreferences.getPdfIsHorizontal(), PdfModel.class);
                   if(pdfModelMiaoHttpEntity.getCode()==1000){
                       //pdf任务创建成功，轮询生成进度
                       while (isPdfRun) {
                           final MiaoHttpEntity<PdfModel> miaoHttpEntity = HttpManager.getInstance().request().pdfResult(userPreferences.getUserId(),pdfModelMiaoHttpEntity.getBody().getId(),pdfModelMiaoHttpEntity.getBody().getRandomKey(),PdfModel.class);
                           // Code 1039 makes the thread wait one second and poll again without
                           // touching the UI.
                           if(miaoHttpEntity.getCode()==1039){
                               Thread.sleep(1000);
                           }else {
                               // Code 1000 with a percent updates the dialog and polls again at
                               // once. Code 1000 without a percent ends the task as a success, and
                               // any other code ends it as a failure.
                               if(miaoHttpEntity.getCode()==1000){
                                   final PdfModel pdfModel = miaoHttpEntity.getBody();
                                   if(pdfModel.getPercent()!=null){
                                       runOnUiThread(new Runnable() {
                                           @Override
                                           public void run() {
                                               // The percent string is parsed as a double and shown
                                               // with no decimals, for example "42.6" becomes
                                               // "43%". The bar gets the value EtUtils.stringToInt
                                               // returns.
                                               pdfDialogTitle.setText(getString(R.string.pdf_server_generating) + String.format("%.0f", Double.parseDouble(pdfModel.getPercent())) + "%");
                                               progressBar.setProgress(EtUtils.stringToInt(pdfModel.getPercent()));
                                           }
                                       });
                                   }else {
                                       //生成pdf结束
                                       generatePdfSuccess();
                                       break;
                                   }
                               }else {
                                   generatePdfFailed();
                                   break;
                               }
                           }
                       }
                   }else {
                       //流程：停止轮询，关闭对话框，刷新adapter,弹出toast
                       generatePdfFailed();
                   }
               }catch (Exception e){
                   //服务器异常,作一下兼容
                   generatePdfFailed();
               }
            }
        }).start();
    }

    /**
     * 生成失败重置状态
     */
    private void generatePdfFailed(){
        // Runs on the main thread. Clearing the flag here stops the loop when the task could not
        // be created or an exception ended the thread; the popup closes, the selection resets and
        // check mode ends.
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
     * 生成成功重置状态，关闭对话框，展示toast
     */
    private void generatePdfSuccess(){
        // Same reset as a failure, followed by opening the PDF list screen.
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
     * 调用multiSelect之后展示头部
     */
    private void showSelectTopBar() {
        // Check-mode header: back, date picker and normal bar hide, while cancel, select-all, the
        // title and the bottom bar show. The count is taken from the current map.
        etFilesBottomLl.setVisibility(View.VISIBLE);
        etFilesBackBtn.setVisibility(View.GONE);
        etFilesUnselectedTopBarRl.setVisibility(View.GONE);
        etFilesCancelBtn.setVisibility(View.VISIBLE);
        etFilesSelectAllBtn.setVisibility(View.VISIBLE);
        etFilesCancelBtn.setText(R.string.cancel);
        etPickDateRl.setVisibility(View.GONE);
        etFilesTitleTv.setVisibility(View.VISIBLE);
        etFilesTitleTv.setText(String.format(getString(R.string.select_num_et), "" + isCheckedMap.size()));
        etFilesSelectAllBtn.setText(R.string.select_all);
    }

    /**
     * 恢复头部
     */
    private void hideSelectTopBar() {
        // Restores the normal header and hides the bottom action bar. It leaves the selection data
        // alone; callers reset that themselves.
        etFilesBottomLl.setVisibility(View.GONE);
        etFilesUnselectedTopBarRl.setVisibility(View.VISIBLE);
        etFilesBackBtn.setVisibility(View.VISIBLE);
        etFilesCancelBtn.setVisibility(View.GONE);
        etFilesSelectAllBtn.setVisibility(View.GONE);
        etFilesTitleTv.setVisibility(View.GONE);
        etPickDateRl.setVisibility(View.VISIBLE);
    }


    /**
     * 展示确定删除对话框
     */
    private void confirmDeleteDialog(){
        // The delete request is sent only from the positive button, with fileIds joined by
        // EtUtils.transFiles.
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
     * 全选实现
     */
    private void selectAll() {
        // Adds every loaded item not yet checked, mapping its id to its flatten key. Items on
        // pages not yet loaded are not selected.
        if (!isSelectAll) {
            for (int i = 0; i < etFilesAdapter.getDatas().size(); i++) {
                if (!isCheckedMap.containsKey(etFilesAdapter.getDatas().get(i).getId())) {
                    isCheckedMap.put(etFilesAdapter.getDatas().get(i).getId(),etFilesAdapter.getDatas().get(i).getFlatten());
                }
            }
            etFilesSelectAllBtn.setText(R.string.not_select_all);
            isSelectAll = true;
        } else {
            // Unselecting clears the old map in place and starts a new one, as resetCheckList
            // does.
            isCheckedMap.clear();
            isCheckedMap = new LinkedHashMap<>();
            etFilesSelectAllBtn.setText(R.string.select_all);
            isSelectAll = false;
        }
        etFilesTitleTv.setText(String.format(getString(R.string.select_num_et), "" + isCheckedMap.size()));
        // Hands the map to the adapter so every visible checkbox matches the new selection.
        etFilesAdapter.refreshData(true,isCheckedMap);
    }

    /**
     * 取消事件
     */
    private void cancelEvent() {
        // Greys out the actions, clears all selection state and redraws the adapter without
        // checkboxes.
        darkAll();//dark all button and bottom
        etFilesBottomLl.setVisibility(View.GONE);
        fileIds = new ArrayList<>();
        pdfIds = new ArrayList<>();
        isMultiSelect = false;
        isSelectAll = false;
        isCheckedMap.clear();
        isCheckedMap = new LinkedHashMap<>();
        etFilesAdapter.refreshData(false,isCheckedMap);
        hideSelectTopBar();
    }

    /**
     * 删除指定集合
     * @param ids
     */
    private void delete(final String ids) {
        // The joined id string is kept final so both the list cleanup and the posted event use
        // exactly the ids that were sent.
        httpManager.request().deleteFiles(userPreferences.getUserId(), ids, "", String.class, new MiaoHttpManager.CallbackNetwork<String>() {
            @Override
            public void onNoNetwork() {
                showMessage(R.string.toast_no_connection_network);
            }

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onResponse(MiaoHttpEntity<String> miaoHttpEntity) {
                // Updates the list before the DeleteFilesEvent is posted, so this screen is
                // already in its new state when other screens react.
                refreshAfterDeleteSuccess(ids);
                hideProgressDialog();
                //通知其他页面刷新
                EventBus.getDefault().post(new DeleteFilesEvent(EventType.DELETE_FILE,ids));
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> miaoHttpEntity) {
                // Failure and error both drop the selection and leave check mode without changing
                // the list.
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
     * 删除成功之后更新视图
     * @param ids
     */
    private void refreshAfterDeleteSuccess(String ids) {
        //遍历list，删除那些包含在ids中的条目
        Iterator<EtFileModel.FilesBean> ListIterator = etFilesAdapter.getDatas().iterator();
        // An item is removed when its id occurs in the joined ids string, checked with
        // String.contains.
        while (ListIterator.hasNext()) {
            if (ids.contains(ListIterator.next().getId())) {
                ListIterator.remove();
            }
        }
        //恢复初始状态
        cancelEvent();
        //更新数据
        getSeqNum(etFilesAdapter.getDatas());
        // Moves the cursor to the last remaining item and loads a page after it, so the grid
        // refills after removals.
        loadMore(SIZE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed activity; the date dialog is
        // dismissed for the same reason.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        if(pickDateDialog != null && pickDateDialog.isShowing()){
            pickDateDialog.dismiss();
        }
        // PDF polling stops, and its progress popup goes with the activity.
        isPdfRun = false;
        // Only a popup that is still showing is dismissed; progressPopup stays null until the
        // first PDF run.
        if(progressPopup != null && progressPopup.isShowing()){
            progressPopup.dismiss();
        }
    }

    /**
     * 将所含图标置灰
     */
    private void darkAll(){
        darkPdf();
        darkDelete();
    }

    /**
     * 将所含图标打开
     */
    private void showAll(){
        showDelete();
        showPdf();
    }

    /**
     * Each show/dark pair sets the clickable, enabled and selected states and the text colour
     * together, so the row looks and acts the same way.
     */
    private void showDelete(){
        etFilesDeleteRl.setClickable(true);
        etFilesDeleteRl.setEnabled(true);
        etFolderDeleteImg.setSelected(true);
        etFolderDeleteTv.setTextColor(getResources().getColor(R.color.white));
    }

    private void darkDelete(){
        etFilesDeleteRl.setClickable(false);
        etFilesDeleteRl.setEnabled(false);
        etFolderDeleteImg.setSelected(false);
        etFolderDeleteTv.setTextColor(getResources().getColor(R.color.dark_text));
    }

    private void showPdf(){
        etFilesPdfRl.setClickable(true);
        etFilesPdfRl.setEnabled(true);
        etFolderPdfImg.setSelected(true);
        etFolderPdfTv.setTextColor(getResources().getColor(R.color.white));
    }

    private void darkPdf(){
        etFilesPdfRl.setClickable(false);
        etFilesPdfRl.setEnabled(false);
        etFolderPdfImg.setSelected(false);
        etFolderPdfTv.setTextColor(getResources().getColor(R.color.dark_text));
    }


}
