/*
 * Full-screen overlay in a light gray resource color that blocks taps on the views beneath it
 * while loading. It shows a centered loading image with an entrance animation only if loading
 * lasts beyond 300 ms. startLoading shows the overlay and schedules that image; stopLoading fades
 * the image and the overlay out over 500 ms, clears the loading flags partway through and posts
 * the finish listener. isLoading and the AtomicBoolean isSyncLoading always change together, and
 * the getter hands out the AtomicBoolean object itself.
 */
package com.meldenix.cloud.ui.component;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.badoo.mobile.util.WeakHandler;
import com.blankj.utilcode.util.SizeUtils;
import com.meldenix.cloud.R;

import java.util.concurrent.atomic.AtomicBoolean;

public class AuraLoadingView extends RelativeLayout {
    private ImageView cat;
    private AnimationDrawable animationDrawable;
    public boolean isLoading;
    private WeakHandler handler;

    private OnLoadingFinish onLoadingFinishListener;
    private Context context;
    /**
     * Records that the finish listener was already posted from the fade's update listener, so the
     * end-of-animation path skips posting it again.
     */
    private boolean isCallback;
    private AtomicBoolean isSyncLoading;

    private long sleepTime;

    private ObjectAnimator fadeAnimator;

    /**
     * Set only by the Activity constructor, and dropped when a fade finishes.
     */
    private Activity activity;

    public AuraLoadingView(Activity context) {
        super(context);
        this.context = context;
        this.activity = context;
        init();
    }

    public void setLoadingTime(long time) {
        sleepTime = time;
    }

    public AuraLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        isSyncLoading = new AtomicBoolean(false);

        handler = new WeakHandler();
        //覆盖在View之上，防止点击
        this.setVisibility(View.GONE);
        this.setClickable(true);
        this.setBackgroundColor(context.getResources().getColor(R.color.gary_f9));
        cat = new ImageView(context);
        cat.setImageResource(R.mipmap.loading);
        int height = SizeUtils.dp2px(52);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        // -1 is RelativeLayout.TRUE, which centers the image in the overlay.
        lp.addRule(CENTER_IN_PARENT, -1);
        addView(cat, lp);
    }

    /**
     * Creates the overlay, attaches it to root at full size and returns it, still GONE until
     * startLoading runs.
     */
    public static AuraLoadingView addFullScreen(Activity activity, ViewGroup root) {
        AuraLoadingView dialog = new AuraLoadingView(activity);
        root.addView(dialog, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return dialog;
    }

    public void startLoading() {
        // A call while already loading does nothing.
        if (!isLoading) {
            isSyncLoading.set(true);
            isLoading = true;
            // Listeners go first because cancel reports the end of the animation, whose handler
            // would hide the overlay and clear the flags that were just set. Nulling the field
            // leaves no stale fade to cancel again.
            if (fadeAnimator != null) {
                fadeAnimator.removeAllListeners();
                fadeAnimator.removeAllUpdateListeners();
                fadeAnimator.cancel();
                fadeAnimator = null;
            }
            // A cancelled fade may have left the overlay partly transparent, so full alpha is
            // restored.
            this.setAlpha(1);
            setVisibility(View.VISIBLE);
            cat.setVisibility(GONE);
            // If loading stops within 300 ms, the image never appears.
            handler.postDelayed(new HandlerDelayedTask(), 300);
        }
    }

    public boolean isLoading() {
        return isLoading;
    }

    public AtomicBoolean isSyncLoading() {
        return isSyncLoading;
    }

    public interface OnLoadingFinish {
        void onFinish();
    }

    public void stopLoading() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(cat, "alpha", 1f, 0f);
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.setDuration(500);
        objectAnimator.start();
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
        // Stored so that a new startLoading can stop this fade.
        fadeAnimator = animator;
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (!isCallback) {
                    float currentPlayTime = (float) animation.getAnimatedValue();
                    // This value is the overlay's alpha. With the accelerate-decelerate curve, it
                    // falls under 0.3 roughly 316 ms into the 500 ms fade, so loading counts as
                    // finished before the overlay fully disappears.
                    if (currentPlayTime < 0.3f) {
                        isCallback = true;
                        isLoading = false;
                        isSyncLoading.set(false);

                        // The post defers the listener to the current thread's looper, after this
                        // frame's update.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                if (onLoadingFinishListener != null) {
                                    onLoadingFinishListener.onFinish();
                                }
                            }
                        });
                    }
                }
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(GONE);
                isLoading = false;
                isSyncLoading.set(false);
                activity = null;
                // Used only when the update listener never reported an alpha below 0.3.
                if (!isCallback) {
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (onLoadingFinishListener != null) {
                                onLoadingFinishListener.onFinish();
                            }
                        }
                    });
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    public void setOnLoadingFinishListener(OnLoadingFinish loadingFinishListener) {
        this.onLoadingFinishListener = loadingFinishListener;
    }

    private class HandlerDelayedTask implements Runnable {
        @Override
        public void run() {
            // Checks isLoading again, because stopLoading may have run during the delay.
            if (isLoading) {
                cat.setVisibility(VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.et_dialog_anim);
                cat.startAnimation(animation);
            }
        }
    }
}
