/*
 * The grid opens empty and is filled by the sticky folder event, which EventBus hands to onEvent
 * on the main thread while onCreate registers. Tapping an image sends its path to the crop screen
 * under request code 1002. The cancel bar finishes every screen above IndexActivity, while the
 * back bar closes only this one. Registration is undone in onDestroy.
 */
package com.meldenix.cloud.ui.album;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.adapter.ImageRecyclerAdapter;
import com.meldenix.cloud.entity.ImageFolder;
import com.meldenix.cloud.entity.ImageItem;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.home.IndexActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The images of one album folder in a three-column grid. The folder comes from the sticky
 * ImagePickerEventModel (CLICK_IMAGE_FOLDER) that SelectAlbumPhotoActivity posts before it opens
 * this screen.
 */
public class ImageGridActivity extends BaseActivity implements View.OnClickListener, ImageRecyclerAdapter.OnImageItemClickListener {

    private ImageRecyclerAdapter adapter;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_image_grid);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler);
        LinearLayout backView = (LinearLayout) findViewById(R.id.btn_back_ll);
        RelativeLayout cancelView = (RelativeLayout) findViewById(R.id.album_top_bar_cancel);
        titleView = (TextView) findViewById(R.id.tv_des);
        // The adapter starts with no data, and refreshData in onEvent supplies the images.
        adapter = new ImageRecyclerAdapter(this, null);
        adapter.setOnImageItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        backView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        // Registering must come last. A sticky event that was already posted is delivered during
        // this call, and onEvent then needs titleView and adapter to exist.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(ImagePickerEventModel event) {
        // Other event types are ignored, and a null folder leaves the title and grid unchanged.
        if (event.getEventType() == EventType.CLICK_IMAGE_FOLDER) {
            ImageFolder folder = event.getImageFolder();
            if (folder != null) {
                titleView.setText(folder.name);
                adapter.refreshData(folder.images);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.album_top_bar_cancel) {
            // The false argument keeps IndexActivity itself open, so the user lands back on it.
            ActivityUtils.finishToActivity(IndexActivity.class, false);
        } else if (id == R.id.btn_back_ll) {
            ActivityUtils.finishActivity(this);
        }
    }

    @Override
    public void onImageItemClick(View view, ImageItem imageItem, int position) {
        // The picked image goes to the crop screen, which reads it from the "path" extra.
        Intent intent = new Intent(this, ImageCropActivity.class);
        intent.putExtra("path", imageItem.path);
        startActivityForResult(intent, 1002);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops further folder events from reaching the views of a destroyed
        // screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
