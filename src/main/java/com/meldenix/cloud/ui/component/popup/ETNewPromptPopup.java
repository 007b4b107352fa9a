/*
 * Builds a small prompt dialog with a title, a message, an optional text field and up to two
 * buttons, set up through a CloudCommonPopupConstants object handed to the Builder. Its getters
 * serve as string resource ids or switches. A value of zero or less means none: a button or the
 * text field is then hidden, and the title falls back to the layout's text. Callers set strings,
 * an optional contents view and listeners, then call create(), which builds and wires the layout
 * in commonCustomPopLayout before making it the content view. Each button calls its listener with
 * the dialog and its resource id, or dismisses the dialog when no listener is set.
 */
package com.meldenix.cloud.ui.component.popup;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.util.validator.StringUtils;

public class ETNewPromptPopup extends Dialog {

    private boolean isChecked;
    public static final float DIMMED_OPACITY = 0.2f;

    public boolean isChecked() {
        return isChecked;
    }

    public ETNewPromptPopup(Context context) {
        super(context);
    }

    public ETNewPromptPopup(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder{
        private String message;
        private String title;
        private View contentsView;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener onNegativeListener;
        private DialogInterface.OnDismissListener onDismissListener;
        private Context context;
        private CloudCommonPopupConstants constants;


        public Builder(Context context, CloudCommonPopupConstants cloudCommonPopupConstants) {
            this.context = context;
            // constants must be non-null: it is read while the layout is built and again inside
            // the button handlers at click time.
            constants = cloudCommonPopupConstants;
        }

        /**
         * Set the Dialog message from String
         *
         * @return
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Set the Dialog title from String
         *
         * @param title
         * @return
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }


        /**
         * Set the content message and title from View(return value)
         *
         * @param v
         * @return
         */
        public Builder setContentsView(View v) {
            this.contentsView = v;
            return this;
        }

        public Builder setContentsView(int layoutResID) {
            // Inflating with a null root drops the root element's layout_ attributes; the view
            // gets default params when it is added beside the message.
            this.contentsView = LayoutInflater.from(context).inflate(layoutResID, null);
            return this;
        }

        /**
         * Set the positive button listener
         *
         * @param listener
         * @return
         */
        public Builder setOnPositiveListener(
                DialogInterface.OnClickListener listener) {
            // The listener receives the dialog and constants.getPositiveBtn() as which, not
            // DialogInterface.BUTTON_POSITIVE, and the dialog stays open unless the listener
            // dismisses it.
            this.positiveListener = listener;
            return this;
        }

        /**
         * Set the negative button listener
         *
         * @return
         */
        public Builder setOnNegativeListener(
                DialogInterface.OnClickListener listener) {
            // which is constants.getNegativeBtn() here; as with the positive button, dismissing is
            // left to the listener.
            this.onNegativeListener = listener;
            return this;
        }

        public Builder setOnDismissListener(
                DialogInterface.OnDismissListener listener) {
            // Runs on every dismissal, including the default button handlers and cancelling by an
            // outside touch.
            this.onDismissListener = listener;
            return this;
        }

        /**
         * Create the custom dialog
         */
        public ETNewPromptPopup create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final ETNewPromptPopup dialog = new ETNewPromptPopup(context,
                    R.style.TransparentProgressDialog);
            // commonCustomPopLayout runs first: it sets the dim, attaches the layout and wires the
            // buttons, and create() then makes that layout the only content view.
            View layout = commonCustomPopLayout(inflater, dialog);
            WindowManager.LayoutParams lpn;

            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(true);
            lpn = dialog.getWindow().getAttributes();
            // This overwrites the 0.8 written by commonCustomPopLayout, because getAttributes()
            // returns the window's own params object both times.
            lpn.dimAmount = DIMMED_OPACITY;
            return dialog;
        }

        /**
         * 常规自定义弹窗实现
         *
         * @param inflater
         */
        private View commonCustomPopLayout(LayoutInflater inflater, ETNewPromptPopup dialog) {
            WindowManager.LayoutParams lpn = dialog.getWindow().getAttributes();
            // 0.8 covers what lies behind with 80% black; FLAG_DIM_BEHIND switches dimming on
            // whatever the theme says.
            lpn.dimAmount = 0.8f;
            dialog.getWindow().setAttributes(lpn);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // add the dialog layout view to dialog container layout
            View layout = inflater.inflate(R.layout.et_new_popup, null, false);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // set the dialog title
            TextView title = layout.findViewById(R.id.title);
            // set the message
            TextView textMessage = layout.findViewById(R.id.message);

            final TextView positiveButton = layout.findViewById(
                    R.id.positive_button);

            final TextView negativeButton = layout
                    .findViewById(R.id.negative_button);
            final EditText editText = layout.findViewById(R.id.edt);
            // set the title text
            if (contentsView == null) {
                // A title string that passes StringUtils.isNotEmpty wins; otherwise a constants
                // title above 0 is loaded as a resource, and with neither the layout's text stays.
                if (StringUtils.isNotEmpty(this.title)) {
                    title.setText(this.title+"");
                } else if(constants.getTitle()>0){
                    title.setText(context.getResources().getString(constants.getTitle()));
                }
                if (StringUtils.isNotEmpty(this.message)) {
                    textMessage.setText(this.message + "");
                }
            } else {
                if (StringUtils.isNotEmpty(this.message)) {
                    textMessage.setText(this.message + "");
                }
                // With a contents view, title and message are hidden, and the contents view is
                // added in the message's place.
                textMessage.setVisibility(View.GONE);
                // addView appends contentsView after the parent's existing children and throws
                // IllegalStateException if it already has a parent, so a View passed to
                // setContentsView can back only one create().
                title.setVisibility(View.GONE);
                ((ViewGroup) textMessage.getParent()).addView(contentsView);
            }
            // set the positive button text
            if(constants.getPositiveBtn()>0){
                positiveButton.setText(context.getResources().getString(constants.getPositiveBtn()));
            } else {
                // A GONE button takes no clicks, so the listener attached below never fires for
                // it.
                positiveButton.setVisibility(View.GONE);
            }

            if (this.positiveListener != null) {
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        positiveListener.onClick(dialog, constants.getPositiveBtn());
                    }
                });
            }else{
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                                // Without a listener the button only dismisses, which still runs
                                // any dismiss listener.
                                dialog.dismiss();
                    }
                });
            }
            // set the negative button text
            if (constants.getNegativeBtn()>0) {
                negativeButton.setText(context.getResources().getString(constants.getNegativeBtn()));
            } else {
                // For example, a getNegativeBtn() of 0 with a positive id above 0 gives a
                // one-button dialog.
                negativeButton.setVisibility(View.GONE);
            }
            if(constants.getEditText()>0){
                // The cast needs the message to sit in a RelativeLayout. setMargins takes pixels,
                // so this leaves 20px under the message and zeroes the other three margins.
                // Changing the params in place is picked up because nothing has been laid out yet.
                RelativeLayout.LayoutParams linearParams =(RelativeLayout.LayoutParams) textMessage.getLayoutParams();
                linearParams.setMargins(0,0,0,20);

            }else{
                // With getEditText() of 0 or less the field is hidden and the message keeps the
                // margins from the layout.
                editText.setVisibility(View.GONE);
            }

            // set the negative button
            if (this.onNegativeListener != null) {
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onNegativeListener.onClick(dialog,
                                constants.getNegativeBtn());
                    }
                });
            }else{
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
            if (onDismissListener != null) {
                dialog.setOnDismissListener(onDismissListener);
            }
            return layout;
        }
    }

}
