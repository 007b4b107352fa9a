package com.meldenix.cloud.ui.component.popup;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldenix.cloud.R;

/**
 * The result of saving an HD picture: two lines of text and a mark, a failure mark for status 0
 * and a success mark otherwise.
 */
public class SaveHdViewPopupDialog extends Dialog {

    public SaveHdViewPopupDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void show(String text1, String text2, int status) {
        ((TextView) findViewById(R.id.tv1)).setText(text1);
        ((TextView) findViewById(R.id.tv2)).setText(text2);
        ((ImageView) findViewById(R.id.img)).setImageResource(status == 0 ? R.mipmap.hd_failed_icon : R.drawable.auramate_hdview_saved);
        show();
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public SaveHdViewPopupDialog create() {
            SaveHdViewPopupDialog dialog = new SaveHdViewPopupDialog(context, R.style.TransparentProgressDialog);
            dialog.setContentView(R.layout.hdview_save_success_dialog);
            return dialog;
        }
    }
}
