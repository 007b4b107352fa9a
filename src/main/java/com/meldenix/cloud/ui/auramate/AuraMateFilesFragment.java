/*
 * Shows the root-level files and folders that the server holds for one chosen device, in a
 * three-column grid with pull-to-refresh and paged loading, and lets the user switch device,
 * multi-select items, create or rename folders, delete, move, and ask the server to build a PDF.
 * getDevicesAndFolderList first loads and sorts the device list, then fetches the first page at
 * "root". getSeqNum stores a cursor from that page, and loadMore uses the cursor for every later
 * page. filesBeans, foldersBeans and isCheckedMap are shared with AuraMateFolderAdapter, and
 * judgeToShowBottom derives the selected id lists from the map. equipmentId and ownerId identify
 * the current device in every request, and EventBus events patch single items in place after edits
 * made on other screens.
 */
package com.meldenix.cloud.ui.auramate;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.adapter.AuraMateFolderAdapter;
import com.meldenix.cloud.adapter.AuraMatePopupAdapter;
import com.meldenix.cloud.entity.AuraEntity;
import com.meldenix.cloud.event.AuraCropSuccessEvent;
import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.event.DeleteFilesEvent;
import com.meldenix.cloud.event.SwitchAuraFlattenEvent;
import com.meldenix.cloud.event.SwitchAuraMateColorEvent;
import com.meldenix.cloud.model.AuraCropModel;
import com.meldenix.cloud.model.AuraDeviceModel;
import com.meldenix.cloud.model.AuraHomeFileModel;
import com.meldenix.cloud.model.AuraMateColorModel;
import com.meldenix.cloud.model.AuraMateDeviceModel;
import com.meldenix.cloud.model.AuraMateNewFileRemind;
import com.meldenix.cloud.model.AuraResultModel;
import com.meldenix.cloud.model.PdfModel;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.base.LazyLoadBaseFragment;
import com.meldenix.cloud.ui.component.AuraLoadingView;
import com.meldenix.cloud.ui.component.popup.AuraHomePopup;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopup;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants;
import com.meldenix.cloud.ui.component.popup.ProgressPopup;
import com.meldenix.cloud.ui.component.progressbar.RoundedRectProgressBar;
import com.meldenix.cloud.util.EtUtils;
import com.meldenix.cloud.util.validator.Validator;
import com.meldenix.czurutils.log.CZURLogUtilsKt;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.realm.Realm;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lives inside an activity that is cast to AuraMateActivity, so it cannot be hosted elsewhere. Its
 * bottom action bar is looked up in that activity's view tree, not in the fragment layout.
 */
public class AuraMateFilesFragment extends LazyLoadBaseFragment implements View.OnClickListener {

    private TextView auraHomeCurrentItemTv;
    private RelativeLayout auraHomeCurrentItemRl;
    private TextView auraHomeSelectAllBtn;
    private TextView auraHomeCancelBtn;
    private RelativeLayout auraHomeUnselectedTopBarRl;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView auraRecyclerView;
    private RelativeLayout auraHomeAddBtn;
    private RoundedRectProgressBar progressBar;
    /**
     * Empty list handed to the device popup adapter when the adapter is built; refreshDevices
     * later pushes deviceModels into that adapter instead.
     */
    private List<AuraMateDeviceModel> datas;
    /**
     * Device whose files are shown. It stays null until the first successful device load, a popup
     * click, or a match on the ids passed to newInstance, and refreshDevices looks for it again
     * after every reload.
     */
    private AuraMateDeviceModel currentModel;
    /**
     * Pages are appended here in load order. resetToFresh and the device popup replace this list
     * object rather than clearing it, so the adapter keeps the old list until refreshFolders hands
     * it the new one.
     */
    private List<AuraHomeFileModel.FilesBean> filesBeans;
    private List<AuraHomeFileModel.FoldersBean> foldersBeans;
    /**
     * Hold only the most recent page fetched by loadMore; a list is null when that page's body
     * carried no such list, and onSuccess reads these fields to decide how loading finished.
     */
    private List<AuraHomeFileModel.FilesBean> addFilesBeans;
    private List<AuraHomeFileModel.FoldersBean> addFoldersBeans;
    private AuraHomePopup auraHomePopup;
    private RecyclerView dialogRecyclerView;
    private AuraHomePopup.Builder builder;
    private AuraMatePopupAdapter deviceAdapter;
    private ProgressPopup progressPopup;
    private AuraMateFolderAdapter auraFolderAdapter;
    /**
     * Selection keyed by item id. The value's type is 0 for a folder and 1 for a file, and for
     * files it also carries the file's single key. onItemCheck replaces this with the adapter's
     * own map object, so both sides share one instance.
     */
    private LinkedHashMap<String, AuraEntity> isCheckedMap = new LinkedHashMap<>();
    private TextView auraHomeRenameTv;
    private TextView auraHomePdfTv;
    private TextView auraHomeMoveTv;
    private TextView auraHomeDeleteTv;
    private TextView auraFilesTitleTv;
    private ImageView auraHomeRenameImg;
    private ImageView auraHomeMoveImg;
    private ImageView auraHomeDeleteImg;
    private ImageView auraHomePdfImg;
    private ImageView auraHomeCurrentItemImg;
    private RelativeLayout auraHomeRenameRl;
    private RelativeLayout auraHomeMoveRl;
    private RelativeLayout auraHomeDeleteRl;
    private RelativeLayout auraHomePdfRl;
    private RelativeLayout auraHomeMultiSelectBtn;
    private LinearLayout auraHomeBottomLl;
    private TextView pdfDialogTitle;

    private EditText dialogEdt;
    /**
     * Name of the item reported by the adapter when exactly one item is checked; renameFolder
     * compares the new name with it and skips the request when they match.
     */
    private String folderName;
    private View auraMateEmptyRl;
    private RelativeLayout saveMovieRl;
    /**
     * Loop condition for the PDF polling thread. It is set true before each run and cleared on
     * success, on failure, or on reaching the final progress reply.
     */
    private boolean isPdfRun = true;

    /**
     * Paging cursor for loadMore: the sequence value of the last item on the newest page. type is
     * "1" when that item came from the file list and "0" when it came from the folder list.
     */
    private String seqNum;
    private String type;

    /**
     * Rebuilt from isCheckedMap by judgeToShowBottom: folder ids, file ids, and the single keys of
     * the selected files, which is what the PDF request sends.
     */
    private List<String> folderIds;
    private List<String> fileIds;
    private List<String> pdfIds;
    private List<AuraMateDeviceModel> deviceModels;
    /**
     * Default Realm instance opened in initView, shared with the device popup adapter, and closed
     * in onDestroyView.
     */
    private Realm realm;

