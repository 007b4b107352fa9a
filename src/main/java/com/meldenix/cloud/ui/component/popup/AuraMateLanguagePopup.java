package com.meldenix.cloud.ui.component.popup;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.meldenix.cloud.R;

/**
 * Asks to confirm the lamp's new language. The confirm button carries the constants' positive
 * text and hands the dialog to the positive listener; the back button closes it.
 */
public class AuraMateLanguagePopup extends Dialog {

    public AuraMateLanguagePopup(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context context;
        private final CloudCommonPopupConstants constants;
        private String message;
        private DialogInterface.OnClickListener positiveListener;

        public Builder(Context context, CloudCommonPopupConstants constants) {
            this.context = context;
            this.constants = constants;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setOnPositiveListener(DialogInterface.OnClickListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public AuraMateLanguagePopup create() {
            final AuraMateLanguagePopup dialog = new AuraMateLanguagePopup(context, R.style.TransparentProgressDialog);
            dialog.setContentView(R.layout.dialog_aura_mate_language);
            ((TextView) dialog.findViewById(R.id.message)).setText(message);
            TextView confirmBtn = dialog.findViewById(R.id.confirm_btn);
            if (constants.getPositiveBtn() > 0) {
                confirmBtn.setText(constants.getPositiveBtn());
            }
            confirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (positiveListener != null) {
                        positiveListener.onClick(dialog, constants.getPositiveBtn());
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            dialog.findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            return dialog;
        }
    }
}
