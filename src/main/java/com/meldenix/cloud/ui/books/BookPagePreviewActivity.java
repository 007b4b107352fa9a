/*
 * Shows the pages of one book or one tag full screen in a swipeable pager and acts on the page in
 * view. onCreate reads the list filters from the intent, loads the list with queryPages and works
 * out the start position. The adapter builds one ZoomImageView per page and records it in viewMap
 * by position. Star, delete and events from other screens write to Realm, then either refresh the
 * header through showCurrentPage or rebuild the whole pager through reloadPages, which keeps the
 * shown page by its id. The Realm instance opened in onCreate serves every query and is closed in
 * onDestroy.
 */
package com.meldenix.cloud.ui.books;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.badoo.mobile.util.WeakHandler;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.common.CZURConstants;
import com.meldenix.cloud.entity.realm.PageEntity;
import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.camera.gallery.GalleryViewPager;
import com.meldenix.cloud.ui.camera.gallery.ZoomImageView;
import com.meldenix.cloud.ui.component.popup.BlackRightPopup;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopup;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants;
import com.meldenix.cloud.util.share.FileUtil;
import com.meldenix.cloud.util.share.ShareUtils;
import com.meldenix.cloud.util.validator.Validator;

import io.realm.Realm;
import io.realm.Sort;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Pages through the pages of one book (noteName) or one tag (isTag, tagName) in the order the
 * page list used (orderType, isStar), starting at "index". For the page shown: star or unstar,
 * tag (EditTagActivity), save to the album, share, delete, and handwriting: the stored text is
 * shown in the result panel, otherwise the page goes to HandwritingRecognitionActivity.
 */
