/*
 * Builds one ACTION_SEND intent from values gathered by Builder and wraps it in a system chooser.
 * Builder defaults to file sharing with no request code, and build() copies its fields into a
 * ShareUtils whose fields are final. shareBySystem asks createShareIntent for the intent, which is
 * null when the chosen content is missing, and only then picks a plain start or a start for
 * result.
 */
package com.meldenix.cloud.util.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Shares text or one file through the system chooser: built with the content type, the text or
 * the file's content URI and the chooser title. The chooser is started for a result with the
 * given request code.
 */
public class ShareUtils {

    /**
     * Hosts the chooser and, when a request code is set, receives its onActivityResult.
     */
    private final Activity activity;
    private final String contentType;
    private final String title;
    private final Uri shareFileUri;
    private final String textContent;
    private final int requestCode;

    private ShareUtils(Builder builder) {
        this.activity = builder.activity;
        this.contentType = builder.contentType;
        this.title = builder.title;
        this.shareFileUri = builder.shareFileUri;
        this.textContent = builder.textContent;
        this.requestCode = builder.requestCode;
    }

    /** Opens the chooser; nothing happens when there is nothing to share. */
    public void shareBySystem() {
        Intent shareIntent = createShareIntent();
        if (shareIntent == null) {
            return;
        }
        Intent chooser = Intent.createChooser(shareIntent, title);
        // -1 is the Builder's default and means no result is wanted; any other value, 0 included,
        // goes to startActivityForResult.
        if (requestCode != -1) {
            activity.startActivityForResult(chooser, requestCode);
        } else {
            activity.startActivity(chooser);
        }
    }

    Intent createShareIntent() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setType(contentType);
        // Only TEXT is treated as text; any other content type shares the file URI. TEXT with ""
        // or null text returns null, as does a file type with no URI.
        if (ShareContentType.TEXT.equals(contentType)) {
            if (TextUtils.isEmpty(textContent)) {
                return null;
            }
            intent.putExtra(Intent.EXTRA_TEXT, textContent);
        } else {
            if (shareFileUri == null) {
                return null;
            }
            intent.putExtra(Intent.EXTRA_STREAM, shareFileUri);
            // Lets the receiving app read the content URI, such as one from FileUtil.getFileUri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        return intent;
    }

    public static class Builder {
        private final Activity activity;
        /**
         * Starts as FILE, so a text share must call setContentType with TEXT.
         */
        private String contentType = ShareContentType.FILE;
        private String title;
        private Uri shareFileUri;
        private String textContent;
        private int requestCode = -1;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setContentType(@ShareContentType String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setShareFileUri(Uri shareFileUri) {
            this.shareFileUri = shareFileUri;
            return this;
        }

        public Builder setTextContent(String textContent) {
            this.textContent = textContent;
            return this;
        }

        public Builder setOnActivityResult(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public ShareUtils build() {
            return new ShareUtils(this);
        }
    }
}
