package com.meldenix.cloud.ui.component.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.meldenix.cloud.R;

/**
 * Tells that new AuraMate firmware is there. "Update" closes the popup and runs the ensure
 * listener; the back button only closes it.
 */
public class AuraMateUpdatePopup extends Dialog {

    public AuraMateUpdatePopup(Context context, int themeResId) {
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

        public AuraMateUpdatePopup create() {
            final AuraMateUpdatePopup dialog = new AuraMateUpdatePopup(context, R.style.TransparentProgressDialog);
            dialog.setContentView(R.layout.dialog_aura_mate_update);
            dialog.findViewById(R.id.update_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (onEnsureClickListener != null) {
                        onEnsureClickListener.onEnsureClick();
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

        public interface OnEnsureClickListener {
            void onEnsureClick();
        }
    }
}
