/*
 * Shows the signed-in user's PDF list from the server, lets the user open one for preview after a
 * storage permission check, and supports a select mode for deleting several at once. onCreate
 * finds the views, builds the adapter and listeners, then calls getRefreshPdf, which fetches on an
 * IO thread and returns to refreshSuccess or refreshError through checkTime and the WeakHandler.
 * Selection is shared through isCheckedMap, pdfIds, isMultiSelect and isSelectAll, which the
 * adapter callbacks, select-all, cancel and delete paths all rewrite. Deleting goes
 * confirmDeleteDialog, pdfDelete, resetCheckList, then getRefreshPdf(true), whose reload also
 * leaves select mode.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.badoo.mobile.util.WeakHandler;
import com.baoyz.widget.PullRefreshLayout;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.meldenix.cloud.R;
import com.meldenix.cloud.adapter.EtPdfAdapter;
import com.meldenix.cloud.model.PdfModel;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.component.CustomRingDrawable;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopup;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants;
import com.meldenix.cloud.ui.et.EtPdfPreviewActivity;
import com.meldenix.cloud.util.EtUtils;
import com.meldenix.cloud.util.PermissionUtil;
import com.meldenix.cloud.util.validator.Validator;
import com.google.gson.reflect.TypeToken;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 描述：我的PDF
 */

public class AuraMatePdfActivity extends AuramateBaseActivity implements View.OnClickListener{
    private PullRefreshLayout swipeRefreshLayout;
    /**
     * Posts the list and spinner updates onto the main thread, optionally after the minimum delay
     * in needSleepTime.
     */
    private WeakHandler handler;
    private HttpManager httpManager;
    private UserPreferences userPreferences;
    /**
     * Kept so refreshSuccess and refreshError can ask whether the pull spinner is still running.
     */
    private CustomRingDrawable customRingDrawable;
    /**
     * The list most recently fetched from the server; getRefreshPdf replaces it with a new list
     * and never leaves it null.
     */
    private List<PdfModel> pdfModels;
    private List<PdfModel> datas;
    private EtPdfAdapter etPdfAdapter;

    private RelativeLayout pdfEmptyRl;
    private RelativeLayout myPdfDeleteRl;
    private LinearLayout myPdfBottomLl;

    private TextView myPdfTopSelectAllBtn;
    private TextView myPdfCancelBtn;
    private TextView myPdfTitle;
    private RelativeLayout myPdfMultiSelectBtn;
    private ImageView myPdfBackBtn;
    private RecyclerView myPdfRecyclerView;
    private RecyclerView gridFileList;
    private Realm realm;

    /**
     * Milliseconds to keep the spinner up before updating, set by checkTime to a value from 1 to
     * 1000.
     */
    private long needSleepTime;
    private long requestDeviceApiTime;
    /**
     * Start time of the current fetch, written on the IO thread in doInBackground and read on the
     * main thread by checkTime.
     */
    private long currentTimeMillis;
    private boolean isMultiSelect = false;
    /**
     * True while the select-all button offers to deselect; checkSize and selectAll keep it in step
     * with the button text.
     */
    private boolean isSelectAll = false;
    /**
     * Selected PDF ids in insertion order; a key being present means that PDF is selected, so
     * size() is the selected count.
     */
    private LinkedHashMap<String,Boolean> isCheckedMap;
    /**
     * Ids sent on delete, rebuilt from the keys of isCheckedMap by onItemCheck and selectAll and
     * emptied by resetCheckList.
     */
    private List<String> pdfIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Light status bar colour with light mode on, so the status bar icons are drawn dark.
        setStatusBarColor(R.color.gary_f9);
        BarUtils.setStatusBarLightMode(this, true);

        setContentView(R.layout.activity_et_pdf);

        // Views must be found before the adapter is attached and listeners set, and the first
        // fetch comes last because its callbacks use the adapter and the ring drawable.
        initComponent();
        initRecyclerView();
        registerEvent();

