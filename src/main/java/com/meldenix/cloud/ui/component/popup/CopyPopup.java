/*
 * Builds a full-screen dialog that shows a block of text with a copy row, a back button and two
 * more controls whose clicks go to a caller callback. Callers set a message or a replacement
 * contents view on the Builder and then call create(). create() first builds and wires the layout
 * in commonCustomPopLayout, then sets up the window's status bar, the content view and the bottom
 * insets. The Builder is itself the click listener for all four controls and dispatches on view
 * id: the copy row copies the text, the back button finishes activities back to a configured
 * class, and the other two go to the OnBottomClickListener.
 */
package com.meldenix.cloud.ui.component.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.util.ClipboardUtils;
import com.meldenix.cloud.util.validator.StringUtils;

public class CopyPopup extends Dialog {

    private boolean isChecked;
    public static final float DIMMED_OPACITY = 0.2f;

    public boolean isChecked() {
        return isChecked;
    }

    public CopyPopup(Context context) {
        super(context);
    }

    public CopyPopup(Context context, int themeResId) {
        super(context, themeResId);
    }
    /**
     * Helper class for creating a custom dialog
     */
    public static class Builder implements View.OnClickListener {
        private String message;
        private String title;
        private View contentsView;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener onNegativeListener;
        /**
         * These view references are filled in by commonCustomPopLayout on each create() and read
         * by onClick at click time, so one builder should back only one shown dialog; a second
         * create() points textView at the newer dialog's text view.
         */
        private RelativeLayout copyTopRl,handwritingResultCopyRl;
        private ImageView backBtn;
        private ImageView dismissBtn;
        private View empty;
        private TextView textView;
        private OnBottomClickListener onBottomClickListener;
        /**
         * Passed to ActivityUtils.finishToActivity when the back button is clicked, so
         * setFinishToActivity has to be called before that button is used.
         */
        private Class<? extends Activity> clz;

        private DialogInterface.OnDismissListener onDismissListener;
        private Context context;


        public Builder(Context context) {
            this.context = context;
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
            // With a null root, the inflated root's layout_ attributes are dropped, and the view
            // takes its params from the container it is later added to.
            this.contentsView = LayoutInflater.from(context).inflate(layoutResID, null);
            return this;
        }

        public Builder setOnClickListener(OnBottomClickListener onBottomClickListener) {
            // Only the empty area and the dismiss button report here, with their view ids; the
            // builder does not dismiss the dialog for these clicks, so the listener decides that.
            this.onBottomClickListener = onBottomClickListener;
            return this;
        }

        public Builder setFinishToActivity(Class<? extends Activity> clz){
            this.clz = clz;
            return this;
        }

        private void setOnBottomClickListener(OnBottomClickListener onBottomClickListener) {
            this.onBottomClickListener = onBottomClickListener;
        }

        public interface OnBottomClickListener {
            void onClick(int onClickId);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.copy_empty:
                case R.id.dialog_dismiss_btn:
                    if (onBottomClickListener != null) {
                        onBottomClickListener.onClick(v.getId());
                    }
                    break;
                case R.id.handwriting_result_copy_rl:
                    ClipboardUtils.copyText(textView.getText().toString());
                    ToastUtils.showShort(com.meldenix.cloud.R.string.copy_success);
                    break;
                case R.id.back_btn:
                    // Finishes the activities above clz on the back stack; the false argument
                    // keeps clz itself open.
                    ActivityUtils.finishToActivity(clz,false);
                    break;
                default:
                    break;
            }
        }

        /**
         * Create the custom dialog
         */
        public CopyPopup create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final CopyPopup dialog = new CopyPopup(context,
                    R.style.Dialog_Fullscreen);
            View layout = commonCustomPopLayout(inflater, dialog);
            WindowManager.LayoutParams lpn;
            Window window = dialog.getWindow();
            // Adding and then clearing FLAG_TRANSLUCENT_STATUS leaves it off; with
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS on, the window draws the status bar background
            // itself, which setStatusBarColor then makes transparent.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
            // The layout is already attached through addContentView; setContentView clears the
            // content frame and attaches it again as the only content view.
            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(true);
            lpn = dialog.getWindow().getAttributes();
            // keep the content above the navigation bar on Android 11+
            layout.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @Override
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        // The bottom padding is replaced, not added to, on every insets dispatch,
                        // so repeated dispatches never stack: a 126px bottom inset always gives
                        // exactly 126px of bottom padding. Left, top and right padding are kept,
                        // and the insets are returned unchanged.
                        v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), insets.getSystemWindowInsets().bottom);
                    }
                    return insets;
                }
            });
            dialog.getWindow().setAttributes(lpn);
            return dialog;
        }


        /**
         * 常规自定义弹窗实现
         *
         * @param inflater
         */
        private View commonCustomPopLayout(LayoutInflater inflater, CopyPopup dialog) {
            WindowManager.LayoutParams lpn = dialog.getWindow().getAttributes();
            // 1 is the largest dim amount: when dimming is enabled for this window, whatever lies
            // behind it is covered in solid black.
            lpn.dimAmount = 1f;

            dialog.getWindow().setAttributes(lpn);
            // add the dialog layout view to dialog container layout
            View layout = inflater.inflate(R.layout.copy_popup, null, false);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            empty = layout.findViewById(R.id.copy_empty);
            dismissBtn = layout.findViewById(R.id.dialog_dismiss_btn);
            copyTopRl = layout.findViewById(R.id.copy_top_rl);
            textView = layout.findViewById(R.id.handwriting_result_text);
            handwritingResultCopyRl = layout.findViewById(R.id.handwriting_result_copy_rl);
            backBtn = layout.findViewById(R.id.back_btn);

            // copy_top_rl needs a RelativeLayout parent for this cast and a fixed height, since
            // MATCH_PARENT (-1) or WRAP_CONTENT (-2) plus the status bar height would turn into a
            // plain pixel size. Example: a 150px bar with a 63px status bar becomes 213px tall.
            RelativeLayout.LayoutParams topLp = (RelativeLayout.LayoutParams) copyTopRl.getLayoutParams();
            topLp.height += BarUtils.getStatusBarHeight();
            copyTopRl.setLayoutParams(topLp);

            handwritingResultCopyRl.setOnClickListener(this);
            backBtn.setOnClickListener(this);
            empty.setOnClickListener(this);
            dismissBtn.setOnClickListener(this);

            // set the message text
            if (contentsView == null) {
                // Only a message that passes StringUtils.isNotEmpty is shown; otherwise the
                // layout's own text stays in place.
                if (StringUtils.isNotEmpty(message)) {
                    textView.setText(message+"");
                }
            } else {
                // A contents view hides the text view and takes its place in the scrolling area,
                // which holds a single child.
                textView.setVisibility(View.GONE);
                ViewGroup textScroll = (ViewGroup) textView.getParent();
                // contentsView must have no parent yet, or addView throws IllegalStateException,
                // so a View given to setContentsView can back only one create().
                textScroll.removeView(textView);
                textScroll.addView(contentsView);
            }
            if (positiveListener != null) {
                // This replaces the builder as the copy row's listener, so the row reports the
                // dialog and its view id instead of copying.
                handwritingResultCopyRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        positiveListener.onClick(dialog, R.id.handwriting_result_copy_rl);
                    }
                });
            }

            if (onNegativeListener != null) {
                // Likewise, the back button then calls onNegativeListener and no longer finishes
                // activities back to clz.
                backBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onNegativeListener.onClick(dialog, R.id.back_btn);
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
