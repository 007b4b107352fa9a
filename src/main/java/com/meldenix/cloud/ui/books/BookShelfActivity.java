/*
 * Drives the notebook shelf screen with two tabs, books and tags, over one Realm instance. Books
 * and tags are read with queryBooks and queryTags and handed to BookAdapter and TagAdapter. A
 * Realm change listener and the BOOKS_OR_PAGES_CHANGED event both requery and push fresh lists
 * into the adapters. The flags isTagTab, isMultiSelect and isTagEdit, together with isCheckedMap
 * of checked book ids, decide which bars, guides and actions are visible, and switching tabs first
 * leaves the other tab's mode. Rename, delete and tag changes run in Realm transactions that stamp
 * updateTime and a dirty flag, then start auto sync.
 */
package com.meldenix.cloud.ui.books;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.adapter.BookAdapter;
import com.meldenix.cloud.adapter.TagAdapter;
import com.meldenix.cloud.entity.realm.BookEntity;
import com.meldenix.cloud.entity.realm.PageEntity;
import com.meldenix.cloud.entity.realm.TagEntity;
import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.event.ChangeTagEvent;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.preferences.FirstPreferences;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.component.popup.AddTagPopup;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopup;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants;
import com.meldenix.cloud.util.EtUtils;
import com.meldenix.cloud.util.validator.Validator;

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
 * The notebook shelf: the user's books (Realm BookEntity) in a three-column grid with an "add"
 * cell, and a second tab with the page tags. A book opens its pages, a tag opens the pages that
 * carry it (BookPageActivity with isTag). In multi-select one book can be renamed, and books can
 * be deleted (soft delete with their pages, then auto sync). In the tag tab tags can be added,
 * and in edit mode deleted (the tag is cleared from its pages).
 */
public class BookShelfActivity extends BaseActivity implements View.OnClickListener {

    /** Rows of the grid the first screen is filled to with placeholder cells. */
    private static final int SHELF_ROWS = 4;

    /**
     * Opened in onCreate; onDestroy removes the change listener before closing it.
     */
    private Realm realm;
    /**
     * Holds the one-time guide flags read by checkGuide.
     */
    private FirstPreferences firstPreferences;
    /**
     * Same updateTime format used for every write on this screen.
     */
    private SimpleDateFormat formatter;

    private View bookshelfTopBar;
    private View tagTopBar;
    private RecyclerView bookshelfRecyclerView;
    private RecyclerView tagRecyclerView;
    private ImageView bookshelfGuideImg;
    private TextView bookshelfGuideTv;
    private ImageView bookshelfFolderGuideImg;
    private TextView bookshelfFolderGuideTv;
    private TextView bookshelfFolderGuideHideTv;
    private LinearLayout bookBottomBar;
    private ImageView bookTabImg;
    private TextView bookTabTv;
    private ImageView tagTabImg;
    private TextView tagTabTv;
    private LinearLayout bookshelfBottomLl;
    private RelativeLayout bookshelfRenameRl;
    private ImageView bookshelfRenameImg;
    private TextView bookshelfRenameTv;
    private RelativeLayout bookshelfDeleteRl;
    private ImageView bookshelfDeleteImg;
    private TextView bookshelfDeleteTv;
    private RelativeLayout bookshelfUnselectedTopBarRl;
    private TextView bookshelfCancelBtn;
    private TextView bookshelfSelectAllBtn;
    private TextView bookshelfTitle;
    private TextView tagEditBtn;

    private BookAdapter bookAdapter;
    private TagAdapter tagAdapter;
    /**
     * Reassigned from queryBooks on every refresh; its size drives the guides and the select-all
     * count.
     */
    private List<BookEntity> books = new ArrayList<>();
    private List<TagEntity> tags = new ArrayList<>();
    /**
     * Book id to checked flag in insertion order; its size is taken as the number of checked
     * books. It is replaced by the adapter's map on each check and reset on entering or leaving
     * multi-select.
     */
    private LinkedHashMap<String, Boolean> isCheckedMap = new LinkedHashMap<>();
    /**
     * True while the book grid shows checkboxes and the rename/delete bar.
     */
    private boolean isMultiSelect = false;
    /**
     * True while the tag list is in delete mode.
     */
    private boolean isTagEdit = false;
    /**
     * True while the tag tab is shown; the book guides stay hidden then.
     */
    private boolean isTagTab = false;
    /**
     * Edit field of whichever dialog was created last, rename or add tag; both positive listeners
     * read it.
     */
    private EditText dialogEdt;

