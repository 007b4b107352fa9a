package com.meldenix.cloud.ui.album;

import android.content.Context;
import android.os.Bundle;

import com.meldenix.cloud.entity.ImageFolder;
import com.meldenix.cloud.entity.ImageItem;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide state of the album picker: the image folders found on the device, the folder
 * being shown and the images selected so far. It survives the picker's screens being recreated
 * through saveInstanceState / restoreInstanceState.
 */
public class ImagePicker {

    private static final String KEY_FOLDERS = "imagePicker.folders";
    private static final String KEY_POSITION = "imagePicker.position";

    private static ImagePicker instance;

    private List<ImageFolder> imageFolders;
    private int currentImageFolderPosition = 0;
    private final ArrayList<ImageItem> selectedImages = new ArrayList<>();

    private ImagePicker() {
    }

    public static synchronized ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    public void setImageFolders(List<ImageFolder> imageFolders) {
        this.imageFolders = imageFolders;
    }

    public void setCurrentImageFolderPosition(int currentImageFolderPosition) {
        this.currentImageFolderPosition = currentImageFolderPosition;
    }

    public ArrayList<ImageItem> getSelectedImages() {
        return selectedImages;
    }

    /** The folder the crop screen saves the cropped avatar in, under the app's cache. */
    public File getCropCacheFolder(Context context) {
        return new File(context.getCacheDir(), "ImagePicker/cropTemp");
    }

    public void saveInstanceState(Bundle outState) {
        if (imageFolders != null) {
            outState.putSerializable(KEY_FOLDERS, new ArrayList<>(imageFolders));
        }
        outState.putInt(KEY_POSITION, currentImageFolderPosition);
    }

    @SuppressWarnings("unchecked")
    public void restoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        Serializable folders = savedInstanceState.getSerializable(KEY_FOLDERS);
        if (folders != null) {
            imageFolders = (List<ImageFolder>) folders;
        }
        currentImageFolderPosition = savedInstanceState.getInt(KEY_POSITION, currentImageFolderPosition);
    }
}
