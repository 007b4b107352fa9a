package com.meldenix.cloud.ui.component.popup;

import android.app.Dialog;
import android.content.Context;

import com.meldenix.cloud.R;

/**
 * The device picker of the AuraMate files and movies tabs: a list (RecyclerView
 * aura_home_recyclerView) that the caller fills with its devices.
 */
public class AuraHomePopup extends Dialog {

    public AuraHomePopup(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public AuraHomePopup create() {
            AuraHomePopup dialog = new AuraHomePopup(context, R.style.TransparentProgressDialog);
            dialog.setContentView(R.layout.aura_home_dialog);
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }
    }
}
