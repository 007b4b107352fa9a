/*
 * Shows the pages of one book in a three-column grid, where the user can switch between all and
 * starred pages, flip the page order, select pages, and then delete them, export them to a PDF,
 * copy them to the album, or open the camera to add more. The book id and name come in as intent
 * extras, and the id keys every page query. The current order, star filter, select mode and the
 * selectedPages map are shared by all the handlers. Most user actions end in loadPages, which
 * rebuilds the list, drops selections of pages that are now marked deleted, and hands both list
 * and selection to the adapter. Realm change notifications and the sticky BaseEvent also lead back
 * to loadPages.
 */
package com.meldenix.global.cloud.ui.books;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.badoo.mobile.util.WeakHandler;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.l;
import com.meldenix.global.cloud.R;
import com.meldenix.global.cloud.adapter.PageListAdapter;
import com.meldenix.global.cloud.entity.realm.BookEntity;
import com.meldenix.global.cloud.entity.realm.PageEntity;
import com.meldenix.global.cloud.entity.realm.PdfEntity;
import com.meldenix.global.cloud.event.BaseEvent;
import com.meldenix.global.cloud.prefs.SessionManager;
import com.meldenix.global.cloud.ui.base.BaseActivity;
import com.meldenix.global.cloud.ui.camera.CameraActivity;
import com.meldenix.global.cloud.ui.component.ControlScrollGridLayoutManager;
import com.meldenix.global.cloud.ui.component.dialog.CommonDialog;
import com.meldenix.global.cloud.ui.component.dialog.DialogType;
import com.meldenix.global.cloud.ui.component.dialog.LoadingDialog2;
import com.meldenix.global.cloud.ui.component.dialog.ToastDialog;
import com.meldenix.global.cloud.ui.component.popup.SortDialog;
import com.meldenix.global.cloud.util.LocaleUtils;
import com.meldenix.global.cloud.util.PdfGenerator;
import com.meldenix.global.cloud.util.util.Validator;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the single View.OnClickListener for the eleven views wired in initListeners, and onClick
 * has one case for each of them.
 */
public class BookPageActivity extends BaseActivity implements View.OnClickListener {
    private PageListAdapter adapter;
    private ControlScrollGridLayoutManager layoutManager;

    /**
     * Holds the query result that initData or loadPages assigned last, so its order and contents
     * follow correctOrder and starFilter at that moment; toggleSelectAll walks it and the adapter
     * receives it through refreshData.
     */
    private List<PageEntity> pageEntities;
    private Realm realm;

    // Realm data changed listener
    private RealmChangeListener realmChangeListener;

    private int unusedIndex = 0;

    private SortDialog sortDialog;

    private RelativeLayout multiSelectButton;

    // Page status
    private boolean normalMode = false;
    /**
     * Keys are page ids and the values put here are always true. onSelectionChanged replaces the
     * field with the map the adapter passes in, so either side may fill it. Insertion order is
     * kept, and generatePdf and saveToAlbum walk keySet in that order.
     */
    private LinkedHashMap<String, Boolean> selectedPages;
    private boolean multiSelectMode = false;
    /**
     * Chooses the branch in toggleSelectAll, and is set by updateSelectAllText whenever the
     * selected count reaches the total.
     */
    private boolean allSelected = false;
    /**
     * Passed to loadPages as isStarSearch, and sent to the preview screen as the "isStar" extra.
     */
    private boolean starFilter = false;

    // Book data
    private String bookName;
    private String bookId;

    private SessionManager storageManager;

    private ImageView allPageImg;
    private ImageView starImg;
    private TextView allPageTv;
    private TextView starPageTv;


    // PDF params
    private List<String> picUrls;
    private EditText nameEditText;
    private CommonDialog pdfNameDialog;
    private TextView progressTitle;

    // View components
    private RelativeLayout topBar;
    private RelativeLayout emptyLayout;
    private RecyclerView recyclerView;
    private LinearLayout hideBottomLayout;

    // Top bar components
    private TextView cancelBtn;
    private TextView selectAllBtn;
    private TextView titleTv;
    private RelativeLayout unselectedRightTopBar;
    private RelativeLayout sortButton;

    private WeakHandler handler;

    private LoadingDialog2 loadingDialog;

    private RelativeLayout pdfLayout;
    private RelativeLayout deleteLayout;
    private RelativeLayout allPageLayout;
    private RelativeLayout starLayout;
    private RelativeLayout saveAlbumLayout;
    private RelativeLayout addLayout;
    private SimpleDateFormat dateFormat;
    private LinearLayout unselectedLeftTopBar;
    private ImageView backBtn;
    private TextView folderNameTv;
    private ImageView addBtn;

