/*
 * Shows the pages of one book, or of one tag when the isTag extra is set, as a three-column grid
 * fed by Realm queries, and lets the user sort, filter to starred pages, select pages and act on
 * the selection. sortByOrder is the central refresh: the Realm change listener, the sticky
 * EventBus subscriber, the sort sheet and most actions call it to re-query, drop soft-deleted ids
 * from the selection and update the title, the bottom action buttons and the adapter. The
 * selection lives in isCheckedMap, keyed by page id; the adapter's check callback replaces it with
 * the adapter's own map, and resetStatus clears it, so actions that finish later work on a copy or
 * read it before it is cleared. Deleting and starring mark rows dirty with a new update time and
 * then start a sync. PDF export writes a new BookPdfEntity row before the file is built on an IO
 * thread, and the album copy runs on its own thread.
 */
package com.meldenix.cloud.ui.books;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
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

import com.badoo.mobile.util.WeakHandler;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.adapter.BookPageAdapter;
import com.meldenix.cloud.common.CZURConstants;
import com.meldenix.cloud.entity.realm.BookEntity;
import com.meldenix.cloud.entity.realm.BookPdfEntity;
import com.meldenix.cloud.entity.realm.PageEntity;
import com.meldenix.cloud.entity.realm.TagEntity;
import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.event.ChangeTagEvent;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.preferences.FirstPreferences;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.camera.CameraActivity;
import com.meldenix.cloud.ui.component.ControlScrollGridLayoutManager;
import com.meldenix.cloud.ui.component.dialog.BookPageSheetBottomDialog;
import com.meldenix.cloud.ui.component.popup.BlackRightPopup;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopup;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants;
import com.meldenix.cloud.ui.component.popup.SavePdfPopup;
import com.meldenix.cloud.util.EtUtils;
import com.meldenix.cloud.util.GeneratePdfUtils;
import com.meldenix.cloud.util.PermissionUtil;
import com.meldenix.cloud.util.validator.Validator;
import com.facebook.drawee.backends.pipeline.Fresco;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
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
 * Its own onClick handles every clickable view on the screen, routing by view id.
 */
public class BookPageActivity extends BaseActivity implements View.OnClickListener {

    private ImageView bookPageBackBtn;
    private TextView bookPageFolderNameTitle;
    private RelativeLayout bookPageFileStarRl;
    private RelativeLayout bookPageFileTagRl;
    private RelativeLayout bookPageMultiSelectBtn;
    private TextView bookPageStarPageTv;
    private TextView bookPageAllPageTv;
    private TextView bookPageSaveAlbumTv;
    private TextView bookPagePdfTv;
    private RelativeLayout bookPageStarRl;
    private RelativeLayout bookPageSaveAlbumRl;
    private RelativeLayout bookPagePdfRl;
    private RelativeLayout bookPageDeleteRl;
    private ImageView bookPageAllPageImg;
    private RelativeLayout bookPageAddRl;
    private TextView pagePreviewStarTv;
    private TextView bookPageDeleteTv;
    private ImageView bookPageDeleteImg;
    private ImageView bookPagePdfImg;
    private ImageView pagePreviewStarImg;
    private ImageView pagePreviewTagImg;
    private TextView pagePreviewTagTv;
    private LinearLayout bookPageHideBottomLl;
    private ImageView bookPageSaveAlbumImg;
    private LinearLayout bookPageUnselectedLeftTopBar;
    private RelativeLayout booksPageUnselectedRightTopBar;
    private ImageView bookPageAddBtn;
    private TextView booksPageSelectAllBtn;
    private TextView bookPageTitle;
    private TextView bookPageCancelBtn;
    private RelativeLayout bookshelfInsideTopBar;
    private ImageView bookshelfPageGuideImg;
    private TextView bookshelfPageGuideTv;
    private TextView bookshelfPageHideTv;
    private RelativeLayout bookshelfSortBtn;
    private RelativeLayout bookPageEmptyRl;
    private ImageView bookPageStarImg;
    private RecyclerView bookPageRecyclerView;

