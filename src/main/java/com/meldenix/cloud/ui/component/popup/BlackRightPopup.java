package com.meldenix.cloud.ui.component.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meldenix.cloud.R;

/**
 * A short dark confirmation with a tick and a title ("saved to album", "PDF saved"); its caller
 * dismisses it after a moment.
 */
public class BlackRightPopup extends Dialog {

    public BlackRightPopup(Context context, int themeResId) {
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

        public BlackRightPopup create() {
            BlackRightPopup dialog = new BlackRightPopup(context, R.style.TransparentProgressDialog);
            View view = LayoutInflater.from(context).inflate(R.layout.black_right_dialog, null, false);
            ((TextView) view.findViewById(R.id.title)).setText(title);
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
