/*
 * Shows the signed-in user's PDF files in a pull-to-refresh list, opens a preview on tap once
 * storage permission is granted, and supports a multi-select mode with select-all and delete.
 * Loading runs getPdfList on an IO thread through getRefreshPdf; checkTime then works out a delay,
 * and refreshSuccess or refreshError applies the result on the handler. The selection state is
 * isMultiSelect, isSelectAll, isCheckedMap and pdfIds. The adapter callbacks, the top-bar buttons
 * and the delete flow all read and rewrite it. A delete goes confirmDeleteDialog, then pdfDelete,
 * then resetCheckList and getRefreshPdf(true), which reloads the list and leaves multi-select mode
 * through refreshPdf.
 */
package com.meldenix.cloud.ui.et;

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
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.component.CustomRingDrawable;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopup;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants;
import com.meldenix.cloud.util.EtUtils;
import com.meldenix.cloud.util.PermissionUtil;
import com.meldenix.cloud.util.validator.Validator;
import com.google.gson.reflect.TypeToken;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

//PDF文件列表
public class EtPdfActivity extends BaseActivity implements View.OnClickListener {

    private HttpManager httpManager;
    private Realm realm;
    private WeakHandler handler;
    private EtPdfAdapter etPdfAdapter;
    private UserPreferences userPreferences;
    private CustomRingDrawable customRingDrawable;

    //控件
    private PullRefreshLayout swipeRefreshLayout;//List Refresh
    private RecyclerView myPdfRecyclerView;
    private RecyclerView gridFileList;
    private ImageView myPdfBackBtn;
    private TextView myPdfTopSelectAllBtn;
    private TextView myPdfCancelBtn;
    private TextView myPdfTitle;//"My Files" / "Select single file"
    private RelativeLayout myPdfMultiSelectBtn;//Select multi Files
    private LinearLayout myPdfBottomLl;

    private RelativeLayout pdfEmptyRl, myPdfDeleteRl;// 空页面

    private List<PdfModel> pdfModels;//数据源
    /**
     * Ids sent to the server on delete, rebuilt from isCheckedMap's key set in onItemCheck and
     * selectAll, so they keep the map's insertion order.
     */
    private List<String> pdfIds;//选择的PdfId
    private List<PdfModel> datas;
    private LinkedHashMap<String, Boolean> isCheckedMap;//记录多选选中的多个Pdf

