package com.meldenix.cloud.ui.component.popup;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.meldenix.cloud.R;

/**
 * Asks for the "display over other apps" permission that incoming AuraMate calls need. The
 * confirm button hands the dialog to the positive listener.
 */
public class AuraMatePermissionDialog extends Dialog {

    public AuraMatePermissionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context context;
        private DialogInterface.OnClickListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnPositiveListener(DialogInterface.OnClickListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public AuraMatePermissionDialog create() {
            final AuraMatePermissionDialog dialog = new AuraMatePermissionDialog(context, R.style.TransparentProgressDialog);
            dialog.setContentView(R.layout.dialog_aura_mate_permission);
            dialog.setCancelable(false);
            dialog.findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (positiveListener != null) {
                        positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            return dialog;
        }
    }
}
