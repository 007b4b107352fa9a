/*
 * Shows a loading overlay as a DialogFragment. The setters for touchable, dark and moment mode and
 * for cancelable only store fields. onCreateDialog and createLoadingDialog read those fields once,
 * so the setters must run before the dialog is created. Touchable mode builds a bare transparent
 * dialog. Otherwise a full-screen layout with an animated spinner is inflated. isDark chooses the
 * status bar icon mode, the navigation bar color and the overlay background. The back key is
 * consumed and reported to the cancel listener with the tag passed to newInstance.
 */
package com.meldenix.cloud.ui.component;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.BarUtils;
import com.meldenix.cloud.R;

public class ProgressDialogFragment extends DialogFragment {
    public static final String TAG = "ProgressDialogFragment";

    private static final String KEY_TAG = "key_tag";

    private Dialog dialog = null;

    private OnCancelListener cancelListener;
    private boolean cancelable;
    /**
     * When true, no loading layout is inflated, and the window is marked not touch modal.
     */
    private boolean touchable;
    /**
     * Only read in createLoadingDialog, and only when isDark is false: it gives the overlay a
     * white background.
     */
    private boolean isMomentDialog;
    private boolean isDark;
    private String tag;

    public static ProgressDialogFragment newInstance(String tag) {
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TAG, tag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The tag comes back from the arguments Bundle, so it is still there after the
            // fragment is recreated.
            tag = getArguments().getString(KEY_TAG);
        }
        if (touchable) {
            dialog = new Dialog(getActivity(), R.style.TransparentProgressDialog);
            // FLAG_NOT_TOUCH_MODAL lets touches outside this window's bounds go to the windows
            // behind it instead of being held by the dialog.
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }else {
            dialog = createLoadingDialog(getActivity(),isDark);
        }
        // The status bar is transparent in both modes. Only the icon mode and the navigation bar
        // color depend on isDark.
        BarUtils.setStatusBarColor(dialog.getWindow(), Color.TRANSPARENT);
        // Light mode uses dark status icons and a light navigation bar. Dark mode uses light icons
        // and a dark bar.
        if (!isDark){
            BarUtils.setStatusBarLightMode(dialog.getWindow(), true);
            BarUtils.setNavBarColor(dialog.getWindow(),getActivity().getColor(R.color.gary_f9));
        }else {
            BarUtils.setStatusBarLightMode(dialog.getWindow(), false);
            BarUtils.setNavBarColor(dialog.getWindow(),getActivity().getColor(R.color.black_2a));
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_BACK) {
                    // The listener is called only on key up, but true is returned for both down
                    // and up, so the back key never closes the dialog by itself.
                    if (keyEvent.getAction() == KeyEvent.ACTION_UP && cancelListener != null) {
                        cancelListener.onCancel(dialogInterface, tag);
                    }
                    return true;
                }
                return false;
            }
        });
        return dialog;
    }
    
    public void setIsDark(boolean isDark){
        this.isDark = isDark;
    }
    
    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    public void setMomentDialog(boolean momentDialog) {
        this.isMomentDialog = momentDialog;
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        this.cancelable = cancelable;
    }

    public void setOnCancelListener(OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Covers dismiss being called before onCreateDialog has built the dialog.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

   

    /**
     * isDark arrives as a parameter while isMomentDialog is read from the field. Dark takes
     * priority: with both set, the background is blackOpaque60. With neither set, the layout keeps
     * its own background.
     */
    private Dialog createLoadingDialog(Context context,boolean isDark) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        RelativeLayout layout = view.findViewById(R.id.dialog_view);
        if (isDark){
            layout.setBackgroundColor(context.getResources().getColor(R.color.blackOpaque60));
        }else if (isMomentDialog){
            layout.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        ImageView loadingImg = view.findViewById(R.id.img);
        // The spinner image runs its animation while the whole container fades in.
        loadingImg.startAnimation(AnimationUtils.loadAnimation(context, R.anim.dialog_anim));
        layout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.dialog_fade_in));
        // The dialog uses the same transparent style as the touchable branch. The inflated view
        // becomes its content.
        Dialog dialog = new Dialog(context,R.style.TransparentProgressDialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        android.view.WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.alpha = 1.0f;
        return dialog;
    }

    public interface OnCancelListener {
        void onCancel(DialogInterface dialog, String tag);
    }

}
