package com.meldenix.cloud.ui.component.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.meldenix.cloud.R;

/**
 * Tells that the AuraMate lamp is in USB-PC mode. "Done" runs the ensure listener; both buttons
 * cancel the popup, so its cancel listener runs.
 */
public class AuraMatePCPopup extends Dialog {

    public AuraMatePCPopup(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context context;
        private OnEnsureClickListener onEnsureClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnPositiveListener(OnEnsureClickListener listener) {
            this.onEnsureClickListener = listener;
            return this;
        }

        public AuraMatePCPopup create() {
            final AuraMatePCPopup dialog = new AuraMatePCPopup(context, R.style.TransparentProgressDialog);
            dialog.setContentView(R.layout.dialog_auramate_pc);
            dialog.findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                    if (onEnsureClickListener != null) {
                        onEnsureClickListener.onEnsureClick();
                    }
                }
            });
            dialog.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            return dialog;
        }

        public interface OnEnsureClickListener {
            void onEnsureClick();
        }
    }
}
