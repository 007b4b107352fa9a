/*
 * Builds a prompt dialog from the et_update_fw_popup layout with a title, a message, an optional
 * text field and up to two buttons, driven by a CloudCommonPopupConstants object given to the
 * Builder. The constants' getters act as string resource ids or switches, where zero or less means
 * none: buttons and the text field are then hidden, and the title keeps the layout's text.
 * create() has commonCustomPopLayout inflate and wire the layout, then sets it as the content view
 * with outside-touch cancelling. Button clicks go to the matching listener with the dialog and the
 * button's resource id, or dismiss the dialog if no listener was set.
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

public class ETUpdatePromptPopup extends Dialog {

    private boolean isChecked;
    public static final float DIMMED_OPACITY = 0.2f;

    public boolean isChecked() {
        return isChecked;
    }

    public ETUpdatePromptPopup(Context context) {
        super(context);
    }

    public ETUpdatePromptPopup(Context context, int themeResId) {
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
            // Must not be null: the layout code reads it for the title, both buttons and the text
            // field, and the click handlers read it again when a button is pressed.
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
            // A null root means the inflated root's layout_ attributes are ignored; the view takes
            // default params from the message's parent when added.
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
            // Called with the dialog and constants.getPositiveBtn() as which, not
            // DialogInterface.BUTTON_POSITIVE; the dialog is not dismissed unless the listener
            // does it.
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
            // Called with constants.getNegativeBtn() as which; the dialog stays open unless the
            // listener closes it.
            this.onNegativeListener = listener;
            return this;
        }

        public Builder setOnDismissListener(
                DialogInterface.OnDismissListener listener) {
            // Also runs when a default button handler dismisses the dialog or an outside touch
            // cancels it.
            this.onDismissListener = listener;
            return this;

        }

        /**
         * Create the custom dialog
         */
        public ETUpdatePromptPopup create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final ETUpdatePromptPopup dialog = new ETUpdatePromptPopup(context,
                    R.style.TransparentProgressDialog);
            // The dim settings, layout attachment and button wiring all happen in
            // commonCustomPopLayout before setContentView makes the layout the only content view.
            View layout = commonCustomPopLayout(inflater, dialog);
            WindowManager.LayoutParams lpn;

            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(true);
            lpn = dialog.getWindow().getAttributes();
            // Replaces the 0.8 set in commonCustomPopLayout, since getAttributes() hands back the
            // same window params object each time.
            lpn.dimAmount = DIMMED_OPACITY;
            return dialog;
        }

        /**
         * 常规自定义弹窗实现
         *
         * @param inflater
         */
        private View commonCustomPopLayout(LayoutInflater inflater, ETUpdatePromptPopup dialog) {
            WindowManager.LayoutParams lpn = dialog.getWindow().getAttributes();
            // A dim amount of 0.8 shades the screen behind with 80% black; FLAG_DIM_BEHIND makes
            // sure dimming is on regardless of the theme.
            lpn.dimAmount = 0.8f;
            dialog.getWindow().setAttributes(lpn);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // add the dialog layout view to dialog container layout
            View layout = inflater.inflate(R.layout.et_update_fw_popup, null, false);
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
                // A non-empty title string takes priority; if it fails StringUtils.isNotEmpty, a
                // constants title above 0 is loaded from resources, and otherwise the layout's
                // title text remains.
                if (StringUtils.isNotEmpty(this.title)) {
                    title.setText(this.title+"");
                } else if(constants.getTitle()>0){
                    title.setText(context.getResources().getString(constants.getTitle()));
                }
                if (StringUtils.isNotEmpty(this.message)) {
                    textMessage.setText(this.message);
                }
            } else {
                // With a contents view, title and message are hidden and the message string is not
                // used. The contents view is added in the message's place.
                textMessage.setVisibility(View.GONE);
                // addView throws IllegalStateException if contentsView already has a parent, so
                // one View from setContentsView can serve only one create(); it is appended after
                // the parent's existing children.
                title.setVisibility(View.GONE);
                ((ViewGroup) textMessage.getParent()).addView(contentsView);
            }
            // set the positive button text
            if(constants.getPositiveBtn()>0){

                positiveButton.setText(context.getResources().getString(constants.getPositiveBtn()));
            } else {
                // Once GONE, the button cannot be clicked, so the listener set below has no effect
                // for it.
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
                                // With no listener the button just dismisses, and that still
                                // triggers any dismiss listener.
                                dialog.dismiss();
                    }
                });
            }
            // set the negative button text
            if (constants.getNegativeBtn()>0) {
                negativeButton.setText(context.getResources().getString(constants.getNegativeBtn()));
            } else {
                // A getNegativeBtn() of 0 with a positive id above 0 leaves a single-button
                // dialog.
                negativeButton.setVisibility(View.GONE);
            }
            if(constants.getEditText()>0){
                // Requires a RelativeLayout parent for the message, or the cast throws
                // ClassCastException. The margins are in pixels, giving 20px below the message and
                // 0 elsewhere; editing the params in place works because no layout pass has run
                // yet.
                RelativeLayout.LayoutParams linearParams =(RelativeLayout.LayoutParams) textMessage.getLayoutParams();
                linearParams.setMargins(0,0,0,20);

            }else{
                // When getEditText() is 0 or less the field is hidden and the message margins stay
                // as the layout defines them.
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
