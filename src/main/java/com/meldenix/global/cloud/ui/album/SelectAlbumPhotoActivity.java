/*
 * Lists the image folders delivered by AlbumLoader as the first step of choosing an avatar, and
 * opens the image grid for a tapped folder. Loading starts by constructing an AlbumLoader with
 * this activity as its callback: at once if write-storage permission is held, otherwise after the
 * permission dialog grants it. onFoldersLoaded stores the folders in the shared AlbumState and
 * refreshes the adapter. AlbumState is also written to and read back from the saved instance
 * state.
 */
package com.meldenix.global.cloud.ui.album;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldenix.global.cloud.R;
import com.meldenix.global.cloud.adapter.FolderAdapter;
import com.meldenix.global.cloud.entity.ImageFolder;
import com.meldenix.global.cloud.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册页面显示相册布局，选择头像的入口。
 */

public class SelectAlbumPhotoActivity extends BaseActivity implements View.OnClickListener, AlbumLoader.Callback {

    private AlbumState albumState;
    private RecyclerView folderList;
    private FolderAdapter folderAdapter;
    private RelativeLayout cancelView;
    private TextView titleView;
    /**
     * Starts as an empty list so the adapter has data before loading finishes; replaced by the
     * loaded list.
     */
    private List<ImageFolder> folders;
    private boolean permissionChecked = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        com.blankj.utilcode.util.c.a(this, true);
        setContentView(R.layout.activity_select_album_photo);
        initViews();
        bindListeners();

    }

    private void initViews() {
        folderList = (RecyclerView) findViewById(R.id.album_folder_list);
        titleView = (TextView) findViewById(R.id.no_back_top_bar_title);
        cancelView = (RelativeLayout) findViewById(R.id.no_back_top_bar_cancel);
        albumState = AlbumState.getInstance();
        titleView.setText(R.string.album);
        // setupList runs before the permission check because onFoldersLoaded refreshes
        // folderAdapter, which setupList creates.
        setupList();
        requestStoragePermission();

    }

    private void requestStoragePermission() {
        //先判断有没有权限
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (hasPermission(permission)) {
            // The loader instance is not kept; its results come back through onFoldersLoaded on
            // this activity.
            new AlbumLoader(this, null, this);
        } else {
            // Request code 1 is matched in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{permission}, 1);
        }
    }

    @Override
    public void onFoldersLoaded(List<ImageFolder> folders) {
        this.folders = folders;
        albumState.setImageFolders(this.folders);
        folderAdapter.refreshData(this.folders);
    }

    private void setupList() {
        folders = new ArrayList<>();
        folderAdapter = new FolderAdapter(this, folders);
        folderAdapter.setOnFolderClickListener(folderClickListener);
        folderList.setAdapter(folderAdapter);
        folderList.setHasFixedSize(true);
        folderList.setLayoutManager(new LinearLayoutManager(this));

    }

    private void bindListeners() {
        cancelView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.no_back_top_bar_cancel:
                com.blankj.utilcode.util.a_2.a(this);
                break;
        }
    }

    //用来显示相册文件夹列表布局并且跳转到相应的单个相册页面的监听接口
    private FolderAdapter.OnFolderClickListener folderClickListener = new FolderAdapter.OnFolderClickListener() {
        @Override
        public void onFolderClick(int pos, ImageFolder imageFolder) {
            albumState.setCurrentFolderPosition(pos);
            if (imageFolder != null) {
                Intent intent = new Intent(SelectAlbumPhotoActivity.this, ImageGridActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("imageFolder", imageFolder);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    };

    //判断有无读写本地存储的权限
    public boolean hasPermission(String permission) {
        return ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == 1){
            // An empty result array, which Android delivers when the request is interrupted,
            // counts as a denial and shows the cannot-open message.
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                //加载本地图片
                new AlbumLoader(this, null, this);
            }else{//没有权限无法打开相册
                showMessage(R.string.can_not_open_album);

            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // The shared AlbumState singleton is restored from and saved into the same bundle the
        // framework uses, each time after the super call.
        super.onRestoreInstanceState(savedInstanceState);
        AlbumState.getInstance().restoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        AlbumState.getInstance().saveInstanceState(outState);
    }



}
