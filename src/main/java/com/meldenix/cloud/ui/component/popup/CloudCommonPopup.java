/*
 * A dialog with a title, a message, up to two buttons, an optional edit field and an optional
 * "don't remind again" check box, built through Builder. Builder collects texts, listeners and an
 * optional custom content view. create() builds the dialog in a transparent style and binds the
 * common layout through commonCustomPopLayout. Button labels and whether each button and the edit
 * field are shown come from a CloudCommonPopupConstants entry. The title and message come from
 * builder strings first and then from that entry's ids. Back presses are swallowed and outside
 * taps don't cancel, so the dialog closes through its buttons or dismiss().
 */
package com.meldenix.cloud.ui.component.popup;

import android.app.Dialog;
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
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.StringUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.ui.belnenex.widget.ESCheckBox;

/**
 * 云展公共样式的弹窗
 * 1. 左按钮，右按钮
 * 2. 标题和提示语
 * 3. 勾选
 */
public class CloudCommonPopup extends Dialog {

    /**
     * commonCustomPopLayout first writes 0.8 as the dim amount. create() then writes this value,
     * so 0.2 is the last dim amount written.
     */
    public static final float DIMMED_OPACITY = 0.2f;
    private boolean isChecked;

    public CloudCommonPopup(@NonNull Context context) {
        super(context);
    }