        getRefreshPdf(false);
    }

    private void initComponent() {
        httpManager = HttpManager.getInstance();

        userPreferences = UserPreferences.getInstance(this);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        handler = new WeakHandler();
        pdfEmptyRl = findViewById(R.id.pdf_empty_rl);
        myPdfDeleteRl = findViewById(R.id.my_pdf_delete_rl);
        myPdfBottomLl = findViewById(R.id.my_pdf_bottom_ll);
        myPdfBackBtn = findViewById(R.id.my_pdf_back_btn);
        myPdfTopSelectAllBtn = findViewById(R.id.my_pdf_top_select_all_btn);
        myPdfTitle = findViewById(R.id.my_pdf_title);
        myPdfCancelBtn = findViewById(R.id.my_pdf_cancel_btn);
        myPdfMultiSelectBtn = findViewById(R.id.my_pdf_multi_select_btn);
        myPdfRecyclerView = findViewById(R.id.my_pdf_recyclerView);

        myPdfTitle.setText(R.string.my_pdf);

    }

    private void registerEvent() {
        myPdfTopSelectAllBtn.setOnClickListener(this);
        myPdfCancelBtn.setOnClickListener(this);
        myPdfMultiSelectBtn.setOnClickListener(this);
        myPdfBackBtn.setOnClickListener(this);
        myPdfDeleteRl.setOnClickListener(this);

        // A pull gesture triggers a plain reload with isDelete false, which leaves the select mode
        // flags as they are.
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        CustomRingDrawable ringDrawable = new CustomRingDrawable(this, swipeRefreshLayout);

        customRingDrawable = ringDrawable;
        swipeRefreshLayout.setRefreshDrawable(ringDrawable);

        setNetListener();

    }

    private PullRefreshLayout.OnRefreshListener onRefreshListener = new PullRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            getRefreshPdf(false);
        }
    };

    /**
     * Runs on the main thread after checkTime has set needSleepTime; isDelete is the flag passed
     * to getRefreshPdf. When the user pulled to refresh, the update waits so the spinner is seen
     * for about a second from the start of the fetch; e.g. a 300 ms request gives a 700 ms wait.
     * With isDelete the reload also leaves select mode through refreshPdf; otherwise the adapter
     * just gets the new list.
     */
    private void refreshSuccess(boolean isDelete) {
        if (customRingDrawable.isRunning()) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(false);
                    isShowEmptyPrompt();
                    if(isDelete){
                        refreshPdf();
                    }else {
                        etPdfAdapter.refreshData(pdfModels);
                    }
                }
            }, needSleepTime);
        } else {
            // The spinner is not running, as on the first load, so the same update is queued with
            // no delay.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(false);
                    isShowEmptyPrompt();
                    if(isDelete){
                        refreshPdf();
                    }else {
                        etPdfAdapter.refreshData(pdfModels);
                    }
                }
            });
        }
    }

    /**
     * Blocking call that must run off the main thread; the body list is returned only for response
     * code 1000, and a null entity, any other code or any exception gives null.
     */
    private List<PdfModel> getPdfList() {
        try {
            // The TypeToken supplies the generic List<PdfModel> type so the response body is
            // parsed as a list.
            MiaoHttpEntity<PdfModel> auraBeans = httpManager.
                    request().auraPdfListSync(userPreferences.getUserId(), new TypeToken<List<PdfModel>>() {
                    }.getType());
            if (auraBeans == null) {
                return null;
            } else if (auraBeans.getCode() == 1000) {
                return auraBeans.getBodyList();
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void getRefreshPdf(boolean isDelete) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() {
                // Runs on an IO thread. The start time is recorded here so that checkTime can
                // measure how long the request took. pdfModels is replaced wholesale; a failed
                // request (null) counts as an empty list, which the list adapter needs.
                currentTimeMillis = System.currentTimeMillis();
                List<PdfModel> list = getPdfList();
                pdfModels = list != null ? list : new ArrayList<>();
                return null;
            }

            @Override
            public void onSuccess(Void result) {
                // checkTime must run before refreshSuccess, which reads the needSleepTime it
                // computes.
                checkTime();
                refreshSuccess(isDelete);

            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                // A failed task still sets the delay so refreshError can hold the spinner for the
                // same minimum time.
                checkTime();
                refreshError();
            }
        });
    }

    private void resetToFresh() {
        pdfModels = new ArrayList<>();
        pdfIds = new ArrayList<>();
        isCheckedMap.clear();
        isCheckedMap = new LinkedHashMap<>();
    }

    /**
     * Leaves select mode without emptying the selection map; it redraws the current list with
     * select mode off and restores the normal top bar, which also hides the delete bar.
     */
    private void refreshPdf(){
        isMultiSelect = false;
        isSelectAll = false;
        hideSelectTopBar();
        etPdfAdapter.refreshData(pdfModels,isMultiSelect,isCheckedMap);
    }

    /**
     * Elapsed time is measured from the start recorded in doInBackground; e.g. 250 ms elapsed
     * gives a 750 ms wait, and 1500 ms elapsed gives 1 ms.
     */
    private void checkTime() {
        requestDeviceApiTime = System.currentTimeMillis() - currentTimeMillis;
        if (requestDeviceApiTime >= 1000) {
            needSleepTime = 1;
        } else {
            needSleepTime = 1000 - requestDeviceApiTime;
        }
    }

    /**
     * Only acts while the ring is running, and then after the same minimum delay as a success.
     */
    private void refreshError() {
        if (customRingDrawable.isRunning()) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isShowEmptyPrompt();
                    swipeRefreshLayout.setRefreshing(false);
                }
            }, needSleepTime);
        }
    }

    /**
     * 是否显示没有PDF文件提示界面
     */
    private void isShowEmptyPrompt() {
        // Called after pdfModels is replaced, so a failed fetch, which leaves an empty list, shows
        // the empty panel.
        if (!Validator.isEmpty(pdfModels) && pdfModels.size() > 0) {
            myPdfRecyclerView.setVisibility(View.VISIBLE);
            pdfEmptyRl.setVisibility(View.GONE);
        } else {
            myPdfRecyclerView.setVisibility(View.GONE);
            pdfEmptyRl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets up the empty list and selection map before the first fetch; the adapter starts with
     * this list and is later given new lists through refreshData.
     */
    private void initRecyclerView() {
        pdfModels = new ArrayList<>();
        isCheckedMap = new LinkedHashMap<>();
        etPdfAdapter = new EtPdfAdapter(this, pdfModels, false);
        etPdfAdapter.setOnItemCheckListener(onItemCheckListener);
        etPdfAdapter.setOnItemClickListener(onItemClickListener);
        etPdfAdapter.setOnItemLongClickListener(onItemLongClickListener);
        myPdfRecyclerView.setAdapter(etPdfAdapter);
        // Lets RecyclerView skip re-measuring itself when adapter content changes.
        myPdfRecyclerView.setHasFixedSize(true);
        myPdfRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * multiSelect switches select mode on only when the list is not empty; the map and item count
     * from the adapter then set the select-all label, and the title and delete bar are shown as
     * for one selected item.
     */
    private EtPdfAdapter.OnItemLongClickListener onItemLongClickListener = new EtPdfAdapter.OnItemLongClickListener() {
        @Override
        public void onPdfModelLongClick(int position, PdfModel pdfModel, LinkedHashMap<String, Boolean> isCheckedMap, int itemCount) {
            multiSelect();
            checkSize(isCheckedMap,itemCount);
            myPdfTitle.setText(R.string.select_one_pdf);
            myPdfBottomLl.setVisibility(View.VISIBLE);
            // The boolean overload of refreshData is the same one multiSelect uses to switch the
            // adapter's select mode.
            etPdfAdapter.refreshData(true);
        }
    };

    private EtPdfAdapter.OnItemClickListener onItemClickListener = new EtPdfAdapter.OnItemClickListener() {
        @Override
        public void onPdfModelClick(PdfModel pdfModel,int position,CheckBox checkBox) {
            // In select mode a tap flips the row's checkbox instead of opening the PDF; otherwise
            // the preview opens only after the storage permission is granted.
            if(isMultiSelect){
                checkBox.setChecked(!checkBox.isChecked());
            }else{
                requestPermission(pdfModel);
            }
        }
    };
    /**
     * Takes the adapter's map as the current selection and rebuilds pdfIds from its keys.
     */
    private EtPdfAdapter.OnItemCheckListener onItemCheckListener = new EtPdfAdapter.OnItemCheckListener() {
        @Override
        public void onItemCheck(int position, PdfModel pdfModel, LinkedHashMap<String, Boolean> isCheckedMap, int itemCount) {
            AuraMatePdfActivity.this.isCheckedMap = isCheckedMap;
            pdfIds = new ArrayList<>();
            for(String key:isCheckedMap.keySet()){
                pdfIds.add(key);
            }
            // One selected item gets its own title, several show the count (for 3 the
            // select_num_pdf text is filled with "3"), and in both cases the delete bar is shown.
            if(isCheckedMap.size() == 1){
                myPdfTitle.setText(R.string.select_one_pdf);
                myPdfBottomLl.setVisibility(View.VISIBLE);
            }else if(isCheckedMap.size() > 1){
                myPdfTitle.setText(String.format(getString(R.string.select_num_pdf), "" + isCheckedMap.size()));
                myPdfBottomLl.setVisibility(View.VISIBLE);
            }else {
                // With nothing selected the title shows 0 and the delete bar is hidden; outside
                // select mode an empty map changes nothing here.
                if(isMultiSelect){
                    myPdfTitle.setText(String.format(getString(R.string.select_num_pdf), "" + isCheckedMap.size()));
                    myPdfBottomLl.setVisibility(View.GONE);
                }
            }
            checkSize(isCheckedMap,itemCount);
        }
    };

    /**
     * The rationale handler shows the denial message and still asks again; once granted, the
     * preview screen is started with the PDF's URL and file name as extras.
     */
    private void requestPermission(PdfModel pdfModel){
        PermissionUtils.permission(PermissionUtil.getStoragePermission())
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        showMessage(R.string.denied_PDF_preview);
                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        Intent intent = new Intent(AuraMatePdfActivity.this, EtPdfPreviewActivity.class);
                        intent.putExtra("pdfUrl",pdfModel.getUrl());
                        intent.putExtra("pdfName",pdfModel.getFileName());
                        ActivityUtils.startActivity(intent);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        showMessage(R.string.denied_PDF_preview);
                    }
                })
                .request();
    }

    /**
     * When fewer items are selected than the adapter holds, the button offers select all;
     * otherwise it offers deselect. E.g. 5 items with 5 selected sets not_select_all and
     * isSelectAll true; 0 items with 0 selected also counts as all selected.
     */
    private void checkSize(LinkedHashMap<String, Boolean> isCheckedMap,int itemCount) {
        if (isCheckedMap.size() < itemCount) {
            myPdfTopSelectAllBtn.setText(R.string.select_all);
            isSelectAll = false;
        } else {
            myPdfTopSelectAllBtn.setText(R.string.not_select_all);
            isSelectAll = true;
        }
    }

    /**
     * Toggles select mode only when there are PDFs, so an empty list cannot enter select mode.
     */
    private void multiSelect() {
        if(Validator.isNotEmpty(pdfModels)){
            isMultiSelect = !isMultiSelect;
            etPdfAdapter.refreshData(isMultiSelect);
            if(isMultiSelect){
                showSelectTopBar();
            }else {
                hideSelectTopBar();
            }
        }
    }

    private void selectAll() {
        // Adds each id not yet selected, keeping existing entries and their order; e.g. 4 PDFs
        // with 1 checked adds 3 more, giving a count of 4.
        if(!isSelectAll){
            for(int i = 0;i < pdfModels.size();i++){
                if(!isCheckedMap.containsKey(pdfModels.get(i).getId())){
                    isCheckedMap.put(pdfModels.get(i).getId(), true);
                }
            }
            myPdfBottomLl.setVisibility(View.VISIBLE);
            myPdfTopSelectAllBtn.setText(R.string.not_select_all);
            isSelectAll = true;
        }else {
            myPdfBottomLl.setVisibility(View.GONE);
            // The old map, which was passed to the adapter earlier, is emptied before a new map
            // replaces it.
            isCheckedMap.clear();
            isCheckedMap = new LinkedHashMap<>();
            myPdfTopSelectAllBtn.setText(R.string.select_all);
            isSelectAll = false;
        }
        // Both branches end with the title count, pdfIds and the adapter all matching the updated
        // map.
        myPdfTitle.setText(String.format(getString(R.string.select_num_pdf), "" + isCheckedMap.size()));
        pdfIds = new ArrayList<>(isCheckedMap.keySet());
        etPdfAdapter.refreshData(pdfModels,true,isCheckedMap);
    }

    /**
     * Unlike refreshPdf this also drops the selection, so the adapter redraws with no rows
     * checked.
     */
    private void cancelEvent() {
        isMultiSelect = false;
        isSelectAll = false;
        isCheckedMap.clear();
        isCheckedMap = new LinkedHashMap<>();
        etPdfAdapter.refreshData(pdfModels,isMultiSelect,isCheckedMap);
        hideSelectTopBar();
    }

    /**
     * Swaps the back and select buttons for cancel and select-all, and titles the bar with the
     * current selected count.
     */
    private void showSelectTopBar(){
        myPdfMultiSelectBtn.setVisibility(View.GONE);
        myPdfBackBtn.setVisibility(View.GONE);
        myPdfCancelBtn.setVisibility(View.VISIBLE);
        myPdfTopSelectAllBtn.setVisibility(View.VISIBLE);
        myPdfCancelBtn.setText(R.string.cancel);
        myPdfTopSelectAllBtn.setText(R.string.select_all);
        myPdfTitle.setText(String.format(getString(R.string.select_num_pdf), "" + isCheckedMap.size()));
    }

    /**
     * Restores the normal title bar and hides the delete bar, whatever the selection count.
     */
    private void hideSelectTopBar(){
        myPdfBottomLl.setVisibility(View.GONE);
        myPdfMultiSelectBtn.setVisibility(View.VISIBLE);
        myPdfBackBtn.setVisibility(View.VISIBLE);
        myPdfCancelBtn.setVisibility(View.GONE);
        myPdfTopSelectAllBtn.setVisibility(View.GONE);
        myPdfTitle.setText(R.string.my_pdf);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.my_pdf_top_select_all_btn:
                selectAll();
                break;
            case R.id.my_pdf_cancel_btn:
                cancelEvent();
                break;
            case R.id.my_pdf_multi_select_btn:
                multiSelect();
                break;
            case R.id.my_pdf_back_btn:
                ActivityUtils.finishActivity(this);
                break;
            // Delete only opens a confirmation; nothing is sent until the positive button is
            // pressed.
            case R.id.my_pdf_delete_rl:
                confirmDeleteDialog();
                break;
        }
    }

    /**
     * Two-button popup; only the positive button calls pdfDelete, and both buttons dismiss the
     * dialog first.
     */
    private void confirmDeleteDialog() {
        CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(AuraMatePdfActivity.this, CloudCommonPopupConstants.COMMON_TWO_BUTTON);
        builder.setTitle(getResources().getString(R.string.prompt));
        builder.setMessage(getResources().getString(R.string.confirm_delete));
        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                pdfDelete();
            }
        });
        builder.setOnNegativeListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * The ids sent are the ones gathered by the last check callback or select-all. On success the list is
     * fetched again with isDelete set, so the reload also leaves select mode. On failure or error
     * the selection is dropped and select mode is left without a reload.
     */
    private void pdfDelete() {
        // The progress dialog shown in onStart is hidden first in every outcome before the
        // selection is cleared.
        HttpManager.getInstance().request()
                .auraPdfDelete(userPreferences.getUserId(),EtUtils.transFiles(pdfIds), String.class, new MiaoHttpManager.Callback<String>() {

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onResponse(MiaoHttpEntity<String> entity) {
                hideProgressDialog();
                resetCheckList();
                // The selection is cleared before this reload, so the refreshPdf that
                // refreshSuccess calls redraws with an empty map.
                getRefreshPdf(true);
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> entity) {
                hideProgressDialog();
                resetCheckList();
                // The list is not fetched again here; select mode is left with the current list
                // and the emptied map.
                refreshPdf();
            }

            @Override
            public void onError(Exception e) {
                hideProgressDialog();
                resetCheckList();
                refreshPdf();
            }
        });
    }

    /**
     * Drops the ids and selection only, leaving isMultiSelect and isSelectAll to the caller, as
     * the delete callbacks do.
     */
    private void resetCheckList() {
        pdfIds = new ArrayList<>();
        isCheckedMap.clear();
        isCheckedMap = new LinkedHashMap<>();
    }

    @Override
    protected boolean PCNeedFinish() {
        return false;
    }
}