    /**
     * Start time of the latest list request, written in doInBackground and read by checkTime.
     */
    private long currentTimeMillis;
    private long requestDeviceApiTime;
    /**
     * Delay in milliseconds before the refresh spinner is stopped, set by checkTime before any
     * runnable that uses it is posted.
     */
    private long needSleepTime;
    private boolean isMultiSelect = false;//判断是否是多选
    private boolean isSelectAll = false;//是否全选

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.gary_f9);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_et_pdf);
        // Order matters: the views must be found before initRecyclerView uses myPdfRecyclerView
        // and registerEvent uses swipeRefreshLayout, and the first load comes last because its
        // result needs etPdfAdapter and customRingDrawable.
        initComponent();
        initRecyclerView();
        registerEvent();
        // First load passes false, so the result is pushed to the adapter without touching
        // selection mode.
        getRefreshPdf(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //初始化控件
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

    //注册控件监听事件
    private void registerEvent() {
        myPdfTopSelectAllBtn.setOnClickListener(this);
        myPdfCancelBtn.setOnClickListener(this);
        myPdfMultiSelectBtn.setOnClickListener(this);
        myPdfBackBtn.setOnClickListener(this);
        myPdfDeleteRl.setOnClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        customRingDrawable = new CustomRingDrawable(this, swipeRefreshLayout);
        swipeRefreshLayout.setRefreshDrawable(customRingDrawable);
    }

    /**
     * When the ring drawable is spinning, the update waits needSleepTime so the spinner stays up
     * for about a second; otherwise it is posted at once. After a delete (isDelete true),
     * refreshPdf also leaves multi-select mode; after a plain refresh, only the list data is
     * replaced and the current mode is kept.
     */
    private void refreshSuccess(final boolean isDelete) {
        if (customRingDrawable.isRunning()) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(false);
                    isShowEmptyPrompt();
                    if (isDelete) {
                        refreshPdf();
                    } else {
                        etPdfAdapter.refreshData(pdfModels);
                    }
                }
            }, needSleepTime);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(false);
                    isShowEmptyPrompt();
                    if (isDelete) {
                        refreshPdf();
                    } else {
                        etPdfAdapter.refreshData(pdfModels);
                    }
                }
            });
        }
    }

    private List<PdfModel> getPdfList() {
        // Blocking network call, so it is only called from doInBackground and never on the main
        // thread.
        MiaoHttpEntity<PdfModel> miaoHttpEntity = httpManager.request().pdfListSync(userPreferences.getUserId(), new TypeToken<List<PdfModel>>() {
        }.getType());
        // Any code other than 1000 yields an empty list, so the list shows the empty page.
        if (miaoHttpEntity.getCode() == 1000) {
            return miaoHttpEntity.getBodyList();
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * pdfModels is replaced on the background thread, and the main-thread callbacks read it
     * afterwards. Both callbacks run checkTime first, so needSleepTime is current before
     * refreshSuccess or refreshError posts with it.
     */
    private void getRefreshPdf(final boolean isDelete) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() {
                currentTimeMillis = System.currentTimeMillis();
                pdfModels = getPdfList();
                return null;
            }

            @Override
            public void onSuccess(Void result) {
                checkTime();
                refreshSuccess(isDelete);
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                checkTime();
                refreshError();
            }
        });
    }

    /**
     * The old map is cleared before being replaced, so any other reference to that same instance
     * also sees it empty.
     */
    private void resetToFresh() {
        pdfModels = new ArrayList<>();
        pdfIds = new ArrayList<>();
        isCheckedMap.clear();
        isCheckedMap = new LinkedHashMap<>();
    }

    /**
     * Leaves multi-select and hides the selection bars, then pushes the current list and checked
     * map to the adapter with multi-select off.
     */
    private void refreshPdf() {
        isMultiSelect = false;
        isSelectAll = false;
        hideSelectTopBar();
        etPdfAdapter.refreshData(pdfModels, isMultiSelect, isCheckedMap);
    }

    /**
     * Example: a request taking 300 ms gives needSleepTime 700, so the spinner runs about one
     * second in total; a request taking 1500 ms gives 1, so it stops almost at once.
     */
    private void checkTime() {
        requestDeviceApiTime = System.currentTimeMillis() - currentTimeMillis;
        if (requestDeviceApiTime >= 1000) {
            needSleepTime = 1;
        } else {
            needSleepTime = 1000 - requestDeviceApiTime;
        }
    }

    //下拉刷新-请求网络错误-停止刷新转动
    private void refreshError() {
        // Only acts while the ring drawable is running; otherwise the spinner and the empty page
        // are left as they are.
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

    private void isShowEmptyPrompt() {
        // A null or empty list both count as empty and show the empty page instead of the list.
        if (Validator.isEmpty(pdfModels) || pdfModels.size() <= 0) {
            //隐藏列表,显示空页面
            myPdfRecyclerView.setVisibility(View.GONE);
            pdfEmptyRl.setVisibility(View.VISIBLE);
        } else {
            //显示列表,隐藏空页面
            myPdfRecyclerView.setVisibility(View.VISIBLE);
            pdfEmptyRl.setVisibility(View.GONE);
        }
    }

    private void initRecyclerView() {
        //初始化数据源
        pdfModels = new ArrayList<>();
        isCheckedMap = new LinkedHashMap<>();
        // The adapter starts with the same empty list instance that pdfModels holds, and
        // multi-select off.
        etPdfAdapter = new EtPdfAdapter(this, pdfModels, false);
        //绑定适配器内部回调接口
        etPdfAdapter.setOnItemCheckListener(onItemCheckListener);
        etPdfAdapter.setOnItemClickListener(onItemClickListener);
        etPdfAdapter.setOnItemLongClickListener(onItemLongClickListener);
        myPdfRecyclerView.setAdapter(etPdfAdapter);
        myPdfRecyclerView.setHasFixedSize(true);
        myPdfRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * The parameter is named like the model class and shadows it inside this method. If the user
     * refuses once, the rationale shows the denial message and asks again. A grant opens the
     * preview with the file's URL under "pdfUrl" and its name under "pdfName"; a final denial only
     * shows the message.
     */
    private void requestPermission(final PdfModel PdfModel) {
        PermissionUtils.permission(PermissionUtil.getStoragePermission())
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                        showMessage(R.string.denied_PDF_preview);
                        shouldRequest.again(true);
                    }
                }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                Intent intent = new Intent(EtPdfActivity.this, EtPdfPreviewActivity.class);
                intent.putExtra("pdfUrl", PdfModel.getUrl());
                intent.putExtra("pdfName", PdfModel.getFileName());
                ActivityUtils.startActivity(intent);
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                showMessage(R.string.denied_PDF_preview);
            }
        }).request();
    }

    /**
     * Example: 3 checked out of 5 sets the label to "select all" and isSelectAll to false; 5 of 5,
     * or more, sets "not select all" and true.
     */
    private void checkSize(LinkedHashMap<String, Boolean> linkedHashMap, int size) {

        if (linkedHashMap.size() < size) {
            myPdfTopSelectAllBtn.setText(R.string.select_all);
            isSelectAll = false;
        } else {
            myPdfTopSelectAllBtn.setText(R.string.not_select_all);
            isSelectAll = true;
        }
    }

    //点击-全选按钮-监听事件
    private void selectAll() {
        // Selecting all adds only the ids not yet in the map, so entries already there keep their
        // place in insertion order. Example: 4 files with 1 checked ends with 4 entries and the
        // title showing 4.
        if (!isSelectAll) {//全选
            for (int i = 0; i < pdfModels.size(); i++) {
                if (!isCheckedMap.containsKey(pdfModels.get(i).getId())) {
                    isCheckedMap.put(pdfModels.get(i).getId(), true);
                }
            }
            myPdfBottomLl.setVisibility(View.VISIBLE);
            myPdfTopSelectAllBtn.setText(R.string.not_select_all);
            isSelectAll = true;
        } else {
            //全不选
            myPdfBottomLl.setVisibility(View.GONE);
            isCheckedMap.clear();
            isCheckedMap = new LinkedHashMap<>();
            myPdfTopSelectAllBtn.setText(R.string.select_all);
            isSelectAll = false;
        }
        // pdfIds is rebuilt in both branches, so a later delete sends exactly what the map now
        // holds.
        pdfIds = new ArrayList<>(isCheckedMap.keySet());
        myPdfTitle.setText(String.format(getString(R.string.select_num_pdf), "" + isCheckedMap.size()));
        etPdfAdapter.refreshData(pdfModels, true, isCheckedMap);
    }

    private void multiSelect() {
        // With no files the toggle is ignored, so multi-select can't be entered on an empty list.
        if (Validator.isNotEmpty(pdfModels)) {
            isMultiSelect = !isMultiSelect;
            etPdfAdapter.refreshData(isMultiSelect);
            if (isMultiSelect) showSelectTopBar();
            else hideSelectTopBar();
        }
    }

    /**
     * Drops every check, turns off select-all and multi-select, redraws the list, and restores the
     * normal top bar.
     */
    private void cancelEvent() {
        //清空选中数据
        isMultiSelect = false;
        isSelectAll = false;
        isCheckedMap.clear();
        isCheckedMap = new LinkedHashMap<>();
        etPdfAdapter.refreshData(pdfModels, isMultiSelect, isCheckedMap);
        hideSelectTopBar();
    }

    //下拉刷新-监听
    private PullRefreshLayout.OnRefreshListener onRefreshListener = new PullRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // A pull-to-refresh keeps the current selection mode, since isDelete is false.
            getRefreshPdf(false);
        }
    };

    private EtPdfAdapter.OnItemLongClickListener onItemLongClickListener = new EtPdfAdapter.OnItemLongClickListener() {
        @Override
        public void onPdfModelLongClick(int position, PdfModel PdfModel, LinkedHashMap<String, Boolean> checkMap, int listSize) {
            // Enters multi-select if not already in it, and the title and bottom bar are then
            // forced to the single-selection state.
            if (!isMultiSelect) multiSelect();
            // checkSize runs against the adapter's map before the title is set, so the select-all
            // label matches the checks the adapter reports.
            checkSize(checkMap, listSize);
            myPdfTitle.setText(R.string.select_one_pdf);
            myPdfBottomLl.setVisibility(View.VISIBLE);
            // The adapter is put into multi-select again whether or not multiSelect just toggled
            // it.
            etPdfAdapter.refreshData(true);
        }
    };

    //点击PDF文件-监听
    private EtPdfAdapter.OnItemClickListener onItemClickListener = new EtPdfAdapter.OnItemClickListener() {
        @Override
        public void onPdfModelClick(PdfModel PdfModel, int position, CheckBox checkBox) {
            // In multi-select a tap only flips the row's CheckBox; isCheckedMap and pdfIds change
            // in onItemCheck, not here.
            if (isMultiSelect) {//选择多选时
                checkBox.setChecked(!checkBox.isChecked());
            } else {
                //没有选择多选-进入预览阶段
                requestPermission(PdfModel);
            }
        }
    };

    //viewHolder-checkBox选中状态变化-监听
    private EtPdfAdapter.OnItemCheckListener onItemCheckListener = new EtPdfAdapter.OnItemCheckListener() {
        @Override
        public void onItemCheck(int position, PdfModel PdfModel, LinkedHashMap<String, Boolean> checkMap, int listSize) {
            // Adopts the adapter's map instance itself as isCheckedMap, so later clears in this
            // activity act on that same object.
            isCheckedMap = checkMap;
            pdfIds = new ArrayList<>();
            for (String id : checkMap.keySet()) {
                pdfIds.add(id);
            }
            // One check shows the single-file title, and more than one shows the count; both show
            // the delete bar. With none checked in multi-select, the title shows 0 and the bar is
            // hidden.
            if (checkMap.size() == 1) {
                myPdfTitle.setText(R.string.select_one_pdf);
                myPdfBottomLl.setVisibility(View.VISIBLE);
            } else if (checkMap.size() > 1) {
                myPdfTitle.setText(String.format(getString(R.string.select_num_pdf), "" + checkMap.size()));
                myPdfBottomLl.setVisibility(View.VISIBLE);
            } else {
                //全不选
                if (isMultiSelect) {
                    myPdfTitle.setText(String.format(getString(R.string.select_num_pdf), "" + checkMap.size()));
                    myPdfBottomLl.setVisibility(View.GONE);
                }
            }
            checkSize(checkMap, listSize);
        }
    };

    /**
     * Swaps the back and multi-select buttons for cancel and select-all, and shows the current
     * checked count in the title.
     */
    private void showSelectTopBar() {
        myPdfMultiSelectBtn.setVisibility(View.GONE);
        myPdfBackBtn.setVisibility(View.GONE);

        myPdfCancelBtn.setVisibility(View.VISIBLE);
        myPdfTopSelectAllBtn.setVisibility(View.VISIBLE);

        myPdfCancelBtn.setText(R.string.cancel);
        myPdfTopSelectAllBtn.setText(R.string.select_all);
        myPdfTitle.setText(String.format(getString(R.string.select_num_pdf), "" + isCheckedMap.size()));
    }

    /**
     * Restores the normal top bar and title and hides the bottom delete bar, without touching the
     * selection data.
     */
    private void hideSelectTopBar() {
        myPdfBottomLl.setVisibility(View.GONE);
        myPdfMultiSelectBtn.setVisibility(View.VISIBLE);
        myPdfBackBtn.setVisibility(View.VISIBLE);

        myPdfCancelBtn.setVisibility(View.GONE);
        myPdfTopSelectAllBtn.setVisibility(View.GONE);
        myPdfTitle.setText(R.string.my_pdf);
    }

    //所有控件通用监听事件到此
    @Override
    public void onClick(View v) {
        // Every button shares this one listener, which routes each click by view id.
        switch (v.getId()) {
            case R.id.my_pdf_back_btn:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.my_pdf_cancel_btn:
                cancelEvent();
                break;
            case R.id.my_pdf_delete_rl:
                confirmDeleteDialog();
                break;
            case R.id.my_pdf_multi_select_btn:
                multiSelect();
                break;
            case R.id.my_pdf_top_select_all_btn:
                selectAll();
                break;
            default:
                break;
        }
    }

    private void confirmDeleteDialog() {
        // A two-button popup; only the positive button goes on to pdfDelete, and both dismiss the
        // dialog first.
        CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(this, CloudCommonPopupConstants.COMMON_TWO_BUTTON);
        builder.setTitle(getResources().getString(R.string.prompt));
        builder.setMessage(getResources().getString(R.string.confirm_delete));
        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                pdfDelete();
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

    private void pdfDelete() {
        // pdfIds comes from the last onItemCheck or selectAll call.
        HttpManager.getInstance().request().pdfDelete(userPreferences.getUserId(), EtUtils.transFiles(pdfIds), String.class, new MiaoHttpManager.Callback<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onResponse(MiaoHttpEntity<String> entity) {
                hideProgressDialog();
                // On success the selection is cleared, then the list is reloaded with isDelete
                // true, so refreshSuccess also leaves multi-select mode.
                resetCheckList();
                getRefreshPdf(true);
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> entity) {
                hideProgressDialog();
                // On failure the list is not reloaded: the checks are dropped and refreshPdf
                // leaves multi-select with the list as it was.
                resetCheckList();
                refreshPdf();
            }

            @Override
            public void onError(Exception e) {
                hideProgressDialog();
                // Errors are handled like a failure response: the selection is cleared and the
                // current list is redrawn without a reload.
                resetCheckList();
                refreshPdf();
            }
        });
    }

    /**
     * 重置所有已选数据
     */
    private void resetCheckList() {
        // Unlike resetToFresh, this keeps pdfModels, so the list shown stays the same until the
        // next reload.
        pdfIds = new ArrayList<>();
        isCheckedMap.clear();
        isCheckedMap = new LinkedHashMap<>();
    }
}