    /**
     * Fires after Realm commits, so changes from this screen or another requery both lists.
     */
    private final RealmChangeListener<Realm> realmChangeListener = new RealmChangeListener<Realm>() {
        @Override
        public void onChange(Realm realm) {
            refreshBooks();
            refreshTags();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.gary_f9);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_bookshelf);
        // Must be open before initBooks and initTags query it.
        realm = Realm.getDefaultInstance();
        firstPreferences = FirstPreferences.getInstance(this);
        formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        initComponent();
        initBooks();
        initTags();
        // The screen always starts on the book tab.
        showBookTab();
        // Added after both adapters exist, since onChange refreshes both.
        realm.addChangeListener(realmChangeListener);
        EventBus.getDefault().register(this);
    }

    private void initComponent() {
        bookshelfTopBar = findViewById(R.id.bookshelf_top_bar);
        tagTopBar = findViewById(R.id.tag_top_bar);
        bookshelfRecyclerView = findViewById(R.id.bookshelf_recyclerView);
        tagRecyclerView = findViewById(R.id.tag_recyclerView);
        bookshelfGuideImg = findViewById(R.id.bookshelf_guide_img);
        bookshelfGuideTv = findViewById(R.id.bookshelf_guide_tv);
        bookshelfFolderGuideImg = findViewById(R.id.bookshelf_folder_guide_img);
        bookshelfFolderGuideTv = findViewById(R.id.bookshelf_folder_guide_tv);
        bookshelfFolderGuideHideTv = findViewById(R.id.bookshelf_folder_guide_hide_tv);
        bookBottomBar = findViewById(R.id.book_bottom_bar);
        LinearLayout bookTabLl = findViewById(R.id.book_tab_ll);
        bookTabImg = findViewById(R.id.book_tab_img);
        bookTabTv = findViewById(R.id.book_tab_tv);
        RelativeLayout tagTabLl = findViewById(R.id.tag_tab_ll);
        tagTabImg = findViewById(R.id.tag_tab_img);
        tagTabTv = findViewById(R.id.tag_tab_tv);
        bookshelfBottomLl = findViewById(R.id.bookshelf_bottom_ll);
        bookshelfRenameRl = findViewById(R.id.bookshelf_rename_rl);
        bookshelfRenameImg = findViewById(R.id.bookshelf_rename_img);
        bookshelfRenameTv = findViewById(R.id.bookshelf_rename_tv);
        bookshelfDeleteRl = findViewById(R.id.bookshelf_delete_rl);
        bookshelfDeleteImg = findViewById(R.id.bookshelf_delete_img);
        bookshelfDeleteTv = findViewById(R.id.bookshelf_delete_tv);
        // the two top bars (layout_multi_select_top_bar and layout_tag_top_bar)
        ImageView bookshelfBackBtn = findViewById(R.id.bookshelf_back_btn);
        RelativeLayout bookshelfMoreBtn = findViewById(R.id.bookshelf_more_btn);
        RelativeLayout bookshelfMultiSelectBtn = findViewById(R.id.bookshelf_multi_select_btn);
        bookshelfUnselectedTopBarRl = findViewById(R.id.bookshelf_unselected_top_bar_rl);
        bookshelfCancelBtn = findViewById(R.id.bookshelf_cancel_btn);
        bookshelfSelectAllBtn = findViewById(R.id.bookshelf_select_all_btn);
        bookshelfTitle = findViewById(R.id.bookshelf_title);
        ImageView tagBackBtn = findViewById(R.id.back_btn);
        tagEditBtn = findViewById(R.id.edit);

        // All of these route to onClick, which tells them apart by id.
        bookTabLl.setOnClickListener(this);
        tagTabLl.setOnClickListener(this);
        bookshelfRenameRl.setOnClickListener(this);
        bookshelfDeleteRl.setOnClickListener(this);
        bookshelfFolderGuideHideTv.setOnClickListener(this);
        bookshelfBackBtn.setOnClickListener(this);
        bookshelfMoreBtn.setOnClickListener(this);
        bookshelfMultiSelectBtn.setOnClickListener(this);
        bookshelfCancelBtn.setOnClickListener(this);
        bookshelfSelectAllBtn.setOnClickListener(this);
        tagBackBtn.setOnClickListener(this);
        tagEditBtn.setOnClickListener(this);
    }

    private void initBooks() {
        books = queryBooks();
        bookAdapter = new BookAdapter(this, books, false, SHELF_ROWS);
        bookAdapter.setAddBookClickListener(new BookAdapter.AddBookClickListener() {
            @Override
            public void onAddBookClick(int position) {
                // The add cell opens book creation; the new book shows up through the Realm
                // listener.
                ActivityUtils.startActivity(AddBookActivity.class);
            }
        });
        bookAdapter.setOnBookItemClickListener(new BookAdapter.OnBookItemClickListener() {
            @Override
            public void onBookEntityClick(BookEntity book, int pos, CheckBox checkBox) {
                // In multi-select a tap only toggles that cell's checkbox instead of opening the
                // book.
                if (isMultiSelect) {
                    checkBox.setChecked(!checkBox.isChecked());
                } else {
                    // The pages screen receives the book id and its name, which pages carry as
                    // noteName.
                    Intent intent = new Intent(BookShelfActivity.this, BookPageActivity.class);
                    intent.putExtra("bookId", book.getBookId());
                    intent.putExtra("noteName", book.getBookName());
                    intent.putExtra("isTag", false);
                    ActivityUtils.startActivity(intent);
                }
            }
        });
        bookAdapter.setOnItemCheckListener(new BookAdapter.OnItemCheckListener() {
            @Override
            public void onItemCheck(int position, BookEntity book, LinkedHashMap<String, Boolean> checkedMap, int allBooksTotal) {
                // The adapter's map replaces the activity's, so rename and delete act on what the
                // grid shows as checked.
                isCheckedMap = checkedMap;
                showSelectState(allBooksTotal);
            }
        });
        // Three columns; footer cells span the whole row, so with 3 columns a footer takes span 3
        // and every other cell span 1.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return bookAdapter.isFooter(position) ? layoutManager.getSpanCount() : 1;
            }
        });
        bookshelfRecyclerView.setLayoutManager(layoutManager);
        bookshelfRecyclerView.setAdapter(bookAdapter);
        // The guides depend on the book count just loaded.
        checkGuide();
    }

    private void initTags() {
        tags = queryTags();
        tagAdapter = new TagAdapter(this, tags, false, realm);
        tagAdapter.setAddTagListener(new TagAdapter.AddTagListener() {
            @Override
            public void onAddTagClickListener(int position) {
                showAddTagDialog();
            }
        });
        tagAdapter.setOnTagItemClickListener(new TagAdapter.OnTagItemClickListener() {
            @Override
            public void onTagEntityClick(TagEntity entity, int position) {
                // A tag opens the same pages screen in tag mode, matched by tagName.
                Intent intent = new Intent(BookShelfActivity.this, BookPageActivity.class);
                intent.putExtra("isTag", true);
                intent.putExtra("tagId", entity.getTagId());
                intent.putExtra("tagName", entity.getTagName());
                ActivityUtils.startActivity(intent);
            }
        });
        tagAdapter.setOnDeleteClickListener(new TagAdapter.OnDeleteClickListener() {
            @Override
            public void onTagDeleteClick(TagEntity entity, int position) {
                // Deletion goes by name because the list shows one entry per tag name.
                showDeleteTagDialog(entity.getTagName());
            }
        });
        // Tags are a plain vertical list, unlike the book grid.
        tagRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        tagRecyclerView.setAdapter(tagAdapter);
    }

    private List<BookEntity> queryBooks() {
        // Only undeleted books, oldest first by createTime.
        return realm.where(BookEntity.class).equalTo("isDelete", 0).findAll().sort("createTime", Sort.ASCENDING);
    }

    private List<TagEntity> queryTags() {
        // distinct on tagName keeps one row per name, so two undeleted rows named the same show as
        // one entry; the result is then ordered oldest first.
        return realm.where(TagEntity.class).equalTo("isDelete", 0).distinct("tagName").sort("createTime", Sort.ASCENDING).findAll();
    }

    private void refreshBooks() {
        books = queryBooks();
        // Checked books that are gone are dropped from the selection.
        List<String> ids = new ArrayList<>();
        for (BookEntity book : books) {
            ids.add(book.getBookId());
        }
        // For example, with {a, b} checked and book a deleted elsewhere, the selection becomes
        // {b}.
        isCheckedMap.keySet().retainAll(ids);
        // The adapter is redrawn with the current mode and the trimmed selection.
        bookAdapter.refreshData(books, SHELF_ROWS, isMultiSelect, isCheckedMap);
        if (isMultiSelect) {
            // Title and action states are recomputed only while selecting, against the new book
            // count.
            showSelectState(books.size());
        }
        checkGuide();
    }

    private void refreshTags() {
        tags = queryTags();
        tagAdapter.refreshData(tags);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        // Only this event type triggers a refresh here; tag writes reach the lists through the
        // Realm listener.
        if (event.getEventType() == EventType.BOOKS_OR_PAGES_CHANGED) {
            refreshBooks();
            refreshTags();
        }
    }

    private void checkGuide() {
        // The book guide needs the first-time flag, an empty shelf and the book tab.
        boolean showBookGuide = firstPreferences.isFirstBookGuide() && books.size() == 0 && !isTagTab;
        bookshelfGuideImg.setVisibility(showBookGuide ? View.VISIBLE : View.GONE);
        bookshelfGuideTv.setVisibility(showBookGuide ? View.VISIBLE : View.GONE);
        // The folder guide needs the first-time flag, at least one book, the book tab and no
        // multi-select, so the two guides never show together.
        boolean showFolderGuide = firstPreferences.isFirstBookFolderGuide() && books.size() > 0 && !isTagTab && !isMultiSelect;
        bookshelfFolderGuideImg.setVisibility(showFolderGuide ? View.VISIBLE : View.GONE);
        bookshelfFolderGuideTv.setVisibility(showFolderGuide ? View.VISIBLE : View.GONE);
        bookshelfFolderGuideHideTv.setVisibility(showFolderGuide ? View.VISIBLE : View.GONE);
    }

    private void showBookTab() {
        isTagTab = false;
        // Leaving the tag tab ends tag edit mode; switchTagEdit toggles, so it is only called
        // while edit mode is on.
        if (isTagEdit) {
            switchTagEdit();
        }
        bookshelfTopBar.setVisibility(View.VISIBLE);
        bookshelfRecyclerView.setVisibility(View.VISIBLE);
        tagTopBar.setVisibility(View.GONE);
        tagRecyclerView.setVisibility(View.GONE);
        bookTabImg.setSelected(true);
        bookTabTv.setSelected(true);
        tagTabImg.setSelected(false);
        tagTabTv.setSelected(false);
        checkGuide();
    }

    private void showTagTab() {
        // Leaving the book tab ends multi-select first, so the select bars never show over the tag
        // list.
        if (isMultiSelect) {
            exitMultiSelect();
        }
        isTagTab = true;
        bookshelfTopBar.setVisibility(View.GONE);
        bookshelfRecyclerView.setVisibility(View.GONE);
        tagTopBar.setVisibility(View.VISIBLE);
        tagRecyclerView.setVisibility(View.VISIBLE);
        bookTabImg.setSelected(false);
        bookTabTv.setSelected(false);
        tagTabImg.setSelected(true);
        tagTabTv.setSelected(true);
        // The tag list is requeried each time the tab is opened.
        refreshTags();
        checkGuide();
    }

    private void enterMultiSelect() {
        // Does nothing on an empty shelf.
        if (books.size() == 0) {
            return;
        }
        isMultiSelect = true;
        // Each entry starts with nothing checked.
        isCheckedMap = new LinkedHashMap<>();
        bookshelfUnselectedTopBarRl.setVisibility(View.GONE);
        bookshelfCancelBtn.setVisibility(View.VISIBLE);
        bookshelfSelectAllBtn.setVisibility(View.VISIBLE);
        bookshelfBottomLl.setVisibility(View.VISIBLE);
        bookBottomBar.setVisibility(View.GONE);
        // The grid is redrawn with checkboxes and the empty selection.
        bookAdapter.refreshData(books, SHELF_ROWS, true, isCheckedMap);
        showSelectState(books.size());
        checkGuide();
    }

    private void exitMultiSelect() {
        isMultiSelect = false;
        // The selection is dropped and the normal top and bottom bars return.
        isCheckedMap = new LinkedHashMap<>();
        bookshelfUnselectedTopBarRl.setVisibility(View.VISIBLE);
        bookshelfCancelBtn.setVisibility(View.GONE);
        bookshelfSelectAllBtn.setVisibility(View.GONE);
        bookshelfBottomLl.setVisibility(View.GONE);
        bookBottomBar.setVisibility(View.VISIBLE);
        // Restores the title that showSelectState replaced.
        bookshelfTitle.setText(R.string.notebook);
        bookAdapter.refreshData(books, SHELF_ROWS, false, isCheckedMap);
        checkGuide();
    }

    /** Title, "select all" text and which bottom actions are enabled, for the current selection. */
    private void showSelectState(int total) {
        // For example, 1 checked shows select_one, 0 or 3 checked fill select_num with "0" or "3".
        int count = isCheckedMap.size();
        if (count == 1) {
            bookshelfTitle.setText(R.string.select_one);
        } else {
            bookshelfTitle.setText(String.format(getString(R.string.select_num), "" + count));
        }
        // 3 of 5 checked offers select_all, 5 of 5 offers not_select_all; with no books it offers
        // select_all.
        bookshelfSelectAllBtn.setText(count < total || total == 0 ? R.string.select_all : R.string.not_select_all);
        // Rename needs exactly one checked book; delete needs at least one.
        setActionEnabled(bookshelfRenameRl, bookshelfRenameImg, bookshelfRenameTv, count == 1);
        setActionEnabled(bookshelfDeleteRl, bookshelfDeleteImg, bookshelfDeleteTv, count > 0);
    }

    private void setActionEnabled(RelativeLayout rl, ImageView img, TextView tv, boolean enabled) {
        // Disabling both enabled and clickable stops taps; the image selection and text color show
        // the state.
        rl.setEnabled(enabled);
        rl.setClickable(enabled);
        img.setSelected(enabled);
        tv.setTextColor(getColor(enabled ? R.color.black_22 : R.color.black50_22));
    }

    private void selectAll() {
        // Anything short of all checked checks every book; all checked clears the map. For
        // example, 2 of 5 goes to 5 of 5, and 5 of 5 goes to none.
        if (isCheckedMap.size() < books.size()) {
            for (BookEntity book : books) {
                isCheckedMap.put(book.getBookId(), true);
            }
        } else {
            isCheckedMap.clear();
        }
        bookAdapter.refreshData(books, SHELF_ROWS, true, isCheckedMap);
        showSelectState(books.size());
    }

    private void switchTagEdit() {
        // Toggles edit mode; the adapter redraws the tag list with or without delete controls.
        isTagEdit = !isTagEdit;
        tagEditBtn.setSelected(isTagEdit);
        tagAdapter.refreshData(isTagEdit);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.book_tab_ll) {
            showBookTab();
        } else if (id == R.id.tag_tab_ll) {
            showTagTab();
        } else if (id == R.id.bookshelf_back_btn || id == R.id.back_btn) {
            ActivityUtils.finishActivity(this);
        } else if (id == R.id.bookshelf_more_btn) {
            ActivityUtils.startActivity(BookMenuActivity.class);
        } else if (id == R.id.bookshelf_multi_select_btn) {
            enterMultiSelect();
        } else if (id == R.id.bookshelf_cancel_btn) {
            exitMultiSelect();
        } else if (id == R.id.bookshelf_select_all_btn) {
            selectAll();
        } else if (id == R.id.bookshelf_rename_rl) {
            // Checked again here because the bar can be tapped while the selection changes; the
            // single key is the book to rename.
            if (isCheckedMap.size() == 1) {
                showRenameDialog(isCheckedMap.keySet().iterator().next());
            }
        } else if (id == R.id.bookshelf_delete_rl) {
            // Deletion needs at least one checked book.
            if (isCheckedMap.size() > 0) {
                showDeleteBooksDialog();
            }
        } else if (id == R.id.bookshelf_folder_guide_hide_tv) {
            // Hiding the folder guide clears its first-time flag so it stays hidden from then on.
            firstPreferences.setIsFirstBookFolderGuide(false);
            checkGuide();
        } else if (id == R.id.edit) {
            switchTagEdit();
        }
    }

    private void showRenameDialog(final String bookId) {
        // EDT_TWO_BUTTON gives a dialog with a text field, fetched below as dialogEdt.
        CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(this, CloudCommonPopupConstants.EDT_TWO_BUTTON);
        builder.setTitle(getString(R.string.prompt));
        builder.setMessage(getString(R.string.input_folder_name));
        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String name = dialogEdt.getText().toString();
                // An empty name or one with emoji shows a message and returns before dismiss, so
                // the dialog stays open for correction.
                if (Validator.isEmpty(name)) {
                    showMessage(R.string.tip_file_rename_length_toast);
                    return;
                }
                if (EtUtils.containsEmoji(name)) {
                    showMessage(R.string.nickname_toast_symbol);
                    return;
                }
                dialog.dismiss();
                renameBook(bookId, name);
            }
        });
        builder.setOnNegativeListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        CloudCommonPopup popup = builder.create();
        // The field is found through the popup's window before show; the positive listener reads
        // it later.
        dialogEdt = popup.getWindow().findViewById(R.id.edt);
        popup.show();
    }

    /**
     * A name another book already has is refused. The pages of the book carry its name
     * (noteName), so they are renamed with it; all changed rows are marked for sync.
     */
    void renameBook(final String bookId, final String newName) {
        // Checked before the transaction; a match on the same book is allowed, so renaming a book
        // to its current name goes through.
        BookEntity same = realm.where(BookEntity.class).equalTo("bookName", newName).equalTo("isDelete", 0).findFirst();
        if (same != null && !bookId.equals(same.getBookId())) {
            showMessage(R.string.had_same_name_folder);
            return;
        }
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                String time = formatter.format(new Date(System.currentTimeMillis()));
                BookEntity book = realm.where(BookEntity.class).equalTo("bookId", bookId).findFirst();
                if (book == null) {
                    return;
                }
                // The old name is kept so the book's pages, linked by noteName, can be found after
                // the book is renamed.
                String oldName = book.getBookName();
                book.setBookName(newName);
                // A dirty flag of 1 stays 1 and any other value becomes 2; for example 0 becomes
                // 2.
                book.setIsDirty(book.getIsDirty() == 1 ? 1 : 2);
                book.setUpdateTime(time);
                RealmResults<PageEntity> pages = realm.where(PageEntity.class).equalTo("noteName", oldName).findAll();
                // The results are copied to a list so changing noteName, the field the query
                // matched on, does not alter the collection being iterated.
                for (PageEntity page : new ArrayList<>(pages)) {
                    page.setNoteName(newName);
                    page.setIsDirty(page.getIsDirty() == 1 ? 1 : 2);
                    page.setUpdateTime(time);
                }
            }
        });
        showMessage(R.string.tip_file_rename_success);
        // Leaves multi-select after the commit; the Realm listener refreshes the grid.
        exitMultiSelect();
        startAutoSync();
    }

    private void showDeleteBooksDialog() {
        CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(this, CloudCommonPopupConstants.COMMON_TWO_BUTTON);
        builder.setTitle(getString(R.string.prompt));
        builder.setMessage(getString(R.string.confirm_delete));
        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The ids are copied so the loop does not depend on the map, which exitMultiSelect
                // replaces right after.
                deleteBooks(new ArrayList<>(isCheckedMap.keySet()));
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

    /** Books and their pages are soft-deleted (isDelete 1) and marked dirty so sync carries it. */
    void deleteBooks(final List<String> bookIds) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                String time = formatter.format(new Date(System.currentTimeMillis()));
                for (String bookId : bookIds) {
                    // Ids already deleted or no longer present are skipped.
                    BookEntity book = realm.where(BookEntity.class).equalTo("bookId", bookId).equalTo("isDelete", 0).findFirst();
                    if (book == null) {
                        continue;
                    }
                    // A book's pages are found by its name in noteName, the same link renameBook
                    // keeps up to date.
                    RealmResults<PageEntity> pages = realm.where(PageEntity.class).equalTo("noteName", book.getBookName()).equalTo("isDelete", 0).findAll();
                    // Copied to a list first because setting isDelete changes rows the live query
                    // matched on.
                    for (PageEntity page : new ArrayList<>(pages)) {
                        page.setIsDelete(1);
                        page.setIsDirty(1);
                        page.setUpdateTime(time);
                    }
                    book.setIsDelete(1);
                    book.setIsDirty(1);
                    book.setUpdateTime(time);
                }
            }
        });
        // Leaves multi-select; the Realm listener removes the books from the grid.
        exitMultiSelect();
        startAutoSync();
    }

    private void showAddTagDialog() {
        // Same text-field layout as the rename dialog; the field is fetched below.
        AddTagPopup.Builder builder = new AddTagPopup.Builder(this, CloudCommonPopupConstants.COMMON_TWO_BUTTON);
        builder.setTitle(getString(R.string.add_tag));
        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Emoji is checked before emptiness, and unlike rename the dialog closes whatever
                // the input was.
                String name = dialogEdt.getText().toString();
                if (EtUtils.containsEmoji(name)) {
                    showMessage(R.string.nickname_toast_symbol);
                } else if (Validator.isEmpty(name)) {
                    showMessage(R.string.tag_should_not_be_empty);
                } else {
                    addTag(name);
                }
                dialog.dismiss();
            }
        });
        builder.setOnNegativeListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AddTagPopup popup = builder.create();
        dialogEdt = popup.getWindow().findViewById(R.id.edt);
        popup.show();
    }

    void addTag(final String name) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                String time = formatter.format(new Date(System.currentTimeMillis()));
                // Each add makes a new row with a random UUID, so copyToRealmOrUpdate always
                // inserts; a name that already exists gives a second row, which queryTags shows
                // once.
                TagEntity tag = new TagEntity();
                tag.setIsSelf(0);
                tag.setCreateTime(time);
                tag.setUpdateTime(time);
                tag.setIsDirty(1);
                tag.setTagId(UUID.randomUUID().toString());
                tag.setTagName(name);
                realm.copyToRealmOrUpdate(tag);
            }
        });
        // Tells other screens, such as the page preview, that tags changed.
        EventBus.getDefault().post(new ChangeTagEvent(EventType.ADD_TAG));
        startAutoSync();
    }

    private void showDeleteTagDialog(final String tagName) {
        CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(this, CloudCommonPopupConstants.COMMON_TWO_BUTTON);
        builder.setTitle(getString(R.string.prompt));
        builder.setMessage(getString(R.string.confirm_delete));
        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                deleteTag(tagName);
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

    /** Every tag row of that name is soft-deleted, and the pages that carried it lose it. */
    void deleteTag(final String tagName) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                String time = formatter.format(new Date(System.currentTimeMillis()));
                // All undeleted rows of the name are covered because queryTags merges same-name
                // rows into one entry.
                for (TagEntity tag : new ArrayList<>(realm.where(TagEntity.class).equalTo("tagName", tagName).equalTo("isDelete", 0).findAll())) {
                    tag.setIsDelete(1);
                    tag.setIsDirty(1);
                    tag.setUpdateTime(time);
                }
                // Every page with this tagName loses its tag, including pages already
                // soft-deleted; both tagId and tagName become the empty string.
                for (PageEntity page : new ArrayList<>(realm.where(PageEntity.class).equalTo("tagName", tagName).findAll())) {
                    page.setTagId("");
                    page.setTagName("");
                    // Same dirty rule as rename: 1 stays 1 and any other value becomes 2.
                    page.setIsDirty(page.getIsDirty() == 1 ? 1 : 2);
                    page.setUpdateTime(time);
                }
            }
        });
        // The page preview reloads on DELETE_TAG, so an open preview drops the cleared tag.
        EventBus.getDefault().post(new ChangeTagEvent(EventType.DELETE_TAG));
        startAutoSync();
    }

    @Override
    public void onBackPressed() {
        // Back leaves multi-select first and only then closes the screen; tag edit mode does not
        // hold back.
        if (isMultiSelect) {
            exitMultiSelect();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Removed before close so onChange cannot run against the closed instance.
        realm.removeChangeListener(realmChangeListener);
        realm.close();
    }
}
