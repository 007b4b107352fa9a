/*
 * Shows a device owner's wrong-question records, grouped under tags, in a paged list, with a
 * multi-select mode for deleting them. A refresh first fetches the tag list on an IO thread and
 * resolves which tag is selected. It then fetches the first page for that tag, and on the main
 * thread chains loadMore to fetch the following page. Every later page is requested with seqNum,
 * the id of the last item received. The item list, the checked-item map and the id lists built
 * from that map are shared fields. resetToFresh must run before each full reload, because the
 * reload appends to the current list instead of replacing it.
 */
package com.meldenix.cloud.ui.auramate;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.badoo.mobile.util.WeakHandler;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.adapter.WrongQuestionAdapter;
import com.meldenix.cloud.adapter.WrongQuestionTagAdapter;
import com.meldenix.cloud.entity.AuraMateWrongQuestionModel;
import com.meldenix.cloud.entity.AuraMateWrongTagModel;
import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.event.DeleteFilesEvent;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopup;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants;
import com.meldenix.cloud.util.EtUtils;
import com.meldenix.cloud.util.validator.Validator;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuraMateWrongQuestionActivity extends AuramateBaseActivity implements View.OnClickListener {

    /**
     * Keyed by the item id as a string, with the item's small OSS key URL as the value; insertion
     * order is kept so the derived id lists follow check order.
     */
    private LinkedHashMap<String, String> isCheckedMap;
    private RecyclerView wrongQuestionRecyclerView;
    private ImageView wrongQuestionBackBtn;
    private LinearLayout wrongQuestionBottomLl;
    private RelativeLayout wrongQuestionShareRl;
    private ImageView wrongQuestionShareImg;
    private TextView wrongQuestionShareTv;
    private RelativeLayout wrongQuestionDeleteRl;
    private ImageView wrongQuestionDeleteImg;
    private TextView wrongQuestionDeleteTv;
    private WrongQuestionAdapter wrongQuestionAdapter;
    private HttpManager httpManager;
    /**
     * Not read anywhere in this class.
     */
    private boolean isPdfRun = true;

    private TextView wrongQuestionCancelBtn;
    private RelativeLayout objectRl;
    private RecyclerView objectRecyclerView;
    private WrongQuestionTagAdapter objectAdapter;
    private ImageView wrongQuestionSaveImg;
    private TextView wrongQuestionSaveTv;
    private RelativeLayout wrongQuestionSaveRl;
    private ImageView manageObjectBtn;
    private WeakHandler handler;
    /**
     * Rebuilt from isCheckedMap keys by judgeToShowBottom and sent to the server by delete.
     */
    private List<String> fileIds;
    /**
     * Parallel to fileIds, holding the map values in the same order.
     */
    private List<String> pdfIds;
    /**
     * Loaded items for the current tag; the adapter is refreshed with this list, and its identity
     * is swapped by resetToFresh to invalidate pending pages.
     */
    private List<AuraMateWrongQuestionModel> filesBeans;
    /**
     * Holds the most recent page returned by loadMore.
     */
    private List<AuraMateWrongQuestionModel> addFilesBeans;

    /**
     * Id of the tag whose questions are being requested, set as a string from objectDatas at
     * selectPosition during each reload.
     */
    private String tagId;
    /**
     * Tag id to preselect on the first load; it is compared numerically with tag ids and then
     * reset to "0" after each load completes.
     */
    private String selectedTagId;
    private int selectPosition = 0;// 选中对象
    private String ownerId;
    /**
     * Paging cursor: the id of the last item of the newest non-empty page, passed to the next
     * request.
     */
    private String seqNum;
    private RelativeLayout wrongQuestionEmptyRl;
    /**
     * When true, the back button just finishes this screen; otherwise it returns to
     * AuraMateActivity.
     */
    private boolean isNormal;
    private SmartRefreshLayout refreshLayout;
    private SimpleDateFormat formatter;
    private UserPreferences userPreferences;
    private List<AuraMateWrongTagModel> auraMateWrongTagModels;
    /**
     * Tags shown in the horizontal strip; null after a failed tag request and empty when the owner
     * has no tags.
     */
    private List<AuraMateWrongTagModel> objectDatas;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before initComponent, so its findViewById calls can resolve
        // views, and the first load starts only after the listeners are registered.
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.gary_f9);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_wrong_question);
        initComponent();
        initEtFilesRecyclerView();
        registerEvent();
        getObjectAndWrongQuestion("", true);
    }

    @Override
    public boolean PCNeedFinish() {
        return false;
    }

    private void initComponent() {
        userPreferences = UserPreferences.getInstance(this);
        httpManager = HttpManager.getInstance();
        // Assigned here but not read by this class.
        formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        handler = new WeakHandler();
        selectedTagId = getIntent().getStringExtra("tagId");
        // A missing or empty extra becomes "0", which the numeric comparison in
        // getObjectAndWrongQuestion can parse. Any non-numeric extra would make Integer.parseInt
        // throw there.
        if (Validator.isEmpty(selectedTagId)) {
            selectedTagId = "0";
        }
        ownerId = getIntent().getStringExtra("ownerId");
        isNormal = getIntent().getBooleanExtra("isNormal", false);

        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableOverScrollBounce(false);
        // Auto load-more with setEnableLoadMoreWhenContentNotFull(false) means paging is driven by
        // scrolling once the content fills the screen.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableNestedScroll(false);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableLoadMore(true);

        wrongQuestionBackBtn = findViewById(R.id.wrong_question_back_btn);
        wrongQuestionSelectAllBtn = findViewById(R.id.wrong_question_select_all_btn);
        wrongQuestionTitleTv = findViewById(R.id.wrong_question_title_tv);
        wrongQuestionCancelBtn = findViewById(R.id.wrong_question_cancel_btn);
        wrongQuestionMultiSelectBtn = findViewById(R.id.wrong_question_multi_select_btn);
        wrongQuestionRecyclerView = findViewById(R.id.wrong_question_recyclerView);
        wrongQuestionEmptyRl = findViewById(R.id.wrong_question_empty_rl);
        wrongQuestionBottomLl = findViewById(R.id.wrong_question_bottom_ll);
        wrongQuestionSaveRl = findViewById(R.id.wrong_question_save_rl);
        wrongQuestionSaveImg = findViewById(R.id.wrong_question_save_img);
        wrongQuestionSaveTv = findViewById(R.id.wrong_question_save_tv);
        wrongQuestionDeleteRl = findViewById(R.id.wrong_question_delete_rl);
        wrongQuestionDeleteImg = findViewById(R.id.wrong_question_delete_img);
        wrongQuestionDeleteTv = findViewById(R.id.wrong_question_delete_tv);
        wrongQuestionShareRl = findViewById(R.id.wrong_question_share_rl);
        wrongQuestionShareImg = findViewById(R.id.wrong_question_share_img);
        wrongQuestionShareTv = findViewById(R.id.wrong_question_share_tv);
        objectRl = findViewById(R.id.object_rl);
        objectRecyclerView = findViewById(R.id.object_recyclerView);
        manageObjectBtn = findViewById(R.id.manage_object_btn);

        wrongQuestionTitleTv.setText(R.string.wrong_question);
        wrongQuestionTitleTv.setVisibility(View.VISIBLE);

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Stopping the fling keeps the list still while the appended page is merged in.
                wrongQuestionRecyclerView.stopScroll();
                loadMore();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting first matters: getObjectAndWrongQuestion appends to filesBeans, so
                // without a fresh list the first page would be added after the old items.
                resetToFresh();
                getObjectAndWrongQuestion("", true);
            }
        });
    }

    private void initEtFilesRecyclerView() {
        fileIds = new ArrayList<>();
        pdfIds = new ArrayList<>();
        filesBeans = new ArrayList<>();
        addFilesBeans = new ArrayList<>();
        isCheckedMap = new LinkedHashMap<String, String>();
        // The adapter starts out holding this same list instance; later loads push the current
        // list through refreshData.
        wrongQuestionAdapter = new WrongQuestionAdapter(this, filesBeans, false);
        wrongQuestionAdapter.setOnItemCheckListener(onItemCheckListener);
        wrongQuestionAdapter.setOnWrongQuestionClickListener(onItemClickListener);
        wrongQuestionRecyclerView.setHasFixedSize(true);
        wrongQuestionRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        wrongQuestionRecyclerView.setAdapter(wrongQuestionAdapter);

        // Tags scroll horizontally in their own strip above the question list.
        LinearLayoutManager objectLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        objectRecyclerView.setLayoutManager(objectLayoutManager);
        objectDatas = new ArrayList<>();
        objectAdapter = new WrongQuestionTagAdapter(this, objectDatas);
        objectAdapter.setOnTagItemClickListener(onTagClickListener);
        objectRecyclerView.setAdapter(objectAdapter);

    }

    private WrongQuestionTagAdapter.OnTagItemClickListener onTagClickListener = new WrongQuestionTagAdapter.OnTagItemClickListener() {
        @Override
        public void onTagClick(AuraMateWrongTagModel data, int dataPosition) {
            // The tapped index is stored before the reload. The reload keeps it unless
            // selectedTagId matches a tag id; after the first load selectedTagId is "0".
            selectPosition = dataPosition;
            resetToFresh();
            getObjectAndWrongQuestion("", true);
        }
    };

    private void isShowEmptyPrompt() {
        // A null list falls to the else branch, so the list stays visible rather than the empty
        // prompt.
        if (filesBeans != null && filesBeans.size() <= 0) {
            wrongQuestionRecyclerView.setVisibility(View.GONE);
            wrongQuestionEmptyRl.setVisibility(View.VISIBLE);
        } else {
            wrongQuestionRecyclerView.setVisibility(View.VISIBLE);
            wrongQuestionEmptyRl.setVisibility(View.GONE);
        }

        // Multi-select can be entered only when at least one tag exists.
        if (Validator.isEmpty(objectDatas) || objectDatas.size() < 1) {
            wrongQuestionMultiSelectBtn.setEnabled(false);
        } else {
            wrongQuestionMultiSelectBtn.setEnabled(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        switch (event.getEventType()) {
            // No break here on purpose: a tag deletion first moves the selection back to the first
            // tag and then reloads exactly as for an added tag.
            case DELETE_WRONG_QUESTION_TAG:
                selectPosition = 0;
            case ADD_WRONG_QUESTION_TAG:
                // A new tag adapter replaces the old one so the strip starts from an empty list
                // until the reload fills it.
                objectDatas = new ArrayList<>();
                objectAdapter = new WrongQuestionTagAdapter(AuraMateWrongQuestionActivity.this, objectDatas);
                objectAdapter.setOnTagItemClickListener(onTagClickListener);
                objectRecyclerView.setAdapter(objectAdapter);
                resetToFresh();
                getObjectAndWrongQuestion("", true);
                break;
            default:
                break;
        }
    }

    private void registerEvent() {
        manageObjectBtn.setOnClickListener(this);
        wrongQuestionSelectAllBtn.setOnClickListener(this);
        wrongQuestionCancelBtn.setOnClickListener(this);
        wrongQuestionMultiSelectBtn.setOnClickListener(this);
        wrongQuestionDeleteRl.setOnClickListener(this);
        wrongQuestionBackBtn.setOnClickListener(this);
        wrongQuestionShareRl.setOnClickListener(this);
        wrongQuestionSaveRl.setOnClickListener(this);
        setNetListener();
    }

    private void loadMore() {
        // The list reference is captured before the request so onSuccess can tell whether the list
        // was replaced while the page was in flight.
        final List<AuraMateWrongQuestionModel> targetBeans = filesBeans;
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<AuraMateWrongQuestionModel>>() {

            @Override
            public List<AuraMateWrongQuestionModel> doInBackground() {
                // Runs off the main thread; the seqNum read here is the cursor left by the
                // previous page.
                return getWrongQuestionList(seqNum);
            }

            @Override
            public void onSuccess(List<AuraMateWrongQuestionModel> result) {
                // A page requested before the list was reset belongs to an earlier selection.
                if (targetBeans != filesBeans) {
                    return;
                }
                addFilesBeans = result;
                // An empty page is also skipped here, since every list contains all of an empty list.
                // The code below then reports no more data. A page whose items are all already present,
                // judged by the model's equals, is not appended again.
                if (addFilesBeans != null && !filesBeans.containsAll(addFilesBeans)) {
                    // When everything was already selected, newly arrived items are checked too,
                    // so select-all stays true after the page is added.
                    if (isSelectAll) {
                        for (int i = 0; i < addFilesBeans.size(); i++) {
                            if (!isCheckedMap.containsKey("" + addFilesBeans.get(i).getId())) {
                                isCheckedMap.put("" + addFilesBeans.get(i).getId(), addFilesBeans.get(i).getSmallOssKeyUrl());
                            }
                        }
                    }
                    filesBeans.addAll(addFilesBeans);
                    // Advances the cursor only after items were appended, so a duplicate page does
                    // not move it.
                    getSeqNum(addFilesBeans);
                }
                // Re-evaluated against the adapter total, which may still reflect the list before
                // this page because refreshData runs below.
                checkSize(isCheckedMap, wrongQuestionAdapter.getTotalSize());
                // Null means the request failed: a null entity, a response code other than 1000,
                // or an exception in getWrongQuestionList. Further loading is still allowed. An
                // empty page instead ends paging.
                if (addFilesBeans == null) {
                    refreshLayout.finishLoadMore(false);
                } else if (Validator.isEmpty(addFilesBeans)) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    wrongQuestionAdapter.refreshData(filesBeans);
                    refreshLayout.finishLoadMore(true);
                }

            }
        });

    }

    private void refreshObject() {
        // Passes selectPosition along so the strip can mark the selected tag.
        objectAdapter.refreshData(objectDatas, selectPosition);
    }

    private List<AuraMateWrongTagModel> getObjects() {
        try {
            // The response body is parsed as a JSON list through the Gson TypeToken.
            MiaoHttpEntity<AuraMateWrongTagModel> objectsSync = httpManager.request()
                    .getWrongQuestionTagSync(userPreferences.getUserId(), equipmentId, ownerId, new TypeToken<List<AuraMateWrongTagModel>>() {
                    }.getType());
            if (objectsSync == null) {
                return null;
            }

            // Only code 1000 returns the body list; every other outcome, including an exception,
            // returns null.
            if (objectsSync.getCode() == 1000) {
                return objectsSync.getBodyList();
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The seqNum parameter shadows the field; each caller in this class passes "", which asks for
     * the first page.
     */
    public void getObjectAndWrongQuestion(String seqNum, boolean isShow) {
        if (isShow) {
            showProgressDialog();
        }

        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {

            @Override
            public Void doInBackground() {
                // Runs on the IO thread and replaces the field, so the tag adapter is refreshed
                // with the new list only in onSuccess.
                objectDatas = getObjects();
                if (Validator.isNotEmpty(objectDatas)) {
                    for (int i = 0; i < objectDatas.size(); i++) {
                        // The last tag whose id equals selectedTagId wins. Example: tags with ids
                        // 3, 7 and 9 and selectedTagId "7" give selectPosition 1 and tagId "7".
                        if (objectDatas.get(i).getId() == Integer.parseInt(selectedTagId)) {
                            selectPosition = i;
                        }
                    }
                    // If no id matches, the tapped or previous selectPosition is kept.
                    tagId = "" + objectDatas.get(selectPosition).getId();

                    // This local list shadows the field, and its items are appended to the field
                    // list emptied by resetToFresh.
                    List<AuraMateWrongQuestionModel> filesBeans = getWrongQuestionList(seqNum);

                    if (Validator.isNotEmpty(filesBeans)) {
                        AuraMateWrongQuestionActivity.this.filesBeans.addAll(filesBeans);
                    }
                    // Sets the cursor so loadMore, called from refreshFiles, asks for the page
                    // after this one.
                    getSeqNum(filesBeans);
                }
                return null;
            }

            @Override
            public void onSuccess(Void result) {
                // The preselection is consumed once. Later reloads keep the tapped position,
                // unless a tag has id 0, which would again be matched.
                selectedTagId = "0";
                if (objectDatas == null) {
                    // A null tag list means the tag request failed, so the header reports failure;
                    // an empty list and a non-empty list both finish normally.
                    refreshLayout.finishRefresh(false);
                } else if (Validator.isNotEmpty(objectDatas)) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishRefresh();
                }
                isShowEmptyPrompt();
                refreshObject();
                // This call also leaves multi-select and chains the next page request.
                refreshFiles();
                hideProgressDialog();
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                // Offline is checked here only to choose the toast; the refresh header is finished
                // in every case.
                if (!NetworkUtils.isConnected()) {
                    showMessage(R.string.toast_no_connection_network);
                }
                refreshLayout.finishRefresh(false);
                hideProgressDialog();
            }
        });
    }

    private void refreshFiles() {
        // Any reload leaves multi-select mode, so checks from the previous list cannot carry over.
        isMultiSelect = false;
        isSelectAll = false;
        hideSelectTopBar();
        wrongQuestionAdapter.refreshData(filesBeans, isMultiSelect, isCheckedMap);
        // The next page is fetched only when a tag exists, because tagId is set only in that case.
        if (Validator.isNotEmpty(objectDatas)) {
            loadMore();
        }
    }

    private void resetToFresh() {
        // Clears the footer's no-more-data state, so paging can start again for the new list.
        refreshLayout.resetNoMoreData();
        refreshLayout.closeHeaderOrFooter();
        // A new instance, not a clear, so a page still in flight in loadMore sees a different list
        // and is dropped.
        filesBeans = new ArrayList<>();
        fileIds = new ArrayList<>();
        pdfIds = new ArrayList<>();
        // The adapter still holds the old map until the next refreshData hands it this one.
        isCheckedMap = new LinkedHashMap<>();
    }

    private List<AuraMateWrongQuestionModel> getWrongQuestionList(String seqNum) {
        try {
            // The request sends the user, owner, tag and cursor, plus the constant argument "5".
            MiaoHttpEntity<AuraMateWrongQuestionModel> topicsSync = httpManager.request()
                    .getWrongQuestionSync(userPreferences.getUserId(), ownerId, tagId, seqNum, "5", new TypeToken<List<AuraMateWrongQuestionModel>>() {
                    }.getType());

            if (topicsSync == null) {
                return null;
            }
            // As in getObjects, only code 1000 yields items; null marks failure, which callers
            // treat differently from an empty list.
            if (topicsSync.getCode() == 1000) {
                return topicsSync.getBodyList();
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void getSeqNum(List<AuraMateWrongQuestionModel> addFilesBeans) {
        // Null and empty pages leave the cursor unchanged. Example: a page with ids 42, 40 and 37
        // sets seqNum to "37".
        if (addFilesBeans != null && addFilesBeans.size() > 0) {
            seqNum = "" + addFilesBeans.get(addFilesBeans.size() - 1).getId();
        }
    }

    private TextView wrongQuestionSelectAllBtn;
    private TextView wrongQuestionTitleTv;
    private TextView wrongQuestionMultiSelectBtn;
    private boolean isMultiSelect = false;
    private boolean isSelectAll = false;

    private WrongQuestionAdapter.OnItemCheckListener onItemCheckListener = new WrongQuestionAdapter.OnItemCheckListener() {
        @Override
        public void onItemCheck(int dataPosition, AuraMateWrongQuestionModel data, LinkedHashMap<String, String> isCheckedMap, int totalSize) {
            // The adapter's map becomes the activity's map, so selectAll, cancel and delete all
            // work on what the adapter shows.
            AuraMateWrongQuestionActivity.this.isCheckedMap = isCheckedMap;
            checkSize(isCheckedMap, totalSize);
        }
    };

    private WrongQuestionAdapter.OnWrongQuestionClickListener onItemClickListener = new WrongQuestionAdapter.OnWrongQuestionClickListener() {
        @Override
        public void onEtFilesClick(AuraMateWrongQuestionModel data, int datePosition, CheckBox checkBox) {
            // In multi-select a row tap only flips its checkbox instead of opening the preview.
            if (isMultiSelect) {
                checkBox.setChecked(!checkBox.isChecked());
                return;
            } else {
                // The preview is given the owner, the current tag, the tapped item's id as its
                // seqNum, and its position and creation time.
                Intent intent = new Intent(AuraMateWrongQuestionActivity.this, WrongQuestionPreviewActivity.class);
                intent.putExtra("ownerId", ownerId);
                intent.putExtra("tagId", tagId);
                intent.putExtra("seqNum", "" + data.getId());
                intent.putExtra("equipmentId", equipmentId);
                intent.putExtra("listPosition", datePosition);
                intent.putExtra("date", data.getCreateTime());
                ActivityUtils.startActivity(intent);
            }
        }
    };

    /**
     * Title rules: one checked item uses the singular string; more than one shows the count. With
     * none checked, the count "0" shows only in multi-select, and otherwise the title is left
     * unchanged.
     */
    private void checkSize(LinkedHashMap<String, String> isCheckedMap, int totalSize) {
        judgeToShowBottom(isCheckedMap);
        if (isCheckedMap.size() == 1) {
            wrongQuestionTitleTv.setText(R.string.select_one_et);
        } else if (isCheckedMap.size() > 1) {
            wrongQuestionTitleTv.setText(String.format(getString(R.string.select_num_et), "" + isCheckedMap.size()));
        } else if (isMultiSelect) {
            wrongQuestionTitleTv.setText(String.format(getString(R.string.select_num_et), "" + isCheckedMap.size()));
        }
        checkSelectAll(isCheckedMap);
    }

    private void judgeToShowBottom(LinkedHashMap<String, String> isCheckedMap) {
        // boolCount ends equal to the map size; the loop also rebuilds both id lists, keeping keys
        // and values at matching indexes.
        int boolCount = 0;
        pdfIds = new ArrayList<>();
        fileIds = new ArrayList<>();
        for (Map.Entry<String, String> entry : isCheckedMap.entrySet()) {
            boolCount++;
            fileIds.add(entry.getKey());
            pdfIds.add(entry.getValue());
        }

        // Save, share and delete are enabled together as soon as one item is checked.
        if (boolCount > 0) {
            showAll();
        } else {
            darkAll();
        }
    }

    private void checkSelectAll(LinkedHashMap<String, String> isCheckedMap) {
        // Compares the checked count with the adapter's total. Example: 8 checked out of 8 sets
        // isSelectAll and shows "not select all". An empty list, 0 of 0, also counts as all
        // selected.
        if (isCheckedMap.size() < wrongQuestionAdapter.getTotalSize()) {
            wrongQuestionSelectAllBtn.setText(R.string.select_all);
            isSelectAll = false;
        } else {
            wrongQuestionSelectAllBtn.setText(R.string.not_select_all);
            isSelectAll = true;
        }
    }

    private void multiSelect() {
        // Toggling is ignored while the list is empty, so the selection bar never opens over
        // nothing.
        if (Validator.isNotEmpty(filesBeans)) {
            isMultiSelect = !isMultiSelect;
            wrongQuestionAdapter.refreshData(isMultiSelect);
            if (isMultiSelect) {
                showSelectTopBar();
            } else {
                hideSelectTopBar();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The share and save buttons are registered in registerEvent but have no case here, so
        // their clicks reach default.
        switch (v.getId()) {
            case R.id.wrong_question_select_all_btn:
                selectAll();
                break;
            case R.id.wrong_question_cancel_btn:
                cancelEvent();
                break;
            case R.id.wrong_question_multi_select_btn:
                multiSelect();
                break;
            case R.id.wrong_question_delete_rl:
                confirmDeleteDialog();
                break;
            case R.id.manage_object_btn:
                // Passes the device and owner to the tag screen; its add and delete events come
                // back through onEvent.
                Intent intent = new Intent(AuraMateWrongQuestionActivity.this, AuraMateAddWrongTagActivity.class);
                intent.putExtra("equipmentId", equipmentId);
                intent.putExtra("ownerId", ownerId);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.wrong_question_back_btn:
                if (isNormal) {
                    ActivityUtils.finishActivity(AuraMateWrongQuestionActivity.this);
                } else {
                    // The false argument finishes the screens above AuraMateActivity and keeps
                    // AuraMateActivity open.
                    ActivityUtils.finishToActivity(AuraMateActivity.class, false);
                }
                break;
            default:
                break;
        }
    }

    private void showSelectTopBar() {
        // Selection mode hides the tag strip and back button and shows the bottom action bar,
        // cancel and select-all.
        objectRl.setVisibility(View.GONE);
        wrongQuestionBottomLl.setVisibility(View.VISIBLE);
        wrongQuestionBackBtn.setVisibility(View.GONE);
        wrongQuestionMultiSelectBtn.setVisibility(View.GONE);
        wrongQuestionCancelBtn.setVisibility(View.VISIBLE);
        wrongQuestionSelectAllBtn.setVisibility(View.VISIBLE);
        wrongQuestionCancelBtn.setText(R.string.cancel);
        wrongQuestionTitleTv.setVisibility(View.VISIBLE);
        // The count shown comes from the map as it is at entry, usually 0 after a reload.
        wrongQuestionTitleTv.setText(String.format(getString(R.string.select_num_et), "" + isCheckedMap.size()));
        wrongQuestionSelectAllBtn.setText(R.string.select_all);
    }

    private void hideSelectTopBar() {
        // Restores the normal title bar; it does not touch isCheckedMap, so callers reset
        // selection state themselves.
        objectRl.setVisibility(View.VISIBLE);
        wrongQuestionBottomLl.setVisibility(View.GONE);
        wrongQuestionMultiSelectBtn.setVisibility(View.VISIBLE);
        wrongQuestionBackBtn.setVisibility(View.VISIBLE);
        wrongQuestionCancelBtn.setVisibility(View.GONE);
        wrongQuestionSelectAllBtn.setVisibility(View.GONE);
        wrongQuestionTitleTv.setVisibility(View.VISIBLE);
        wrongQuestionTitleTv.setText(R.string.wrong_question);
    }

    private void confirmDeleteDialog() {
        CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(this, CloudCommonPopupConstants.COMMON_TWO_BUTTON);
        builder.setTitle(getResources().getString(R.string.prompt));
        builder.setMessage(getResources().getString(R.string.confirm_delete));
        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is dismissed before the request starts so the progress dialog is not
                // stacked under it.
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

    //全选
    private void selectAll() {
        // Select-all covers only loaded items; pages loaded afterwards are checked in loadMore
        // while isSelectAll stays true.
        if (!isSelectAll) {
            for (int i = 0; i < filesBeans.size(); i++) {
                if (!isCheckedMap.containsKey("" + filesBeans.get(i).getId())) {
                    // Items already checked keep their entry and position in the map.
                    isCheckedMap.put("" + filesBeans.get(i).getId(), filesBeans.get(i).getSmallOssKeyUrl());
                }
            }
            wrongQuestionSelectAllBtn.setText(R.string.not_select_all);
            isSelectAll = true;
        } else {
            isCheckedMap.clear();
            // After clearing, a new map is also created, so the adapter gets a fresh instance
            // through refreshData below.
            isCheckedMap = new LinkedHashMap<>();
            wrongQuestionSelectAllBtn.setText(R.string.select_all);
            isSelectAll = false;
        }
        wrongQuestionTitleTv.setText(String.format(getString(R.string.select_num_et), "" + isCheckedMap.size()));
        // The adapter is refreshed with multi-select kept on, so checkboxes remain visible.
        wrongQuestionAdapter.refreshData(filesBeans, true, isCheckedMap);
    }

    //取消事件
    private void cancelEvent() {
        // Disables the action buttons before the selection is cleared, as judgeToShowBottom would
        // for an empty map.
        darkAll();
        wrongQuestionBottomLl.setVisibility(View.GONE);
        fileIds = new ArrayList<>();
        pdfIds = new ArrayList<>();
        isMultiSelect = false;
        isSelectAll = false;
        // The old map is cleared before it is replaced, so an adapter still holding it also sees
        // no checks.
        isCheckedMap.clear();
        isCheckedMap = new LinkedHashMap<>();
        // Passing false hides the checkboxes, and the new empty map unchecks every row.
        wrongQuestionAdapter.refreshData(filesBeans, false, isCheckedMap);
        hideSelectTopBar();
    }

    //删除
    private void delete() {
        // fileIds holds the ids gathered by the last judgeToShowBottom call, in check order.
        httpManager.request().deleteWrongQuestionQuestion(userPreferences.getUserId(), ownerId, EtUtils.transFiles(fileIds),
                String.class, new MiaoHttpManager.CallbackNetwork<String>() {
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
                        hideProgressDialog();
                        // Other subscribers get the same converted id set that was sent to the
                        // server.
                        EventBus.getDefault().post(new DeleteFilesEvent(EventType.DELETE_WRONG_QUESTION, EtUtils.transFiles(fileIds)));
                        // Every outcome reloads from the first page, so the list matches the
                        // server whether or not the deletion went through.
                        resetToFresh();
                        getObjectAndWrongQuestion("", true);
                    }

                    @Override
                    public void onFailure(MiaoHttpEntity<String> entity) {
                        hideProgressDialog();
                        resetToFresh();
                        getObjectAndWrongQuestion("", true);
                    }

                    @Override
                    public void onError(Exception e) {
                        hideProgressDialog();
                        resetToFresh();
                        getObjectAndWrongQuestion("", true);
                    }
                });
    }

    /**
     * Enabled state and clickability change together, so a disabled button cannot start an action.
     */
    private void darkAll() {
        darkSave();
        darkShare();
        darkDelete();
    }

    /**
     * Mirror of darkAll: each button becomes clickable, its icon selected and its text white.
     */
    private void showAll() {
        showDelete();
        showSave();
        showShare();
    }

    //分享样式
    private void showShare() {
        wrongQuestionShareRl.setClickable(true);
        wrongQuestionShareRl.setEnabled(true);
        wrongQuestionShareImg.setSelected(true);
        // White text marks the enabled state; darkShare switches it back to dark_text.
        wrongQuestionShareTv.setTextColor(getResources().getColor(R.color.white));
    }

    private void darkShare() {
        wrongQuestionShareRl.setClickable(false);
        wrongQuestionShareRl.setEnabled(false);
        wrongQuestionShareImg.setSelected(false);
        wrongQuestionShareTv.setTextColor(getResources().getColor(R.color.dark_text));
    }


    //删除样式
    private void showDelete() {
        // Delete is enabled only while something is checked, so confirmDeleteDialog is reached
        // with a non-empty selection.
        wrongQuestionDeleteRl.setClickable(true);
        wrongQuestionDeleteRl.setEnabled(true);
        wrongQuestionDeleteImg.setSelected(true);
        wrongQuestionDeleteTv.setTextColor(getResources().getColor(R.color.white));
    }

    private void darkDelete() {
        wrongQuestionDeleteRl.setClickable(false);
        wrongQuestionDeleteRl.setEnabled(false);
        wrongQuestionDeleteImg.setSelected(false);
        wrongQuestionDeleteTv.setTextColor(getResources().getColor(R.color.dark_text));
    }

    //保存样式
    private void showSave() {
        // Same pattern as the other buttons: clickable, enabled, icon selected and white text.
        wrongQuestionSaveRl.setClickable(true);
        wrongQuestionSaveRl.setEnabled(true);
        wrongQuestionSaveImg.setSelected(true);
        wrongQuestionSaveTv.setTextColor(getResources().getColor(R.color.white));
    }

    private void darkSave() {
        wrongQuestionSaveRl.setClickable(false);
        wrongQuestionSaveRl.setEnabled(false);
        wrongQuestionSaveImg.setSelected(false);
        wrongQuestionSaveTv.setTextColor(getResources().getColor(R.color.dark_text));
    }
}