    /**
     * True gives ascending pageNum and false gives descending; it is passed to loadPages as
     * isSortAdd and to the preview as "isCorrectOrder".
     */
    private boolean correctOrder = true;

    private PageListAdapter.PageDeleteListener pageDeleteListener = new PageListAdapter.PageDeleteListener() {
    };
    /**
     * Uses the same title and bottom-bar rules as loadPages: one selected shows select_one, more
     * than one shows the count, and zero changes the view only in select mode. With zero selected
     * outside select mode, the title and bar are left as they are.
     */
    private PageListAdapter.PageSelectionListener pageSelectionListener = new PageListAdapter.PageSelectionListener() {
        @Override
        public void onSelectionChanged(int itemIndex, PageEntity entity, LinkedHashMap<String, Boolean> selectEntities, int allItemSize) {
            // Update the selection list and the select count
            selectedPages = selectEntities;

            LogUtils.b(new Object[]{new Gson().toJson(selectEntities)});
            if (selectEntities.size() == 1) {
                // Show the bottom bar while pages are selected
                titleTv.setText(R.string.select_one);
                hideBottomLayout.setVisibility(View.VISIBLE);
            } else if (selectEntities.size() > 1) {
                titleTv.setText(String.format(getString(R.string.select_num), "" + selectEntities.size()));
                hideBottomLayout.setVisibility(View.VISIBLE);
            } else if (multiSelectMode) {
                // Nothing selected in select mode
                titleTv.setText(String.format(getString(R.string.select_num), "" + selectEntities.size()));
                hideBottomLayout.setVisibility(View.GONE);
            }
            // For example, 4 selected out of 4 items sets the label to not_select_all and
            // allSelected to true.
            updateSelectAllText(selectEntities, allItemSize);
        }
    };

    /**
     * Behaves in one of two ways, chosen by multiSelectMode: toggle the item's checkbox, or open
     * the preview for the clicked page.
     */
    private PageListAdapter.PageClickListener pageClickListener = new PageListAdapter.PageClickListener() {
        @Override
        public void onPageClick(PageEntity entity, int index, CheckBox selectCheckBox) {
            if (multiSelectMode) {
                // In select mode a click toggles the item's checkbox
                selectCheckBox.setChecked(!selectCheckBox.isChecked());
            } else {
                // The index is the item's position in the list as it is currently ordered and
                // filtered, so correctOrder and starFilter travel with it to the preview.
                Intent intent = new Intent(BookPageActivity.this, BookPagePreviewActivity.class);
                intent.putExtra("isCorrectOrder", correctOrder);
                intent.putExtra("isStar", starFilter);
                intent.putExtra("isItemStar", entity.getIsStar());
                intent.putExtra("bookId", bookId);
                intent.putExtra("index", index);
                intent.putExtra("currentPageId", entity.getPageId());
                startActivity(intent);
            }
        }
    };

    /**
     * Callbacks from PdfGenerator. progressTitle is assigned only in onStart, so onProgress
     * depends on onStart having run first.
     */
    private PdfGenerator.Listener pdfListener = new PdfGenerator.Listener() {
        @Override
        public void onStart() {
            LogUtils.b(new Object[]{"onStart"});
            LoadingDialog2.Builder builder = new LoadingDialog2.Builder(BookPageActivity.this);
            builder.setMessage("");
            loadingDialog = builder.create();

            Window loadingLayout = loadingDialog.getWindow();
            // The title view is kept so that onProgress can rewrite its text on each step without
            // building a new dialog.
            progressTitle = (TextView) loadingLayout.findViewById(R.id.title);

            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }

        @Override
        public void onProgress(int position, long esp) {
            LogUtils.b(position, "耗时" + esp + "毫秒");

            // For example, position 3 with 10 entries in picUrls formats have_been_generated with
            // "3" and "10".
            progressTitle.setText(String.format(getString(R.string.have_been_generated),
                    "" + position,
                    "" + picUrls.size()));
        }

        @Override
        public void onComplete(long esp, final String destPdfPath, final String fileName) {
            loadingDialog.dismiss();

            // The transaction body sets the output path and the creation time on the PdfEntity
            // that realm.a returns for the generated fileName.
            realm.a(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    PdfEntity selPdfEntity = realm.a(PdfEntity.class, fileName);
                    selPdfEntity.setPdfPath(destPdfPath);
                    // Uses the shared dateFormat, which includes milliseconds, the same as
                    // updateTime in deleteSelected.
                    selPdfEntity.setCreateTime(dateFormat.format(new Date(System.currentTimeMillis())));
                }
            });

