/*
 * Shows OCR text passed in through the launching intent and lets the user copy it, share it, run
 * recognition again or return to a preview screen. The "isAuraHome" extra picks the AuraMate
 * activities or the Et ones for each navigation step. onCreate must run initComponent before
 * registerEvent, because the click listeners are attached to views that initComponent looks up.
 * The activity subscribes to EventBus in initComponent and unsubscribes in onDestroy. While it is
 * subscribed, an OCR-again event replaces both the shown text and the text used for sharing.
 */
package com.meldenix.cloud.ui.et;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.common.ShareSDKCallback;
import com.meldenix.cloud.common.ShareSDKParams;
import com.meldenix.cloud.common.ShareSDKPlatforms;
import com.meldenix.cloud.common.ShareSDKType;
import com.meldenix.cloud.common.ShareSDKUtils;
import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.event.OcrAgainEvent;
import com.meldenix.cloud.ui.auramate.AuraMateOcrActivity;
import com.meldenix.cloud.ui.auramate.AuraMatePreviewActivity;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.component.dialog.SocialShareDialog;
import com.meldenix.cloud.util.ClipboardUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OcrResultActivity extends BaseActivity implements View.OnClickListener {

    public static boolean isOcrCancel = false;
    private static final int SHARE_SUCCESS_CODE = 666;
    private TextView btnOk;
    private String fileId;
    private String url = "";
    /**
     * Index passed back unchanged to the OCR activity when recognition runs again; it is 0 when
     * the extra is absent.
     */
    private int position;
    private ImageView handwritingResultFinishBtn;
    private TextView handwritingResultText;
    private RelativeLayout handwritingResultCopyRl;
    private RelativeLayout handwritingResultShareRl;
    /**
     * Text that sharing sends. It starts as the "resultText" extra and is replaced in onEvent,
     * while copying reads the TextView instead.
     */
    private String resultText;
    /**
     * Read from the "isAuraHome" extra and fixed for the activity's life. It selects the AuraMate
     * or Et target in the btn_ok handler, the finish button and back handling.
     */
    private boolean isAuraMate;

    private SocialShareDialog socialShareDialog;
    /**
     * The five platform ids share and then close the dialog, cancel only closes it, and any other
     * id leaves the dialog open. The listener refers to socialShareDialog, which is created in
     * initComponent, so it relies on the dialog existing before it is shown.
     */
    private SocialShareDialog.ShareDialogOnClickListener shareDialogOnClickListener = new SocialShareDialog.ShareDialogOnClickListener() {
        @Override
        public void onShareItemClick(int itemID) {
            switch (itemID) {
                case R.id.weixin_share:
                case R.id.friend_share:
                case R.id.qq_share:
                case R.id.qq_zone_share:
                case R.id.weibo_share:
                    showShare(itemID);
                    socialShareDialog.dismiss();
                    break;
                case R.id.share_dialog_cancel_btn:
                    socialShareDialog.dismiss();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Black status and navigation bars; light mode false keeps the status bar icons light so
        // they stay visible on the dark background.
        setStatusBarColor(R.color.black_2a);
        BarUtils.setNavBarColor(this,getColor(R.color.black_2a));
        BarUtils.setStatusBarLightMode(this,false);
        setContentView(R.layout.activity_ocr_result);
        initComponent();
        registerEvent();
    }

    private void initComponent() {
        // Registered before the extras and views are read; onDestroy pairs this with unregister.
        EventBus.getDefault().register(this);
        resultText = getIntent().getStringExtra("resultText");
        btnOk = findViewById(R.id.btn_ok);
        // getStringExtra returns null when the extra is missing, which replaces the empty-string
        // default of url.
        url = getIntent().getStringExtra("url");
        fileId = getIntent().getStringExtra("fileId");
        position = getIntent().getIntExtra("position", 0);
        isAuraMate = getIntent().getBooleanExtra("isAuraHome",false);

        handwritingResultFinishBtn = findViewById(R.id.handwriting_result_finish_btn);
        handwritingResultText = findViewById(R.id.handwriting_result_text);
        handwritingResultCopyRl = findViewById(R.id.handwriting_result_copy_rl);
        handwritingResultShareRl = findViewById(R.id.handwriting_result_share_rl);
        handwritingResultText.setText(resultText);

        socialShareDialog = new SocialShareDialog(this, shareDialogOnClickListener);

    }

    private void registerEvent() {
        // The views are looked up in initComponent, so this must run after it or the listeners
        // would be set on null references.
        btnOk.setOnClickListener(this);
        handwritingResultFinishBtn.setOnClickListener(this);
        handwritingResultCopyRl.setOnClickListener(this);
        handwritingResultShareRl.setOnClickListener(this);
    }

    public void showShare(int shareId) {
        ShareSDKParams params = new ShareSDKParams();
        params.setSite(getString(R.string.app_name))
                .setText(resultText);
        switch (shareId) {
            case R.id.weixin_share:
                // Both WECHAT platforms get the launcher icon as image data along with the
                // text-only share type. The QZONE and WEIBO cases set only the platform and keep
                // whatever type ShareSDKParams holds by default.
                params.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                        .setShareType(ShareSDKType.SHARE_TEXT)
                        .setPlatform(ShareSDKPlatforms.WECHAT);
                break;
            case R.id.friend_share:
                params.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                        .setShareType(ShareSDKType.SHARE_TEXT)
                        .setPlatform(ShareSDKPlatforms.WECHAT_MOMENTS);
                break;
            case R.id.qq_share:
                // The qq_share id skips ShareSDK. It sends a plain-text ACTION_SEND intent
                // straight to an explicit activity in the package checked here, and returns before
                // the ShareSDK callback is set. If that package is not installed, only a message
                // is shown.
                if (AppUtils.isAppInstalled("com.tencent.mobileqq")){
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "纯文字分享");
                    intent.putExtra(Intent.EXTRA_TEXT, resultText);
                    // NEW_TASK lets the other app's activity start in its own task rather than on
                    // top of this one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ComponentName componentName = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
                    intent.setComponent(componentName);
                    startActivity(intent);
                }else {
                    showMessage("应用未安装");
                }
                return;
            case R.id.qq_zone_share:
                params.setPlatform(ShareSDKPlatforms.QZONE);
                break;
            case R.id.weibo_share:
                params.setPlatform(ShareSDKPlatforms.WEIBO);
                break;
            // Only the four ShareSDK share ids handled above reach ShareSDK. Any other id returns
            // without sharing.
            default:
                return;
        }
        // Only errors are reported to the user; completion and cancel are silent.
        params.setCallback(new ShareSDKCallback() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError() {
                showMessage(R.string.share_failed);

            }

            @Override
            public void onCancel() {

            }
        });
        ShareSDKUtils.INSTANCE.share(params);
    }

    /**
     * Only AURA_MATE_OCR_AGAIN is handled, and the cast relies on that event type always being
     * posted as an OcrAgainEvent. Copy reads the TextView, so it picks up the new text. Sharing
     * reads resultText, which is updated here as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent baseEvent) {
        switch (baseEvent.getEventType()) {
            case AURA_MATE_OCR_AGAIN:
                OcrAgainEvent ocrAgainEvent = (OcrAgainEvent) baseEvent;
                resultText = ocrAgainEvent.getOcrResult();
                handwritingResultText.setText(resultText);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Runs recognition again with fileId, position and url passed back unchanged.
            // CLEAR_TOP with SINGLE_TOP brings an existing OCR activity in the task back to the
            // top and finishes the activities above it, including this one, and the intent goes to
            // its onNewIntent. If no instance exists, a new one starts.
            case R.id.btn_ok:
                if (isAuraMate){
                    Intent intent = new Intent(OcrResultActivity.this, AuraMateOcrActivity.class);
                    intent.putExtra("fileId", fileId);
                    intent.putExtra("position", position);
                    intent.putExtra("url", url);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(OcrResultActivity.this, EtOcrActivity.class);
                    intent.putExtra("fileId", fileId);
                    intent.putExtra("position", position);
                    intent.putExtra("url", url);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
                break;
            case R.id.handwriting_result_copy_rl:
                // Copies from the TextView, so the latest text set by onEvent is what gets copied.
                ClipboardUtils.copyText(handwritingResultText.getText().toString());
                showMessage(R.string.copy_success);
                break;
            case R.id.handwriting_result_finish_btn:
                if (isAuraMate){
                    // With false, finishToActivity finishes every activity above the preview
                    // screen and keeps the preview itself open.
                    ActivityUtils.finishToActivity(AuraMatePreviewActivity.class,false);
                }else {
                    ActivityUtils.finishToActivity(EtPreviewActivity.class,false);

                }
                break;
            case R.id.handwriting_result_share_rl:
                socialShareDialog.show();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity first; the calls below then also finish any other
        // activities stacked between here and the preview screen.
        super.onBackPressed();
        if (isAuraMate){
            ActivityUtils.finishToActivity(AuraMatePreviewActivity.class,false);
        }else {
            ActivityUtils.finishToActivity(EtPreviewActivity.class,false);

        }
    }

    @Override
    protected void onDestroy() {
        // The guard makes unregister run only while the subscription made in initComponent is
        // active.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
