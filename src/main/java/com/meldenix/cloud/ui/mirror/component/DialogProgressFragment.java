/*
 * Shows an animated loading dialog, or a see-through one that lets touches pass to the windows
 * behind it, as a DialogFragment that reports cancel key presses to a listener along with a
 * caller-given tag. newInstance puts the tag in the arguments. The setters for dark mode,
 * touchability, cancelability and the listener only store plain fields, and onCreateDialog reads
 * them, so they must be called before the fragment is shown. Those fields are not kept in the
 * arguments, so a fragment the system recreates gets false and null for them, and only the tag
 * carries over.
 */
package com.meldenix.cloud.ui.mirror.component;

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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.BarUtils;
import com.meldenix.cloud.R;

public class DialogProgressFragment extends DialogFragment {
    public static final String TAG = DialogProgressFragment.class.getSimpleName();

    private static final String KEY_TAG = "key_tag1";

    private boolean isDark;

    private boolean touchable;

    private boolean cancelable;

    private OnCancelListener cancelListener;

    /**
     * Passed to OnCancelListener to say which dialog was cancelled. It is read back from the
     * arguments in onCreateDialog and stays null when newInstance was not used.
     */
    private String tag;

    /**
     * Kept so that dismiss can also close the Dialog built in onCreateDialog; it is null until
     * then.
     */
    private Dialog dialog = null;

    public DialogProgressFragment() {
    }

    public static DialogProgressFragment newInstance(String tag) {
        DialogProgressFragment fragment = new DialogProgressFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TAG, tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            tag = bundle.getString(KEY_TAG);
        }
        // A touchable dialog gets no content view, and FLAG_NOT_TOUCH_MODAL sends touches outside
        // its window on to the windows behind it.
        if (touchable) {
            dialog = new Dialog(getActivity(), R.style.TransparentProgressDialog);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);

        } else {
            dialog = createLoadingDialog(getActivity(), isDark);
        }
        // Both branches get a transparent status bar. When not dark, the status bar is in light
        // mode with a light navigation color; when dark, it is the reverse.
        BarUtils.setStatusBarColor(dialog.getWindow(), Color.TRANSPARENT);
        if (!isDark) {
            BarUtils.setStatusBarLightMode(dialog.getWindow(), true);
            BarUtils.setNavBarColor(dialog.getWindow(), getActivity().getColor(R.color.gary_f9));
        }else {
            BarUtils.setStatusBarLightMode(dialog.getWindow(), false);
            BarUtils.setNavBarColor(dialog.getWindow(), getActivity().getColor(R.color.black_2a));
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(true);
        // Back is always consumed, so the system never cancels the dialog through it. The listener
        // fires only on ACTION_UP, once per press. KEYCODE_UNKNOWN is also consumed, but the
        // listener is called for every event with that code.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (cancelListener != null && event.getAction() == KeyEvent.ACTION_UP) {
                        cancelListener.onCancel(dialog, tag);
                    }
                    return true;
                }
                if (keyCode == KeyEvent.KEYCODE_UNKNOWN) {
                    if (cancelListener != null) {
                        cancelListener.onCancel(dialog, tag);
                    }
                    return true;
                }
                return false;
            }
        });
        return dialog;
    }

    public void setIsDark(boolean isDark) {
        this.isDark = isDark;
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        this.cancelable = cancelable;
    }

    public void setOnCancelListener(OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public interface OnCancelListener {
        void onCancel(DialogInterface dialog, String tag);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Inflates the loading layout without a parent and tints its root when dark. It then starts
     * the image animation and a fade-in on the root, before the view becomes the dialog's content.
     */
    private Dialog createLoadingDialog(Context context, boolean isDark) {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        RelativeLayout rl = view.findViewById(R.id.dialog_view);

        //设置暗色模式
        if (isDark) {
            rl.setBackgroundColor(context.getResources().getColor(R.color.blackOpaque60));
        }

        ImageView imageView = view.findViewById(R.id.img);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.dialog_anim);

        imageView.startAnimation(animation);
        rl.startAnimation(AnimationUtils.loadAnimation(context, R.anim.dialog_fade_in));


        Dialog loadingDialog = new Dialog(context, R.style.TransparentProgressDialog);
        loadingDialog.setContentView(view);
        Window window = loadingDialog.getWindow();

        WindowManager.LayoutParams lp = loadingDialog.getWindow().getAttributes();
        //宽高
        lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        lp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        //透明度
        lp.alpha = 1.0f;

        return loadingDialog;
    }

}