    /**
     * Sent with every file, folder and PDF request. ownerId is the current device's relation id
     * turned into a string.
     */
    private String equipmentId;
    private String ownerId;
    private UserPreferences userPreferences;
    private HttpManager httpManager;
    private SimpleDateFormat formatter;
    private AuraMateActivity activity;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_aura_home_files;
    }

    /**
     * Builds all view references, the refresh behaviour and both adapters. It must run before any
     * load, because the load callbacks write into deviceAdapter, auraFolderAdapter and the views
     * found here.
     */
    @Override
    protected void initView(View view) {
        realm  = Realm.getDefaultInstance();
        datas =  new ArrayList<>();
        // Registration here is paired with the isRegistered check and unregister in onDestroyView.
        EventBus.getDefault().register(this);
        activity = (AuraMateActivity) getActivity();
        httpManager = HttpManager.getInstance();
        userPreferences = UserPreferences.getInstance(getActivity());
        formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        View loadingContainer = view.findViewById(R.id.loading_container);
        // The loading overlay is attached to the root of the container's view tree so it covers
        // the whole screen, and it starts spinning at once until the first load stops it.
        loadingView = AuraLoadingView.addFullScreen(getActivity(), (RelativeLayout) loadingContainer.getRootView());
        loadingView.startLoading();
        wrongQuestionRl = view.findViewById(R.id.wrong_question_rl);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        auraMateEmptyRl = view.findViewById(R.id.aura_mate_empty_rl);
        auraFilesTitleTv = view.findViewById(R.id.aura_files_title_tv);
        auraRecyclerView = view.findViewById(R.id.aura_home_recyclerView);
        auraHomeCurrentItemTv = view.findViewById(R.id.aura_home_current_item_tv);
        auraHomeCurrentItemRl = view.findViewById(R.id.aura_home_current_item_rl);
        auraHomeSelectAllBtn = view.findViewById(R.id.aura_home_select_all_btn);
        auraHomeCancelBtn = view.findViewById(R.id.aura_home_cancel_btn);
        auraHomeUnselectedTopBarRl = view.findViewById(R.id.aura_home_unselected_top_bar_rl);
        auraHomeAddBtn = view.findViewById(R.id.aura_home_add_btn);
        auraHomeMultiSelectBtn = view.findViewById(R.id.aura_home_multi_select_btn);
        // The bottom action bar and its buttons belong to the activity, not to this fragment's
        // layout; onHiddenChanged looks them up again and reclaims their click listeners.
        auraHomeBottomLl = getActivity().findViewById(R.id.aura_home_bottom_ll);
        auraHomeRenameRl = getActivity().findViewById(R.id.aura_home_rename_rl);
        auraHomePdfRl = getActivity().findViewById(R.id.aura_home_pdf_rl);
        auraHomeMoveRl = getActivity().findViewById(R.id.aura_home_move_rl);
        saveMovieRl = getActivity().findViewById(R.id.save_movie_rl);
        auraHomeDeleteRl = getActivity().findViewById(R.id.aura_home_delete_rl);
        auraHomeRenameImg = getActivity().findViewById(R.id.aura_home_rename_img);
        auraHomeRenameTv = getActivity().findViewById(R.id.aura_home_rename_tv);
        auraHomePdfImg = getActivity().findViewById(R.id.aura_home_pdf_img);
        auraHomePdfTv = getActivity().findViewById(R.id.aura_home_pdf_tv);
        auraHomeMoveImg = getActivity().findViewById(R.id.aura_home_move_img);
        auraHomeMoveTv = getActivity().findViewById(R.id.aura_home_move_tv);
        auraHomeDeleteImg = getActivity().findViewById(R.id.aura_home_delete_img);
        auraHomeDeleteTv = getActivity().findViewById(R.id.aura_home_delete_tv);
        auraHomeCurrentItemImg = view.findViewById(R.id.aura_home_current_item_img);
        // Paging is driven only by the footer: auto-load at the bottom is on, but loading is off
        // while the content does not fill the screen, so a short first page never triggers
        // loadMore by itself.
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
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Stops any fling first, so the grid is not scrolling while the appended data is
                // being bound.
                auraRecyclerView.stopScroll();
                loadMore();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh starts from fresh empty lists and reloads both devices and the
                // first page, without the full-screen overlay because the header already shows
                // progress.
                resetToFresh();
                getDevicesAndFolderList(false);
            }
        });
        // The popup and the grid adapter are created after the refresh listeners are set but
        // before any load can finish, since both are touched in the load callbacks.
        initDialogList();
        initAuraFolderRecyclerView();
        rlNoNetWork = view.findViewById(R.id.rl_no_network);
        tvNoNetWork = view.findViewById(R.id.tv_click_refresh);
        // Retry control on the no-network banner: it hides the banner, shows the progress dialog,
        // and runs the same full reload as pull-to-refresh.
        tvNoNetWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDialog();
                rlNoNetWork.setVisibility(View.GONE);
                resetToFresh();
                getDevicesAndFolderList(false);
            }
        });
    }

    /**
     * Keeps the no-network banner in step with connectivity. It is registered from
     * onActivityCreated and unregistered and nulled in onDestroyView, so the callback never
     * outlives the view.
     */
    private void initNetListener() {
        netStatusListener = new NetworkUtils.OnNetworkStatusChangedListener() {
            @Override
            public void onDisconnected() {
                rlNoNetWork.setVisibility(View.VISIBLE);
            }

            @Override
            public void onConnected(NetworkUtils.NetworkType networkType) {
                rlNoNetWork.setVisibility(View.GONE);
            }
        };
        NetworkUtils.registerNetworkStatusChangedListener(netStatusListener);
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        if(!needRefresh){
            getDevicesAndFolderList(true);
        }
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        if(needRefresh){
            needRefresh = false;
            resetToFresh();
            getDevicesAndFolderList(false);
        }
    }

    /**
     * Lets the host ask for a reload on the next onFragmentResume instead of reloading at once.
     */
    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    /**
     * The two strings are stored as arguments, so they survive the fragment being recreated;
     * onCreate reads them back to preselect a device on the first load.
     */
    public static AuraMateFilesFragment newInstance(String device, String relationId) {
        AuraMateFilesFragment fragment = new AuraMateFilesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("device", device);
        bundle.putString("relationId", relationId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Consumed once: getDevicesAndFolderList clears both after it has found the matching device,
     * so later reloads keep the device the user picked.
     */
    private String initEquipmentId;
    private String initRelationId;
    private RelativeLayout rlNoNetWork;
    private TextView tvNoNetWork;
    private NetworkUtils.OnNetworkStatusChangedListener netStatusListener;
    private RelativeLayout wrongQuestionRl;
    private boolean needRefresh = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each id is copied only when present; if either stays null, the preselect loop in
        // getDevicesAndFolderList is skipped and the oldest device is used.
        if (getArguments() != null && getArguments().getString("device") != null) {
            initEquipmentId = getArguments().getString("device");
        }
        if (getArguments() != null && getArguments().getString("relationId") != null) {
            initRelationId = getArguments().getString("relationId");
        }
    }

    /**
     * Device switcher: a popup holding a vertical list whose click handler (onItemClickListener)
     * switches the current device and reloads.
     */
    private void initDialogList() {
        builder = new AuraHomePopup.Builder(getActivity());
        auraHomePopup = builder.create();
        dialogRecyclerView = auraHomePopup.findViewById(R.id.aura_home_recyclerView);
        deviceAdapter = new AuraMatePopupAdapter(getActivity(), datas, realm);
        deviceAdapter.setOnItemClickListener(onItemClickListener);
        dialogRecyclerView.setHasFixedSize(true);
        dialogRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        dialogRecyclerView.setAdapter(deviceAdapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Click handlers and the network listener are attached here, after initView has found
        // every view they touch.
        super.onActivityCreated(savedInstanceState);
        registerEvent();
        initNetListener();
    }

    /**
     * Creates every working list. The adapter is handed filesBeans and foldersBeans directly, so
     * appending to these lists changes what the adapter holds until a later refreshData swaps
     * them.
     */
    private void initAuraFolderRecyclerView() {
        folderIds = new ArrayList<>();
        fileIds = new ArrayList<>();
        pdfIds = new ArrayList<>();
        filesBeans = new ArrayList<>();
        deviceModels = new ArrayList<>();
        foldersBeans = new ArrayList<>();
        addFilesBeans = new ArrayList<>();
        addFoldersBeans = new ArrayList<>();
        isCheckedMap = new LinkedHashMap<>();
        auraFolderAdapter = new AuraMateFolderAdapter(getActivity(), filesBeans, foldersBeans, false);
        auraFolderAdapter.setOnItemCheckListener(onItemCheckListener);
        auraFolderAdapter.setOnAuraFolderClickListener(onAuraFolderClickListener);
        auraRecyclerView.setHasFixedSize(true);
        auraRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        auraRecyclerView.setAdapter(auraFolderAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        switch (event.getEventType()) {
            case AURA_RENAME_DEVICE: {
                // A device was renamed, so only the names are fetched again; the files shown stay
                // as they are.
                getAuraDevice();
                break;
            }
            case AURA_MOVE_SUCCESS: {
                // Items left the root after a move, so the whole view is reloaded with the
                // overlay.
                resetToFresh();
                getDevicesAndFolderList(true);
                break;
            }
            case AURA_DELETE_FILE: {
                // Removes the deleted files locally instead of reloading from the server.
                refreshAfterDeleteSuccess(((DeleteFilesEvent) event).getKey());
                break;
            }
            case AURA_CROP_SUCCESS: {
                AuraCropSuccessEvent cropSuccessEvent = (AuraCropSuccessEvent) event;
                if(!cropSuccessEvent.isFolder()){
                    int position = cropSuccessEvent.getPosition();
                    AuraCropModel cropModel = cropSuccessEvent.getCropModel();
                    // Every size and layout variant of the image URL is pointed at the new crop
                    // result, so all views of this file show the cropped version.
                    filesBeans.get(position).setMiddle(cropModel.getOssMiddleKeyUrl());
                    filesBeans.get(position).setSmall(cropModel.getOssSmallKeyUrl());
                    filesBeans.get(position).setBig(cropModel.getOssKeyUrl());
                    filesBeans.get(position).setSingle(cropModel.getOssKeyUrl());
                    filesBeans.get(position).setSingleKey(cropModel.getOssKey());
                    filesBeans.get(position).setBook(cropModel.getOssKeyUrl());
                    filesBeans.get(position).setMiddleSingle(cropModel.getOssMiddleKeyUrl());
                    filesBeans.get(position).setMiddleBook(cropModel.getOssMiddleKeyUrl());
                    filesBeans.get(position).setSmallSingle(cropModel.getOssSmallKeyUrl());
                    filesBeans.get(position).setSmallBook(cropModel.getOssSmallKeyUrl());
                    // The crop result carries its size as a string, which is parsed to an int
                    // here; the file id is replaced too, because the crop answer carries its own
                    // file id.
                    filesBeans.get(position).setFileSize(Integer.parseInt(cropModel.getFileSize()));
                    filesBeans.get(position).setId(((AuraCropSuccessEvent) event).getCropModel().getFileId());
                    auraFolderAdapter.refreshData(position, filesBeans);
                }

                break;
            }
            case AURA_SWITCH_FLATTEN_SUCCESS: {
                SwitchAuraFlattenEvent flattenImageEvent = (SwitchAuraFlattenEvent) event;
                if(!flattenImageEvent.isFolder()){
                    AuraResultModel flattenImageModel = flattenImageEvent.getFlattenImageModel();
                    int position = flattenImageEvent.getPosition();
                    // Unlike a crop, this result does not touch the book variants; it also stores
                    // the user's chosen mode, which the preview later receives as "mode".
                    filesBeans.get(position).setMiddle(flattenImageModel.getOssMiddleKeyUrl());
                    filesBeans.get(position).setSmall(flattenImageModel.getOssSmallKeyUrl());
                    filesBeans.get(position).setBig(flattenImageModel.getUrl());
                    filesBeans.get(position).setSingle(flattenImageModel.getUrl());
                    filesBeans.get(position).setMiddleSingle(flattenImageModel.getOssMiddleKeyUrl());
                    filesBeans.get(position).setSmallSingle(flattenImageModel.getOssSmallKeyUrl());
                    filesBeans.get(position).setUserSelectMode(flattenImageEvent.getUserSelectMode());
                    filesBeans.get(position).setFileSize(flattenImageModel.getFileSize());
                    filesBeans.get(position).setSingleKey(flattenImageModel.getOssKey());
                    auraFolderAdapter.refreshData(position, filesBeans);
                }

                break;
            }
            // Success and failure are handled alike: whatever colour model the event carries is
            // written into the item.
            case AURA_SWITCH_COLOR_SUCCESS:
            case AURA_SWITCH_COLOR_FAILED: {
                SwitchAuraMateColorEvent switchAuraMateColorEvent = (SwitchAuraMateColorEvent) event;
                if(!switchAuraMateColorEvent.isFolder()){
                    AuraMateColorModel auraMateColorModel = switchAuraMateColorEvent.getAuraMateColorModel();
                    int position = switchAuraMateColorEvent.getPosition();
                    filesBeans.get(position).setMiddle(auraMateColorModel.getOssMiddleKeyUrl());
                    filesBeans.get(position).setSmall(auraMateColorModel.getOssSmallKeyUrl());
                    filesBeans.get(position).setBig(auraMateColorModel.getUrl());
                    filesBeans.get(position).setMiddleSingle(auraMateColorModel.getOssMiddleKeyUrl());
                    filesBeans.get(position).setSingle(auraMateColorModel.getUrl());
                    filesBeans.get(position).setSmallSingle(auraMateColorModel.getOssSmallKeyUrl());
                    filesBeans.get(position).setFileSize(auraMateColorModel.getFileSize().intValue());
                    filesBeans.get(position).setSingleKey(auraMateColorModel.getOssKey());
                    auraFolderAdapter.refreshData(position, filesBeans);
                }

                break;
            }
            default:
                break;
        }
    }

    /**
     * Every button funnels into onClick. The four bottom-bar buttons are activity views and are
     * bound again in onHiddenChanged.
     */
    private void registerEvent() {
        auraHomeCurrentItemTv.setOnClickListener(this);
        auraHomeCurrentItemRl.setOnClickListener(this);
        auraHomeCurrentItemImg.setOnClickListener(this);
        auraHomeAddBtn.setOnClickListener(this);
        auraHomeSelectAllBtn.setOnClickListener(this);
        auraHomeCancelBtn.setOnClickListener(this);
        auraHomeMultiSelectBtn.setOnClickListener(this);
        auraHomeRenameRl.setOnClickListener(this);
        auraHomeDeleteRl.setOnClickListener(this);
        auraHomeMoveRl.setOnClickListener(this);
        auraHomePdfRl.setOnClickListener(this);
        wrongQuestionRl.setOnClickListener(this);
    }

    /**
     * Loads the device list and the first root page on an IO thread, then updates the UI in
     * onSuccess. When there is no network it only shows the banner and stops the overlay. Callers
     * are expected to call resetToFresh first, since the results are appended to the current
     * lists.
     */
    private void getDevicesAndFolderList(boolean showLoading) {
        if (!NetworkUtils.isConnected()) {
            rlNoNetWork.setVisibility(View.VISIBLE);
            // The progress dialog is hidden after a 300 ms delay, not at once; the banner appears
            // immediately and the overlay stops straight away.
            rlNoNetWork.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideProgressDialog();
                }
            }, 300);
            loadingView.stopLoading();
        } else {
            if (showLoading) {
                loadingView.startLoading();
            }
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
                @Nullable
                @Override
                public Void doInBackground() {
                    // A separate Realm instance is opened on this thread, because the field realm
                    // belongs to the UI thread; try-with-resources closes it on every path.
                    try (Realm defaultInstance = Realm.getDefaultInstance()) {
                        deviceModels = getDeviceList();
                        // A null list means the device request itself failed; the page load is
                        // skipped and onSuccess shows the null-device state.
                        if(deviceModels == null){
                            defaultInstance.close();
                            return null;
                        }
                        if (Validator.isNotEmpty(deviceModels)) {
                            // Oldest device first, by createOn, so index 0, the fallback device,
                            // is the earliest one.
                            Collections.sort(deviceModels, new Comparator<AuraMateDeviceModel>() {
                                @Override
                                public int compare(AuraMateDeviceModel o1, AuraMateDeviceModel o2) {
                                    return Double.compare(o1.getCreateOn(), o2.getCreateOn());
                                }
                            });
                            // Preselect the device passed to newInstance. Both the equipment uid
                            // and the relation id must match, and the ids are cleared after a hit
                            // so they act only once.
                            if(!TextUtils.isEmpty(initEquipmentId) && !TextUtils.isEmpty(initRelationId)){
                                for (int i = 0; i < deviceModels.size(); i++) {
                                    if(deviceModels.get(i).getEquipmentUid().equals(initEquipmentId)
                                            && deviceModels.get(i).getReleationId().equals(initRelationId)){
                                        currentModel = deviceModels.get(i);
                                        initEquipmentId = null;
                                        initRelationId = null;
                                        break;
                                    }
                                }
                            }
                            // With no preselect and no earlier choice, the oldest device becomes
                            // current.
                            if(currentModel == null){
                                currentModel = deviceModels.get(0);
                            }
                            equipmentId = currentModel.getEquipmentUid();
                            ownerId = "" + currentModel.getReleationId();
                            // Marks this device's new-file reminder as read inside a write
                            // transaction, then asks the activity to re-check its red tip.
                            AuraMateNewFileRemind remind = defaultInstance.where(AuraMateNewFileRemind.class)
                                    .equalTo("releationId", currentModel.getReleationId())
                                    .findFirst();
                            defaultInstance.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    if(remind != null){
                                        remind.setHaveRead(true);
                                    }
                                }
                            });
                            activity.getRedTip();
                        }
                        // First page is always requested with the "root" cursor; later pages go
                        // through loadMore with seqNum.
                        AuraHomeFileModel model = getAuraFolders("root");
                        if(model == null){
                            defaultInstance.close();
                            return null;
                        }
                        List<AuraHomeFileModel.FilesBean> files = model.getFiles();
                        List<AuraHomeFileModel.FoldersBean> folders = model.getFolders();
                        // Results are appended to the lists that resetToFresh created; the adapter
                        // receives them only when refreshFolders runs in onSuccess.
                        if (Validator.isNotEmpty(files)) {
                            filesBeans.addAll(files);
                        }
                        if (Validator.isNotEmpty(folders)) {
                            foldersBeans.addAll(folders);
                        }
                        // Stores the cursor for loadMore from this first page.
                        getSeqNum(files, folders);
                    }
                    return null;
                }

                @Override
                public void onSuccess(@Nullable Void result) {
                    // Null devices means the request failed, so the refresh is finished as failed.
                    // The wrong-question entry is shown when the device request failed or returned
                    // devices, and hidden only for an empty device list.
                    if(deviceModels == null){
                        refreshLayout.finishRefresh(false);
                        wrongQuestionRl.setVisibility(View.VISIBLE);
                    } else {
                        if (!Validator.isNotEmpty(deviceModels)) {
                            wrongQuestionRl.setVisibility(View.GONE);
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishRefresh();
                            wrongQuestionRl.setVisibility(View.VISIBLE);
                        }
                    }
                    // Order matters: the empty state and the device title are updated before
                    // refreshFolders hands the newly filled lists to the adapter and leaves
                    // multi-select.
                    isShowEmptyPrompt();
                    refreshDevices();
                    refreshFolders();
                    if(showLoading){
                        loadingView.stopLoading();
                    }
                }

                @Override
                public void onFail(Throwable t) {
                    super.onFail(t);
                    if (!NetworkUtils.isConnected()) {
                        showMessage(R.string.toast_no_connection_network);
                    }
                    if(showLoading){
                        loadingView.stopLoading();
                    }
                    isShowEmptyPrompt();
                    checkDeviceSize();
                    refreshLayout.finishRefresh(false);
                }
            });
        }

    }

    /**
     * Finds currentModel in the reloaded list by relation id and equipment uid, falling back to
     * index 0, then marks it selected, refreshes the popup and title, and copies its ids into
     * equipmentId and ownerId for later requests.
     */
    private void refreshDevices() {
        int position = 0;
        checkDeviceSize();
        if (deviceModels != null && deviceModels.size() > 0) {
            if (currentModel != null) {
                for (int i = 0; i < deviceModels.size(); i++) {
                    if (deviceModels.get(i).getReleationId().equals(currentModel.getReleationId()) && deviceModels.get(i).getEquipmentUid().equals(currentModel.getEquipmentUid())) {
                        position = i;
                        break;
                    }
                }
            }

            deviceModels.get(position).setSelect(true);
            deviceAdapter.refreshData(deviceModels);
            auraHomeCurrentItemTv.setText(deviceModels.get(position).getDeviceName());
            equipmentId = deviceModels.get(position).getEquipmentUid();
            ownerId = "" + deviceModels.get(position).getReleationId();
        }
    }

    /**
     * 每次刷新完成后都要检查一下设备的数量，根据数量决定是否显示选择设备的按钮
     */
    private void checkDeviceSize(){
        if(Validator.isEmpty(deviceModels)){
            auraHomeCurrentItemImg.setVisibility(View.GONE);
            auraHomeCurrentItemTv.setClickable(false);
            auraHomeCurrentItemTv.setEnabled(false);
            auraHomeCurrentItemRl.setClickable(false);
            auraHomeCurrentItemRl.setEnabled(false);
        } else if(deviceModels.size() > 1){
            auraHomeCurrentItemImg.setVisibility(View.VISIBLE);
            auraHomeCurrentItemTv.setClickable(true);
            auraHomeCurrentItemTv.setEnabled(true);
            auraHomeCurrentItemRl.setClickable(true);
            auraHomeCurrentItemRl.setEnabled(true);
        } else {
            auraHomeCurrentItemImg.setVisibility(View.GONE);
            auraHomeCurrentItemTv.setClickable(false);
            auraHomeCurrentItemTv.setEnabled(false);
            auraHomeCurrentItemRl.setClickable(false);
            auraHomeCurrentItemRl.setEnabled(false);
        }
    }

    /**
     * Starts a reload from a clean state: the footer's no-more-data flag is reset so paging works
     * again, and new list objects are created so the background load fills lists the adapter is
     * not yet showing. seqNum is not touched here, because the first page sets it again.
     */
    private void resetToFresh() {
        refreshLayout.closeHeaderOrFooter();
        refreshLayout.resetNoMoreData();
        filesBeans = new ArrayList<>();
        foldersBeans = new ArrayList<>();
        folderIds = new ArrayList<>();
        fileIds = new ArrayList<>();
        pdfIds = new ArrayList<>();
        isCheckedMap.clear();
        isCheckedMap = new LinkedHashMap<>();
    }

    /**
     * Copies each lamp's current name from the answer onto the already loaded deviceModels, by
     * equipment uid, then re-runs refreshDevices on them. A failed request leaves the names as
     * they were.
     */
    private void getAuraDevice() {
        // The type token makes the reply parse as a list of AuraDeviceModel, read through
        // getBodyList.
        Type type_List_AuraModel = new TypeToken<List<AuraDeviceModel>>(){}.getType();
        httpManager.request().getAuraDevices(userPreferences.getUserId(), type_List_AuraModel, new MiaoHttpManager.Callback<AuraDeviceModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(MiaoHttpEntity<AuraDeviceModel> response) {
                hideProgressDialog();
                // Matching is by equipment uid only, so every loaded entry with that uid takes the
                // alias. refreshDevices then runs even when the body was null, re-applying the
                // current names.
                if (response.getBodyList() != null && deviceModels != null) {
                    for (AuraDeviceModel device : response.getBodyList()) {
                        for (AuraMateDeviceModel model : deviceModels) {
                            if (model.getEquipmentUid().equals(device.getEquipmentUID())) {
                                model.setDeviceName(device.getAlias());
                            }
                        }
                    }
                }
                refreshDevices();
            }

            @Override
            public void onFailure(MiaoHttpEntity<AuraDeviceModel> response) {
                hideProgressDialog();
            }

            @Override
            public void onError(Exception exception) {
                hideProgressDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the wrong-question screen for the current device; isNormal is passed as true.
            case R.id.wrong_question_rl:
                Intent wrongQuestionIntent = new Intent(getActivity(), AuraMateWrongQuestionActivity.class);
                wrongQuestionIntent.putExtra("isNormal", true);
                wrongQuestionIntent.putExtra("equipmentId", equipmentId);
                wrongQuestionIntent.putExtra("ownerId", ownerId);
                ActivityUtils.startActivity(wrongQuestionIntent);
                break;
            case R.id.aura_home_rename_rl:
                // Code 1 means rename, 0 means create folder, 2 means build a PDF; chooseType
                // dispatches on these after the name dialog.
                createOrRenameFolder(1);
                break;
            case R.id.aura_home_multi_select_btn:
                multiSelect();
                break;
            case R.id.aura_home_delete_rl:
                showConfirmDeleteDialog();
                break;
            case R.id.aura_home_select_all_btn:
                selectAll();
                break;
            case R.id.aura_home_current_item_tv:
            case R.id.aura_home_current_item_rl:
            case R.id.aura_home_current_item_img:
                auraHomePopup.show();
                break;
            case R.id.aura_home_cancel_btn:
                cancelEvent();
                break;
            case R.id.aura_home_add_btn:
                createOrRenameFolder(0);
                break;
            case R.id.aura_home_move_rl:
                // The move screen gets only the selected file ids, not folder ids. The selection
                // is cleared at once without waiting for the move; a finished move comes back as
                // AURA_MOVE_SUCCESS and reloads the grid.
                Intent intent = new Intent(getActivity(), AuraMateMoveActivity.class);
                String files = EtUtils.transFiles(fileIds);
                intent.putExtra("equipmentId", equipmentId);
                intent.putExtra("ownerId", ownerId);
                intent.putExtra("isRoot", true);
                intent.putExtra("files", files);
                ActivityUtils.startActivity(intent);
                resetCheckList();
                refreshFolders();
                break;
            case R.id.aura_home_pdf_rl:
                createOrRenameFolder(2);
                break;
        }
    }

    /**
     * Asks for confirmation before deleting. The warning differs when any folder is selected,
     * using folderIds as last rebuilt by judgeToShowBottom.
     */
    private void showConfirmDeleteDialog() {
        CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(getActivity(), CloudCommonPopupConstants.COMMON_TWO_BUTTON);
        if (isAdded()) {
            builder.setTitle(getResources().getString(R.string.prompt));
            if (folderIds.size() > 0) {
                builder.setMessage(getResources().getString(R.string.confirm_delete_folder));
            } else {
                builder.setMessage(getResources().getString(R.string.confirm_delete));
            }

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
        CloudCommonPopup dialog = builder.create();
        dialog.show();
    }

    //删除文件与文件夹
    private void delete() {
        // Sends the selected file ids and folder ids together in one request. Success reloads from
        // the server; failure or error keeps the lists and only clears the selection.
        String files = EtUtils.transFiles(fileIds);
        String folders = EtUtils.transFiles(folderIds);
        httpManager.request().deleteAuraFolder(userPreferences.getUserId(), files, folders, ownerId, String.class, new MiaoHttpManager.CallbackNetwork<String>() {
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
                // The selection bar is closed before the reload, because resetToFresh discards the
                // selection it was counting.
                hideSelectTopBar();
                resetToFresh();
                getDevicesAndFolderList(false);
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> response) {
                hideProgressDialog();
                resetCheckList();
                refreshFolders();
            }

            @Override
            public void onError(Exception exception) {
                hideProgressDialog();
                resetCheckList();
                refreshFolders();
            }
        });
    }

    /**
     * Removes from filesBeans every file whose id appears as a substring of the event's key
     * string, then leaves multi-select and updates the empty state. Folders are not removed here.
     */
    private void refreshAfterDeleteSuccess(String result) {
        Iterator<AuraHomeFileModel.FilesBean> iterator = filesBeans.iterator();
        while (iterator.hasNext()) {
            AuraHomeFileModel.FilesBean next = iterator.next();
            if (result.contains(next.getId())) {
                iterator.remove();
            }
        }
        cancelEvent();
        isShowEmptyPrompt();
    }

    /**
     * 新建文件夹 重命名文件夹 生成PDF
     */
    private void createOrRenameFolder(int type) {
        // The dialog's message asks for a PDF name for code 2, and for a folder name for the other
        // codes.
        CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(getActivity(), CloudCommonPopupConstants.EDT_TWO_BUTTON);
        if (isAdded()) {
            builder.setTitle(getResources().getString(R.string.prompt));
            if (type == 2) {
                builder.setMessage(getResources().getString(R.string.input_pdf_name));
            } else {
                builder.setMessage(getResources().getString(R.string.input_folder_name));
            }
        }
        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Empty input shows a length toast and keeps the dialog open. Input with an emoji
                // opens a second, one-button dialog on top and also keeps the first open. Only
                // valid input runs chooseType and then dismisses.
                if (Validator.isNotEmpty(dialogEdt.getText().toString())) {
                    if (EtUtils.containsEmoji(dialogEdt.getText().toString())) {
                        CloudCommonPopup.Builder secondBuilder = new CloudCommonPopup.Builder(getActivity(), CloudCommonPopupConstants.COMMON_ONE_BUTTON);
                        if (isAdded()) {
                            secondBuilder.setTitle(getResources().getString(R.string.prompt));
                            secondBuilder.setMessage(getResources().getString(R.string.nickname_toast_symbol));
                        }
                        secondBuilder.setOnPositiveListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        CloudCommonPopup secondDialog = secondBuilder.create();
                        secondDialog.show();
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
        CloudCommonPopup recreateDialog = builder.create();
        // dialogEdt is a field because createFolder, renameFolder and the PDF thread read the
        // typed name from it later; each new dialog overwrites it.
        dialogEdt = recreateDialog.getWindow().findViewById(R.id.edt);
        recreateDialog.show();
    }

    /**
     * 操作文件后，重置选中的数据
     */
    private void resetCheckList() {
        // Only the fragment's state is reset; callers follow with refreshFolders so the adapter
        // drops its check marks too.
        folderIds = new ArrayList<>();
        fileIds = new ArrayList<>();
        pdfIds = new ArrayList<>();
        isCheckedMap.clear();
        isCheckedMap = new LinkedHashMap<>();
    }

    private void chooseType(int type) {
        switch (type) {
            case 0:
                createFolder();
                break;
            case 1:
                renameFolder(dialogEdt.getText().toString());
                break;
            case 2:
                // The limit counts every checked entry, folders included; 101 checked items show
                // the tip and no request is made.
                if (isCheckedMap.size() > 100) {
                    showMessage(R.string.pdf_100_files_tip);
                } else {
                    generatePdf();
                }
                break;
        }
    }

    /**
     * 弹出进度条,向服务器请求PDF
     */
    private void generatePdf() {
        // Shows a progress popup at 0 and keeps its bar and title views, because the polling
        // thread updates them from the UI thread.
        ProgressPopup.Builder builder = new ProgressPopup.Builder(getActivity());
        if (isAdded()) {
            builder.setTitle(getResources().getString(R.string.pdf_ready_text));
        }
        builder.setProgress(0);
        progressPopup = builder.create();
        progressBar = progressPopup.getWindow().findViewById(R.id.progress);
        pdfDialogTitle = progressPopup.getWindow().findViewById(R.id.title);
        progressPopup.show();
        requestServerProgress();
    }

    /**
     * Runs on a plain thread with blocking calls. First it submits the selected file keys and the
     * typed name; when that reply's code is 1000, it polls the result with the returned id and
     * random key until isPdfRun is cleared. Every failure path ends in generatePdfFailed.
     */
    private void requestServerProgress() {
        isPdfRun = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    MiaoHttpEntity<PdfModel> response = HttpManager.getInstance().request().auraPdf(userPreferences.getUserId(), EtUtils.transFiles(pdfIds), dialogEdt.getText().toString(), ownerId, PdfModel.class);
                    if(response == null){
                        generatePdfFailed();
                    } else if (response.getCode() == 1000) {
                        while (isPdfRun) {
                            MiaoHttpEntity<PdfModel> progressResponse = HttpManager.getInstance().request().auraPdfResult(userPreferences.getUserId(), response.getBody().getId(), response.getBody().getRandomKey(), ownerId, PdfModel.class);
                            // A reply with code 1039 means the file is still being generated, so
                            // the thread waits one second before asking again.
                            if (progressResponse.getCode() == 1039) {
                                //pdf文件处于生成中
                                Thread.sleep(1000);
                            } else if (progressResponse.getCode() == 1000) {
                                final PdfModel model = progressResponse.getBody();
                                // A reply with code 1000 that has a percent is progress: the title
                                // shows it rounded with "%.0f", so "37.6" reads 38%. The loop then
                                // asks again without sleeping. A 1000 reply with no percent means
                                // the PDF is done.
                                if (model.getPercent() != null) {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            pdfDialogTitle.setText(getString(R.string.pdf_server_generating) + String.format("%.0f", Double.parseDouble(model.getPercent())) + "%");
                                            progressBar.setProgress(EtUtils.stringToInt(model.getPercent()));
                                        }
                                    });
                                } else {
                                    isPdfRun = false;
                                    generatePdfSuccess();
                                }
                            } else {
                                // Any other code counts as failure. The loop stops only once the
                                // runnable posted by generatePdfFailed clears isPdfRun on the UI
                                // thread.
                                generatePdfFailed();
                            }
                        }
                    } else {
                        generatePdfFailed();
                    }
                } catch (Exception e) {
                    // Any exception in the blocking calls, including a null progress reply, is
                    // logged and handled as a failure.
                    CZURLogUtilsKt.logE(e.toString());
                    generatePdfFailed();
                }

            }
        }).start();
    }

    /**
     * Runs on the UI thread: it stops polling, closes the progress popup, shows an error, and
     * leaves multi-select with an empty selection.
     */
    private void generatePdfFailed() {
        getActivity().runOnUiThread(new Runnable() {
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
     * Same cleanup as the failure path, then opens the PDF list screen.
     */
    private void generatePdfSuccess() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isPdfRun = false;
                progressPopup.dismiss();
                showMessage(R.string.pdf_server_generating_success);
                resetCheckList();
                refreshFolders();
                ActivityUtils.startActivity(AuraMatePdfActivity.class);
            }
        });
    }

    /**
     * 新建文件夹
     */
    private void createFolder() {
        // Creates a folder with the typed name for the current device. Success reloads with the
        // overlay; the failure path shows a toast only for code 1073, and the selection state is
        // left as it was.
        httpManager.request().createAuraFolder(userPreferences.getUserId(), equipmentId, dialogEdt.getText().toString(), ownerId, String.class, new MiaoHttpManager.Callback<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onResponse(MiaoHttpEntity<String> response) {
                hideProgressDialog();
                resetToFresh();
                getDevicesAndFolderList(true);
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> response) {
                hideProgressDialog();
                if (response.getCode() == 1073) {
                    showMessage(R.string.had_same_name_folder);
                }
            }

            @Override
            public void onError(Exception exception) {
                hideProgressDialog();
            }
        });
    }

    /**
     * 重命名文件夹
     */
    private void renameFolder(String name) {
        // Uses the last key in insertion order. Rename is only enabled when exactly one folder and
        // no file is selected, so that key is the one folder.
        Iterator<String> iterator = isCheckedMap.keySet().iterator();
        String folderId = "";
        while (iterator.hasNext()) {
            folderId = iterator.next();
        }
        // An unchanged name shows a tip and sends no request; folderName is the name stored by
        // onItemCheck.
        if (name.equals(folderName)) {
            showMessage(R.string.tip_file_rename_toast);
        } else {
            httpManager.request().changeAuraFolderName(userPreferences.getUserId(), folderId, name, ownerId, String.class, new MiaoHttpManager.Callback<String>() {
                @Override
                public void onStart() {
                    showProgressDialog();
                }

                @Override
                public void onResponse(MiaoHttpEntity<String> response) {
                    hideProgressDialog();
                    showMessage(R.string.tip_file_rename_success);
                    resetToFresh();
                    getDevicesAndFolderList(true);
                }

                @Override
                public void onFailure(MiaoHttpEntity<String> response) {
                    hideProgressDialog();
                    resetCheckList();
                    refreshFolders();
                    // Code 1073 gets its own toast; the selection is cleared whatever the code.
                    if (response.getCode() == 1073) {
                        showMessage(R.string.rename_empty);
                    }
                }

                @Override
                public void onError(Exception exception) {
                    hideProgressDialog();
                    resetCheckList();
                    refreshFolders();
                }
            });
        }
    }

    /**
     * The grid shows when either list has items; the empty view is shown only when both are empty.
     */
    private void isShowEmptyPrompt() {
        if (Validator.isNotEmpty(filesBeans) || Validator.isNotEmpty(foldersBeans)) {
            auraRecyclerView.setVisibility(View.VISIBLE);
            auraMateEmptyRl.setVisibility(View.GONE);
        } else {
            auraRecyclerView.setVisibility(View.GONE);
            auraMateEmptyRl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Enters selection mode: the action bar appears with the movie button hidden, all four actions
     * are dimmed until something is checked, the device title and arrow are hidden, and the title
     * shows the count.
     */
    private void showSelectTopBar() {
        auraHomeBottomLl.setVisibility(View.VISIBLE);
        saveMovieRl.setVisibility(View.GONE);
        auraHomeMoveRl.setVisibility(View.VISIBLE);
        auraHomePdfRl.setVisibility(View.VISIBLE);
        auraHomeRenameRl.setVisibility(View.VISIBLE);
        auraHomeDeleteRl.setVisibility(View.VISIBLE);
        darkAll();
        auraHomeUnselectedTopBarRl.setVisibility(View.GONE);
        auraHomeCancelBtn.setVisibility(View.VISIBLE);
        auraHomeSelectAllBtn.setVisibility(View.VISIBLE);
        auraHomeCancelBtn.setText(R.string.cancel);
        auraFilesTitleTv.setVisibility(View.VISIBLE);
        auraFilesTitleTv.setText(String.format(getString(R.string.select_num_et), "" + isCheckedMap.size()));
        auraHomeCurrentItemTv.setVisibility(View.GONE);
        auraHomeCurrentItemImg.setVisibility(View.GONE);
        auraHomeSelectAllBtn.setText(R.string.select_all);
    }

    /**
     * Leaves selection mode and calls checkDeviceSize, which decides again whether the device
     * arrow that showSelectTopBar hid should come back.
     */
    private void hideSelectTopBar() {
        auraHomeBottomLl.setVisibility(View.GONE);
        auraHomeUnselectedTopBarRl.setVisibility(View.VISIBLE);
        auraHomeCancelBtn.setVisibility(View.GONE);
        auraHomeSelectAllBtn.setVisibility(View.GONE);
        auraFilesTitleTv.setVisibility(View.GONE);
        auraHomeCurrentItemTv.setVisibility(View.VISIBLE);
        checkDeviceSize();
    }

    /**
     * Toggles selection mode on the adapter and in the top bar. It does nothing while both lists
     * are empty, so an empty grid cannot enter selection mode.
     */
    private void multiSelect() {
        if (Validator.isNotEmpty(filesBeans) || Validator.isNotEmpty(foldersBeans)) {
            isMultiSelect = !isMultiSelect;
            auraFolderAdapter.refreshData(isMultiSelect);

            if (isMultiSelect) {
                showSelectTopBar();
            } else {
                hideSelectTopBar();
            }
        }
    }

    private boolean isMultiSelect = false;
    private boolean isSelectAll = false;

    /**
     * First press adds every loaded folder (type 0) and file (type 1, with its single key) that is
     * not already checked; the second press clears the selection. Either way the adapter is
     * rebound in selection mode and the title shows the new count.
     */
    private void selectAll() {
        if (!isSelectAll) {
            for (int i = 0; i < foldersBeans.size(); i++) {
                if (!isCheckedMap.containsKey(foldersBeans.get(i).getId())) {
                    AuraEntity auraEntity = new AuraEntity();
                    auraEntity.setType(0);
                    isCheckedMap.put(foldersBeans.get(i).getId(), auraEntity);
                }
            }
            for (int i = 0; i < filesBeans.size(); i++) {
                if (!isCheckedMap.containsKey(filesBeans.get(i).getId())) {
                    AuraEntity auraEntity = new AuraEntity();
                    auraEntity.setType(1);
                    auraEntity.setOsskey(filesBeans.get(i).getSingleKey());
                    isCheckedMap.put(filesBeans.get(i).getId(), auraEntity);
                }
            }
            auraHomeSelectAllBtn.setText(R.string.not_select_all);
            isSelectAll = true;
        } else {
            isCheckedMap.clear();
            isCheckedMap = new LinkedHashMap<>();
            auraHomeSelectAllBtn.setText(R.string.select_all);
            isSelectAll = false;
        }
        auraFilesTitleTv.setText(String.format(getString(R.string.select_num_et), "" + isCheckedMap.size()));
        auraFolderAdapter.refreshData(filesBeans, foldersBeans, true, isCheckedMap);
    }

    /**
     * Leaves selection mode. The old map is cleared through a local reference before a new one is
     * made, so the adapter's copy of that map, which may be the same object, is emptied too.
     */
    private void cancelEvent() {
        folderIds = new ArrayList<>();
        fileIds = new ArrayList<>();
        pdfIds = new ArrayList<>();
        LinkedHashMap<String, AuraEntity> isCheckedMap = this.isCheckedMap;
        isMultiSelect = false;
        isSelectAll = false;
        isCheckedMap.clear();
        this.isCheckedMap = new LinkedHashMap<>();
        auraFolderAdapter.refreshData(filesBeans, foldersBeans, false, this.isCheckedMap);
        hideSelectTopBar();
    }

    /**
     * Leaves selection mode but keeps the current map, then rebinds the adapter with the current
     * lists; callers reset the selection first when it should be empty.
     */
    private void refreshFolders() {
        isMultiSelect = false;
        isSelectAll = false;
        hideSelectTopBar();
        auraFolderAdapter.refreshData(filesBeans, foldersBeans, isMultiSelect, isCheckedMap);
    }

    /**
     * Fetches the page after seqNum on an IO thread and appends it to the shared lists. onSuccess
     * then recounts the selection against the new total and ends the footer: failed when both page
     * lists are null, loaded when either has items, and no-more-data when both came back empty.
     */
    private void loadMore() {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            @Nullable
            @Override
            public Void doInBackground() {
                AuraHomeFileModel backModel = getAuraFolders(seqNum);
                if(backModel == null){
                    return null;
                }
                addFilesBeans = backModel.getFiles();
                addFoldersBeans = backModel.getFolders();
                if (Validator.isNotEmpty(addFilesBeans)) {
                    filesBeans.addAll(addFilesBeans);
                }
                if (Validator.isNotEmpty(addFoldersBeans)) {
                    foldersBeans.addAll(addFoldersBeans);
                }
                getSeqNum(addFilesBeans, addFoldersBeans);
                return null;
            }

            @Override
            public void onSuccess(@Nullable Void result) {
                // Runs first so that select-all is reconsidered against the larger total: a full
                // selection of 6 becomes 6 of 12, and the button goes back to "select all".
                checkSize(isCheckedMap, auraFolderAdapter.getTotalSize());
                if(addFilesBeans == null && addFoldersBeans == null){
                    refreshLayout.finishLoadMore(false);
                } else if (!Validator.isEmpty(addFilesBeans) || !Validator.isEmpty(addFoldersBeans)) {
                    auraFolderAdapter.setLoadMoreData(filesBeans, foldersBeans);
                    refreshLayout.finishLoadMore(true);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

    }

    /**
     * Rebuilds the id lists and action buttons from the selection, then the title: one item uses
     * the "select one" text, more use the count, and zero writes "0 selected" only while in
     * selection mode.
     */
    private void checkSize(LinkedHashMap<String, AuraEntity> list, int totalSize) {
        judgeToShowBottom(list);
        if (list.size() == 1) {
            auraFilesTitleTv.setText(R.string.select_one_et);
        } else if (list.size() > 1) {
            auraFilesTitleTv.setText(String.format(getString(R.string.select_num_et), "" + list.size()));
        } else {
            if(isMultiSelect){
                auraFilesTitleTv.setText(String.format(getString(R.string.select_num_et), "" + list.size()));
            }
        }
        checkSelectAll(list);
    }

    /**
     * Select-all counts as done when the selection is at least the adapter's total: 5 of 6 shows
     * "select all", 6 of 6 shows "not select all".
     */
    private void checkSelectAll(LinkedHashMap<String, AuraEntity> list) {
        if (list.size() < auraFolderAdapter.getTotalSize()) {
            auraHomeSelectAllBtn.setText(R.string.select_all);
            isSelectAll = false;
        } else {
            auraHomeSelectAllBtn.setText(R.string.not_select_all);
            isSelectAll = true;
        }
    }

    /**
     * 判断选中的是文件夹还是文件，如果都选了只保留删除操作
     */
    private void judgeToShowBottom(LinkedHashMap<String, AuraEntity> list) {
        // The id lists are rebuilt from nothing on each call, so they always mirror the map; for
        // files, the single key goes to pdfIds and the id to fileIds.
        folderIds = new ArrayList<>();
        pdfIds = new ArrayList<>();
        fileIds = new ArrayList<>();
        int folderNum = 0, fileNum = 0;
        for (Map.Entry<String, AuraEntity> entry : list.entrySet()) {
            if (entry.getValue().getType() == 0) {
                folderNum++;
                folderIds.add(entry.getKey());
                continue;
            } else {
                fileNum++;
                pdfIds.add(entry.getValue().getOsskey());
                fileIds.add(entry.getKey());
            }
        }
        auraHomeDeleteRl.setVisibility(View.VISIBLE);
        // Only files: move, PDF and delete are enabled. Exactly one folder: rename and delete.
        // Nothing checked: all are dimmed. Any other mix, such as 2 folders and 0 files or 1
        // folder and 3 files, leaves only delete.
        if (folderNum == 0 && fileNum != 0) {
            darkRename();
            showMove();
            showPdf();
            showDelete();
        } else if (folderNum == 1 && fileNum == 0) {
            showRename();
            darkMove();
            darkPdf();
            showDelete();
        } else if (folderNum == 0 && fileNum == 0) {
            darkAll();
        } else {
            darkRename();
            darkMove();
            darkPdf();
            showDelete();
        }
    }

    /**
     * Blocking page request. A null seq becomes "root" with type "0", and any other seq is sent
     * with the current type field. It returns null on a null reply, a code other than 1000, or an
     * exception, and callers treat null as a failed load.
     */
    private AuraHomeFileModel getAuraFolders(String seq) {
        AuraHomeFileModel pageModel = null;
        if (null == seq) {
            seq = "root";
            type = "0";
        }

        try {
            MiaoHttpEntity<AuraHomeFileModel> fileModel = httpManager.request()
                    .getAuraHomeFileSync(equipmentId, "root", seq, "51", "" + type, userPreferences.getUserId(), ownerId, AuraHomeFileModel.class);
            if (fileModel != null && fileModel.getCode() == 1000) {
                pageModel = fileModel.getBody();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pageModel;
    }


    /**
     * Blocking request for the devices. It returns null when the reply is null, the code is not
     * 1000, or the call throws; an empty list only comes from a successful empty reply, and the
     * caller treats these two cases differently.
     */
    private List<AuraMateDeviceModel> getDeviceList() {
        List<AuraMateDeviceModel> list = null;
        try {
            MiaoHttpEntity<AuraMateDeviceModel> deviceModel = httpManager.request()
                    .getAuraShareDeviceSync(userPreferences.getUserId(),  new TypeToken<List<AuraMateDeviceModel>>() {}.getType());
            if(deviceModel == null){
                return null;
            }
            if (deviceModel.getCode() == 1000) {
                list = deviceModel.getBodyList();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return list;
    }


    /**
     * Sets the cursor from the last item of a page, preferring files: a page with 3 folders and 2
     * files gives the second file's seqNum and type "1". When one list is null, the other must be
     * non-empty or this throws. Two empty lists leave the cursor unchanged.
     */
    private void getSeqNum(List<AuraHomeFileModel.FilesBean> filesBeans, List<AuraHomeFileModel.FoldersBean> foldersBeans) {
        if (filesBeans == null) {
            this.seqNum = "" + foldersBeans.get((foldersBeans.size() - 1)).getSeqId();
            this.type="0";
        } else if (foldersBeans == null) {
            this.seqNum = "" + filesBeans.get((filesBeans.size() - 1)).getSeqNum();
            this.type="1";
        } else {
            if (filesBeans.size() > 0) {
                this.seqNum = "" + filesBeans.get((filesBeans.size() - 1)).getSeqNum();
                this.type="1";
            } else if (foldersBeans.size() > 0){
                this.seqNum = "" + foldersBeans.get((foldersBeans.size() - 1)).getSeqId();
                this.type="0";
            }
        }
    }

    private AuraLoadingView loadingView;
    /**
     * Enables all four bottom actions at once.
     */
    private void showAll() {
        showDelete();
        showPdf();
        showRename();
        showMove();
    }

    /**
     * Disables all four actions, as used when nothing is checked.
     */
    private void darkAll() {
        darkDelete();
        darkPdf();
        darkRename();
        darkMove();
    }

    /**
     * Each show/dark pair toggles the click state, the image's selected state and the text colour
     * together. Colours are read only while isAdded is true, because getResources needs an
     * attached fragment.
     */
    private void showRename() {
        auraHomeRenameRl.setClickable(true);
        auraHomeRenameRl.setEnabled(true);
        auraHomeRenameImg.setSelected(true);
        if (isAdded()) {
            auraHomeRenameTv.setTextColor(getResources().getColor(R.color.white));
        }
    }

    private void darkRename() {
        auraHomeRenameRl.setClickable(false);
        auraHomeRenameRl.setEnabled(false);
        auraHomeRenameImg.setSelected(false);
        if (isAdded()) {
            auraHomeRenameTv.setTextColor(getResources().getColor(R.color.dark_text));
        }
    }

    /**
     * Delete follows the same enabled pattern as rename: clickable, image selected, white text.
     */
    private void showDelete() {
        auraHomeDeleteRl.setClickable(true);
        auraHomeDeleteRl.setEnabled(true);
        auraHomeDeleteImg.setSelected(true);
        if (isAdded()) {
            auraHomeDeleteTv.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Dimmed state for delete: not clickable, image unselected, dark text.
     */
    private void darkDelete() {
        auraHomeDeleteRl.setClickable(false);
        auraHomeDeleteRl.setEnabled(false);
        auraHomeDeleteImg.setSelected(false);
        if (isAdded()) {
            auraHomeDeleteTv.setTextColor(getResources().getColor(R.color.dark_text));
        }
    }

    /**
     * Enabled state for move, used when only files are checked.
     */
    private void showMove() {
        auraHomeMoveRl.setClickable(true);
        auraHomeMoveRl.setEnabled(true);
        auraHomeMoveImg.setSelected(true);
        if (isAdded()) {
            auraHomeMoveTv.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Dimmed state for move, used whenever any folder is checked.
     */
    private void darkMove() {
        auraHomeMoveRl.setClickable(false);
        auraHomeMoveRl.setEnabled(false);
        auraHomeMoveImg.setSelected(false);
        if (isAdded()) {
            auraHomeMoveTv.setTextColor(getResources().getColor(R.color.dark_text));
        }
    }

    /**
     * Enabled state for PDF, used when only files are checked.
     */
    private void showPdf() {
        auraHomePdfRl.setClickable(true);
        auraHomePdfRl.setEnabled(true);
        auraHomePdfImg.setSelected(true);
        if (isAdded()) {
            auraHomePdfTv.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Dimmed state for PDF, used whenever any folder is checked or nothing is.
     */
    private void darkPdf() {
        auraHomePdfRl.setClickable(false);
        auraHomePdfRl.setEnabled(false);
        auraHomePdfImg.setSelected(false);
        if (isAdded()) {
            auraHomePdfTv.setTextColor(getResources().getColor(R.color.dark_text));
        }
    }

    /**
     * In selection mode a tap only flips the item's checkbox. Otherwise a folder opens its own
     * files screen, and a file opens the preview with its root position, its seqNum and its
     * capture date.
     */
    private AuraMateFolderAdapter.OnAuraFolderClickListener onAuraFolderClickListener = new AuraMateFolderAdapter.OnAuraFolderClickListener() {
        @Override
        public void onAuraFolderClick(AuraHomeFileModel.FoldersBean folderBean, AuraHomeFileModel.FilesBean fileBean, int position, CheckBox checkBox) {
            if (isMultiSelect) {
                checkBox.setChecked(!checkBox.isChecked());
            } else {
                if (folderBean != null) {
                    Intent intent = new Intent(getActivity(), AuraMateFilesActivity.class);
                    intent.putExtra("equipmentId", equipmentId);
                    intent.putExtra("ownerId", ownerId);
                    intent.putExtra("folderName", folderBean.getName());
                    intent.putExtra("folderId", folderBean.getId());
                    ActivityUtils.startActivity(intent);
                    return;
                }
                if (fileBean != null) {
                    //打开文件预览
                    Intent intent = new Intent(getActivity(), AuraMatePreviewActivity.class);
                    intent.putExtra("size", "" + fileBean.getFileSize());
                    intent.putExtra("equipmentId", equipmentId);
                    intent.putExtra("ownerId", ownerId);
                    intent.putExtra("mode", fileBean.getUserSelectMode());
                    intent.putExtra("folderId", "root");
                    intent.putExtra("seqNum", "" + fileBean.getSeqNum());
                    // takeOn is parsed as epoch milliseconds and formatted with the yyyy-MM-dd
                    // HH:mm:ss pattern set up in initView.
                    Date date = new Date(Long.parseLong(fileBean.getTakeOn()));
                    intent.putExtra("date", formatter.format(date));
                    ActivityUtils.startActivity(intent);
                }
            }
        }
    };

    /**
     * Called by the adapter with its own map and total. The map becomes isCheckedMap, so both
     * share one instance, and the name is kept only for a single selection, as renameFolder needs.
     */
    private AuraMateFolderAdapter.OnItemCheckListener onItemCheckListener = new AuraMateFolderAdapter.OnItemCheckListener() {
        @Override
        public void onItemCheck(int position, LinkedHashMap<String, AuraEntity> list, int totalSize, String folderName) {
            isCheckedMap = list;
            if (list.size() == 1) {
                AuraMateFilesFragment.this.folderName = folderName;
            }
            checkSize(list, totalSize);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        if(realm != null){
            realm.close();
        }
        if(netStatusListener != null){
            NetworkUtils.unregisterNetworkStatusChangedListener(netStatusListener);
            netStatusListener = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            if(activity != null){
                auraHomeMoveRl = activity.findViewById(R.id.aura_home_move_rl);
                auraHomeMoveRl.setOnClickListener(this);
                auraHomePdfRl = activity.findViewById(R.id.aura_home_pdf_rl);
                auraHomePdfRl.setOnClickListener(this);
                auraHomeRenameRl = activity.findViewById(R.id.aura_home_rename_rl);
                auraHomeRenameRl.setOnClickListener(this);
                auraHomeDeleteRl = activity.findViewById(R.id.aura_home_delete_rl);
                auraHomeDeleteRl.setOnClickListener(this);
            }
        }

    }

    /**
     * Switching device resets the paging cursor, the title, the current model and both lists,
     * closes the popup, and reloads with the overlay; refreshDevices then selects the chosen
     * device by its ids.
     */
    private AuraMatePopupAdapter.onItemClickListener onItemClickListener = new AuraMatePopupAdapter.onItemClickListener() {
        @Override
        public void onItemClick(int position, AuraMateDeviceModel currentModel) {
                seqNum = "root";
            type = "0";
            auraHomeCurrentItemTv.setText(currentModel.getDeviceName());
            AuraMateFilesFragment.this.currentModel = currentModel;
            auraHomePopup.dismiss();
            refreshLayout.resetNoMoreData();
            filesBeans = new ArrayList<>();
            foldersBeans = new ArrayList<>();
            getDevicesAndFolderList(true);
        }
    };
}
