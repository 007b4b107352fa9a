/*
 * Lists the device's image folders once storage permission is available, and opens the grid screen
 * for a tapped folder. At startup an empty adapter is built first. Then showExplainForPermission
 * either loads the folders at once or shows an explanation popup whose confirm button runs the
 * permission request. Folders arrive through onImagesLoaded, which stores them in the ImagePicker
 * singleton and refreshes the adapter on the UI thread. If a denial sends the user to system
 * settings, hasIntentToRequestPermission makes onResume repeat the check when they come back.
 */
package com.meldenix.cloud.ui.album;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.meldenix.cloud.R;
import com.meldenix.cloud.adapter.AlbumFolderAdapter;
import com.meldenix.cloud.entity.ImageFolder;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants;
import com.meldenix.cloud.ui.starry.meeting.dialog.StarryCommonPopup;
import com.meldenix.cloud.ui.starry.utils.RomUtils;
import com.meldenix.cloud.util.PermissionUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectAlbumPhotoActivity extends BaseActivity implements View.OnClickListener, ImageDataSource.OnImagesLoadedListener {

    public static final int REQUEST_PERMISSION_STORAGE = 0x01;

    private TextView noBackTopBarTitle;
    private RelativeLayout noBackTopBarCancel;
    private RecyclerView albumFolderList;
    private StarryCommonPopup requestPermissionDialog;
    private boolean isFirstLoad = true;
    private boolean hasIntentToRequestPermission = false;
    private boolean clickDialogOpen = false;
    private boolean UserRefusePermission=false;
    /**
     * Wall-clock time in milliseconds of the latest permission request; onDenied compares it with
     * the current time to tell an instant denial from one the user made.
     */
    long requestPermissionClickTime =0;
    private AlbumFolderAdapter albumFolderAdapter;

    /**
     * Shared ImagePicker singleton: it receives the loaded folders and the tapped folder position,
     * and its state is saved and restored together with this activity.
     */
    private ImagePicker imagePicker;
    /**
     * Set only after permission is granted; this activity is passed to it as the listener, so
     * results come back through onImagesLoaded.
     */
    private ImageDataSource imageDataSource;
    private List<ImageFolder> mImageFolders; //所有的图片文件夹

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_select_album_photo);
        initComponent();
    }

    private void initComponent() {
        albumFolderList = (RecyclerView) findViewById(R.id.album_folder_list);
        noBackTopBarTitle = (TextView) findViewById(R.id.no_back_top_bar_title);
        noBackTopBarCancel = (RelativeLayout) findViewById(R.id.no_back_top_bar_cancel);
        imagePicker = ImagePicker.getInstance();
        noBackTopBarTitle.setText(R.string.album);
        // The adapter must exist before showExplainForPermission runs, because that call can start
        // loading at once and onImagesLoaded refreshes the list only when the adapter is non-null.
        initAlbumList();
        showExplainForPermission();
        registerEvent();
    }

    /**
     * Runs the PermissionUtils request for the given permissions. A grant dismisses the
     * explanation popup and starts loading. A permanent denial either opens the settings page or
     * shows the explanation again, depending on the timing check in onDenied.
     */
    private void useToolsRequestPermission(String[] permissions) {
        requestPermissionClickTime=System.currentTimeMillis();
        // A one-element array lets the anonymous rationale listener set a flag that onDenied reads
        // later; it turns true only when a rationale came up during this request.
        final boolean[] isRefuseSecondPermission = {false};
        PermissionUtils.permission(permissions)
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                        // After a rationale the request is repeated at once, and the flag records
                        // that the user saw a real prompt, so a later permanent denial does not
                        // lead to settings.
                        shouldRequest.again(true);
                        isRefuseSecondPermission[0] = true;
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        hasIntentToRequestPermission = false;
                        if (requestPermissionDialog != null && requestPermissionDialog.isShowing()) {
                            requestPermissionDialog.dismiss();
                        }
                        // Uses the same loading path as the already-granted case in
                        // showExplainForPermission; hasIntentToRequestPermission is cleared first
                        // so onResume does not reopen the popup.
                        showProgressDialog();
                        imageDataSource = new ImageDataSource(SelectAlbumPhotoActivity.this, null, SelectAlbumPhotoActivity.this);
                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        // Only a permanent denial in a request that showed no rationale leads
                        // anywhere; every other denial ends here with no action.
                        if (deniedForever.size() > 0) {
                            if (!isRefuseSecondPermission[0]) {
                                // A permanent denial that arrives less than 500 ms after the
                                // request counts as answered without any prompt. For example, a
                                // request at 1000 denied at 1300 gives 300, so settings open;
                                // denied at 1800 gives 800, so the explanation popup comes back.
                                if (System.currentTimeMillis() - requestPermissionClickTime < 500) {
                                    // One ROM that RomUtils detects gets its own settings intent;
                                    // every other ROM goes through the generic goToSetting route.
                                    if (RomUtils.INSTANCE.isVivo()) {
                                        RomUtils.PermissionPageManagement.INSTANCE.goIntentSetting(SelectAlbumPhotoActivity.this);
                                    } else {
                                        RomUtils.PermissionPageManagement.goToSetting(SelectAlbumPhotoActivity.this);
                                    }
                                    // Makes onResume run showExplainForPermission again when the
                                    // user returns from the settings page.
                                    hasIntentToRequestPermission=true;
                                } else {
                                    showExplainForPermission();
                                }
                            }
                        } else if (denied.size() > 0) {

                        }
                    }
                }).explain(new PermissionUtils.OnExplainListener() {
            @Override
            public void explain(UtilsTransActivity activity, List<String> permissions, ShouldRequest shouldRequest) {
                // Goes straight on to the system request without any extra UI.
                shouldRequest.start(true);
            }
        }).request();
    }

    /**
     * Every permission check goes through here: at startup, after a denial that was not instant,
     * and in onResume after a trip to settings. Any popup already showing is dismissed first, so
     * repeated calls never stack two popups.
     */
    private void showExplainForPermission() {
        if (requestPermissionDialog != null && requestPermissionDialog.isShowing()) {
            requestPermissionDialog.dismiss();
        }
        // Permission is already granted, so the folders load right away under a progress dialog,
        // which onImagesLoaded hides again.
        if (PermissionUtils.isGranted(PermissionUtil.getStoragePermission())) {
            showProgressDialog();
            imageDataSource = new ImageDataSource(SelectAlbumPhotoActivity.this, null, SelectAlbumPhotoActivity.this);
        } else {
            String explain;
            // From API 33 (Android 13) on, a different explanation string is shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                explain = getString(R.string.starry_storage_photo13_permission_explain);
            } else {
                explain = getString(R.string.starry_storage_photo_permission_explain);
            }
            StarryCommonPopup.Builder requestPermissionBuilder = new StarryCommonPopup.Builder(this, CloudCommonPopupConstants.COMMON_TWO_BUTTON);
            requestPermissionDialog = requestPermissionBuilder
                    .setTitle(getString(R.string.starry_popupwindow_title))
                    .setMessage(explain)
                    .setPositiveTitle(getString(R.string.starry_drawoverlays_msg_open))
                    .setNegativeTitle(getString(R.string.starry_drawoverlays_msg_cancel))
                    .setOnPositiveListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The confirm button starts the real system permission request.
                            useToolsRequestPermission(PermissionUtil.getStoragePermission());
                        }
                    })
                    .setOnNegativeListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel closes the screen, because the folder list cannot load
                            // without the permission.
                            dialog.dismiss();
                            ActivityUtils.finishActivity(SelectAlbumPhotoActivity.this);
                        }
                    }).create();
            requestPermissionDialog.show();
        }
    }

    @Override
    public void onImagesLoaded(List<ImageFolder> folders) {
        mImageFolders = folders;
        imagePicker.setImageFolders(mImageFolders);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (albumFolderAdapter != null) {
                    albumFolderAdapter.refreshData(mImageFolders);
                    hideProgressDialog();
                }
            }
        });
    }

    private void initAlbumList() {
        // Starts empty so the adapter has a list before any folders load; refreshData supplies the
        // real list later.
        mImageFolders = new ArrayList<>();
        albumFolderAdapter = new AlbumFolderAdapter(this, mImageFolders);
        albumFolderAdapter.setOnItemClickListener(onItemClickListener);
        albumFolderList.setAdapter(albumFolderAdapter);
        albumFolderList.setHasFixedSize(true);
        albumFolderList.setLayoutManager(new LinearLayoutManager(this));
    }

    //选中一个图片文件夹
    private AlbumFolderAdapter.OnItemClickListener onItemClickListener = new AlbumFolderAdapter.OnItemClickListener() {
        @Override
        public void OnItemClick(int position, ImageFolder imageFolder) {
            imagePicker.setCurrentImageFolderPosition(position);
            if (imageFolder != null) {
                Intent intent = new Intent(SelectAlbumPhotoActivity.this, ImageGridActivity.class);
                // The event is posted sticky before startActivity, so ImageGridActivity still
                // receives the folder even though it subscribes after the post.
                EventBus.getDefault().postSticky(new ImagePickerEventModel(EventType.CLICK_IMAGE_FOLDER, imageFolder));
                startActivity(intent);
            }
        }
    };

    private void registerEvent() {
        noBackTopBarCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.no_back_top_bar_cancel) {
            ActivityUtils.finishActivity(SelectAlbumPhotoActivity.this);
        }
    }

    /**
     * 检查权限
     */
    public boolean checkPermission(String permission) {
        int perm = ActivityCompat.checkSelfPermission(this, permission);
        return perm == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        //恢复数据
        ImagePicker.getInstance().restoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //保存数据
        ImagePicker.getInstance().saveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // True only after onDenied opened settings, and onGranted clears it, so an ordinary resume
        // does nothing extra.
        if (hasIntentToRequestPermission){
            showExplainForPermission();
        }
    }
}
