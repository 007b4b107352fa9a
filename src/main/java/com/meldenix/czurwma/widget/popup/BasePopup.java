/*
 * The constructor inflates the layout from params as the content, sets a transparent background,
 * makes outside touches dismiss according to cancelable, adds the fade animation when asked, and
 * installs its own dismiss listener. showAtDirectionByViewAlignRight measures the content, works
 * out a screen position from the anchor, clamps it, dims the host window and shows. Any dismissal,
 * whether by the user, by code or by a bound lifecycle reaching ON_DESTROY, restores the window
 * alpha, detaches the lifecycle observer and then calls the caller's listener.
 */
package com.meldenix.czurwma.widget.popup;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * A popup window built from {@link WPopParams}, shown next to an anchor view in one of the
 * {@link WPopupDirection} directions and kept {@link #getDefaultMargin()} pixels inside the screen.
 */
public class BasePopup extends PopupWindow {

    private final WPopParams params;
    /**
     * Pixels kept between the popup and each screen edge; it is 0 until setDefaultMargin is
     * called, so the popup may touch the edges.
     */
    private int defaultMargin;
    private PopupWindow.OnDismissListener dismissListener;
    private Lifecycle lifecycle;
    /**
     * One observer instance is kept so that removeObserver in the dismiss listener removes the
     * same object bindLifecycle added.
     */
    private final LifecycleEventObserver lifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                dismiss();
            }
        }
    };

    public BasePopup(WPopParams params) {
        // Inflated without a parent, so the root's own layout params are ignored and the size
        // comes from params; the modal flag becomes the window's focusable argument.
        super(LayoutInflater.from(params.getContext()).inflate(params.getLayoutResId(), null),
                params.getWidth(), params.getHeight(), params.getModal());
        this.params = params;
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(params.getCancelable());
        if (params.getNeedShowAnim()) {
            setAnimationStyle(WPopupAnim.INSTANCE.getANIM_ALPHA());
        }
        // Set on super; calling setOnDismissListener on this popup would replace it and skip the
        // alpha reset and observer removal, so callers use setDismissListener.
        super.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
                if (lifecycle != null) {
                    lifecycle.removeObserver(lifecycleObserver);
                    lifecycle = null;
                }
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
    }

    public int getDefaultMargin() {
        return defaultMargin;
    }

    public void setDefaultMargin(int defaultMargin) {
        this.defaultMargin = defaultMargin;
    }

    public void setDismissListener(PopupWindow.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    /** Closes the popup when the lifecycle is destroyed. */
    public void bindLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        lifecycle.addObserver(lifecycleObserver);
    }

    /**
     * Shows the popup on the side of {@code anchor} named by {@code direction} ({@link WPopupDirection}),
     * {@code offset} pixels away from it; above or below the anchor the right edges are aligned.
     */
    public void showAtDirectionByViewAlignRight(View anchor, int direction, int offset) {
        View content = getContentView();
        // Unspecified specs give the content's natural size, which is needed before the window
        // exists.
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();
        int[] loc = new int[2];
        anchor.getLocationOnScreen(loc);
        int left = loc[0], top = loc[1], right = left + anchor.getWidth(), bottom = top + anchor.getHeight();
        // BOTTOM is the default: right edges line up and the popup sits offset pixels below the
        // anchor.
        int x = right - w;
        int y = bottom + offset;
        switch (direction) {
            case WPopupDirection.TOP:
                y = top - h - offset;
                break;
            case WPopupDirection.LEFT:
                x = left - w - offset;
                // Centers on the anchor with integer division; an anchor 80 high at top 500 and a
                // popup 150 high give 500 + (-70)/2 = 465.
                y = top + (anchor.getHeight() - h) / 2;
                break;
            case WPopupDirection.RIGHT:
                x = right + offset;
                y = top + (anchor.getHeight() - h) / 2;
                break;
            case WPopupDirection.LEFT_TOP:
                x = left - w - offset;
                y = top - h - offset;
                break;
            case WPopupDirection.LEFT_BOTTOM:
                x = left - w - offset;
                break;
            case WPopupDirection.RIGHT_TOP:
                x = right + offset;
                y = top - h - offset;
                break;
            case WPopupDirection.RIGHT_BOTTOM:
                x = right + offset;
                break;
            default: // BOTTOM
                break;
        }
        int screenW = anchor.getResources().getDisplayMetrics().widthPixels;
        int screenH = anchor.getResources().getDisplayMetrics().heightPixels;
        // Example: anchor left 100, top 500, 200 by 80, popup 300 by 150, offset 10, BOTTOM gives
        // x 0 and y 590; with margin 16 on a 1080 by 2340 screen, x becomes max(16, min(0, 764)) =
        // 16 and y stays 590. A popup wider than the screen minus both margins ends at x = margin.
        x = Math.max(defaultMargin, Math.min(x, screenW - w - defaultMargin));
        y = Math.max(defaultMargin, Math.min(y, screenH - h - defaultMargin));
        if (params.getDimValue() > 0f) {
            // A dimValue of 0.3 sets the host window alpha to 0.7; dismissal puts it back to 1.
            setBackgroundAlpha(1f - params.getDimValue());
        }
        showAtLocation(anchor, android.view.Gravity.NO_GRAVITY, x, y);
    }

    private void setBackgroundAlpha(float alpha) {
        Window window = params.getContext().getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        // An unchanged alpha skips setAttributes, so repeated dismissals do not relayout the
        // window.
        if (lp.alpha == alpha) {
            return;
        }
        lp.alpha = alpha;
        window.setAttributes(lp);
    }
}
