/*
 * Subclasses AndroidX FileProvider with no changes, so it works exactly as FileProvider but under
 * its own class name.
 */
package com.meldenix.cloud.ui.album;

import androidx.core.content.FileProvider;

public class ImagePickerProvider extends FileProvider {
}
