/*
 * A Builder holds a title and a starting progress value; create() inflates progress_popup, writes
 * both into it once, and returns a dialog that outside touches do not close. The builder's values
 * are read only in create(), so setting them afterwards does not change a dialog that was already
 * built.
 */
package com.meldenix.cloud.ui.component.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.ui.component.progressbar.RoundedRectProgressBar;

/**
 * A progress prompt: a title (id title) over a bar (id progress) that the caller updates while a
 * file is made or downloaded.
 */
public class ProgressPopup extends Dialog {

    public ProgressPopup(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private int progress;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setProgress(int progress) {
            this.progress = progress;
            return this;
        }

        public ProgressPopup create() {
            ProgressPopup dialog = new ProgressPopup(context, R.style.TransparentProgressDialog);
            View view = LayoutInflater.from(context).inflate(R.layout.progress_popup, null, false);
            TextView titleTv = view.findViewById(R.id.title);
            RoundedRectProgressBar bar = view.findViewById(R.id.progress);
            titleTv.setText(title);
            // The builder does no clamping of its own, and progress is 0 when setProgress was
            // never called.
            bar.setProgress(progress);
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
