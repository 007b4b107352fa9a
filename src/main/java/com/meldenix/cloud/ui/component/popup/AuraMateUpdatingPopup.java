package com.meldenix.cloud.ui.component.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.meldenix.cloud.R;

/**
 * Tells that the lamp is now updating its firmware. "I know" closes the popup and runs the
 * listener.
 */
public class AuraMateUpdatingPopup extends Dialog {

    public AuraMateUpdatingPopup(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context context;
        private OnBtnClickListener onBtnClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnPositiveListener(OnBtnClickListener listener) {
            this.onBtnClickListener = listener;
            return this;
        }

        public AuraMateUpdatingPopup create() {
            final AuraMateUpdatingPopup dialog = new AuraMateUpdatingPopup(context, R.style.TransparentProgressDialog);
            dialog.setContentView(R.layout.dialog_aura_mate_updating);
            dialog.setCancelable(false);
            dialog.findViewById(R.id.btn_i_konw).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (onBtnClickListener != null) {
                        onBtnClickListener.onClick();
                    }
                }
            });
            return dialog;
        }

        public interface OnBtnClickListener {
            void onClick();
        }
    }
}
