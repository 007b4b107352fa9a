package com.meldenix.cloud.ui.component.popup;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.meldenix.cloud.R;

/**
 * A list of share members (the caller fills its RecyclerView aura_home_recyclerView) with a
 * confirm button. The positive listener is read at the time of the click, so it may be set after
 * create().
 */
public class AuraMateButtonPopup extends Dialog {

    public AuraMateButtonPopup(Context context, int themeResId) {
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

        public AuraMateButtonPopup create() {
            final AuraMateButtonPopup dialog = new AuraMateButtonPopup(context, R.style.TransparentProgressDialog);
            dialog.setContentView(R.layout.aura_home_share_user_dialog);
            dialog.setCanceledOnTouchOutside(true);
            dialog.findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (positiveListener != null) {
                        positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                }
            });
            return dialog;
        }
    }
}
