/*
 * Builder takes the constants, a title and a positive listener; create() inflates
 * single_login_popup, hides the edit field, fixes the message to single_login_msg and wires both
 * buttons before returning the dialog. The onKeyDown override and the outside-touch setting
 * together leave the buttons and code as the only ways to close it. No negative listener can be
 * set, so the negative button, when shown, always just dismisses.
 */
package com.meldenix.cloud.ui.component.popup;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meldenix.cloud.R;

/**
 * The notice that the account was signed in on another device (layout single_login_popup). It
 * shows the constants' buttons, cannot be closed by back or outside touches, and the listener gets
 * the button's string id.
 */
public class SingleLoginPopup extends Dialog {

    public SingleLoginPopup(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static class Builder {
        private final Context context;
        private final CloudCommonPopupConstants constants;
        private String title;
        private DialogInterface.OnClickListener positiveListener;

        public Builder(Context context, CloudCommonPopupConstants constants) {
            this.context = context;
            this.constants = constants;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setOnPositiveListener(DialogInterface.OnClickListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public SingleLoginPopup create() {
            final SingleLoginPopup dialog = new SingleLoginPopup(context, R.style.TransparentProgressDialog);
            View view = LayoutInflater.from(context).inflate(R.layout.single_login_popup, null, false);
            TextView titleTv = view.findViewById(R.id.title);
            TextView messageTv = view.findViewById(R.id.message);
            TextView positive = view.findViewById(R.id.positive_button);
            TextView negative = view.findViewById(R.id.negative_button);
            view.findViewById(R.id.edt).setVisibility(View.GONE);
            // A null title leaves the title view empty; there is no fallback to the constants'
            // title resource.
            titleTv.setText(title);
            messageTv.setText(R.string.single_login_msg);
            // When the positive id is not above 0 the button keeps the layout's own text and stays
            // visible, while the negative button below is hidden in that case.
            if (constants.getPositiveBtn() > 0) {
                positive.setText(constants.getPositiveBtn());
            }
            if (constants.getNegativeBtn() > 0) {
                negative.setText(constants.getNegativeBtn());
            } else {
                negative.setVisibility(View.GONE);
            }
            // With a listener the click does not dismiss, so the listener has to close the dialog
            // itself; without one the click only dismisses.
            positive.setOnClickListener(v -> {
                if (positiveListener != null) {
                    positiveListener.onClick(dialog, constants.getPositiveBtn());
                } else {
                    dialog.dismiss();
                }
            });
            // Whatever the constants hold, the negative click only dismisses and reports nothing.
            negative.setOnClickListener(v -> dialog.dismiss());
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