    public CloudCommonPopup(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed so it cannot close the dialog. All other keys go through the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static class Builder {
        private Context context;
        private CloudCommonPopupConstants constants;
        private String message;
        private String title;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener onNegativeListener;
        private DialogInterface.OnDismissListener onDismissListener;
        private NoMoreTipsListener noMoreTipsListener;
        private boolean isShowNoMoreTips;
        private boolean noMoreTipsDefaultChecked = false;
        /**
         * When this is set, it takes the message's place and the title and message views are
         * hidden. The no-remind row is then never configured.
         */
        private View contentsView;

        public Builder(Context context, CloudCommonPopupConstants constants) {
            this.context = context;
            this.constants = constants;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setTitle(@StringRes int title) {
            // The resource is resolved right away with the builder's context, so it ends up in the
            // same String field that the other setTitle fills.
            this.title = context.getResources().getString(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * The listener is wired only when isShowNoMoreTips is true and no custom contents view is
         * set.
         */
        public Builder setNoMoreTips(boolean isShowNoMoreTips, boolean noMoreTipsDefaultChecked, NoMoreTipsListener noMoreTipsListener) {
            this.isShowNoMoreTips = isShowNoMoreTips;
            this.noMoreTipsDefaultChecked = noMoreTipsDefaultChecked;
            this.noMoreTipsListener = noMoreTipsListener;
            return this;
        }

        public Builder setContentsView(View contentsView) {
            this.contentsView = contentsView;
            return this;
        }

        public Builder setContentsView(int layoutID) {
            // Inflating with a null root means the layout's own root params are ignored when the
            // view is later inserted into the card.
            contentsView = LayoutInflater.from(context).inflate(layoutID, null);
            return this;
        }


        /**
         * Set the positive button listener
         */
        public Builder setOnPositiveListener(DialogInterface.OnClickListener listener) {
            this.positiveListener = listener;
            return this;
        }

        /**
         * Set the negative button listener
         */
        public Builder setOnNegativeListener(DialogInterface.OnClickListener listener) {
            this.onNegativeListener = listener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        /**
         * Each call builds a new dialog from the builder's current state, so one builder can
         * produce several dialogs.
         */
        public CloudCommonPopup create() {

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            CloudCommonPopup dialog = new CloudCommonPopup(context, R.style.TransparentProgressDialog);
            // The layout is fully bound, including listeners that capture this dialog, before it
            // is passed to setContentView.
            dialog.setContentView(commonCustomPopLayout(inflater, dialog));

            // Outside taps don't cancel. Together with the swallowed back key, this leaves the
            // buttons and dismiss() as the ways to close the dialog.
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().getAttributes().dimAmount = DIMMED_OPACITY;
            return dialog;
        }

        private View commonCustomPopLayout(LayoutInflater inflater, CloudCommonPopup dialog) {
            // Dims the window behind at 0.8 and turns dimming on with FLAG_DIM_BEHIND. create()
            // later overwrites the amount with DIMMED_OPACITY.
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.dimAmount = 0.8f;  // 灰度
            dialog.getWindow().setAttributes(lp);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            View container = inflater.inflate(R.layout.belnenex_common_custom_popup, null, false);
            dialog.addContentView(container, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            final TextView tv_title = container.findViewById(R.id.title);
            final TextView tv_msg= container.findViewById(R.id.message);
            final TextView tv_positive = container.findViewById(R.id.positive_button);
            final TextView tv_negative = container.findViewById(R.id.negative_button);
            final EditText edt = container.findViewById(R.id.edt);
            final ConstraintLayout no_remind_cl = container.findViewById(R.id.no_remind_cl);
            final ESCheckBox no_remind_cb = container.findViewById(R.id.no_remind_cb);


            if (contentsView == null){
                if (!StringUtils.isEmpty(message)) {
                    // A non-empty builder string wins over the constants id. For example,
                    // setMessage("x") shows "x" even if the entry had a message id.
                    tv_msg.setText("" + message);
                }else if (constants.getMessage() > 0) {
                    tv_msg.setText(context.getResources().getString(constants.getMessage()));
                }
                if (!StringUtils.isEmpty(title)){
                    tv_title.setText(""+title);
                }else if (constants.getTitle() >0){
                    tv_title.setText(context.getResources().getString(constants.getTitle()));
                }
                if (isShowNoMoreTips){
                    no_remind_cl.setVisibility(View.VISIBLE);
                    // The initial checked state is set before the listener is attached, so the
                    // default value is not reported to noMoreTipsListener.
                    no_remind_cb.setChecked(noMoreTipsDefaultChecked);
                    no_remind_cb.setOnCheckedChangeListener(new ESCheckBox.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(ESCheckBox view, boolean isChecked) {
                            if (noMoreTipsListener != null){
                                noMoreTipsListener.onNoMoreTips(isChecked);
                            }
                        }
                    });
                }else {
                    no_remind_cl.setVisibility(View.GONE);
                }
            }else {
                tv_msg.setVisibility(View.GONE);
                tv_title.setVisibility(View.GONE);
                // The custom view is inserted at the message's index in its parent, so it takes
                // the message's place in the card. The hidden message view moves one slot down.
                ViewGroup card = (ViewGroup) tv_msg.getParent();
                card.addView(contentsView, card.indexOfChild(tv_msg));
            }


            // A label id of 0 or less hides the button. For example, COMMON_ONE_BUTTON has -1 for
            // negative, so only the positive button shows.
            if (constants.getPositiveBtn() > 0){
                tv_positive.setText(context.getResources().getString(constants.getPositiveBtn()));
            }else {
                tv_positive.setVisibility(View.GONE);
            }
            if(positiveListener != null){
                tv_positive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener receives the entry's string resource id as its second
                        // argument, not a DialogInterface button constant. For COMMON_TWO_BUTTON
                        // that is R.string.OK_3. With a listener set, the listener has to dismiss
                        // the dialog itself.
                        positiveListener.onClick(dialog, constants.getPositiveBtn());
                    }
                });
            } else {
                tv_positive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no listener set, a tap simply closes the dialog.
                        dialog.dismiss();
                    }
                });
            }

            if (constants.getNegativeBtn() > 0){
                tv_negative.setText(context.getResources().getString(constants.getNegativeBtn()));
            }else {
                tv_negative.setVisibility(View.GONE);
            }



            // Only EDT_TWO_BUTTON has an editText value above 0, so it is the only entry that
            // shows the field.
            if (constants.getEditText()>0){
                edt.setVisibility(View.VISIBLE);
            }else {
                edt.setVisibility(View.GONE);
            }



            if(onNegativeListener != null){
                tv_negative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // As with the positive button, the second argument is the negative label's
                        // string id, here for example R.string.cancel.
                        onNegativeListener.onClick(dialog, constants.getNegativeBtn());
                    }
                });
            } else {
                tv_negative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }


            // Set only when provided, so a builder without one leaves any existing dismiss
            // listener on the dialog as it is.
            if (onDismissListener != null) {
                dialog.setOnDismissListener(onDismissListener);
            }
            return container;
        }
    }

    /**
     * Called on every change of the check box's state, with the new value.
     */
    public interface NoMoreTipsListener{
        void onNoMoreTips(boolean isChecked);
    }
}
