/*
 * Shows a bottom sheet with three social account rows and forwards each tap to a callback as the
 * tapped row's view id. The window is pinned to the bottom, takes the full width and wraps its
 * height. The dialog does not dismiss itself; the callback decides what happens next.
 */
package com.meldenix.cloud.ui.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.meldenix.cloud.R;

public class SocialAccountDialog extends Dialog implements View.OnClickListener {
    private LinearLayout weixin, qq, weibo;
    private SocialAccountDialogOnClickListener socialAccountDialogOnClickListener;
    private Context mContext;

    /**
     * This constructor applies SocialAccountDialogStyle and stores the callback. The two-argument
     * constructor leaves the callback null, and clicks are then ignored.
     */
    public SocialAccountDialog(@NonNull Context context,
                                        SocialAccountDialogOnClickListener socialAccountDialogOnClickListener) {

        this(context, R.style.SocialAccountDialogStyle);
        this.socialAccountDialogOnClickListener = socialAccountDialogOnClickListener;
        this.mContext = context;
    }

    public SocialAccountDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login_bottom_sheet);
        // The window attributes are changed after setContentView. The three rows are looked up in
        // the window's content view.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        weixin = getWindow().findViewById(R.id.weixin_account);
        qq = getWindow().findViewById(R.id.qq_account);
        weibo = getWindow().findViewById(R.id.weibo_account);

        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);

        weixin.setOnClickListener(this);
        qq.setOnClickListener(this);
        weibo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The callback receives the same R.id value it can compare against, for example
        // R.id.qq_account for the QQ row.
        switch (v.getId()) {
            case R.id.weixin_account:
                if (socialAccountDialogOnClickListener != null) {
                    socialAccountDialogOnClickListener.onAccountClick(R.id.weixin_account);
                }
                break;
            case R.id.qq_account:
                if (socialAccountDialogOnClickListener != null) {
                    socialAccountDialogOnClickListener.onAccountClick(R.id.qq_account);
                }
                break;
            case R.id.weibo_account:
                if (socialAccountDialogOnClickListener != null) {
                    socialAccountDialogOnClickListener.onAccountClick(R.id.weibo_account);
                }
                break;
        }
    }

    /**
     * The setter is private, so the callback can only come from the listener constructor.
     */
    private void setSocialAccountDialogOnClickListener(SocialAccountDialogOnClickListener socialAccountDialogOnClickListener) {
        this.socialAccountDialogOnClickListener = socialAccountDialogOnClickListener;
    }

    public interface SocialAccountDialogOnClickListener{
        void onAccountClick(int resId);
    }

}