            ToastDialog.Builder saveBuilder = new ToastDialog.Builder(BookPageActivity.this);
            saveBuilder.setMessage(getString(R.string.saved_pdf));
            final ToastDialog saveDialog = saveBuilder.create();
            saveDialog.show();
            // The runnable only dismisses the saved-PDF toast; it is passed to handler.a together
            // with 900.
            handler.a(new Runnable() {
                @Override
                public void run() {
                    saveDialog.dismiss();
                }
            }, 900);
        }
    };


    /**
     * The order of the init calls matters. initViews binds the views, stores the realm field and
     * reads bookId. initData uses bookId to build the list and the adapter. initListeners comes
     * last because both the realm listener and EventBus registration can call loadPages, which
     * needs the adapter and selectedPages.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.gary_f9);
        com.blankj.utilcode.util.c.a(this, true);
        setContentView(R.layout.activity_book_page);
        initViews();
        initData();
        initSortDialog();
        initListeners();
    }

    /**
     * Initialize page order dialog
     */
    private void initSortDialog() {
        sortDialog = new SortDialog(this, sortListener);
    }

    /**
     * Besides binding views, it creates the handler, the session manager, the realm field and the
     * date format, and reads bookName and bookId from the intent.
     */
    private void initViews() {
        handler = new WeakHandler();
        storageManager = SessionManager.getInstance(this);
        // This instance serves the activity's main-thread queries and transactions and is closed
        // in onDestroy.
        realm = Realm.l();

        // Timestamp format with millisecond precision, shared by soft deletes and PDF completion.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

        saveAlbumLayout = findViewById(R.id.book_page_save_album_rl);

        allPageImg = findViewById(R.id.book_page_all_page_img);
        starImg = findViewById(R.id.book_page_star_img);

        allPageTv = findViewById(R.id.book_page_all_page_tv);
        starPageTv = findViewById(R.id.book_page_star_page_tv);

        emptyLayout = findViewById(R.id.book_page_empty_rl);

        hideBottomLayout = findViewById(R.id.book_page_hide_bottom_ll);
        addLayout = findViewById(R.id.book_page_add_rl);

        recyclerView = findViewById(R.id.book_page_recyclerView);
        topBar = findViewById(R.id.bookshelf_inside_top_bar);
        unselectedLeftTopBar = findViewById(R.id.book_page_unselected_left_top_bar);
        backBtn = findViewById(R.id.book_page_back_btn);
        folderNameTv = findViewById(R.id.book_page_folder_name_title);

        selectAllBtn = findViewById(R.id.books_page_select_all_btn);
        titleTv = findViewById(R.id.book_page_title);
        cancelBtn = findViewById(R.id.book_page_cancel_btn);

        unselectedRightTopBar = findViewById(R.id.books_page_unselected_right_top_bar);
        sortButton = findViewById(R.id.bookshelf_sort_btn);
        multiSelectButton = findViewById(R.id.book_page_multi_select_btn);

        allPageLayout = findViewById(R.id.book_page_all_page_rl);
        starLayout = findViewById(R.id.book_page_star_rl);

        deleteLayout = findViewById(R.id.book_page_delete_rl);
        pdfLayout = findViewById(R.id.book_page_pdf_rl);
        addBtn = findViewById(R.id.book_page_add_btn);


        // getStringExtra returns null when the extra is absent, and that null would then reach the
        // queries keyed by bookId.
        bookName = getIntent().getStringExtra("bookName");
        bookId = getIntent().getStringExtra("bookId");

        LogUtils.b(new Object[]{bookId});
        folderNameTv.setText(bookName);

        // The initial tab styling matches starFilter being false, the same colours and selection
        // state that showAllPages sets.
        starPageTv.setTextColor(getResources().getColor(R.color.normal_blue));
        allPageTv.setTextColor(getResources().getColor(R.color.blue_29b0d7));
        allPageImg.setSelected(true);
    }

    private void initListeners() {
        // Sets dataChanged before reloading so that loadPages can tell a data-driven reload from a
        // user-driven one.
        realmChangeListener = new RealmChangeListener() {
            @Override
            public void onChange(Object element) {
                dataChanged = true;
                loadPages(correctOrder, starFilter);
            }
        };

        // The same listener object is passed to realm.d in onDestroy, so this field must keep the
        // reference.
        realm.c(realmChangeListener);

        backBtn.setOnClickListener(this);
        selectAllBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        sortButton.setOnClickListener(this);
        multiSelectButton.setOnClickListener(this);
        allPageLayout.setOnClickListener(this);
        starLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
        pdfLayout.setOnClickListener(this);
        addBtn.setOnClickListener(this);
        saveAlbumLayout.setOnClickListener(this);
        // Registered once the selection map and adapter exist, since a sticky event is delivered
        // at once. Paired with the guarded unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Sticky and delivered on the main thread. For BOOKS_OR_PAGES_CHANGED it first looks for this
     * book marked with isDelete 1; if one is found it calls ActivityUtils.a(this). loadPages runs
     * in either case.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        switch (event.getEventType()) {
            case BOOKS_OR_PAGES_CHANGED: {
                BookEntity deleteBook = Realm.l()
                        .b(BookEntity.class)
                        .a("bookId", bookId)
                        .a("isDelete", 1)
                        .c();
                if (deleteBook != null) {
                    ActivityUtils.a(this);
                    LogUtils.b(new Object[]{"need return"});
                }

                loadPages(correctOrder, starFilter);
                break;
            }
        }
    }

    /**
     * Init for first time
     */
    private void initData() {
        pageEntities = new ArrayList<>();
        pageEntities = realm.b(PageEntity.class)
                .a("bookId", bookId)
                .a("isDelete", 0)
                .a()
                .a("pageNum", Sort.ASCENDING);

        // Must exist before initListeners runs, because a sticky event can be delivered during
        // register and loadPages reads this map.
        selectedPages = new LinkedHashMap<>();
        adapter = new PageListAdapter(this, pageEntities, false);
        adapter.setOnPageClickListener(pageClickListener);
        adapter.setOnPageSelectionListener(pageSelectionListener);
        adapter.setOnPageDeleteListener(pageDeleteListener);

        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        // Runs after the adapter is set, because the span lookup calls adapter.isFullSpan.
        initLayoutManager();

        updateEmptyView();
    }

    /**
     * Updates select all button text, set select all state
     */
    private void updateSelectAllText(LinkedHashMap<String, Boolean> selectEntities, int allItemSize) {
        if (selectEntities.size() < allItemSize) {
            selectAllBtn.setText(R.string.select_all);
            allSelected = false;
        } else {
            selectAllBtn.setText(R.string.not_select_all);
            allSelected = true;
        }
    }

    /**
     * Three columns; a full-span position returns layoutManager.b() as its span, and every other
     * position takes one column.
     */
    private void initLayoutManager() {
        layoutManager = new ControlScrollGridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Full-span items take a whole row
                return adapter.isFullSpan(position) ? layoutManager.b() : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Clears the selection before reloading, so ids picked in the starred view are not carried
     * into the full list, and then swaps the tab colours.
     */
    private void showAllPages() {
        starFilter = false;
        resetSelection();
        loadPages(correctOrder, starFilter);

        starPageTv.setTextColor(getResources().getColor(R.color.normal_blue));
        allPageTv.setTextColor(getResources().getColor(R.color.blue_29b0d7));

        allPageImg.setSelected(true);
        starImg.setSelected(false);
    }

    private void showStarredPages() {
        starFilter = true;
        resetSelection();
        loadPages(correctOrder, starFilter);

        allPageTv.setTextColor(getResources().getColor(R.color.normal_blue));
        starPageTv.setTextColor(getResources().getColor(R.color.blue_29b0d7));

        starImg.setSelected(true);
        allPageImg.setSelected(false);
    }

    /**
     * Leaves select mode in the activity's state and top bar but does not call
     * adapter.setSelectMode. Most callers follow it with loadPages or refreshData, which pass
     * multiSelectMode false to the adapter.
     */
    private void resetSelection() {
        titleTv.setText("");
        multiSelectMode = false;
        allSelected = false;
        selectedPages.clear();
        selectedPages = new LinkedHashMap<>();
        exitSelectMode();
    }

    /**
     * Returns without change when the list is empty, so select mode can't be entered with nothing
     * to pick. Otherwise it flips the mode, tells the adapter, and swaps the top and bottom bars.
     */
    private void toggleMultiSelect() {
        if (!Validator.isNotEmpty(pageEntities)) {
            return;
        }

        multiSelectMode = !multiSelectMode;

        adapter.setSelectMode(multiSelectMode);

        if (multiSelectMode) {
            enterSelectMode();
        } else {
            exitSelectMode();
        }
    }

    /**
     * When not all are selected, it adds every displayed page id that is missing and keeps
     * existing entries. For example, 2 of 5 selected adds 3 and the title shows 5. Otherwise it
     * empties the selection. Either way the adapter is refreshed with select mode on.
     */
    private void toggleSelectAll() {
        if (!allSelected) {
            for (int position = 0; position < pageEntities.size(); position++) {
                if (!selectedPages.containsKey(pageEntities.get(position).getPageId())) {
                    selectedPages.put(pageEntities.get(position).getPageId(), true);
                }
            }
            hideBottomLayout.setVisibility(View.VISIBLE);
            selectAllBtn.setText(R.string.not_select_all);
            allSelected = true;
        } else {
            hideBottomLayout.setVisibility(View.GONE);
            selectedPages.clear();
            selectedPages = new LinkedHashMap<>();
            selectAllBtn.setText(R.string.select_all);
            allSelected = false;
        }
        // Shown in both branches, so deselecting all leaves the title at a count of 0.
        titleTv.setText(String.format(getString(R.string.select_num), "" + selectedPages.size()));

        LogUtils.a("select all", new Object[]{new Gson().toJson(selectedPages)});

        adapter.refreshData(pageEntities, true, selectedPages);
    }

    /**
     * Passes false to refreshData so the adapter leaves select mode along with the activity.
     */
    private void cancelSelection() {
        resetSelection();
        titleTv.setText("");
        adapter.refreshData(pageEntities, false, selectedPages);
    }

    /**
     * Works in two steps. First it collects both the full and the small image path of each
     * selected page and hands them to a ThreadUtils.b task whose body calls FileUtils.d on each.
     * Then a transaction marks the same pages deleted and dirty with a fresh updateTime, resets
     * the selection and calls requestSync.
     */
    private void deleteSelected() {
        final List<String> urls = new ArrayList<>();
        PageEntity delPageNums;
        for (String key : selectedPages.keySet()) {
            delPageNums = realm.b(PageEntity.class)
                    .a("pageId", key)
                    .a("isDelete", 0)
                    .c();

            LogUtils.b(new Object[]{delPageNums.getPicUrl(), delPageNums.getSmallPicUrl()});

            // Two paths per page, so 3 selected pages give 6 entries in urls.
            urls.add(delPageNums.getPicUrl());
            urls.add(delPageNums.getSmallPicUrl());
        }

        ThreadUtils.b(new ThreadUtils.b<Void>() {
            @Override
            public Void a() {
                for (String url : urls) {
                    FileUtils.d(url);
                }
                return null;
            }

            @Override
            public void a(Void result) {

            }
        });


        realm.a(new Realm.Transaction() {
            @Override
            public void execute(Realm realmInstance) {
                PageEntity delPageNums;
                for (String key : selectedPages.keySet()) {
                    delPageNums = realm.b(PageEntity.class)
                            .a("pageId", key)
                            .a("isDelete", 0)
                            .c();

                    // Rows are kept with isDelete 1 rather than removed, so list queries filtering
                    // on isDelete 0 leave them out, and loadPages strips their ids from
                    // selectedPages.
                    delPageNums.setIsDelete(1);
                    delPageNums.setIsDirty(1);
                    delPageNums.setUpdateTime(dateFormat.format(new Date(System.currentTimeMillis())));
                }

                resetSelection();
                requestSync();
            }
        });
    }

    /**
     * Hides the normal top bar and the add button and shows cancel and select-all, with the title
     * set to the current selected count.
     */
    private void enterSelectMode() {
        normalMode = false;

        unselectedLeftTopBar.setVisibility(View.GONE);
        unselectedRightTopBar.setVisibility(View.GONE);
        cancelBtn.setVisibility(View.VISIBLE);
        selectAllBtn.setVisibility(View.VISIBLE);
        cancelBtn.setText(R.string.cancel);
        selectAllBtn.setText(R.string.select_all);
        addLayout.setVisibility(View.GONE);
        titleTv.setText(String.format(getString(R.string.select_num), "" + selectedPages.size()));
    }

    /**
     * Restores the normal bars and always hides the bottom action bar, whatever is still selected.
     */
    private void exitSelectMode() {
        normalMode = true;

        hideBottomLayout.setVisibility(View.GONE);
        unselectedLeftTopBar.setVisibility(View.VISIBLE);
        unselectedRightTopBar.setVisibility(View.VISIBLE);
        cancelBtn.setVisibility(View.GONE);
        selectAllBtn.setVisibility(View.GONE);
        addLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.book_page_all_page_rl:
                showAllPages();
                break;
            case R.id.book_page_save_album_rl:
                saveToAlbum();
                break;
            case R.id.book_page_back_btn:
                ActivityUtils.a(this);
                break;
            case R.id.book_page_star_rl:
                showStarredPages();
                break;
            case R.id.book_page_cancel_btn:
                cancelSelection();
                break;
            case R.id.bookshelf_sort_btn:
                sortDialog.show();
                break;
            case R.id.book_page_multi_select_btn:
                toggleMultiSelect();
                break;
            case R.id.books_page_select_all_btn:
                toggleSelectAll();
                break;
            case R.id.book_page_pdf_rl:
                exportPdf();
                break;
            case R.id.book_page_delete_rl:
                showDeleteDialog();
                break;
            case R.id.book_page_add_btn:
                openCamera();
                break;
        }
    }

    /**
     * deleteSelected runs only from the positive button; the negative button just closes the
     * dialog.
     */
    private void showDeleteDialog() {
        CommonDialog.Builder delBuilder = new CommonDialog.Builder(this, DialogType.COMMON_TWO_BUTTON);
        delBuilder.setTitle(getResources().getString(R.string.prompt));
        delBuilder.setMessage(getResources().getString(R.string.confirm_delete));
        delBuilder.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteSelected();
                dialog.dismiss();
            }
        });
        delBuilder.setNegativeButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        delBuilder.create().show();
    }

    /**
     * Copies the main image of each selected page into the album folder under a fresh UUID name
     * ending in .jpg, so repeated saves of the same page don't overwrite each other. Each copy is
     * announced to the media scanner.
     */
    private void saveToAlbum() {
        showProgressDialog();

        final String saveDir = storageManager.getAlbumPath();
        final List<String> pageIds = new ArrayList<>();
        // The ids are copied into a separate list before the thread starts, because resetSelection
        // later in this method empties selectedPages.
        pageIds.addAll(selectedPages.keySet());

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Opened on the worker thread, since the activity's Realm instance can't be used
                // from another thread, and closed once the copies are done.
                Realm flag = Realm.l();
                // The loop runs only when FileUtils.c(saveDir) returns true; in either case the
                // worker's Realm is closed afterward.
                if (FileUtils.c(saveDir)) {
                    for (String copyListId : pageIds) {
                        LogUtils.b(new Object[]{"copyListId", copyListId});

                        String srcPath = flag
                                .b(PageEntity.class)
                                .a("pageId", copyListId)
                                .a("isDelete", 0)
                                .c()
                                .getPicUrl();

                        // saveDir is joined to the file name with no separator added, so the album
                        // path must end with one.
                        String destPath = saveDir + UUID.randomUUID() + ".jpg";
                        FileUtils.a(srcPath,
                                destPath,
                                new FileUtils.OnReplaceListener() {
                                    @Override
                                    public boolean onReplace() {
                                        return false;
                                    }
                                });

                        // ACTION_MEDIA_SCANNER_SCAN_FILE with the file URI asks the media scanner
                        // to index the new copy so it shows up in gallery apps.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + destPath)));
                    }
                }
                flag.close();
            }
        }).start();

        hideProgressDialog();

        ToastDialog.Builder saveBuilder = new ToastDialog.Builder(this);
        saveBuilder.setMessage(getString(R.string.saved_album));
        final ToastDialog saveDialog = saveBuilder.create();
        saveDialog.show();
        handler.a(new Runnable() {
            @Override
            public void run() {
                saveDialog.dismiss();
            }
        }, 900);

        resetSelection();
        loadPages(correctOrder, starFilter);
    }

    /**
     * An empty name shows pdf_rename_empty. A name with an illegal symbol opens a one-button
     * notice and leaves the naming dialog open. Any other name is made unique among PdfEntity
     * names and passed to generatePdf.
     */
    private void exportPdf() {
        CommonDialog.Builder builder = new CommonDialog.Builder(BookPageActivity.this, DialogType.EDT_TWO_BUTTON);
        builder.setTitle(getResources().getString(R.string.prompt));
        builder.setMessage(getResources().getString(R.string.input_pdf_name));
        builder.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (Validator.isNotEmpty(nameEditText.getText().toString())) {
                    if (LocaleUtils.hasIllegalSymbol(nameEditText.getText().toString())) {
                        CommonDialog.Builder builder = new CommonDialog.Builder(BookPageActivity.this, DialogType.COMMON_ONE_BUTTON);
                        builder.setTitle(getResources().getString(R.string.prompt));
                        builder.setMessage(getResources().getString(R.string.nickname_toast_symbol));
                        builder.setPositiveButton(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    } else {
                        String pdfName = nameEditText.getText().toString();

                        PdfEntity pdfEntity = realm.b(PdfEntity.class).a("pdfName", pdfName).c();
                        int counter = 0;
                        String destPDFName = pdfName;
                        // Appends an increasing counter until no PdfEntity has that name. For
                        // example, if the plain name and the counter-1 variant both exist, the
                        // loop stops at counter 2.
                        while (Validator.isNotEmpty(pdfEntity)) {
                            counter++;
                            destPDFName = pdfName + String.format(getString(R.string.repeat_name_format), "" + counter);
                            pdfEntity = realm.b(PdfEntity.class)
                                    .a("pdfName", destPDFName).c();
                        }

                        LogUtils.b(new Object[]{destPDFName});

                        // Must run before resetSelection, because generatePdf reads selectedPages
                        // to collect the image paths.
                        generatePdf(destPDFName);
                        resetSelection();
                        loadPages(correctOrder, starFilter);
                        dialog.dismiss();
                    }
                } else {
                    showMessage(R.string.pdf_rename_empty);
                }
            }
        });
        builder.setNegativeButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        pdfNameDialog = builder.create();
        // Looked up after create and before show, so the positive button's handler can read the
        // typed name.
        nameEditText = (EditText) pdfNameDialog.getWindow().findViewById(R.id.edt);
        pdfNameDialog.show();
    }

    /**
     * Asks for camera, storage-read and vibrate permission. On a rationale it shows denied_camera
     * and requests again. Once granted it opens CameraActivity with this bookId, and on denial it
     * shows denied_camera.
     */
    private void openCamera() {
        PermissionUtils.a(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.VIBRATE)
                .a(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        showMessage(R.string.denied_camera);
                        shouldRequest.again(true);
                    }
                }).a(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                LogUtils.b(permissionsGranted);
                Intent intent = new Intent(BookPageActivity.this, CameraActivity.class);
                intent.putExtra("bookId", bookId);
                ActivityUtils.a(intent);
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                showMessage(R.string.denied_camera);
                LogUtils.b(permissionsDeniedForever, permissionsDenied);
            }
        }).a(new PermissionUtils.ThemeCallback() {
            @Override
            public void onActivityCreate(Activity activity) {
                l.a(activity);
            }
        }).b();
    }

    /**
     * Collects the main image path of each selected page, in the map's key order, into picUrls. It
     * then builds a PdfGenerator for a fixed folder under the external storage root and sets
     * pdfListener before generate is called inside the ThreadUtils.a task, so onStart, onProgress
     * and onComplete reach this screen.
     */
    private void generatePdf(final String destPDFName) {
        pdfNameDialog.dismiss();

        picUrls = new ArrayList<>();
        realm.a(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (String key : selectedPages.keySet()) {
                    // For each id, the picUrl of the first non-deleted match is used.
                    String url = realm
                            .b(PageEntity.class)
                            .a("pageId", key)
                            .a("isDelete", 0)
                            .a()
                            .get(0)
                            .getPicUrl();
                    picUrls.add(url);
                }
            }
        });

        String pdfDir = Environment.getExternalStorageDirectory() + "/CZUR/pdf/";
        LogUtils.b(new Object[]{"pdf path: " + pdfDir, "paths" + picUrls});

        final PdfGenerator pdfGenerator = new PdfGenerator(this, pdfDir, picUrls, destPDFName);
        pdfGenerator.setListener(pdfListener);

        ThreadUtils.a(new ThreadUtils.b<Void>() {
            @Override
            public Void a() {
                pdfGenerator.generate();
                return null;
            }

            @Override
            public void a(Void result) {

            }
        });
    }

    /**
     * Shows the empty layout instead of the grid whenever the current list has no pages.
     */
    private void updateEmptyView() {
        LogUtils.b(new Object[]{"pageEntities.size()", pageEntities.size()});
        if (pageEntities.size() <= 0) {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Set to true only by the realm change listener and cleared at the end of loadPages. The
     * empty-list early return skips the clear, so the flag stays true until a later call reaches
     * the end.
     */
    private boolean dataChanged = false;

    /**
     * Chooses one of four queries from order (ascending or descending pageNum) and the star filter
     * (with or without isStar 1), each limited to this book and isDelete 0. It then prunes the
     * selection, updates the title and bottom bar, and pushes the list and selection to the
     * adapter.
     */
    private void loadPages(boolean isSortAdd, boolean isStarSearch) {
        LogUtils.b(new Object[]{isSortAdd, isStarSearch});

        if (isSortAdd) {
            if (isStarSearch) {
                pageEntities = realm.b(PageEntity.class)
                        .a("bookId", bookId)
                        .a("isStar", 1)
                        .a("isDelete", 0)
                        .a()
                        .a("pageNum", Sort.ASCENDING);
            } else {
                pageEntities = realm.b(PageEntity.class)
                        .a("bookId", bookId)
                        .a("isDelete", 0)
                        .a()
                        .a("pageNum", Sort.ASCENDING);
            }
        } else {
            if (isStarSearch) {
                pageEntities = realm.b(PageEntity.class)
                        .a("bookId", bookId)
                        .a("isStar", 1)
                        .a("isDelete", 0)
                        .a()
                        .a("pageNum", Sort.DESCENDING);
            } else {
                pageEntities = realm.b(PageEntity.class)
                        .a("bookId", bookId)
                        .a("isDelete", 0)
                        .a()
                        .a("pageNum", Sort.DESCENDING);
            }
        }

        // Removes the ids of this book's pages now marked deleted. For example, if 3 pages are
        // selected and one is deleted elsewhere, 2 remain and the title shows 2.
        RealmResults<PageEntity> delPageNums = realm.b(PageEntity.class)
                .a("bookId", bookId)
                .a("isDelete", 1)
                .a();

        for (PageEntity delItem : delPageNums) {
            if (selectedPages.containsKey(delItem.getPageId())) {
                selectedPages.remove(delItem.getPageId());
            }
        }

        if (selectedPages.size() == 1) {
            // Show the bottom bar while pages are selected
            titleTv.setText(R.string.select_one);
            hideBottomLayout.setVisibility(View.VISIBLE);
        } else if (selectedPages.size() > 1) {
            titleTv.setText(String.format(getString(R.string.select_num), "" + selectedPages.size()));
            hideBottomLayout.setVisibility(View.VISIBLE);
        } else {
            // Taken only when the list is empty and the reload came from a Realm change. It leaves
            // select mode entirely, whereas a user-driven reload of an empty list falls through.
            if (pageEntities.size() <= 0 && dataChanged) {
                // Selection reset
                resetSelection();
                titleTv.setText("");
                adapter.refreshData(pageEntities, false, selectedPages);
                updateEmptyView();
                return;
            }
            if (multiSelectMode) {
                // Nothing selected in select mode
                titleTv.setText(String.format(getString(R.string.select_num), "" + selectedPages.size()));
                hideBottomLayout.setVisibility(View.GONE);
            }

        }
        updateSelectAllText(selectedPages, adapter.getPageCount());

        // Passes multiSelectMode through, so a reload keeps the adapter in whichever mode the
        // activity is in.
        adapter.refreshData(pageEntities, multiSelectMode, selectedPages);
        updateEmptyView();

        dataChanged = false;
    }

    /**
     * Holds the previous scroll state so that the DRAGGING case can see whether a fling was still
     * running.
     */
    int scrollState = 0;

    /**
     * On each scroll-state change it calls members of Fresco.c(). Which one is chosen depends on
     * the new state, and for DRAGGING also on the previous state kept in scrollState.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            switch (newState) {
                //滑动停止
                case RecyclerView.SCROLL_STATE_IDLE: {
                    LogUtils.b(new Object[]{"停止滑动"});
                    if (Fresco.c().g()) {
                        Fresco.c().f();
                    }
                    break;
                }
                // Dragging: pause only when it follows a fling
                case RecyclerView.SCROLL_STATE_DRAGGING: {
                    if (scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                        LogUtils.b(new Object[]{"触摸滑动不需要加载"});
                        Fresco.c().e();
                    } else {
                        LogUtils.b(new Object[]{"触摸滑动需要加载"});
                        if (Fresco.c().g()) {
                            Fresco.c().f();
                        }
                    }

                    break;
                }
                //惯性滑动
                case RecyclerView.SCROLL_STATE_SETTLING: {
                    LogUtils.b(new Object[]{"惯性滑动"});
                    Fresco.c().e();
                    break;
                }
            }

            // Stored after the switch, so the next call compares against this state.
            scrollState = newState;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    /**
     * Both order choices clear the selection before reloading, because positions in the grid
     * change; cancel only closes the dialog.
     */
    private SortDialog.OnSortListener sortListener = new SortDialog.OnSortListener() {
        @Override
        public void onOptionClick(int id) {
            switch (id) {
                case R.id.book_page_correct_order_ll:
                    correctOrder = true;
                    sortDialog.dismiss();
                    resetSelection();
                    loadPages(correctOrder, starFilter);
                    break;
                case R.id.book_page_inverted_order_ll:
                    correctOrder = false;
                    sortDialog.dismiss();
                    resetSelection();
                    loadPages(correctOrder, starFilter);
                    break;
                case R.id.book_page_dialog_cancel_btn:
                    sortDialog.dismiss();
                    break;
            }
        }
    };

    /**
     * The listener is removed before the realm field is closed, and unregister is guarded so it
     * runs only when this activity is still registered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.d(realmChangeListener);
        realm.close();
        releaseResources();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
