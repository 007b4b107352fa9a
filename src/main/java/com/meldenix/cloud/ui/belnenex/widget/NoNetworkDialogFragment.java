/*
 * Shows a full-screen "no network" layer as a DialogFragment. newInstance stores a caller tag in
 * the fragment arguments, and onCreateDialog reads it back before building the dialog through
 * createLoadingDialog. The back key is always consumed, and each press is reported to the cancel
 * listener together with that tag. The cancelable field is read only in onCreateDialog, so
 * setCancelable has to be called before the dialog is created. The listener is read at key time
 * and can be set at any point.
 */
package com.meldenix.cloud.ui.belnenex.widget;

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

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.BarUtils;
import com.meldenix.cloud.R;

/**
 * 无网络蒙层
 */
public class NoNetworkDialogFragment extends DialogFragment {
    public static final String TAG = "NoNetworkDialogFragment";

    private static final String KEY_TAG = "key_tag";

    /**
     * Keeps the dialog built in onCreateDialog so dismiss can close it directly. It stays null
     * until the dialog has been created.
     */
    private Dialog dialog = null;

    private OnCancelListener cancelListener;
    private boolean cancelable;
    private String tag;

    public static NoNetworkDialogFragment newInstance(String tag) {
        NoNetworkDialogFragment fragment = new NoNetworkDialogFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TAG, tag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The tag is kept in the arguments Bundle rather than a field, so it is still
            // available when the fragment is recreated.
            tag = getArguments().getString(KEY_TAG);
        }
        dialog =createLoadingDialog(getActivity());
        // This flag lets the window draw its own status bar background, which setStatusBarColor in
        // createLoadingDialog needs.
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // The back key returns true on both down and up, so it never closes the dialog
                // here. The listener fires once per press, only on ACTION_UP.
                if (i == KeyEvent.KEYCODE_BACK) {
                    if (cancelListener != null && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        cancelListener.onCancel(dialogInterface, tag);
                    }
                    return true;
                }
                return false;
            }
        });
        // An empty listener makes this view clickable, so taps on it are consumed and nothing
        // happens.
        dialog.findViewById(R.id.tv_click_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 拦截点击，不做处理
            }
        });
        return dialog;
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        // Mirrored into a field because onCreateDialog applies it to the dialog when the dialog is
        // built.
        this.cancelable = cancelable;
    }

    public void setOnCancelListener(OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // This guard covers dismiss being called before onCreateDialog has run.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

   

    private Dialog createLoadingDialog(Context context) {
        // Inflating with a null root drops the root's layout params. The window params below size
        // the content to fill the screen.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_no_network, null);
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.dialog_fade_in));
        Dialog dialog = new Dialog(context,R.style.TransparentProgressDialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        android.view.WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.alpha = 1.0f;
        // The width, height and alpha edits reach the window only through setAttributes inside
        // this check.
        if (window != null) {
            // A white status bar is paired with light mode so the bar icons are drawn dark and
            // stay visible.
            window.setStatusBarColor(getResources().getColor(R.color.white));
            BarUtils.setStatusBarLightMode(window,true);
            window.setAttributes(params);
        }
        return dialog;
    }

    public interface OnCancelListener {
        void onCancel(DialogInterface dialog, String tag);
    }

}
