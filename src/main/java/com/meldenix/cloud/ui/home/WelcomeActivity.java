/*
 * Launch screen that guards against duplicate launches and against running over an install of the
 * other build type. It asks for privacy consent on first entry, then prepares default preferences,
 * folders and a one-off Realm migration before routing to the main or login screen. onCreate leads
 * to initComponent, which either stops at an alert, waits on the privacy popup, or calls init
 * directly; the popup's positive button also reaches init. init runs the PDF migration
 * synchronously on a Realm opened here, which onDestroy closes.
 */
package com.meldenix.cloud.ui.home;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.common.CZURConstants;
import com.meldenix.cloud.entity.realm.BookPdfEntity;
import com.meldenix.cloud.entity.realm.PdfEntity;
import com.meldenix.cloud.preferences.FirstPreferences;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.account.LoginActivity;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants;
import com.meldenix.cloud.ui.component.popup.PrivacyPopup;
import com.meldenix.cloud.ui.mirror.mydialog.SittingDialog;
import com.meldenix.cloud.util.initializeUtils;
import com.meldenix.cloud.util.validator.Validator;
import com.meldenix.czurutils.log.CZURLogUtilsKt;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class WelcomeActivity extends BaseActivity {
    private UserPreferences userPreferences;
    private FirstPreferences firstPreferences;
    private Realm realm;
    PrivacyPopup privacyPopup = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setNavBarVisibility(this,false);
        setContentView(R.layout.activity_welcome);

        // When the task already holds other activities and this launch came from the launcher
        // icon, finishing returns the user to the running task instead of starting a second
        // welcome flow.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
                return;
            }
        }
        initComponent();
        CZURLogUtilsKt.logI("WelcomeActivity.AppUtils.isAppDebug(CZURConstants.IS_DEBUG_FLAG)="+CZURConstants.IS_DEBUG_FLAG);
    }

    private void initComponent() {
        userPreferences = UserPreferences.getInstance(this);
        userPreferences.setSdPath(CZURConstants.SD_PATH);
        firstPreferences = FirstPreferences.getInstance(this);
        CZURLogUtilsKt.logI("firstPreferences.isFirstEnterApp()="+firstPreferences.isFirstEnterApp());

        // The build type is stored on the first run; until then the stored value equals the empty
        // string and the current type is saved.
        String beforeTypeName = firstPreferences.getDebugReleaseType();
        String currentTypeName = AppUtils.isAppDebug()?"DEBUG":"RELEASE";

        //防止使用debug apk 覆盖启动release, 反之一样;
        if(!beforeTypeName.equals("")){
            // A stored type that differs from the running one, for example RELEASE stored and
            // DEBUG running, shows the blocking alert and returns, so consent and init never run.
            if(!beforeTypeName.equals(currentTypeName)){
                //debug apk 不允许启动release包
                showAlertDailog(this);
                return;
            }
        }else{
            firstPreferences.setDebugReleaseType(currentTypeName);
        }

        if(firstPreferences.isFirstEnterApp()){
            showPrivacyDialog();
        }else {
            init();
        }
    }

    /**
     * One-button dialog that cannot be dismissed by touching outside it; confirming finishes the
     * activity.
     */
    private void showAlertDailog(Activity activityContext) {
        SittingDialog mSittingDialog = new SittingDialog(activityContext, R.style.sittingDialog, new SittingDialog.OncloseListener() {
            @Override
            public void onClick(boolean confirm) {
                if (confirm) {
                    finish();
                }
            }
        });
        mSittingDialog.setOneButton(true);
        mSittingDialog.setPositiveButton(getString(R.string.czur_dialog_ok));
        mSittingDialog.setTitle(getString(R.string.czur_dialog_title));
        mSittingDialog.setContent(getString(R.string.czur_alert_msg));
        mSittingDialog.create();
        mSittingDialog.setCanceledOnTouchOutside(false);
        mSittingDialog.show();
    }

    /**
     * Declining keeps the first-entry flag true and closes the activity, so the popup appears
     * again on the next launch. Accepting clears the flag, runs the app-wide initialization with
     * the application, then continues to init.
     */
    private void showPrivacyDialog(){

        PrivacyPopup.Builder builder = new PrivacyPopup.Builder(this, CloudCommonPopupConstants.CONFIRM_ONE_BUTTON);
        builder.setOnNegativeListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CZURLogUtilsKt.logI("negative_button click!");
                firstPreferences.setIsFirstEnterApp(true);
                finish();
                dialog.dismiss();
            }
        });
        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CZURLogUtilsKt.logI("positive_button click!");
                dialog.dismiss();
                firstPreferences.setIsFirstEnterApp(false);
                initializeUtils.initAll(getApplication());
                init();
            }
        });

        // Dismissing any earlier popup keeps at most one on screen.
        if(privacyPopup!=null) {
            privacyPopup.dismiss();
            privacyPopup = null;
        }

        privacyPopup = builder.create();
        privacyPopup.show();
    }

    /**
     * Fills missing identity and server preferences with defaults, prepares storage, migrates old
     * PDF records and schedules navigation.
     */
    private void init() {
        String IMEI = userPreferences.getIMEI();
        String udid = userPreferences.getUdid();
        String channel = userPreferences.getChannel();
        String endpoint = userPreferences.getEndpoint();

        if (Validator.isEmpty(IMEI)) {
            // 使用随机UUID作为imei
            String value = UUID.randomUUID().toString();

            userPreferences.setIMEI(value);
        }

        if (Validator.isEmpty(udid)) {
            // Reads IMEI back from preferences rather than using the local variable, so a UUID
            // just generated above also becomes the udid.
            userPreferences.setUdid(userPreferences.getIMEI());
        }

        if (Validator.isEmpty(channel)) {
            userPreferences.setChannel("US");
        }

        if (Validator.isEmpty(endpoint)) {
            userPreferences.setEndpoint("oss-us-west-1.aliyuncs.com");
        }

        // Directory creation and clearing the cache temp folder run on an IO thread, and nothing
        // below waits for them.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() {
                FileUtils.createOrExistsDir(CZURConstants.SD_PATH+"pdf/");
                FileUtils.createOrExistsDir(CZURConstants.SD_PATH+"apk/");
                FileUtils.createOrExistsDir(getFilesDir() + File.separator+"pdf/");
                CleanUtils.cleanCustomDir(getCacheDir().getPath()+"/temp");
                return null;
            }

            @Override
            public void onSuccess(Void result) {
            }
        });
        transFormPdf();
        // After 1.5 s the user goes to IndexActivity with needSync true when stored as a valid,
        // logged-in user. Otherwise the user goes to LoginActivity with "from" set to this class's
        // simple name and the task cleared.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (userPreferences.isValidUser() && userPreferences.isUserLogin()){
                    Intent intent = new Intent(WelcomeActivity.this, IndexActivity.class);
                    intent.putExtra("needSync",true);
                    ActivityUtils.startActivity(intent);
                }else {
                    Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                    intent.putExtra("from", WelcomeActivity.this.getClass().getSimpleName());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    ActivityUtils.startActivity(intent);
                }
            }
        }, 1500);

    }

    /**
     * Converts every stored PdfEntity into a new BookPdfEntity marked dirty and newly added, then
     * deletes all PdfEntity rows in the same transaction. The files are copied afterwards on a
     * separate thread. With no PdfEntity rows, nothing is created and nothing is copied.
     */
    private void transFormPdf() {
        realm = Realm.getDefaultInstance();
        List<String> newPdfPaths = new ArrayList<>();
        List<String> oldPdfPaths = new ArrayList<>();

        // The target folder is per user: files dir, then user id, then "pdf/".
        String pdfPath = getFilesDir() + File.separator + userPreferences.getUserId()+File.separator+"pdf/";

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                List<PdfEntity> pdfEntities = realm.where(PdfEntity.class).findAll();
                for (PdfEntity pdfEntity : pdfEntities) {
                    String uuid = UUID.randomUUID().toString();
                    // One fresh UUID serves as both the primary key and the new file name; key abc
                    // gives pdfPath plus "abc.pdf".
                    BookPdfEntity bookPdfEntity = realm.createObject(BookPdfEntity.class, uuid);
                    bookPdfEntity.setCreateTime(pdfEntity.getCreateTime());

                    bookPdfEntity.setIsDirty(1);
                    bookPdfEntity.setIsNewAdd(1);

                    bookPdfEntity.setPdfPath(pdfPath+uuid+".pdf");
                    bookPdfEntity.setUpdateTime(pdfEntity.getCreateTime());
                    bookPdfEntity.setPdfName(pdfEntity.getPdfName());

                    // Size is stored as text: the old file's length in bytes, or "0" when the old
                    // file is missing.
                    bookPdfEntity.setPdfSize(FileUtils.isFileExists(pdfEntity.getPdfPath())?FileUtils.getFileLength(pdfEntity.getPdfPath())+"":"0");
                    // Both lists grow together, so index i pairs an old path with its new path for
                    // the copy loop.
                    newPdfPaths.add(pdfPath+uuid+".pdf");
                    oldPdfPaths.add(pdfEntity.getPdfPath());
                }
                // Deletion runs inside the same transaction after the loop, so the new rows and
                // the removal commit together.
                realm.where(PdfEntity.class).findAll().deleteAllFromRealm();
            }
        });
        // Copies start only after the transaction has committed, and this thread does not touch
        // Realm.
        new Thread(new Runnable() {
            @Override
            public void run() {
                FileUtils.createOrExistsDir(pdfPath);
                for(int i = 0;i<newPdfPaths.size();i++){
                    FileUtils.copy(oldPdfPaths.get(i),newPdfPaths.get(i));
                }
            }
        }).start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so the user cannot leave the welcome screen with it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // realm is opened only by transFormPdf, so it stays null when the alert or a declined
        // privacy popup ended the flow.
        if(realm!=null){
            realm.close();
        }
        super.onDestroy();
    }
}
