/*
 * A fragment that lists recorded movies fetched page by page from a server and lets the user
 * select some of them to rename, delete or save to local storage. getData loads a page into
 * dataList, and the adapter shows it. Row taps and select-all fill isCheckedMap, keyed by row id,
 * and the selection count enables or dims the bottom-bar buttons, which live in the host
 * activity's layout. Rename and delete run blocking HTTP calls on an IO thread, clear the
 * selection on success and reload page 1. Save downloads the selected files one after another.
 * Every successful load leaves multi-select mode.
 */
package com.meldenix.cloud.ui.auramate;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.adapter.AuraMatePopupAdapter;
import com.meldenix.cloud.adapter.AuraMateRecordFilesAdapter;
import com.meldenix.cloud.common.CZURConstants;
import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.model.AuraMateDeviceModel;
import com.meldenix.cloud.model.AuraRecordModel;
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
import com.meldenix.cloud.ui.mirror.download.DownloadRunnable;
import com.meldenix.cloud.ui.mirror.download.TaskInfo;
import com.meldenix.cloud.util.EtUtils;
import com.meldenix.cloud.util.validator.Validator;
import com.meldenix.czurutils.log.CZURLogUtilsKt;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class AuraMateRecordMoviesFragment extends LazyLoadBaseFragment implements View.OnClickListener {

    private boolean isPdfRun = true;
    private String seqNum;
    private String ownerId;
    private List<String> pdfIds;
    private String type;
    private List<String> fileIds;
    private List<String> folderIds;
    private String initEquipmentId;
    private String initRelationId;
    private SimpleDateFormat formatter;
    private EditText dialogEdt;
    private RecyclerView dialogRecyclerView;
    private String equipmentId;
    private AuraHomePopup auraHomePopup;
    private AuraHomePopup.Builder builder;
    private TextView pdfDialogTitle;
    private ProgressPopup progressPopup;
    private AuraMateRecordFilesAdapter adapter = null;
    private HttpManager httpManager;
    private UserPreferences userPreferences;
    /**
     * 1-based number of the page last requested. getData sets it before each request, and a failed
     * load-more steps it back by one.
     */
    private int currentPageNum = 1;
    /**
     * Rows accumulated for the list: a fresh load replaces them, a load-more appends to them.
     * selectAll reassigns this field to the adapter's list.
     */
    private ArrayList<AuraRecordModel.ResultDTO> dataList = new ArrayList<>();
    private boolean isMultiSelect = false;
    private boolean isSelectAll = false;
    /**
     * Selected rows keyed by row id, kept in selection order by LinkedHashMap. Its size drives the
     * bottom buttons and the count in the title, and rename uses its last key.
     */
    private LinkedHashMap<Integer, AuraRecordModel.ResultDTO> isCheckedMap = new LinkedHashMap<>();
    /**
     * Total reported by the latest successful response.
     */
    private int totalNum = 0;
    /**
     * Page size reported by the latest response. It stays 0 until the first response, so the
     * short-list check in getData cannot trigger before then.
     */
    private int pageDataSize = 0;

    /**
     * 底部操作按钮
     */
    private RelativeLayout auraHomeRenameRl, auraHomeDeleteRl, saveMovieRl, auraHomePdfRl, auraHomeMoveRl;


    /**
     * 屏幕控件
     */
    private RelativeLayout auraHomeCurrentItemRl;//当前详情Rl
    private TextView auraHomeSelectAllBtn;//全选
    private TextView auraHomeCancelBtn;//取消多选
    private RecyclerView auraRecyclerView;
    private RelativeLayout auraHomeAddBtn;
    private RelativeLayout auraHomeMultiSelectBtn;
    private LinearLayout auraHomeBottomLl;
    private RoundedRectProgressBar progressBar;

    private ImageView saveMovieIv, auraHomeRenameImg, auraHomePdfImg, auraHomeMoveImg, auraHomeDeleteImg;
    private TextView saveMovieTv, auraHomeRenameTv, auraHomePdfTv, auraHomeMoveTv, auraHomeDeleteTv;
    private SmartRefreshLayout refreshLayout;
    /**
     * Set in initView by casting the host, so this fragment can only be hosted by an
     * AuraMateActivity; any other host throws ClassCastException.
     */
    private AuraMateActivity activity;
    private View auraMateEmptyRl;
    private RelativeLayout auraHomeUnselectedTopBarRl;
    private TextView auraFilesTitleTv;
    private AuraLoadingView loadingView;
    private String folderName;
    private RelativeLayout rlNoNetWork;
    private TextView tvNoNetWork;
    private AuraMatePopupAdapter deviceAdapter;
    private AuraMateDeviceModel currentModel;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_aura_record_files;
    }

    public AuraMateRecordMoviesFragment() {
    }


    /**
     * @param device
     * @param relationId
     * @return A new instance of fragment AuraMateRecordMoviesFragment.
     */
    public static AuraMateRecordMoviesFragment newInstance(String device, String relationId) {
        // The argument keys "device" and "relationId" must match the keys onCreate reads back.
        AuraMateRecordMoviesFragment fragment = new AuraMateRecordMoviesFragment();
        Bundle args = new Bundle();
        args.putString("device", device);
        args.putString("relationId", relationId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Binds the views, registers this fragment with EventBus (onDestroyView unregisters it) and
     * wires the list and the pull-to-refresh behaviour. The bottom-bar views are looked up in the
     * activity's layout rather than in this fragment's view, which is why onHiddenChanged rebinds
     * them.
     */
    @Override
    protected void initView(View view) {
        //注册事件
        EventBus.getDefault().register(this);
        // Stored so the save chain can send the media-scan broadcast and onHiddenChanged can look
        // the bottom-bar views up again.
        activity = (AuraMateActivity) getActivity();
        httpManager = HttpManager.getInstance();
        userPreferences = UserPreferences.getInstance(getActivity());
        formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//初始化Formatter的转换格式。

        refreshLayout = view.findViewById(R.id.refresh_layout);
        auraMateEmptyRl = view.findViewById(R.id.aura_mate_empty_rl);

        auraFilesTitleTv = view.findViewById(R.id.aura_files_title_tv);
        auraRecyclerView = view.findViewById(R.id.aura_home_recyclerView);
        auraHomeCurrentItemRl = view.findViewById(R.id.aura_home_current_item_rl);
        auraHomeSelectAllBtn = view.findViewById(R.id.aura_home_select_all_btn);
        auraHomeCancelBtn = view.findViewById(R.id.aura_home_cancel_btn);
        auraHomeUnselectedTopBarRl = view.findViewById(R.id.aura_home_unselected_top_bar_rl);
        auraHomeAddBtn = view.findViewById(R.id.aura_home_add_btn);
        auraHomeMultiSelectBtn = view.findViewById(R.id.aura_home_multi_select_btn);
        // Taken from the activity, not from view: the bottom bar sits outside this fragment's
        // layout.
        auraHomeBottomLl = getActivity().findViewById(R.id.aura_home_bottom_ll);

        auraHomeRenameRl = getActivity().findViewById(R.id.aura_home_rename_rl);
        saveMovieRl = getActivity().findViewById(R.id.save_movie_rl);
        auraHomePdfRl = getActivity().findViewById(R.id.aura_home_pdf_rl);
        auraHomeMoveRl = getActivity().findViewById(R.id.aura_home_move_rl);
        auraHomeDeleteRl = getActivity().findViewById(R.id.aura_home_delete_rl);
        auraHomeRenameImg = getActivity().findViewById(R.id.aura_home_rename_img);//重命名
        saveMovieIv = getActivity().findViewById(R.id.save_movie_img);//保存视频
        auraHomeRenameTv = getActivity().findViewById(R.id.aura_home_rename_tv);
        saveMovieTv = getActivity().findViewById(R.id.save_movie_tv);
        auraHomePdfImg = getActivity().findViewById(R.id.aura_home_pdf_img);//生成pdf
        auraHomePdfTv = getActivity().findViewById(R.id.aura_home_pdf_tv);

        auraHomeMoveImg = getActivity().findViewById(R.id.aura_home_move_img);//移动
        auraHomeMoveTv = getActivity().findViewById(R.id.aura_home_move_tv);
        auraHomeDeleteImg = getActivity().findViewById(R.id.aura_home_delete_img);//删除
        auraHomeDeleteTv = getActivity().findViewById(R.id.aura_home_delete_tv);

        auraHomeMultiSelectBtn.setOnClickListener(this);
        auraHomeSelectAllBtn.setOnClickListener(this);
        auraHomeCancelBtn.setOnClickListener(this);
        auraHomeRenameRl.setOnClickListener(this);
        auraHomeDeleteRl.setOnClickListener(this);
        // Only rename, delete and save get listeners; the move and PDF buttons are hidden whenever
        // this fragment shows the bar.
        saveMovieRl.setOnClickListener(this);

        // The adapter must exist before any refresh or load-more callback can fire, because
        // getData reads adapter.getDatas().
        initAdapter();

        refreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动
        refreshLayout.setEnableOverScrollBounce(false);//是否启用越界回弹
        refreshLayout.setEnableAutoLoadMore(true);//是否启用列表惯性滑动到底部时自动加载更多
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableNestedScroll(false); // 不支持嵌套滚动
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setEnableLoadMore(true);
        // Stopping the fling first keeps the list from sliding while the next page is appended.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                auraRecyclerView.stopScroll();
                loadMore();
            }
        });
        // A pull-down always reloads page 1, replacing the current rows rather than appending to
        // them.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadDataFormStart();
            }
        });

        rlNoNetWork = view.findViewById(R.id.rl_no_network);
        tvNoNetWork = view.findViewById(R.id.tv_click_refresh);
        // Retry after an offline state: it shows the progress dialog, hides the banner and asks
        // for page 1 as a fresh load.
        tvNoNetWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDialog();
                rlNoNetWork.setVisibility(View.GONE);
                getData(1, false);
            }
        });

    }

    /**
     * A tap on any row enters multi-select if needed, flips that row's checked flag and mirrors it
     * in isCheckedMap. For example, with two rows, tapping row 0 gives map {id0} and isSelectAll
     * false; tapping row 1 next gives {id0, id1} and isSelectAll true, and rename dims because two
     * rows are selected.
     */
    private void initAdapter() {
        adapter = new AuraMateRecordFilesAdapter(getActivity());
        auraRecyclerView.setHasFixedSize(true);
        auraRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        auraRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AuraMateRecordFilesAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (!isMultiSelect) {
                    // multiSelect dims every button; checkAllDataSelect below enables them again
                    // to match the new selection.
                    multiSelect();
                }
                ArrayList<AuraRecordModel.ResultDTO> datas = adapter.getDatas();
                AuraRecordModel.ResultDTO dto = datas.get(position);
                boolean isChecked = dto.isChecked();
                // The flag read before the toggle decides between remove and put, which keeps the
                // map and the row flags in step.
                if (isChecked) {
                    //已经选中的项,变为未选中状
                    isCheckedMap.remove(dto.getId());
                } else {
                    //未选中的项,加入待选中
                    isCheckedMap.put(dto.getId(), dto);
                }
                dto.setChecked(!isChecked);//取反
                adapter.refreshData(datas);//刷新UI
                // Recomputes isSelectAll from the row flags and refreshes the bottom buttons and
                // the title count.
                checkAllDataSelect(datas);//全选
            }
        });
    }

    /**
     * Shows the no-network banner when connectivity drops and hides it when it returns.
     */
    private void initNetListener() {
        NetworkUtils.registerNetworkStatusChangedListener(new NetworkUtils.OnNetworkStatusChangedListener() {
            @Override
            public void onDisconnected() {
                rlNoNetWork.setVisibility(View.VISIBLE);
            }

            @Override
            public void onConnected(NetworkUtils.NetworkType networkType) {
                rlNoNetWork.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String device = getArguments().getString("device");
        }
        if (getArguments() != null) {
            String relationId = getArguments().getString("relationId");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Fetches the same singletons that initView obtains, so both fields are set whichever of
        // the two runs first.
        super.onActivityCreated(savedInstanceState);
        httpManager = HttpManager.getInstance();
        userPreferences = UserPreferences.getInstance(getActivity());
    }

    @Override
    public void onDestroyView() {
        // Unregistering balances the registration in initView, so a recreated view can register
        // again; EventBus rejects a subscriber that is registered twice.
        super.onDestroyView();
        //解绑
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public void onClick(View view) {
        // Dispatches taps from the buttons that initView and onHiddenChanged point at this
        // listener.
        switch (view.getId()) {
            case R.id.aura_home_multi_select_btn:
                multiSelect();
                break;
            case R.id.aura_home_rename_rl:
                showRenameMovieDialog();
                break;
            case R.id.save_movie_rl:
                saveMovieToLocal();
                break;
            case R.id.aura_home_delete_rl:
                showConfirmDeleteDialog();
                break;
            case R.id.aura_home_cancel_btn:
                cancelEvent();
                break;
            case R.id.aura_home_select_all_btn:
                selectAll();
                break;
            default:
                break;
        }
    }

    /**
     * 确认删除?
     */
    private void showConfirmDeleteDialog() {
        // Title and message are set only while the fragment is attached: Fragment.getResources()
        // throws IllegalStateException when it has no context.
        CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(getActivity(), CloudCommonPopupConstants.COMMON_TWO_BUTTON);
        if (isAdded()) {
            builder.setTitle(getResources().getString(R.string.prompt));
            builder.setMessage(getResources().getString(R.string.confirm_delete));
        }
        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The dialog closes before the delete runs; the request itself runs on an IO
                // thread.
                deleteFilesThread();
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
     * Builds one download task per selected row, in selection order. Each task writes to the
     * Download folder under the mirror path, names the file after the row's file name plus ".mp4"
     * and downloads from getAgoraFilesKey().
     */
    private void saveMovieToLocal() {
        showProgressDialog(false, false);
        AuraRecordModel.ResultDTO e = new AuraRecordModel.ResultDTO();
        ArrayList<TaskInfo> downloadInfoList = new ArrayList<>();
        for (Integer integer : isCheckedMap.keySet()) {
            e = isCheckedMap.get(integer);
            TaskInfo downloadInfo = new TaskInfo();
            downloadInfo.setPath(CZURConstants.MIRROR_PATH + "Download/");
            downloadInfo.setName(e.getFileName() + ".mp4");
            downloadInfo.setUrl(e.getAgoraFilesKey());
            downloadInfo.setContentLen(0L);
            downloadInfoList.add(downloadInfo);
        }
        // The list is handed over even when it is empty; startSaveMovieTask then goes straight to
        // its finishing branch.
        startSaveMovieTask(downloadInfoList);
    }

    /**
     * Saves the list head first, one file at a time. Item 0 is downloaded on a new thread; on
     * completion it is copied to the movies folder, the media scanner is notified, the head is
     * removed and the method calls itself. For example, with [A, B]: download A, copy, scan, list
     * [B]; download B, copy, scan, list []; then the finishing branch runs.
     */
    private void startSaveMovieTask(ArrayList<TaskInfo> downloadInfoList) {
        // End of the chain, also reached at once with no selection. It hides the progress dialog,
        // then posts the exit from multi-select and the success toast to the main thread,
        // whichever thread arrives here.
        if (downloadInfoList.isEmpty()) {
            hideProgressDialog(true);
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    cancelEvent();
                    ToastUtils.showLong(R.string.et_save_success);
                }
            });
            return;
        }

        CZURLogUtilsKt.logI("SaveMovieTask" + "--" + downloadInfoList.get(0).getName() + "downloadInfoListSize=" + downloadInfoList.size());
        DownloadRunnable runnable = new DownloadRunnable(downloadInfoList.get(0));
        runnable.setDownloadTaskCompleteListener(new DownloadRunnable.DownloadTaskCompleteListener() {
            @Override
            public void taskCompleteListener(String path) {
                //3.复制文件到外部公共存储
                String destPath = CZURConstants.MOVIES_PATH + "auramate/" + downloadInfoList.get(0).getName();
                // Returning false from onReplace keeps a file that already exists at destPath
                // instead of overwriting it.
                FileUtils.copy(path, destPath, new FileUtils.OnReplaceListener() {
                    @Override
                    public boolean onReplace(File srcFile, File destFile) {
                        return false;
                    }
                });
                //4.刷新图库
                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + destPath)));
                // The head is removed only after its name has been used for destPath, so the
                // recursive call starts on the next file.
                downloadInfoList.remove(0);
                startSaveMovieTask(downloadInfoList);
            }
        });
        // Each file gets its own thread, yet downloads never overlap, because the next one starts
        // only from the previous one's completion callback.
        new Thread(runnable).start();
    }


    /**
     * Runs renameFile on ThreadUtils' IO pool. onSuccess runs on the main thread and reloads page
     * 1 only when the server reported success; a false result changes nothing on screen.
     */
    private void renameFileThread(int id, String fileName) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                return renameFile(id, fileName);
            }

            @Override
            public void onSuccess(Boolean result) {
                if (result) {
                    loadDataFormStart();
                }
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
            }
        });
    }

    /**
     * A blocking rename call, so it must run off the main thread; Android rejects network access
     * on the main thread. It returns false without sending anything when offline. It posts a JSON
     * body such as {"id":42,"fileName":"demo"} with the user id, token and device id headers taken
     * from UserPreferences. Any exception, including a reply without "code", is logged and yields
     * false.
     */
    private boolean renameFile(int id, String fileName) {
        String userId = UserPreferences.getInstance().getUserId();
        String imei = UserPreferences.getInstance().getIMEI();
        String token = UserPreferences.getInstance().getToken();
        if (!NetworkUtils.isConnected()) {
            return false;
        }
        try {
            MediaType mediaType = MediaType.parse("application/json");
            //ids
            JSONArray jsonArray = new JSONArray();
            for (Integer integer : isCheckedMap.keySet()) {
                String s = String.valueOf(integer);
                jsonArray.put(s);
            }

            JSONObject json = new JSONObject();
            json.put("id", id);
            json.put("fileName", fileName);

            RequestBody requestBody = RequestBody.create(mediaType, json.toString());
            Request request = new Request.Builder()
                    .header("udid", imei)
                    .header("App-Key", "YOUR_APP_KEY")
                    .header("T-ID", token)
                    .header("U-ID", userId)
                    .header("Content-Type", "application/json")
                    .url("https://service.example/api/v3/agora/updateFileName")
                    .post(requestBody)
                    .build();
            OkHttpClient httpClient = MiaoHttpManager.getInstance().getHttpClient();
            Call call = httpClient.newCall(request);
            // execute() blocks this IO thread until the reply arrives.
            Response response = call.execute();
            ResponseBody body = response.body();
            String responseString = body.string();
            JSONObject jsonObject = new JSONObject(responseString);
            int code = jsonObject.getInt("code");
            CZURLogUtilsKt.logI("renameFile" + ".responseString=" + responseString);

            // Only code 1000 counts as success, and only then is the selection cleared; any other
            // code leaves the selection intact.
            if (code == 1000) {
                //成功的情况下,清空选中Map集合
                isCheckedMap.clear();
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            CZURLogUtilsKt.logE("submitSittingHappyPicture" + ".e=" + e.toString());
            return false;
        }

    }


    /**
     * 删除文件
     */
    private void deleteFilesThread() {
        // Runs deleteFiles on the IO pool. On the main thread it reloads page 1 on success, or
        // shows a failure toast when the call returns false.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                return deleteFiles();
            }

            @Override
            public void onSuccess(Boolean result) {
                if (result) {
                    loadDataFormStart();
                } else {
                    ToastUtils.showLong(R.string.starry_msg_del_message_fail);
                }
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
            }
        });
    }

    /**
     * A blocking batch delete, so it must run off the main thread. It sends every selected id as a
     * string under "ids"; selected keys 5 and 9 give {"ids":["5","9"]}. It returns false when
     * offline, on any exception, or when the reply's code is not 1000.
     */
    private boolean deleteFiles() {
        String userId = UserPreferences.getInstance().getUserId();
        String imei = UserPreferences.getInstance().getIMEI();
        String token = UserPreferences.getInstance().getToken();
        if (!NetworkUtils.isConnected()) {
            return false;
        }
        try {
            MediaType mediaType = MediaType.parse("application/json");
            //ids
            JSONArray jsonArray = new JSONArray();
            // LinkedHashMap iteration yields the ids in the order they were selected.
            for (Integer integer : isCheckedMap.keySet()) {
                String s = String.valueOf(integer);
                jsonArray.put(s);
            }

            JSONObject json = new JSONObject();
            json.put("ids", jsonArray);
            CZURLogUtilsKt.logTagD("song", json.toString());
            RequestBody requestBody = RequestBody.create(mediaType, json.toString());
            Request request = new Request.Builder()
                    .header("udid", imei)
                    .header("App-Key", "YOUR_APP_KEY")
                    .header("T-ID", token)
                    .header("U-ID", userId)
                    .header("Content-Type", "application/json")
                    .url("https://service.example/api/v3/agora/batchDelete")
                    .post(requestBody)
                    .build();
            OkHttpClient httpClient = MiaoHttpManager.getInstance().getHttpClient();
            Call call = httpClient.newCall(request);
            Response response = call.execute();
            ResponseBody body = response.body();
            String responseString = body.string();
            JSONObject jsonObject = new JSONObject(responseString);
            int code = jsonObject.getInt("code");
            CZURLogUtilsKt.logI("deleteFiles" + ".responseString=" + responseString);

            if (code == 1000) {
                //成功的情况下,清空选中Map集合
                isCheckedMap.clear();
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            CZURLogUtilsKt.logE("submitSittingHappyPicture" + ".e=" + e.toString());
            return false;
        }

    }

    /**
     * A fresh load of page 1 that replaces the list.
     */
    private void loadDataFormStart() {
        getData(1, false);
    }

    /**
     * Asks for the page after currentPageNum and appends it.
     */
    private void loadMore() {
        getData(currentPageNum + 1, true);
    }

    /**
     * Loads one page. isLoadMore chooses between appending and replacing, and between the
     * load-more and refresh indicators. When offline it shows the banner, stops both indicators,
     * hides the progress dialog after 300 ms and returns, leaving currentPageNum unchanged.
     */
    private void getData(int pageNum, boolean isLoadMore) {
        if (!NetworkUtils.isConnected()) {
            //没网络的情况
            rlNoNetWork.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideProgressDialog();
                }
            }, 300);
            rlNoNetWork.setVisibility(View.VISIBLE);
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            return;
        }
        // Set before the request so the failure callbacks can roll it back to pageNum - 1.
        currentPageNum = pageNum;
        boolean needScrollToBottom = false;//是否需要滑动到页尾
        if (isLoadMore) {
            // If fewer rows are shown than one page holds, the list still fits on the first page:
            // currentPageNum goes back to 1 and the list scrolls to the end afterwards. The
            // request still uses pageNum. For example, with pageDataSize 20 and 7 rows, a
            // load-more asks for page 2 with currentPageNum 1; an empty reply then appends nothing
            // and the next load-more asks for page 2 again.
            if (adapter.getDatas().size() < pageDataSize) {
                needScrollToBottom = true;
                currentPageNum = 1;
            }
        }
        // A final copy, needed because the anonymous callback cannot capture the reassigned local.
        boolean finalNeedScrollToBottom = needScrollToBottom;
        httpManager.request()
                .getAuraRecordMovies(userPreferences.getUserId(), String.valueOf(pageNum), AuraRecordModel.class,
                        new MiaoHttpManager.CallbackNetwork<AuraRecordModel>() {
                            @Override
                            public void onNoNetwork() {
                                showMessage(R.string.toast_no_connection_network);
                            }

                            @Override
                            public void onStart() {
                                showProgressDialog();
                            }

                            @Override
                            public void onResponse(MiaoHttpEntity<AuraRecordModel> response) {
                                hideProgressDialog();
                                totalNum = response.getBody().getTotal();
                                pageDataSize = response.getBody().getPageSize();
                                CZURLogUtilsKt.logTagD("song", "total=" + response.getBody().getTotal());
                                if (isLoadMore) {
                                    refreshLayout.finishLoadMore();

                                    // A later page with no rows steps the counter back, so the
                                    // next load-more asks for the same page again. For example,
                                    // currentPageNum 3 with an empty result becomes 2, and the
                                    // next loadMore requests page 3 once more.
                                    if (currentPageNum != 1 && response.getBody().getResult().isEmpty()) {
                                        //当且仅当加载多页且没数据的情况,回到上一页再加载
                                        currentPageNum--;
                                    } else {
                                        //刷新成功
                                        dataList.addAll(response.getBody().getResult());
                                        adapter.refreshData(dataList);
                                    }
                                    if (finalNeedScrollToBottom && !adapter.getDatas().isEmpty()) {
                                        //滑动到底部
                                        auraRecyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
                                    }
                                } else {
                                    // A fresh load stops the pull-to-refresh indicator and
                                    // rebuilds the list from this page alone.
                                    refreshLayout.finishRefresh();
                                    dataList.clear();//清空后回到第一页
                                    dataList.addAll(response.getBody().getResult());
                                    adapter.refreshData(dataList);
                                }

                                refreshSelectUI();//刷新toolbar全选文字

                                // cancelEvent unchecks every row, so the next call sets
                                // isSelectAll false for a non-empty list. With an empty list the
                                // loop finds no unchecked row and isSelectAll becomes true, while
                                // the empty map keeps all buttons dimmed.
                                cancelEvent();//取消选择,每次刷新都要退出多选模式
                                checkAllDataSelect(dataList);//刷新底部按钮的激活状态

                                // With no rows, the empty-state view replaces the top bar.
                                if (dataList.isEmpty()) {
                                    auraHomeUnselectedTopBarRl.setVisibility(View.GONE);
                                    auraMateEmptyRl.setVisibility(View.VISIBLE);
                                } else {
                                    auraHomeUnselectedTopBarRl.setVisibility(View.VISIBLE);
                                    auraMateEmptyRl.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onFailure(MiaoHttpEntity<AuraRecordModel> response) {
                                hideProgressDialog();
                                if (!NetworkUtils.isConnected()) {
                                    showMessage(R.string.toast_no_connection_network);
                                }
                                if (isLoadMore) {
                                    currentPageNum = pageNum - 1;
                                    refreshLayout.finishLoadMore();
                                } else {
                                    refreshLayout.finishRefresh();
                                }
                            }

                            @Override
                            public void onError(Exception ex) {
                                hideProgressDialog();
                                if (!NetworkUtils.isConnected()) {
                                    showMessage(R.string.toast_no_connection_network);
                                }
                                if (isLoadMore) {
                                    currentPageNum = pageNum - 1;
                                    refreshLayout.finishLoadMore();
                                } else {
                                    refreshLayout.finishRefresh();
                                }
                            }
                        });
    }

    /**
     * 多选模式
     */
    private void multiSelect() {
        if (dataList.isEmpty()) return;
        isMultiSelect = !isMultiSelect;
        adapter.setCheckMode(isMultiSelect);
        if (isMultiSelect) {
            showSelectTopBar();
        } else {
            hideSelectTopBar();
        }
    }

    /**
     * 显示多选UI
     */
    private void showSelectTopBar() {
        auraHomeBottomLl.setVisibility(View.VISIBLE);

        saveMovieRl.setVisibility(View.VISIBLE);
        auraHomeMoveRl.setVisibility(View.GONE);
        auraHomePdfRl.setVisibility(View.GONE);
        auraHomeRenameRl.setVisibility(View.VISIBLE);
        auraHomeDeleteRl.setVisibility(View.VISIBLE);
        darkAll();
        auraHomeUnselectedTopBarRl.setVisibility(View.GONE);
        auraHomeCancelBtn.setVisibility(View.VISIBLE);
        auraHomeSelectAllBtn.setVisibility(View.VISIBLE);
        auraHomeCancelBtn.setText(R.string.cancel);
        auraFilesTitleTv.setVisibility(View.VISIBLE);
        auraFilesTitleTv.setText(String.format(getString(R.string.select_num_et), "" + isCheckedMap.size()));
        auraHomeSelectAllBtn.setText(R.string.select_all);
    }

    /**
     * 隐藏多选UI
     */
    private void hideSelectTopBar() {
        auraHomeBottomLl.setVisibility(View.GONE);
        auraHomeUnselectedTopBarRl.setVisibility(View.VISIBLE);
        auraHomeCancelBtn.setVisibility(View.GONE);
        auraHomeSelectAllBtn.setVisibility(View.GONE);
        auraFilesTitleTv.setVisibility(View.GONE);
    }


    /**
     * 全选/取消全选
     */
    private void selectAll() {
        dataList = adapter.getDatas();
        AuraRecordModel.ResultDTO dto;
        if (!isSelectAll) {
            //进入全选模式
            for (int i = 0; i < dataList.size(); i++) {
                dto = dataList.get(i);
                dto.setChecked(true);
                isCheckedMap.put(dto.getId(), dto);
            }
            isSelectAll = true;
        } else {
            //全不选中
            for (int i = 0; i < dataList.size(); i++) {
                dto = dataList.get(i);
                dto.setChecked(false);
            }
            isCheckedMap.clear();
            isCheckedMap = new LinkedHashMap<>();
            isSelectAll = false;
        }
        adapter.refreshData(dataList);
        refreshBottomBtnsLayoutUI();//刷新底部按钮
        refreshSelectUI();//刷新头部按钮
    }

    /**
     * 刷新全选/取消全选头部按钮状态
     */
    private void refreshSelectUI() {
        if (!isSelectAll) {
            auraHomeSelectAllBtn.setText(R.string.select_all);
        } else {
            auraHomeSelectAllBtn.setText(R.string.not_select_all);
        }
        auraFilesTitleTv.setText(String.format(getString(R.string.select_num_et), "" + isCheckedMap.size()));
    }

    /**
     * 取消多选
     */
    private void cancelEvent() {
        isMultiSelect = false;
        isSelectAll = false;
        isCheckedMap.clear();
        isCheckedMap = new LinkedHashMap<>();
        ArrayList<AuraRecordModel.ResultDTO> datas = adapter.getDatas();
        for (int i = 0; i < datas.size(); i++) {
            AuraRecordModel.ResultDTO resultDTO = datas.get(i);
            resultDTO.setChecked(false);
        }
        adapter.setCheckMode(isMultiSelect);
        adapter.refreshData(datas);//清空编辑界面的选中
        hideSelectTopBar();
    }


    /**
     * 全选功能实现
     */
    private void checkAllDataSelect(ArrayList<AuraRecordModel.ResultDTO> datas) {
        boolean selectAll = true;
        for (int i = 0; i < datas.size(); i++) {
            if (!datas.get(i).isChecked()) {
                selectAll = false;
            }
        }
        isSelectAll = selectAll;
        refreshBottomBtnsLayoutUI();
        refreshSelectUI();
    }


    /**
     * 刷新底部按钮
     */
    private void refreshBottomBtnsLayoutUI() {
        if (isCheckedMap.isEmpty()) {//全部未选中
            darkDelete();
            darkRename();
            darkSave();
        } else if (isCheckedMap.size() == 1) {//单选
            showRename();
            showDelete();
            showSave();
        } else {//多选
            int size = isCheckedMap.size();
            darkRename();
            showSave();
            showDelete();
        }
    }


    private void darkAll() {
        darkDelete();
        darkRename();
        darkSave();
    }

    /**
     * Enabled and clickable together let the button take taps. The selected state on the icon
     * switches its look, and the text colour is set only when attached, because getResources()
     * throws otherwise.
     */
    private void showRename() {
        auraHomeRenameRl.setClickable(true);
        auraHomeRenameRl.setEnabled(true);
        auraHomeRenameImg.setSelected(true);
        if (isAdded())
            auraHomeRenameTv.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * The reverse of showRename: the row ignores taps and shows the dimmed icon and text colour.
     */
    private void darkRename() {
        auraHomeRenameRl.setClickable(false);
        auraHomeRenameRl.setEnabled(false);
        auraHomeRenameImg.setSelected(false);
        if (isAdded())
            auraHomeRenameTv.setTextColor(getResources().getColor(R.color.dark_text));
    }

    /**
     * Same pattern as showRename, for the save button.
     */
    private void showSave() {
        saveMovieRl.setClickable(true);
        saveMovieRl.setEnabled(true);
        saveMovieIv.setSelected(true);
        if (isAdded())
            saveMovieTv.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Same pattern as darkRename, for the save button.
     */
    private void darkSave() {
        saveMovieRl.setClickable(false);
        saveMovieRl.setEnabled(false);
        saveMovieIv.setSelected(false);
        if (isAdded())
            saveMovieTv.setTextColor(getResources().getColor(R.color.dark_text));
    }


    /**
     * Same pattern as showRename, for the delete button.
     */
    private void showDelete() {
        auraHomeDeleteRl.setClickable(true);
        auraHomeDeleteRl.setEnabled(true);
        auraHomeDeleteImg.setSelected(true);
        if (isAdded())
            auraHomeDeleteTv.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Same pattern as darkRename, for the delete button.
     */
    private void darkDelete() {
        auraHomeDeleteRl.setClickable(false);
        auraHomeDeleteRl.setEnabled(false);
        auraHomeDeleteImg.setSelected(false);
        if (isAdded())
            auraHomeDeleteTv.setTextColor(getResources().getColor(R.color.dark_text));
    }


    /**
     * 重命名
     */
    private void showRenameMovieDialog() {
        CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(getActivity(), CloudCommonPopupConstants.EDT_TWO_BUTTON);
        if (isAdded()) {
            builder.setTitle(getResources().getString(R.string.prompt));
            builder.setMessage(getResources().getString(R.string.input_movie_name));
        }
        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (Validator.isNotEmpty(dialogEdt.getText().toString())) {
                    if (EtUtils.containsEmoji(dialogEdt.getText().toString())) {
                        showMessage(R.string.nickname_toast_symbol);
                        return;
                    }
                    // The loop leaves id at the map's last key, which is the only one when rename
                    // is enabled; an empty map would leave 0.
                    int id = 0;
                    for (Integer integer : isCheckedMap.keySet()) {
                        id = integer;
                    }
                    renameFileThread(id, dialogEdt.getText().toString());
                    dialog.dismiss();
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
        CloudCommonPopup builder1 = builder.create();
        // Captured into the field that the OK listener reads; the listener can only run after
        // show(), so this assignment is always in place first.
        dialogEdt = builder1.getWindow().findViewById(R.id.edt);
        builder1.show();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * When the fragment is shown again, it points the shared bottom-bar buttons back at this
     * listener. setOnClickListener replaces any listener set on those activity views since, so
     * without this the taps would not reach this fragment. autoRefresh then fires the refresh
     * listener and reloads page 1.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && activity != null) {
            auraHomeRenameRl = activity.findViewById(R.id.aura_home_rename_rl);
            auraHomeRenameRl.setOnClickListener(this);
            auraHomeDeleteRl = activity.findViewById(R.id.aura_home_delete_rl);
            auraHomeDeleteRl.setOnClickListener(this);
            saveMovieRl = activity.findViewById(R.id.save_movie_rl);
            saveMovieRl.setOnClickListener(this);
            refreshLayout.autoRefresh();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
    }
}
