package com.meldenix.cloud.util.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Shares a file or a text through the system share sheet.
 */
public class ShareUtils {

    private final Activity activity;
    private final String contentType;
    private final Uri shareFileUri;
    private final String textContent;
    private final String title;
    private final int requestCode;

    private ShareUtils(Builder builder) {
        this.activity = builder.activity;
        this.contentType = builder.contentType;
        this.shareFileUri = builder.shareFileUri;
        this.textContent = builder.textContent;
        this.title = builder.title;
        this.requestCode = builder.requestCode;
    }

    /** Opens the share sheet; with a request code the result comes back to the activity. */
    public void shareBySystem() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType(contentType == null ? ShareContentType.FILE : contentType);
        if (shareFileUri != null) {
            share.putExtra(Intent.EXTRA_STREAM, shareFileUri);
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        if (textContent != null) {
            share.putExtra(Intent.EXTRA_TEXT, textContent);
        }
        Intent chooser = Intent.createChooser(share, title);
        if (requestCode != -1) {
            activity.startActivityForResult(chooser, requestCode);
        } else {
            activity.startActivity(chooser);
        }
    }

    public static class Builder {
        private final Activity activity;
        private String contentType;
        private Uri shareFileUri;
        private String textContent;
        private String title;
        private int requestCode = -1;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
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

        public Builder setTitle(String title) {
            this.title = title;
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
