package com.meldenix.cloud.ui.component.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meldenix.cloud.R;

/**
 * Shown while a local PDF is being made: the caller writes the progress into the title (id title)
 * and dismisses it when the PDF is done. It can't be cancelled.
 */
public class SavePdfPopup extends Dialog {

    public SavePdfPopup(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context context;
        private String title;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public SavePdfPopup create() {
            SavePdfPopup dialog = new SavePdfPopup(context, R.style.TransparentProgressDialog);
            View view = LayoutInflater.from(context).inflate(R.layout.save_pdf_dialog, null, false);
            ((TextView) view.findViewById(R.id.title)).setText(title);
            dialog.setContentView(view);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
