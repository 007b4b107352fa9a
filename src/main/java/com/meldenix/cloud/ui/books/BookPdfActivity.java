/*
 * Shows the locally stored PDFs that are not marked deleted, newest first, in a list backed by a
 * live Realm query, and lets the user open one or pick several for deletion. Item clicks, long
 * presses and checkbox changes from BookPdfAdapter drive a multi-select mode whose state lives in
 * isMultiSelect, isSelectAll and isCheckedMap, and each change is pushed back to the adapter
 * through refreshData. Deleting removes the files on an IO thread, flags the rows as deleted in a
 * Realm transaction and then calls startAutoSync. The Realm opened in initComponent must exist
 * before initRecyclerView and registerEvent run, and it is closed in onDestroy.
 */
package com.meldenix.cloud.ui.books;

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

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.meldenix.cloud.R;
import com.meldenix.cloud.adapter.BookPdfAdapter;
import com.meldenix.cloud.entity.realm.BookPdfEntity;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopup;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants;
import com.meldenix.cloud.util.PermissionUtil;
import com.meldenix.cloud.util.validator.Validator;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Handles its own toolbar clicks through onClick, so every view registered in registerEvent needs
 * a matching case there.
 */
public class BookPdfActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout pdfEmptyRl;
    private RelativeLayout myPdfDeleteRl;
    private RecyclerView myPdfRecyclerView;
    private LinearLayout myPdfBottomLl;
    private BookPdfAdapter bookPdfAdapter;
    private ImageView myPdfBackBtn;
    private TextView myPdfTopSelectAllBtn;
    private TextView myPdfTitle;
    private TextView myPdfCancelBtn;
    private RelativeLayout myPdfMultiSelectBtn;
    private RecyclerView gridFileList;
    /**
     * Holds the live RealmResults from initRecyclerView, so rows whose isDelete becomes 1 drop out
     * of it without a new query; the adapter is given this same list.
     */
    private List<BookPdfEntity> pdfEntities;
    /**
     * Default Realm instance used for the query, the change listener and both transactions, so it
     * must stay open until onDestroy.
     */
    private Realm realm;

    /**
     * Runs after any committed change to the default Realm, not only to PDF rows; because
     * pdfEntities is already live, it only re-binds the adapter with the current selection state
     * and rechecks the empty view.
     */
    private RealmChangeListener realmChangeListener = new RealmChangeListener() {
        @Override
        public void onChange(Object o) {
            bookPdfAdapter.refreshData(pdfEntities, isMultiSelect, isCheckedMap);
            isShowEmptyPrompt();
        }
    };

    /**
     * A long press always ends in multi-select mode: multiSelect toggles, so it is called only
     * when the mode is off, then the select-all label is synced, the bottom bar is shown and the
     * adapter is told to show checkboxes.
     */
    private BookPdfAdapter.OnItemLongClickListener onItemLongClickListener = new BookPdfAdapter.OnItemLongClickListener() {
        @Override
        public void onBookPdfEntityLongClick(int position, BookPdfEntity entity, LinkedHashMap<String, Boolean> isCheckedMap, int totalSize) {
            if (!isMultiSelect) {
                multiSelect();
            }
            checkSize(isCheckedMap, totalSize);
            myPdfTitle.setText(R.string.select_one_pdf);
            myPdfBottomLl.setVisibility(View.VISIBLE);
            bookPdfAdapter.refreshData(true);
        }
    };

    private BookPdfAdapter.OnItemClickListener onItemClickListener = new BookPdfAdapter.OnItemClickListener() {
        @Override
        public void onBookPdfEntityClick(BookPdfEntity entity, int position, CheckBox checkBox) {
            // While selecting, a tap flips the row's checkbox instead of opening the PDF.
            if (isMultiSelect) {
                checkBox.setChecked(!checkBox.isChecked());
            } else {
                // Outside multi-select, storage permission is needed before the preview can be
                // opened.
                requestPermission(entity);
            }
        }
    };


    private BookPdfAdapter.OnItemCheckListener onItemCheckListener = new BookPdfAdapter.OnItemCheckListener() {
        @Override
        public void onItemCheck(int position, BookPdfEntity entity, LinkedHashMap<String, Boolean> isCheckedMap, int totalSize) {
            // Adopts the adapter's map so that selectAll, deletePdf and cancelEvent work on the
            // same selection the rows show.
            BookPdfActivity.this.isCheckedMap = isCheckedMap;
            // Title and bottom bar follow the count: one item uses the singular text, two or more
            // use the numeric text, and zero in multi-select keeps the numeric text but hides the
            // delete bar, so size 0 shows a count of 0 with no bar.
            if (isCheckedMap.size() == 1) {
                myPdfTitle.setText(R.string.select_one_pdf);
                myPdfBottomLl.setVisibility(View.VISIBLE);
            } else {
                if (isCheckedMap.size() > 1) {
                    myPdfTitle.setText(String.format(getString(R.string.select_num_pdf), "" + isCheckedMap.size()));
                    myPdfBottomLl.setVisibility(View.VISIBLE);
                } else {
                    if (isMultiSelect) {
                        myPdfTitle.setText(String.format(getString(R.string.select_num_pdf), "" + isCheckedMap.size()));
                        myPdfBottomLl.setVisibility(View.GONE);
                    }
                }
            }
            checkSize(isCheckedMap, totalSize);
        }
    };

    /**
     * isMultiSelect says whether rows show checkboxes; isSelectAll records whether the top button
     * currently offers deselect all, and is set by checkSize, selectAll and the reset paths.
     */
    private boolean isMultiSelect = false;
    private boolean isSelectAll = false;

    /**
     * Selected items keyed by pdfId; its size is used as the selection count throughout this
     * class.
     */
    private LinkedHashMap<String, Boolean> isCheckedMap;
    private List<BookPdfEntity> datas;

    /**
     * Order matters: initComponent opens the Realm that initRecyclerView queries, and
     * registerEvent attaches the Realm listener only once the adapter it refreshes exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.gary_f9);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_my_pdf);
        initComponent();
        initRecyclerView();

        registerEvent();
    }

    private void initComponent() {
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

        realm = Realm.getDefaultInstance();
    }

    private void registerEvent() {
        realm.addChangeListener(realmChangeListener);

        myPdfTopSelectAllBtn.setOnClickListener(this);
        myPdfCancelBtn.setOnClickListener(this);
        myPdfMultiSelectBtn.setOnClickListener(this);
        myPdfBackBtn.setOnClickListener(this);
        myPdfDeleteRl.setOnClickListener(this);
    }


    /**
     * Swaps the list for the empty placeholder; each branch shows one view and hides the other,
     * and it runs at startup, on Realm changes and after a delete.
     */
    private void isShowEmptyPrompt() {
        if (Validator.isEmpty(pdfEntities) || !(pdfEntities.size() > 0)) {
            myPdfRecyclerView.setVisibility(View.GONE);
            pdfEmptyRl.setVisibility(View.VISIBLE);
        } else {
            myPdfRecyclerView.setVisibility(View.VISIBLE);
            pdfEmptyRl.setVisibility(View.GONE);
        }
    }

    /**
     * Only rows with isDelete equal to 0 are listed, sorted by createTime newest first.
     */
    private void initRecyclerView() {
        pdfEntities = new ArrayList<>();
        isCheckedMap = new LinkedHashMap<>();
        pdfEntities = realm.where(BookPdfEntity.class)
                .equalTo("isDelete", 0)
                .sort("createTime", Sort.DESCENDING)
                .findAll();

        // The adapter starts with checkboxes hidden and gets all three listeners before it is
        // attached to the list.
        bookPdfAdapter = new BookPdfAdapter(this, pdfEntities, false);
        bookPdfAdapter.setOnItemCheckListener(onItemCheckListener);
        bookPdfAdapter.setOnItemClickListener(onItemClickListener);
        bookPdfAdapter.setOnItemLongClickListener(onItemLongClickListener);
        myPdfRecyclerView.setAdapter(bookPdfAdapter);
        myPdfRecyclerView.setHasFixedSize(true);
        myPdfRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        isShowEmptyPrompt();
    }

    private void scanSdPdfIsExist() {
        List<String> pdfExistPaths = new ArrayList<>();
        for (int i = 0; i < this.pdfEntities.size(); i++) {
            String pdfPath = this.pdfEntities.get(i).getPdfPath();
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
                @Override
                public Void doInBackground() {
                    if (!FileUtils.isFileExists(pdfPath)) {
                        pdfExistPaths.add(pdfPath);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                realm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        realm.where(BookPdfEntity.class)
                                                .equalTo("pdfPath", pdfPath)
                                                .findAll()
                                                .deleteFirstFromRealm();
                                    }
                                });
                            }
                        });
                    }
                    return null;
                }

                @Override
                public void onSuccess(Void result) {
                }
            });

        }

    }

    /**
     * Asks for the storage permissions from PermissionUtil; when a rationale is due it shows the
     * denied message and asks again, and only on grant does it start PdfPreviewActivity with the
     * PDF's path, id and name as extras.
     */
    private void requestPermission(BookPdfEntity entity) {
        PermissionUtils.permission(PermissionUtil.getStoragePermission())
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                        showMessage(R.string.denied_PDF_preview);
                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        Intent intent = new Intent(BookPdfActivity.this, PdfPreviewActivity.class);
                        intent.putExtra("pdfPath", entity.getPdfPath());
                        intent.putExtra("pdfId", entity.getPdfId());
                        intent.putExtra("pdfName", entity.getPdfName());
                        ActivityUtils.startActivity(intent);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        showMessage(R.string.denied_PDF_preview);
                    }
                }).request();
    }

    /**
     * Keeps the top button and isSelectAll in step with the selection: with 3 of 5 checked the
     * button offers select all and isSelectAll becomes false; with 5 of 5 it offers deselect all
     * and isSelectAll becomes true.
     */
    private void checkSize(LinkedHashMap<String, Boolean> isCheckedMap, int totalSize) {
        if (isCheckedMap.size() < totalSize) {
            myPdfTopSelectAllBtn.setText(R.string.select_all);
            isSelectAll = false;
        } else {
            myPdfTopSelectAllBtn.setText(R.string.not_select_all);
            isSelectAll = true;
        }
    }

    /**
     * Toggles multi-select but does nothing when there are no entries, so the mode cannot be
     * entered with nothing to pick; the top bar is swapped to match the new mode.
     */
    private void multiSelect() {
        if (Validator.isNotEmpty(pdfEntities)) {
            isMultiSelect = !isMultiSelect;
            bookPdfAdapter.refreshData(isMultiSelect);
            if (isMultiSelect) {
                showSelectTopBar();
            } else {
                hideSelectTopBar();
            }
        }
    }

    /**
     * A toggle driven by isSelectAll: when not all are selected it adds every listed pdfId missing
     * from the map, so existing entries stay and none repeat; otherwise it empties the selection
     * and hides the delete bar. Either way the title shows the new count and the adapter redraws
     * in selecting mode. With 2 of 4 picked, a tap adds the other 2 and the title shows 4.
     */
    private void selectAll() {
        if (!isSelectAll) {
            for (int i = 0; i < pdfEntities.size(); i++) {
                if (!isCheckedMap.containsKey(pdfEntities.get(i).getPdfId())) {
                    isCheckedMap.put(pdfEntities.get(i).getPdfId(), true);
                }
            }
            myPdfBottomLl.setVisibility(View.VISIBLE);
            myPdfTopSelectAllBtn.setText(R.string.not_select_all);
            isSelectAll = true;
        } else {
            myPdfBottomLl.setVisibility(View.GONE);
            isCheckedMap.clear();
            // A fresh map is assigned after clearing, and that new instance is what refreshData
            // below hands to the adapter.
            isCheckedMap = new LinkedHashMap<>();
            myPdfTopSelectAllBtn.setText(R.string.select_all);
            isSelectAll = false;
        }
        myPdfTitle.setText(String.format(getString(R.string.select_num_pdf), "" + isCheckedMap.size()));
        bookPdfAdapter.refreshData(pdfEntities, true, isCheckedMap);
    }

    /**
     * Leaves multi-select entirely: flags reset, selection emptied, checkboxes hidden and the
     * normal top bar restored.
     */
    private void cancelEvent() {
        isMultiSelect = false;
        isSelectAll = false;
        isCheckedMap.clear();
        isCheckedMap = new LinkedHashMap<>();
        bookPdfAdapter.refreshData(pdfEntities, false, isCheckedMap);
        hideSelectTopBar();
    }

    /**
     * Selection toolbar: back and multi-select give way to cancel and select all, and the title
     * shows the current count.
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
     * Normal toolbar, which also hides the delete bar so it cannot stay visible outside selection
     * mode.
     */
    private void hideSelectTopBar() {
        myPdfBottomLl.setVisibility(View.GONE);
        myPdfMultiSelectBtn.setVisibility(View.VISIBLE);
        myPdfBackBtn.setVisibility(View.VISIBLE);
        myPdfCancelBtn.setVisibility(View.GONE);
        myPdfTopSelectAllBtn.setVisibility(View.GONE);
        myPdfTitle.setText(R.string.my_pdf);
    }

    /**
     * 删除
     */
    private void deletePdf() {
        // Paths are read on the UI thread because Realm objects from this instance are confined to
        // the thread that opened it; ids with no matching row are skipped.
        List<String> needDeletePaths = new ArrayList<>();
        for (String pdfId : isCheckedMap.keySet()) {
            BookPdfEntity bookPdfEntity = realm.where(BookPdfEntity.class).equalTo("pdfId", pdfId).findFirst();
            if (bookPdfEntity != null) {
                needDeletePaths.add(bookPdfEntity.getPdfPath());
            }
        }
        // File deletion runs in the background and is not awaited; the Realm update below goes
        // ahead at once.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() {
                for (String item : needDeletePaths) {
                    FileUtils.delete(item);
                }
                return null;
            }

            @Override
            public void onSuccess(Void result) {
            }
        });

        // One timestamp with millisecond precision is shared by every row updated in this delete.
        String curDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
                .format(new Date(System.currentTimeMillis()));
        // Rows are soft deleted: isDelete 1 drops them out of the live list and isDirty 1 marks
        // them as changed, with updateTime set to the shared timestamp.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (String pdfId : isCheckedMap.keySet()) {
                    BookPdfEntity bookPdfEntity = BookPdfActivity.this.realm.where(BookPdfEntity.class)
                            .equalTo("pdfId", pdfId)
                            .findFirst();
                    if (bookPdfEntity != null) {
                        bookPdfEntity.setIsDelete(1);
                        bookPdfEntity.setIsDirty(1);
                        bookPdfEntity.setUpdateTime(curDate);
                    }
                }
            }
        });

        // After the commit the selection is reset as in cancelEvent, the list and empty view are
        // refreshed, and startAutoSync is called.
        isMultiSelect = false;
        isSelectAll = false;
        myPdfTitle.setText(R.string.my_pdf);
        isCheckedMap.clear();
        isCheckedMap = new LinkedHashMap<>();
        hideSelectTopBar();
        bookPdfAdapter.refreshData(pdfEntities, false, isCheckedMap);
        isShowEmptyPrompt();
        startAutoSync();

    }

    @Override
    public void onClick(View v) {
        // Each registered toolbar view maps to one action; delete goes through a confirmation
        // popup first.
        switch (v.getId()) {
            case R.id.my_pdf_back_btn:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.my_pdf_multi_select_btn:
                multiSelect();
                break;
            case R.id.my_pdf_delete_rl:
                confirmDeleteDialog();
                break;
            case R.id.my_pdf_cancel_btn:
                cancelEvent();
                break;
            case R.id.my_pdf_top_select_all_btn:
                selectAll();
                break;
        }
    }

    /**
     * Two-button popup in which only the positive button runs deletePdf, after dismissing the
     * dialog.
     */
    private void confirmDeleteDialog() {
        CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(this, CloudCommonPopupConstants.COMMON_TWO_BUTTON);
        builder.setTitle(getResources().getString(R.string.prompt));
        builder.setMessage(getResources().getString(R.string.confirm_delete));
        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                deletePdf();
            }
        });
        builder.setOnNegativeListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        CloudCommonPopup cloudCommonPopup = builder.create();
        cloudCommonPopup.show();
    }

    @Override
    protected void onDestroy() {
        // The listener is removed before the Realm is closed so no change callback reaches this
        // destroyed activity.
        super.onDestroy();
        realm.removeChangeListener(realmChangeListener);
        realm.close();
    }
}
