/*
 * Builds a full-screen dialog from the no-network layout, with a white status bar and dark status
 * icons, that neither the back key nor an outside touch closes. A released back key is passed to
 * the OnCancelListener along with the tag read from the fragment arguments. The return button
 * finishes activities back to AuraMateActivity, which stays open. setCancelable stores its value
 * so onCreateDialog can apply it to each new dialog.
 */
package com.meldenix.cloud.ui.component;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.ui.auramate.AuraMateActivity;

public class NoNetworkDialogFragment extends DialogFragment {

    public static final String TAG = NoNetworkDialogFragment.class.getSimpleName();
    private final static String KEY_TAG = "key_tag";
    private Dialog dialog;
    private boolean cancelable;
    private OnCancelListener cancelListener;
    /**
     * Null when the fragment was built with the no-argument constructor rather than newInstance,
     * and then passed on as null to the cancel listener.
     */
    private String tag;

    public NoNetworkDialogFragment() {
        dialog = null;
    }

    /**
     * Because the tag is kept in the arguments bundle, it survives the fragment being recreated,
     * when only the no-argument constructor runs.
     */
    public static NoNetworkDialogFragment newInstance(String tag) {
        NoNetworkDialogFragment dialogFragment = new NoNetworkDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString(KEY_TAG, tag);
        dialogFragment.setArguments(arguments);
        return dialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getArguments() != null) {
            tag = getArguments().getString(KEY_TAG);
        }
        dialog = createLoadingDialog(getActivity());
        // Without this flag the window ignores the status bar color set in createLoadingDialog.
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back is always consumed, so the dialog never closes from the back key itself.
                // onKey runs for both key-down and key-up, so the listener is only called on
                // key-up.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (cancelListener != null && event.getAction() == KeyEvent.ACTION_UP) {
                        cancelListener.onCancel(dialog, tag);
                    }
                    return true;
                }
                return false;
            }
        });
        // The false argument keeps AuraMateActivity open and finishes only the activities above
        // it.
        dialog.findViewById(R.id.tv_click_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回
                ActivityUtils.finishToActivity(AuraMateActivity.class, false);
            }
        });
        return dialog;
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        this.cancelable = cancelable;
    }

    public void setOnCancelListener(OnCancelListener listener) {
        this.cancelListener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The field holds the last dialog made by onCreateDialog and is null until then.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private Dialog createLoadingDialog(Context context) {

        // 首先得到整个View
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_no_network, null);
        // The fade-in runs on the content view itself, not as a window animation.
        view.startAnimation(AnimationUtils.loadAnimation(context,R.anim.dialog_fade_in));
        // 创建自定义样式dialog
        Dialog loadingDialog = new Dialog(context, R.style.TransparentProgressDialog);
        // 设置布局
        loadingDialog.setContentView(view);
        Window window = loadingDialog.getWindow();
        WindowManager.LayoutParams attributes = loadingDialog.getWindow().getAttributes();
        // Match-parent width and height make the dialog cover the whole screen.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.alpha = 1;
        if (null != window) {
            // Turning on light mode over the white bar makes the status icons draw dark.
            window.setStatusBarColor(getResources().getColor(R.color.white));
            BarUtils.setStatusBarLightMode(window, true);
            window.setAttributes(attributes);
        }
        return loadingDialog;
    }

    public interface OnCancelListener {
        void onCancel(DialogInterface dialog, String tag);
    }
}
