package com.meldenix.cloud.ui.component.popup;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meldenix.cloud.R;

/**
 * The prompt for a new tag name: a title, the text field (id edt, read by the caller through
 * getWindow()) and the buttons of the given constants. A button with a listener leaves dismissing
 * to it; without one it only dismisses.
 */
public class AddTagPopup extends Dialog {

    public AddTagPopup(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context context;
        private final CloudCommonPopupConstants constants;
        private String title;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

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

        public Builder setOnNegativeListener(DialogInterface.OnClickListener listener) {
            this.negativeListener = listener;
            return this;
        }

        public AddTagPopup create() {
            final AddTagPopup dialog = new AddTagPopup(context, R.style.TransparentProgressDialog);
            View view = LayoutInflater.from(context).inflate(R.layout.add_tag_popup, null, false);
            ((TextView) view.findViewById(R.id.title)).setText(title);
            view.findViewById(R.id.message).setVisibility(View.GONE);
            bind(dialog, (TextView) view.findViewById(R.id.positive_button), constants.getPositiveBtn(), positiveListener);
            bind(dialog, (TextView) view.findViewById(R.id.negative_button), constants.getNegativeBtn(), negativeListener);
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }

        private void bind(final AddTagPopup dialog, TextView button, final int textRes, final DialogInterface.OnClickListener listener) {
            if (textRes > 0) {
                button.setText(textRes);
            } else {
                button.setVisibility(View.GONE);
            }
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(dialog, textRes);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
