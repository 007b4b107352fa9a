/*
 * Hosts the report screen for one device and swaps among four report fragments, chosen by a
 * segment control or by a type and report id from the intent. Each fragment gets the equipment id,
 * the device's title and an optional report id as arguments. The class also carries sharing
 * support. getShareImageUrl sets the output path and opens the share dialog. getBitmapByView
 * renders a ScrollView into a PNG at that path. The dialog's items pass the path and the bitmap
 * set through setShareBmp to ShareSDKUtils, after checking that the platform's client is
 * installed. Storage permission is requested when the screen opens.
 */
package com.meldenix.cloud.ui.auramate;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.meldenix.cloud.R;
import com.meldenix.cloud.common.CZURConstants;
import com.meldenix.cloud.common.ShareSDKPlatforms;
import com.meldenix.cloud.common.ShareSDKUtils;
import com.meldenix.cloud.model.AuraDeviceModel;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.auramate.reportfragment.FragmentAll;
import com.meldenix.cloud.ui.auramate.reportfragment.FragmentDayNet;
import com.meldenix.cloud.ui.auramate.reportfragment.FragmentMonth;
import com.meldenix.cloud.ui.auramate.reportfragment.FragmentWeek;
import com.meldenix.cloud.ui.auramate.reportfragment.ReportUtil;
import com.meldenix.cloud.ui.component.dialog.SocialShareDialog;
import com.meldenix.cloud.ui.component.segmentview.SegmentView;
import com.meldenix.cloud.util.PermissionUtil;
import com.meldenix.cloud.util.share.FileUtil;
import com.meldenix.cloud.util.share.ShareUtils;
import com.meldenix.cloud.util.validator.Validator;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class AuraMateReportNewActivity extends AuramateBaseActivity implements View.OnClickListener {

    private ImageView userBackBtn;
    private ImageView userShareBtn;
    /**
     * Read from the intent extra "equipmentId" in initComponent and put into every fragment's
     * arguments; the title lookup in onCreate compares against equipmentId instead.
     */
    private String equipmentId1;
    /**
     * Sent with shareUrl to every platform share; this class only assigns it through setShareBmp.
     */
    private Bitmap shareBmp;
    private UserPreferences userPreferences;
    /**
     * Request code that ShareUtils uses when it starts the system share sheet.
     */
    private static final int SHARE_SUCCESS_CODE = 666;
    private final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * The fragment now on screen; setFragment removes it before showing the next one.
     */
    private Fragment mFragment;
    /**
     * The four fragments below are each created on first selection and then reused, so going back
     * to a tab reuses the same instance with new arguments.
     */
    private FragmentDayNet mFragmentDay;
    private FragmentMonth mFragmentMonth;
    private FragmentWeek mFragmentWeek;
    private FragmentAll mFragmentAll;
    private String titleName;
    private SocialShareDialog socialShareDialog;
    SegmentView mSegmentView;
    /**
     * Output path set by getShareImageUrl, written by getBitmapByView and sent with every platform
     * share; it stays null until getShareImageUrl runs.
     */
    private String shareUrl;

    public Bitmap getShareBmp() {
        return shareBmp;
    }

    public void setShareBmp(Bitmap shareBmp) {
        this.shareBmp = shareBmp;
    }

    /**
     * 未授予存储权限时动态申请
     */
    public void verifyStoragePermissions(Activity activity) {
        // Asks only when the storage permission set is not fully granted yet.
        if (!PermissionUtils.isGranted(PermissionUtil.getStoragePermission())) {
            ActivityCompat.requestPermissions(activity, PermissionUtil.getStoragePermission(), REQUEST_EXTERNAL_STORAGE);
        }
    }

    /**
     * isShare chooses between the denied_share and denied_sdcard messages. A rationale shows the
     * message and asks again, a denial shows the same message, and a grant does nothing more.
     */
    private void requestCopyToSdPermission(boolean isShare) {
        PermissionUtils.permission(PermissionUtil.getStoragePermission())
                .rationale((activity, shouldRequest) -> {
                    showMessage(isShare ? R.string.denied_share : R.string.denied_sdcard);
                    shouldRequest.again(true);
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        showMessage(isShare ? R.string.denied_share : R.string.denied_sdcard);
                    }
                }).theme(ScreenUtils::setFullScreen).request();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_aura_mate_report_new);
        // Two requests are started here: a direct system request, and the PermissionUtils flow
        // that shows the denied_share text if refused.
        verifyStoragePermissions(this);
        requestCopyToSdPermission(true);
        // Built once with the item listener defined below, and shown each time getShareImageUrl
        // runs.
        socialShareDialog = new SocialShareDialog(this, shareDialogOnClickListener);

        // The title defaults to the home text. The first stored device whose id equals equipmentId
        // replaces it with its show name, or "" when that name is null; with no match the default
        // stays.
        UserPreferences up = UserPreferences.getInstance(getApplicationContext());
        titleName = getString(R.string.aura_home_text);
        List<AuraDeviceModel> auraDeviceModels = up.getAuraMateDevices();
        if (Validator.isNotEmpty(auraDeviceModels)) {
            for (AuraDeviceModel auraDeviceModel : auraDeviceModels) {
                String showName = auraDeviceModel.getShowName();
                String deviceId = auraDeviceModel.getEquipmentUID();
                if (deviceId.equals(equipmentId)) {
                    titleName = showName;
                    titleName = titleName == null ? "" : titleName;
                    break;
                }
            }
        }
        titleName = titleName == null ? "" : titleName;
        initComponent();
        registerEvent();
    }

    private void initComponent() {
        mSegmentView = findViewById(R.id.segmentview);
        userBackBtn = findViewById(R.id.user_back_btn);
        userShareBtn = findViewById(R.id.user_share_btn);
        TextView userTitle = findViewById(R.id.user_title);
        userTitle = findViewById(R.id.user_title);
        userTitle.setText(R.string.aura_mate_report);
        equipmentId1 = getIntent().getStringExtra("equipmentId");
        String reportId1 = getIntent().getStringExtra("reportId");
        String pageType = getIntent().getStringExtra("type");
        mSegmentView = findViewById(R.id.segmentview);
        // Both extras must be non-empty and numeric, since Integer.parseInt throws on other text.
        // Example: type "2" with reportId "57" opens the week fragment with reportId "57".
        if (Validator.isNotEmpty(reportId1) && Validator.isNotEmpty(pageType)) {
            setFragment(Integer.parseInt(pageType), Integer.parseInt(reportId1));
        } else {
            setDefaultFragment();
        }
        // The tapped segment index is used directly as the fragment type, so segments 0 to 3 map
        // to all, day, week and month.
        mSegmentView.setOnSegmentViewClickListener((segmentView, index) -> setFragment(index));
    }

    private void setDefaultFragment() {
        setFragment(0);
    }

    public void setFragment(int type) {
        setFragment(type, -1);
    }

    /**
     * A negative reportId, such as the -1 from setFragment(int), becomes "" in the arguments.
     */
    public void setFragment(int type, int reportId) {
        Bundle bundle = new Bundle();
        bundle.putString("equipmentId", equipmentId1);
        bundle.putString("titleName", titleName);
        bundle.putString("reportId", reportId >= 0 ? reportId + "" : "");
        FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The share button is shown by default and hidden only in case 0.
        userShareBtn.setVisibility(View.VISIBLE);
        if (mFragment != null) {
            // The removal uses its own transaction with commit(), which throws if the state is
            // already saved, unlike the replace below.
            getSupportFragmentManager().beginTransaction().remove(mFragment).commit();
        }
        switch (type) {
            case 0:
                if (mFragmentAll == null) {
                    mFragmentAll = new FragmentAll();
                }
                bundle.putString("title", "全部");
                bundle.putString("type", "0");
                mFragment = mFragmentAll;
                userShareBtn.setVisibility(View.GONE);
                break;
            case 1:
                if (mFragmentDay == null) {
                    mFragmentDay = new FragmentDayNet();
                }
                bundle.putString("title", "日报");
                bundle.putString("type", "1");
                mFragment = mFragmentDay;
                break;
            case 2:
                if (mFragmentWeek == null) {
                    mFragmentWeek = new FragmentWeek();
                }
                bundle.putString("title", "周报");
                bundle.putString("type", "2");
                mFragment = mFragmentWeek;
                break;
            case 3:
                if (mFragmentMonth == null) {
                    mFragmentMonth = new FragmentMonth();
                }
                bundle.putString("title", "月报");
                bundle.putString("type", "3");
                mFragment = mFragmentMonth;
                break;
        }
        // The fragment is reused, so each call replaces its arguments with the new bundle before
        // it is added again.
        mFragment.setArguments(bundle);
        // commitAllowingStateLoss lets the swap run even after onSaveInstanceState.
        mFragmentTransaction.replace(R.id.layFragme, mFragment).commitAllowingStateLoss();
        // Keeps the segment control in step when the type came from the intent rather than from a
        // tap.
        mSegmentView.setSelect(type);

    }

    @Override
    public void onClick(View v) {
        // Of the buttons registered with this listener, only the back button leads to an action
        // here.
        int id = v.getId();
        if (id == R.id.user_back_btn) {
            finish();
        }
    }

    private void registerEvent() {
        userBackBtn.setOnClickListener(this);
        userShareBtn.setOnClickListener(this);
        setNetListener();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Heights of all children are summed, so the bitmap covers the whole scrolled content and not
     * just the visible part. Children are set to a white background so empty areas are not
     * transparent in the PNG. Example: child heights 1200 and 800 at width 1080 give a 1080×2000
     * bitmap.
     */
    public Bitmap getBitmapByView(ScrollView scrollView) {
        int h = 0;
        Bitmap bitmap = null;
        // 获取scrollview实际高度
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            scrollView.getChildAt(i).setBackgroundResource(R.color.white);
        }
        // 创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);

        // If the file cannot be opened, the error is printed and the bitmap is still returned,
        // with no file written.
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(shareUrl);
            Log.i("ReportDebug", shareUrl);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (null != fos) {
            try {
                // The quality value has no effect for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
            } catch (IOException e) {
            }
        }
        return bitmap;
    }

    /**
     * Shares a fixed file under CZURConstants.SD_PATH through the system sheet, but only once
     * storage permission is granted; a rationale re-asks after showing the denied_sdcard message.
     */
    public void requestCopyToSdPermission() {
        final String sdPicPath = CZURConstants.SD_PATH + "/report_test.png";
        PermissionUtils.permission(PermissionUtil.getStoragePermission())
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        AuraMateReportNewActivity.this.showMessage(R.string.denied_sdcard);
                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        share(sdPicPath);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        AuraMateReportNewActivity.this.showMessage(R.string.denied_sdcard);
                    }
                }).theme(new PermissionUtils.ThemeCallback() {
            @Override
            public void onActivityCreate(Activity activity) {
                ScreenUtils.setFullScreen(activity);
            }
        })
                .request();
    }

    private void share(String picPath) {
        new ShareUtils.Builder(this)
                .setOnActivityResult(SHARE_SUCCESS_CODE)
                .setContentType("image/*")
                .setShareFileUri(FileUtil.getFileUri(this, "*/*",
                        new File(picPath)))
                .setTitle(getString(R.string.share_to))
                .build()
                .shareBySystem();
    }

    public void getShareImageUrl() {
        // Every call points at the same report_test.png in the app's external "apk" directory, so
        // each capture overwrites the last.
        shareUrl = getExternalFilesDir("apk").getAbsolutePath() + File.separator + "/report_test.png";
        socialShareDialog.show();
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Each platform item first checks for the matching client through ReportUtil and shows a
     * not-installed message if it is missing. WeChat and Moments share one check, as do QQ and
     * QZone. Every handled id dismisses the dialog.
     */
    private SocialShareDialog.ShareDialogOnClickListener shareDialogOnClickListener = new SocialShareDialog.ShareDialogOnClickListener() {
        @Override
        public void onShareItemClick(int id) {
            AuraMateReportNewActivity activity = AuraMateReportNewActivity.this;
            switch (id) {
                case R.id.weixin_share:
                    if (ReportUtil.isWeixinInstalled(activity)) {
                        showShare(activity, ShareSDKPlatforms.WECHAT.name(),shareUrl,shareBmp);
                    } else {
                        showMessage(R.string.share_not_install_wechat);
                    }
                    socialShareDialog.dismiss();
                    break;
                case R.id.friend_share:
                    if (ReportUtil.isWeixinInstalled(activity)) {
                        showShare(activity, ShareSDKPlatforms.WECHAT_MOMENTS.name(),shareUrl,shareBmp);
                    } else {
                        showMessage(R.string.share_not_install_wechat);
                    }
                    socialShareDialog.dismiss();
                    break;
                case R.id.qq_share:
                    if (ReportUtil.isQQClientInstalled(activity)) {
                        showShare(activity, ShareSDKPlatforms.QQ.name(),shareUrl,shareBmp);
                    } else {
                        showMessage(R.string.share_not_install_qq);
                    }
                    socialShareDialog.dismiss();
                    break;
                case R.id.qq_zone_share:
                    if (ReportUtil.isQQClientInstalled(activity)) {
                        showShare(activity, ShareSDKPlatforms.QZONE.name(),shareUrl,shareBmp);
                    } else {
                        showMessage(R.string.share_not_install_qq);
                    }
                    socialShareDialog.dismiss();
                    break;
                case R.id.weibo_share:
                    if (ReportUtil.isWeiboInstalled(activity)) {
                        showShare(activity, ShareSDKPlatforms.WEIBO.name(),shareUrl,shareBmp);
                    } else {
                        showMessage(R.string.share_not_install_sinaweibo);
                    }
                    socialShareDialog.dismiss();
                    break;
                case R.id.share_dialog_cancel_btn:
                    socialShareDialog.dismiss();
                    break;
            }
        }
    };

    /**
     * The platform is passed as the ShareSDKPlatforms enum name, for example "WECHAT".
     */
    private void showShare(final Context context, String platform,String url,Bitmap bitmap) {
        ShareSDKUtils.INSTANCE.showShare(context,platform,url,bitmap);
    }


    @Override
    public boolean PCNeedFinish() {
        return false;
    }
}
