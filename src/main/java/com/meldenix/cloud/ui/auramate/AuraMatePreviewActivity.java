/*
 * Shows a swipeable, zoomable pager of image records fetched from the server for one folder,
 * starting near the record given by the launching intent. Users can load the full image, save it
 * to the gallery, share it, open crop, OCR or tag screens, and change a page's color mode or
 * flatten mode. Mode changes run on a background thread that polls the server once a second and
 * hands results to the UI thread. All handlers share fileList, the current page index, and the
 * color, beforeColor and mode fields, and every change ends by rebuilding the pager through
 * refreshViewPager. EventBus carries crop results and load progress in and posts color, flatten
 * and cache events out.
 */
package com.meldenix.cloud.ui.auramate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.meldenix.cloud.R;
import com.meldenix.cloud.common.CZURConstants;
import com.meldenix.cloud.common.ShareSDKCallback;
import com.meldenix.cloud.common.ShareSDKParams;
import com.meldenix.cloud.common.ShareSDKPlatforms;
import com.meldenix.cloud.common.ShareSDKType;
import com.meldenix.cloud.common.ShareSDKUtils;
import com.meldenix.cloud.entity.realm.OcrEntity;
import com.meldenix.cloud.event.AuraCropSuccessEvent;
import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.OriginalProgressEvent;
import com.meldenix.cloud.event.SwitchAuraFlattenEvent;
import com.meldenix.cloud.event.SwitchAuraMateColorEvent;
import com.meldenix.cloud.event.UserInfoEvent;
import com.meldenix.cloud.model.AuraCropModel;
import com.meldenix.cloud.model.AuraFileTotalModel;
import com.meldenix.cloud.model.AuraMateColorModel;
import com.meldenix.cloud.model.AuraResultModel;
import com.meldenix.cloud.model.ShareModel;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.auramate.reportfragment.ReportUtil;
import com.meldenix.cloud.ui.component.dialog.SocialShareDialog;
import com.meldenix.cloud.ui.component.popup.EtBottomColorDialogPopup;
import com.meldenix.cloud.ui.component.popup.EtBottomDialogPopup;
import com.meldenix.cloud.util.CzurFrescoHelper;
import com.meldenix.cloud.util.EtUtils;
import com.meldenix.cloud.util.PermissionUtil;
import com.meldenix.cloud.util.share.FileUtil;
import com.meldenix.cloud.util.share.ShareUtils;
import com.meldenix.cloud.util.validator.Validator;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.shuyu.frescoutil.listener.LoadFrescoListener;