public class BookPagePreviewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code passed to ShareUtils as the activity-result code of the system share sheet.
     */
    private static final int SHARE_SUCCESS_CODE = 666;

    private GalleryViewPager viewPager;
    private TextView titleTv;
    private ImageView starImg;
    private TextView starTv;
    private TextView addTagTv;
    private LinearLayout bottomLl;
    private LinearLayout handwritingResultLl;
    private TextView handwritingResultText;

    /**
     * Opened in onCreate and closed in onDestroy; the PageEntity objects in pages come from this
     * instance.
     */
    private Realm realm;
    /**
     * Used only to dismiss the saved-album popup after a delay.
     */
    private WeakHandler handler;
    /**
     * Format of the updateTime written on star and delete: year-month-day, then hours, minutes,
     * seconds and milliseconds.
     */
    private SimpleDateFormat formatter;
    /**
     * Zoom views keyed by pager position, added in instantiateItem and removed in destroyItem, so
     * it holds only the views the pager currently keeps.
     */
    private final HashMap<Integer, ZoomImageView> viewMap = new HashMap<>();
    /**
     * Filtered, ordered list from queryPages; reloadPages replaces it whole and never edits it in
     * place.
     */
    private List<PageEntity> pages = new ArrayList<>();
    private PagePreviewAdapter adapter;

    /**
     * 0 and 1 sort by pageNum, any other value by createTime; 0 and 2 ascending, anything else
     * descending, as decided in queryPages.
     */
    private int orderType;
    /**
     * When true, queryPages keeps only starred pages.
     */
    private boolean isStar;
    private boolean isTag;
    private String noteName;
    private String tagName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.black_2a);
        BarUtils.setStatusBarLightMode(this, false);
        setContentView(R.layout.activity_book_page_preview);
        // Must be open before queryPages runs below.
        realm = Realm.getDefaultInstance();
        handler = new WeakHandler();
        formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        orderType = getIntent().getIntExtra("orderType", 0);
        isStar = getIntent().getBooleanExtra("isStar", false);
        isTag = getIntent().getBooleanExtra("isTag", false);
        noteName = getIntent().getStringExtra("noteName");
        tagName = getIntent().getStringExtra("tagName");
        initComponent();
        pages = queryPages();
        // The index extra is only a fallback: if currentPageId matches a page in the fresh list,
        // that position wins. For example, index 5 with the id now at position 3 opens position 3.
        int index = getIntent().getIntExtra("index", 0);
        String currentPageId = getIntent().getStringExtra("currentPageId");
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).getPageId().equals(currentPageId)) {
                index = i;
            }
        }
        // With nothing to show the activity finishes and returns before the pager is set up and
        // before EventBus registration, which onDestroy allows for.
        if (pages.size() == 0) {
            ActivityUtils.finishActivity(this);
            return;
        }
        adapter = new PagePreviewAdapter();
        viewPager.setPageMargin(0);
        viewPager.setAdapter(adapter);
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
        // Clamped to 0..size-1: index 9 with 4 pages opens position 3; false skips the scroll
        // animation.
        viewPager.setCurrentItem(Math.max(0, Math.min(index, pages.size() - 1)), false);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The newly selected page's zoom is reset so it opens unzoomed, and the
                // handwriting panel, which belongs to the page just left, is hidden.
                ZoomImageView view = viewMap.get(position);
                if (view != null) {
                    view.reset();
                }
                hideHandwritingResult();
                showCurrentPage();
            }
        });
        // The listener was added after setCurrentItem, so the first header is filled here by hand.
        showCurrentPage();
        EventBus.getDefault().register(this);
    }

    private void initComponent() {
        viewPager = findViewById(R.id.content);
        titleTv = findViewById(R.id.preview_camera_title);
        starImg = findViewById(R.id.page_preview_star_img);
        starTv = findViewById(R.id.page_preview_star_tv);
        addTagTv = findViewById(R.id.preview_add_tag_tv);
        bottomLl = findViewById(R.id.page_preview_bottom_ll);
        handwritingResultLl = findViewById(R.id.handwriting_result_ll);
        handwritingResultText = findViewById(R.id.handwriting_result_text);
        // The result panel starts hidden and the bottom action bar visible; the two are swapped in
        // showHandwritingResult and hideHandwritingResult.
        handwritingResultLl.setVisibility(View.GONE);
        // All of these targets go to onClick, which tells them apart by id.
        int[] clickable = {R.id.preview_camera_back_btn, R.id.add_tag_rl, R.id.page_preview_save_album_rl,
                R.id.page_preview_handwriting_rl, R.id.page_preview_star_rl, R.id.page_preview_share_rl,
                R.id.page_preview_delete_rl, R.id.handwriting_result_copy_rl};
        for (int id : clickable) {
            findViewById(id).setOnClickListener(this);
        }
        // The top bar's own delete button is not used here; the bottom bar has one.
        View topDelete = findViewById(R.id.preview_camera_delete);
        if (topDelete != null) {
            topDelete.setVisibility(View.GONE);
        }
    }

    /** The same list, in the same order, that BookPageActivity showed. */
    List<PageEntity> queryPages() {
        // A tag list matches on tagName and a book list on noteName; rows with isDelete 1 are left
        // out below.
        String field = isTag ? "tagName" : "noteName";
        String value = isTag ? tagName : noteName;
        // For example, orderType 3 sorts by createTime descending and orderType 0 by pageNum
        // ascending.
        String sortField = orderType == 0 || orderType == 1 ? "pageNum" : "createTime";
        Sort sort = orderType == 0 || orderType == 2 ? Sort.ASCENDING : Sort.DESCENDING;
        List<PageEntity> result = new ArrayList<>();
        for (PageEntity page : realm.where(PageEntity.class).equalTo(field, value).equalTo("isDelete", 0).findAll().sort(sortField, sort)) {
            // The star filter is applied here in Java, after the Realm query.
            if (!isStar || page.getIsStar() == 1) {
                result.add(page);
            }
        }
        return result;
    }

    private PageEntity currentPage() {
        int item = viewPager.getCurrentItem();
        // Returns null when the list is empty, which every caller checks before use.
        return item >= 0 && item < pages.size() ? pages.get(item) : null;
    }

    private void showCurrentPage() {
        PageEntity page = currentPage();
        if (page == null) {
            return;
        }
        // The title shows the page number, not the pager position.
        titleTv.setText(String.valueOf(page.getPageNum()));
        boolean starred = page.getIsStar() == 1;
        starImg.setSelected(starred);
        // The label names the action the next tap performs.
        starTv.setText(starred ? R.string.cancel_page : R.string.star);
        // Falls back to the add_tag prompt when the page has no tag.
        addTagTv.setText(Validator.isNotEmpty(page.getTagName()) ? page.getTagName() : getString(R.string.add_tag));
    }

    private void reloadPages() {
        // The shown page's id is taken before the list is replaced so the pager can return to that
        // page after reordering.
        PageEntity shown = currentPage();
        String shownId = shown == null ? null : shown.getPageId();
        int item = viewPager.getCurrentItem();
        pages = queryPages();
        // Finishes when the list empties, for example after the last page is deleted.
        if (pages.size() == 0) {
            ActivityUtils.finishActivity(this);
            return;
        }
        // If the page is gone, the old position stays: item 4 in a list now 4 long is clamped to 3
        // below.
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).getPageId().equals(shownId)) {
                item = i;
            }
        }
        // A fresh adapter replaces the old one; viewMap is cleared first so no view of the old
        // adapter stays under a position key.
        viewMap.clear();
        adapter = new PagePreviewAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(Math.min(item, pages.size() - 1), false);
        showCurrentPage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        // These four event types reload the list so the header, order and membership match changes
        // made on other screens.
        switch (event.getEventType()) {
            case BOOKS_OR_PAGES_CHANGED:
            case ADD_TAG:
            case DELETE_TAG:
            case HANDWRITING_COUNT_REDUCE:
                reloadPages();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        PageEntity page = currentPage();
        int id = v.getId();
        // Back works even without a current page; every other action needs one.
        if (id == R.id.preview_camera_back_btn) {
            ActivityUtils.finishActivity(this);
        } else if (page == null) {
            return;
        } else if (id == R.id.page_preview_star_rl) {
            toggleStar(page.getPageId());
        } else if (id == R.id.add_tag_rl) {
            Intent intent = new Intent(this, EditTagActivity.class);
            intent.putExtra("isPreview", true);
            intent.putExtra("pageId", page.getPageId());
            ActivityUtils.startActivity(intent);
        } else if (id == R.id.page_preview_save_album_rl) {
            saveToAlbum(page.getPicUrl());
        } else if (id == R.id.page_preview_share_rl) {
            // Shares the page's original image file through the system chooser, with a content URI
            // built by FileUtil.
            new ShareUtils.Builder(this)
                    .setOnActivityResult(SHARE_SUCCESS_CODE)
                    .setContentType("image/*")
                    .setShareFileUri(FileUtil.getFileUri(this, "image/*", new File(page.getPicUrl())))
                    .setTitle(getString(R.string.share_to))
                    .build().shareBySystem();
        } else if (id == R.id.page_preview_delete_rl) {
            showDeleteDialog(page.getPageId());
        } else if (id == R.id.page_preview_handwriting_rl) {
            // Text already stored on the page is shown at once; otherwise the recognition screen
            // gets the page id, the image path and the stored sd path.
            if (Validator.isNotEmpty(page.getOcrContent())) {
                showHandwritingResult(page.getOcrContent());
            } else {
                Intent intent = new Intent(this, HandwritingRecognitionActivity.class);
                intent.putExtra("pageId", page.getPageId());
                intent.putExtra("path", page.getPicUrl());
                intent.putExtra("sdPath", UserPreferences.getInstance(this).getSdPath());
                ActivityUtils.startActivity(intent);
            }
        } else if (id == R.id.handwriting_result_copy_rl) {
            // Copies whatever text the result panel currently shows.
            ClipboardUtils.copyText(handwritingResultText.getText().toString());
            showMessage(R.string.copy_success);
        }
    }

    private void showHandwritingResult(String text) {
        handwritingResultText.setText(text);
        handwritingResultLl.setVisibility(View.VISIBLE);
        bottomLl.setVisibility(View.GONE);
    }

    private void hideHandwritingResult() {
        handwritingResultLl.setVisibility(View.GONE);
        bottomLl.setVisibility(View.VISIBLE);
    }

    /**
     * Flips isStar between 1 and 0 inside a transaction, marks the row dirty and stamps
     * updateTime; the page list itself is not re-queried here.
     */
    void toggleStar(final String pageId) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                PageEntity page = realm.where(PageEntity.class).equalTo("pageId", pageId).findFirst();
                if (page != null) {
                    page.setIsStar(page.getIsStar() == 1 ? 0 : 1);
                    page.setIsDirty(1);
                    page.setUpdateTime(formatter.format(new Date(System.currentTimeMillis())));
                }
            }
        });
        startAutoSync();
        // The PageEntity in pages is a managed Realm object, so the header reads the committed
        // star value.
        showCurrentPage();
    }

    /**
     * Copies the page image on an IO thread to PICTURE_PATH under a random UUID name, so repeated
     * saves never overwrite each other. A null result means the folder could not be made or the
     * copy failed.
     */
    private void saveToAlbum(final String picUrl) {
        showProgressDialog();
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                String newPath = CZURConstants.PICTURE_PATH + UUID.randomUUID() + ".jpg";
                if (FileUtils.createOrExistsDir(CZURConstants.PICTURE_PATH) && FileUtils.copy(picUrl, newPath)) {
                    return newPath;
                }
                return null;
            }

            @Override
            public void onSuccess(String newPath) {
                hideProgressDialog();
                if (newPath == null) {
                    showMessage(R.string.request_failed_alert);
                    return;
                }
                // Asks the media scanner to index the new file so it appears in the gallery.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + newPath)));
                BlackRightPopup.Builder builder = new BlackRightPopup.Builder(BookPagePreviewActivity.this);
                builder.setTitle(getString(R.string.saved_album));
                final BlackRightPopup popup = builder.create();
                popup.show();
                // The confirmation popup closes itself after 900 ms.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        popup.dismiss();
                    }
                }, 900);
            }
        });
    }

    private void showDeleteDialog(final String pageId) {
        CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(this, CloudCommonPopupConstants.COMMON_TWO_BUTTON);
        builder.setTitle(getString(R.string.prompt));
        builder.setMessage(getString(R.string.confirm_delete));
        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                deletePage(pageId);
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

    /** Soft delete, as in the page list: the row stays, marked deleted and dirty for sync. */
    void deletePage(final String pageId) {
        // Looked up outside the transaction so the file paths can be read first; a page already
        // deleted or missing ends the call.
        PageEntity page = realm.where(PageEntity.class).equalTo("pageId", pageId).equalTo("isDelete", 0).findFirst();
        if (page == null) {
            return;
        }
        // The paths are copied to plain strings because Realm objects are tied to their thread and
        // the file deletion below runs on an IO thread.
        final String picUrl = page.getPicUrl();
        final String smallPicUrl = page.getSmallPicUrl();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                PageEntity row = realm.where(PageEntity.class).equalTo("pageId", pageId).equalTo("isDelete", 0).findFirst();
                row.setIsDelete(1);
                row.setIsDirty(1);
                row.setUpdateTime(formatter.format(new Date(System.currentTimeMillis())));
            }
        });
        // The image files are removed in the background after the commit; the outcome is ignored.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() {
                FileUtils.delete(picUrl);
                FileUtils.delete(smallPicUrl);
                return null;
            }

            @Override
            public void onSuccess(Void result) {
            }
        });
        startAutoSync();
        // Rebuilds the pager without the deleted page, or finishes if it was the last.
        reloadPages();
    }

    @Override
    public void onBackPressed() {
        // Back closes the handwriting panel first and only leaves the screen when it is already
        // hidden.
        if (handwritingResultLl.getVisibility() == View.VISIBLE) {
            hideHandwritingResult();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registration is skipped when onCreate finished early, hence the check.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        realm.close();
    }

    private class PagePreviewAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ZoomImageView imageView = new ZoomImageView(BookPagePreviewActivity.this);
            // Decodes the page image scaled to the screen size.
            Bitmap bitmap = ImageUtils.getBitmap(pages.get(position).getPicUrl(), ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
            imageView.setImageBitmap(bitmap);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Recorded so onPageSelected can reset zoom and setPrimaryItem can hand the view to
            // the pager.
            viewMap.put(position, imageView);
            return imageView;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            ((GalleryViewPager) container).setZoomView(viewMap.get(position));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            viewMap.remove(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // Every item counts as changed, so the pager rebuilds all views whenever the data set
            // changes.
            return POSITION_NONE;
        }
    }
}