    /**
     * The list the adapter shows: a live RealmResults after a query, or a plain ArrayList when the
     * starred filter has copied the matching pages out of it.
     */
    private List<PageEntity> pageEntities;
    private BookPageAdapter bookPageAdapter;
    private Realm realm;
    private FirstPreferences firstPreferences;
    /**
     * Sent to the preview screen along with orderType and the filter state.
     */
    private boolean isCorrectOrder = true;
    /**
     * Sort mode for sortByOrder: 0 is page number ascending, 1 page number descending, 2 creation
     * time ascending, and any other value creation time descending.
     */
    private int orderType = 0;
    /**
     * Filter values from the intent: pages are matched on tagName when isTag is set, otherwise on
     * noteName.
     */
    private String tagName;
    private String noteName;
    private boolean isTag;
    private String tagId;
    /**
     * Soft-deleted pages (isDelete 1) of the same book or tag, which sortByOrder reads to remove
     * their ids from the selection.
     */
    private RealmResults<PageEntity> deleteEntities;
    /**
     * True while the starred tab is active; sortByOrder then keeps only pages whose isStar is 1,
     * and the bottom star action unstars instead of stars.
     */
    private boolean isStar = false;
    private int pageNum = 0;
    private SimpleDateFormat formatter;
    private boolean isOperate = false;
    /**
     * Set by the Realm listener just before it calls sortByOrder, so an empty result caused by a
     * data change resets selection mode and shows the empty view.
     */
    private boolean isRealmRefresh = false;
    private String bookId;
    /**
     * Scratch list for launching the tag editor; it is filled from the selection and cleared right
     * after.
     */
    private ArrayList<String> pageIds = new ArrayList<>();
    /**
     * Runs after any committed change to this activity's Realm instance, including its own star,
     * delete and PDF transactions, so those actions need no explicit list refresh.
     */
    private RealmChangeListener realmChangeListener = new RealmChangeListener() {
        @Override
        public void onChange(Object o) {
            isRealmRefresh = true;
            sortByOrder(orderType, isStar);
        }
    };
    private UserPreferences userPreferences;
    private RelativeLayout bookPageAllPageRl;
    /**
     * multiSelect toggles selection mode, so from normal mode a long press enters it; the title
     * then shows the single-selection text and the five bottom actions are enabled.
     */
    private BookPageAdapter.OnItemLongClickListener onItemLongClickListener = new BookPageAdapter.OnItemLongClickListener() {
        @Override
        public void onPageEntityLongClick(int position, PageEntity pageEntity, LinkedHashMap<String, Boolean> isCheckedMap, int totalSize) {
            multiSelect();
            checkSize(isCheckedMap, totalSize);
            bookPageTitle.setText(R.string.select_one);
            showAll();
            bookPageAdapter.refreshData(true);
        }
    };
    /**
     * Selected page ids mapped to true, kept in insertion order; that order becomes the page order
     * of a generated PDF.
     */
    private LinkedHashMap<String, Boolean> isCheckedMap;
    private BookPageAdapter.OnItemCheckListener onItemCheckListener = new BookPageAdapter.OnItemCheckListener() {
        @Override
        public void onItemCheck(int position, PageEntity pageEntity, LinkedHashMap<String, Boolean> isCheckedMap, int totalSize) {
            // Takes over the adapter's map, so later actions work on exactly what the grid shows
            // as checked.
            BookPageActivity.this.isCheckedMap = isCheckedMap;
            // The title and action buttons follow the count: 1 gives the single-selection text, 3
            // gives select_num filled with "3", and 0 disables every action.
            if (isCheckedMap.size() == 1) {
                bookPageTitle.setText(R.string.select_one);
                showAll();
            } else if (isCheckedMap.size() > 1) {
                bookPageTitle.setText(String.format(getString(R.string.select_num), "" + isCheckedMap.size()));
                showAll();
            } else {
                darkAll();
                // With nothing checked, the count text appears only in selection mode, so normal
                // mode keeps its empty title.
                if (isMultiSelect) {
                    bookPageTitle.setText(String.format(getString(R.string.select_num), "" + isCheckedMap.size()));
                }
            }
            checkSize(isCheckedMap, totalSize);
        }
    };
    private BookPageAdapter.OnItemClickListener onItemClickListener = new BookPageAdapter.OnItemClickListener() {
        @Override
        public void onPageEntityClick(PageEntity pageEntity, int position, CheckBox isCheckedBox) {
            // In selection mode a tap flips the item's checkbox instead of opening the page.
            if (isMultiSelect) {
                isCheckedBox.setChecked(!isCheckedBox.isChecked());
            } else {
                // The preview screen receives the filter, sort and star state together with the
                // tapped position and page id.
                Intent intent = new Intent(BookPageActivity.this, BookPagePreviewActivity.class);
                intent.putExtra("isCorrectOrder", isCorrectOrder);
                intent.putExtra("orderType", orderType);
                intent.putExtra("isStar", isStar);
                intent.putExtra("isTag", isTag);
                intent.putExtra("isItemStar", pageEntity.getIsStar());
                // 1 when the page has a non-empty tag name, otherwise 0.
                intent.putExtra("isItemTag", Validator.isNotEmpty(pageEntity.getTagName()) ? 1 : 0);
                intent.putExtra("noteName", noteName);
                intent.putExtra("tagId", tagId);
                intent.putExtra("tagName", tagName);
                intent.putExtra("bookId", bookId);
                intent.putExtra("index", position);
                intent.putExtra("currentPageId", pageEntity.getPageId());
                startActivity(intent);
            }
        }
    };
    /**
     * Selection-mode flag; it is toggled by multiSelect and cleared by resetStatus.
     */
    private boolean isMultiSelect = false;
    /**
     * Whether every page counts as checked; checkSize and selectAll keep it in step with the
     * select-all button label.
     */
    private boolean isSelectAll = false;
    private BookPageSheetBottomDialog bottomDialog;
    /**
     * Posts the delayed dismissal of the short confirmation popups.
     */
    private WeakHandler handler;
    /**
     * Folder for generated PDFs; generatePdf stores bookPdfPath plus pdfId plus ".pdf" as the file
     * path in the new row.
     */
    private String bookPdfPath;
    /**
     * The last scroll state seen by onScrollStateChanged, used to tell a drag that interrupts a
     * fling from a drag that starts at rest.
     */
    int preScrollState = 0;
    /**
     * Pauses Fresco image loading while the grid flings and resumes it when scrolling stops or a
     * drag starts from rest, so thumbnails are not decoded for rows that fly past.
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    if (Fresco.getImagePipeline().isPaused()) {
                        Fresco.getImagePipeline().resume();
                    }
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    // Dragging straight out of a fling keeps loading paused; a drag from rest
                    // resumes it.
                    if (preScrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                        Fresco.getImagePipeline().pause();
                    } else {
                        if (Fresco.getImagePipeline().isPaused()) {
                            Fresco.getImagePipeline().resume();
                        }
                    }
                    break;
                case RecyclerView.SCROLL_STATE_SETTLING:
                    Fresco.getImagePipeline().pause();
                    break;
            }
            preScrollState = newState;
        }
    };
    /**
     * Set by generatePdf before the PDF task starts and read by onGeneratePdfListener to find the
     * row created for this export.
     */
    private String pdfId;
    /**
     * Full image paths of the selected pages, in selection order; onGenerate uses its size as the
     * total page count.
     */
    private List<String> paths;
    private CloudCommonPopup commonPopup;
    /**
     * Text field inside the naming popup, looked up when namedPdf builds that popup.
     */
    private EditText dialogEdt;
    private SavePdfPopup savePdfPopup;
    /**
     * Title view of the progress popup, rewritten on every onGenerate call.
     */
    private TextView progressTitle;
    private ControlScrollGridLayoutManager controlScrollGridLayoutManager;
    /**
     * Each sort choice stores its orderType, closes the sheet, leaves selection mode and
     * re-queries; cancel only closes the sheet.
     */
    private BookPageSheetBottomDialog.OnPageBottomClickListener onPageBottomClickListener = new BookPageSheetBottomDialog.OnPageBottomClickListener() {
        @Override
        public void onItemClick(int id) {
            switch (id) {
                case R.id.book_page_correct_order_ll:
                    orderType = 0;
                    bottomDialog.dismiss();
                    resetStatus();
                    sortByOrder(orderType, isStar);
                    break;
                case R.id.book_page_inverted_order_ll:
                    orderType = 1;
                    bottomDialog.dismiss();
                    resetStatus();
                    sortByOrder(orderType, isStar);
                    break;
                case R.id.book_page_correct_time_order_ll:
                    orderType = 2;
                    bottomDialog.dismiss();
                    resetStatus();
                    sortByOrder(orderType, isStar);
                    break;
                case R.id.book_page_inverted_time_order_ll:
                    orderType = 3;
                    bottomDialog.dismiss();
                    resetStatus();
                    sortByOrder(orderType, isStar);
                    break;
                case R.id.book_page_dialog_cancel_btn:
                    bottomDialog.dismiss();
                    break;
            }
        }
    };
    /**
     * Progress callbacks of the PDF builder started in generatePdf; they rely on the pdfId and
     * paths fields that generatePdf set for this run.
     */
    private GeneratePdfUtils.OnGeneratePdfListener onGeneratePdfListener = new GeneratePdfUtils.OnGeneratePdfListener() {
        @Override
        public void onStart() {
            // A new progress popup is built for each export, and its title view is kept so
            // onGenerate can update it.
            SavePdfPopup.Builder builder = new SavePdfPopup.Builder(BookPageActivity.this);
            builder.setTitle("");
            savePdfPopup = builder.create();
            progressTitle = savePdfPopup.getWindow().findViewById(R.id.title);
            if (!savePdfPopup.isShowing()) {
                savePdfPopup.show();
            }
        }

        @Override
        public void onGenerate(int num, long pdfSize) {
            // Example: with 5 selected pages, after the second page the text is
            // have_been_generated filled with "2" and "5".
            progressTitle.setText(String.format(getString(R.string.have_been_generated), "" + num, "" + paths.size()));
        }

        @Override
        public void onFinish(long pdfSize, String pdfName, String pdfPath) {
            savePdfPopup.dismiss();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // The row created in generatePdf gets its size from the file now on disk, read
                    // through the path stored in that row.
                    BookPdfEntity bookPdfEntity = realm.where(BookPdfEntity.class).equalTo("isDelete", 0).equalTo("pdfId", pdfId).findFirst();
                    bookPdfEntity.setPdfSize("" + FileUtils.getFileLength(bookPdfEntity.getPdfPath()));
                }
            });
            // A confirmation popup is shown and dismissed after 900 ms through the weak handler.
            BlackRightPopup.Builder builder1 = new BlackRightPopup.Builder(BookPageActivity.this);
            builder1.setTitle(getString(R.string.saved_pdf));
            BlackRightPopup blackRightPopup = builder1.create();
            blackRightPopup.show();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    blackRightPopup.dismiss();
                }
            }, 900);
            // The new row is marked dirty, so a sync starts before the app moves to the PDF list
            // screen.
            startSyncNow();
            ActivityUtils.startActivity(BookPdfActivity.class);
        }

        @Override
        public void onFail() {
            // The file could not be written, so the row made for it in generatePdf is removed.
            savePdfPopup.dismiss();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.where(BookPdfEntity.class).equalTo("pdfId", pdfId).findFirst().deleteFromRealm();
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.gary_f9);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_book_page);
        // Order matters: initComponent opens the Realm and reads the filters that initRecyclerView
        // queries with, and registerEvent comes last because a sticky event delivered on
        // registering calls sortByOrder, which needs the adapter and isCheckedMap.
        initComponent();
        initRecyclerView();
        createBottomSheetDialog();
        registerEvent();
    }

    private void createBottomSheetDialog() {
        bottomDialog = new BookPageSheetBottomDialog(this, onPageBottomClickListener);
    }

    private void initComponent() {
        // Main-thread Realm instance used for every query and transaction in this activity;
        // onDestroy closes it.
        realm = Realm.getDefaultInstance();
        isTag = getIntent().getBooleanExtra("isTag", false);
        tagId = getIntent().getStringExtra("tagId");
        tagName = getIntent().getStringExtra("tagName");
        noteName = getIntent().getStringExtra("noteName");
        bookId = getIntent().getStringExtra("bookId");
        handler = new WeakHandler();
        userPreferences = UserPreferences.getInstance(this);
        // PDFs go under the app's private files directory in a per-user folder named after the
        // user id, with a pdf subfolder.
        bookPdfPath = getFilesDir() + File.separator + userPreferences.getUserId() + File.separator + "pdf/";
        firstPreferences = FirstPreferences.getInstance(this);
        // Format for the createTime and updateTime strings written to rows, with millisecond
        // precision.
        formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

        bookPageSaveAlbumRl = findViewById(R.id.book_page_save_album_rl);
        bookPageAllPageImg = findViewById(R.id.book_page_all_page_img);
        bookPageStarImg = findViewById(R.id.book_page_star_img);
        bookPageAllPageTv = findViewById(R.id.book_page_all_page_tv);
        bookPageStarPageTv = findViewById(R.id.book_page_star_page_tv);
        bookPageEmptyRl = findViewById(R.id.book_page_empty_rl);
        bookPageHideBottomLl = findViewById(R.id.book_page_hide_bottom_ll);
        bookPageRecyclerView = findViewById(R.id.book_page_recyclerView);
        bookPageAddRl = findViewById(R.id.book_page_add_rl);
        bookshelfInsideTopBar = findViewById(R.id.bookshelf_inside_top_bar);
        bookPageUnselectedLeftTopBar = findViewById(R.id.book_page_unselected_left_top_bar);
        bookPageBackBtn = findViewById(R.id.book_page_back_btn);
        bookPageFolderNameTitle = findViewById(R.id.book_page_folder_name_title);
        booksPageSelectAllBtn = findViewById(R.id.books_page_select_all_btn);
        bookPageTitle = findViewById(R.id.book_page_title);
        bookPageCancelBtn = findViewById(R.id.book_page_cancel_btn);
        booksPageUnselectedRightTopBar = findViewById(R.id.books_page_unselected_right_top_bar);
        bookshelfSortBtn = findViewById(R.id.bookshelf_sort_btn);
        bookPageMultiSelectBtn = findViewById(R.id.book_page_multi_select_btn);
        bookPageAllPageRl = findViewById(R.id.book_page_all_page_rl);
        bookPageStarRl = findViewById(R.id.book_page_star_rl);
        bookPageDeleteRl = findViewById(R.id.book_page_delete_rl);
        bookPagePdfRl = findViewById(R.id.book_page_pdf_rl);
        bookPageAddBtn = findViewById(R.id.book_page_add_btn);
        bookPageFileStarRl = findViewById(R.id.book_page_file_star_rl);
        bookshelfPageGuideImg = findViewById(R.id.bookshelf_page_guide_img);
        bookshelfPageGuideTv = findViewById(R.id.bookshelf_page_guide_tv);
        bookshelfPageHideTv = findViewById(R.id.bookshelf_page_hide_tv);
        bookPageSaveAlbumImg = findViewById(R.id.book_page_save_album_img);
        bookPageSaveAlbumTv = findViewById(R.id.book_page_save_album_tv);
        bookPagePdfImg = findViewById(R.id.book_page_pdf_img);
        bookPagePdfTv = findViewById(R.id.book_page_pdf_tv);
        pagePreviewStarImg = findViewById(R.id.page_preview_star_img);
        pagePreviewStarTv = findViewById(R.id.page_preview_star_tv);
        bookPageDeleteImg = findViewById(R.id.book_page_delete_img);
        bookPageDeleteTv = findViewById(R.id.book_page_delete_tv);
        bookPageFileTagRl = findViewById(R.id.book_page_file_tag_rl);
        pagePreviewTagImg = findViewById(R.id.page_preview_tag_img);
        pagePreviewTagTv = findViewById(R.id.page_preview_tag_tv);

        bookPageFolderNameTitle.setText(isTag ? tagName : noteName);
        // The camera add button appears only in book view, since openCamera passes bookId and
        // noteName.
        bookPageAddRl.setVisibility(isTag ? View.GONE : View.VISIBLE);
        // Initial tab state: the all-pages tab is highlighted, matching isStar being false.
        bookPageStarPageTv.setTextColor(getColor(R.color.normal_blue));
        bookPageAllPageTv.setTextColor(getColor(R.color.blue_29b0d7));
        bookPageAllPageImg.setSelected(true);

        checkPromptToShow();
    }

    private void registerEvent() {
        // Registered here, after the views and the page list exist, and unregistered in onDestroy.
        // The subscriber is sticky, so the last posted BaseEvent is delivered right away on
        // registering.
        EventBus.getDefault().register(this);
        // From here on, any commit to this Realm instance triggers sortByOrder through
        // realmChangeListener.
        realm.addChangeListener(realmChangeListener);
        bookshelfPageHideTv.setOnClickListener(this);
        bookPageBackBtn.setOnClickListener(this);
        booksPageSelectAllBtn.setOnClickListener(this);
        bookPageCancelBtn.setOnClickListener(this);
        bookshelfSortBtn.setOnClickListener(this);
        bookPageMultiSelectBtn.setOnClickListener(this);
        bookPageAllPageRl.setOnClickListener(this);
        bookPageStarRl.setOnClickListener(this);
        bookPageDeleteRl.setOnClickListener(this);
        bookPagePdfRl.setOnClickListener(this);
        bookPageAddBtn.setOnClickListener(this);
        bookPageSaveAlbumRl.setOnClickListener(this);
        bookPageFileStarRl.setOnClickListener(this);
        bookPageFileTagRl.setOnClickListener(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        switch (event.getEventType()) {
            case ADD_TAGS:
                // Tag changes end selection mode and clear the checked pages.
                cancelEvent();
                break;
            case DELETE_TAGS:
                cancelEvent();
                break;
            case BOOKS_OR_PAGES_CHANGED:
                // If the open tag or book has a row under the same name marked as deleted, the
                // screen is finished; the re-query below still runs, because finishing does not
                // stop this method.
                if (isTag) {
                    TagEntity tagEntity = realm.where(TagEntity.class).equalTo("tagName", tagName).equalTo("isDelete", 1).findFirst();
                    if (tagEntity != null) {
                        ActivityUtils.finishActivity(BookPageActivity.this);
                    }
                } else {
                    BookEntity bookEntity = realm.where(BookEntity.class).equalTo("bookName", noteName).equalTo("isDelete", 1).findFirst();
                    if (bookEntity != null) {
                        ActivityUtils.finishActivity(BookPageActivity.this);
                    }
                }
                sortByOrder(orderType, isStar);
                break;
        }
    }

    private void initRecyclerView() {
        pageEntities = new ArrayList<>();
        // Starts in page-number ascending order, matching orderType 0 and the unfiltered tab.
        if (isTag) {
            pageEntities = realm.where(PageEntity.class).equalTo("tagName", tagName).equalTo("isDelete", 0).findAll().sort("pageNum", Sort.ASCENDING);
        } else {
            pageEntities = realm.where(PageEntity.class).equalTo("noteName", noteName).equalTo("isDelete", 0).findAll().sort("pageNum", Sort.ASCENDING);
        }
        isCheckedMap = new LinkedHashMap<>();
        // false starts the adapter outside selection mode.
        bookPageAdapter = new BookPageAdapter(BookPageActivity.this, pageEntities, false);
        bookPageAdapter.setOnItemClickListener(onItemClickListener);
        bookPageAdapter.setOnItemCheckListener(onItemCheckListener);
        bookPageAdapter.setOnItemLongClickListener(onItemLongClickListener);
        bookPageRecyclerView.setAdapter(bookPageAdapter);
        bookPageRecyclerView.setHasFixedSize(true);
        initGirdLayout();
        isShowEmptyPrompt();
    }

    /**
     * Example: 3 checked out of 5 leaves the button on select_all with isSelectAll false; 5 of 5
     * switches it to not_select_all, so the next tap clears everything. With 0 of 0 the second
     * branch is taken.
     */
    private void checkSize(LinkedHashMap<String, Boolean> isCheckedMap, int totalSize) {
        if (isCheckedMap.size() < totalSize) {
            booksPageSelectAllBtn.setText(R.string.select_all);
            isSelectAll = false;
        } else {
            booksPageSelectAllBtn.setText(R.string.not_select_all);
            isSelectAll = true;
        }
    }

    private void initGirdLayout() {
        controlScrollGridLayoutManager = new ControlScrollGridLayoutManager(this, 3);
        controlScrollGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A footer item spans all three columns; every other item takes one column.
                return bookPageAdapter.isFooter(position) ? controlScrollGridLayoutManager.getSpanCount() : 1;
            }
        });
        bookPageRecyclerView.setLayoutManager(controlScrollGridLayoutManager);
    }

    /**
     * Switches to the unfiltered tab: it leaves selection mode, re-queries without the star filter
     * and moves the highlight to the all-pages tab.
     */
    private void showAllNote() {
        isStar = false;
        resetStatus();
        sortByOrder(orderType, isStar);
        bookPageStarPageTv.setTextColor(getResources().getColor(R.color.normal_blue));
        bookPageAllPageTv.setTextColor(getResources().getColor(R.color.blue_29b0d7));
        bookPageAllPageImg.setSelected(true);
        bookPageStarImg.setSelected(false);
    }

    /**
     * The guide views are visible only while the first-use flag is still set; the hide button
     * clears that flag in onClick.
     */
    private void checkPromptToShow() {
        if (firstPreferences.isFirstBookPageGuide()) {
            bookshelfPageGuideImg.setVisibility(View.VISIBLE);
            bookshelfPageHideTv.setVisibility(View.VISIBLE);
            bookshelfPageGuideTv.setVisibility(View.VISIBLE);
        } else {
            bookshelfPageGuideImg.setVisibility(View.GONE);
            bookshelfPageHideTv.setVisibility(View.GONE);
            bookshelfPageGuideTv.setVisibility(View.GONE);
        }
    }

    /**
     * Switches to the starred tab: it leaves selection mode, re-queries with the star filter and
     * moves the highlight to the starred tab.
     */
    private void showStarNote() {
        isStar = true;
        resetStatus();
        sortByOrder(orderType, isStar);
        bookPageAllPageTv.setTextColor(getResources().getColor(R.color.normal_blue));
        bookPageStarPageTv.setTextColor(getResources().getColor(R.color.blue_29b0d7));
        bookPageStarImg.setSelected(true);
        bookPageAllPageImg.setSelected(false);
    }

    /**
     * Leaves selection mode and empties the selection; callers refresh the adapter afterwards,
     * mostly through sortByOrder or refreshData.
     */
    private void resetStatus() {
        bookPageTitle.setText("");
        isMultiSelect = false;
        isSelectAll = false;
        // clear() also empties the map object the adapter may hold, since onItemCheck adopts the
        // adapter's map; the new instance then starts unshared.
        isCheckedMap.clear();
        isCheckedMap = new LinkedHashMap<>();
        hideSelectTopBar();
    }

    /**
     * Does nothing while the list is empty, so selection mode is never entered on an empty screen.
     */
    private void multiSelect() {
        if (Validator.isNotEmpty(pageEntities)) {
            isMultiSelect = !isMultiSelect;
            bookPageAdapter.refreshData(isMultiSelect);
            if (isMultiSelect) {
                showSelectTopBar();
            } else {
                hideSelectTopBar();
            }
        }
    }

    /**
     * Toggles between checking every page in the current list and clearing the selection. Pages
     * already checked keep their place, and the others are added in list order, so a select-all
     * PDF follows the displayed sort.
     */
    private void selectAll() {
        if (!isSelectAll) {
            for (int i = 0; i < pageEntities.size(); i++) {
                if (!isCheckedMap.containsKey(pageEntities.get(i).getPageId())) {
                    isCheckedMap.put(pageEntities.get(i).getPageId(), true);
                }
            }
            booksPageSelectAllBtn.setText(R.string.not_select_all);
            isSelectAll = true;
        } else {
            isCheckedMap.clear();
            isCheckedMap = new LinkedHashMap<>();
            booksPageSelectAllBtn.setText(R.string.select_all);
            isSelectAll = false;
        }
        bookPageTitle.setText(String.format(getString(R.string.select_num), "" + isCheckedMap.size()));
        // The adapter gets the current list, selection mode and the updated map in one call, so
        // every checkbox is redrawn.
        bookPageAdapter.refreshData(pageEntities, true, isCheckedMap);
    }

    /**
     * Handles the cancel button and tag events: it leaves selection mode and redraws the grid
     * without checkboxes on the unchanged list.
     */
    private void cancelEvent() {
        resetStatus();
        bookPageTitle.setText("");
        bookPageAdapter.refreshData(pageEntities, false, isCheckedMap);
    }

    /**
     * Soft-deletes the checked pages and removes their image files. The file paths are read first,
     * while the rows are still live; the files are deleted on an IO thread, and the rows are
     * flagged in this call on the main thread.
     */
    private void deletePages() {
        List<String> needDeletePaths = new ArrayList<>();
        for (String key : isCheckedMap.keySet()) {
            PageEntity pageEntity = realm.where(PageEntity.class).equalTo("pageId", key).equalTo("isDelete", 0).findFirst();
            needDeletePaths.add(pageEntity.getPicUrl());
            // Both the full image and its thumbnail are queued for deletion.
            needDeletePaths.add(pageEntity.getSmallPicUrl());
        }
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() {
                for (String path : needDeletePaths) {
                    FileUtils.delete(path);
                }
                return null;
            }

            @Override
            public void onSuccess(Void result) {

            }
        });
        // Rows are kept but flagged isDelete 1 and isDirty 1 with a fresh update time; the change
        // listener then re-sorts, and the filtered queries leave them out of the grid.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (String key : isCheckedMap.keySet()) {
                    PageEntity pageEntityOne = realm.where(PageEntity.class).equalTo("pageId", key).equalTo("isDelete", 0).findFirst();
                    pageEntityOne.setIsDelete(1);
                    pageEntityOne.setIsDirty(1);
                    pageEntityOne.setUpdateTime(formatter.format(new Date(System.currentTimeMillis())));
                }
                // The event carries DELETE_TAGS, the type onEvent answers with cancelEvent.
                EventBus.getDefault().post(new ChangeTagEvent(EventType.DELETE_TAGS));
                // The selection is cleared inside the transaction, after the loop has finished
                // reading it.
                resetStatus();
                startAutoSync();
            }
        });
    }

    /**
     * Switches the screen to selection mode: the actions start disabled because nothing is checked
     * yet, and the all and starred tabs are locked so the filter cannot change during a selection.
     */
    private void showSelectTopBar() {
        darkAll();
        bookPageAllPageRl.setClickable(false);
        bookPageAllPageRl.setEnabled(false);
        bookPageStarRl.setClickable(false);
        bookPageStarRl.setEnabled(false);
        bookshelfPageGuideImg.setVisibility(View.GONE);
        bookshelfPageHideTv.setVisibility(View.GONE);
        bookshelfPageGuideTv.setVisibility(View.GONE);
        bookPageHideBottomLl.setVisibility(View.VISIBLE);
        // In the starred tab the star action is labelled as cancel, matching onClick, which
        // unstars in that tab.
        if (isStar) {
            pagePreviewStarTv.setText(R.string.cancel_page);
        } else {
            pagePreviewStarTv.setText(R.string.star);
        }
        isOperate = false;
        bookPageUnselectedLeftTopBar.setVisibility(View.GONE);
        booksPageUnselectedRightTopBar.setVisibility(View.GONE);
        bookPageCancelBtn.setVisibility(View.VISIBLE);
        booksPageSelectAllBtn.setVisibility(View.VISIBLE);
        bookPageCancelBtn.setText(R.string.cancel);
        booksPageSelectAllBtn.setText(R.string.select_all);
        bookPageAddRl.setVisibility(View.GONE);
        bookPageTitle.setText(String.format(getString(R.string.select_num), "" + isCheckedMap.size()));
    }

    /**
     * Restores normal mode: it unlocks the tabs, brings the guide back according to the
     * preference, hides the action bar and shows the add button only in book view.
     */
    private void hideSelectTopBar() {
        bookPageAllPageRl.setClickable(true);
        bookPageAllPageRl.setEnabled(true);
        bookPageStarRl.setClickable(true);
        bookPageStarRl.setEnabled(true);
        checkPromptToShow();
        isOperate = true;
        bookPageHideBottomLl.setVisibility(View.GONE);
        bookPageUnselectedLeftTopBar.setVisibility(View.VISIBLE);
        booksPageUnselectedRightTopBar.setVisibility(View.VISIBLE);
        bookPageCancelBtn.setVisibility(View.GONE);
        booksPageSelectAllBtn.setVisibility(View.GONE);
        bookPageAddRl.setVisibility(isTag ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bookshelf_page_hide_tv:
                // Dismissing the guide is saved, so checkPromptToShow keeps it hidden afterwards.
                firstPreferences.setIsFirstBookPageGuide(false);
                bookshelfPageGuideImg.setVisibility(View.GONE);
                bookshelfPageGuideTv.setVisibility(View.GONE);
                bookshelfPageHideTv.setVisibility(View.GONE);
                break;
            case R.id.book_page_back_btn:
                ActivityUtils.finishActivity(BookPageActivity.this);
                break;
            case R.id.books_page_select_all_btn:
                selectAll();
                break;
            case R.id.book_page_cancel_btn:
                cancelEvent();
                break;
            case R.id.bookshelf_sort_btn:
                bottomDialog.show();
                break;
            case R.id.book_page_multi_select_btn:
                multiSelect();
                break;
            case R.id.book_page_all_page_rl:
                showAllNote();
                break;
            case R.id.book_page_star_rl:
                showStarNote();
                break;
            case R.id.book_page_file_star_rl:
                // The same button stars in the all-pages tab and unstars in the starred tab.
                if (isStar) {
                    unstarSelectPage();
                } else {
                    starSelectPage();
                }
                break;
            case R.id.book_page_file_tag_rl:
                // Selected ids are copied into pageIds for the tag editor, then cleared so the
                // next launch starts from an empty list.
                for (String key : isCheckedMap.keySet()) {
                    pageIds.add(key);
                }
                Intent intent = new Intent(this, EditTagActivity.class);
                intent.putExtra("isPreview", false);
                intent.putStringArrayListExtra("pageIds", pageIds);
                ActivityUtils.startActivity(intent);
                pageIds.clear();
                break;
            case R.id.book_page_delete_rl:
                confirmDeleteDialog();
                break;
            case R.id.book_page_save_album_rl:
                copyToSd();
                break;
            case R.id.book_page_pdf_rl:
                namedPdf();
                break;
            case R.id.book_page_add_btn:
                openCamera();
                break;
        }
    }

    /**
     * Stars every checked page, marks it dirty with a new update time, clears the selection inside
     * the transaction and starts a sync; the change listener then redraws the grid.
     */
    private void starSelectPage() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (String key : isCheckedMap.keySet()) {
                    PageEntity pageEntityOne = realm.where(PageEntity.class).equalTo("pageId", key).equalTo("isDelete", 0).findFirst();
                    pageEntityOne.setIsStar(1);
                    pageEntityOne.setIsDirty(1);
                    pageEntityOne.setUpdateTime(formatter.format(new Date(System.currentTimeMillis())));
                }
                resetStatus();
                startAutoSync();
            }
        });
    }

    /**
     * Reverse of starSelectPage, setting isStar to 0; in the starred tab the change listener then
     * drops these pages from the filtered list.
     */
    private void unstarSelectPage() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (String key : isCheckedMap.keySet()) {
                    PageEntity pageEntityOne = realm.where(PageEntity.class).equalTo("pageId", key).equalTo("isDelete", 0).findFirst();
                    pageEntityOne.setIsStar(0);
                    pageEntityOne.setIsDirty(1);
                    pageEntityOne.setUpdateTime(formatter.format(new Date(System.currentTimeMillis())));
                }
                resetStatus();
                startAutoSync();
            }
        });
    }

    /**
     * Two-button confirmation; only the positive button calls deletePages, and both buttons close
     * the dialog.
     */
    private void confirmDeleteDialog() {
        CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(this, CloudCommonPopupConstants.COMMON_TWO_BUTTON);
        builder.setTitle(getResources().getString(R.string.prompt));
        builder.setMessage(getResources().getString(R.string.confirm_delete));
        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deletePages();
                dialog.dismiss();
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
     * Copies the full image of each selected page to the picture directory and asks the media
     * scanner to index each copy, while the main thread shows the saved popup and leaves selection
     * mode.
     */
    private void copyToSd() {
        showProgressDialog();
        final String albumDirPath = userPreferences.getSdPath();
        final List<String> copyList = new ArrayList<>();
        // The ids are copied before the thread starts because resetStatus below clears
        // isCheckedMap right away.
        copyList.addAll(isCheckedMap.keySet());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The worker thread opens its own Realm instance, since a Realm instance and its
                // objects can only be used on the thread that created them.
                Realm bgThreadRealm = Realm.getDefaultInstance();
                // No file is copied unless the directory from getSdPath exists or can be created.
                if (FileUtils.createOrExistsDir(albumDirPath)) {
                    for (String key : copyList) {
                        PageEntity pageEntity = bgThreadRealm.where(PageEntity.class).equalTo("pageId", key).equalTo("isDelete", 0).findFirst();
                        String oldPath = pageEntity.getPicUrl();
                        // A random UUID file name keeps copies of the same page from colliding.
                        String newPath = CZURConstants.PICTURE_PATH + UUID.randomUUID() + ".jpg";
                        // Returning false from onReplace tells the copy not to overwrite an
                        // existing destination file.
                        FileUtils.copy(oldPath, newPath, new FileUtils.OnReplaceListener() {
                            @Override
                            public boolean onReplace(File srcFile, File destFile) {
                                return false;
                            }
                        });
                        // The scan broadcast makes the new file visible to gallery apps.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + newPath)));
                    }
                }
                hideProgressDialog();
            }
        }).start();
        hideProgressDialog();
        BlackRightPopup.Builder builder = new BlackRightPopup.Builder(BookPageActivity.this);
        builder.setTitle(getString(R.string.saved_album));
        BlackRightPopup blackRightPopup = builder.create();
        blackRightPopup.show();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                blackRightPopup.dismiss();
            }
        }, 900);
        // The grid is redrawn without checkboxes, on a freshly queried list.
        resetStatus();
        sortByOrder(orderType, isStar);
    }

    /**
     * Asks for a PDF name, rejects empty or emoji input, makes the name unique among PDFs not
     * marked deleted, and then starts generatePdf.
     */
    private void namedPdf() {
        CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(this, CloudCommonPopupConstants.EDT_TWO_BUTTON);
        builder.setTitle(getResources().getString(R.string.prompt));
        builder.setMessage(getResources().getString(R.string.input_pdf_name));
        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (Validator.isNotEmpty(dialogEdt.getText().toString())) {
                    if (EtUtils.containsEmoji(dialogEdt.getText().toString())) {
                        CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(BookPageActivity.this, CloudCommonPopupConstants.COMMON_ONE_BUTTON);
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
                        String inputPdfName = dialogEdt.getText().toString();
                        String newPdfName = inputPdfName;
                        BookPdfEntity pdfEntity = realm.where(BookPdfEntity.class).equalTo("pdfName", newPdfName).equalTo("isDelete", 0).findFirst();
                        int repeatNum = 0;
                        // Append an increasing suffix to the entered name until it is unique
                        while (Validator.isNotEmpty(pdfEntity)) {
                            repeatNum++;
                            // Example: if "Notes" exists, the next try is "Notes" plus
                            // repeat_name_format filled with "1"; if that also exists, "2" is
                            // tried, and so on.
                            newPdfName = inputPdfName + String.format(getString(R.string.repeat_name_format), "" + repeatNum);
                            pdfEntity = realm.where(BookPdfEntity.class).equalTo("pdfName", newPdfName).equalTo("isDelete", 0).findFirst();
                        }
                        // generatePdf reads isCheckedMap synchronously in its transaction, so it
                        // has to run before resetStatus clears the map.
                        generatePdf(newPdfName);
                        resetStatus();
                        sortByOrder(orderType, isStar);
                        dialog.dismiss();
                    }
                } else {
                    // Empty input leaves the naming popup open and shows a message.
                    showMessage(R.string.pdf_rename_empty);
                }
            }
        });
        builder.setOnNegativeListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        commonPopup = builder.create();
        // The edit field is looked up from the created popup's window so the positive listener can
        // read the entered text.
        dialogEdt = commonPopup.getWindow().findViewById(R.id.edt);
        commonPopup.show();
    }

    /**
     * Opens the camera for this book when the permission is already granted. Otherwise a rationale
     * dialog is shown; a non-null view from it starts the permission request, whose callback opens
     * the camera.
     */
    private void openCamera() {
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            Intent intent = new Intent(this, CameraActivity.class);
            intent.putExtra("bookId", bookId);
            intent.putExtra("noteName", noteName);
            ActivityUtils.startActivity(intent);
        } else {
            PermissionUtil.checkPermissionWithDialog(this, getString(R.string.starry_popupwindow_title),
                    getString(R.string.czur_permission_camera, getString(R.string.book_scan_page)), getString(R.string.starry_go_open_permission), getString(R.string.starry_background_start_msg_cancel), (view) -> {
                        if (view != null) {
                            PermissionUtil.useToolsRequestPermission(new String[]{Manifest.permission.CAMERA}, () -> {
                                Intent intent2 = new Intent(this, CameraActivity.class);
                                intent2.putExtra("bookId", bookId);
                                intent2.putExtra("noteName", noteName);
                                ActivityUtils.startActivity(intent2);
                            });
                        }
                    });
        }
    }

    private void generatePdf(String pdfName) {
        // Closes the naming popup that namedPdf built.
        commonPopup.dismiss();
        paths = new ArrayList<>();
        pdfId = UUID.randomUUID().toString();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Paths are collected in the map's insertion order, which becomes the page order
                // of the PDF.
                for (String key : isCheckedMap.keySet()) {
                    PageEntity pageEntity = realm.where(PageEntity.class).equalTo("pageId", key).equalTo("isDelete", 0).findAll().get(0);
                    paths.add(pageEntity.getPicUrl());
                }
                String time = formatter.format(new Date(System.currentTimeMillis()));
                // The new row is keyed by the random pdfId and points at bookPdfPath plus
                // pdfId.pdf; isNewAdd and isDirty mark it for upload. onFinish fills in its size,
                // and onFail deletes it.
                BookPdfEntity pdfEntity = realm.createObject(BookPdfEntity.class, pdfId);
                pdfEntity.setCreateTime(time);
                pdfEntity.setIsDirty(1);
                pdfEntity.setIsNewAdd(1);
                pdfEntity.setPdfPath(bookPdfPath + pdfId + ".pdf");
                pdfEntity.setUpdateTime(time);
                pdfEntity.setPdfName(pdfName);
            }
        });
        // The builder writes into bookPdfPath under the same pdfId and reports progress to
        // onGeneratePdfListener.
        GeneratePdfUtils generatePdfUtils = new GeneratePdfUtils(this, bookPdfPath, paths, pdfId);
        generatePdfUtils.setOnGeneratePdfListener(onGeneratePdfListener);
        // createPdf runs on an IO thread so the main thread stays free to show the progress popup.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() {
                generatePdfUtils.createPdf();
                return null;
            }

            @Override
            public void onSuccess(Void result) {

            }
        });
    }

    private void isShowEmptyPrompt() {
        // A null or empty list hides the grid and shows the empty view instead.
        if (Validator.isEmpty(pageEntities) || pageEntities.size() <= 0) {
            bookPageRecyclerView.setVisibility(View.GONE);
            bookPageEmptyRl.setVisibility(View.VISIBLE);
        } else {
            bookPageRecyclerView.setVisibility(View.VISIBLE);
            bookPageEmptyRl.setVisibility(View.GONE);
        }
    }

    /**
     * Re-queries the pages of the book or tag in the requested order, then reconciles the
     * selection, the title and the action buttons with the new data before handing the list to the
     * adapter.
     */
    private void sortByOrder(int type, boolean isStar) {
        if (isTag) {
            if (type == 0) {
                pageEntities = realm.where(PageEntity.class).equalTo("tagName", tagName).equalTo("isDelete", 0).findAll().sort("pageNum", Sort.ASCENDING);
            } else if (type == 1) {
                pageEntities = realm.where(PageEntity.class).equalTo("tagName", tagName).equalTo("isDelete", 0).findAll().sort("pageNum", Sort.DESCENDING);
            } else if (type == 2) {
                pageEntities = realm.where(PageEntity.class).equalTo("tagName", tagName).equalTo("isDelete", 0).findAll().sort("createTime", Sort.ASCENDING);
            } else {
                pageEntities = realm.where(PageEntity.class).equalTo("tagName", tagName).equalTo("isDelete", 0).findAll().sort("createTime", Sort.DESCENDING);
            }
        } else {
            if (type == 0) {
                pageEntities = realm.where(PageEntity.class).equalTo("noteName", noteName).equalTo("isDelete", 0).findAll().sort("pageNum", Sort.ASCENDING);
            } else if (type == 1) {
                pageEntities = realm.where(PageEntity.class).equalTo("noteName", noteName).equalTo("isDelete", 0).findAll().sort("pageNum", Sort.DESCENDING);
            } else if (type == 2) {
                pageEntities = realm.where(PageEntity.class).equalTo("noteName", noteName).equalTo("isDelete", 0).findAll().sort("createTime", Sort.ASCENDING);
            } else {
                pageEntities = realm.where(PageEntity.class).equalTo("noteName", noteName).equalTo("isDelete", 0).findAll().sort("createTime", Sort.DESCENDING);
            }
        }
        // Example: a query returning 10 pages, 3 of them with isStar 1, leaves a plain list of
        // those 3 in the same order; this copy does not update by itself, but every data change
        // calls sortByOrder again.
        if (isStar) {
            List<PageEntity> starred = new ArrayList<>();
            for (PageEntity pageEntity : pageEntities) {
                if (pageEntity.getIsStar() == 1) starred.add(pageEntity);
            }
            pageEntities = starred;
        }
        // Ids of pages soft-deleted since they were checked are removed, so the actions only see
        // pages that still exist.
        if (isTag) {
            deleteEntities = realm.where(PageEntity.class).equalTo("tagName", tagName).equalTo("isDelete", 1).findAll();
        } else {
            deleteEntities = realm.where(PageEntity.class).equalTo("noteName", noteName).equalTo("isDelete", 1).findAll();
        }
        for (PageEntity pageEntity : deleteEntities) {
            if (isCheckedMap.containsKey(pageEntity.getPageId())) {
                isCheckedMap.remove(pageEntity.getPageId());
            }
        }
        // The same count rules as onItemCheck: one checked, several checked, or none.
        if (isCheckedMap.size() == 1) {
            bookPageTitle.setText(R.string.select_one);
            showAll();
        } else if (isCheckedMap.size() > 1) {
            bookPageTitle.setText(String.format(getString(R.string.select_num), "" + isCheckedMap.size()));
            showAll();
        } else {
            darkAll();
            // When a data change leaves the list empty, selection mode ends and the empty view is
            // shown, and the method returns before the usual refresh.
            if (pageEntities.size() <= 0) {
                if (isRealmRefresh) {
                    resetStatus();
                    bookPageTitle.setText("");
                    bookPageAdapter.refreshData(pageEntities, false, isCheckedMap);
                    isShowEmptyPrompt();
                    return;
                }
            }
            if (isMultiSelect) {
                bookPageTitle.setText(String.format(getString(R.string.select_num), "" + isCheckedMap.size()));
            }
        }
        // The select-all label is compared with the adapter's count before the new list is handed
        // to the adapter.
        checkSize(isCheckedMap, bookPageAdapter.getTotalSize());
        bookPageAdapter.refreshData(pageEntities, isMultiSelect, isCheckedMap);
        isShowEmptyPrompt();
        isRealmRefresh = false;
    }

    @Override
    protected void onDestroy() {
        // The Realm listener is removed before the instance is closed, and the EventBus
        // registration is dropped only if it is present.
        super.onDestroy();
        realm.removeChangeListener(realmChangeListener);
        realm.close();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Enables all five bottom actions at once; used whenever at least one page is checked.
     */
    private void showAll() {
        showPdf();
        showStar();
        showSave();
        showDelete();
        showTag();
    }

    /**
     * Disables all five bottom actions; used when no page is checked and when selection mode
     * starts.
     */
    private void darkAll() {
        darkDelete();
        darkPdf();
        darkSave();
        darkStar();
        darkTag();
    }

    /**
     * Each show/dark pair toggles one bottom action: enabled with a selected icon and white text,
     * or disabled with an unselected icon and dark text.
     */
    private void showSave() {
        bookPageSaveAlbumRl.setClickable(true);
        bookPageSaveAlbumRl.setEnabled(true);
        bookPageSaveAlbumImg.setSelected(true);
        bookPageSaveAlbumTv.setTextColor(getResources().getColor(R.color.white));
    }

    private void darkSave() {
        bookPageSaveAlbumRl.setClickable(false);
        bookPageSaveAlbumRl.setEnabled(false);
        bookPageSaveAlbumImg.setSelected(false);
        bookPageSaveAlbumTv.setTextColor(getResources().getColor(R.color.dark_text));
    }

    private void showDelete() {
        bookPageDeleteRl.setClickable(true);
        bookPageDeleteRl.setEnabled(true);
        bookPageDeleteImg.setSelected(true);
        bookPageDeleteTv.setTextColor(getResources().getColor(R.color.white));
    }

    private void darkDelete() {
        bookPageDeleteRl.setClickable(false);
        bookPageDeleteRl.setEnabled(false);
        bookPageDeleteImg.setSelected(false);
        bookPageDeleteTv.setTextColor(getResources().getColor(R.color.dark_text));
    }

    private void showStar() {
        bookPageFileStarRl.setClickable(true);
        bookPageFileStarRl.setEnabled(true);
        pagePreviewStarImg.setSelected(true);
        pagePreviewStarTv.setTextColor(getResources().getColor(R.color.white));
    }

    private void darkStar() {
        bookPageFileStarRl.setClickable(false);
        bookPageFileStarRl.setEnabled(false);
        pagePreviewStarImg.setSelected(false);
        pagePreviewStarTv.setTextColor(getResources().getColor(R.color.dark_text));
    }

    private void showTag() {
        bookPageFileTagRl.setClickable(true);
        bookPageFileTagRl.setEnabled(true);
        pagePreviewTagImg.setSelected(true);
        pagePreviewTagTv.setTextColor(getResources().getColor(R.color.white));
    }

    private void darkTag() {
        bookPageFileTagRl.setClickable(false);
        bookPageFileTagRl.setEnabled(false);
        pagePreviewTagImg.setSelected(false);
        pagePreviewTagTv.setTextColor(getResources().getColor(R.color.dark_text));
    }

    private void showPdf() {
        bookPagePdfRl.setClickable(true);
        bookPagePdfRl.setEnabled(true);
        bookPagePdfImg.setSelected(true);
        bookPagePdfTv.setTextColor(getResources().getColor(R.color.white));
    }

    private void darkPdf() {
        bookPagePdfRl.setClickable(false);
        bookPagePdfRl.setEnabled(false);
        bookPagePdfImg.setSelected(false);
        bookPagePdfTv.setTextColor(getResources().getColor(R.color.dark_text));
    }
}