import io.realm.Realm;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuraMatePreviewActivity extends AuramateBaseActivity implements View.OnClickListener {
  /**
   * Flatten-mode sheet, built once in createBottomSheetDialog and reused. Its option views are
   * captured so onClick can highlight the page's current mode before showing it.
   */
  private EtBottomDialogPopup etBottomDialogPopup;
  /**
   * Color-mode sheet, built once in createBottomColorSheetDialog; changeColorMode highlights the
   * current option before each show.
   */
  private EtBottomColorDialogPopup etBottomColorDialogPopup;

  private HttpManager httpManager;
  private UserPreferences userPreferences;
  /**
   * Maps pager position to its image view. setImageToIndex adds entries and destroyItem removes
   * them, so displayOriginalImage can only load into a page the pager has currently instantiated.
   */
  private HashMap<Integer, SubsamplingScaleImageView> viewMap = new HashMap<>();

  /**
   * Page records in pager order. The list is empty until getPreviewList's response replaces it
   * wholesale, and nearly every handler indexes it with the pager's current item.
   */
  private List<AuraFileTotalModel.FileListBean> fileList;
  /**
   * Share link for the current page, stored by getShareImageUrl's response and read by showShare
   * when building the share parameters.
   */
  private String url;
  /**
   * Readable size text shown on the original-image button. It starts from the intent extra and is
   * recomputed whenever a page becomes current.
   */
  private String size;
  private String ownerId;
  private String folderId;
  /**
   * Sequence number from the intent, passed to getAuraFiles so the server returns records around
   * the tapped item.
   */
  private String seqNum;
  /**
   * When false, onKeyDown swallows the back key. refreshViewPager clears it until its posted page
   * restore has run, and request failures set it back to true.
   */
  private boolean canBack;
  /**
   * True for any folderId other than "root"; forwarded to the crop, OCR and tag screens and
   * included in the color and flatten events.
   */
  private boolean isFolder;
  private ImagePagerAdapter mAdapter;
  private SimpleDateFormat formatter;
  /**
   * Index restored after each adapter rebuild. It is set from the server offset in getPreviewList
   * and from onPageSelected.
   */
  private int currentItem;
  /**
   * Flatten mode, 1 or 2 in the sheet and the flattenFailed flip. setMode loads it from a page
   * record, and the flatten request sends it as a string.
   */
  private int mode;
  /**
   * Start time of the current polling run, shared by switchColor and switchFlatten and compared
   * against their timeouts.
   */
  private long time;
  /**
   * Color to roll back to when a color change fails; colorFailed copies it into color and back
   * into the page record.
   */
  private int beforeColor;
  /**
   * Color mode sent to the server: 0 none, 1 color, 2 gray, 3 black, 4 card, 5 auto, 6 white.
   * These values come from the sheet listener and changeColorMode.
   */
  private int color;
  /**
   * Keeps the flatten polling loop running. Only the UI-thread result handlers and onDestroy set
   * it to false.
   */
  private boolean isFlattenRun = true;
  /**
   * Keeps the color polling loop running. Only colorFailed, switchColorFailed and
   * switchColorSuccess clear it, always on the UI thread.
   */
  private boolean isColorRun = true;

  /**
   * Request code handed to the system share sheet in saveToAlbum.
   */
  private static final int SHARE_SUCCESS_CODE = 666;

  private ImageView etPreviewBackBtn;
  private ImageView etPreviewMoreBtn;
  private TextView etPreviewTitle1;
  private TextView etPreviewTitle2;
  private View etPreviewEdtBtn;
  private View etPreviewSaveBtn;
  private View etPreviewOcrBtn;
  private View etPreviewShareBtn;
  private TextView etPreviewOriginalTv;
  private View auraHomePreviewColorBtn;
  private ImageView auraHomeWrongTagBtn;
  private ImageView auraHomeWrongTagFlagImg;
  private TextView auraHomeWrongTagTv;
  private Group originalGroup;
  private ImageView etBottomSheetAutoImg;
  private ImageView etBottomSheetColorImg;
  private ImageView etBottomSheetCardImg;
  private ImageView etBottomSheetGrayImg;
  private ImageView etBottomSheetBlackImg;
  private ImageView etBottomSheetNoneImg;
  private ImageView etBottomSheetWhiteImg;
  private ImageView etBottomSheetSingleImg;
  private ImageView etBottomSheetSurfacesImg;
  private TextView etBottomSheetAutoTv;
  private TextView etBottomSheetColorTv;
  private TextView etBottomSheetCardTv;
  private TextView etBottomSheetGrayTv;
  private TextView etBottomSheetBlackTv;
  private TextView etBottomSheetNoneTv;
  private TextView etBottomSheetWhiteTv;
  private TextView etBottomSheetSingleTv;
  private TextView etBottomSheetSurfacesTv;
  private ViewPager viewPager;
  /**
   * True when the current page's full image is already in the image cache. It sets the hasBig
   * extra for the crop and tag screens and chooses the full or middle URL for OCR.
   */
  private boolean isCacheBtn;
  /**
   * True only between showOriginal and displayOriginalImage. While it is set, ORIGINAL_PROGRESS
   * events rewrite the original button's text.
   */
  private boolean isUpdateProgress;

  private SocialShareDialog socialShareDialog;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStatusBarColor(R.color.black_2a);
    BarUtils.setNavBarColor(this, getColor(R.color.black_2a));
    BarUtils.setStatusBarLightMode(this, false);
    setContentView(R.layout.activity_aura_home_preview);
    // initComponent must run before the other steps, because they use the views it finds and the
    // empty fileList it creates. getPreviewList comes last because its response rebuilds the
    // adapter that initViewPager installs.
    initComponent();
    createBottomSheetDialog();
    createBottomColorSheetDialog();
    initViewPager();
    registerEvent();
    getPreviewList();
  }

  private void createBottomSheetDialog(){
    // Clicks on the sheet go to onBottomSheetClickListener. The option views come from the
    // dialog's window, so they stay null if the window is null.
    EtBottomDialogPopup.Builder bottomDialog = new EtBottomDialogPopup.Builder(this,onBottomSheetClickListener);
    etBottomDialogPopup = bottomDialog.create();
    Window window = etBottomDialogPopup.getWindow();
    if (null != window) {
      etBottomSheetSingleTv = window.findViewById(R.id.et_bottom_sheet_single_tv);
      etBottomSheetSurfacesTv = window.findViewById(R.id.et_bottom_sheet_surfaces_tv);
      etBottomSheetSingleImg = window.findViewById(R.id.et_bottom_sheet_single_img);
      etBottomSheetSurfacesImg = window.findViewById(R.id.et_bottom_sheet_surfaces_img);
      // The share dialog is created only inside this null check, so socialShareDialog depends on
      // the flatten sheet having a window.
      socialShareDialog = new SocialShareDialog(this, shareDialogOnClickListener);
    }
  }

  private void initComponent() {
    httpManager = HttpManager.getInstance();
    userPreferences = UserPreferences.getInstance(this);
    // This pattern yields a date and a time separated by one space, which the whitespace split in
    // onPageSelected and instantiateItem relies on to fill the two title lines.
    formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    ownerId = getIntent().getStringExtra("ownerId");
    size = getIntent().getStringExtra("size");
    folderId = getIntent().getStringExtra("folderId");
    seqNum = getIntent().getStringExtra("seqNum");
    // The "date" extra must be non-null and contain at least two whitespace-separated parts, for
    // example "a b" gives titles "a" and "b". One part would throw ArrayIndexOutOfBoundsException
    // at date[1].
    String[] date = getIntent().getStringExtra("date").split("\\s+");
    // folderId must be present in the intent; a null value throws NullPointerException here.
    isFolder = !folderId.equals("root");
    etPreviewBackBtn = findViewById(R.id.aura_home_preview_back_btn);
    etPreviewMoreBtn = findViewById(R.id.aura_home_preview_more_btn);
    etPreviewTitle1 = findViewById(R.id.aura_home_preview_title_1);
    etPreviewTitle2 = findViewById(R.id.aura_home_preview_title_2);
    etPreviewEdtBtn = findViewById(R.id.aura_home_preview_edt_btn);
    etPreviewSaveBtn = findViewById(R.id.aura_home_preview_save_btn);
    etPreviewOcrBtn = findViewById(R.id.aura_home_preview_ocr_btn);
    etPreviewShareBtn = findViewById(R.id.aura_home_preview_share_btn);
    viewPager = findViewById(R.id.aura_home_preview_viewpager);
    originalGroup = findViewById(R.id.aura_original_group);
    etPreviewOriginalTv = findViewById(R.id.aura_home_preview_original_tv);
    auraHomePreviewColorBtn = findViewById(R.id.aura_home_preview_color_btn);
    auraHomeWrongTagBtn = findViewById(R.id.aura_home_wrong_tag_btn);
    auraHomeWrongTagFlagImg = findViewById(R.id.aura_home_wrong_tag_flag_img);
    auraHomeWrongTagTv = findViewById(R.id.aura_home_wrong_tag_tv);

    etPreviewOriginalTv.setText(String.format(getString(R.string.et_original), size));
    etPreviewTitle1.setText(date[0]);
    etPreviewTitle2.setText(date[1]);

    // The adapter reports zero pages until getPreviewList replaces this list.
    fileList = new ArrayList<>();
  }

  private void registerEvent() {
    // Every button below goes to this activity's onClick, which dispatches on the view id.
    viewPager.addOnPageChangeListener(viewPageListener);
    etPreviewMoreBtn.setOnClickListener(this);
    etPreviewBackBtn.setOnClickListener(this);
    etPreviewSaveBtn.setOnClickListener(this);
    etPreviewOcrBtn.setOnClickListener(this);
    etPreviewEdtBtn.setOnClickListener(this);
    etPreviewShareBtn.setOnClickListener(this);
    etPreviewOriginalTv.setOnClickListener(this);
    auraHomePreviewColorBtn.setOnClickListener(this);
    auraHomeWrongTagBtn.setOnClickListener(this);
    auraHomeWrongTagFlagImg.setOnClickListener(this);
    auraHomeWrongTagTv.setOnClickListener(this);
    setNetListener();
  }

  private void createBottomColorSheetDialog(){
    // Clicks on the color sheet go to onBottomSheetClickListener1, which sets color and starts
    // switchColor.
    EtBottomColorDialogPopup.Builder bottomDialog = new EtBottomColorDialogPopup.Builder(this, onBottomSheetClickListener1);
    etBottomColorDialogPopup = bottomDialog.create();
    Window window = etBottomColorDialogPopup.getWindow();
    // The option views are read from the dialog's window. If it has none, changeColorMode would
    // dereference null fields.
    if (null != window) {
      etBottomSheetAutoTv = window.findViewById(R.id.et_bottom_sheet_auto_tv);
      etBottomSheetAutoImg = window.findViewById(R.id.et_bottom_sheet_auto_img);
      etBottomSheetColorTv = window.findViewById(R.id.et_bottom_sheet_color_tv);
      etBottomSheetColorImg = window.findViewById(R.id.et_bottom_sheet_color_img);
      etBottomSheetCardTv = window.findViewById(R.id.et_bottom_sheet_card_tv);
      etBottomSheetCardImg = window.findViewById(R.id.et_bottom_sheet_card_img);
      etBottomSheetGrayTv = window.findViewById(R.id.et_bottom_sheet_gray_tv);
      etBottomSheetGrayImg = window.findViewById(R.id.et_bottom_sheet_gray_img);
      etBottomSheetBlackTv = window.findViewById(R.id.et_bottom_sheet_black_tv);
      etBottomSheetBlackImg = window.findViewById(R.id.et_bottom_sheet_black_img);
      etBottomSheetNoneTv = window.findViewById(R.id.et_bottom_sheet_none_tv);
      etBottomSheetNoneImg = window.findViewById(R.id.et_bottom_sheet_none_img);
      etBottomSheetWhiteTv = window.findViewById(R.id.et_bottom_sheet_white_tv);
      etBottomSheetWhiteImg = window.findViewById(R.id.et_bottom_sheet_white_img);
    }
  }

  private void switchColor() {
    // The timeout is measured from this moment, covering the initial request and every poll.
    time = System.currentTimeMillis();
    showProgressDialog(true, false);
    isColorRun = true;
    // The network calls are synchronous, so they run on a plain thread. Each outcome is passed to
    // a handler that switches to the UI thread with runOnUiThread.
    new Thread(() -> {
      try {
        MiaoHttpEntity<AuraMateColorModel> colorModelMiaoHttpEntity =
            HttpManager.getInstance().request().getAuraMateColorImage(fileList.get(viewPager.getCurrentItem()).getId(),
                color + "", userPreferences.getUserId(), ownerId, AuraMateColorModel.class);
        // A null reply ends the attempt without polling and rolls the color back.
        if (null == colorModelMiaoHttpEntity) {
          colorFailed(false);
          return;
        }
        // Code 1000 applies the result as a success and 1015 goes to switchColorFailed, which
        // still applies the returned image. Any other code means the result is not ready, so
        // polling starts.
        if (1000 == colorModelMiaoHttpEntity.getCode()) {
          switchColorSuccess(colorModelMiaoHttpEntity);
        } else if (1015 == colorModelMiaoHttpEntity.getCode()) {
          switchColorFailed(colorModelMiaoHttpEntity, false);
        } else {
          // 轮询处理结果，直到成功、失败或超时
          while (isColorRun) {
            MiaoHttpEntity<AuraMateColorModel> colorModelMiaoHttpEntity1 =
                HttpManager.getInstance().request().getAuraMateColorImageResponse(fileList.get(viewPager.getCurrentItem()).getId(),
                    color + "", userPreferences.getUserId(), ownerId, AuraMateColorModel.class);
            if (null == colorModelMiaoHttpEntity1) {
              colorFailed(false);
            } else if (1000 == colorModelMiaoHttpEntity1.getCode()) {
              switchColorSuccess(colorModelMiaoHttpEntity1);
            } else if (1015 == colorModelMiaoHttpEntity1.getCode()) {
              switchColorFailed(colorModelMiaoHttpEntity1, false);
            } else if (System.currentTimeMillis() - time >= 60000) {
              switchColorFailed(colorModelMiaoHttpEntity1, true);
            }
            Thread.sleep(1000);
          }
        }
      } catch (Exception e) {
        colorFailed(false);
      }
    }).start();
  }

  /**
   * Loads the page record's stored color mode into color. The sheet handlers then overwrite it
   * with the chosen value.
   */
  private void setColor(int currentItem) {
    color = fileList.get(currentItem).getColorMode();
  }

  /**
   * Remembers the page's current color so a failed change can restore it.
   */
  private void setBeforeColor(int currentItem) {
    beforeColor = fileList.get(currentItem).getColorMode();
  }

  /**
   * Runs on the UI thread, so clearing isColorRun here is what ends the polling loop. It restores
   * color from beforeColor, writes it back into the current record, and rebuilds the pager so the
   * page shows its previous image again.
   */
  private void colorFailed(boolean timeOver) {
    runOnUiThread(() -> {
      isColorRun = false;
      hideProgressDialog();
      if (timeOver) {
        showMessage(R.string.image_browse_flatten_timeout);
      } else {
        showMessage(R.string.image_browse_flatten_failed_alert);
      }
      color = beforeColor;
      fileList.get(viewPager.getCurrentItem()).setColorMode(color);
      refreshViewPager();
    });
  }

  /**
   * With code 1015 the body is treated as a usable image: the page's full, single and middle URLs,
   * key, size and selected mode are replaced and a failure event carries the body. The record's
   * color mode is not set here. Any other code is passed to colorFailed with the timeout flag.
   */
  private void switchColorFailed(MiaoHttpEntity<AuraMateColorModel> colorModelMiaoHttpEntity, boolean timeOver) {
    runOnUiThread(() -> {
      if (colorModelMiaoHttpEntity.getCode() == 1015) {
        // Accepting the current color as the new baseline means a later rollback will not return
        // to the earlier color.
        beforeColor = color;
        isColorRun = false;
        hideProgressDialog();
        EventBus.getDefault().post(new SwitchAuraMateColorEvent(EventType.AURA_SWITCH_COLOR_FAILED, viewPager.getCurrentItem(),
            isFolder, colorModelMiaoHttpEntity.getBody()));
        fileList.get(viewPager.getCurrentItem()).setUserSelectMode(mode);
        fileList.get(viewPager.getCurrentItem()).setBig(colorModelMiaoHttpEntity.getBody().getUrl());
        fileList.get(viewPager.getCurrentItem()).setSingle(colorModelMiaoHttpEntity.getBody().getUrl());
        fileList.get(viewPager.getCurrentItem()).setSingleKey(colorModelMiaoHttpEntity.getBody().getOssKey());
        fileList.get(viewPager.getCurrentItem()).setMiddleSingle(colorModelMiaoHttpEntity.getBody().getOssMiddleKeyUrl());
        fileList.get(viewPager.getCurrentItem()).setMiddle(colorModelMiaoHttpEntity.getBody().getOssMiddleKeyUrl());
        // getFileSize must return a non-null boxed number; a null would throw when it is unboxed
        // here.
        fileList.get(viewPager.getCurrentItem()).setFileSize(colorModelMiaoHttpEntity.getBody().getFileSize().intValue());
        refreshViewPager();
      } else {
        colorFailed(timeOver);
      }
    });
  }

  private void switchColorSuccess(MiaoHttpEntity<AuraMateColorModel> colorModelMiaoHttpEntity) {
    runOnUiThread(() -> {
      // Opens a Realm instance on the UI thread for the OCR move; it is closed at the end of this
      // block.
      Realm realm = Realm.getDefaultInstance();
      realm.executeTransaction(realm1 -> {
        // The OCR text is stored by page id, and a color change gives the page a new id. The text
        // is therefore looked up under the old id and copied to an entry under the new id from the
        // reply.
        OcrEntity oldEntity = realm1.where(OcrEntity.class).equalTo("pageId", fileList.get(viewPager.getCurrentItem()).getId()).findFirst();
        if (Validator.isNotEmpty(oldEntity) && Validator.isNotEmpty(oldEntity.getOcrContent())) {
          // createObject uses the new id as the primary key, so no OcrEntity with that id may
          // already exist.
          OcrEntity ocrEntity = realm1.createObject(OcrEntity.class, colorModelMiaoHttpEntity.getBody().getId());
          ocrEntity.setOcrContent(oldEntity.getOcrContent());
          realm1.insertOrUpdate(ocrEntity);
        }
        // The old entry is removed whether or not it held text, so after a successful change only
        // the new id can have OCR content.
        if (Validator.isNotEmpty(oldEntity)) {
          oldEntity.deleteFromRealm();
        }
      });

      // The new color becomes the rollback baseline and polling stops before the page record is
      // updated.
      beforeColor = color;
      isColorRun = false;
      EventBus.getDefault()
          .post(new SwitchAuraMateColorEvent(EventType.AURA_SWITCH_COLOR_SUCCESS, viewPager.getCurrentItem(), isFolder,
              colorModelMiaoHttpEntity.getBody()));
      hideProgressDialog();
      fileList.get(viewPager.getCurrentItem()).setColorMode(color);
      fileList.get(viewPager.getCurrentItem()).setUserSelectMode(mode);
      fileList.get(viewPager.getCurrentItem()).setBig(colorModelMiaoHttpEntity.getBody().getUrl());
      fileList.get(viewPager.getCurrentItem()).setSingle(colorModelMiaoHttpEntity.getBody().getUrl());
      fileList.get(viewPager.getCurrentItem()).setMiddleSingle(colorModelMiaoHttpEntity.getBody().getOssMiddleKeyUrl());
      fileList.get(viewPager.getCurrentItem()).setSingleKey(colorModelMiaoHttpEntity.getBody().getOssKey());
      fileList.get(viewPager.getCurrentItem()).setMiddle(colorModelMiaoHttpEntity.getBody().getOssMiddleKeyUrl());
      fileList.get(viewPager.getCurrentItem()).setFileSize(colorModelMiaoHttpEntity.getBody().getFileSize().intValue());
      refreshViewPager();
      realm.close();
    });
  }

  /**
   * Each option saves the current color as beforeColor, sets color to its own value, and starts
   * switchColor only when online. The sheet is dismissed in every case. The auto option first
   * reloads color from the page record, so beforeColor reflects the stored mode rather than a
   * leftover value.
   */
  private EtBottomColorDialogPopup.Builder.OnBottomSheetClickListener onBottomSheetClickListener1 =
      new EtBottomColorDialogPopup.Builder.OnBottomSheetClickListener() {
        @Override public void onClick(int viewId) {
          switch (viewId) {
            case R.id.et_bottom_sheet_auto_btn:
              setColor(viewPager.getCurrentItem());
              beforeColor = color;
              color = 5;
              if (NetworkUtils.isConnected()) {
                switchColor();
              } else {
                showMessage(R.string.toast_no_connection_network);
              }
              etBottomColorDialogPopup.dismiss();
              break;
            case R.id.et_bottom_sheet_color_btn:
              beforeColor = color;
              color = 1;
              if (NetworkUtils.isConnected()) {
                switchColor();
              } else {
                showMessage(R.string.toast_no_connection_network);
              }
              etBottomColorDialogPopup.dismiss();
              break;
            case R.id.et_bottom_sheet_card_btn:
              beforeColor = color;
              color = 4;
              if (NetworkUtils.isConnected()) {
                switchColor();
              } else {
                showMessage(R.string.toast_no_connection_network);
              }
              etBottomColorDialogPopup.dismiss();
              break;
            case R.id.et_bottom_sheet_gray_btn:
              beforeColor = color;
              color = 2;
              if (NetworkUtils.isConnected()) {
                switchColor();
              } else {
                showMessage(R.string.toast_no_connection_network);
              }
              etBottomColorDialogPopup.dismiss();
              break;
            case R.id.et_bottom_sheet_none_btn:
              beforeColor = color;
              color = 0;
              if (NetworkUtils.isConnected()) {
                switchColor();
              } else {
                showMessage(R.string.toast_no_connection_network);
              }
              etBottomColorDialogPopup.dismiss();
              break;
            case R.id.et_bottom_sheet_black_btn:
              beforeColor = color;
              color = 3;
              if (NetworkUtils.isConnected()) {
                switchColor();
              } else {
                showMessage(R.string.toast_no_connection_network);
              }
              etBottomColorDialogPopup.dismiss();
              break;
            case R.id.et_bottom_sheet_white_btn:
              beforeColor = color;
              color = 6;
              if (NetworkUtils.isConnected()) {
                switchColor();
              } else {
                showMessage(R.string.toast_no_connection_network);
              }
              etBottomColorDialogPopup.dismiss();
              break;
            case R.id.et_preview_bottom_sheet_cancel_btn:
              etBottomColorDialogPopup.dismiss();
              break;
            default:
              break;
          }
        }
      };

  /**
   * Runs on the main thread, so it can touch views and fileList directly.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(BaseEvent baseEvent) {
    switch (baseEvent.getEventType()) {
      case ORIGINAL_PROGRESS:
        // Progress is shown only while showOriginal's load is pending; events that arrive later
        // are ignored.
        if (isUpdateProgress) {
          OriginalProgressEvent originalProgressEvent = (OriginalProgressEvent) baseEvent;
          // The reported progress is divided by 100 before the percent sign is appended.
          String progress = originalProgressEvent.getProgress() / 100 + "%";
          etPreviewOriginalTv.setText(progress);
        }
        break;
      case AURA_CROP_SUCCESS:
        // A crop result replaces every URL variant of the current page (full, single, book,
        // middle, small) with the cropped image's URLs. The pager is then rebuilt so the page
        // shows the cropped image.
        AuraCropSuccessEvent auraCropSuccessEvent = (AuraCropSuccessEvent) baseEvent;
        AuraCropModel auraCropModel = auraCropSuccessEvent.getCropModel();
        fileList.get(viewPager.getCurrentItem()).setMiddle(auraCropModel.getOssMiddleKeyUrl());
        fileList.get(viewPager.getCurrentItem()).setSmall(auraCropModel.getOssSmallKeyUrl());
        fileList.get(viewPager.getCurrentItem()).setBig(auraCropModel.getOssKeyUrl());
        fileList.get(viewPager.getCurrentItem()).setSingleKey(auraCropModel.getOssKey());
        fileList.get(viewPager.getCurrentItem()).setSingle(auraCropModel.getOssKeyUrl());
        fileList.get(viewPager.getCurrentItem()).setBook(auraCropModel.getOssKeyUrl());
        fileList.get(viewPager.getCurrentItem()).setMiddleSingle(auraCropModel.getOssMiddleKeyUrl());
        fileList.get(viewPager.getCurrentItem()).setMiddleBook(auraCropModel.getOssMiddleKeyUrl());
        fileList.get(viewPager.getCurrentItem()).setSmallSingle(auraCropModel.getOssSmallKeyUrl());
        fileList.get(viewPager.getCurrentItem()).setSmallBook(auraCropModel.getOssSmallKeyUrl());
        // The crop model gives the size as a string; a non-numeric value throws
        // NumberFormatException here.
        fileList.get(viewPager.getCurrentItem()).setFileSize(Integer.parseInt(auraCropModel.getFileSize()));
        refreshViewPager();
        break;
      default:
        break;
    }
  }

  private void noticeAlbumUpdate(String path) {
    // Asks the media scanner to index the newly written JPEG so it appears in the gallery. The
    // completion callback does nothing.
    MediaScannerConnection.scanFile(this, new String[] { path }, new String[] { "image/jpeg" }, (path1, uri) -> {

    });
  }

  private void initViewPager() {
    mAdapter = new ImagePagerAdapter();
    viewPager.setPageMargin(0);
    viewPager.setAdapter(mAdapter);
    // Up to three pages on each side of the current one stay instantiated, so viewMap can hold up
    // to seven views at once.
    viewPager.setOffscreenPageLimit(3);
    viewPager.post(() -> {
      // Runs after layout. Because fileList is still empty when this is called from onCreate, the
      // bounds check skips setCurrentItem until refreshViewPager runs.
      if (currentItem >= 0 && currentItem < fileList.size()) {
        viewPager.setCurrentItem(currentItem, false);
      }
    });
  }

  private ViewPager.OnPageChangeListener viewPageListener = new ViewPager.OnPageChangeListener() {
    @Override public void onPageScrolled(int i, float v, int i1) {

    }

    @Override public void onPageSelected(int i) {
      // currentItem follows the visible page so refreshViewPager can return to it after rebuilding
      // the adapter.
      currentItem = i;
      size = EtUtils.convertOriginalSize(fileList.get(i).getFileSize());
      // takeOn must be an epoch-milliseconds string; a non-numeric value throws
      // NumberFormatException.
      Date curDate = new Date(Long.parseLong(fileList.get(i).getTakeOn()));//格式化时间
      String str = formatter.format(curDate);
      String[] date = str.split("\\s+");
      etPreviewTitle1.setText(date[0]);
      etPreviewTitle2.setText(date[1]);
      // If the full image is already cached it is already displayed, so the original button is
      // hidden. Otherwise the button shows the size and offers the full download.
      if (CzurFrescoHelper.isCached(AuraMatePreviewActivity.this, Uri.parse(getBigUrl(i)))) {
        isCacheBtn = true;
        setOriginalBtnGone();
      } else {
        isCacheBtn = false;
        setOriginalBtnVisible();
      }
    }

    @Override public void onPageScrollStateChanged(int i) {

    }
  };

  private String getBigUrl(int currentItem) {
    // URL of the full-resolution image, used when it is cached, for the original download, and for
    // save and share.
    return fileList.get(currentItem).getBig();
  }

  private String getBigShareKey(int currentItem) {
    // Storage key sent to the share endpoint in getShareImageUrl.
    return fileList.get(currentItem).getSingleKey();
  }

  private String getMiddleUrl(int currentItem) {
    // Smaller image shown in place of the full one until the full image is cached.
    return fileList.get(currentItem).getMiddle();
  }

  /**
   * Returns the view already registered for this position or creates one. instantiateItem and
   * setBigImage therefore get the same view for a given position.
   */
  public SubsamplingScaleImageView initZoomFrescoImageView(int position) {
    SubsamplingScaleImageView imageView = viewMap.get(position);
    if (imageView == null) {
      imageView = setImageToIndex(position);
    }
    return imageView;
  }

  private SubsamplingScaleImageView setImageToIndex(int i) {
    // The view is stored in viewMap before it is returned, so later lookups by position find it.
    SubsamplingScaleImageView zoomFrescoImageView = new SubsamplingScaleImageView(this);
    viewMap.put(i, zoomFrescoImageView);
    return zoomFrescoImageView;
  }

  @Override public void onClick(View view) {
    // Most actions start with checkNetwork, which returns true whenever fileList is empty, so they
    // do nothing until records have loaded. The back and tag actions skip this check.
    switch (view.getId()) {
      case R.id.aura_home_preview_color_btn:
        if (checkNetwork()) {
          return;
        }
        // The color and mode fields may hold values from whatever page the adapter instantiated
        // last. They are reloaded from the current page before the sheet is highlighted and shown.
        setColor(viewPager.getCurrentItem());
        setBeforeColor(viewPager.getCurrentItem());
        setMode(viewPager.getCurrentItem());
        changeColorMode();
        etBottomColorDialogPopup.show();
        break;
      case R.id.aura_home_wrong_tag_btn:
      case R.id.aura_home_wrong_tag_flag_img:
      case R.id.aura_home_wrong_tag_tv:
        // Opens the tag editor with the current record. hasBig tells it whether the full image is
        // cached.
        Intent intent = new Intent(this, EditQuestionTagActivity.class);
        intent.putExtra("equipmentId", equipmentId);
        intent.putExtra("ownerId", ownerId);
        intent.putExtra("isFolder", isFolder);
        intent.putExtra("position", viewPager.getCurrentItem());
        intent.putExtra("image", fileList.get(viewPager.getCurrentItem()));
        if (isCacheBtn) {
          intent.putExtra("hasBig", true);
        } else {
          intent.putExtra("hasBig", false);
        }
        intent.putExtra("equipmentId", equipmentId);
        ActivityUtils.startActivity(intent);
        break;
      case R.id.aura_home_preview_original_tv:
        if (checkNetwork()) {
          return;
        }
        showOriginal();
        break;
      case R.id.aura_home_preview_more_btn:
        if (checkNetwork()) {
          return;
        }
        setMode(viewPager.getCurrentItem());
        // Mode 1 highlights the single option and mode 2 the surfaces option. Any other value
        // leaves the previous highlight in place.
        switch (mode) {
          case 1:
            etBottomSheetSingleTv.setTextColor(ContextCompat.getColor(this, R.color.blue_29b0d7));
            etBottomSheetSingleImg.setVisibility(View.VISIBLE);
            etBottomSheetSurfacesTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
            etBottomSheetSurfacesImg.setVisibility(View.GONE);
            break;
          case 2:
            etBottomSheetSingleTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
            etBottomSheetSingleImg.setVisibility(View.GONE);
            etBottomSheetSurfacesTv.setTextColor(ContextCompat.getColor(this, R.color.blue_29b0d7));
            etBottomSheetSurfacesImg.setVisibility(View.VISIBLE);
            break;
          default:
            break;
        }
        etBottomDialogPopup.show();
        break;
      case R.id.aura_home_preview_edt_btn:
        if (checkNetwork()) {
          return;
        }
        // Opens the crop screen for the current record. onActivityResult ignores the result of
        // request 203; the page is updated instead by the AURA_CROP_SUCCESS event in onEvent.
        Intent intent1 = new Intent(this, AuraCropImageActivity.class);
        intent1.putExtra("equipmentId", equipmentId);
        intent1.putExtra("ownerId", ownerId);
        intent1.putExtra("isFolder", isFolder);
        intent1.putExtra("position", viewPager.getCurrentItem());
        intent1.putExtra("image", fileList.get(viewPager.getCurrentItem()));
        if (isCacheBtn) {
          intent1.putExtra("hasBig", true);
        } else {
          intent1.putExtra("hasBig", false);
        }
        startActivityForResult(intent1, 203);
        break;
      case R.id.aura_home_preview_ocr_btn:
        if (checkNetwork()) {
          return;
        }
        // Passes the full URL to the OCR screen when it is cached, otherwise the middle URL, along
        // with the user-selected mode as a string.
        Intent intent2 = new Intent(this, AuraMateOcrActivity.class);
        intent2.putExtra("fileId", fileList.get(viewPager.getCurrentItem()).getId());
        intent2.putExtra("isFolder", isFolder);
        intent2.putExtra("position", viewPager.getCurrentItem());
        intent2.putExtra("mode", fileList.get(viewPager.getCurrentItem()).getUserSelectMode() + "");
        if (isCacheBtn) {
          intent2.putExtra("url", getBigUrl(viewPager.getCurrentItem()));
        } else {
          intent2.putExtra("url", getMiddleUrl(viewPager.getCurrentItem()));
        }
        startActivity(intent2);
        break;
      case R.id.aura_home_preview_save_btn:
        if (checkNetwork()) {
          return;
        }
        // Save and share both go through the storage permission request and then
        // downloadOriginalPicture; the flag decides whether the file is saved or shared.
        requestCopyToSdPermission(false);
        break;
      case R.id.aura_home_preview_back_btn:
        // Back is always allowed from this button, even when canBack would block the hardware back
        // key.
        ActivityUtils.finishActivity(this);
        break;
      case R.id.aura_home_preview_share_btn:
        if (checkNetwork()) {
          return;
        }
        requestCopyToSdPermission(true);
        break;
      default:
        break;
    }
  }

  /**
   * A true result tells the caller to stop. With an empty list it is always true, and a message
   * appears only if the device is also offline. With records loaded it is false, and the action
   * proceeds even when offline.
   */
  public boolean checkNetwork() {
    return hasNetwork() || (fileList.size() <= 0);
  }

  public boolean hasNetwork() {
    // Both conditions must hold, so a loaded list never produces the no-connection message here.
    if (fileList.size() <= 0 && !NetworkUtils.isConnected()) {
      showMessage(R.string.toast_no_connection_network);
      return true;
    }
    return false;
  }

  /**
   * 按所选平台分享图片
   */
  public void showShare(int viewId) {
    // url must already hold the link fetched by getShareImageUrl. Each platform case adds its own
    // fields, and an unknown id returns before anything is shared.
    ShareSDKParams shareSDKParams = new ShareSDKParams();
    shareSDKParams.setImageUrl(url).setSite(getString(R.string.app_name));
    switch (viewId) {
      case R.id.friend_share:
        //朋友圈
        shareSDKParams.setShareType(ShareSDKType.SHARE_IMAGE).setUrl(url).setPlatform(ShareSDKPlatforms.WECHAT_MOMENTS);
        break;
      case R.id.weixin_share:
        //微信
        shareSDKParams.setShareType(ShareSDKType.SHARE_IMAGE).setUrl(url).setPlatform(ShareSDKPlatforms.WECHAT);
        break;
      case R.id.qq_share:
        //QQ
        shareSDKParams.setPlatform(ShareSDKPlatforms.QQ);
        break;
      case R.id.qq_zone_share:
        //QQ空间
        shareSDKParams.setTitleUrl(url).setTitle(getString(R.string.share_title)).setPlatform(ShareSDKPlatforms.QZONE);
        break;
      case R.id.weibo_share:
        //微博
        shareSDKParams.setText(getResources().getString(R.string.share));
        shareSDKParams.setPlatform(ShareSDKPlatforms.WEIBO);
        break;
      default:
        return;
    }
    // Only errors are reported to the user; completion and cancel need no feedback.
    shareSDKParams.setCallback(new ShareSDKCallback() {
      @Override public void onComplete() {

      }

      @Override public void onError() {
        showMessage(R.string.share_failed);
      }

      @Override public void onCancel() {

      }
    });
    ShareSDKUtils.INSTANCE.share(shareSDKParams);
  }

  private void getShareImageUrl() {
    // Asks the server for a share link to the current page's storage key. A successful reply
    // stores the link in url and opens the share dialog.
    httpManager.request().auraShare(userPreferences.getUserId(), getBigShareKey(viewPager.getCurrentItem()), ShareModel.class,
        new MiaoHttpManager.Callback<ShareModel>() {
          @Override public void onStart() {
            showProgressDialog(true);
          }

          @Override public void onResponse(MiaoHttpEntity<ShareModel> response) {
            hideProgressDialog();
            url = response.getBody().getUrl();
            socialShareDialog.show();
          }

          // Failure and error both hide the progress dialog and show the same share-failed
          // message.
          @Override public void onFailure(MiaoHttpEntity<ShareModel> response) {
            hideProgressDialog();
            showMessage(R.string.share_failed);
          }

          @Override public void onError(Exception e) {
            hideProgressDialog();
            showMessage(R.string.share_failed);
          }
        });
  }

  /**
   * Each option sets mode to 1 or 2 and sends a flatten request only if the page's user-selected
   * mode differs and the device is online. Picking the mode already in effect just closes the
   * sheet.
   */
  private EtBottomDialogPopup.Builder.OnBottomSheetClickListener onBottomSheetClickListener =
      new EtBottomDialogPopup.Builder.OnBottomSheetClickListener() {
        @Override public void onClick(int viewId) {
          switch (viewId) {
            case R.id.et_bottom_sheet_single_btn:
              mode = 1;
              if (fileList.get(viewPager.getCurrentItem()).getUserSelectMode() != mode) {
                if (NetworkUtils.isConnected()) {
                  switchFlatten();
                } else {
                  showMessage(R.string.toast_no_connection_network);
                }
              }
              etBottomDialogPopup.dismiss();
              break;
            case R.id.et_bottom_sheet_surfaces_btn:
              mode = 2;
              if (fileList.get(viewPager.getCurrentItem()).getUserSelectMode() != mode) {
                if (NetworkUtils.isConnected()) {
                  switchFlatten();
                } else {
                  showMessage(R.string.toast_no_connection_network);
                }
              }
              etBottomDialogPopup.dismiss();
              break;
            case R.id.et_preview_bottom_sheet_cancel_btn:
              etBottomDialogPopup.dismiss();
              break;
            default:
              break;
          }
        }
      };

  /**
   * Each platform is offered only if its client app is installed; otherwise a not-installed
   * message appears. The dialog is dismissed after every choice.
   */
  private SocialShareDialog.ShareDialogOnClickListener shareDialogOnClickListener = new SocialShareDialog.ShareDialogOnClickListener() {
    @Override public void onShareItemClick(int id) {
      switch (id) {
        case R.id.friend_share:
          //朋友圈
          if (ReportUtil.isWeixinInstalled(AuraMatePreviewActivity.this)) {
            showShare(id);
          } else {
            showMessage(getResources().getString(R.string.share_not_install_wechat));
          }
          socialShareDialog.dismiss();
          break;
        case R.id.weixin_share:
          //微信
          if (ReportUtil.isWeixinInstalled(AuraMatePreviewActivity.this)) {
            showShare(id);
          } else {
            showMessage(getResources().getString(R.string.share_not_install_wechat));
          }
          socialShareDialog.dismiss();
          break;
        case R.id.qq_share:
          //QQ
          if (ReportUtil.isQQClientInstalled(AuraMatePreviewActivity.this)) {
            showShare(id);
          } else {
            showMessage(getResources().getString(R.string.share_not_install_qq));
          }
          socialShareDialog.dismiss();
          break;
        case R.id.qq_zone_share:
          //QQ空间
          if (ReportUtil.isQQClientInstalled(AuraMatePreviewActivity.this)) {
            showShare(id);
          } else {
            showMessage(getResources().getString(R.string.share_not_install_qq));
          }
          socialShareDialog.dismiss();
          break;
        case R.id.weibo_share:
          //微博
          if (ReportUtil.isWeiboInstalled(AuraMatePreviewActivity.this)) {
            showShare(id);
          } else {
            showMessage(getResources().getString(R.string.share_not_install_sinaweibo));
          }
          socialShareDialog.dismiss();
          break;
        case R.id.share_dialog_cancel_btn:
          socialShareDialog.dismiss();
          break;
        default:
          break;
      }
    }
  };

  private void setMode(int currentItem) {
    // A user-selected mode of 0 means none has been chosen, so the record's own mode is used. For
    // example, selected 0 with mode 2 gives 2, and selected 1 gives 1.
    if (fileList.get(currentItem).getUserSelectMode() == 0) {
      mode = fileList.get(currentItem).getMode();
    } else {
      mode = fileList.get(currentItem).getUserSelectMode();
    }
  }

  private void saveToAlbum(Bitmap bitmap, boolean isShare) {
    // Writing the JPEG runs on an IO thread. The result is the written file's path, or an empty
    // string if the directory cannot be created.
    ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
      @Override public String doInBackground() {
        String path = CZURConstants.PICTURE_PATH;
        path += "auramate/";
        String name;
        if (FileUtils.createOrExistsDir(path)) {
          // A random UUID file name keeps repeated saves of the same page from overwriting each
          // other.
          name = path + UUID.randomUUID() + ".jpg";
          ImageUtils.save(bitmap, name, Bitmap.CompressFormat.JPEG, false);
        } else {
          name = "";
        }
        return name;
      }

      @Override public void onSuccess(String result) {
        hideProgressDialog();
        // Sharing opens the system share sheet for the saved file; saving asks the media scanner
        // to index it and confirms with a message.
        if (isShare) {
          new ShareUtils.Builder(AuraMatePreviewActivity.this).setOnActivityResult(SHARE_SUCCESS_CODE)
              .setContentType("image/*")
              .setShareFileUri(FileUtil.getFileUri(AuraMatePreviewActivity.this, "*/*", new File(result)))
              .setTitle(getString(R.string.share_to))
              .build()
              .shareBySystem();
        } else {
          noticeAlbumUpdate(result);
          showMessage(R.string.et_save_success);
        }
      }

      // Only a failed save shows a message; a failed share just closes the progress dialog.
      @Override public void onFail(Throwable t) {
        super.onFail(t);
        hideProgressDialog();
        if (!isShare) {
          showMessage(R.string.et_save_failed);
        }
      }
    });
  }

  private void getPreviewList() {
    // Requests the folder's records around seqNum for this owner and user; the reply fills
    // fileList.
    httpManager.request()
        .getAuraFiles(equipmentId, folderId, seqNum, "30", ownerId, userPreferences.getUserId(), AuraFileTotalModel.class,
            new MiaoHttpManager.Callback<AuraFileTotalModel>() {
              @Override public void onStart() {
                showProgressDialog(true);
              }

              @Override public void onResponse(MiaoHttpEntity<AuraFileTotalModel> response) {
                hideProgressDialog();
                // A non-zero offset is treated as one-based, so an offset of 5 selects index 4.
                // Zero leaves currentItem unchanged.
                int i = response.getBody().getOffset();
                if (i != 0) {
                  currentItem = i - 1;
                }
                fileList = response.getBody().getFileList();
                // Rebuilding the adapter is what shows the new list, and it restores currentItem
                // after layout.
                refreshViewPager();
              }

              // Both failure paths set canBack so the user can still leave. Code 1020 suppresses
              // the failure message.
              @Override public void onFailure(MiaoHttpEntity<AuraFileTotalModel> response) {
                canBack = true;
                hideProgressDialog();
                if (response.getCode() != 1020) {
                  showMessage(R.string.request_failed_alert);
                }
              }

              @Override public void onError(Exception e) {
                canBack = true;
                hideProgressDialog();
                showMessage(R.string.request_failed_alert);
              }
            });
  }

  /**
   * Reads fileList on every call, so an adapter created after the list is replaced sees the new
   * records. Each page is a zoomable view cached in viewMap by position.
   */
  public class ImagePagerAdapter extends PagerAdapter {
    @Override public int getCount() {
      return fileList.size();
    }

    @Override public boolean isViewFromObject(View view, Object object) {
      return view == object;
    }

    @Override public Object instantiateItem(ViewGroup container, int position) {
      SubsamplingScaleImageView photoView = initZoomFrescoImageView(position);
      container.addView(photoView);
      // These calls overwrite the activity-wide mode and color with this page's values, including
      // for offscreen neighbours. That is why handlers reload them from the current page before
      // using them.
      setMode(position);
      setColor(position);
      setBigImage(getBigUrl(position), position);
      // The header and original button are filled here for the page that is current when it is
      // instantiated, since no page-change callback fires for the first page after an adapter is
      // set.
      if (viewPager.getCurrentItem() == position) {
        size = EtUtils.convertOriginalSize(fileList.get(position).getFileSize());
        Date curDate = new Date(Long.parseLong(fileList.get(position).getTakeOn()));//格式化时间
        String str = formatter.format(curDate);
        String[] date = str.split("\\s+");
        etPreviewTitle1.setText(date[0]);
        etPreviewTitle2.setText(date[1]);
        if (CzurFrescoHelper.isCached(AuraMatePreviewActivity.this, Uri.parse(getBigUrl(position)))) {
          isCacheBtn = true;
          setOriginalBtnGone();
        } else {
          isCacheBtn = false;
          setOriginalBtnVisible();
        }
      }
      return photoView;
    }

    @Override public void destroyItem(ViewGroup container, int position, Object object) {
      // The view and its viewMap entry are both dropped, so returning to this position builds a
      // fresh view.
      container.removeView((View) object);
      SubsamplingScaleImageView photoView = viewMap.get(position);
      if (photoView != null) {
        viewMap.remove(position);
      }
    }

    @Override public int getItemPosition(Object object) {
      // Reporting every page as changed makes the pager recreate all pages whenever it re-checks
      // positions.
      return POSITION_NONE;
    }
  }

  private void showOriginal() {
    // Sets the progress flag and the 0% text before the load starts.
    isUpdateProgress = true;
    etPreviewOriginalTv.setText("0%");
    displayOriginalImage(getBigUrl(viewPager.getCurrentItem()));
  }

  private void displayOriginalImage(String imageUrl) {
    // If the current page's view exists, the flag is cleared, the text is set to 100% and the
    // button is hidden at once, so later progress events are ignored. If no view exists, nothing
    // loads and the text stays at 0%.
    SubsamplingScaleImageView scaleView = viewMap.get(viewPager.getCurrentItem());
    if (scaleView != null) {
      isUpdateProgress = false;
      etPreviewOriginalTv.setText("100%");
      originalGroup.setVisibility(View.GONE);
      CzurFrescoHelper.loadBigImage(this, scaleView, imageUrl, R.mipmap.default_gallery_img, true);
    }
  }

  private void downloadOriginalPicture(String imageUrl, boolean isShare) {
    // Uses the Fresco disk cache file when it exists. Otherwise the image is fetched through
    // Fresco and the file is read back from the cache, falling back to the fetched bitmap when the
    // cache file is not yet present.
    File file = CzurFrescoHelper.getCache(this, Uri.parse(imageUrl));
    // A cached file is decoded and saved directly, without a network fetch.
    if (null != file && file.exists()) {
      Bitmap bitmap = ImageUtils.getBitmap(file);
      saveToAlbum(bitmap, isShare);
    } else {
      CzurFrescoHelper.getFrescoImg(this, imageUrl, 0, 0, new LoadFrescoListener() {
        @Override public void onSuccess(Bitmap bitmap) {
          File file = CzurFrescoHelper.getCache(AuraMatePreviewActivity.this, Uri.parse(imageUrl));
          if (null != file && file.exists()) {
            Bitmap bitmap1 = ImageUtils.getBitmap(file);
            saveToAlbum(bitmap1, isShare);
          } else {
            saveToAlbum(bitmap, isShare);
          }
        }

        // This branch also closes the progress dialog opened in onGranted.
        @Override public void onFail() {
          hideProgressDialog();
          showMessage(isShare ? R.string.share_failed : R.string.et_save_failed);
        }
      });
    }
  }

  /**
   * 设置大图
   */
  private void setBigImage(String url, int position) {
    // Shows the full image only when it is already cached. Otherwise the middle-size image is
    // shown and the original button offers the full download.
    SubsamplingScaleImageView scaleView = initZoomFrescoImageView(position);
    if (CzurFrescoHelper.isCached(this, Uri.parse(url))) {
      CzurFrescoHelper.loadBigImage(this, scaleView, url, R.mipmap.default_gallery_img, false);
    } else {
      CzurFrescoHelper.loadBigImage(this, scaleView, getMiddleUrl(position), R.mipmap.default_gallery_img, false);
    }
  }

  private void setOriginalBtnVisible() {
    // Re-formats the button text with the current page's size each time the button is shown.
    originalGroup.setVisibility(View.VISIBLE);
    etPreviewOriginalTv.setText(String.format(getString(R.string.et_original), size));
  }

  /**
   * Hides the whole original-image group and the size text itself.
   */
  private void setOriginalBtnGone() {
    originalGroup.setVisibility(View.GONE);
    etPreviewOriginalTv.setVisibility(View.GONE);
  }

  private void requestCopyToSdPermission(boolean isShare) {
    // Requests storage permission before any file is written. A rationale shows the denial message
    // and asks again, and the permission helper screen is made full-screen.
    PermissionUtils.permission(PermissionUtil.getStoragePermission()).rationale(new PermissionUtils.OnRationaleListener() {
      @Override public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        showMessage(isShare ? R.string.denied_share : R.string.denied_sdcard);
        shouldRequest.again(true);
      }
    }).callback(new PermissionUtils.FullCallback() {
      @Override public void onGranted(List<String> permissionsGranted) {
        // The progress dialog opened here is closed by saveToAlbum or by the download's failure
        // branch.
        showProgressDialog(true);
        downloadOriginalPicture(getBigUrl(viewPager.getCurrentItem()), isShare);
      }

      @Override public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
        showMessage(isShare ? R.string.denied_share : R.string.denied_sdcard);
      }
    }).theme(new PermissionUtils.ThemeCallback() {
      @Override public void onActivityCreate(Activity activity) {
        ScreenUtils.setFullScreen(activity);
      }
    }).request();
  }

  private void switchFlatten() {
    // Same sequence as switchColor, but it sends mode to the flatten endpoints and times out after
    // 20000 ms instead of 60000 ms.
    time = System.currentTimeMillis();
    showProgressDialog(true, false);
    isFlattenRun = true;
    new Thread(() -> {
      try {
        MiaoHttpEntity<AuraResultModel> flattenResultMiaoHttpEntity =
            HttpManager.getInstance().request().getAuraFlattenSync(fileList.get(viewPager.getCurrentItem()).getId(), mode + "",
                userPreferences.getUserId(), AuraResultModel.class);
        // A null first reply ends the attempt without polling and flips mode back.
        if (null == flattenResultMiaoHttpEntity) {
          flattenFailed(false);
          return;
        }
        // Code 1000 applies the result, 1015 goes to switchFlattenFailed, which still applies the
        // returned image, and any other code starts polling.
        if (1000 == flattenResultMiaoHttpEntity.getCode()) {
          switchFlattenSuccess(flattenResultMiaoHttpEntity);
        } else if (1015 == flattenResultMiaoHttpEntity.getCode()) {
          switchFlattenFailed(flattenResultMiaoHttpEntity, false);
        } else {
          // 轮询处理结果，直到成功、失败或超时
          while (isFlattenRun) {
            MiaoHttpEntity<AuraResultModel> flattenResultMiaoHttpEntity1 = HttpManager.getInstance()
                .request()
                .getAuraSyncFlattenResult(fileList.get(viewPager.getCurrentItem()).getId(), mode + "",
                    userPreferences.getUserId(), AuraResultModel.class);
            if (null == flattenResultMiaoHttpEntity1) {
              flattenFailed(false);
            } else if (1000 == flattenResultMiaoHttpEntity1.getCode()) {
              switchFlattenSuccess(flattenResultMiaoHttpEntity1);
            } else if (1015 == flattenResultMiaoHttpEntity1.getCode()) {
              switchFlattenFailed(flattenResultMiaoHttpEntity1, false);
            } else if (System.currentTimeMillis() - time >= 20000) {
              switchFlattenFailed(flattenResultMiaoHttpEntity1, true);
            }
            Thread.sleep(1000);
          }
        }
      } catch (Exception e) {
        flattenFailed(false);
      }
    }).start();
  }

  private void flattenFailed(boolean timeOver) {
    runOnUiThread(() -> {
      isFlattenRun = false;
      hideProgressDialog();
      if (timeOver) {
        showMessage(R.string.image_browse_flatten_timeout);
      } else {
        showMessage(R.string.image_browse_flatten_failed_alert);
      }
      // Only modes 1 and 2 are ever requested, and a request is sent only when the new mode
      // differs from the page's. So 3 - mode returns the previous mode: 2 becomes 1 and 1 becomes
      // 2. The page record is then set back to it.
      mode = 3 - mode;
      fileList.get(viewPager.getCurrentItem()).setUserSelectMode(mode);
      refreshViewPager();
    });
  }

  private void switchFlattenFailed(MiaoHttpEntity<AuraResultModel> flattenResultMiaoHttpEntity, boolean timeover) {
    runOnUiThread(() -> {
      // With code 1015 the returned image is still applied to every URL variant and the mode is
      // stored, and a failure event carries the body and mode. Any other code goes to
      // flattenFailed.
      if (flattenResultMiaoHttpEntity.getCode() == 1015) {
        isFlattenRun = false;
        hideProgressDialog();
        EventBus.getDefault().post(new SwitchAuraFlattenEvent(EventType.AURA_SWITCH_FLATTEN_FAILED, viewPager.getCurrentItem(), isFolder,
            flattenResultMiaoHttpEntity.getBody(), mode));
        fileList.get(viewPager.getCurrentItem()).setMiddle(flattenResultMiaoHttpEntity.getBody().getOssMiddleKeyUrl());
        fileList.get(viewPager.getCurrentItem()).setSmall(flattenResultMiaoHttpEntity.getBody().getOssSmallKeyUrl());
        fileList.get(viewPager.getCurrentItem()).setBig(flattenResultMiaoHttpEntity.getBody().getUrl());
        fileList.get(viewPager.getCurrentItem()).setSingle(flattenResultMiaoHttpEntity.getBody().getUrl());
        fileList.get(viewPager.getCurrentItem()).setSingleKey(flattenResultMiaoHttpEntity.getBody().getOssKey());
        fileList.get(viewPager.getCurrentItem()).setBook(flattenResultMiaoHttpEntity.getBody().getUrl());
        fileList.get(viewPager.getCurrentItem()).setMiddleSingle(flattenResultMiaoHttpEntity.getBody().getOssMiddleKeyUrl());
        fileList.get(viewPager.getCurrentItem()).setMiddleBook(flattenResultMiaoHttpEntity.getBody().getOssMiddleKeyUrl());
        fileList.get(viewPager.getCurrentItem()).setSmallSingle(flattenResultMiaoHttpEntity.getBody().getOssSmallKeyUrl());
        fileList.get(viewPager.getCurrentItem()).setSmallBook(flattenResultMiaoHttpEntity.getBody().getOssSmallKeyUrl());
        fileList.get(viewPager.getCurrentItem()).setUserSelectMode(mode);
        fileList.get(viewPager.getCurrentItem()).setFileSize(flattenResultMiaoHttpEntity.getBody().getFileSize());
        refreshViewPager();
      } else {
        flattenFailed(timeover);
      }
    });
  }

  private void switchFlattenSuccess(MiaoHttpEntity<AuraResultModel> flattenResultMiaoHttpEntity) {
    // Clears the polling flag, posts a success event with the new image and mode, and copies all
    // URL variants, key, size and mode into the current record. Unlike the color path, no OCR data
    // is moved.
    runOnUiThread(() -> {
      isFlattenRun = false;
      EventBus.getDefault().post(new SwitchAuraFlattenEvent(EventType.AURA_SWITCH_FLATTEN_SUCCESS, viewPager.getCurrentItem(), isFolder,
          flattenResultMiaoHttpEntity.getBody(), mode));
      hideProgressDialog();
      fileList.get(viewPager.getCurrentItem()).setMiddle(flattenResultMiaoHttpEntity.getBody().getOssMiddleKeyUrl());
      fileList.get(viewPager.getCurrentItem()).setSmall(flattenResultMiaoHttpEntity.getBody().getOssSmallKeyUrl());
      fileList.get(viewPager.getCurrentItem()).setBig(flattenResultMiaoHttpEntity.getBody().getUrl());
      fileList.get(viewPager.getCurrentItem()).setSingle(flattenResultMiaoHttpEntity.getBody().getUrl());
      fileList.get(viewPager.getCurrentItem()).setSingleKey(flattenResultMiaoHttpEntity.getBody().getOssKey());
      fileList.get(viewPager.getCurrentItem()).setBook(flattenResultMiaoHttpEntity.getBody().getUrl());
      fileList.get(viewPager.getCurrentItem()).setMiddleSingle(flattenResultMiaoHttpEntity.getBody().getOssMiddleKeyUrl());
      fileList.get(viewPager.getCurrentItem()).setMiddleBook(flattenResultMiaoHttpEntity.getBody().getOssMiddleKeyUrl());
      fileList.get(viewPager.getCurrentItem()).setSmallSingle(flattenResultMiaoHttpEntity.getBody().getOssSmallKeyUrl());
      fileList.get(viewPager.getCurrentItem()).setSmallBook(flattenResultMiaoHttpEntity.getBody().getOssSmallKeyUrl());
      fileList.get(viewPager.getCurrentItem()).setUserSelectMode(mode);
      fileList.get(viewPager.getCurrentItem()).setFileSize(flattenResultMiaoHttpEntity.getBody().getFileSize());
      refreshViewPager();
    });
  }

  private void refreshViewPager() {
    // Back is blocked until the posted restore below has run.
    canBack = false;
    // The index is captured before setAdapter, which resets the pager to its first page, so the
    // restore below returns to the page the user was on.
    int tempItem = currentItem;
    // A new adapter is installed rather than notifying the old one, so every page is rebuilt with
    // the updated records.
    mAdapter = new ImagePagerAdapter();
    viewPager.setAdapter(mAdapter);
    viewPager.post(() -> {
      // An out-of-range index, as with an empty list, skips the restore but still re-enables back.
      if (tempItem >= 0 && tempItem < fileList.size()) {
        viewPager.setCurrentItem(tempItem, false);
        canBack = true;
      } else {
        canBack = true;
      }
    });
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Swallowing the key while a rebuild is pending keeps the screen open until the pager is back
    // on its page.
    if (keyCode == KeyEvent.KEYCODE_BACK && !canBack) {
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override protected void onDestroy() {
    // Tells other screens to refresh their cache state, then stops the flatten polling loop.
    EventBus.getDefault().post(new UserInfoEvent(EventType.UPDATE_CACHE));
    isFlattenRun = false;
    super.onDestroy();
  }

  /**
   * Results are ignored, including those of the crop request 203 and the share request 666.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

  }

  @Override public boolean PCNeedFinish() {
    return false;
  }

  /**
   * Highlights the sheet option that matches color: 0 none, 1 color, 2 gray, 3 black, 4 card, 5
   * auto, 6 white. For example, color 5 highlights auto and greys the rest. Any other value leaves
   * the previous highlight in place.
   */
  private void changeColorMode() {
    switch (color) {
      case 0:
        etBottomSheetAutoTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
        etBottomSheetAutoImg.setVisibility(View.GONE);
        etBottomSheetColorTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
        etBottomSheetColorImg.setVisibility(View.GONE);
        etBottomSheetCardTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
        etBottomSheetCardImg.setVisibility(View.GONE);
        etBottomSheetGrayTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
        etBottomSheetGrayImg.setVisibility(View.GONE);
        etBottomSheetBlackTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
        etBottomSheetBlackImg.setVisibility(View.GONE);
        etBottomSheetWhiteTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
        etBottomSheetWhiteImg.setVisibility(View.GONE);
        etBottomSheetNoneTv.setTextColor(ContextCompat.getColor(this, R.color.blue_29b0d7));
        etBottomSheetNoneImg.setVisibility(View.VISIBLE);
        break;
      case 1:
        etBottomSheetAutoTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
        etBottomSheetAutoImg.setVisibility(View.GONE);
        etBottomSheetColorTv.setTextColor(ContextCompat.getColor(this, R.color.blue_29b0d7));
        etBottomSheetColorImg.setVisibility(View.VISIBLE);
        etBottomSheetCardTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
        etBottomSheetCardImg.setVisibility(View.GONE);
        etBottomSheetGrayTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
        etBottomSheetGrayImg.setVisibility(View.GONE);
        etBottomSheetBlackTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
        etBottomSheetBlackImg.setVisibility(View.GONE);
        etBottomSheetWhiteTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
        etBottomSheetWhiteImg.setVisibility(View.GONE);
        etBottomSheetNoneTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
        etBottomSheetNoneImg.setVisibility(View.GONE);
        break;
      case 2:
        etBottomSheetAutoTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
        etBottomSheetAutoImg.setVisibility(View.GONE);
        etBottomSheetColorTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
        etBottomSheetColorImg.setVisibility(View.GONE);
        etBottomSheetCardTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
        etBottomSheetCardImg.setVisibility(View.GONE);
        etBottomSheetGrayTv.setTextColor(ContextCompat.getColor(this, R.color.blue_29b0d7));
        etBottomSheetGrayImg.setVisibility(View.VISIBLE);
        etBottomSheetBlackTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
        etBottomSheetBlackImg.setVisibility(View.GONE);
        etBottomSheetWhiteTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
        etBottomSheetWhiteImg.setVisibility(View.GONE);
        etBottomSheetNoneTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
        etBottomSheetNoneImg.setVisibility(View.GONE);
        break;
      case 3:
        etBottomSheetAutoTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
        etBottomSheetAutoImg.setVisibility(View.GONE);
        etBottomSheetColorTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
        etBottomSheetColorImg.setVisibility(View.GONE);
        etBottomSheetCardTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
        etBottomSheetCardImg.setVisibility(View.GONE);
        etBottomSheetGrayTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
        etBottomSheetGrayImg.setVisibility(View.GONE);
        etBottomSheetBlackTv.setTextColor(ContextCompat.getColor(this, R.color.blue_29b0d7));
        etBottomSheetBlackImg.setVisibility(View.VISIBLE);
        etBottomSheetWhiteTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
        etBottomSheetWhiteImg.setVisibility(View.GONE);
        etBottomSheetNoneTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
        etBottomSheetNoneImg.setVisibility(View.GONE);
        break;
      case 4:
        etBottomSheetAutoTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
        etBottomSheetAutoImg.setVisibility(View.GONE);
        etBottomSheetColorTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
        etBottomSheetColorImg.setVisibility(View.GONE);
        etBottomSheetCardTv.setTextColor(ContextCompat.getColor(this, R.color.blue_29b0d7));
        etBottomSheetCardImg.setVisibility(View.VISIBLE);
        etBottomSheetGrayTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
        etBottomSheetGrayImg.setVisibility(View.GONE);
        etBottomSheetBlackTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
        etBottomSheetBlackImg.setVisibility(View.GONE);
        etBottomSheetWhiteTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
        etBottomSheetWhiteImg.setVisibility(View.GONE);
        etBottomSheetNoneTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
        etBottomSheetNoneImg.setVisibility(View.GONE);
        break;
      case 5:
        etBottomSheetAutoTv.setTextColor(ContextCompat.getColor(this, R.color.blue_29b0d7));
        etBottomSheetAutoImg.setVisibility(View.VISIBLE);
        etBottomSheetColorTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
        etBottomSheetColorImg.setVisibility(View.GONE);
        etBottomSheetCardTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
        etBottomSheetCardImg.setVisibility(View.GONE);
        etBottomSheetGrayTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
        etBottomSheetGrayImg.setVisibility(View.GONE);
        etBottomSheetBlackTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
        etBottomSheetBlackImg.setVisibility(View.GONE);
        etBottomSheetWhiteTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
        etBottomSheetWhiteImg.setVisibility(View.GONE);
        etBottomSheetNoneTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
        etBottomSheetNoneImg.setVisibility(View.GONE);
        break;
      case 6:
        etBottomSheetAutoTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
        etBottomSheetAutoImg.setVisibility(View.GONE);
        etBottomSheetColorTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
        etBottomSheetColorImg.setVisibility(View.GONE);
        etBottomSheetCardTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
        etBottomSheetCardImg.setVisibility(View.GONE);
        etBottomSheetGrayTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
        etBottomSheetGrayImg.setVisibility(View.GONE);
        etBottomSheetBlackTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
        etBottomSheetBlackImg.setVisibility(View.GONE);
        etBottomSheetWhiteTv.setTextColor(ContextCompat.getColor(this, R.color.blue_29b0d7));
        etBottomSheetWhiteImg.setVisibility(View.VISIBLE);
        etBottomSheetNoneTv.setTextColor(ContextCompat.getColor(this, R.color.black_22));
        etBottomSheetNoneImg.setVisibility(View.GONE);
        break;
      default:
        break;
    }
  }
}
