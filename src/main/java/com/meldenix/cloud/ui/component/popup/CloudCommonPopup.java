package com.meldenix.cloud.ui.component.popup;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meldenix.cloud.R;
import com.meldenix.cloud.util.validator.StringUtils;

/**
 * The app's common prompt: title, message, up to two buttons and an optional edit field (id edt),
 * laid out by the constants. It cannot be closed by back or by touching outside.
 */
public class CloudCommonPopup extends android.app.Dialog {

    public static final float DIMMED_OPACITY = 0.2f;

    public CloudCommonPopup(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * An explicit title or message takes priority over the resource id in the constants. The
     * constants decide which buttons and the edit field appear.
     */
    public static class Builder {
        private final Context context;
        private final CloudCommonPopupConstants constants;
        private String message;
        private String title;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener onNegativeListener;

        public Builder(Context context, CloudCommonPopupConstants constants) {
            this.context = context;
            this.constants = constants;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setOnPositiveListener(DialogInterface.OnClickListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public Builder setOnNegativeListener(DialogInterface.OnClickListener listener) {
            this.onNegativeListener = listener;
            return this;
        }

        public CloudCommonPopup create() {
            LayoutInflater inflater = LayoutInflater.from(context);
            CloudCommonPopup dialog = new CloudCommonPopup(context, R.style.TransparentProgressDialog);
            dialog.setContentView(commonCustomPopLayout(inflater, dialog));
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().getAttributes().dimAmount = DIMMED_OPACITY;
            return dialog;
        }

        private View commonCustomPopLayout(LayoutInflater inflater, final CloudCommonPopup dialog) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            View container = inflater.inflate(R.layout.common_custom_popup, null, false);
            dialog.addContentView(container, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView tvTitle = container.findViewById(R.id.title);
            TextView tvMsg = container.findViewById(R.id.message);
            TextView tvPositive = container.findViewById(R.id.positive_button);
            TextView tvNegative = container.findViewById(R.id.negative_button);
            EditText edt = container.findViewById(R.id.edt);

            if (StringUtils.isNotEmpty(message)) {
                tvMsg.setText(message);
            } else if (constants.getMessage() > 0) {
                tvMsg.setText(context.getString(constants.getMessage()));
            }
            if (StringUtils.isNotEmpty(title)) {
                tvTitle.setText(title);
            } else if (constants.getTitle() > 0) {
                tvTitle.setText(context.getString(constants.getTitle()));
            }

            // A listener gets the button's string id as "which" and must dismiss itself;
            // without one a click only dismisses.
            if (constants.getPositiveBtn() > 0) {
                tvPositive.setText(context.getString(constants.getPositiveBtn()));
            } else {
                tvPositive.setVisibility(View.GONE);
            }
            tvPositive.setOnClickListener(v -> {
                if (positiveListener != null) {
                    positiveListener.onClick(dialog, constants.getPositiveBtn());
                } else {
                    dialog.dismiss();
                }
            });
            if (constants.getNegativeBtn() > 0) {
                tvNegative.setText(context.getString(constants.getNegativeBtn()));
            } else {
                tvNegative.setVisibility(View.GONE);
            }
            tvNegative.setOnClickListener(v -> {
                if (onNegativeListener != null) {
                    onNegativeListener.onClick(dialog, constants.getNegativeBtn());
                } else {
                    dialog.dismiss();
                }
            });
            edt.setVisibility(constants.getEditText() > 0 ? View.VISIBLE : View.GONE);
            return container;
        }
    }
}
