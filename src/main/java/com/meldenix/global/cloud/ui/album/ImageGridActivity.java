/*
 * Shows the images of one album folder, received as the serialized "imageFolder" extra, in a
 * three-column grid, and opens the crop screen for a tapped image. onCreate runs initViews,
 * setupGrid and bindListeners in that order, since setupGrid needs the folder and the RecyclerView
 * that initViews sets.
 */
package com.meldenix.global.cloud.ui.album;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.i;
import com.blankj.utilcode.util.o;
import com.meldenix.global.cloud.R;
import com.meldenix.global.cloud.adapter.ImageGridAdapter;
import com.meldenix.global.cloud.entity.ImageFolder;
import com.meldenix.global.cloud.entity.ImageItem;
import com.meldenix.global.cloud.ui.base.BaseActivity;
import com.meldenix.global.cloud.ui.home.IndexActivity;
import com.meldenix.global.cloud.util.check.Validator;

/**
 * 选择头像的照片的页面
 */

public class ImageGridActivity extends BaseActivity implements View.OnClickListener, ImageGridAdapter.OnItemClickListener {

    private AlbumState albumState;
    private ImageGridAdapter adapter;
    private ImageFolder folder;
    private LinearLayout backView;
    private RelativeLayout cancelView;
    private RecyclerView recyclerView;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        com.blankj.utilcode.util.c.a(this, true);
        setContentView(R.layout.activity_image_grid);
        initViews();
        setupGrid();
        bindListeners();
    }

    private void initViews() {
        // Taken from the extra that the folder list screen puts on its intent; its images feed the
        // grid adapter.
        folder = (ImageFolder) getIntent().getSerializableExtra("imageFolder");
        albumState = AlbumState.getInstance();
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        backView = (LinearLayout) findViewById(R.id.btn_back_ll);
        titleView = (TextView) findViewById(R.id.tv_des);
        cancelView = (RelativeLayout) findViewById(R.id.album_top_bar_cancel);
        //设置title
        if (Validator.isNotEmpty(folder))
            titleView.setText(folder.name);
    }

    private void bindListeners() {
        backView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    private void setupGrid() {
        // The adapter gets the folder's image list and reports taps to onItemClick on this
        // activity.
        adapter = new ImageGridAdapter(this, folder.images);
        //设置Item的图片点击事件
        adapter.setOnItemClickListener(this);

        // The layout manager's span count of 3 sets the number of columns.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.a(new GridSpacingItemDecoration(3, o.a(10f), false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.album_top_bar_cancel://返回主页面
                com.blankj.utilcode.util.a_2.a(IndexActivity.class);
                break;
            case R.id.btn_back_ll://返回上一级页面
                com.blankj.utilcode.util.a_2.a(this);
                break;
        }
    }

    /**
     * Sends the tapped image's path as the "path" extra, which ImageCropActivity reads in
     * initViews to decode the photo; 1002 is the request code that tags the crop screen's result.
     */
    @Override
    public void onItemClick(View view, ImageItem imageItem, int position) {
        // 单张图片的跳转
        Intent intent = new Intent(this, ImageCropActivity.class);
        intent.putExtra("path", imageItem.path);
        i.b(imageItem.path);
        startActivityForResult(intent, 1002);
    }
}
