/*
 * Constructing the object is what starts the work. The constructor spawns a named thread that runs
 * load once, and nothing can cancel or rerun it. load queries the media store and skips rows whose
 * file is gone or empty. It files each image under its parent directory by building a probe
 * ImageFolder and looking it up with indexOf, which depends on ImageFolder's equals. The folder
 * list, with the combined folder in front, goes to the listener at the end of that same thread.
 */
package com.meldenix.cloud.ui.album;

import android.app.Activity;
import android.database.Cursor;
import android.provider.MediaStore;

import com.meldenix.cloud.R;
import com.meldenix.cloud.entity.ImageFolder;
import com.meldenix.cloud.entity.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device's images from the media store on a background thread, newest first, and groups
 * them by the folder that holds them. The first folder holds every image. Given a path, only the
 * images under it are read. The listener is called on that background thread.
 */
public class ImageDataSource {

    private static final String[] PROJECTION = {
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_ADDED};

    private final Activity activity;
    private final String path;
    private final OnImagesLoadedListener listener;

    public ImageDataSource(Activity activity, String path, OnImagesLoadedListener listener) {
        this.activity = activity;
        this.path = path;
        this.listener = listener;
        new Thread(new Runnable() {
            @Override
            public void run() {
                load();
            }
        }, "ImageDataSource").start();
    }

    private void load() {
        // The selection is a prefix match on the file path: a path of /sdcard/DCIM becomes the
        // argument /sdcard/DCIM%. A null path queries every image.
        String selection = path == null ? null : MediaStore.Images.Media.DATA + " like ?";
        String[] args = path == null ? null : new String[]{path + "%"};
        ArrayList<ImageItem> allImages = new ArrayList<>();
        List<ImageFolder> folders = new ArrayList<>();
        Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                PROJECTION, selection, args, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String imagePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    if (imagePath == null) {
                        continue;
                    }
                    File file = new File(imagePath);
                    // Rows whose file no longer exists or has zero length are dropped, so they
                    // appear in no folder and not in the combined one.
                    if (!file.exists() || file.length() <= 0) {
                        continue;
                    }
                    ImageItem imageItem = new ImageItem();
                    imageItem.path = imagePath;
                    allImages.add(imageItem);

                    File parent = file.getParentFile();
                    ImageFolder folder = new ImageFolder();
                    // Images with no parent directory all share one folder with an empty name and
                    // path.
                    folder.name = parent == null ? "" : parent.getName();
                    folder.path = parent == null ? "" : parent.getAbsolutePath();
                    int index = folders.indexOf(folder);
                    if (index < 0) {
                        // Rows arrive newest first, so a folder's cover is its newest image.
                        folder.cover = imageItem;
                        folder.images = new ArrayList<>();
                        folder.images.add(imageItem);
                        folders.add(folder);
                    } else {
                        folders.get(index).images.add(imageItem);
                    }
                }
            } finally {
                cursor.close();
            }
        }
        // With no images found, no combined folder is added and the listener receives an empty
        // list.
        if (allImages.size() > 0) {
            ImageFolder all = new ImageFolder();
            all.name = activity.getString(R.string.all_images);
            all.path = "/";
            all.cover = allImages.get(0);
            all.images = allImages;
            folders.add(0, all);
        }
        if (listener != null) {
            listener.onImagesLoaded(folders);
        }
    }

    public interface OnImagesLoadedListener {
        void onImagesLoaded(List<ImageFolder> imageFolders);
    }
}
