/*
 * Shows a bottom share sheet with five share targets and a cancel button, and reports each tap to
 * a callback as the view id. The full-width window is pinned to the bottom and wraps its height.
 * Neither the dialog nor its onClick dismisses the sheet; even cancel only reaches the callback.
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
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meldenix.cloud.R;

public class SocialShareDialog extends Dialog implements View.OnClickListener {
    private LinearLayout weixinShare, friendShare, qqShare, qqZoneShare, weiboShare;
    private TextView shareDialogCancelBtn;
    private ShareDialogOnClickListener shareDialogOnClickListener;
    private Context mContext;

    /**
     * This constructor applies the same style as the account sheet and keeps the callback. The
     * two-argument constructor leaves it null, and every tap then does nothing.
     */
    public SocialShareDialog(@NonNull Context context,
                                        ShareDialogOnClickListener shareDialogOnClickListener) {

        this(context, R.style.SocialAccountDialogStyle);
        this.shareDialogOnClickListener = shareDialogOnClickListener;
        this.mContext = context;
    }

    public SocialShareDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_bottom_sheet);
        // The window layout is changed only after setContentView, and all six views are looked up
        // in that content.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        weixinShare = getWindow().findViewById(R.id.weixin_share);
        friendShare = getWindow().findViewById(R.id.friend_share);
        qqShare = getWindow().findViewById(R.id.qq_share);
        qqZoneShare = getWindow().findViewById(R.id.qq_zone_share);
        weiboShare = getWindow().findViewById(R.id.weibo_share);

        shareDialogCancelBtn = getWindow().findViewById(R.id.share_dialog_cancel_btn);

        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // MATCH_PARENT width and WRAP_CONTENT height make the sheet span the screen while being
        // only as tall as its rows.
        getWindow().setAttributes(params);

        weixinShare.setOnClickListener(this);
        friendShare.setOnClickListener(this);
        qqShare.setOnClickListener(this);
        qqZoneShare.setOnClickListener(this);
        weiboShare.setOnClickListener(this);
        shareDialogCancelBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case passes its own id. A caller tells cancel apart by R.id.share_dialog_cancel_btn
        // and has to close the dialog itself.
        switch (v.getId()) {
            case R.id.weixin_share:
                if (shareDialogOnClickListener != null) {
                    shareDialogOnClickListener.onShareItemClick(R.id.weixin_share);
                }
                break;
            case R.id.friend_share:
                if (shareDialogOnClickListener != null) {
                    shareDialogOnClickListener.onShareItemClick(R.id.friend_share);
                }
                break;
            case R.id.qq_share:
                if (shareDialogOnClickListener != null) {
                    shareDialogOnClickListener.onShareItemClick(R.id.qq_share);
                }
                break;
            case R.id.qq_zone_share:
                if (shareDialogOnClickListener != null) {
                    shareDialogOnClickListener.onShareItemClick(R.id.qq_zone_share);
                }
                break;
            case R.id.weibo_share:
                if (shareDialogOnClickListener != null) {
                    shareDialogOnClickListener.onShareItemClick(R.id.weibo_share);
                }
                break;
            case R.id.share_dialog_cancel_btn:
                if (shareDialogOnClickListener != null) {
                    shareDialogOnClickListener.onShareItemClick(R.id.share_dialog_cancel_btn);
                }
                break;

        }
    }

    /**
     * The setter is private, so the callback can only be supplied through the constructor.
     */
    private void setShareDialogOnClickListener(ShareDialogOnClickListener shareDialogOnClickListener) {
        this.shareDialogOnClickListener = shareDialogOnClickListener;
    }

    public interface ShareDialogOnClickListener{
        void onShareItemClick(int resId);
    }
}
